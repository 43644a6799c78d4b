/*
 * Observes time slot results, passing each non-null wrapper's errorCode to the fragment's network
 * error dialog; the dialog callback ignores its two arguments and asks the view model to fetch the
 * vaccination time slots again.
 */
package com.dornerel.pharmacy.ui

import androidx.lifecycle.Observer
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.pharmacy.model.AppointmentPlusResponse
import com.dornerel.pharmacy.model.VaccinationTimeModel

class VaccineSchedulerFragmentInitViewsClosure4(fragment: VaccineSchedulerFragment) :
    Observer<DataWrapper<AppointmentPlusResponse<List<VaccinationTimeModel>>>> {

    private val fragment: VaccineSchedulerFragment

    init {
        this.fragment = fragment
    }

    override fun onChanged(dataWrapper: DataWrapper<AppointmentPlusResponse<List<VaccinationTimeModel>>>) {
        if (dataWrapper != null) {
            fragment.displayNetworkErrorDialog(errorCode = dataWrapper.errorCode) { _, _ ->
                fragment.vaccineSchedulerViewModel.fetchVaccinationTimeSlotsData()
            }
        }
    }
}

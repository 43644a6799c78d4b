/*
 * Observes appointment creation results, passing each non-null wrapper's errorCode to the
 * fragment's network error dialog; the dialog callback ignores its two arguments and reruns
 * reserveAppointmentOrContinue on the view model.
 */
package com.dornerel.pharmacy.ui

import androidx.lifecycle.Observer
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.pharmacy.model.AppointmentPlusResponse
import com.dornerel.pharmacy.model.CreateAppointmentsResponseData

class VaccineSchedulerFragmentInitViewsClosure6(fragment: VaccineSchedulerFragment) :
    Observer<DataWrapper<AppointmentPlusResponse<CreateAppointmentsResponseData>>> {

    private val fragment: VaccineSchedulerFragment

    init {
        this.fragment = fragment
    }

    override fun onChanged(dataWrapper: DataWrapper<AppointmentPlusResponse<CreateAppointmentsResponseData>>) {
        if (dataWrapper != null) {
            fragment.displayNetworkErrorDialog(errorCode = dataWrapper.errorCode) { _, _ ->
                fragment.vaccineSchedulerViewModel.reserveAppointmentOrContinue()
            }
        }
    }
}

/*
 * Observer that reacts to the appointment-confirmation result wrapper for one ConfirmationFragment
 * by opening the fragment's network error dialog with the wrapper's error code. The dialog's
 * callback shows a progress dialog and then retries by calling confirmAppointment on the
 * fragment's view model.
 */
package com.dornerel.pharmacy.ui

import androidx.lifecycle.Observer
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.pharmacy.model.AppointmentPlusResponse
import com.dornerel.pharmacy.model.CreateAppointmentsResponseData

internal class ConfirmationFragmentOnCreateViewClosure3<T>(private val fragment: ConfirmationFragment) :
    Observer<DataWrapper<AppointmentPlusResponse<CreateAppointmentsResponseData>>> {

    override fun onChanged(appointmentPlusResponseDataWrapper: DataWrapper<AppointmentPlusResponse<CreateAppointmentsResponseData>>) {
        val appointmentPlusResponse = appointmentPlusResponseDataWrapper.data
        if (appointmentPlusResponse != null) {
            val errors = appointmentPlusResponse.errors
            if (errors != null && !errors.isEmpty()) {
                val apiError = errors[0]
            }
        }
        // The dialog opens on every emission, including ones whose data is null.
        fragment.displayNetworkErrorDialog(errorCode = appointmentPlusResponseDataWrapper.errorCode) { _, _ ->
            fragment.startProgressDialog("Please wait...", fragment.activity)
            fragment.viewModel.confirmAppointment()
        }
    }
}

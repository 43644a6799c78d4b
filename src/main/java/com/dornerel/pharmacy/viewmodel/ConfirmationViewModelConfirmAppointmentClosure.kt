package com.dornerel.pharmacy.viewmodel

import com.dornerel.core.component.data.DataWrapper
import com.dornerel.pharmacy.util.PharmacyDataHelper
import kotlinx.coroutines.CoroutineScope

/**
 * Confirms the reserved appointment using the appointment id, customer id and SMS choice from the
 * shared customer data. On success it moves on, otherwise it posts the answer as a service error.
 */
internal class ConfirmationViewModelConfirmAppointmentClosure(
    private val viewModel: ConfirmationViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.appointmentRepository.confirmAppointment(
            PharmacyDataHelper.customerData?.appointmentId,
            PharmacyDataHelper.customerData?.customerId?.toString(),
            PharmacyDataHelper.customerData?.customerProfile?.smsOptIn
        ).collect {
            // Progress ends on every answer, whether success or not.
            viewModel.toggleProgress(false)
            // A success status without data is treated as an error, so navigation happens only
            // when the response body is present.
            if (it.data != null && it.status == DataWrapper.STATUS.SUCCESS)
                viewModel.navigateToNextScreen()
            else
                viewModel.serviceErrorLiveData.postValue(it)
        }
    }
}

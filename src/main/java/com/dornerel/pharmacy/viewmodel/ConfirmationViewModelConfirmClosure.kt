package com.dornerel.pharmacy.viewmodel

import com.dornerel.core.component.data.DataWrapper
import com.dornerel.pharmacy.util.PharmacyDataHelper
import kotlinx.coroutines.CoroutineScope

/**
 * Records the signature on the shared customer data before sending it, so the data sent by
 * dataToPDX carries it; the appointment is confirmed only after that send succeeds.
 */
internal class ConfirmationViewModelConfirmClosure(
    private val viewModel: ConfirmationViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Written on every run, whether or not the send then succeeds.
        PharmacyDataHelper.customerData?.signedBy = viewModel.signature
        viewModel.pdxRepository.dataToPDX().collect {
            if (it.status == DataWrapper.STATUS.SUCCESS)
                viewModel.confirmAppointment()
            else {
                // Progress stays on after a successful send and is turned off only after
                // confirmAppointment answers, on either result.
                viewModel.toggleProgress(false)
                // Posted rather than set, so it may come from a background thread.
                viewModel.pdxServiceErrorLiveData.postValue(it)
            }
        }
    }
}

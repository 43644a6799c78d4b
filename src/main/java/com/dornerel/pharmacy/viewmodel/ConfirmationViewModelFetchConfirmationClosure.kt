package com.dornerel.pharmacy.viewmodel

import com.dornerel.core.component.data.DataWrapper
import com.dornerel.pharmacy.util.toBulletedList
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the thank-you content and posts failures for the retry dialog. A success without the
 * confirmation block leaves the view model unchanged.
 */
internal class ConfirmationViewModelFetchConfirmationClosure(
    private val viewModel: ConfirmationViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.experienceFragmentRepository.fetchConfirmation().collect {
            // postValue, because collection may run off the main thread. Progress ends on every
            // answer.
            viewModel.toggleProgress.postValue(false)
            if (it.status == DataWrapper.STATUS.SUCCESS) {
                it.data?.let { confirmation ->
                    confirmation.root?.responsiveGrid?.confirmation?.let { data ->
                        data.thankyouMultiDescription?.let {
                            // The list is built only when thankyouMultiDescription is present;
                            // 16 is passed to toBulletedList as given.
                            viewModel.descriptionList = data.getDescriptionList().toTypedArray().toList().toBulletedList(16)
                        }
                        // Assigned whenever the confirmation block exists, so it may be set to
                        // null.
                        viewModel.secondDoseMsg = data.covidAutoBookingMessage
                    }
                }
            } else {
                viewModel.confirmationServiceErrorLiveData.postValue(it)
            }
        }
    }
}

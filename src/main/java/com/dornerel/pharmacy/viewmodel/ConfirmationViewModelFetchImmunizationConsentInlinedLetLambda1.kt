package com.dornerel.pharmacy.viewmodel

import com.dornerel.core.component.data.DataWrapper
import kotlinx.coroutines.CoroutineScope

/**
 * The state is lowercased before the lookup, so the consent fetch does not depend on the caller's
 * letter case.
 */
internal class ConfirmationViewModelFetchImmunizationConsentInlinedLetLambda1(
    private val state: String,
    private val viewModel: ConfirmationViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.experienceFragmentRepository.fetchImmunizationConsentByState(state.lowercase())
            .collect {
                // Failures are ignored and keep the previous consentByState. A success whose path
                // is missing sets it to null.
                if (it.data != null && it.status == DataWrapper.STATUS.SUCCESS)
                    viewModel.consentByState = it.data?.root?.responsivegrid?.consent?.consentDescription
            }
    }
}

/*
 * Turns the result of a Pdx call into one DataWrapper emitted on the given flow collector, marking
 * a "success" status as SUCCESS and other responses or network errors as FAILED.
 */
package com.dornerel.pharmacy.repository

import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.featureFlags.utils.NetworkErrorWrapper
import com.dornerel.core.component.featureFlags.utils.SuspendedDelegate
import com.dornerel.pharmacy.model.PdxRequest
import com.dornerel.pharmacy.model.PdxResponse
import kotlinx.coroutines.flow.FlowCollector

internal class PdxRepositoryDataToPDXInvokeSuspendInlinedLetLambda2x1(
    private val requestBody: PdxRequest,
    private val owner: PdxRepositoryDataToPDXClosure2,
    private val flowCollector: FlowCollector<DataWrapper<PdxResponse>>
) : SuspendedDelegate<PdxResponse> {
    override suspend fun onSuccess(response: PdxResponse) {
        // The match is exact and case-sensitive, so "Success" fails, and a null status makes
        // equals return false and takes the FAILED branch.
        if (response?.status.equals("success")) {
            flowCollector.emit(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
        } else {
            // A rejected response is still passed along, tagged "Rx-Msc".
            flowCollector.emit(
                DataWrapper(
                    response,
                    DataWrapper.STATUS.FAILED,
                    "",
                    "Rx-Msc"
                )
            )
        }
    }

    /**
     * The error object is not forwarded; callers get null data tagged "Rx-Generic".
     */
    override suspend fun onError(error: NetworkErrorWrapper) {
        flowCollector.emit(
            DataWrapper(
                null,
                DataWrapper.STATUS.FAILED,
                "",
                "Rx-Generic"
            )
        )
    }

}

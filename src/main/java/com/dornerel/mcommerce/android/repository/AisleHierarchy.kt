package com.dornerel.mcommerce.android.repository

import com.dornerel.mcommerce.android.model.ShopByAisleResponse
import com.dornerel.mcommerce.android.nwhandler.BloomReachNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import kotlinx.coroutines.CompletableDeferred

/**
 * Requests the shop-by-aisle hierarchy of the store; the body of a successful response is a
 * DepartmentResponse.
 */
class AisleHierarchy(private val storeId: String?) {

    suspend fun execute(): AisleResponse {
        // Turns the factory's callbacks into one suspend call: whichever callback runs completes
        // the deferred, and await returns that outcome.
        val result = CompletableDeferred<AisleResponse>()
        BloomReachNetworkFactory()
            .setCallBack(object : NWHandlerBaseNetworkModule.SuspendedDelegate<ShopByAisleResponse> {
                override suspend fun onSuccess(response: ShopByAisleResponse) {
                    // The departments list may be null here; DepartmentResponse takes a null list.
                    result.complete(AisleResponse.success(DepartmentResponse(response.departments)))
                }

                override suspend fun onFailure(error: NetworkError) {
                    result.complete(AisleResponse.failure(error))
                }
            })
            .fetchAislesList()
            .startSuspendedNwConnection()
        // Suspends until a callback completes the result; if neither runs, this waits until the
        // coroutine is cancelled.
        return result.await()
    }
}

/*
 * Turns the network handler's suspended callbacks for user enrollment details into emissions on a
 * flow collector. Success emits the response with SUCCESS status. Failure emits a FAILED wrapper
 * with no data, carrying the error's string and code. onError only defers to the interface
 * default.
 */
package com.dornerel.mcommerce.android.repository

import com.dornerel.mcommerce.android.model.UserEnrollmentDetails
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import kotlinx.coroutines.flow.FlowCollector

class DeliverySubscriptionRepositoryFetchUserEnrollmentDetailsClosure2x1(private val flowCollector: FlowCollector<in DataWrapper<UserEnrollmentDetails>>):NWHandlerBaseNetworkModule.SuspendedDelegate<UserEnrollmentDetails>{
    override fun onError(e: NetworkError) {
        super.onError(e)
    }

    override suspend fun onSuccess(response: UserEnrollmentDetails) {
        flowCollector.emit(DataWrapper(response,DataWrapper.STATUS.SUCCESS))
    }

    /**
     * Data is null in this wrapper, so the status must be checked before reading the response.
     */
    override suspend fun onFailure(error: NetworkError) {
        flowCollector.emit(DataWrapper(null,DataWrapper.STATUS.FAILED,error.errorString,error.errorCode))
    }
}

/*
 * Receives the result of a profile request and publishes it to a LiveData as a DataWrapper. On
 * success it either posts straight away through callOnSuccess or, when orderCount is set, first
 * requests the order count and hands itself and the response to
 * ProfileRepositoryFetchProfileOnSuccessClosure1x1. Errors post a FAILED wrapper with the error
 * details.
 */
package com.dornerel.mcommerce.android.repository

import androidx.lifecycle.MutableLiveData

import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.nwhandler.GeneralNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory

/**
 * The orderCount flag picks the two-step path; the save flag picks whether the repository stores
 * the profile or only converts it.
 */
class ProfileRepositoryFetchProfileClosure (internal val repository: ProfileRepository,
                            private val orderCount: Boolean,
                            private val mutableLiveData: MutableLiveData<DataWrapper<*>>,
                            private val save: Boolean
): NWHandlerBaseNetworkModule.Delegate<ProfileResponse> {

    override fun onSuccess(response: ProfileResponse) {

        // On this path nothing is posted here, so the LiveData gets no value until the order-count
        // callback acts.
        if (orderCount) {

            // Fetch the order count before publishing the profile
            NetworkFactory.find<GeneralNetworkFactory>()
                            .setCallBack(ProfileRepositoryFetchProfileOnSuccessClosure1x1(this, response))
                            .fetchOrderCount(repository.userPreferences.safeCustGuID.orEmpty())
                            .startNwConnection()
        }
        else
            callOnSuccess(response)
    }

    /**
     * Left public so that code holding this closure, such as the order-count callback it is passed
     * to, can post the final result.
     */
    fun callOnSuccess(response: ProfileResponse) {
        mutableLiveData.postValue(DataWrapper<Any>(
                if (save) repository.saveProfileDataFromResponse(response)
                else repository.getProfileDataFromResponse(response, true),
                DataWrapper.STATUS.SUCCESS))
    }

    /**
     * Posts null data, so observers must check the status before reading the payload.
     */
    override fun onError(networkError: NetworkError) {
        mutableLiveData.postValue(DataWrapper<Any>(
                null,
                DataWrapper.STATUS.FAILED,
                networkError.errorString,
                networkError.errorCode))
    }
}

/*
 * Handles the order-count request made after a profile fetch and finishes that fetch either way.
 * On success, the count is saved through the repository before callOnSuccess receives the captured
 * profile response. On error, only a log line is written, so the profile is still delivered and
 * the stored count stays as it was.
 */
package com.dornerel.mcommerce.android.repository

import com.dornerel.mcommerce.android.model.order.OrderCountResponse
import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.util.LogAdapter

class ProfileRepositoryFetchProfileOnSuccessClosure1x1(
    private val fetchCallback: ProfileRepositoryFetchProfileClosure,
    private val profileResponse: ProfileResponse
) : NWHandlerBaseNetworkModule.Delegate<OrderCountResponse> {
    override fun onSuccess(response: OrderCountResponse) {
        fetchCallback.repository.saveOrderSummaryToUserPrefs(response)
        fetchCallback.callOnSuccess(profileResponse)
    }

    override fun onError(error: NetworkError?) {
        LogAdapter.error(ProfileRepository.TAG, "OrderSummaryCount : Failed to retrieve orderSummaryCount")
        fetchCallback.callOnSuccess(profileResponse)
    }
}

/*
 * Fetches a static banner-delivery-stores JSON document from the banner host, extending NWHandler
 * directly rather than the module base. Only the suspended paths report anything:
 * returnSuspendedResult passes the parsed content to the delegate's onSuccess, and
 * returnSuspendedError wraps the error string and HTTP status for onError. The non-suspended
 * returnResult and returnError do nothing. getErrorLabelName supplies this file's TAG as the
 * handler's label.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.core.component.featureFlags.utils.NetworkErrorWrapper
import com.dornerel.core.component.featureFlags.utils.SuspendedDelegate
import com.dornerel.mcommerce.android.model.order.BannerDeliveryStoresResponse
import com.dornerel.mcommerce.android.util.Settings

class HandleBannerDeliveryStores(private val delegate: SuspendedDelegate<BannerDeliveryStoresResponse>) :
    NWHandler<BannerDeliveryStoresResponse>() {

    override fun getResponseType(): Class<BannerDeliveryStoresResponse> {
        return BannerDeliveryStoresResponse::class.java
    }

    override fun getUrl(): String {
        return Settings.getServerEnv().bannerHost + BANNER_DELIVERY_STORES_END_POINT
    }

    override suspend fun returnSuspendedError(error: BaseNetworkError) {
        // The wrapper gets the raw error string, an empty second field and the HTTP status.
        delegate.onError(
            NetworkErrorWrapper(
                error.errorString,
                "",
                error.httpStatus
            )
        )
    }

    override suspend fun returnSuspendedResult(res: BaseNetworkResult<BannerDeliveryStoresResponse>) {
        // Unlike the other handlers, outputContent is passed on without a null check.
        delegate.onSuccess(res.outputContent)
    }

    override fun returnError(error: BaseNetworkError) {
        //Do nothing
    }

    override fun returnResult(res: BaseNetworkResult<BannerDeliveryStoresResponse>) {
        // Do nothing
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        // A null error or a null error string both give an empty string.
        return error?.errorString ?: ""
    }

    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        return ""
    }

    override fun getErrorLabelName(): String {
        // TAG is file-private, so its name does not clash with the TAG declared in other handler
        // files.
        return TAG
    }
}

private const val BANNER_DELIVERY_STORES_END_POINT =
    "/content/dam/data/mobile/settings/bannerdeliverystores.json"

private const val TAG = "HandleBannerDeliveryStores"

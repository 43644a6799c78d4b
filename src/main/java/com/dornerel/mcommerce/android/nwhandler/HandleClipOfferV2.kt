/*
 * Sends the same two-item clip request as the callback-based handler, for a required offer and
 * store, but lets the network module deserialize the reply into ClipOfferResponse. It reports
 * through a suspending delegate instead of callbacks. isValidResponse judges the reply by the
 * first item's status. The suspended path then hands either the parsed content or a JSON-parse
 * NetworkError to the delegate, and failures routed through showError go to onFailure. The
 * non-suspending returnResult does nothing, so results are delivered only through the suspended
 * path.
 */
package com.dornerel.mcommerce.android.nwhandler

import android.text.TextUtils
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.offer.ClipOfferResponse
import com.dornerel.mcommerce.android.nwhandler.NetworkErrorMessages.ERROR_JSON_PARSE
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import org.json.JSONArray
import org.json.JSONObject
import java.util.Locale

class HandleClipOfferV2(private val delegate: SuspendedDelegate<ClipOfferResponse>? = null,
                        private val offer: OfferObject,
                        private val storeId: String) : NWHandlerBaseNetworkModule<ClipOfferResponse>(delegate) {
  override fun getResponseType(): Class<ClipOfferResponse> = ClipOfferResponse::class.java

  override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.POST

  override suspend fun returnSuspendedResult(res: BaseNetworkResult<ClipOfferResponse>) {
    // Non-null content goes to onSuccess. Null content becomes an error carrying the parse code
    // and message, the HTTP status code and handlerErrorLabelName.
    res.outputContent?.let { delegate?.onSuccess(it) } ?: kotlin.run {
      delegate?.onError(NetworkError(ERROR_JSON_PARSE.errorCode,
                                     ERROR_JSON_PARSE.errorMessage,
                                     res.httpStatusCode,
                                     handlerErrorLabelName))
    }
  }

  override fun returnResult(res: BaseNetworkResult<ClipOfferResponse>) {
    //no implementation
  }

  override fun getAPIErrorMessage(error: BaseNetworkError?): String {
    // Every error maps to an empty string, so no message is read from the error body here.
    return ""
  }

  override suspend fun showError(networkError: NetworkError) {
    // This failure path calls onFailure, separate from the onError used when content is null.
    delegate?.onFailure(networkError)
  }

  override fun getUrl(): String {
    return (Settings.getJ4UApiURL() + COUPON_CLIP_AND_SHOPPING_LIST_SERVICE_PATH.replace(
        "<storeId>",
        storeId
    )).also {
      LogAdapter.verbose(TAG, "url: $it")
    }
  }

  override fun getRequestData(): String {
    // The same offer is sent twice: once with clip type "C" and once with clip type "L"
    val items = JSONArray()
    // offer is non-nullable here, so the body always holds exactly two items.
    offer.apply {
      JSONObject().apply {
        put("itemId", id)
        put("itemType", offerPgm.uppercase(Locale.getDefault()))
        put("clipType", "C")
        if (!TextUtils.isEmpty(vndrBannerCd)) {
          put("vndrBannerCd", vndrBannerCd)
        }
        items.put(this)
      }

      JSONObject().apply {
        put("itemId", id)
        put("itemType", offerPgm.uppercase(Locale.getDefault()))
        put("clipType", "L")
        if (!TextUtils.isEmpty(vndrBannerCd)) {
          put("vndrBannerCd", vndrBannerCd)
        }
        items.put(this)
      }
    }
    return JSONObject().run {
      put("items", items)
      toString()
    }
  }

  override fun isValidResponse(response: ClipOfferResponse?): Boolean {
    // The reply is invalid only when the first item's status is exactly 0. A null response, a null
    // or empty items list, or a null status all compare null != 0 and count as valid. For example,
    // [{status:0}] gives false and [{status:1}] gives true.
    return response?.items?.firstOrNull()?.status != 0
  }

  companion object {
    private const val TAG = "HandleClipOffer"
    private const val COUPON_CLIP_AND_SHOPPING_LIST_SERVICE_PATH = "/offers/clip?storeId=<storeId>"
  }
}

/*
 * Sends the current cart's service and delivery type to the cart service and copies the returned
 * cart details into CartPreferences. The endpoint is built when called, from the cartId in
 * CartPreferences and the storeId in UserPreferences. The body is built from
 * DeliveryTypePreferences, so all three preferences must hold the intended values before the
 * request runs. On a parsed response, returnResult stores the store, status, source, service type
 * and dates locally and then calls onSuccess. A missing body is reported to the delegate as a JSON
 * parse error carrying the HTTP status code.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.model.CreateCartRequest
import com.dornerel.mcommerce.android.model.GetCartResponse
import com.dornerel.mcommerce.android.preferences.CartPreferences
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils

class HandleUpdateCartSettings(delegate: Delegate<GetCartResponse>?) : ErumsHandlerBase<GetCartResponse>(delegate) {

    override fun getResponseType(): Class<GetCartResponse> {
        return GetCartResponse::class.java
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.POST
    }

    override fun getService(): Int {
        return CART_SERVICES
    }

    override fun getEndPoint(): String {
        return "/cart/${CartPreferences(Settings.GetSingltone().appContext).cartId}/store/${UserPreferences(Settings.GetSingltone().appContext).storeId}"
    }

    override fun getRequestData(): String {
        val deliveryType = DeliveryTypePreferences(Settings.GetSingltone().appContext)
        val gson = Gson()
        val dto = CreateCartRequest()
        val service = Utils.getServiceTypeStringForERUMs(deliveryType.selectedDeliveryPreferenceType)
        dto.serviceType= service
        // deliveryType is omitted only for the DUG service; any other service string gets one.
        if (service!=CartServiceType.DUG.name)
            dto.deliveryType = Utils.getDeliveryTypeStringForERUMs(deliveryType.selectedDeliveryPreferenceType)
        return gson.toJson(dto)
    }


    /**
     * Overrides result handling so the cart fields are written to preferences before the delegate
     * sees the response; storeId is stored as its string form.
     */
    override fun returnResult(res: BaseNetworkResult<GetCartResponse>) {
        val outputContent = res.outputContent
        if (outputContent != null) {

            CartPreferences(Settings.GetSingltone().appContext).apply {
                storeId = outputContent.storeId.toString()
                status = outputContent.status
                cartSource = outputContent.cartSource
                serviceType = outputContent.serviceType
                createDate = outputContent.createDate
                updateDate = outputContent.updateDate
            }

            delegate?.onSuccess(outputContent)

        } else {

            delegate?.onError(NetworkError(NetworkErrorMessages.ERROR_JSON_PARSE.errorCode, NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage, res.httpStatusCode, handlerErrorLabelName))
        }
    }
}

/*
 * Places an order by POSTing one PlaceOrderRequest built from the constructor's slot, card and
 * affiliate details. It is routed under ORDER_SERVICES rather than the checkout group the other
 * handlers use. The reply is valid only when it holds an order id, and extra headers depend on
 * feature flags and an optional profiling session id.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.model.order.ButtonMerchantRequest
import com.dornerel.mcommerce.android.model.order.DeliveryInfo
import com.dornerel.mcommerce.android.model.order.Payments
import com.dornerel.mcommerce.android.model.order.PlaceOrderRequest
import com.dornerel.mcommerce.android.model.order.PlaceOrderResponse
import com.dornerel.mcommerce.android.model.order.SlotInfo
import com.dornerel.mcommerce.android.util.Features
import com.dornerel.mcommerce.android.util.FeaturesFlagRetriever
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.pharmacy.util.isNotNullOrEmpty

/**
 * [POST] orders/placeOrder
 *
 * @param delegate An instance of the delegate object for async callbacks
 */
class HandleCheckoutPlaceOrder(
    delegate: NWHandlerBaseNetworkModule.Delegate<PlaceOrderResponse>? = null,
    private val cartId: String,
    private val slotId: String,
    private val token: String?,
    private val billingZipCode: String?,
    private val cvv: String?,
    private val cardHolderName: String?,
    private val type: String?,
    private val subType: String?,
    private val expiredDate: String?,
    private val buttonReference: String,
    private val adId: String,
    private val wheelchairAccessible: Boolean?,
    private val profilingSessionId: String? = null
) : ErumsHandlerBase<PlaceOrderResponse>(delegate) {

    override fun getResponseType() = PlaceOrderResponse::class.java
    override fun getHttpMethod() = NetworkModuleHttpMethods.POST
    /**
     * A default Gson is used, so null fields are left out of the JSON. The affiliate entry is
     * built only when its feature flag is on and buttonReference is not blank, so an empty or
     * all-space reference sends no affiliate. The card details always go in as a single payment.
     */
    override fun getRequestData(): String = Gson().toJson(
            PlaceOrderRequest(
                deliveryInfo = DeliveryInfo(
                    SlotInfo(
                        slotId = slotId,
                    )
                ),
                affiliate = if (Features.IS_IBOTTA_ENABLED && buttonReference.isNotBlank()) ButtonMerchantRequest("IBOTTA", buttonReference, adId) else null,
                cartId = cartId,
                payments = listOf(
                    Payments(
                        cvv = cvv,
                        cardHolderName = cardHolderName,
                        type = type,
                        expiredDate = expiredDate,
                        billingZipCode = billingZipCode,
                        subType = subType,
                        token = token
                    )
                ),
                wheelchairAccessible = wheelchairAccessible
            )
        )

    override fun getService(): Int = ORDER_SERVICES

    override fun isValidResponse(response: PlaceOrderResponse?) = response?.order?.orderId != null
    /**
     * Starts from a mutable copy of the base headers, and adds clientId when Utils.isPpbcEnabled()
     * is true.
     */
    override fun getHeaders(): List<Pair<String, String>> = super.headers.toMutableList().apply {
            if (Utils.isPpbcEnabled()) {
                add("clientId" to "cc")
            }
            // Checking for null first means the app context and feature flags are read only when a
            // session id exists. It also lets profilingSessionId be used as a non-null String
            // below.
            if (profilingSessionId != null) {
                val context = Settings.GetSingltone().appContext
                // The x-fds-id header needs both the SDK feature flag and a passing
                // isNotNullOrEmpty check on the id.
                if (FeaturesFlagRetriever(context).isSignifydSdkEnabled() && profilingSessionId.isNotNullOrEmpty()) {
                    add("x-fds-id" to profilingSessionId)
                }
            }
        }
    override fun isPIRequestData(): Boolean = true
    override fun getEndPoint(): String = "/orders/placeOrder"
}

/*
 * Submits a refund for missing items. It sends a POST to a fixed path whose JSON body holds the
 * order id, store number, guid and the list of MissingItem entries.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.model.MissingItem
import com.dornerel.mcommerce.android.model.RefundOrderSubmissionRequest
import com.dornerel.mcommerce.android.model.RefundOrderSubmittedResponse

class HandleRefundSubmission(
    suspendedDelegate: SuspendedDelegate<RefundOrderSubmittedResponse>?,
    val orderId: String,
    val storeNumber: String?,
    val guid: String?,
    val items: List<MissingItem>
) : SVSSHandlerBase<RefundOrderSubmittedResponse>(suspendedDelegate) {
    override fun getEndPoint() = END_POINT

    override fun getHttpMethod() = NetworkModuleHttpMethods.POST

    override fun getResponseType() = RefundOrderSubmittedResponse::class.java

    /**
     * The arguments are passed by position in the order orderId, storeNumber, guid, items, so they
     * must match the request constructor's order. A null store number or guid is passed on as is.
     */
    override fun getRequestData(): String {
        val gson = Gson()
        return gson.toJson(RefundOrderSubmissionRequest(
            orderId,
            storeNumber,
            guid,
            items
        ))
    }

    private companion object {
        const val END_POINT = "/itemsrefund/refund"
    }
}

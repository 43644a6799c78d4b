/*
 * Request body carrying the service type and delivery type under those JSON keys.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class CartUpdateStoreRequest(
        @SerializedName("serviceType")
        var serviceType:String? = null,

        @SerializedName("deliveryType")
        var deliveryType:String? = null) {
}

/*
 * Gson model holding the optional "dugArrivalStores" list of store details.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class AEMSupportModel(
    @SerializedName("dugArrivalStores") val dugArrivalStores: List<DugArrivalStoreDetails>? = null
)

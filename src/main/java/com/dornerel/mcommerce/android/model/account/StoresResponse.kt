/*
 * Wraps the top-level stores array of a stores response.
 */
package com.dornerel.mcommerce.android.model.account

import com.google.gson.annotations.SerializedName

class StoresResponse {
    @SerializedName("stores")
    var stores: List<Store>? = null
}

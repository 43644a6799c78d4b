/*
 * Maps each "genericList" JSON entry to an Mbox; null if absent.
 */
package com.dornerel.mcommerce.android.model.carousel

import com.google.gson.annotations.SerializedName

data class MboxListResponse (
    @SerializedName("genericList")
    val genericList: Map<String, Mbox>? = null
)

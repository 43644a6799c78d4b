/*
 * Gson model whose five nullable string lists are each filled from the JSON key named in its
 * annotation, such as pagename into pageName.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class Triggers(

    @field:SerializedName("banner")
    val banner: List<String>? = null,

    @field:SerializedName("pagename")
    val pageName: List<String>? = null,

    @field:SerializedName("storeId")
    val storeId: List<String>? = null,

    @field:SerializedName("appversion")
    val appVersion: List<String>? = null,

    @field:SerializedName("aisleId")
    val aisleId: List<String>? = null

)

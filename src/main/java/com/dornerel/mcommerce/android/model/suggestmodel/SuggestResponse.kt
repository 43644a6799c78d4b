package com.dornerel.mcommerce.android.model.suggestmodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The type Suggest response.
 */
data class SuggestResponse(
    @Expose
    @SerializedName("responseHeader")
    var responseHeader: ResponseHeader? = null,

    @Expose
    @SerializedName("response")
    var response: Response? = null
)

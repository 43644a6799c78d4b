package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

// This data class is to hold a zipcode validation response.
data class ZipCodeValidationResponse(
        @SerializedName("ecom")
        val ecom: ZipCodeRootObject? = null
)

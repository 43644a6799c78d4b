package com.dornerel.mcommerce.android.model.account

import com.google.gson.annotations.SerializedName

/**
 * A profile phone number and what it is for (its purpose, such as PRIMARY or CONTACT).
 */
data class PhoneItem(
    @field:SerializedName("number")
    var number: String? = null,

    @field:SerializedName("purpose")
    var purpose: String? = null
)

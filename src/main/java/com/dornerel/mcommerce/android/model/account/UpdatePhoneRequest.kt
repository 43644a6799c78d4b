/*
 * Carries the account email with the old and new phone entries, which Gson writes under oldPhone
 * and phone.
 */
package com.dornerel.mcommerce.android.model.account

import com.google.gson.annotations.SerializedName

data class UpdatePhoneRequest(

        @field:SerializedName("emailId")
        var emailId: String? = null,

        @field:SerializedName("oldPhone")
        var oldPhone: PhoneItem? = null,

        @field:SerializedName("phone")
        var phone: PhoneItem? = null
)

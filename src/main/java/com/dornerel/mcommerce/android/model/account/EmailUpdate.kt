package com.dornerel.mcommerce.android.model.account

import com.google.gson.annotations.SerializedName

/**
 * Body of the change-email request: the new address and the one it replaces.
 */
data class EmailUpdate(
    @SerializedName("emailId")
    var emailId: String? = null,
    @SerializedName("oldEmailId")
    var oldEmailId: String? = null
)

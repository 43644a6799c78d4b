/*
 * Wraps the UserInfo that Gson reads from the name JSON key.
 */
package com.dornerel.mcommerce.android.model.profile

import com.google.gson.annotations.SerializedName

data class PersonalInfo(
    @SerializedName("name")
    val name: UserInfo? = null
)

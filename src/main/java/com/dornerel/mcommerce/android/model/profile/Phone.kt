/*
 * Gson-mapped phone number with its type and purposes list; the companion declares PRIMARY and
 * CONTACT purpose strings.
 */
package com.dornerel.mcommerce.android.model.profile

import com.google.gson.annotations.SerializedName

data class Phone(
    @SerializedName("number")
    val number: String? = null,
    @SerializedName("purposes")
    val purposes: List<Purpose>? = null,
    @SerializedName("type")
    val type: String? = null
) {
    companion object {
        const val PURPOSE_PRIMARY = "PRIMARY"
        const val PURPOSE_CONTACT = "CONTACT"
    }
}

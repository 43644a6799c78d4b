/*
 * Gson maps a profile's emails, phones, typed alternate IDs, account statuses and personal info;
 * every field is nullable and stays null when its key is absent.
 */
package com.dornerel.mcommerce.android.model.profile

import com.google.gson.annotations.SerializedName

data class Profile(
        @SerializedName("emails") val emails: List<Email>? = null,
        @SerializedName("phones") val phones: List<Phone>? = null,
        @SerializedName("alternateIds") val alternateIds: List<ProfileTypeValue>? = null,
        @SerializedName("accountStatuses") val accountStatuses: List<ProfileTypeValue>? = null,
        @SerializedName("personalInfo") val personalInfo: PersonalInfo? = null
) {
        /**
         * Compile-time constants, read as Profile.ONLINE_ENROLLMENT and Profile.ACTIVE without an
         * instance.
         */
        companion object {
                const val ONLINE_ENROLLMENT = "ONLINE_ENROLLMENT"
                const val ACTIVE = "ACTIVE"
        }
}

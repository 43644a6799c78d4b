/*
 * Holds an account profile parsed by Gson, each property bound to the JSON key in its
 * SerializedName annotation.
 */
package com.dornerel.mcommerce.android.model.account

import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable var defaulting to null, so absent JSON keys leave it null.
 */
data class UserProfile (
    @SerializedName("emailId") var email: String? = null,
    @SerializedName("banner") var banner: String? = null,
    @SerializedName("lastName") var lastName: String? = null,
    @SerializedName("firstName") var firstName: String? = null,
    @SerializedName("phone") var phoneList: List<Phone>? = null,
    @SerializedName("clubCardNumber") var clubCard: String? = null,
    @SerializedName("customerId") var customerId: String? = null,
    @SerializedName("hhid") var hhid: String? = null,
    @SerializedName("alternateIds") var alternateIdList:List<AlternateId>?=null,
    @SerializedName("links") var linkList: List<Link>? = null
)

/*
 * Holds an account holder's profile as Gson maps it from JSON: names, contact details,
 * identifiers, and nested lists of alternate ids, phones and links. Every property is nullable and
 * defaults to null, so any key missing from the JSON leaves its property null.
 */
package com.dornerel.mcommerce.android.model.account

import com.google.gson.annotations.SerializedName

data class Profile(

        @field:SerializedName("lastName")
        var lastName: String? = null,

        @field:SerializedName("firstName")
        var firstName: String? = null,

        @field:SerializedName("alternateIds")
        var alternateIds: List<AlternateIdsItem>? = null,

        @field:SerializedName("phone")
        var phone: List<PhoneItem>? = null,

        @field:SerializedName("customerId")
        var customerId: String? = null,

        @field:SerializedName("banner")
        var banner: String? = null,

        @field:SerializedName("emailId")
        var emailId: String? = null,

        @field:SerializedName("links")
        var links: List<LinksItem>? = null,

        @field:SerializedName("hhid")
        var hhid: String? = null,

        @field:SerializedName("clubCardNumber")
        var clubCardNumber: String? = null
)

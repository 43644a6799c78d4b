/*
 * Models a postal address read by Gson from the JSON keys named on each field, and renders it as
 * display text. The deprecated getFullAddress trims fields and skips blank street lines. toString
 * and fullAddress join the fields exactly as stored. Both formatters read addressType.name as a
 * code, "1" for Residential and "2" for Business.
 */
package com.dornerel.mcommerce.android.model.account

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.model.profile.Store
import com.dornerel.mcommerce.android.model.profile.UserInfo
import java.io.Serializable

class Address(
    @SerializedName("zipCode") var zipCode: String? = null,
    @SerializedName("city") var city: String? = null,
    @SerializedName("cities") var cities: List<String>? = null,
    @SerializedName("phone") var phone: List<Phone>? = null,
    @SerializedName("address1") var address1: String? = null,
    @SerializedName("state") var state: String? = null,
    @SerializedName("address2") var address2: String? = null,
    @SerializedName("addressName") var addressName: String? = null,
    @SerializedName("addressType") var addressType: AddressType? = null,
    @SerializedName("addressId") var addressId: String? = null,
    @SerializedName("stores") val stores: List<Store>? = null,
    @SerializedName("name") val name: UserInfo? = null,
    @SerializedName("storeId") var storeId: String? = null,
    @SerializedName("purposes") var purposes: List<Any>? = null,
    @SerializedName("notes") val notes: List<Notes>? = null,
    @SerializedName("isSelectedAddress") var isSelectedAddress: Boolean? = null,
    @SerializedName("selectedBanner") var selectedBanner: String? = null,
    @SerializedName("banner") var banner: String? = null
) : Serializable {

    /**
     * Replaces any existing type with one that carries only this name, leaving description null.
     */
    fun setAddressTypeString(addressTypes: String?) {
        addressType = AddressType(addressTypes)
    }

    @Deprecated("Use {@link Address#toString}")
    fun getFullAddress(isTypeShown: Boolean): String {
        var fullAddress = ""

        // A type line is added only when requested and the trimmed name is exactly "1" or "2"; any
        // other code adds nothing.
        if (isTypeShown && null != addressType && null != addressType!!.name) {
            if (!TextUtils.isEmpty(addressType!!.name!!.trim { it <= ' ' })) {
                if (addressType!!.name!!.trim { it <= ' ' } == "2") {
                    fullAddress += "Business\n"
                } else if (addressType!!.name!!.trim { it <= ' ' } == "1") {
                    fullAddress += "Residential\n"
                }
            }
        }
        // address1 is printed whenever it is non-blank, regardless of isTypeShown.
        if (null != address1 && !TextUtils.isEmpty(address1!!.trim { it <= ' ' })) {
            fullAddress += "${address1!!.trim { it <= ' ' }}\n"
        }

        if (null != address2 && !TextUtils.isEmpty(address2!!.trim { it <= ' ' })) {
            fullAddress += "${address2!!.trim { it <= ' ' }}\n"
        }
        // Unlike the street lines, these parts are not checked, so a null part prints as the word
        // null.
        fullAddress += "$city, $state $zipCode"
        return fullAddress
    }


    override fun toString(): String {
        // A call with no arguments resolves here and leaves out the type label.
        return toString(false)
    }

    fun toString(withAddressType: Boolean = false): String {
        // The raw name is compared without trimming, so " 2" gets the Business label in
        // getFullAddress but no label here.
        val addressTypeText = if (withAddressType && !getAddressTypeText().isNullOrBlank()) {
            "${getAddressTypeText()}\n"
        } else {
            ""
        }

        // With address1 "1 Main St", address2 null, city "Springfield", state "IL" and zipCode
        // "62701", the result is "1 Main St " (with a trailing space), a line break, then
        // "Springfield, IL 62701".
        return "$addressTypeText$address1 ${address2 ?: ""}\n$city, $state $zipCode"
    }

    private fun getAddressTypeText() =
        when (addressType?.name) {
            "1" -> "Residential"
            "2" -> "Business"
            else -> null
        }

    /**
     * Gives the same text as toString(false), rebuilt on each read.
     */
    val fullAddress: String get() {
        return "$address1 ${address2 ?: ""}\n$city, $state $zipCode"
    }
}

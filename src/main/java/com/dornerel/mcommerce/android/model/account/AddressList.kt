/*
 * Wraps the JSON "addresses" array; the list defaults to null.
 */
package com.dornerel.mcommerce.android.model.account

import com.google.gson.annotations.SerializedName

data class AddressList(@SerializedName("addresses") var addressList: List<Address>? = null)

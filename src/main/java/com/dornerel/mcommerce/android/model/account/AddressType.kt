/*
 * Address reads name as a code: "1" means Residential, "2" means Business.
 */
package com.dornerel.mcommerce.android.model.account

import com.google.gson.annotations.SerializedName

class AddressType(@SerializedName("name") val name: String? = null, @SerializedName("description") val description: String? = null)

package com.dornerel.mcommerce.android.model.profile

import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.model.account.Address
import java.io.Serializable

/**
 * A store saved on the profile or with an address: its id, banner and role (storePreference is
 * "DriveUp" for the pickup store), with the store's address when the service sends it.
 */
data class Store(
    @SerializedName("storeId")
    val storeId: String? = null,
    @SerializedName("banner")
    val banner: String? = null,
    @SerializedName("storePreference")
    val storePreference: String? = null,
    @SerializedName("address")
    val address: Address? = null
) : Serializable

/*
 * Describes one store read from JSON: its address, banner, id, preference value, offered services
 * and any errors. Each property stays null when its key is absent.
 */
package com.dornerel.mcommerce.android.model.account

import com.google.gson.annotations.SerializedName

data class Store(

        @field:SerializedName("address")
        var address: Address? = null,

        @field:SerializedName("storePreference")
        var storePreference: String? = null,

        @field:SerializedName("banner")
        var banner: String? = null,

        @field:SerializedName("storeId")
        var storeId: String? = null,

        @field:SerializedName("services")
        var services: List<Service>? = null,

        @field:SerializedName("errors")
        var errors: List<Error>? = null
)

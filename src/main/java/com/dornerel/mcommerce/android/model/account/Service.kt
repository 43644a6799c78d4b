/*
 * Gives the name and description of a single service, one entry in a store's service list.
 */
package com.dornerel.mcommerce.android.model.account

import com.google.gson.annotations.SerializedName

data class Service(

        @field:SerializedName("name")
        var name: String? = null,

        @field:SerializedName("description")
        var description: String? = null
)

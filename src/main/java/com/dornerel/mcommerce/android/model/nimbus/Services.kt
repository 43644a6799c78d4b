/*
 * Gson model for the services object that binds the snake_case JSON keys to camelCase properties.
 */
package com.dornerel.mcommerce.android.model.nimbus

import com.google.gson.annotations.SerializedName

data class Services(

    @field:SerializedName("service_url_map")
    val serviceUrlMap: String? = null,

    @field:SerializedName("category_sort_order")
    val categorySortOrder: String? = null,
)

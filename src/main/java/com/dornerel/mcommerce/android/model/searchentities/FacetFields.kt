/*
 * Lists facet values per field of a search response, where brand, nutrition and department entries
 * pair a name with a count.
 */
package com.dornerel.mcommerce.android.model.searchentities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * colorGroups, colors and sizes are List<Any>, so Gson fills them with whatever JSON elements
 * arrive, such as strings or maps.
 */
data class FacetFields(
    @SerializedName("brand") @Expose var brand: List<Brand>? = null,
    @SerializedName("color_groups") @Expose var colorGroups: List<Any>? = null,
    @SerializedName("colors") @Expose var colors: List<Any>? = null,
    @SerializedName("sizes") @Expose var sizes: List<Any>? = null,
    @SerializedName("nutrition") @Expose var nutrition: List<Nutrition>? = null,
    @SerializedName("departmentName") @Expose var departmentName: List<DepartmentName>? = null)

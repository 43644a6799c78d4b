/*
 * Wraps one non-null string that Gson reads from the JSON key descriptionItem.
 */
package com.dornerel.pharmacy.model

import com.google.gson.annotations.SerializedName

data class DescriptionItem(@SerializedName("descriptionItem") val descriptionItem: String)

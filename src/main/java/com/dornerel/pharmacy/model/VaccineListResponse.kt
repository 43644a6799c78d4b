/*
 * Gson model of a vaccine list response, holding a title, last-modified text and a root object of
 * type Root.
 */
package com.dornerel.pharmacy.model

import com.google.gson.annotations.SerializedName

data class VaccineListResponse(@SerializedName("title") var title: String? = null,
                               @SerializedName("lastModified") var lastModified: String? = null,
                               @SerializedName("root") var root: Root? = null)

/*
 * One vaccine option: JSON "key" fills vaccineName and "value" fills serviceId, while selected has
 * no SerializedName and starts false.
 */
package com.dornerel.pharmacy.model

import com.google.gson.annotations.SerializedName

data class VaccineModel(@SerializedName("key") var vaccineName: String? = null,
                        @SerializedName("value") var serviceId: String? = null,
                        var selected: Boolean = false)

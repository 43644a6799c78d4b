/*
 * Holds the same type-value pair as AlternateId, but here value is public and writable.
 */
package com.dornerel.mcommerce.android.model.account

import com.google.gson.annotations.SerializedName

data class AlternateIdsItem(@SerializedName("type") var type: String? = null,
                       @SerializedName("value") var value: String? = null)

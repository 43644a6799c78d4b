/*
 * Gson-mapped, Java-serializable counts of item substitution preferences, each nullable.
 */
package com.dornerel.mcommerce.android.model.checkout

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The alternate names let Gson fill each count from either JSON key. For example, sameBrandCount
 * fills sameSizeDifferentBrandCount.
 */
data class ItemPreferenceSummary(
    @SerializedName(value = "sameSizeDifferentBrandCount", alternate = ["sameBrandCount"])
    val sameSizeDifferentBrandCount: Int? = null,
    @SerializedName(value = "noSubstitutionCount", alternate = ["noSubstitutionsCount"])
    val noSubstitutionCount: Int? = null,
    @SerializedName(value = "sameBrandDifferentSizeCount", alternate = ["sameSizeCount"])
    val sameBrandDifferentSizeCount: Int? = null
) : Serializable

/*
 * Gson-mapped points record whose burn, earn and program name values are all kept as nullable
 * strings.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class Point(@SerializedName("burn") var burn: String?,
                 @SerializedName("earn") var earn: String?,
                 @SerializedName("programName") var programName: String?){


}

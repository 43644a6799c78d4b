/*
 * Holds display settings that Gson reads from JSON: size, left icon, font and background colors,
 * and a dismiss flag, all kept as nullable strings.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class Meta(

    @SerializedName("width") val width: String? = null,

    @SerializedName("height") val height: String? = null,

    @SerializedName("lefticon") val leftIcon: String? = null,

    @SerializedName("fontcolor") val fontColor: String? = null,

    @SerializedName("backgroundcolor") val backgroundColor: String? = null,

    @SerializedName("showDismiss") val showDismiss: String? = null

)

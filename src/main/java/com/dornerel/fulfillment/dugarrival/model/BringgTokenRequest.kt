/*
 * Request body whose userId Gson serializes under the snake_case key user_id.
 */
package com.dornerel.fulfillment.dugarrival.model

import com.google.gson.annotations.SerializedName

data class BringgTokenRequest(
    @SerializedName("user_id")
    val userId: String? = null)

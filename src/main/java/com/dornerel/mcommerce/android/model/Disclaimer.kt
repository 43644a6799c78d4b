/*
 * Gson model for a disclaimer: a location string plus a title and message, each a Message.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null when omitted.
 */
data class Disclaimer(
        @SerializedName("location")
        val location : String? = null,

        @SerializedName("title")
        val title: Message? = null,

        @SerializedName("message")
        val message : Message?= null)

/*
 * Models one content item parsed by Gson, mapping lowercase JSON keys onto camel-case nullable
 * properties, including nested metadata and trigger objects.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class Experience(
        @SerializedName("contenttype")
        val contentType: String? = null,

        @SerializedName("content")
        val content: String? = null,

        @SerializedName("accessibilitytext")
        val accessibilityText: String? = null,

        @SerializedName("action")
        val action: String? = null,

        @SerializedName("meta")
        val meta: Meta? = null,

        @SerializedName("triggers")
        val triggers: Triggers? = null
) {
    companion object {
        /**
         * Image value for the content type, reachable without an instance.
         */
        const val TYPE_IMAGE = "image"
    }
}

/*
 * Gson maps the JSON key serviceType onto one nullable string.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class DugArrivalNotificationObject(
        @SerializedName("serviceType")
        val serviceType: String? = null)

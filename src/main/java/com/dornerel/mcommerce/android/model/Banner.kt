package com.dornerel.mcommerce.android.model

import java.util.Locale

/**
 * A store banner, from its name as shown (e.g. "Tom Thumb"): hostName is the name reduced to
 * lower-case letters and digits, the form used in web hosts and service headers, and packageId
 * is the id of the banner's own shopping app.
 */
class Banner(val displayName: String) {

    /**
     * \W strips spaces and punctuation: "Tom Thumb" gives "tomthumb", so packageId is
     * "com.tomthumb.shop". Locale.US keeps lower-casing the same on every device.
     */
    val hostName: String
        get() = displayName.replace("\\W".toRegex(), "").lowercase(Locale.US)

    val packageId: String
        get() = "com.$hostName.shop"
}

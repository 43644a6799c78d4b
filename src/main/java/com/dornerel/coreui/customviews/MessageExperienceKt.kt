@file:JvmName("MessageExperienceKt")

package com.dornerel.coreui.customviews

import android.net.Uri

import java.util.Locale

// Query parameters of the URL, keyed by lower-cased parameter name
fun String.getParametersFromUrl(): Map<String, String> {
    // Keys are lower-cased with Locale.US so matching does not depend on the device locale; with
    // repeated names, the last one wins.
    val uri = Uri.parse(this)
    val map = HashMap<String, String>()
    // getQueryParameter gives the first value for a name; "?a=1&a=2" maps "a" to "1".
    uri.queryParameterNames.forEach { map[it.lowercase(Locale.US)] = uri.getQueryParameter(it) as String }
    return map
}

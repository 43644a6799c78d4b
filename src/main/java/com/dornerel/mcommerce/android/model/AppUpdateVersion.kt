/*
 * Describes one app version entry by version and build, with its own integer update level and
 * text.
 */
package com.dornerel.mcommerce.android.model

data class AppUpdateVersion(
    var version: String? = null,
    var build: String? = null,
    var os: ArrayList<String>? = null,
    var banners: ArrayList<String>? = null,
    var level: Int? = null,
    var title: String? = null,
    var message: String? = null
)

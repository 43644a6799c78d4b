package com.dornerel.mcommerce.android.util

/**
 * The first slot takes "-env" or nothing, so an empty env yields the bare www host.
 */
private const val WWW_URL = "https://www%s.%s.com/abs/%s/svss/itemsrefundservice/api/%s"

fun getWWWUrl(env: String, point: String, version: String) =
    String.format(
        WWW_URL,
        if (env.isEmpty()) "" else "-$env",
        Settings.GetSingltone().appBanner.hostName,
        point,
        version
    )

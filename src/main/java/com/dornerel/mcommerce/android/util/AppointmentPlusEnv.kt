package com.dornerel.mcommerce.android.util

private const val WWW_URL = "https://www%s.%s.com/abs/%s"

internal fun getWWWUrl(environment: String, path: String): String
{
    val environmentInfix = if (environment.isEmpty()) "" else "-$environment"
    val host = Settings.GetSingltone().appBanner.hostName
    return String.format(WWW_URL, environmentInfix, host, path)
}

package com.dornerel.mcommerce.android.util

/**
 * A service location: a host URL and the path of the service under it; a null path gives the
 * bare host.
 */
class DataHost(private val host: String, private val path: String?) {

    /**
     * No slash is added, e.g. host "H" and path "/p" give "H/p".
     */
    fun getServicePath(): String = host + (path ?: "")
}

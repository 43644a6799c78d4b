/*
 * Maps the "android" array of a JSON object to a list of package names through Gson.
 */
package com.dornerel.authenticator.sso.model

import com.google.gson.annotations.SerializedName

data class SSOEnabledAppListModel(@SerializedName("android") val packages: List<String>? = null)

/*
 * Sends a DELETE to "/pwd" on UCA_SERVICES with a JSON body that holds only the email, with
 * authenticationEnabled and isExpectingAck both off, and reads the reply as a String.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.android.network.api.NetworkModuleHttpMethods
import org.json.JSONObject

/**
 * This is the key for the email in the JSON body, and HandleUcaUpdatePassword in this package
 * reuses it.
 */
const val EMAIL_ID = "emailId"

class HandleUcaResetPasswordByEmail(
    delegate: Delegate<String?>,
    private val userEmail: String) : UCAHandlerBase<String>(delegate) {

    init {
        authenticationEnabled = false
        isExpectingAck = false
    }

    override fun getRequestData(): String? {
        val requestData = JSONObject().apply {
            put(EMAIL_ID, userEmail)
        }
        return requestData.toString()
    }

    override fun getHttpMethod() = NetworkModuleHttpMethods.DELETE

    override fun getEndPoint() = "/pwd"

    override fun getService() = UCA_SERVICES

    override fun getResponseType() = String::class.java

    override fun isPIRequestData() = true
}

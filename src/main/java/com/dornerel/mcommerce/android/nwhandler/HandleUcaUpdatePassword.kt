/*
 * Changes a password with a PUT to "/pwd" on UCA_SERVICES, the same endpoint the reset handler
 * reaches with DELETE. It sends the email, the new password and the old password as JSON and reads
 * a ResetPasswordResponse. Authentication and the ack expectation are both off.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.authenticator.resetpassword.model.ResetPasswordResponse
import org.json.JSONObject

/**
 * These are the body keys for the new and old password, used next to EMAIL_ID, which is declared
 * in the reset handler's file.
 */
const val PASSWORD_QP = "password"
const val OLD_PASSWORD_QP = "oldPassword"

class HandleUcaUpdatePassword(
    delegate: Delegate<ResetPasswordResponse?>,
    private val emailId: String,
    private val newPassword: String,
    private val oldPassword: String
) : UCAHandlerBase<ResetPasswordResponse>(delegate) {

    init {
        authenticationEnabled = false
        isExpectingAck = false
    }

    override fun getRequestData(): String? {
        val requestData = JSONObject().apply {
            put(EMAIL_ID, emailId)
            put(PASSWORD_QP, newPassword)
            put(OLD_PASSWORD_QP, oldPassword)
        }
        return requestData.toString()
    }

    override fun getHttpMethod() = NetworkModuleHttpMethods.PUT

    override fun getEndPoint() = "/pwd"

    override fun getService() = UCA_SERVICES

    override fun getResponseType() = ResetPasswordResponse::class.java

    override fun isPIRequestData() = true
}

/*
 * Changes a customer's email with an authenticated PATCH to "/customers/{customerId}/profile" on
 * UCA_SERVICES and reads the updated Profile from the reply.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.model.account.EmailUpdate
import com.dornerel.mcommerce.android.model.account.Profile

class HandleUcaUpdateEmail(
    delegate: Delegate<Profile?>,
    val customerId: String,
    private val newEmail: String,
    private val oldEmail: String
) : UCAHandlerBase<Profile>(delegate) {

    init {
        authenticationEnabled = true
    }

    override fun getEndPoint() = "/customers/$customerId/profile"

    override fun getResponseType() = Profile::class.java

    override fun getHttpMethod() = NetworkModuleHttpMethods.PATCH

    override fun getService() = UCA_SERVICES

    override fun getRequestData(): String? {
        // The body carries both the new and the old address as an EmailUpdate that Gson
        // serializes, and isPIRequestData returns true for it.
        val emailUpdate = EmailUpdate().apply {
            emailId = newEmail
            oldEmailId = oldEmail
        }
        return Gson().toJson(emailUpdate)
    }

    override fun isPIRequestData() = true
}

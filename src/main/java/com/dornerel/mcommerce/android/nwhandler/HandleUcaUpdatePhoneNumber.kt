/*
 * Replaces a customer's phone number with an authenticated PATCH to
 * "/customers/{customerId}/profile" on UCA_SERVICES, with no ack expected, and reads the updated
 * Profile.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.model.account.PhoneItem
import com.dornerel.mcommerce.android.model.account.Profile
import com.dornerel.mcommerce.android.model.account.UpdatePhoneRequest

class HandleUcaUpdatePhoneNumber(
    delegate: Delegate<Profile?>,
    private val customerId: String,
    private val phoneNumber: String,
    private val phoneType: String,
    private val email: String) : UCAHandlerBase<Profile>(delegate) {

    init {
        authenticationEnabled = true
        isExpectingAck = false
    }

    override fun getEndPoint() = "/customers/$customerId/profile"

    override fun getResponseType() = Profile::class.java

    override fun getHttpMethod() = NetworkModuleHttpMethods.PATCH

    override fun getService() = UCA_SERVICES

    override fun getRequestData(): String? {
        // oldPhone carries only the purpose and no number, so the phone to replace is named by its
        // type. phone carries the new number with the same purpose, and the email goes in the same
        // Gson-serialized body.
        val updatePhoneRequest = UpdatePhoneRequest().apply {
            oldPhone = PhoneItem().apply {
                purpose = phoneType
            }
            phone = PhoneItem().apply {
                number = phoneNumber
                purpose = phoneType
            }
            emailId = email
        }
        return Gson().toJson(updatePhoneRequest)
    }

    override fun isPIRequestData() = true

}

/*
 * Fetches one customer's rewards from "/customers/{customerId}/rewards" on UCA_SERVICES with
 * authentication on and reads the reply as Savings; the HTTP method and the body come from the
 * base class.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.mcommerce.android.model.account.Savings

class HandleUcaSavingBlocks(
    delegate: Delegate<Savings?>,
    private val customerId: String) : UCAHandlerBase<Savings>(delegate) {

    init {
        authenticationEnabled = true
    }

    override fun getEndPoint() = "/customers/$customerId/rewards"

    override fun getResponseType() = Savings::class.java

    override fun getService() = UCA_SERVICES
}

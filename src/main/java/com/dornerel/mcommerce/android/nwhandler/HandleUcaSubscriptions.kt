/*
 * Reads or changes a customer's subscriptions at "/customers/{customerId}/subscriptions" on
 * UCA_SERVICES, with authentication on and the reply parsed as Subscriptions. The Action chosen at
 * construction sets both the HTTP method and the body. GET sends a GET with the base request data.
 * UPDATE sends a PATCH that carries one subscription entry built from the code and status fields,
 * which only the secondary constructor fills.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.model.SubscriptionDetails
import com.dornerel.mcommerce.android.model.account.Subscriptions

class HandleUcaSubscriptions @JvmOverloads constructor(
    delegate: Delegate<Subscriptions?>,
    private val customerId: String,
    private val action: Action = Action.GET) : UCAHandlerBase<Subscriptions>(delegate) {

    /**
     * These stay "" and false unless the secondary constructor sets them, so an UPDATE made
     * through the primary constructor sends code "" with status "U".
     */
    private var subscriptionCode: String = ""
    private var subscriptionStatus: Boolean = false

    init {
        authenticationEnabled = true
    }

    override fun getEndPoint() = "/customers/$customerId/subscriptions"

    override fun getResponseType() = Subscriptions::class.java

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return when (action) {
            Action.UPDATE -> NetworkModuleHttpMethods.PATCH
            else -> NetworkModuleHttpMethods.GET
        }
    }

    constructor(
        delegate: Delegate<Subscriptions?>,
        customerId: String,
        subscriptionCode: String,
        subscriptionStatus: Boolean,
        action: Action = Action.UPDATE) : this(delegate, customerId, action) {
        this.subscriptionStatus = subscriptionStatus
        this.subscriptionCode = subscriptionCode
    }

    override fun getRequestData(): String? {
        // A GET returns the base result and builds no body.
        if (action == Action.GET) {
            return super.getRequestData()
        }
        val subscriptions = Subscriptions()
        val list: MutableList<SubscriptionDetails> = mutableListOf()
        list.add(
            SubscriptionDetails().apply {
                // The flag maps to a one-letter code: true gives "S" and false gives "U".
                subscriptionStatusCode = if (subscriptionStatus) "S" else "U"
                subscriptionCode = this@HandleUcaSubscriptions.subscriptionCode
            }
        )
        subscriptions.subscriptionDetails = list
        return Gson().toJson(subscriptions)
    }

    override fun getService() = UCA_SERVICES

    enum class Action {
        GET, UPDATE
    }
}

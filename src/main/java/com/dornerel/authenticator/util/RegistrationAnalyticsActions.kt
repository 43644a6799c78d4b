/*
 * Callbacks for reporting registration screen actions and registration state to analytics.
 */
package com.dornerel.authenticator.util

interface RegistrationAnalyticsActions {

    fun trackRegistrationAction(screen:String,message:String)
    fun trackRegistrationState()

}

/*
 * Callback for the back-to-home action on the success and error screens.
 */
package com.dornerel.fulfillment.dugarrival.utils

interface DugArrivalSuccessAndErrorClickHandler {
    fun onClickBackToHome()
}

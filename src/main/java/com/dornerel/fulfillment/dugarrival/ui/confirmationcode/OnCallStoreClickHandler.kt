/*
 * Callback, held by the layout binding as handler, for pressing the call-store control.
 */
package com.dornerel.fulfillment.dugarrival.ui.confirmationcode

interface OnCallStoreClickHandler {
    fun callStoreClicked()
}

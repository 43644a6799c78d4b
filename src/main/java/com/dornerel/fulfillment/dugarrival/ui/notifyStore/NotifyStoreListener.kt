/*
 * Contract for a notify-store view: one click callback plus focus listeners for two spot fields.
 */
package com.dornerel.fulfillment.dugarrival.ui.notifyStore

import android.view.View

interface NotifyStoreListener {
    fun onNotifyStoreClicked(view: View)
    val dugSpotEditTextFocus: View.OnFocusChangeListener
    val otherSpotEditTextFocus: View.OnFocusChangeListener
}

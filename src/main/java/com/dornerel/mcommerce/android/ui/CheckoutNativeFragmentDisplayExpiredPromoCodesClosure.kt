package com.dornerel.mcommerce.android.ui

import android.content.DialogInterface

/**
 * Listener to dismiss popup of expired promo codes
 */
object CheckoutNativeFragmentDisplayExpiredPromoCodesClosure : DialogInterface.OnClickListener {

    /**
     * Closes the expired promo code popup and does nothing else, whichever button was pressed.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

}

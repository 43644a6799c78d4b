/*
 * Confirm handler for cancelling an order: it closes the dialog, shows a progress dialog, then
 * asks the fragment's view model to cancel the stored order id.
 */
package com.dornerel.mcommerce.android.ui

import android.content.DialogInterface

internal class OrderHistoryFragmentShowCancelOrderDialogInlinedLetLambda1(private val orderId: String?, private val orderHistoryFragment: OrderHistoryFragment) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, which: Int) {
        di.dismiss()
        orderHistoryFragment.startProgressDialog("Please wait...", orderHistoryFragment.context)
        orderHistoryFragment.viewModel.cancelOrder(orderId)
    }
}

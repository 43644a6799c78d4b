/*
 * Retry button for a failed order: it reopens the progress dialog, then places the order again in
 * checkout mode or otherwise confirms the order changes.
 */
package com.dornerel.mcommerce.android.ui

import android.content.DialogInterface

import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.repository.DataWrapper

/**
 * Retries placing the order, or confirming the order changes when not in checkout mode
 */
internal class CheckoutNativeFragmentMOrderObserverSpecialInlinedLetLambda1x3(
    private val wrapper: DataWrapper<*>,
    private val observer: CheckoutNativeFragmentMOrderObserverClosure<*>
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        observer.fragment.apply {
            startProgressDialog(context?.getString(R.string.please_wait), context)
            // The mode is read when the button is clicked, not when the dialog was built.
            if (mViewModel.isCheckoutMode) {
                mViewModel.placeOrder()
            } else {
                confirmOrderChanges()
            }

        }
    }
}

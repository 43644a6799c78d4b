/*
 * Handles the result of an edit-order request made for promo codes. On failure, an error dialog's
 * positive button shows progress and deletes the promo code. On success, it updates the order
 * summary, shows expired promo codes, marks loading finished and notifies bound variables.
 */
package com.dornerel.mcommerce.android.ui

import android.content.DialogInterface
import androidx.lifecycle.Observer
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.repository.DataWrapper

internal class CheckoutNativeFragmentMPromoCodeEditOrdersObserverClosure<T>(val fragment: CheckoutNativeFragment) : Observer<DataWrapper<EditOrder>> {
    override fun onChanged(t: DataWrapper<EditOrder>) {
        if (t.status === DataWrapper.STATUS.FAILED) {
            fragment.displayError(t.errorCode, t.message, { _: DialogInterface, _ ->
                fragment.startProgressDialog(fragment.context?.getString(R.string.please_wait), fragment.context)
                fragment.mViewModel.deletePromoCode()
            }, { dialog: DialogInterface, _ ->
                dialog.dismiss()
            }, 17)
        } else {
            fragment.mViewModel.updateEditOrderOrderSummary(t.data)
            fragment.displayExpiredPromoCodes()
            fragment.mViewModel.loadingFinishedState = true
            fragment.mViewModel.notifyVariables()
        }
        // Runs for both outcomes, so the progress dialog closes even when the error dialog opens.
        fragment.endProgressDialog()
    }
}

/*
 * Handles the result of the text-order-updates request. On failure, the error dialog's positive
 * button resets the phone switch to the stored value: checkout's isMessageToBeSent in checkout
 * mode, or editOrder's enableNotifications otherwise. A null value resets the switch to checked.
 */
package com.dornerel.mcommerce.android.ui

import android.content.DialogInterface
import androidx.lifecycle.Observer
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter

internal class CheckoutNativeFragmentMTextOrderStatusObserverClosure<T>(val fragment: CheckoutNativeFragment) : Observer<DataWrapper<Any>> {
    override fun onChanged(t: DataWrapper<Any>) {
        t?.let {
            //reporting to analytics only when enableNotification is true
            if (fragment.mViewModel.enableNotification == true){
                // This is reported on every update, whatever its status, as long as the flag is
                // true.
                AnalyticsReporter.reportAction(AnalyticsAction.TEXT_ORDER_UPDATE)
            }
            if (t.status === DataWrapper.STATUS.FAILED) {
                fragment.displayError(t.errorCode, t.message, { dialog, id ->
                    when {
                        fragment.mViewModel.isCheckoutMode ->
                            fragment.mBinding.switchPhone.isChecked = fragment.mViewModel.checkout.value?.data?.orderDeliveryInformation?.isMessageToBeSent ?: true
                        else -> fragment.mBinding.switchPhone.isChecked = fragment.mViewModel.editOrder.value?.data?.customerInfo?.enableNotifications ?: true
                    }
                }, { dialog: DialogInterface, _ ->
                    dialog.dismiss()
                }, 17)
            }
        }
    }
}

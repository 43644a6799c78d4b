/*
 * Handles the edit order result. A FAILED status shows an error dialog whose retry refetches the
 * checkout. Every other status is taken as success: it stores the order's version number, store
 * id, order id and delivery type in OrderPreferences and refreshes view model state. The progress
 * dialog is closed after either branch.
 */
package com.dornerel.mcommerce.android.ui

import android.content.DialogInterface
import android.view.Gravity

import androidx.lifecycle.Observer

import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.preferences.OrderPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper

/**
 * Observer to handle change in edit order status
 */
class CheckoutNativeFragmentMEditOrdersObserverClosure<T>(private val fragment: CheckoutNativeFragment) :
    Observer<DataWrapper<EditOrder>> {

    override fun onChanged(wrapper: DataWrapper<EditOrder>) {
        when (wrapper.status) {
            DataWrapper.STATUS.FAILED -> {
                fragment.displayError(
                    wrapper.errorCode, wrapper.message,
                    DialogInterface.OnClickListener { _, _ ->
                        fragment.apply {
                            startProgressDialog(context?.getString(R.string.please_wait), context)
                            fetchCheckout()
                        }
                    },
                    DialogInterface.OnClickListener { di, _ -> di.dismiss() },
                    Gravity.CENTER
                )
            }
            else -> {
                // This branch reads wrapper.data directly, so data is expected to be present for
                // any status other than FAILED.
                fragment.apply {
                    displayExpiredPromoCodes()
                    OrderPreferences(context).apply {
                        setEditModeVersionNumber(wrapper.data.versionNumber)
                        setEditModeStoreId(wrapper.data.storeId)
                        setEditModeOrderId(wrapper.data.orderId)
                        setOrderDeliveryType(wrapper.data.deliveryType)
                    }
                    mViewModel.loadingFinishedState = true
                    // Falls back to true when the customer info or its flag is null.
                    mViewModel.enableNotification =
                        wrapper.data?.customerInfo?.enableNotifications ?: true
                    fragment.mViewModel.notifyVariables()
                }
            }
        }
        // Runs after both branches, once the error dialog is shown or the preferences are written.
        fragment.endProgressDialog()
    }
}

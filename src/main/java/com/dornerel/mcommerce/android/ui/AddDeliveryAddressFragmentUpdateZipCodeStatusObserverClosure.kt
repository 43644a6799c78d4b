/*
 * Observes the result of a zip-code update and either shows a store-redirect dialog or a
 * validation popup. A failed result carrying the store-redirect error code and a
 * StoreRedirectFilterObject opens a dialog with a cancel button and a Shop Now button that opens
 * the redirect link in a browser. Every other result, success or failure, hides loading and goes
 * to showPopUpValidation.
 */
package com.dornerel.mcommerce.android.ui

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Handler

import androidx.lifecycle.Observer

import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.StoreRedirectFilterObject
import com.dornerel.mcommerce.android.model.account.Address
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.Settings

internal class AddDeliveryAddressFragmentUpdateZipCodeStatusObserverClosure<T>(private val fragment: AddDeliveryAddressFragment) :
    Observer<DataWrapper<Address>> {
    override fun onChanged(addressDataWrapper: DataWrapper<Address>) {
        if (addressDataWrapper != null) {
            fragment.hideKeyboard()
            // All of these checks must hold. A matching error code without a
            // StoreRedirectFilterObject falls through to the validation popup.
            if (addressDataWrapper?.status == DataWrapper.STATUS.FAILED && null != addressDataWrapper?.errorCode && addressDataWrapper.errorCode == StoreRedirectFilterObject.ERROR_CODE &&
                null != addressDataWrapper.customErrorObject && addressDataWrapper.customErrorObject is StoreRedirectFilterObject) {
                // Only the loading flag is cleared on this path; hideLoading is not called.
                fragment.viewModel.loading = false
                StoreRedirectFilterObject.redirectUser(fragment.activity,
                    addressDataWrapper.customErrorObject as StoreRedirectFilterObject,
                    DialogButton(Settings.GetSingltone().appContext?.getString(R.string.store_redirect_cancel), DialogInterface.OnClickListener { dialog, which -> dialog.dismiss() }),
                    DialogButton("Shop Now",
                        DialogInterface.OnClickListener { dialog, which ->
                            Handler().postDelayed(Runnable {
                                // The announcement is posted 100 ms later, so it runs after the
                                // dialog is dismissed and the intent is started below.
                                fragment.binding.zipCodeEditText.announceForAccessibility("Opening browser window")
                            }, 100)
                            dialog.dismiss()
                            val intent = Intent(Intent.ACTION_VIEW)
                            // The link comes from the same error object the dialog was built from.
                            intent.setData(Uri.parse((addressDataWrapper.customErrorObject as StoreRedirectFilterObject)?.redirectLink))
                            fragment.startActivity(intent)
                        }))
            } else {
                fragment.hideLoading()
                fragment.showPopUpValidation(addressDataWrapper)
            }
        }
    }
}

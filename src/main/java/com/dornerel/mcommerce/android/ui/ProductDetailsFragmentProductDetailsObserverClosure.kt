/*
 * Handles each product-details load result for the fragment. Any open Utils dialog and the
 * fragment's progress dialog are closed first. On success the view model is synced and notified
 * before the fragment refreshes descriptions, input filters, details and carousels. On failure an
 * error dialog either fetches the details again or dismisses itself and pops the back stack.
 */
package com.dornerel.mcommerce.android.ui

import android.content.DialogInterface
import android.view.Gravity
import androidx.lifecycle.Observer
import com.dornerel.mcommerce.android.model.catalog.CatalogProduct
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.Utils

internal class ProductDetailsFragmentProductDetailsObserverClosure(private val fragment: ProductDetailsFragment) : Observer<DataWrapper<CatalogProduct>> {

    override fun onChanged(response: DataWrapper<CatalogProduct>) {
        Utils.dialog?.dismiss()
        response?.let { response ->
            this@ProductDetailsFragmentProductDetailsObserverClosure.fragment.endProgressDialog()
            if (response.status == DataWrapper.STATUS.SUCCESS) {
                fragment.viewModel.layoutVisibility = true

                // The title is set only while this fragment is the current one, so a result
                // arriving after navigating away leaves the other screen's title alone.
                if (fragment.activity?.getCurrentFragment() is ProductDetailsFragment) {
                    fragment.setTitlePage(fragment.viewModel.getTitle())
                }

                fragment.viewModel.syncProduct()
                fragment.viewModel.notifyVariables()
                fragment.updateConDesc()
                fragment.updateEditTextFilterType()
                fragment.showProductDetails()
                fragment.initiateCarousels()
                // When isProp65Clicked is set, prop65Clicked runs again once the details are on
                // screen.
                if (fragment.isProp65Clicked) {
                    fragment.prop65Clicked()
                }

            } else {
                fragment.displayError(
                    response.errorCode,
                    response.message,
                    DialogInterface.OnClickListener { _, _ ->
                        fragment.fetchProductDetails()
                    },
                    DialogInterface.OnClickListener { di, _ ->
                        fragment.apply {
                            di.dismiss()
                            activity?.supportFragmentManager?.popBackStack()
                        }
                    },
                    Gravity.START
                )
            }
        }
    }
}

/*
 * Handles each product-list response sent to the fragment. It first hides the loading spinner and
 * progress dialog and clears the fragment's loading flag. On success it hands pagination data to
 * the view model, runs postListLoad from the view model's handleParsing callback, and stops the
 * screen-load timer after the recycler view's next layout. Any other status shows an error dialog
 * whose first button retries and whose second button dismisses it. postAPIResponse runs last in
 * both cases.
 */
package com.dornerel.mcommerce.android.ui

import android.content.DialogInterface
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ProgressBar

import androidx.lifecycle.Observer

import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.repository.DataWrapper

/**
 * This class implements the observer for the response coming from the Backend server.
 */
internal class BaseProductListFragmentMObserverClosure(private val fragment: BaseProductListFragment<*>) : Observer<DataWrapper<List<ProductModel>>> {

    override fun onChanged(receivedData: DataWrapper<List<ProductModel>>) {
        receivedData?.let {
            // The fragment must still have a view when the response arrives, or the !! throws.
            val progressBar = fragment.view!!.findViewById<ProgressBar>(R.id.progress_bar_loading)
            progressBar.visibility = View.GONE
            fragment. endProgressDialog()
            fragment.isLoading = false
            // Handle the data that is received here.
            if (it.status == DataWrapper.STATUS.SUCCESS) {
                fragment.logForDebugging(it.data)
                fragment.mViewModel.updatePaginationData(receivedData.customObject)
                fragment.mViewModel.notifyVariables()
                fragment.mViewModel.handleParsing {
                    fragment.postListLoad()
                }
                fragment.getRecyclerViewReference().let {
                    // Stop the screen load timer once the list has been laid out
                    it.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            // The listener removes itself on its first call, so the timer is
                            // stopped at most once per response. It is not stopped while the
                            // fragment is hidden.
                            it.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            if (!fragment.isHidden) {
                                fragment. stopRecording()
                            }
                        }
                    })
                }
            } else {
                fragment.displayError(receivedData.errorCode, receivedData.message, DialogInterface.OnClickListener { _, _ ->
                    fragment.onTryAgainClicked()
                }, DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                },17)
            }
        }
        fragment. postAPIResponse(receivedData)
    }
}

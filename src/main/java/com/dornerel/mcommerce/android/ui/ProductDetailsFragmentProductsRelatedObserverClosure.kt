/*
 * Updates the related-products carousel from each related-products load result. A non-empty
 * successful list replaces the CAROUSEL_PRODUCTS carousel with one built by the view model. That
 * carousel is titled with the related-products label and wired to adapter settings keyed by the
 * lowercased label and to a view-all action. An empty list or a failure removes that carousel, and
 * only a failure also shows an error dialog whose retry fetches the related products again.
 */
package com.dornerel.mcommerce.android.ui

import android.content.DialogInterface
import android.view.Gravity
import androidx.lifecycle.Observer
import com.dornerel.coreui.customviews.carousel.CarouselView
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.repository.DataWrapper

internal class ProductDetailsFragmentProductsRelatedObserverClosure(private val fragment: ProductDetailsFragment) : Observer<DataWrapper<List<ProductModel>>> {
    override fun onChanged(response: DataWrapper<List<ProductModel>>) {

        response?.let {
            if (it.status == DataWrapper.STATUS.SUCCESS) {

                // An empty result removes the carousel and returns before replaceCarousel runs
                // below.
                if (it.data.isNullOrEmpty()) {
                    // Remove carousel CAROUSEL_PRODUCTS
                    fragment.requireView().findViewById<CarouselView?>(R.id.carouselView)?.removeCarouselById(
                        "CAROUSEL_PRODUCTS")
                    return
                }
                // Update carousel CAROUSEL_PRODUCTS
                fragment.requireView().findViewById<CarouselView?>(R.id.carouselView)?.replaceCarousel(fragment.viewModel.getCarousel(
                    "CAROUSEL_PRODUCTS", fragment.getString(R.string.label_related_products), it.data as List<ProductModel>,
                    true, fragment.getRelatedProductsAdapterSettings(fragment.getString(R.string.label_related_products).lowercase()),
                    { fragment.viewAllRelatedProducts() }))

            } else {
                // Remove carousel CAROUSEL_PRODUCTS
                fragment.requireView().findViewById<CarouselView?>(R.id.carouselView)?.removeCarouselById(
                    "CAROUSEL_PRODUCTS")
                // The carousel is removed before the error dialog appears, so a later successful
                // retry can add it back. The second action only dismisses the dialog and leaves
                // the user on the page.
                fragment.displayError(
                    it.errorCode,
                    it.message,
                    DialogInterface.OnClickListener { _, _ -> fragment.fetchRelatedProducts() },
                    DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() },
                    Gravity.START
                )
            }
        }
    }

}

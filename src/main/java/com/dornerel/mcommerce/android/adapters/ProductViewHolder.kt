package com.dornerel.mcommerce.android.adapters

import androidx.recyclerview.widget.RecyclerView
import com.dornerel.coreui.customviews.StepperView
import com.dornerel.mcommerce.android.customviews.CouponView
import com.dornerel.mcommerce.android.databinding.ProductItemBinding
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.util.AdobeTargetUtils
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

/**
 * Binds products information to views.
 */
class ProductViewHolder(private val binding: ProductItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Binds each product item.
     */
    fun bind(
        viewModel: MainActivityViewModel,
        listener: ProductListener?,
        showDivider: Boolean,
        productModel: ProductModel,
        products: List<ProductModel>,
        position: Int
    ) {
        val product = productModel.productModelForView
        product.showDivider = showDivider
        binding.product = productModel
        binding.position = position
        binding.viewModel = viewModel

        // The coupon view is realigned only while the session flag is on.
        if (AdobeTargetUtils.wysiwygEnabledForSession) {
            alignTopCouponView(binding)
        }

        binding.offer.onClickListener = object : CouponView.OnClickListener {
            override fun onClipped(offer: OfferObject) {
                // Clipping needs the listener to report true; otherwise the tap does nothing.
                if (listener?.isSignInRequired == true) {
                    offer.productId = productModel.id
                    viewModel.clipOffer(offer, productModel, position)
                    viewModel.checkIfBoxTopOffer(offer)
                }
            }

            override fun onClicked(offerObject: OfferObject) {
                // Opening offer details needs sign-in only while the session flag is on; with it
                // off, any tap opens details.
                if (listener?.isSignInRequired == true || AdobeTargetUtils.wysiwygEnabledForSession.not()) {
                    viewModel.offerDrawerAnalytics()
                    offerObject.productUpc = productModel.upc
                    offerObject.cmsBogoEndDate = productModel.promoEndDate
                    viewModel.openOfferDetails(offerObject)
                }
            }

            override fun onMultipleClicked() {
                // With the flag on, a multi-offer tap opens the offers list for signed-in users
                // only; with it off, it opens the product details.
                if (AdobeTargetUtils.wysiwygEnabledForSession)  {
                    if (listener?.isSignInRequired == true) {
                        viewModel.offerDrawerAnalytics()
                        viewModel.openMultiOffers(productModel)
                    }
                } else {
                    viewModel.openProductDetails(productModel, position)
                }

            }
        }
        binding.stepper.total = viewModel.getTotalItemsInCart()
        binding.stepper.listener = object : StepperView.StepperListener {
            override fun enableQuantityUpdate(): Boolean {
                return (listener?.isSignInRequired ?: false)
            }

            override fun onQuantityUpdate(stepperView: StepperView, newQuantity: Int) {
                listener?.onQuantityUpdate(
                    stepperView,
                    products,
                    productModel,
                    newQuantity,
                    position
                )
            }
        }
        binding.executePendingBindings()
    }
}

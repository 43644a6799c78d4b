/*
 * Shows the products that qualify for one promotion as a product list whose first row is a header
 * with the promo's image, title, code and descriptions. newInstance stores the PromoCode as a
 * parcelable argument, postInit copies it into the view model, and preInit injects the header row
 * model into the view model. The header reads the promo from the view model only when its binder
 * runs, so the details appear only if the row is bound after postInit. The remaining overrides
 * supply layouts, the title, sort options and analytics hooks to the base list fragment.
 */
package com.dornerel.mcommerce.android.ui

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.ProductAdapter
import com.dornerel.mcommerce.android.databinding.PromoDetailsHeaderWithSortAndFilterBinding
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.ProductModelForView
import com.dornerel.mcommerce.android.model.PromoCode
import com.dornerel.mcommerce.android.repository.PromoRepository
import com.dornerel.mcommerce.android.util.AnalyticsModuleHelper
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.viewmodel.PromoCodeDetailsViewModel
import com.squareup.picasso.Picasso

/*
    This fragment is Product Listing page to show Deals/Promo Products.
 */
class PromoCodeDetailsFragment : BaseProductListFragment<PromoCodeDetailsViewModel>() {

    companion object {
        private const val PROMO_CODE = "PROMO_CODE"

        @JvmStatic
        fun newInstance(promoCode: PromoCode) = PromoCodeDetailsFragment().apply {
            arguments = Bundle().apply {
                putParcelable(PROMO_CODE, promoCode)
            }
        }
    }

    /**
     * Reads through to the view model on every access, so it stays null until postInit has stored
     * the argument.
     */
    val promoCode get() = mViewModel.promoCode

    override fun setViewModel() = ViewModelProviders.of(
            this, PromoCodeDetailsViewModel.Factory(PromoRepository())).get(PromoCodeDetailsViewModel::class.java)

    /**
     * Item actions go to the hosting activity's view model and product listener rather than to
     * this fragment.
     */
    override fun getProductAdapter() = ProductAdapter(activity.viewModel, activity.productListener, true)

    // Header row of the product list, bound to the promo details layout
    override fun getHeaderModel() = ProductModel(itemType = 5, productModelForView = ProductModelForView(
            layoutRes = setHeaderListLayout(),
            binder = { setPromoDetailsToUI(it as PromoDetailsHeaderWithSortAndFilterBinding) }))

    override fun setTitle() = getString(R.string.qualifying_products)

    override fun setItemLayout() = R.layout.pl_aisles_item_layout_tom

    override fun setInitSortOptionPosition() = -1

    override fun setHeaderListLayout() = R.layout.promo_details_header_with_sort_and_filter

    override fun setSortOptions() = R.array.sort_values_for_deals

    private fun setPromoDetailsToUI(binding: PromoDetailsHeaderWithSortAndFilterBinding) {
        binding.viewModel = mViewModel

        // With no promo, the whole header fill is skipped, including executePendingBindings; only
        // binding.viewModel is set.
        promoCode?.let {
            Picasso
                    .with(binding.root.context)
                    .load(it.imageLink)
                    .placeholder(getResizedPlaceHolderDrawable(binding))
                    .error(R.drawable.placeholder)
                    .into(binding.promoImageView)

            binding.titleTextView.text = Utils.removeHTMLTag(it.title)

            // When the promo has no code, codeTextView keeps whatever text the layout or an
            // earlier bind left in it.
            if (!it.promoCode.isNullOrEmpty()) {
                binding.codeTextView.text = binding.root.context.getString(R.string.promo_code, it.promoCode)
            }

            binding.dealDetailTextView.text = it.offerDescription
            binding.dealDescriptionTextView.text = Utils.removeHTMLTag(it.subTitle)

            // The content description follows the view model's expand flag, and an announcement is
            // made on every bind, not only when the flag changes.
            if (mViewModel.expandDealsDetailsText) {
                binding.dealDetailContainer.contentDescription = "View Details Expanded"
                binding.dealDetailContainer.announceForAccessibility("View Details Expanded")
            } else {
                binding.dealDetailContainer.contentDescription = "View Details Collapsed"
                binding.dealDetailContainer.announceForAccessibility("View Details Collapsed")
            }

            // Applies the pending viewModel binding now instead of on the next frame, so the
            // header row shows its data when it is bound.
            binding.executePendingBindings()
        }
    }

    override fun startRecording() {
        AnalyticsModuleHelper.startScreenLoadTimer(AnalyticsScreen.PROMO_DETAILS)
    }

    override fun trackState() {
        // Reports an empty string when there is no promo or the promo has no code.
        AnalyticsReporter.trackState(AnalyticsScreen.PROMO_DETAILS, null, promoCode?.promoCode ?: "")
    }

    override fun stopRecording() {
        AnalyticsModuleHelper.startScreenLoadTimer(AnalyticsScreen.PROMO_DETAILS)
    }

    override fun preInit() {
        // Injecting header
        mViewModel.injectHeader(getHeaderModel())
    }

    override fun postInit() {
        // Yields null when the fragment was created without arguments or without the PROMO_CODE
        // entry.
        mViewModel.promoCode = arguments?.getParcelable(PROMO_CODE)
    }


    /**
     * A new scaled bitmap is created on each header bind. The cast throws ClassCastException if
     * the placeholder resource is not a bitmap drawable, and the false filter flag scales without
     * smoothing.
     */
    private fun getResizedPlaceHolderDrawable(binding: ViewDataBinding): Drawable {
        val resources = binding.root.resources
        val placeHolderImage = resources.getDrawable(R.drawable.placeholder) as BitmapDrawable
        val image = Bitmap.createScaledBitmap(placeHolderImage.bitmap,
                resources.displayMetrics.widthPixels,
                resources.getDimensionPixelSize(R.dimen.promo_code_image_height),
                false)
        return BitmapDrawable(resources, image)
    }
}

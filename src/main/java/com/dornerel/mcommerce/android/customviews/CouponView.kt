/*
 * Renders one or more coupon offers inside a ConstraintLayout, using one of two inflated layouts
 * chosen by the session Wysiwyg flag. Each of the offers, isCollapsed and expiryDate setters
 * re-runs formatCoupon, which does nothing until init has set isInitialized and offers is
 * non-null. formatCoupon looks at the offer count and the first offer's status and then calls the
 * display helpers for the active layout. The legacy helpers read binding and the Wysiwyg helpers
 * read mbinding. User taps are reported through the nested OnClickListener interface.
 */
package com.dornerel.mcommerce.android.customviews

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.dornerel.coreui.util.setAllOnClickListener
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.CouponLayoutBinding
import com.dornerel.mcommerce.android.databinding.CouponLayoutV2Binding
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.util.AdobeTargetUtils
import com.dornerel.mcommerce.android.util.Features
import com.dornerel.mcommerce.android.util.TimeUtil
import com.dornerel.mcommerce.android.util.underline

/**
 * Only one of binding and mbinding is inflated, so every code path must use the same flag check
 * that init used.
 */
class CouponView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    ConstraintLayout(context, attrs, defStyle) {

    /**
     * onClipped is only fired from the unclipped scissors icon in the Wysiwyg layout.
     * onMultipleClicked is fired by the legacy link when there is no single offer or the view is
     * collapsed.
     */
    interface OnClickListener {
        fun onClicked(offer: OfferObject)
        fun onClipped(offer: OfferObject)
        fun onMultipleClicked()

    }

    /**
     * Inflated only when the Wysiwyg flag is off. Reading it otherwise throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: CouponLayoutBinding
    /**
     * Inflated only when the Wysiwyg flag is on. hideOfferDetailsText checks it before use.
     */
    private lateinit var mbinding: CouponLayoutV2Binding
    /**
     * Read from the expiryDate styled attribute only in the legacy path. Setting it triggers a
     * re-render like the other setters.
     */
    var expiryDate: String? = null
        set(value) {
            field = value
            formatCoupon()
        }
    var isCollapsed: Boolean = false
        set(value) {
            field = value
            formatCoupon()
        }
    /**
     * Assigning a list is what actually draws the coupon once init has finished. Assigning null
     * leaves the current views untouched, because formatCoupon skips a null list.
     */
    var offers: List<OfferObject>? = null
        set(value) {
            field = value
            formatCoupon()
        }
    var onClickListener: OnClickListener? = null
    /**
     * Filled in init from linkTextColor, falling back to standard_link_color, and only when the
     * legacy layout is used.
     */
    var textColor = 0
    /**
     * Guards formatCoupon, because the setters above run during init before the bindings and
     * attributes are ready.
     */
    private var isInitialized = false
    init {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater


        // The typed array is only valid inside this block and is recycled at its end, so every
        // attribute read must happen before recycle().
        context.theme.obtainStyledAttributes(attrs, R.styleable.CouponView, 0, 0).apply {
            if (AdobeTargetUtils.getWysiwygEnabledForSession()) {
                mbinding = DataBindingUtil.inflate(
                    inflater,
                    R.layout.coupon_layout_v2,
                    this@CouponView, true
                )
            } else {
                binding = DataBindingUtil.inflate(
                    inflater,
                    R.layout.coupon_layout,
                    this@CouponView, true
                )
                textColor =
                    getColor(
                        R.styleable.CouponView_linkTextColor, context.getColor(
                            R.color.standard_link_color)
                    )
                expiryDate = getString(R.styleable.CouponView_expiryDate)
            }
            // Read for both layouts. Its setter calls formatCoupon, which still returns early
            // because isInitialized is false.
            isCollapsed =
                getBoolean(R.styleable.CouponView_isCollapsed, false)

            // Set before the explicit formatCoupon call so that the call can render. With offers
            // still null at this point, it draws nothing.
            isInitialized = true
            formatCoupon()

            recycle()
        }

    }

    fun formatCoupon() {

        offers?.let {
            if (isInitialized) {
                // An empty list gives singleOffer false, so it takes the multiple-offer branches
                // with a size of 0.
                val singleOffer = it.size == 1
                // True only for exactly one offer whose status equals "U" while the view is not
                // collapsed. For example, one offer with status "U" and isCollapsed false shows
                // the single clippable coupon and skips the link text.
                val collapsedSingleClipped =
                    !isCollapsed && singleOffer && it.firstOrNull()?.status.equals("U")

                // This must be the same flag result that init used, since each branch touches a
                // different lateinit binding.
                if (AdobeTargetUtils.getWysiwygEnabledForSession()) {
                    displaySingleCoupon(collapsedSingleClipped, if (singleOffer) it[0] else null)
                    if (!collapsedSingleClipped) displayMultipleOffers(it)
                } else {
                    // The expiry is shown for any single, non-collapsed offer regardless of its
                    // status. In every other case it is made INVISIBLE, which keeps its space in
                    // the layout.
                    displayExpiry(!isCollapsed && singleOffer, if (singleOffer) it[0] else null)
                    displayClippableCoupon(
                        collapsedSingleClipped,
                        if (singleOffer) it[0] else null
                    )
                    // In the legacy layout the link text and clip icons are only refreshed when
                    // the clippable coupon is not shown. In that case txtOfferText stays visible
                    // and productDetailsLink stays GONE.
                    if (!collapsedSingleClipped) displayLinkText(it)
                }


            }
        }

    }

    private fun displayExpiry(isShown: Boolean = false, offer: OfferObject? = null) {
        if (isShown) {
            // Uses the offer's endDate, not the expiryDate property, formatted as MM/dd/yy.
            val expirationDate = TimeUtil.displayExpiryString(offer?.endDate, "MM/dd/yy")
            with(binding) {
                expiry.visibility = View.VISIBLE
                expiry.text = context.getString(R.string.exp, expirationDate)
                expiry.contentDescription = context.getString(R.string.exp_content_desc, expirationDate)
            }
        } else {
            binding.expiry.visibility = View.INVISIBLE
        }

    }

    /**
     * Switches between the offer text and the product details link. It then re-anchors the expiry
     * view's top and left to whichever of the two is visible.
     */
    private fun displayClippableCoupon(
        isShown: Boolean = true,
        offer: OfferObject? = null
    ) {
        // clone must copy the current constraints of binding.parent before connect edits them.
        // applyTo at the end writes the change back. Skipping applyTo would leave the expiry
        // anchored to a hidden view.
        with(ConstraintSet()) {
            if (isShown) {
                binding.txtOfferText.visibility = View.VISIBLE
                binding.txtOfferText.text = context.getString(R.string.offer_txt, offer?.price)
                offer?.let {
                    binding.txtOfferText.setOnClickListener(
                        CouponViewDisplayClippableCouponInlinedLetLambda1(it, this@CouponView)
                    )
                }
                binding.productDetailsLink.visibility = View.GONE
                binding.ivOfferClipped.visibility = View.GONE
                binding.ivScissorsClip.visibility = View.VISIBLE
                clone(binding.parent)
                connect(binding.expiry.id, ConstraintSet.TOP, binding.txtOfferText.id, ConstraintSet.BOTTOM)
                connect(binding.expiry.id, ConstraintSet.LEFT, binding.txtOfferText.id, ConstraintSet.LEFT)

            } else {
                binding.txtOfferText.visibility = View.GONE
                binding.productDetailsLink.visibility = View.VISIBLE
                // For a single offer, a collapsed view reports onMultipleClicked and an expanded
                // view reports onClicked. With no single offer (offer null), onMultipleClicked is
                // reported.
                binding.productDetailsLink.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        offer?.let {
                            if (offers != null && isCollapsed) {
                                onClickListener?.onMultipleClicked()

                            } else {
                                onClickListener?.onClicked(it)
                            } } ?: onClickListener?.onMultipleClicked()


                    } })
                clone(binding.parent)
                connect(binding.expiry.id, ConstraintSet.TOP, binding.productDetailsLink.id, ConstraintSet.BOTTOM)
                connect(binding.expiry.id, ConstraintSet.LEFT, binding.productDetailsLink.id, ConstraintSet.LEFT)

            }
            applyTo(binding.parent)
        }
    }

    /**
     * Counts offers whose status equals "C". The clipped icon replaces the scissors only when that
     * count equals the list size. An empty list counts as all clipped (0 == 0) and gets the
     * coupons_available plural with 0.
     */
    private fun displayLinkText(offers: List<OfferObject>? = null) {
        offers?.let {
            val size = it.size
            val offerCount = it.filter { it?.status == "C" }.size
            val allClipped = offerCount == size
            binding.ivScissorsClip.visibility = if (allClipped) View.GONE else View.VISIBLE
            binding.ivOfferClipped.visibility = if (allClipped) View.VISIBLE else View.GONE
            // With 3 offers and 1 clipped, this gives coupons_clipped_partial(1, 3). With 0
            // clipped, it gives the coupons_available plural for 3. With 3 clipped, it gives
            // coupons_clipped_all_plural.
            if (size > 1) {
                val myText = when (offerCount == 0) {
                    true -> context.resources.getQuantityString(R.plurals.coupons_available, size, size)
                    else -> when (offerCount == size) {
                        true -> context.getString(R.string.coupons_clipped_all_plural)
                        else -> context.getString(R.string.coupons_clipped_partial, offerCount, size)
                    }
                }
                binding.productDetailsLink.text = myText.underline()
            } else {
                // A single clipped offer shows the bogo text when collapsed, otherwise the
                // all-clipped text with the first offer's price. Text is underlined in both
                // branches.
                val myText = when (offerCount == 0) {
                    true -> context.resources.getQuantityString(R.plurals.coupons_available, size, size)
                    else -> when (isCollapsed) {
                        true -> context.getString(R.string.coupons_clipped_all_singular_bogo)
                        else -> context.getString(R.string.coupons_clipped_all_singular, offers?.firstOrNull()?.price)
                    }
                }
                binding.productDetailsLink.text = myText.underline()
            }
        }

    }

    /**
     * Wysiwyg counterpart of the clippable coupon. When isShown is true it shows the unclipped
     * group. Otherwise it shows the clipped group, which is also the starting state that
     * displayMultipleOffers overrides for more than one offer.
     */
    private fun displaySingleCoupon(
        isShown: Boolean = true,
        offer: OfferObject? = null
    ) {
        if (isShown){
            //display unclipped coupon if UNCLIPPED
            mbinding.clippedCouponGroup.visibility = View.GONE
            mbinding.txtClippedDetails.visibility = View.GONE
            mbinding.multipleCouponGroup.visibility = View.GONE
            mbinding.unclippedCouponGroup.visibility = View.VISIBLE
            // Tapping the unclipped icon reports onClipped. Tapping the offer text or the details
            // text reports onClicked. When offer is null, none of these taps report anything.
            mbinding.ivOfferUnclipped.setOnClickListener(View.OnClickListener {
                offer?.let {
                    onClickListener?.onClipped(it)
                }
            })

            // A null or blank price becomes an empty string, so stale text from an earlier offer
            // is cleared.
            mbinding.txtOfferUnclipped.text =
                when (offer?.price.isNullOrBlank()) {
                    false -> offer?.price
                    else -> ""
                }
            mbinding.txtOfferUnclipped.setOnClickListener(View.OnClickListener {
                offer?.let {
                    onClickListener?.onClicked(it)
                }
            })
            mbinding.txtUnclippedDetails.paintFlags = mbinding.txtUnclippedDetails.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            mbinding.txtUnclippedDetails.setOnClickListener(View.OnClickListener {
                offer?.let {
                    onClickListener?.onClicked(it)
                }
            })
        }else{
            mbinding.unclippedCouponGroup.visibility = View.GONE
            mbinding.multipleCouponGroup.visibility = View.GONE
            mbinding.clippedCouponGroup.visibility = View.VISIBLE
            mbinding.txtClippedDetails.visibility = View.VISIBLE
            val textOffer: String

            // display clipped coupon
            textOffer = when (offer?.price.isNullOrBlank()) {
                false -> offer?.price
                else -> ""
            }.toString()
            // setAllOnClickListener is applied to the clipped group, so tapping any of its views
            // opens the offer.
            val offerCheckingGroup = mbinding.clippedCouponGroup
            offerCheckingGroup?.let {
                it.setAllOnClickListener(View.OnClickListener {
                    offer?.let {
                        onClickListener?.onClicked(it)
                    }
                })
            }

            mbinding.txtOfferClipped.text = textOffer
            mbinding.txtClippedDetails?.let { textView ->
                textView.setOnClickListener(View.OnClickListener {
                    offer?.let {
                        onClickListener?.onClicked(it)
                    }
                })
                textView.paintFlags = textView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            }
            // An applied offer replaces the clipped label with a checkmark and a completion
            // message. This happens only when the WYSIWYG1B feature is on.
            if(Features.WYSIWYG1B && offer?.isApplied == true){
                mbinding.tvclipped.text = ""
                mbinding.ivOfferclipped.setImageResource(R.drawable.green_checkmark)
                mbinding.txtOfferClippedL2.text = context.getString(R.string.party_popper) + context.getString(R.string.offer_complete_text)
                mbinding.txtOfferClippedL2.setTextColor(ContextCompat.getColor(context, R.color.checkout_saving_color))
            } else {
                mbinding.ivOfferclipped.setImageResource(R.drawable.deals_unselected)
                mbinding.tvclipped.text = if(offer?.isCMSBogo == true) "" else context.getString(R.string.clipped_text)
                mbinding.txtOfferClippedL2.setTextColor(ContextCompat.getColor(context, R.color.text_color_black))
                // The bogo line takes priority over the expiry line. If neither applies,
                // txtOfferClippedL2 keeps whatever text it had before.
                if(Features.SHOW_ADD_X_OFFERS || offer?.isCMSBogo == true){
                    mbinding.txtOfferClippedL2.text = context.getString(R.string.coupon_clipped, offer?.bogoMin.toString())
                } else if (!offer?.endDate.isNullOrBlank()) {
                    val expirationDate = TimeUtil.displayExpiryString(offer?.endDate, "M/d")
                    val expiryText = context.getString(R.string.exp, expirationDate)
                    mbinding.txtOfferClippedL2.text = expiryText.capitalize()
                    mbinding.txtOfferClippedL2.contentDescription = context.getString(R.string.exp_content_desc, expirationDate)
                }
            }
        }
    }

    /**
     * Only swaps the scissors icon unless there are more than one offer. For more than one, it
     * replaces the single-coupon groups set by displaySingleCoupon with the multiple group.
     */
    private fun displayMultipleOffers(offers: List<OfferObject>? = null) {
        // display multiple coupons
        offers?.let {
            val size = it.size
            val offerCount = it.filter { it?.status == "C" }.size
            val allClipped = offerCount == size
            // When every offer is clipped, the green icon is sized to margin_14 in both
            // dimensions. The other branch changes only the image, so the size set here is not
            // reset.
            if(allClipped) {
                // All offers clipped: swap the scissors icon and resize it
                with(mbinding.ivScissorsClip) {
                    setImageResource(R.drawable.ic_green)
                    with (layoutParams as ConstraintLayout.LayoutParams){
                        width = context.resources.getDimensionPixelSize(R.dimen.margin_14)
                        height = context.resources.getDimensionPixelSize(R.dimen.margin_14)
                    }
                }
            } else{
                mbinding.ivScissorsClip.setImageResource(R.drawable.clipped_scissor_green)
            }
            // With 4 offers and 2 clipped, the link reads multiple_coupons_clipped(2, 4).
            if(size > 1){
                mbinding.clippedCouponGroup.visibility = View.GONE
                mbinding.txtClippedDetails.visibility = View.GONE
                mbinding.unclippedCouponGroup.visibility = View.GONE
                mbinding.multipleCouponGroup.visibility = View.VISIBLE
                val myText = context.getString(R.string.multiple_coupons_clipped, offerCount, size)
                mbinding.txtMultipleOffersLink.text = myText.underline()
                mbinding.txtMultipleOffersLink.setOnClickListener(
                    CouponViewDisplayMultipleOffersInlinedLetLambda1(offerCount, size, this, it)
                )
            }
        }
    }

    /**
     * Any later formatCoupon that reaches the clipped branch of displaySingleCoupon makes
     * txtClippedDetails visible again, so this call only holds if it comes after setting offers.
     */
    fun hideOfferDetailsText() {

        // mbinding is lateinit and only initialized with the Wysiwyg layout, so it is checked
        // before use.
        if (::mbinding.isInitialized) mbinding.let {
            it.txtClippedDetails?.run {
              visibility = View.GONE
            }
        }
    }

}

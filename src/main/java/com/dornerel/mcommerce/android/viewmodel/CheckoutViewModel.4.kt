package com.dornerel.mcommerce.android.viewmodel

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.checkout.BaseOrderSummary
import com.dornerel.mcommerce.android.model.checkout.Checkout
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dalsalio.TrustDefender.TMXEndNotifier
import java.text.NumberFormat
import java.util.Locale

/**
 * Every bindable getter reads from the checkout data when isCheckoutMode is set, and from the
 * edit-order data otherwise. This mode flag must be in place before any of these values are bound.
 */
class CheckoutViewModel : BaseObservableViewModel(), TMXEndNotifier {

    private val mContext: Context
    private val bannerDisclaimerPreferences: BannerDisclaimerPreferences
    private val checkout: MutableLiveData<DataWrapper<Checkout>>
    private val editOrder: MutableLiveData<DataWrapper<EditOrder>>

    private var sectionErrors: MutableMap<Int, String>
    private var isCheckoutMode: Boolean = false

    val promoCodes: String
        @Bindable get() {
            val promoCodeString = if (isCheckoutMode) checkoutOrderSummary?.promotions else editOrderSummary?.promotions
            // Promotions pass through the three closures in order: filter, map, then filter again.
            // The kept entries are joined with ", ". An empty or null result shows the "enter
            // promo code" prompt instead.
            return promoCodeString?.asSequence()
                ?.filterNotNull()
                ?.filter(CheckoutViewModelPromoCodesClosure)
                ?.map(CheckoutViewModelPromoCodesClosure2)
                ?.filter(CheckoutViewModelPromoCodesClosure3)
                ?.joinToString(", ")
                ?.ifBlank { mContext.getString(R.string.enter_promo_code) }
                ?: mContext.getString(R.string.enter_promo_code)
        }


    val serviceTypeString: String
        @Bindable get() {
            // Both comparisons ignore case. Any other value, including null, falls back to the
            // generic service type label.
            return if (checkout.value?.data?.serviceType.equals("Delivery", true)) getString(R.string.service_type_delivery)
            else if (checkout.value?.data?.serviceType.equals("DUG", true)) getString(R.string.service_type_dug)
            else getString(R.string.service_type)
        }

    /**
     * With WYSIWYG enabled the wysiwyg summary is used, and otherwise the plain order summary. The
     * edit-order summary below follows the same rule.
     */
    private val checkoutOrderSummary: BaseOrderSummary?
        get() {
            return if (isWYSIWYGEnabled()) checkout.value?.data?.wysiwygOrderSummary
            else checkout.value?.data?.orderSummary
        }

    private val editOrderSummary: BaseOrderSummary?
        get() {
            return if (isWYSIWYGEnabled()) editOrder.value?.data?.wysiwygOrderSummary
            else editOrder.value?.data?.orderSummary
        }

    val coaText: SpannableString
        @Bindable
        get() {
            val currencyFormatter = NumberFormat.getCurrencyInstance(Locale.US)
            // Without `?:` binding first, this parses as `if (...) (a ?: 0.0) else (b ?: 0.0)`.
            // Each branch defaults to 0.0 when the summary or the field is null.
            val appliedCoa = if (isCheckoutMode) checkoutOrderSummary?.appliedCoa ?: 0.0 else editOrderSummary?.appliedCoa ?: 0.0
            val appliedAmountText = currencyFormatter.format(appliedCoa)
            val coaText = if (isCheckoutMode) {
                currencyFormatter.format(checkout.value?.data?.coaBalance?.plus(appliedAmountText.substring(1).toDouble()) ?: 0.0)
            } else {
                currencyFormatter.format(editOrder.value?.data?.coaBalance ?: 0.0)
            }
            val coaBalanceText = "$appliedAmountText of $coaText applied"
            val coaSpannable = SpannableString(coaBalanceText)
            // Only the leading applied amount is coloured. The saving colour is used when
            // something was applied, and black when it is zero.
            coaSpannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(mContext, if (appliedCoa > 0) R.color.checkout_saving_color else R.color.text_color_black)), 0, appliedAmountText.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            // The bold span covers the total, searched for only after the applied amount. When
            // both amounts print the same, e.g. "$0.00 of $0.00 applied", the second occurrence
            // gets the bold, not the first.
            coaSpannable.setSpan(StyleSpan(Typeface.BOLD), coaBalanceText.indexOf(coaText, appliedAmountText.length), coaBalanceText.indexOf(coaText, appliedAmountText.length) + coaText.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            return coaSpannable
        }

    val coaVisibility: Boolean
        @Bindable get() {
            return if (isCheckoutMode) {
                (checkout.value?.data?.coaBalance ?: 0.0) > 0 || (checkoutOrderSummary?.appliedCoa
                    ?: 0.0) > 0
            } else (editOrder.value?.data?.coaBalance ?: 0.0) > 0 || (editOrderSummary?.appliedCoa
                ?: 0.0) > 0
        }

    val appliedCoa: Double
        @Bindable get() {
            return if (isCheckoutMode) checkoutOrderSummary?.appliedCoa ?: 0.0 else editOrderSummary?.appliedCoa
                ?: 0.0
        }

    val totalCoa: Double
        @Bindable get() {
            // The total is the remaining balance plus the amount already applied. When coaBalance
            // is null this gives 0.0 even if an amount was applied.
            return if (isCheckoutMode) checkout.value?.data?.coaBalance?.let { it + (checkoutOrderSummary?.appliedCoa ?: 0.0) }
                ?: 0.0 else editOrder.value?.data?.coaBalance?.let { it + (editOrderSummary?.appliedCoa ?: 0.0) }
                ?: 0.0
        }

    val coaError: Boolean
        /**
         * Section key 4 holds the COA error text. Errors are only ever shown in checkout mode.
         */
        @Bindable get() = if (isCheckoutMode) !sectionErrors[4].isNullOrEmpty()
        else false

    val coaErrorMessage: String
        @Bindable get() = if (coaError) sectionErrors[4] ?: "" else ""

    val cartError: Boolean
        @Bindable get() {
            val qualifyingDollarValue =
                if (isCheckoutMode) checkoutOrderSummary?.qualifyingDollarValue
                else editOrderSummary?.qualifyingDollarValue
            return (qualifyingDollarValue ?: 0.0) > 0.0
        }

    val cartMessageColor: Boolean
        @Bindable get() {
            val qualifyingDollarValue =
                if (isCheckoutMode) checkoutOrderSummary?.qualifyingDollarValue
                else editOrderSummary?.qualifyingDollarValue
            // The cart message is highlighted when a minimum order amount is still unmet or when
            // any item is unavailable.
            return if ((qualifyingDollarValue ?: 0.0) > 0.0) true else {
                val unAvailableItemCount =
                    if (isCheckoutMode) checkout.value?.data?.unAvailableItemsCount
                    else editOrder.value?.data?.unAvailableItemsCount
                (unAvailableItemCount ?: 0) > 0
            }

        }

    val cartItemCount: String
        @Bindable get() {
            val cartItemCount =
                if (isCheckoutMode) checkoutOrderSummary?.totalItemQuantity
                else editOrderSummary?.totalItemQuantity
            // A null quantity yields "". Zero yields the empty-cart text. Only counts above one
            // get the plural, e.g. 1 gives "1 Item" and 3 gives "3 Items".
            cartItemCount?.let {
                return if (it > 0) {
                    "$it Item${if (it > 1) "s" else ""}"
                } else {
                    "Your cart is Empty."
                }
            }
            return ""
        }

    val cartUniqueItemCount: Int
        @Bindable get() {
            return if (isCheckoutMode) checkoutOrderSummary?.uniqueItemsCount
                ?: 0 else editOrderSummary?.uniqueItemsCount ?: 0
        }

    val placeOrder: String
        @Bindable get() {
            return if (isCheckoutMode) {
                getString(R.string.checkout_placeorder)
            } else getString(R.string.edit_order_confirm_changes)
        }

    val cartSubText: String
        @Bindable get() {
            val qualifyingDollarValue =
                if (isCheckoutMode) checkoutOrderSummary?.qualifyingDollarValue
                else editOrderSummary?.qualifyingDollarValue
            val unAvailableItemCount =
                if (isCheckoutMode) checkout.value?.data?.unAvailableItemsCount
                else editOrder.value?.data?.unAvailableItemsCount
            val serviceType =
                if (isCheckoutMode) checkout.value?.data?.serviceType
                else editOrder.value?.data?.serviceType

            // The minimum-amount message wins over the unavailable-items warning. The general edit
            // warning shows only when neither applies.
            return when {
                (qualifyingDollarValue ?: 0.0) > 0 ->
                    String.format(getString(R.string.cart_reach_minimum_error_msg), qualifyingDollarValue)

                (unAvailableItemCount ?: 0) > 0 -> mContext.getString(
                    R.string.cart_unavailable_warning_msg,
                    " ${unAvailableItemCount ?: 0}",
                    (if ((unAvailableItemCount ?: 0) > 1) "s" else ""),
                    (if ((unAvailableItemCount ?: 0) > 1) "are" else "is"),
                    if (serviceType.equals("DUG", true))
                        getString(R.string.order_info_order_type_dug_label)
                    else getString(R.string.order_info_order_type_delivery_label)
                )

                else -> mContext.getString(
                    R.string.edit_cart_and_preferences_warning_msg
                )
            }
        }

    val estimatedTotalSubtextTitle: String?
        @Bindable get() = bannerDisclaimerPreferences.checkoutEstimatedTotalSubtextTitle

    val estimatedTotalSubtextMessage: String?
        @Bindable get() = bannerDisclaimerPreferences.checkoutEstimatedTotalSubtextMessage
}

package com.dornerel.mcommerce.android.viewmodel

import android.app.Application
import android.content.Context
import android.text.SpannableString
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.checkout.BaseOrderSummary
import com.dornerel.mcommerce.android.model.checkout.Checkout
import com.dornerel.mcommerce.android.model.checkout.EstimatedItem
import com.dornerel.mcommerce.android.model.checkout.InfoData
import com.dornerel.mcommerce.android.model.checkout.Promotion
import com.dornerel.mcommerce.android.model.checkout.WysiwygOrderSummary
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dalsalio.TrustDefender.TMXEndNotifier
import com.usebutton.merchant.ButtonMerchant
import java.text.NumberFormat
import java.util.Locale

class CheckoutViewModel(private val app: Application) : BaseObservableViewModel(app), TMXEndNotifier {

    private val mContext: Context = app.applicationContext
    private val bannerDisclaimerPreferences = BannerDisclaimerPreferences(mContext)
    private val checkout = MutableLiveData<DataWrapper<Checkout>>()
    private var snapChecked: Boolean = false
    private fun createActualTotalSnapItemPriceEstimatedItem(
        orderSummary: BaseOrderSummary,
        format: NumberFormat,
        showDivider: Boolean = false
    ): EstimatedItem {

        var s = mContext.getString(R.string.snap_ebt_subtotal_title)
        // When WYSIWYG is disabled a null price falls back to the Int 0, which NumberFormat still
        // formats as $0.00.
        var value = format.format(orderSummary.actualTotalSnapItemPrice ?: 0)
        if(isWYSIWYGEnabled){
            s = mContext.getString(R.string.snap_eligible_total)
            // In WYSIWYG mode the taxed or untaxed SNAP total replaces actualTotalSnapItemPrice,
            // and a null value formats as $0.00.
            val price = (if (isTaxEnabled)  orderSummary.totalSnapItemPriceWithTax else orderSummary.totalSnapItemPrice) ?: 0.0
            value = format.format(price)
        }
        return EstimatedItem(
            s,
            value,
            false,
            false,
            false,
            showDivider = showDivider
        )
    }

    private fun createActualTotalNonSnapItemsPrice(
        orderSummary: BaseOrderSummary,
        format: NumberFormat,
        showDivider: Boolean = false
    ): EstimatedItem {
        var s = mContext.getString(R.string.non_snap_ebt_subtotal_title)
        var value = format.format(orderSummary.actualTotalNonSnapItemsPrice ?: 0)
        if(isWYSIWYGEnabled){
            s = mContext.getString(R.string.non_snap_eligible_total)
            val price = (if (isTaxEnabled) orderSummary.totalNonSnapItemsPriceWithTax else orderSummary.totalNonSnapItemsPrice) ?: 0.0
            value = format.format(price)
        }
        return EstimatedItem(
            s,
            value,
            false,
            false,
            false,
            showDivider = showDivider
        )
    }

    private fun createEstimatedSubtotalBlock(
        orderSummary: BaseOrderSummary,
        format: NumberFormat
    ): MutableList<EstimatedItem> {
        val items = mutableListOf<EstimatedItem>()
        // A ticked SNAP option takes priority over the payment type. The edit-order flags are
        // consulted only when SNAP is not ticked and the payment type is SNAP. If neither applies,
        // a single estimated subtotal row is shown.
        if (snapChecked) {
            if (snapEligible) {
                items.add(createActualTotalSnapItemPriceEstimatedItem(orderSummary, format))
            }

            if (isCartContainsNonSnap) {
                items.add(createActualTotalNonSnapItemsPrice(orderSummary, format))
            }
        } else if (isPaymentTypeSnap) {
            if (editOrderHasSnap) {
                items.add(createActualTotalSnapItemPriceEstimatedItem(orderSummary, format))
            }

            if (editOrderHasNonSnap) {
                items.add(createActualTotalNonSnapItemsPrice(orderSummary, format))
            }
        } else {
            items.add(createEstimatedSubTotalItem(orderSummary, format))
        }

        return items
    }

    private fun createCOAEstimatedItem(orderSummary: BaseOrderSummary, format: NumberFormat): EstimatedItem? {
        // A credit on account of zero or null yields no row. When present it is shown negated, so
        // a credit of 5.0 formats as -$5.00 in the US currency format.
        if((orderSummary.appliedCoa ?: 0.0) > 0) {
            val title = getString(R.string.checkout_credit_on_account_info_title)
            // The bold and green styling applies only in checkout mode with WYSIWYG enabled; in
            // edit-order mode the row is always plain.
            val bold = if (isCheckoutMode) isWYSIWYGEnabled else false
            val green = if (isCheckoutMode) isWYSIWYGEnabled else false
            val amount = format.format(orderSummary.appliedCoa?.unaryMinus() ?: 0.0)
            val infoData = InfoData(bannerDisclaimerPreferences.checkoutCreditOnAccountTitle, bannerDisclaimerPreferences.checkoutCreditOnAccountMessage)
            return EstimatedItem(
                title,
                amount,
                bold,
                green,
                true,
                infoData = infoData
            )
        }
        return null
    }

    private fun createEstimatedSubTotalItem(orderSummary: BaseOrderSummary, format: NumberFormat): EstimatedItem {
        val subTotal = mContext.getString(R.string.estimated_subtotal_title)
        val bold = isWYSIWYGEnabled
        val green = isWYSIWYGEnabled
        // When WYSIWYG is enabled the summary is cast to WysiwygOrderSummary without a check, so
        // any other BaseOrderSummary subtype throws ClassCastException here. Otherwise a null
        // totalBasePrice formats as $0.00.
        val subTotalAmountString = if(isWYSIWYGEnabled){
            (orderSummary as WysiwygOrderSummary).estimatedSubTotal
        }else{
             orderSummary.totalBasePrice ?: 0
        }
        val subTotalAmount = format.format(subTotalAmountString)
        return EstimatedItem(
            title = subTotal,
            amount = subTotalAmount,
            bold = bold,
            green = green
        )
    }

    private fun createSnapItemsBlock(
        orderSummary: BaseOrderSummary,
        format: NumberFormat
    ): MutableList<EstimatedItem> {
        val items = mutableListOf<EstimatedItem>()
        var hasAddedSnap = false

        // This follows the same branching as createEstimatedSubtotalBlock, but with no fallback
        // row: when neither SNAP condition holds the list comes back empty, and the caller relies
        // on that.
        if (snapChecked) {
            if (snapEligible) {
                items.add(createActualTotalSnapItemPriceEstimatedItem(orderSummary,format, true))
                hasAddedSnap = true
            }

            if (isCartContainsNonSnap) {
                // The divider goes on the non-SNAP row only when no SNAP row was added first, so
                // the block shows exactly one divider, on its first row.
                items.add(createActualTotalNonSnapItemsPrice(orderSummary,format, !hasAddedSnap))
            }
        } else if (isPaymentTypeSnap) {
            if (editOrderHasSnap) {
                items.add(createActualTotalSnapItemPriceEstimatedItem(orderSummary,format, true))
                hasAddedSnap = true
            }
            if (editOrderHasNonSnap) {
                items.add(createActualTotalNonSnapItemsPrice(orderSummary,format, !hasAddedSnap))
            }
        }
        return items
    }
    fun trackButtonReference(orderId: String?) {
        val token = ButtonMerchant.getAttributionToken(mContext)
        val settings = Settings.GetSingltone()
        // The token is logged only when iBotta is enabled and the token is non-empty. In every
        // other case the no-token message is logged, even if a token exists.
        if (Utils.iBottaEnabled(settings.appContext) && !token.isNullOrEmpty()) {
            LogAdapter.verbose("Token","$token with OrderId:$orderId", true)
        } else {
            LogAdapter.verbose("Token", "No token received from Button for OrderId:$orderId", true)
        }
    }
    @Bindable
    fun getEstimatedTotalList(): List<EstimatedItem> {
        val estimatedTotalList = mutableListOf<EstimatedItem>()
        // Checkout mode reads checkoutOrderSummary and every other mode reads editOrderSummary.
        // With no summary the list is returned empty.
        val orderSummary = if (isCheckoutMode) checkoutOrderSummary else editOrderSummary
        orderSummary?.let {
            // Amounts are always formatted as US currency, whatever the device locale is.
            val numberFormat = NumberFormat.getCurrencyInstance(Locale.US)

            if(isWYSIWYGEnabled){
                // The item-count row appears only for a positive quantity, so a null or zero
                // quantity adds no row.
                if ((orderSummary.totalItemQuantity ?: 0) > 0) {
                    val itemCount = "${mContext.getString(R.string.items_txt,orderSummary.totalItemQuantity.toString())}"
                    val subTotal = numberFormat.format(orderSummary.totalBasePrice ?: 0.0)
                    estimatedTotalList.add(EstimatedItem(
                        title = itemCount,
                        amount = subTotal,
                        bold = true,
                        green = true
                    ))
                }

                // The order of the rows here sets the on-screen order: item count, card savings,
                // promotions, subtotal, fees, credit on account, SNAP split, then the total.
                createTotalCardSavings(numberFormat )?.let { totalCardSavings->
                    estimatedTotalList.add(totalCardSavings)
                }

                estimatedTotalList.addAll(createListItemsForWYSIWYGPromos())
                estimatedTotalList.add(createEstimatedSubTotalItem(orderSummary, numberFormat))
                estimatedTotalList.addAll(createFeeBlock(orderSummary,numberFormat))

                createCOAEstimatedItem(orderSummary, numberFormat)?.let { coa->
                    estimatedTotalList.add(coa)
                }
                val snapItemsBlock: List<EstimatedItem> = createSnapItemsBlock(orderSummary, numberFormat)
                estimatedTotalList.addAll(snapItemsBlock)

                val text = mContext.getString(R.string.estimated_total_title)
                // The estimated total row takes over the divider only when the SNAP block is
                // empty; otherwise the SNAP block's first row already carries it.
                val noSnapItems = snapItemsBlock.isEmpty()
                // The total includes tax only when tax is enabled, and a missing total formats as
                // $0.00.
                val price = (if(isTaxEnabled) orderSummary.totalEstimatedPriceWithTax else  orderSummary.totalEstimatedPrice) ?: 0.0
                val value = numberFormat.format(price)
                val infoData = InfoData(this.estimatedTotalInfoTitle, estimatedTotalInfoMessage)
                estimatedTotalList.add(EstimatedItem(text, value, true, true, infoData = infoData, showDivider = noSnapItems))
            }else{

                estimatedTotalList.addAll(createEstimatedSubtotalBlock(orderSummary, numberFormat))

                // Club Card Savings
                if ((orderSummary.estimatedClubCardSavings ?: 0.0) > 0.0 ) {
                    val savingsTitle = mContext.getString(R.string.estimated_club_card_savings_title, mContext.getString(R.string.club_card))
                    val savingsValue = numberFormat.format( (orderSummary.estimatedClubCardSavings ?: 0.0).unaryMinus())
                    val infoData = InfoData(bannerDisclaimerPreferences.checkoutClubCardSavingsTitle, bannerDisclaimerPreferences.checkoutClubCardSavingsMessage)
                    estimatedTotalList.add(EstimatedItem(savingsTitle, savingsValue, false, false, true, infoData = infoData))
                }

                createCOAEstimatedItem(orderSummary, numberFormat)?.let { coa->
                    estimatedTotalList.add(coa)
                }
                // Promotion Savings
                orderSummary.promotions?.takeIf { it.isNotEmpty() }?.asSequence()
                    ?.filterNotNull()?.filter(CheckoutViewModelEstimatedTotalListClosure1x4)?.forEach { promo: Promotion ->
                                var amount = ""
                            if ((promo.discount ?: 0.0) > 0) {
                                amount = numberFormat.format(promo.discount?.unaryMinus())
                            }
                        val infoData = InfoData()
                        estimatedTotalList.add(EstimatedItem(promo.code!!, amount, false, false, true, linkEnabled = true, infoData = infoData))
                    }

                estimatedTotalList.addAll(createFeeBlock(orderSummary,numberFormat))

                // Estimated Total
                val estimatedTotalTitle = mContext.getString(R.string.estimated_total_title)
                val estimatedTotalPrice: Double = (if(isTaxEnabled) orderSummary.totalEstimatedPriceWithTax else orderSummary.totalEstimatedPrice) ?: 0.0
                val estimatedTotalValue = numberFormat.format(estimatedTotalPrice)
                val infoData = InfoData(this.estimatedTotalInfoTitle, this.estimatedTotalInfoMessage)
                estimatedTotalList.add(
                        EstimatedItem(
                    title = estimatedTotalTitle,
                    amount = estimatedTotalValue,
                    bold = true, green = true,
                    infoData = infoData,
                    showDivider = true))
            }
        }
        return estimatedTotalList
    }

    @Bindable
    fun getSubscriptionAmount(): Double {
        if (isCheckoutMode) {
            // In checkout mode the amount is read from the checkout LiveData rather than from
            // checkoutOrderSummary. It is 0.0 until the data has arrived.
            return checkout.value?.data?.orderSummary?.totalOfferSavings ?: 0.0
        }
        return editOrderSummary?.totalOfferSavings ?: 0.0
    }

    @Bindable
    fun getSubscriptionDiscount (): Boolean {
        // The discount is flagged only for a strictly positive amount, so zero or missing savings
        // count as no discount.
        return getSubscriptionAmount() > 0
    }

    @Bindable
    fun getDeliveryFeeWaived(): Boolean {
        // This is false when the checkout data, order summary or delivery fee is absent. It
        // ignores edit-order mode.
        return checkout.value?.data?.orderSummary?.deliveryFee?.feeWaived ?: false
    }

    var termsOfUseText: SpannableString = SpannableString("")

    private var isCheckoutMode: Boolean = false

}

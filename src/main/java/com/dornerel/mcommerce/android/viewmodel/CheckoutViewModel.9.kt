package com.dornerel.mcommerce.android.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dornerel.ecom_extension.utils.SignifydUtils
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.checkout.Checkout
import com.dornerel.mcommerce.android.model.checkout.EstimatedItem
import com.dornerel.mcommerce.android.model.checkout.InfoData
import com.dornerel.mcommerce.android.model.checkout.WysiwygOrderSummary
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.repository.AccountRepository
import com.dornerel.mcommerce.android.repository.CheckoutRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.util.FeaturesFlagRetriever
import com.dornerel.mcommerce.android.util.SingleLiveEvent
import com.dornerel.mcommerce.android.util.asterisk
import com.dalsalio.TrustDefender.TMXEndNotifier
import com.dalsalio.TrustDefender.TMXProfilingHandle
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Locale

class CheckoutViewModel(
    context: Context,
    accountRepository: AccountRepository,
    checkoutRepository: CheckoutRepository,
    orderRepository: OrderRepository,
    private val bannerDisclaimerPreferences: BannerDisclaimerPreferences,
    featuresFlagRetriever: FeaturesFlagRetriever
) : BaseObservableViewModel(), TMXEndNotifier {

    private var isCheckoutMode = false
    private var isProfilingIsInProgress = false
    private var signifydSdkSessionId: String? = null

    private val isSignifydSdkEnabledDelegate = lazy { K.MOBILE_COMMERCE_SIGNIFYD_SDK_ENABLED }
    private val checkout = MutableLiveData<DataWrapper<Checkout>>()
    private val editOrder = MutableLiveData<DataWrapper<EditOrder>>()

    private fun createListItemsForTaxation(): List<EstimatedItem> {
        // Currency is always formatted for the US locale, independent of the device locale used
        // for key matching.
        val formatter = NumberFormat.getCurrencyInstance(Locale.US)
        val estimatedItems = mutableListOf<EstimatedItem>()
        // The source summary follows isCheckoutMode; a null summary or null tax details yields an
        // empty list.
        val baseOrderSummary = if (isCheckoutMode) getCheckoutOrderSummary() else getEditOrderSummary()
        baseOrderSummary?.tax?.details?.forEach {
            // A delivery-fee key gets an asterisk only when a previous (undiscounted) amount
            // exists, so the mark appears beside a struck price; other keys pass through, and a
            // null key becomes an empty title.
            val titleString = it.key?.takeIf { key -> key.lowercase(Locale.getDefault()).contains("delivery fee") && it.previous != null }?.let { key -> asterisk(key) } ?: it.key ?: ""
            // A null value is formatted as zero, so the row still shows "$0.00" rather than being
            // skipped.
            val discountPriceString = formatter.format(it.value ?: 0)
            val unDiscountedPriceString = it.previous?.let { previousAmount -> formatter.format(previousAmount) }
            // Matching is case-insensitive substring, so any tax key containing "delivery fee"
            // gets the disclaimer info, whether or not it has a previous amount.
            val deliveryFeeInfo = if (it.key?.lowercase(Locale.getDefault())?.contains("delivery fee") == true) {
                InfoData(bannerDisclaimerPreferences.checkoutDeliveryFeeTitle, bannerDisclaimerPreferences.checkoutDeliveryFeeMessage)
            } else {
                null
            }
            estimatedItems.add(
                EstimatedItem(
                    title = titleString,
                    priceText = discountPriceString,
                    showSequentialNumber = false,
                    priceBelowTitle = false,
                    isTaxItem = true,
                    showCircularNumber = false,
                    infoData = deliveryFeeInfo,
                    unDiscountedPrice = unDiscountedPriceString
                )
            )
        }
        return estimatedItems
    }

    fun createTotalCardSavings(format: NumberFormat) = (if (isCheckoutMode) checkout.value?.data?.wysiwygOrderSummary?.totalCardSavings else editOrder.value?.data?.wysiwygOrderSummary?.totalCardSavings)
        ?.takeIf { it > 0.0 }?.let {
            EstimatedItem(
                title = getString(R.string.estimated_savings_title),
                priceText = format.format(-it),
                showSequentialNumber = true,
                isWysiwygItem = true,
                priceBelowTitle = true,
                containsNestedItems = true,
                nestedItems = createItemsForSavings()
            )
        }

    private fun createItemsForSavings(): List<EstimatedItem> {
        val formatter = NumberFormat.getCurrencyInstance(Locale.US)
        val estimatedItems = mutableListOf<EstimatedItem>()
        val cardSavings = if (isCheckoutMode) checkout.value?.data?.wysiwygOrderSummary?.cardSavings else editOrder.value?.data?.wysiwygOrderSummary?.cardSavings
        cardSavings?.forEach {
            val titleString = it.savingsCategoryName ?: ""
            // Only positive savings are shown, negated so the row reads as a deduction, e.g. 3.5
            // becomes "-$3.50"; zero, negative or null amounts give an empty price text while the
            // row itself is kept.
            val priceText = it.savingsAmount?.takeIf { amount -> amount > 0 }?.let { amount -> formatter.format(-amount) } ?: ""
            val infoData = if (WysiwygSavings.fromCategoryName(it.savingsCategoryName.orEmpty())
                == WysiwygSavings.CLUB_CARD_SAVINGS
            ) {
                InfoData(
                    bannerDisclaimerPreferences.checkoutClubCardSavingsWysiwygTitle,
                    bannerDisclaimerPreferences.checkoutClubCardSavingsWysiwygMessage
                )
            } else {
                null
            }
            estimatedItems.add(
                EstimatedItem(
                    title = titleString,
                    priceText = priceText,
                    showSequentialNumber = false,
                    priceBelowTitle = false,
                    isWysiwygItem = true,
                    showCircularNumber = false,
                    infoData = infoData
                )
            )
        }
        return estimatedItems
    }

    fun createListItemsForWYSIWYGPromos(): List<EstimatedItem> {
        val formatter = NumberFormat.getCurrencyInstance(Locale.US)
        val estimatedItems = mutableListOf<EstimatedItem>()
        val wysiwygOrderSummary = if (isCheckoutMode) {
            checkout.value?.data?.wysiwygOrderSummary
        } else {
            editOrder.value?.data?.wysiwygOrderSummary
        }
        wysiwygOrderSummary?.promotions?.asSequence()
            ?.filterNotNull()
            ?.filter(CheckoutViewModelCreateListItemsForWYSIWYGPromosClosure1x1)
            ?.forEach {
                // Non-null assertion relies on the filter closure above dropping promotions whose
                // code is null; if that filter changes, a null code throws here.
                val titleString = it.code!!
                // Same rule as savings rows: a discount of 2 shows as "-$2.00", and a non-positive
                // or null discount leaves the price blank.
                val priceText = it.discount?.takeIf { discount -> discount > 0 }?.let { discount -> formatter.format(-discount) } ?: ""
                estimatedItems.add(
                    EstimatedItem(
                        title = titleString,
                        priceText = priceText,
                        showSequentialNumber = true,
                        isWysiwygItem = true,
                        priceBelowTitle = true,
                        showCircularNumber = true
                    )
                )
            }
        return estimatedItems
    }

    /**
     * Picks the tax-inclusive total only when tax is enabled.
     */
    fun getTotalEstimatedPrice(isTaxEnabled: Boolean, orderSummary: WysiwygOrderSummary) = if (isTaxEnabled) {
        orderSummary.totalEstimatedPriceWithTax
    } else {
        orderSummary.totalEstimatedPrice
    }

    fun getEstimatedTotalInfoTitle() = if (isWYSIWYGEnabled()) {
        bannerDisclaimerPreferences.wysiwygCheckoutTotalInfoTitle
    } else {
        bannerDisclaimerPreferences.checkoutEstimatedTotalTitle
    }

    fun getEstimatedTotalInfoMessage() = if (isWYSIWYGEnabled()) {
        bannerDisclaimerPreferences.wysiwygCheckoutTotalInfoMessage
    } else {
        bannerDisclaimerPreferences.checkoutEstimatedTotalMessage
    }

    /**
     * PROFILING
     **/

    override fun complete(result: TMXProfilingHandle.Result?) {
        // Profiling results are ignored unless the SDK flag is on; the flag is read once lazily
        // and then fixed for this instance.
        if (isSignifydSdkEnabled) {
            isProfilingIsInProgress = false
            // A null result leaves the session id null.
            signifydSdkSessionId = result?.sessionID
            SignifydUtils.isProfilingCompletedWithoutError(result)
        }
    }

    /**
     * Created on first access, so each view model gets one event instance that observers share.
     */
    private val openPaymentDelegate = lazy {
        SingleLiveEvent<Any>()
    }
    val openPayment by openPaymentDelegate

    private val openSnapEbtPopUpDelegate = lazy {
        SingleLiveEvent<Any>()
    }
    val openSnapEbtPopUp by openSnapEbtPopUpDelegate

    val isSignifydSdkEnabled: Boolean by isSignifydSdkEnabledDelegate

    enum class WysiwygSavings(private val categoryName: String) {
        CLUB_CARD_SAVINGS("club card savings");

        fun getCategoryName() = categoryName

        companion object {
            // Lookup of the enum entries by their lowercase category name
            private val map = values().associateBy { it.getCategoryName() }

            /**
             * Input is trimmed and lowercased before lookup, so " Club Card Savings " matches;
             * keys are stored lowercase, so entries must keep lowercase category names. Unknown
             * names return null.
             */
            fun fromCategoryName(categoryName: String) = map[categoryName.trim().lowercase(Locale.getDefault())]
        }
    }

    class Factory(
        private val c: Context,
        private val arepo: AccountRepository,
        private val repo: CheckoutRepository,
        private val orepo: OrderRepository,
        private val pref: BannerDisclaimerPreferences,
        private val ffr: FeaturesFlagRetriever
    ) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Ignores modelClass and always builds a CheckoutViewModel, so the cast holds only
            // when this factory is asked for that class.
            return CheckoutViewModel(c, arepo, repo, orepo, pref, ffr) as T
        }
    }

    companion object {
        /**
         * SimpleDateFormat is not thread-safe; these shared instances must be used from one thread
         * at a time.
         */
        private val inputDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
        private val outputDateFormat = SimpleDateFormat("EEEE, MMMM d", Locale.US)
        private val outputTimeFormat = SimpleDateFormat("h a", Locale.US)

        fun getInputDateFormat() = this.inputDateFormat
        fun getOutputDateFormat() = this.outputDateFormat
        fun getOutputTimeFormat() = this.outputTimeFormat
    }
}

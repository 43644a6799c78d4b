/*
 * Turns a PlaceOrderResponse into the bindable strings, flags and price-summary rows that an order
 * confirmation screen shows. Callers store a response with setOrderDetails, setEditOrderDetails or
 * setOrderEditCutoff. Most bindable getters compute their value from mPlaceOrderResponse on every
 * read instead of caching it, so notifyChange must follow a new response before bound views
 * refresh. getEstimatedTotalList builds the summary in one of two layouts: a WYSIWYG layout from
 * wysiwygOrderSummary, or an older layout from orderSummary. Each layout branches again on
 * taxation. Timestamps are parsed with one shared pattern and reformatted with the US-locale
 * formatters in the companion object.
 */
package com.dornerel.mcommerce.android.viewmodel

import android.content.Context
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.AppliedOffer
import com.dornerel.mcommerce.android.model.checkout.EstimatedItem
import com.dornerel.mcommerce.android.model.checkout.InfoData
import com.dornerel.mcommerce.android.model.order.BaseOrderSummary
import com.dornerel.mcommerce.android.model.order.CardSavings
import com.dornerel.mcommerce.android.model.order.OrderItems
import com.dornerel.mcommerce.android.model.order.PlaceOrderResponse
import com.dornerel.mcommerce.android.model.order.WysiwygOrderSummary
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.repository.CheckoutRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.Features
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.StringUtils
import com.dornerel.mcommerce.android.util.WUGUtil
import com.dornerel.mcommerce.android.util.asterisk
import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * mContext supplies most string resources. mOrderRepository supplies the WUG flag and the
 * edit-order preferences. bannerDisclaimerPreferences supplies the title and message of every info
 * popup and the pickup note template.
 */
class OrderConfirmationViewModel(private val mContext: Context, private val mRepository: CheckoutRepository, private val mOrderRepository: OrderRepository, private val bannerDisclaimerPreferences: BannerDisclaimerPreferences) : BaseObservableViewModel() {

    /**
     * Lets a ViewModelProvider build this view model with constructor arguments, which the
     * no-argument default factory cannot do. It returns an OrderConfirmationViewModel whatever
     * class is requested, so it should only be asked for that type.
     */
    class Factory(private val c: Context, private val repo: CheckoutRepository, private val orepo: OrderRepository, private val pref: BannerDisclaimerPreferences) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The cast cannot be checked because T is erased at runtime. Asking for a different
            // class only fails later, where the caller uses the result as that class.
            @Suppress("UNCHECKED_CAST")
            return OrderConfirmationViewModel(c, repo, orepo, pref) as T
        }
    }

    /**
     * These four totals are written only by estimatedCardSavingsByNameForAnalytics, which adds to
     * them and never resets them. Each further call adds the same card savings again.
     */
    var clubCardSavings: Double = 0.0
    var j4uSavings: Double = 0.0
    var rewardsSavings: Double = 0.0
    var employeeSavings: Double = 0.0

    var order = MutableLiveData<DataWrapper<PlaceOrderResponse>>()

    /**
     * Read once at construction. A later change to the repository flag only shows in a new
     * instance. It controls serviceInfo, pickupNoteVisibility and orderTime.
     */
    var isWUGEnabled = mOrderRepository.wugEnabled()
    /**
     * Copied from the feature flag when the instance is created, and used by
     * getEditOrderVisibility.
     */
    var sameDayEditOrderFeatures = Features.SAME_DAY_EDIT_ORDER

    /**
     * Source for almost every getter below. While it is null, those getters fall back to empty
     * strings, false or zero rather than throwing.
     */
    @get:Bindable
    var mPlaceOrderResponse: PlaceOrderResponse? = null

    /**
     * Stores the response and caches its version number. It sends no change notification itself,
     * so the caller must call notifyChange afterwards for bound views to update.
     */
    fun setOrderDetails(placeOrderResponse: PlaceOrderResponse) {
        mPlaceOrderResponse = placeOrderResponse
        versionNumber = placeOrderResponse.order?.versionNumber
    }

    /**
     * Behaves exactly like setOrderDetails. Both store the response and cache versionNumber.
     */
    fun setEditOrderDetails(confirmUpdates: PlaceOrderResponse) {
        mPlaceOrderResponse = confirmUpdates
        versionNumber = confirmUpdates.order?.versionNumber
    }

    /**
     * The getters of the three properties assigned below compute their values from
     * mPlaceOrderResponse. What a view reads back therefore follows the response stored on the
     * line above, whatever these assignments write.
     */
    fun setOrderEditCutoff(placeOrderResponse: PlaceOrderResponse) {
        mPlaceOrderResponse = placeOrderResponse
        orderEditCutoffDisplayTime = placeOrderResponse.order?.displayOrderEditCutoffTS ?: ""
        orderEditCutoffDisplay = placeOrderResponse.order?.displayOrderEditCutoffTS ?: ""
        isEditOrderEnabled = placeOrderResponse.order?.isEditable ?: false
    }

    /**
     * true by default. false switches the thank-you text and makes the non-WYSIWYG
     * credit-on-account row show the applied amount instead of creditOnAccount.
     */
    @get:Bindable
    var isCheckoutMode = true
        set(isCheckoutMode) {
            // Notifies only on a real change, so setting the current value again causes no rebind.
            // The setter does not notify thankYouMessage, which only refreshes through
            // notifyChange.
            if (field != isCheckoutMode) {
                field = isCheckoutMode
                notifyPropertyChanged(BR.isCheckoutMode)
            }
        }

    /**
     * True only for a strictly positive non-SNAP total. A null summary or a null price counts as
     * 0.0 and gives false.
     */
    fun isNonSnapEligible(baseOrderSummary: BaseOrderSummary?): Boolean {
        val actualTotalNonSnapItemsPrice = baseOrderSummary?.actualTotalNonSnapItemsPrice ?: 0.0
        return actualTotalNonSnapItemsPrice > 0
    }

    /**
     * Same rule as isNonSnapEligible, applied to the SNAP item total.
     */
    fun isSnapEligible(baseOrderSummary: BaseOrderSummary?): Boolean {
        val actualTotalSnapItemPrice = baseOrderSummary?.actualTotalSnapItemPrice ?: 0.0
        return actualTotalSnapItemPrice > 0
    }

    /**
     * Needs both the global WYSIWYG1B flag and the order's own flag. A missing response or order
     * counts as disabled.
     */
    fun isWysiswygEnabled(): Boolean {
        if (Features.WYSIWYG1B) {
            return mPlaceOrderResponse?.order?.isWYSIWYGEnabled == true
        }
        return false
    }

    /**
     * Depends on isCheckoutMode: the checkout text while it is true, the order text after it is
     * set false.
     */
    @Bindable
    fun getThankYouMessage(): String {
        return if (isCheckoutMode) getString(R.string.checkout_thank_you_text) else getString(R.string.order_thank_you_text)
    }

    /**
     * The custom getter ignores the backing field and always returns the order's current item
     * list, or null.
     */
    @get:Bindable
    var productDetailsList: List<OrderItems>? = null
        get() = mPlaceOrderResponse?.order?.orders

    /**
     * Empty when no response or order id is present. Like the other getters here, it ignores what
     * was assigned.
     */
    @get:Bindable
    var orderNumber: String = ""
        get() = mPlaceOrderResponse?.order?.orderId ?: ""

    /**
     * A plain stored value. Only the two order-detail setters fill it, from the order's
     * versionNumber.
     */
    @get:Bindable
    var versionNumber: Int? = null

    @get:Bindable
    var isEditOrderEnabled: Boolean = false
        get() = mPlaceOrderResponse?.order?.isEditable ?: false

    @get:Bindable
    var orderEditCutoffDisplay: String = ""
        get() = mPlaceOrderResponse?.order?.displayOrderEditCutoffTS ?: ""

    /**
     * Parses the cutoff timestamp and keeps only the clock time. An input whose time part is
     * 14:05:00 reads as "2:05 PM". A timestamp that does not fit inputDateFormat makes parse throw
     * ParseException to the reader.
     */
    @get:Bindable
    var orderEditCutoffDisplayTime: String = ""
        get() {
            val time = mPlaceOrderResponse?.order?.displayOrderEditCutoffTS
            if (time != null) {
                val cal = Calendar.getInstance()
                cal.time = inputDateFormat.parse(time)
                return outputDetailedTimeFormat.format(cal.time) ?: ""
            }
            return ""
        }

    /**
     * Shown only when the order reports an editable flag at all (true or false both count), the
     * same-day edit feature is on, and the service type is not "WUG" in any letter case.
     */
    fun getEditOrderVisibility():Boolean{
        return mPlaceOrderResponse?.order?.isEditable != null
                && sameDayEditOrderFeatures
                && !(mPlaceOrderResponse?.order?.serviceType?.equals("WUG", true) == true)
    }

    /**
     * isEditOrderEnabled is read from the response. While editing is allowed, the formatted cutoff
     * time is inserted into the resource text; otherwise a fixed "cutoff passed" text is used.
     */
    fun getEditOrderConfirmationString() = if (isEditOrderEnabled) {
        getString(
            R.string.update_your_order_content_cutoff, orderEditCutoffDisplayTime
        )
    } else {
        getString(R.string.update_your_order_content_cutoff_passed)
    }

    /**
     * Used only by the non-WYSIWYG layout. For an EBT payment it adds a SNAP subtotal row and a
     * non-SNAP subtotal row, each only when its total is positive, so the block can be empty. For
     * any other payment it adds one estimated-subtotal row.
     */
    private fun createEstimatedSubTotalBlock(baseOrderSummary: BaseOrderSummary?, format: NumberFormat): MutableList<EstimatedItem> {
        val estimatedItemList = mutableListOf<EstimatedItem>()
        if (isPaymentTypeSnap) {
            if (isSnapEligible(baseOrderSummary)) {
                estimatedItemList.add(createActualTotalSnapItemPriceEstimatedItem(baseOrderSummary, format))
            }
            if (isNonSnapEligible(baseOrderSummary)) {
                estimatedItemList.add(createActualTotalNonSnapItemPriceEstimatedItem(baseOrderSummary, format))
            }
        } else {
            createEstimatedSubTotalItem(baseOrderSummary, format).also { estimatedItemList.add(it) }
        }
        return estimatedItemList
    }

    /**
     * Plain row: both WYSIWYG flags and strike-through are false, there is no old price and it is
     * not a promotion. A null summary formats as zero.
     */
    private fun createActualTotalSnapItemPriceEstimatedItem(baseOrderSummary: BaseOrderSummary?, format: NumberFormat): EstimatedItem {
        var title = mContext.getString(R.string.snap_ebt_subtotal_title)
        var price = format.format(baseOrderSummary?.actualTotalSnapItemPrice ?: 0.0)
        return EstimatedItem(title, price, false, false, false, null, false, false)
    }

    /**
     * Same row shape as the SNAP subtotal, filled from the non-SNAP item total.
     */
    private fun createActualTotalNonSnapItemPriceEstimatedItem(baseOrderSummary: BaseOrderSummary?, format: NumberFormat): EstimatedItem {
        var title = mContext.getString(R.string.non_snap_ebt_subtotal_title)
        var price = format.format(baseOrderSummary?.actualTotalNonSnapItemsPrice ?: 0.0)
        return EstimatedItem(title, price, false, false, false, null, false, false)
    }


    /**
     * Builds the analytics value for one item by summing its applied offers per savings category.
     * An offer goes to the first set in the when that contains its category id. Offers in no set
     * are ignored, and a null discount adds 0.0. Example: clubCardSaving 1.0 with club offers of
     * 0.5 and 0.25 and nothing else gives "event343=1.75|event344=0.0|event345=0.0|event346=0.0".
     */
    fun estimatedCardSavingsByIdForAnalytics(orderItems: OrderItems): String {
        // These locals shadow the class fields of the same names. This method never touches the
        // running totals.
        var clubCrdSavings = 0.0
        var j4uSavings = 0.0
        var rewardsSavings = 0.0
        var employeeSavings = 0.0

        val offers: List<AppliedOffer>? = orderItems.itemPrice?.savings

        if (orderItems.itemPrice != null && offers != null) {
            for (offer in offers) {
                when (offer.categoryId) {
                    in CardSavings.CLUB_CARD_SAVINGS_ID -> {
                        clubCrdSavings += offer.discountAmount ?: 0.0
                    }
                    in CardSavings.J4U_SAVINGS_ID -> {
                        j4uSavings += offer.discountAmount ?: 0.0
                    }
                    in CardSavings.EMPLOYEE_SAVINGS_ID -> {
                        employeeSavings += offer.discountAmount ?: 0.0
                    }
                    in CardSavings.REWARDS_SAVINGS_ID -> {
                        rewardsSavings += offer.discountAmount ?: 0.0
                    }
                }
            }
        }

        // The club card value is the item's own clubCardSaving plus the summed club offers. The
        // other three values come only from offers.
        return "event343=" + (orderItems.itemPrice?.clubCardSaving?.plus(clubCrdSavings)) +
                "|event344=" + j4uSavings +
                "|event345=" + rewardsSavings +
                "|event346=" + employeeSavings
    }

    /**
     * Adds each card-savings amount from the WYSIWYG summary into the matching class field by
     * exact, case-sensitive category name. "J4U Savings" and "Just for U Savings" both feed
     * j4uSavings. Other names and a null name are skipped, and a null amount adds 0.0.
     */
    fun estimatedCardSavingsByNameForAnalytics() {

        val cardSavings: List<CardSavings>? = mPlaceOrderResponse?.wysiwygOrderSummary?.cardSavings

        if (cardSavings != null) {
            for (savings in cardSavings) {
                savings.savingsCategoryName?.let {
                    when (it) {
                        "Club Card Savings" -> {
                            clubCardSavings += savings.savingsAmount ?: 0.0
                        }
                        "J4U Savings" -> {
                            j4uSavings += savings.savingsAmount ?: 0.0
                        }
                        "Rewards Savings" -> {
                            rewardsSavings += savings.savingsAmount ?: 0.0
                        }
                        "Employee Savings" -> {
                            employeeSavings += savings.savingsAmount ?: 0.0
                        }
                        "Just for U Savings" -> {
                            j4uSavings += savings.savingsAmount ?: 0.0
                        }
                    }
                }
            }
        }
    }

    /**
     * Null promotions are dropped first. Each remaining one passes through the three closure
     * objects in order, and the results are joined with ", ". Without a WYSIWYG summary or
     * promotion list the result is the empty string.
     */
    @Bindable
    fun getPromoCodes(): String{
        mPlaceOrderResponse?.wysiwygOrderSummary?.promotions?.let{
            return it.asSequence()
                    .filterNotNull()
                    .filter(OrderConfirmationViewModelPromoCodesClosure)
                    .map(OrderConfirmationViewModelPromoCodesClosure2)
                    .filter(OrderConfirmationViewModelPromoCodesClosure3)
                    .joinToString(", ")
        }
        return ""
    }


    /**
     * Precondition: while WYSIWYG is enabled, the argument must be a non-null WysiwygOrderSummary,
     * since the cast throws for null or for any other summary type. Otherwise the row shows
     * totalBasePrice and both WYSIWYG flags are false.
     */
    private fun createEstimatedSubTotalItem(baseOrderSummary: BaseOrderSummary?, format: NumberFormat): EstimatedItem {
        return if (isWysiswygEnabled()) {
            var title = mContext.getString(R.string.estimated_subtotal_title)
            // Always true in this branch, because the branch is only entered when
            // isWysiswygEnabled() returned true.
            var isWySiWyg = isWysiswygEnabled()
            var wySiWygEl = isWysiswygEnabled()
            var price = format.format((baseOrderSummary as WysiwygOrderSummary).estimatedSubTotal
                    ?: 0.0)
            EstimatedItem(title, price, isWySiWyg, wySiWygEl, false, null, false, false)
        } else {
            var title = mContext.getString(R.string.estimated_subtotal_title)
            var isWySiWyg = isWysiswygEnabled()
            var wySiWygEl = isWysiswygEnabled()
            var price = format.format(baseOrderSummary?.totalBasePrice ?: 0.0)
            EstimatedItem(title, price, isWySiWyg, wySiWygEl, false, null, false, false)
        }
    }


    /**
     * The SNAP half of createEstimatedSubTotalBlock, with no fallback row. Non-EBT payments get an
     * empty list, and the WYSIWYG layout adds its own subtotal row later.
     */
    private fun createSnapItemBlock(baseOrderSummary: BaseOrderSummary?, format: NumberFormat): MutableList<EstimatedItem> {
        val estimatedItemList = mutableListOf<EstimatedItem>()

            if (isPaymentTypeSnap) {
                if (isSnapEligible(baseOrderSummary)) {
                    estimatedItemList.add(createActualTotalSnapItemPriceEstimatedItem(baseOrderSummary, format))
                }
                if (isNonSnapEligible(baseOrderSummary)) {
                    estimatedItemList.add(createActualTotalNonSnapItemPriceEstimatedItem(baseOrderSummary, format))
                }
            }

        return estimatedItemList
}

    /**
     * Builds the price summary rows in display order. The WYSIWYG layout gives SNAP subtotals,
     * items, savings, promotions, subtotal, fees or taxes, credit on account, then total. The
     * older layout gives subtotal rows and club card savings, then either promotions, taxes and
     * credit, or credit, promotions, delivery fee and service fee. Both end with the estimated
     * total.
     */
    @Bindable
    fun getEstimatedTotalList(): List<EstimatedItem> {
        val estimatedItemList = mutableListOf<EstimatedItem>()
        // One US currency formatter is shared by every row built in this call, so all amounts use
        // US dollar formatting whatever the device locale. Savings and credits are negated before
        // formatting so they show as deductions.
        val format = NumberFormat.getCurrencyInstance(Locale.US)

        if (isWysiswygEnabled()) {

            estimatedItemList.addAll(createSnapItemBlock(mPlaceOrderResponse?.wysiwygOrderSummary, format))

            // Items
            if ((mPlaceOrderResponse?.wysiwygOrderSummary?.totalItemQuantity ?: 0) > 0) {
                // The quantity is turned into a string and inserted into the items resource, so a
                // quantity of 3 fills the resource placeholder with "3".
                val title = String.format("%s", mContext.getString(R.string.items_txt, String.format("%s", mPlaceOrderResponse?.wysiwygOrderSummary?.totalItemQuantity)))
                val price = format.format(mPlaceOrderResponse?.wysiwygOrderSummary?.totalBasePrice ?: 0.0)
                var item = EstimatedItem(title, price, true, true, false, null, false, false)
                estimatedItemList.add(item)
            }

            // Added only for a positive card-savings total. The row is expandable, carries an
            // analytics track action, and holds one sub-row per card-savings entry from
            // createItemsForSavings.
            if ((mPlaceOrderResponse?.wysiwygOrderSummary?.totalCardSavings ?: 0.0) > 0) {
                val title = getString(R.string.estimated_savings_title)
                val price = format.format(-(mPlaceOrderResponse?.wysiwygOrderSummary?.totalCardSavings
                        ?: 0.0))
                val id = AnalyticsAction.ORDERS_SAVINGS_SUMMARY
                val subItemList = createItemsForSavings()
                val estimatedItem = EstimatedItem(title, price, true, true, true, null, false, false, isTotal = false, infoData = null, isExpandable = true, trackAction = id, estimatedItems = subItemList)
                estimatedItemList.add(estimatedItem)
            }

            //Promotions
            mPlaceOrderResponse?.wysiwygOrderSummary?.promotions?.let {
                it.asSequence()
                        .filterNotNull()
                        .forEach {
                            // A promotion without a code throws NullPointerException, which stops
                            // the whole list from being built. The price stays empty unless the
                            // discount is positive.
                            val title = it.code ?: throw NullPointerException()
                            val price = if(it.discount!=null && it.discount!! > 0) format.format(-it.discount!!) else ""
                            val estimatedItem = EstimatedItem(title, price, true, true, true, null, false, true)
                            estimatedItemList.add(estimatedItem)
                        }
            }


            //Estimated subtotal
            val estimateSubtotalItem = createEstimatedSubTotalItem(mPlaceOrderResponse?.wysiwygOrderSummary, format)
            // The summary passed in the line above goes through the WysiwygOrderSummary cast in
            // createEstimatedSubTotalItem, so it must be present in this layout.
            estimatedItemList.add(estimateSubtotalItem)

            //Fees
            estimatedItemList.addAll(createFeeBlock(mPlaceOrderResponse?.wysiwygOrderSummary, format))

            // COA
            val coaEstimatedItem = createCOAEstimatedItem(mPlaceOrderResponse?.wysiwygOrderSummary, format)
            coaEstimatedItem?.let {
                estimatedItemList.add(it)
            }
            //Estimated total
            estimatedItemList.add(createEstimateTotalItemBlock(format))
        } else {
            // Non-wysiwyg
            estimatedItemList.addAll(createEstimatedSubTotalBlock(mPlaceOrderResponse?.orderSummary, format))

            // ClubCard Savings
            if ((mPlaceOrderResponse?.orderSummary?.estimatedClubCardSavings ?: 0.0) > 0) {
                // The club card name is itself a string resource, inserted into the savings title.
                val title = mContext.getString(R.string.estimated_club_card_savings_title,mContext.getString(R.string.club_card))
                val price = format.format(-(mPlaceOrderResponse?.orderSummary?.estimatedClubCardSavings ?: 0.0))
                var infoData = InfoData(bannerDisclaimerPreferences.checkoutClubCardSavingsTitle, bannerDisclaimerPreferences.checkoutClubCardSavingsMessage)
                estimatedItemList.add(EstimatedItem(title, price, false, false, true, null, false, false, isTotal = false, infoData = infoData, isExpandable = false, trackAction = null, estimatedItems = null))
            }

            // With taxation on, promotions and a tax row with its detail sub-rows replace the
            // separate delivery and service fee rows of the other branch.
            if (isTaxEnabled()) {
                mPlaceOrderResponse?.order?.promotions?.let {
                    it.asSequence()
                            .forEach {
                                // Unlike the WYSIWYG layout, null entries are not filtered out
                                // first. A null promotion reaches the elvis and throws, just as a
                                // null code does.
                                val title = it?.code ?: throw NullPointerException()
                                val price = if(it!!.discount!=null && it.discount!! > 0) format.format(-it.discount!!) else ""
                                val estimatedItem = EstimatedItem(title, price, true, false, true, null, false, true)
                                estimatedItemList.add(estimatedItem)
                            }
                }

                // Only a positive tax total adds a row. Its sub-rows come from the tax details,
                // and the info popup uses the order-confirmation taxes texts.
                if ((mPlaceOrderResponse?.orderSummary?.tax?.total ?: 0.0) > 0) {
                    val title = getString(R.string.est_taxes_n_fees)
                    val price = format.format(mPlaceOrderResponse?.orderSummary?.tax?.total ?: 0)
                    var infoData = InfoData(bannerDisclaimerPreferences.orderConfirmationEstimatedTaxesAndFeesTitle, bannerDisclaimerPreferences.orderConfirmationEstimatedTaxesAndFeesMessage)
                    val formattedSubItemList = mutableListOf<EstimatedItem>()
                    formattedSubItemList.addAll(createListItemsForTaxation(mPlaceOrderResponse?.orderSummary))
                    var estimatedItem = EstimatedItem(title, price, true, true, false, null, false, false, isTotal = false, infoData = infoData, isExpandable = true, trackAction = null, estimatedItems = formattedSubItemList)
                    estimatedItemList.add(estimatedItem)
                }

                // The row appears when getCoaAmount is positive, but the amount it shows depends
                // on the mode. Example with creditOnAccount 20.0 and appliedCoa 8.0: checkout mode
                // shows 20.0 negated, and otherwise 8.0 negated.
                if (getCoaAmount(mPlaceOrderResponse?.orderSummary) > 0) {
                    val title = getString(R.string.checkout_credit_on_account_info_title)
                    val price = if (isCheckoutMode) format.format(-(mPlaceOrderResponse?.orderSummary?.creditOnAccount
                            ?: 0.0)) else format.format(-getCoaAmount(mPlaceOrderResponse?.orderSummary))
                    var infoData = InfoData(bannerDisclaimerPreferences.checkoutCreditOnAccountTitle, bannerDisclaimerPreferences.checkoutCreditOnAccountMessage)
                    val estimatedItem = EstimatedItem(title, price, false, false, true, null, false, false, isTotal = false, infoData = infoData, isExpandable = false, trackAction = null, estimatedItems = null)
                    estimatedItemList.add(estimatedItem)
                }
            } else {
                // Same credit row as in the taxation branch. Here it is placed before the
                // promotions instead of after the taxes.
                if (getCoaAmount(mPlaceOrderResponse?.orderSummary) > 0) {
                    val title = getString(R.string.checkout_credit_on_account_info_title)
                    val price = if (isCheckoutMode) format.format(-(mPlaceOrderResponse?.orderSummary?.creditOnAccount
                            ?: 0.0)) else format.format(-getCoaAmount(mPlaceOrderResponse?.orderSummary))
                    var infoData = InfoData(bannerDisclaimerPreferences.checkoutCreditOnAccountTitle, bannerDisclaimerPreferences.checkoutCreditOnAccountMessage)
                    val estimatedItem = EstimatedItem(title, price, false, false, true, null, false, false, isTotal = false, infoData = infoData, isExpandable = false, trackAction = null, estimatedItems = null)
                    estimatedItemList.add(estimatedItem)
                }

                mPlaceOrderResponse?.order?.promotions?.let {
                    it.asSequence()
                            .forEach {
                                val title = it?.code ?: throw NullPointerException()
                                val price = if(it!!.discount!=null && it.discount!! > 0) format.format(-it.discount!!) else ""
                                val estimatedItem = EstimatedItem(title, price, true, false, true, null, false, true)
                                estimatedItemList.add(estimatedItem)
                            }
                }

                // Strike-through only applies when the fee is marked waived and the actual fee is
                // above the current one. Example: actual 9.95, current 0.0, waived true gives
                // price $0.00, old price $9.95 and an asterisked title. In every other case the
                // actual fee is shown, even if the current fee differs.
                mPlaceOrderResponse?.orderSummary?.deliveryFee?.let {
                    var isStrickByteNeeded = false
                    var title = mContext.getString(R.string.delivery_fee_title)
                    var oldPrice: String? = null
                    var price: String? = null
                    var infoData: InfoData? = null

                    if (it.feeWaived != null && it.feeWaived == true && it.currentFee != null && it.actualFee != null && it.actualFee!! > it.currentFee!!) {
                        isStrickByteNeeded = true
                        title = title.asterisk()
                        oldPrice = format.format(it.actualFee ?: 0.0)
                        price = format.format(it.currentFee ?: 0)
                    } else {
                        price = format.format(it.actualFee ?: 0)
                    }
                    infoData = InfoData(bannerDisclaimerPreferences.checkoutDeliveryFeeTitle, bannerDisclaimerPreferences.checkoutDeliveryFeeMessage)
                    val deliveryFeeItem = EstimatedItem(title, price, false, false, false, oldPrice, isStrickByteNeeded, false, isTotal = false, infoData = infoData, isExpandable = false, trackAction = null, estimatedItems = null)
                    estimatedItemList.add(deliveryFeeItem)
                }

                // Same waiver rule as the delivery fee, but the title never gets an asterisk.
                mPlaceOrderResponse?.orderSummary?.serviceFee?.let {
                    var isStrickByteNeeded = false
                    var title = mContext.getString(R.string.service_fee_title)
                    var oldPrice: String? = null
                    var price: String? = null
                    if (it.feeWaived != null && it.feeWaived == true && it.currentFee != null && it.actualFee != null && it.actualFee!! > it.currentFee!!) {
                        isStrickByteNeeded = true
                        oldPrice = format.format(it.actualFee ?: 0.0)
                        price = format.format(it.currentFee ?: 0)
                    } else {
                        price = format.format(it.actualFee ?: 0)
                    }
                    var infoData = InfoData(bannerDisclaimerPreferences.checkoutServiceFeeTitle, bannerDisclaimerPreferences.checkoutServiceFeeMessage)
                    val serviceFeeItem = EstimatedItem(title, price, false, false, false, oldPrice, isStrickByteNeeded, false, isTotal = false, infoData = infoData, isExpandable = false, trackAction = null, estimatedItems = null)
                    estimatedItemList.add(serviceFeeItem)
                }
            }

            //Estimate total
            estimatedItemList.add(createEstimateTotalItemBlock(format))
        }

        return estimatedItemList
    }

    /**
     * With taxation on, only a tax row is returned, and only for a positive total. Otherwise the
     * delivery fee comes from the argument, while the service fee is read from
     * mPlaceOrderResponse's orderSummary rather than from the argument.
     */
    private fun createFeeBlock(baseOrderSummary: BaseOrderSummary?, format: NumberFormat): MutableList<EstimatedItem> {
        val feeItems = mutableListOf<EstimatedItem>()
        if (isTaxEnabled()) {
            // Taxes
            if ((baseOrderSummary?.tax?.total ?: 0.0) > 0.0) {
                val title = getString(R.string.est_taxes_n_fees)
                val price = format.format(baseOrderSummary?.tax?.total ?: 0)
                val formattedSubItemList = createListItemsForTaxation(baseOrderSummary)
                val estimatedItem = EstimatedItem(title, price, true, true, false, null, false, false, isTotal = false, infoData = null, isExpandable = true, trackAction = null, estimatedItems = formattedSubItemList)
                feeItems.add(estimatedItem)
            }
        } else {
            // Fees
            baseOrderSummary?.deliveryFee?.let {
                var isStrickByteNeeded = false
                var title = mContext.getString(R.string.delivery_fee_title)
                var oldPrice: String? = null
                var price: String? = null
                var infoData: InfoData? = null

                if (it.feeWaived != null && it.feeWaived == true && it.currentFee != null && it.actualFee != null && it.actualFee!! > it.currentFee!!) {
                    isStrickByteNeeded = true
                    title = title.asterisk()
                    oldPrice = format.format(it.actualFee ?: 0.0)
                    price = format.format(it.currentFee ?: 0)
                } else {
                    price = format.format(it.actualFee ?: 0)
                }
                infoData = InfoData(bannerDisclaimerPreferences.checkoutDeliveryFeeTitle, bannerDisclaimerPreferences.checkoutDeliveryFeeMessage)
                val deliveryFeeItem = EstimatedItem(title, price, false, false, false, oldPrice, isStrickByteNeeded, false, isTotal = false, infoData = infoData, isExpandable = false, trackAction = null, estimatedItems = null)
                feeItems.add(deliveryFeeItem)
            }

            mPlaceOrderResponse?.orderSummary?.serviceFee?.let {
                var isStrickByteNeeded = false
                var title = mContext.getString(R.string.service_fee_title)
                var oldPrice: String? = null
                var price: String? = null
                if (it.feeWaived != null && it.feeWaived == true && it.currentFee != null && it.actualFee != null && it.actualFee!! > it.currentFee!!) {
                    isStrickByteNeeded = true
                    oldPrice = format.format(it.actualFee ?: 0.0)
                    price = format.format(it.currentFee ?: 0)
                } else {
                    price = format.format(it.actualFee ?: 0)
                }
                val infoData = InfoData(bannerDisclaimerPreferences.checkoutServiceFeeTitle, bannerDisclaimerPreferences.checkoutServiceFeeMessage)
                val serviceFeeItem = EstimatedItem(title, price, false, false, false, oldPrice, isStrickByteNeeded, false, isTotal = false, infoData = infoData, isExpandable = false, trackAction = null, estimatedItems = null)
                feeItems.add(serviceFeeItem)
            }

        }
        return feeItems
    }

    /**
     * Returns null when getCoaAmount finds no positive credit, so callers add the row only when it
     * exists. The displayed amount is creditOnAccount only in checkout mode without WYSIWYG; in
     * every other case it is appliedCoa, or zero when that is null.
     */
    private fun createCOAEstimatedItem(baseOrderSummary: BaseOrderSummary?, format: NumberFormat): EstimatedItem? {
        if (getCoaAmount(baseOrderSummary) > 0) {
            val title = getString(R.string.checkout_credit_on_account_info_title)
            val isWySiWyg = isWysiswygEnabled()
            val wySiWygEl = isWysiswygEnabled()
            val isStrickThroughRequired = true
            val coaAmount = if (isCheckoutMode && !isWysiswygEnabled()) {
                baseOrderSummary?.creditOnAccount ?: 0.0
            } else {
                baseOrderSummary?.appliedCoa ?: 0.0
            }
            val price = format.format(-coaAmount)
            var infoData = InfoData(bannerDisclaimerPreferences.checkoutCreditOnAccountTitle, bannerDisclaimerPreferences.checkoutCreditOnAccountMessage)
            return EstimatedItem(title, price, isWySiWyg, wySiWygEl, isStrickThroughRequired, null, false, false, isTotal = false, infoData = infoData, isExpandable = false, trackAction = null, estimatedItems = null)
        }
        return null
    }

    /**
     * Picks one of four totals: with tax or without, from the WYSIWYG summary or the older
     * summary. A missing value formats as zero. The positional true after the two false flags
     * marks the row as the total.
     */
    private fun createEstimateTotalItemBlock(format: NumberFormat): EstimatedItem {
        val title = mContext.getString(R.string.estimated_total_title)
        var wySiWyg = true
        var wySiWygEl = true
        val isStrickThroughRequired = false
        val price: String
        if (isTaxEnabled()) {
            price = if (isWysiswygEnabled()) {
                format.format(mPlaceOrderResponse?.wysiwygOrderSummary?.totalEstimatedPriceWithTax
                        ?: 0.0)
            } else {
                format.format(mPlaceOrderResponse?.orderSummary?.totalEstimatedPriceWithTax ?: 0.0)
            }
        } else {
            price = if (isWysiswygEnabled()) {
                format.format(mPlaceOrderResponse?.wysiwygOrderSummary?.totalEstimatedPrice ?: 0.0)
            } else {
                format.format(mPlaceOrderResponse?.orderSummary?.estimatedTotalPrice ?: 0.0)
            }
        }
        var infoData = InfoData(bannerDisclaimerPreferences.checkoutEstimatedTotalTitle, bannerDisclaimerPreferences.checkoutEstimatedTotalMessage)
        return EstimatedItem(title, price, wySiWyg, wySiWygEl, isStrickThroughRequired, null, false, false, true, infoData = infoData, isExpandable = false, trackAction = null, estimatedItems = null)
    }

    /**
     * Empty only for the exact service type "Delivery". A missing type becomes "", so it is
     * treated as a pickup. With WUG on, the location type (default "DRIVEUP") is mapped by
     * WUGUtil, and the drive-up text is used when the mapping or its pickup type is null. Without
     * WUG, the pickup label is followed by a colon.
     */
    @get:Bindable
    var serviceInfo : String = ""
        get() {
            var serviceInfo = ""
            val type = mPlaceOrderResponse?.order?.serviceType ?: ""
            if (type != "Delivery") {
                serviceInfo = if(isWUGEnabled) {
                    val mapModel = WUGUtil.doLocationMapping(mPlaceOrderResponse?.order?.deliveryInfo?.locationType
                            ?: "DRIVEUP")
                    mapModel?.pickuptype ?: Settings.GetSingltone().appContext.resources.getString(R.string.driveup_n_go)
                }else {
                    getString(R.string.order_info_order_type_dug_label) + ":"
                }
            }
            return serviceInfo
        }

    /**
     * True for every service type other than the exact string "Delivery", including a missing one.
     * This matches the rule serviceInfo uses to decide when it is non-empty.
     */
    @get:Bindable
    var serviceTypeVisibility = false
        get() {
            val type = mPlaceOrderResponse?.order?.serviceType ?: ""
            return type != "Delivery"
        }

    /**
     * Replaces every "%@" in the preference text with the current serviceInfo, so the note follows
     * the same pickup mapping.
     */
    @get:Bindable
    var pickupTypeNote = ""
        get() {
            return bannerDisclaimerPreferences.pickupOrderConfirmationWUGNote.replace("%@",serviceInfo)
        }

    /**
     * Visible only with WUG on and a non-empty location type that is not exactly "DRIVEUP".
     * orderTime also reads this to decide whether to show an end time for pickups.
     */
    @get:Bindable
    var  pickupNoteVisibility = false
        get() {
            if(isWUGEnabled && mPlaceOrderResponse?.order?.deliveryInfo?.locationType?.isNotEmpty() == true){
                return mPlaceOrderResponse?.order?.deliveryInfo?.locationType != "DRIVEUP"
            }
            return false
        }

    /**
     * True as soon as any payment has type EBT. A null payment list gives false, and null entries
     * never match.
     */
    @get:Bindable
    var isPaymentTypeSnap = false
        get() {
            mPlaceOrderResponse?.order?.payments?.let {payments ->
                return payments.any{ it?.type == EBT }
            }
            return false
        }

    /**
     * Prefers appliedCoa and falls back to creditOnAccount, then to 0.0. Example: appliedCoa null
     * and creditOnAccount 12.0 gives 12.0; appliedCoa 5.0 gives 5.0 whatever the credit is.
     */
    private fun getCoaAmount(baseOrderSummary: BaseOrderSummary?): Double {
        val appliedCoa = baseOrderSummary?.appliedCoa
        return (if (baseOrderSummary == null || appliedCoa == null) {
            baseOrderSummary?.creditOnAccount
        } else appliedCoa)
                ?: 0.0
    }

    /**
     * Reads totalOfferSavings from whichever summary matches the active layout. A missing value
     * gives 0.0.
     */
    @Bindable
    fun getSubscriptionAmount(): Double {
        return if (isWysiswygEnabled()) mPlaceOrderResponse?.wysiwygOrderSummary?.totalOfferSavings
                ?: 0.0 else mPlaceOrderResponse?.orderSummary?.totalOfferSavings ?: 0.0
    }

    /**
     * True whenever getSubscriptionAmount is positive. It is derived on each read and never set
     * directly.
     */
    @get:Bindable
    var deliveryFeeWaived : Boolean = false
        get() = getSubscriptionAmount() > 0

    /**
     * Notifies on every assignment, including one that repeats the current value.
     */
    @get:Bindable
    var enableLoading = false
    set(value) {
        field = value
        notifyPropertyChanged(BR.enableLoading)
    }

    /**
     * Built on each read as two lines: the two address lines joined by a space, then "city, state
     * zip".
     */
    @get:Bindable
    var orderAddress = ""
        get() {
            return StringBuilder().apply{
                append(mPlaceOrderResponse?.order?.customerInfo?.addressLine1).append(' ')
                append(mPlaceOrderResponse?.order?.customerInfo?.addressLine2).append('\n')
                append(mPlaceOrderResponse?.order?.customerInfo?.city).append(", ")
                append(mPlaceOrderResponse?.order?.customerInfo?.state).append(' ')
                append(mPlaceOrderResponse?.order?.customerInfo?.zipCode)
            }.toString()
        }

    /**
     * Formats the slot start as weekday, month name and day number, followed by the suffix
     * StringUtils gives for that day of month. Without a start timestamp the result is empty.
     */
    @get:Bindable
    var orderDate =""
        get() {
            val date = mPlaceOrderResponse?.order?.deliveryInfo?.slotInfo?.displayStartTS
            date?.let{
                val cal = Calendar.getInstance().also{
                    it.time = inputDateFormat.parse(date)
                }
                return outputDateFormat.format(cal.time) + StringUtils.getDayOfMonthSuffix(cal[Calendar.DAY_OF_MONTH])
            }
            return ""
        }

    @get:Bindable
    var cutOffDay =""
        @Throws(ParseException::class)
        get() {
            mPlaceOrderResponse?.order?.deliveryInfo?.slotInfo?.apply {
                Calendar.getInstance().also{
                    it.time = inputDateFormat.parse(displayExpiryTS)
                }.also{
                    return outputDateFormat.format(it.time) + StringUtils.getDayOfMonthSuffix(it[Calendar.DAY_OF_MONTH])
                }
            }
            return ""
        }

    /**
     * Not bindable. It keeps only the hour of the slot expiry, so 14:30:00 reads as "2 PM".
     */
    val cutOffTimeOnly : String
    @Throws(ParseException::class)
    get() {
        mPlaceOrderResponse?.order?.deliveryInfo?.slotInfo?.apply {
            Calendar.getInstance().also {
                it.time = inputDateFormat.parse(displayExpiryTS)
            }.also {
                outputTimeFormat.format(it.time).let { date -> return date }
            }
        }
        return ""
    }

    /**
     * Shows the start hour. The end hour is added after " — " for deliveries, and for WUG pickups
     * whose note is visible. Example: a delivery slot from 14:00 to 16:00 reads "2 PM — 4 PM".
     * Minutes are dropped by outputTimeFormat.
     */
    @get:Bindable
    var orderTime =""
        get() {
            mPlaceOrderResponse?.order?.deliveryInfo?.slotInfo?.apply {
                Calendar.getInstance().also{
                    it.time = inputDateFormat.parse(displayStartTS)
                }.also{ start ->
                    Calendar.getInstance().also {
                        it.time = inputDateFormat.parse(displayEndTS)
                    }.also { end ->
                        return outputTimeFormat.format(start.time) +
                        if ((mPlaceOrderResponse?.order?.serviceType ?: "") == "Delivery") " — " + outputTimeFormat.format(end.time)
                        else if (isWUGEnabled && pickupNoteVisibility) " — " + outputTimeFormat.format(end.time) else ""
                    }
                }

            }
            return ""
        }

    /**
     * The spoken form of the slot. It always parses both timestamps, but adds the "to" part and
     * end hour only for deliveries, with no WUG case as in orderTime.
     */
    @get:Bindable
    var orderTimeAnnouncement =""
        get() {
            mPlaceOrderResponse?.order?.deliveryInfo?.slotInfo?.apply {
                Calendar.getInstance().also{
                    it.time = inputDateFormat.parse(displayStartTS)
                }.also{ start ->
                    Calendar.getInstance().also {
                        it.time = inputDateFormat.parse(displayEndTS)
                    }.also { end ->
                        return getString(R.string.from) +
                        outputTimeFormat.format(start.time) +
                        if ((mPlaceOrderResponse?.order?.serviceType ?: "") == "Delivery") getString(R.string.to) + outputTimeFormat.format(end.time)
                        else ""
                    }
                }

            }
            return ""
        }

    /**
     * The summary resource followed by the unique item count in parentheses. The resource is read
     * through the Settings singleton's application context, not through mContext.
     */
    @get:Bindable
    var itemQuantity =""
        get() {
            return StringBuilder().apply {
                append(Settings.GetSingltone().appContext.resources.getString(R.string.item_summery_txt))
                append(" (").append(mPlaceOrderResponse?.orderSummary?.uniqueItemsCount).append(')')
            }.toString()
        }

    /**
     * Empty for the exact service type "DUG". For any other type, including a missing one, the
     * exact delivery type "Attended" gives the attended text and anything else gives the
     * unattended text.
     */
    @get:Bindable
    val customerAttendance:String get() {
        val type = mPlaceOrderResponse?.order?.serviceType ?: ""
        if (type != "DUG") {
            val attended = mPlaceOrderResponse?.order?.deliveryType ?: ""
            attended.apply {
                if (this == "Attended") return getString(R.string.checkout_attended_del)
                else return getString(R.string.checkout_unattended_del)
            }
        }
        return ""
    }

    /**
     * Clears every stored order preference through the order repository. It is meant to be called
     * when leaving edit-order mode.
     */
    fun exitEditOrderMode() {
        mOrderRepository.orderPreferences().clear()
    }

    /**
     * One sub-row per card-savings entry, in list order. Entries with a null or non-positive
     * amount still get a row, with an empty price, and a null category name gives an empty title.
     */
    private fun createItemsForSavings(): MutableList<EstimatedItem> {
        val format = NumberFormat.getCurrencyInstance(Locale.US)
        val estimatedItemList = mutableListOf<EstimatedItem>()

        val cardSavings: List<CardSavings>? = mPlaceOrderResponse?.wysiwygOrderSummary?.cardSavings
        cardSavings?.let {
            for (savings in it) {
                val title = savings.savingsCategoryName ?: ""
                val price = if(savings.savingsAmount!=null && savings.savingsAmount!! > 0) format.format(-savings.savingsAmount!!) else ""
                val estimatedItem = EstimatedItem(title, price, false, false, true, null, false, false, isTotal = false, infoData = null, isExpandable = false, trackAction = null, estimatedItems = null)
                estimatedItemList.add(estimatedItem)
            }
        }

        return estimatedItemList
    }

    /**
     * Taxation needs both the global TAXATION flag and the order's own flag. A missing order
     * counts as disabled.
     */
    private fun isTaxEnabled(): Boolean {
        if (Features.TAXATION) {
            return mPlaceOrderResponse?.order?.isTaxEnabled == true
        }
        return false
    }

    /**
     * One sub-row per tax detail entry. An entry whose key contains "delivery fee" in any case
     * gets the delivery-fee info popup, and an asterisk when a previous value exists. Example: key
     * "Delivery Fee", value 0.0, previous 9.95 gives an asterisked title, price $0.00 and old
     * price $9.95.
     */
    private fun createListItemsForTaxation(baseOrderSummary: BaseOrderSummary?): MutableList<EstimatedItem> {
        val format = NumberFormat.getCurrencyInstance(Locale.US)
        val formattedSubItemList = mutableListOf<EstimatedItem>()

        baseOrderSummary?.tax?.details?.let {
            for (pair in it) {
                val title = if (pair.key?.lowercase(Locale.getDefault())?.contains("delivery fee") == true && pair.previous != null) pair.key.asterisk() else pair.key ?: ""
                val price = format.format(pair.value ?: 0)
                val oldPrice = if (pair.previous != null) format.format(pair.previous!!) else null
                val isStrikeThroughRequired = true
                val infoData = if(pair.key?.lowercase(Locale.getDefault())?.contains("delivery fee") == true) InfoData(bannerDisclaimerPreferences.checkoutDeliveryFeeTitle, bannerDisclaimerPreferences.checkoutDeliveryFeeMessage) else null
                formattedSubItemList.add(EstimatedItem(title, price, false, false, false, oldPrice, isStrikeThroughRequired, false, isTotal = false, infoData = infoData, isExpandable = false, trackAction = null, estimatedItems = null))
            }
        }
        return formattedSubItemList
    }

    /**
     * Starts a new thread for every call and returns at once, without waiting for the closure or
     * reporting its result.
     */
    fun clearUpAppliedStatusOfCartItems() {
        Thread(OrderConfirmationViewModelClearUpAppliedStatusOfCartItemsClosure).start()
    }

    /**
     * After the base class notification, fires a change for each listed binding id so that views
     * bound to the computed getters read them again. A new bindable getter that depends on the
     * response has to be added here to refresh.
     */
    override fun notifyChange() {
        super.notifyChange()
        notifyPropertyChanged(BR.phoneNumber)
        notifyPropertyChanged(BR.orderDate)
        notifyPropertyChanged(BR.orderTime)
        notifyPropertyChanged(BR.orderAddress)
        notifyPropertyChanged(BR.itemQuantity)
        notifyPropertyChanged(BR.productDetailsList)
        notifyPropertyChanged(BR.estimatedTotalList)
        notifyPropertyChanged(BR.serviceInfo)
        notifyPropertyChanged(BR.serviceTypeVisibility)
        notifyPropertyChanged(BR.subscriptionAmount)
        notifyPropertyChanged(BR.mPlaceOrderResponse)
        notifyPropertyChanged(BR.deliveryFeeWaived)
        notifyPropertyChanged(BR.customerAttendance)
        notifyPropertyChanged(BR.orderNumber)
        notifyPropertyChanged(BR.thankYouMessage)
        notifyPropertyChanged(BR.versionNumber)
        notifyPropertyChanged(BR.enableNotification)
        notifyPropertyChanged(BR.pickupTypeNote)
        notifyPropertyChanged(BR.pickupNoteVisibility)
    }

    /**
     * These formatters are shared by every instance. SimpleDateFormat keeps mutable state while
     * parsing and formatting, so they must be used from one thread at a time.
     */
    companion object {
        /**
         * The pattern has no zone field and no zone is set, so timestamps are read in the device's
         * default time zone.
         */
        val inputDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
        val outputDateFormat = SimpleDateFormat("EEEE, MMMM d", Locale.US)
        val outputTimeFormat = SimpleDateFormat("h a", Locale.US)
        val outputDetailedTimeFormat = SimpleDateFormat("h:mm a", Locale.US)
        /**
         * Payment type compared against each payment by isPaymentTypeSnap. A match turns on the
         * SNAP subtotal rows.
         */
        const val EBT = "EBT"
    }
}

/*
 * Turns a submitted refund response into bindable state for a refund confirmation screen.
 * setResponse reads isRefundSuccessful to choose the analytics screen, the title and the
 * disclaimer header texts. It formats the amounts as US currency, builds the payment description
 * through getPaymentText, and rebuilds the list. The optional header, payment, product-header and
 * summary items must be assigned before setResponse, because they are read only while the list is
 * built. Each bindable setter notifies data binding so the layout refreshes.
 */
package com.dornerel.mcommerce.android.viewmodel

import android.text.SpannableString
import androidx.databinding.Bindable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.CustomViewItem
import com.dornerel.mcommerce.android.adapters.ListItemBase
import com.dornerel.mcommerce.android.model.RefundOrderSubmittedResponse
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.asSpannableString
import com.dornerel.mcommerce.android.util.newLine
import com.dornerel.mcommerce.android.util.plus
import com.dornerel.mcommerce.android.util.verticalMargin
import java.text.NumberFormat
import java.util.Locale

class RefundOrderConfirmationViewModel private constructor(val disclaimer: BannerDisclaimerPreferences) :
    BaseObservableViewModel() {

    /**
     * Optional list rows; any left null are skipped when the list is built.
     */
    var headerItem: CustomViewItem? = null
    var paymentItem: CustomViewItem? = null
    var productHeaderItem: CustomViewItem? = null
    var summaryItem: CustomViewItem? = null

    /**
     * Unlike the properties below, this raises no change notification, so the screen must read it
     * after setResponse runs.
     */
    var pageTitle: String = ""

    /**
     * Assigning replaces the whole list and notifies BR.list once, so one full rebuild triggers a
     * single refresh.
     */
    @get:Bindable
    var list: List<ListItemBase> = mutableListOf()
        set(value) {
            field = value
            notifyPropertyChanged(BR.list)
        }

    @get:Bindable
    var pageHeaderText: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.pageHeaderText)
        }

    @get:Bindable
    var pageHeaderSubText: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.pageHeaderSubText)
        }


    @get:Bindable
    var orderNumber: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.orderNumber)
        }

    @get:Bindable
    var paymentText: SpannableString = SpannableString("")
        set(value) {
            field = value
            notifyPropertyChanged(BR.paymentText)
        }

    @get:Bindable
    var itemCount: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.itemCount)
        }

    @get:Bindable
    var totalAmountBeforeTax: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.totalAmountBeforeTax)
        }


    @get:Bindable
    var taxAmount: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.taxAmount)
        }

    @get:Bindable
    var totalAmount: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.totalAmount)
        }


    fun setResponse(response: RefundOrderSubmittedResponse?) {
        // A null response leaves every property as it was.
        response?.let { response ->

            if (response.isRefundSuccessful == true) {
                AnalyticsReporter.trackState(AnalyticsScreen.REFUND_ORDER_CONFIRMATION)
            } else {
                AnalyticsReporter.trackState(AnalyticsScreen.REFUND_ORDER_CONFIRMATION_IN_REVIEW)
            }

            pageTitle = getString(if (response.isRefundSuccessful == true) R.string.refund_order_confirmation_title else R.string.refund_order_confirmation_request_title)
            pageHeaderText =
                if (response.isRefundSuccessful == true) disclaimer.refundOrderConfirmationApprovedHeaderText else disclaimer.refundOrderConfirmationInReviewHeaderText
            pageHeaderSubText =
                if (response.isRefundSuccessful == true) disclaimer.refundOrderConfirmationApprovedSubHeaderText else disclaimer.refundOrderConfirmationInReviewSubHeaderText

            orderNumber = response.orderId ?: ""
            // A missing or unparseable amount is formatted as zero, so "12.5" gives "$12.50" and
            // null gives "$0.00".
            totalAmount = priceFormat.format(response.grossRefundAmount?.toDoubleOrNull() ?: 0.0)

            paymentText = getPaymentText(response)



            itemCount = response.refundOrderItemsCount ?: 0
            totalAmountBeforeTax =
                priceFormat.format(response.grossFinalPriceBeforeTax?.toDoubleOrNull() ?: 0.0)

            taxAmount = priceFormat.format(response.grossTaxes?.toDoubleOrNull() ?: 0.0)

            // Rows are ordered as header, payment, product header, refund items, then summary.
            val list = mutableListOf<ListItemBase>()

            headerItem?.let { list.add(it) }

            paymentItem?.let { list.add(it) }

            productHeaderItem?.let { list.add(it) }

            list.addAll(response.refundOrderItems ?: emptyList())

            summaryItem?.let { list.add(it) }

            this.list = list
        }
    }

    private fun getPaymentText(response: RefundOrderSubmittedResponse): SpannableString {

        // The first flag is set by a positive ccrefundAmount, the second by a positive
        // coarefundAmount. Missing or unparseable amounts count as zero, so neither flag is set.
        val isCoaRefundExist = (response.ccrefundAmount?.toDoubleOrNull() ?: 0.0) > 0.0
        val isCoaRefundAmountExist = (response.coarefundAmount?.toDoubleOrNull() ?: 0.0) > 0.0


        // When both amounts are positive, the formatted amount is wrapped with an 8dp vertical
        // margin so that it sits apart from the card line. When only coarefundAmount is positive,
        // a fixed string is used. Otherwise the result is null.
        val coaText =
            if (isCoaRefundAmountExist && isCoaRefundExist) {
                val coaText =
                    String.format(
                        getString(R.string.refund_order_confirmation_coa_applied),
                        priceFormat.format(
                            (response.coarefundAmount?.toDoubleOrNull() ?: 0.0)
                        )
                    )
                val coaSpannabl =
                    coaText.verticalMargin(
                        Settings.GetSingltone().appContext.resources.getDimensionPixelSize(R.dimen.margin_8)
                    )
                coaSpannabl.asSpannableString()
            } else if (isCoaRefundAmountExist) {
                getString(R.string.refund_order_confirmation_coa_only_applied).asSpannableString()
            } else null

        // The card line includes the refund amount only when both refunds exist. A card-only
        // refund uses a format without the amount. Missing card fields become empty strings.
        val ccText =
            if (isCoaRefundExist && isCoaRefundAmountExist) {
                val refundText = String.format(
                    getString(R.string.refund_order_confirmation_cc_applied),
                    response.creditCard?.cardType ?: "",
                    response.creditCard?.tokenNumber ?: "",
                    priceFormat.format(
                        (response.ccrefundAmount?.toDoubleOrNull() ?: 0.0)
                    ),
                    response.creditCard?.name ?: ""
                )
                refundText.asSpannableString()
            } else if (isCoaRefundExist) {
                val refundText = String.format(
                    getString(R.string.refund_order_confirmation_cc_only_applied),
                    response.creditCard?.cardType ?: "",
                    response.creditCard?.tokenNumber ?: "",
                    response.creditCard?.name ?: ""
                )
                refundText.asSpannableString()

            } else null

        // For example, a ccrefundAmount of "20" with a coarefundAmount of "0" returns only the
        // card-only text. When both amounts are positive, the card text is joined to the other
        // text by a line break. When neither is positive, the result is an empty string.
        return if (isCoaRefundExist && isCoaRefundAmountExist) {
            ccText?.newLine()?.plus(coaText) ?: SpannableString("")
        } else if (isCoaRefundExist) ccText ?: SpannableString("")
        else coaText ?: SpannableString("")
    }

    companion object {
        /**
         * Shared by all instances. With Locale.US, amounts use dollar formatting whatever the
         * device locale is.
         */
        private val priceFormat: NumberFormat = NumberFormat.getCurrencyInstance(Locale.US)
    }

    /**
     * Required because the constructor is private. It returns this view model for any requested
     * class through an unchecked cast.
     */
    class Factory(val disclaimer: BannerDisclaimerPreferences) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return RefundOrderConfirmationViewModel(disclaimer) as T
        }
    }
}

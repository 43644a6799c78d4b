package com.dornerel.mcommerce.android.viewmodel

import android.content.Context
import android.view.View
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.checkout.BaseOrderSummary
import com.dornerel.mcommerce.android.model.checkout.Checkout
import com.dornerel.mcommerce.android.model.checkout.EstimatedItem
import com.dornerel.mcommerce.android.model.checkout.InfoData
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.model.order.PlaceOrderResponse
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.repository.CheckoutRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.util.Features
import com.dornerel.mcommerce.android.util.StringUtils
import com.dornerel.mcommerce.android.util.asterisk
import com.dalsalio.TrustDefender.TMXEndNotifier
import java.text.NumberFormat

class CheckoutViewModel(private val mContext: Context) : BaseObservableViewModel(), TMXEndNotifier {
    private var serviceFee = 0.0
    private val mRepository = CheckoutRepository(mContext)
    private val mOrderRepository = OrderRepository(mContext)
    private val bannerDisclaimerPreferences = BannerDisclaimerPreferences(mContext)
    private val checkout = MutableLiveData<DataWrapper<Checkout>>()
    private val order = MutableLiveData<DataWrapper<PlaceOrderResponse>>()
    private val deleteOrder = MutableLiveData<DataWrapper<Boolean>>()
    private val editOrder = MutableLiveData<DataWrapper<EditOrder>>()
    private val updateTextOrderStatusLive: LiveData<DataWrapper<Any?>> = MutableLiveData()

    private var sectionErrors = mutableMapOf<Int, String>()
    private var forcePaymentError = false
    private var isCheckoutMode = false

    fun getEditOrderCheckoutDetails(storeId: String, orderId: String) {
        mRepository.getEditOrderCheckoutDetails(editOrder, storeId, orderId)
    }

    fun deleteEditOrderUpdates() {
        mRepository.deleteOrderUpdates(deleteOrder, editOrder.value?.data?.orderId ?: "")
    }

    // Returns the checkout section holding the error, 0 when no section is affected
    fun verifyPlaceOrderErrors(error: NetworkError): Int {
        // The result is a checkout section number: 1 payment, 2 delivery slot, 3 promo code, 4
        // COA; error codes are matched against the repository lists in this order, so a code in
        // several lists takes the first match.
        return when (error.errorCode) {
            in CheckoutRepository.PAYMENT_ERRORS -> {
                sectionErrors[1] = when (error.httpStatus) {
                    412 -> getString(R.string.checkout_place_order_card_declined)
                    522 -> getString(R.string.checkout_place_order_card_expired)
                    else -> {
                        // Only a communications error clears forcePaymentError; a declined or
                        // expired card leaves the flag as clearPlaceOrderErrors set it.
                        forcePaymentError = false
                        getString(R.string.checkout_place_order_communications_error)
                    }
                }
                // Only the payment branch pushes the new message to the bound views; the other
                // branches record their section error without notifying.
                notifyErrors()
                1
            }
            in CheckoutRepository.SLOT_ERRORS -> {
                // A slot error with any status other than 412 records nothing and maps to no
                // section.
                if (error.httpStatus == 412) {
                    sectionErrors[2] =
                        getString(R.string.checkout_place_order_slot_expired)
                    2
                } else {
                    0
                }
            }
            in CheckoutRepository.COA_ERRORS -> {
                sectionErrors[4] =
                    getString(R.string.checkout_place_order_coa_funds)
                4
            }
            in CheckoutRepository.PROMO_CODE_ERRORS -> {
                sectionErrors[3] = "TODO"
                3
            }
            else -> 0
        }
    }

    fun getErrorMessage(error: NetworkError): String {
        // Payment errors show the server text without its label; every other error gets the
        // generic section message.
        return if (error.errorCode in CheckoutRepository.PAYMENT_ERRORS)
            error.errorStringWithoutErrorLabel
        else
            getString(R.string.checkout_place_order_section_error_body)
    }

    @get:Bindable
    var enableNotification: Boolean? = null
        set(value) {
            // Notifies only on an actual change, so repeated writes of the same value do not
            // rebind.
            if (field != value) {
                field = value
                notifyPropertyChanged(584)
            }
        }

    fun updateTextOrderStatus(v: View, textOrderStatus: Boolean?) {
        // Only a press by the user triggers the update, so programmatic changes to the bound
        // switch during binding do not send a request.
        if (v.isPressed) {
            // In checkout mode the contact comes from the cart; in edit-order mode it comes from
            // the loaded order, with the phone reduced to digits and a missing version sent as 0.
            if (isCheckoutMode) {
                mRepository.updateContactCheckout(
                    updateTextOrderStatusLive as MutableLiveData<DataWrapper<Any?>>,
                    checkout.value?.data?.cartId ?: "",
                    checkout.value?.data?.orderDeliveryInformation?.phoneNumber ?: "",
                    "",
                    checkout.value?.data?.orderDeliveryInformation?.firstName,
                    checkout.value?.data?.orderDeliveryInformation?.lastName,
                    textOrderStatus
                )
            } else {
                mRepository.updateContactEditOrder(
                    updateTextOrderStatusLive as MutableLiveData<DataWrapper<Any?>>,
                    textOrderStatus,
                    editOrder.value?.data?.customerInfo?.contactNumber?.let {
                        StringUtils.getNumbersOnlyFromPhoneNumber(
                            it
                        )
                    },
                    if (editOrder.value?.data?.storeId == null) "" else editOrder.value?.data?.storeId,
                    if (editOrder.value?.data?.orderId != null) editOrder.value?.data?.orderId else "",
                    editOrder.value?.data?.versionNumber?.toInt() ?: 0,
                    ""
                ) as MutableLiveData<DataWrapper<PlaceOrderResponse?>?>
            }
        }
    }

    fun updateEditOrderOrderSummary(promoCodeEditOrder: EditOrder) {
        // Does nothing until an edit order has loaded; only the order summary is replaced and the
        // other order fields are kept.
        editOrder.value?.let { value ->
            value.data =
                value.data?.copy(orderSummary = promoCodeEditOrder.orderSummary)
        }
    }

    fun updateOrderSummaryCount() {
        mOrderRepository.updateOrderSummaryCount()
    }

    private fun clearPlaceOrderErrors() {
        sectionErrors.clear()
        // Cleared state marks the payment section as forced in error until a later communications
        // error resets it.
        forcePaymentError = true
    }

    fun notifySnapErrors() {
        notifyPropertyChanged(576)
        notifyPropertyChanged(206)
    }

    // Data-binding ids of the error related properties
    fun notifyErrors() {
        notifyPropertyChanged(505)
        notifyPropertyChanged(576)
        notifyPropertyChanged(550)
        notifyPropertyChanged(590)
        notifyPropertyChanged(385)
        notifyPropertyChanged(277)
        notifyPropertyChanged(529)
        notifyPropertyChanged(206)
    }

    override fun notifyVariables() {
        super.notifyVariables()
        notifyChange()
    }

    fun exitEditOrderMode() {
        // Clearing the order preferences drops all stored edit-order state, not just the current
        // order.
        mOrderRepository.orderPreferences().clear()
    }

    fun isTaxEnabled(): Boolean {
        // Both the feature flag and the server flag must be on; the server flag is read from the
        // checkout in checkout mode and from the edit order otherwise, and a missing value counts
        // as off.
        return if (isCheckoutMode) {
            Features.TAXATION && checkout?.value?.data?.isTaxEnabled == true
        } else {
            Features.TAXATION && editOrder?.value?.data?.isTaxEnabled == true
        }

    }

    @Bindable
    fun isWYSIWYGEnabled(): Boolean {
        return if (isCheckoutMode) {
            Features.WYSIWYG1B && checkout?.value?.data?.isWYSIWYGEnabled == true
        } else {
            Features.WYSIWYG1B && editOrder?.value?.data?.isWYSIWYGEnabled == true
        }

    }

    private fun createFeeBlock(orderSummary: BaseOrderSummary, numberFormat: NumberFormat): List<EstimatedItem> {
        val listItems = arrayListOf<EstimatedItem>()
        // With tax enabled a single combined taxes-and-fees line replaces the separate delivery
        // and service fee lines.
        if (isTaxEnabled()) {
            listItems.add(
                EstimatedItem(
                    getString(R.string.est_taxes_n_fees),
                    numberFormat.format(
                        orderSummary.tax?.total ?: 0
                    ),
                    isDivider = true,
                    isTotalPrice = true,
                    isRefund = false,
                    infoData = InfoData(
                        bannerDisclaimerPreferences.getCheckoutEstimatedTaxesAndFeesTitle(),
                        bannerDisclaimerPreferences.getCheckoutEstimatedTaxesAndFeesMessage()
                    ),
                    isWYSIWYGTax = true,
                    listItemsForTaxation = createListItemsForTaxation()
                )
            )
        } else {
            if (orderSummary.deliveryFee != null) {
                // A strike price is shown only when both fees are present and the actual fee is
                // higher, e.g. actual 9.95 and current 4.95 shows 4.95 with 9.95 struck through;
                // equal fees show the actual fee alone.
                val isStrikeUsed = orderSummary.deliveryFee?.currentFee != null &&
                        orderSummary.deliveryFee?.actualFee != null &&
                        orderSummary.deliveryFee!!.actualFee!! > orderSummary.deliveryFee!!.currentFee!!

                // The delivery title gets an asterisk when discounted so it points at the
                // disclaimer; the service fee title does not.
                listItems.add(
                    EstimatedItem(
                        if (isStrikeUsed)
                            mContext.getString(R.string.delivery_fee_title).asterisk()
                        else
                            mContext.getString(R.string.delivery_fee_title),
                        numberFormat.format(
                            if (isStrikeUsed)
                                orderSummary.deliveryFee?.currentFee ?: 0
                            else
                                orderSummary.deliveryFee?.actualFee ?: 0
                        ),
                        isDivider = false,
                        isTotalPrice = false,
                        strikeText = if (isStrikeUsed)
                            numberFormat.format(
                                orderSummary.deliveryFee?.actualFee ?: 0.0
                            )
                        else null,
                        isEstimatedPrice = isStrikeUsed,
                        infoData = InfoData(
                            bannerDisclaimerPreferences.getCheckoutDeliveryFeeTitle(),
                            bannerDisclaimerPreferences.getCheckoutDeliveryFeeMessage()
                        )
                    )
                )
            }
            // A summary with no service fee adds no line, so the list can be empty when both fees
            // are missing.
            if (orderSummary.serviceFee != null) {
                val isStrikeUsed = orderSummary.serviceFee?.currentFee != null &&
                        orderSummary.serviceFee?.actualFee != null &&
                        orderSummary.serviceFee!!.actualFee!! > orderSummary.serviceFee!!.currentFee!!

                listItems.add(
                    EstimatedItem(
                        mContext.getString(R.string.service_fee_title),
                        numberFormat.format(
                            if (isStrikeUsed)
                                orderSummary.serviceFee?.currentFee ?: 0
                            else
                                orderSummary.serviceFee?.actualFee ?: 0
                        ),
                        isDivider = false,
                        isTotalPrice = false,
                        strikeText = if (isStrikeUsed)
                            numberFormat.format(
                                orderSummary.serviceFee?.actualFee ?: 0.0
                            )
                        else null,
                        isEstimatedPrice = isStrikeUsed,
                        infoData = InfoData(
                            bannerDisclaimerPreferences.getCheckoutServiceFeeTitle(),
                            bannerDisclaimerPreferences.getCheckoutServiceFeeMessage()
                        )
                    )
                )
            }
        }

        return listItems
    }


}

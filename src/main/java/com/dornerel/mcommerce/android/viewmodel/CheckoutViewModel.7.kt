package com.dornerel.mcommerce.android.viewmodel

import android.text.SpannableString
import android.text.Spanned
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import com.dornerel.coreui.util.fromHtml
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.checkout.Checkout
import com.dornerel.mcommerce.android.model.checkout.WysiwygOrderSummary
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.repository.CheckoutRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.Features
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.absoluteSize
import com.dornerel.mcommerce.android.util.asSpannableString
import com.dornerel.mcommerce.android.util.bold
import com.dornerel.mcommerce.android.util.plus
import com.dornerel.mcommerce.android.util.strike
import com.dalsalio.TrustDefender.TMXEndNotifier

class CheckoutViewModel(
        private val mRepository: CheckoutRepository,
        private val bannerDisclaimerPreferences: BannerDisclaimerPreferences
) : BaseObservableViewModel(), TMXEndNotifier {

    private val editOrder = MutableLiveData<DataWrapper<EditOrder>>()
    private val checkout = MutableLiveData<DataWrapper<Checkout>>()
    private val promoCodeEditOrder = MutableLiveData<DataWrapper<EditOrder>>()

    private var isCheckoutMode: Boolean = false
    private var selectCCProgrammatically: Boolean = false
    private var nameError: Boolean = false
    var deletePromoCode: String? = null
    private val promoCode = MutableLiveData<DataWrapper<Checkout>>()

    @get:Bindable
    var snapChecked: Boolean = false
        set(value) {
            // Equality guard stops the mutual recursion with ccChecked: each setter flips the
            // other, and the second call finds the value already set and returns.
            if (field != value) {
                field = value
                notifyPropertyChanged(459)
                notifySnapErrors()
                // The two payment options are mutually exclusive, so selecting SNAP always clears
                // the card option and vice versa.
                ccChecked = !value
                notifyPropertyChanged(518)
                notifyPropertyChanged(578)

                // The popup only appears when an order eligible for SNAP also holds items SNAP
                // cannot pay for, so the remainder needs another payment method.
                if (value && snapEligible && isCartContainsNonSnap) {
                    openSnapEbtPopUp.call()
                }
            }
        }

    @get:Bindable
    var ccChecked: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(302)
                snapChecked = !value
                // Programmatic selection consumes the flag once: the payment screen opens only
                // when the user chose the card, and the flag is reset so the next user selection
                // does open it.
                if (value && !selectCCProgrammatically) {
                    openPayment.call()
                } else if (selectCCProgrammatically) {
                    selectCCProgrammatically = false
                }
            }
        }

    @get:Bindable
    var snapEbtError: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(179)
            }
        }

    /**
     * SNAP applies at checkout only to the "DUG" service type at a store configured as SNAP
     * eligible; a missing checkout yields false.
     */
    private val checkoutSnap: Boolean
    get() = checkout.value?.data?.serviceType.equals("DUG", true) &&
            checkout.value?.data?.storeConfiguration?.isSNAPEligible == true

    @get:Bindable
    val snapEnabled: Boolean
        get() = isCheckoutMode && checkoutSnap ||
                !isCheckoutMode && isEditOrderSnap

    @get:Bindable
    val snapEligible: Boolean
        get() = isCheckoutMode && snapEnabled &&
                (checkoutOrderSummary?.actualTotalSnapItemPrice ?: 0.0) > 0.0

    @get:Bindable
    val editOrderHasSnap: Boolean
        get() = !isCheckoutMode && (editOrderSummary?.actualTotalSnapItemPrice ?: 0.0) > 0.0

    @get:Bindable
    val editOrderHasNonSnap: Boolean
        get() = !isCheckoutMode && (editOrderSummary?.actualTotalNonSnapItemsPrice ?: 0.0) > 0.0

    @get:Bindable
    val paymentContentDesc: String
        get() {
            return if (isCheckoutMode) {
                if (snapEnabled) {
                    (if (ccChecked) {
                        getString(R.string.payment_title) + ", " + getString(R.string.snap_ebt_cc_selected)
                    } else {
                        getString(R.string.payment_title) + ", " + getString(R.string.snap_ebt_title_selected)
                    })
                } else {
                    getString(R.string.payment_title) + ", " + paymentTitle + ", " + paymentMessage
                }
            } else {
                String.format(getString(R.string.edit_order_payment_title), paymentTitle)
            }
        }

    val isCartContainsNonSnap: Boolean
        get() = (checkoutOrderSummary?.actualTotalNonSnapItemsPrice ?: 0.0) > 0.0

    fun onSnapEbtClicked() {
        if (!snapChecked) {
            snapChecked = true
        }
    }

    /**
     * When SNAP is offered but the card is not selected, selecting the card triggers the payment
     * screen through the ccChecked setter; otherwise it is opened directly.
     */
    fun openPayment() {
        if (snapEnabled && !ccChecked) {
            ccChecked = true
        } else {
            openPayment.call()
        }
    }

    /**
     * Only checkout mode is checked. If SNAP stays selected after it stops being eligible, the
     * card is selected without opening the payment screen and the error flag is raised.
     */
    fun updateEBT() {
        if (isCheckoutMode) {
            if (snapChecked && !snapEligible) {
                selectCCProgrammatically = true
                snapEbtError = true
                ccChecked = true
            } else {
                snapEbtError = false
            }
        }
    }

    fun prop65Warning(): Spanned {
        return fromHtml(bannerDisclaimerPreferences.checkoutProp65Message)
    }

    fun pleaseNoteMessage(): CharSequence {
        return if (isWYSIWYGEnabled) {
            fromHtml(bannerDisclaimerPreferences.checkoutPleaseNoteWysiwygMessage)
        } else {
            fromHtml(bannerDisclaimerPreferences.checkoutPleaseNoteNonWysiwygMessage)
        }
    }

    /**
     * nameError and the cleared errors rely on checkout.value as it stands right after this call,
     * which may still be the earlier value if the repository updates it later.
     */
    fun fetchCheckoutDetails() {
        mRepository.getCheckoutDetails(checkout)

        checkout.value?.data?.orderDeliveryInformation?.run {
            nameError = Utils.isNameNull(this.firstName, this.lastName)
        }

        clearPlaceOrderErrors()
    }

    /**
     * Defaults to the last stored code so a retry can be called with no argument; a null code
     * sends no request.
     */
    fun deletePromoCode(promoCodeToDelete: String? = deletePromoCode) {
        deletePromoCode = promoCodeToDelete
        if (isCheckoutMode) {
            deletePromoCode?.let { mRepository.deletePromoCode(promoCode, checkout.value?.data?.cartId, it) }
        } else {
            deletePromoCode?.let { mRepository.deleteEditOrderPromoCode(promoCodeEditOrder, editOrder.value?.data?.storeId, editOrder.value?.data?.orderId, it) }
        }
    }

    @get:Bindable
    var estimatedWYSIWYGSubtotalTextContentDesc: String = ""
        get() {
            if (isCheckoutMode && Features.WYSIWYG1B) {
                checkout.value?.data?.wysiwygOrderSummary?.let { orderSummary ->
                    if ((orderSummary.strikeThroughPrice ?: 0.0) > (getTotalEstimatedPrice(isTaxEnabled, orderSummary) ?: 0.0)) {
                        return Settings.GetSingltone().appContext.getString(R.string.estimated_total_desc,
                                getTotalEstimatedPrice(isTaxEnabled, orderSummary) ?: 0,
                                orderSummary.strikeThroughPrice ?: 0)
                    }
                }
            }
            return field
        }

    @get:Bindable
    var shippingFee: Double = 0.0
        get() = checkout.value?.data?.orderSummary?.deliveryFee?.actualFee ?: 0.0

    @get:Bindable
    var fuelSurcharge: Double = 0.0
        get() = checkout.value?.data?.orderSummary?.fuelSurcharge?.actualFee ?: 0.0

    @get:Bindable
    var serviceFee: Double = 0.0
        get() = checkout.value?.data?.orderSummary?.serviceFee?.actualFee ?: 0.0

    @get:Bindable
    var subTotal: Double = 0.0
        get() = checkout.value?.data?.orderSummary?.totalBasePrice ?: 0.0

    @get:Bindable
    var revenue: Double = 0.0
        get() = checkout.value?.data?.orderSummary?.totalEstimatedPrice ?: 0.0

    @get:Bindable
    var clubCardSavings: Double = 0.0
        get() = checkout.value?.data?.orderSummary?.estimatedClubCardSavings ?: 0.0

    @get:Bindable
    var promoCodeSavings: Double = 0.0
        get() = checkout.value?.data?.orderSummary?.promotions?.asSequence()?.filterNotNull()?.filter(CheckoutViewModelPromoCodeSavingsClosure)?.sumByDouble { it.discount ?: 0.0 } ?: 0.0

    @get:Bindable
    var showProp65Warning: Boolean = false
        get() = if (isCheckoutMode) {
            // The warning is shown for stores in state "CA", compared without regard to case;
            // missing data gives false.
            checkout.value?.data?.storeState?.equals("CA", true) ?: false
        } else {
            editOrder.value?.data?.storeState?.equals("CA", true) ?: false
        }

    private fun getEstimatedSubtotalText(orderSummary: WysiwygOrderSummary): SpannableString {
        // E.g. 10.5 is shown bold as "$10.50"; a higher strike-through price such as 12 is added
        // after a space as "$12.00", struck through at size 16.
        var text = String.format("$%.2f", getTotalEstimatedPrice(isTaxEnabled, orderSummary) ?: 0.0).asSpannableString().bold()
        if ((orderSummary.strikeThroughPrice ?: 0.0) > (getTotalEstimatedPrice(isTaxEnabled, orderSummary) ?: 0.0)) {
            text += " "
            text += String.format("$%.2f", orderSummary.strikeThroughPrice ?: 0.0).asSpannableString()
                    .strike().absoluteSize(16)
        }
        return text
    }
}

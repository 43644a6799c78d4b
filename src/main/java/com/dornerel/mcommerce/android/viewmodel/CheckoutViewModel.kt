package com.dornerel.mcommerce.android.viewmodel

import android.content.Context
import android.telephony.PhoneNumberUtils
import android.text.SpannableString
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.UpdatedTermsOfUse
import com.dornerel.mcommerce.android.model.checkout.Checkout
import com.dornerel.mcommerce.android.model.checkout.TermsOfUseResponse
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.model.order.PlaceOrderResponse
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.repository.AccountRepository
import com.dornerel.mcommerce.android.repository.CheckoutRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.util.FeaturesFlagRetriever
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.asSpannableString
import com.dalsalio.TrustDefender.TMXEndNotifier
import java.text.SimpleDateFormat
import java.util.Locale

class CheckoutViewModel(
    private val mContext: Context,
    private val mAccountRepository: AccountRepository,
    private val mRepository: CheckoutRepository,
    private val mOrderRepository: OrderRepository,
    private val bannerDisclaimerPreferences: BannerDisclaimerPreferences,
    private val featuresFlagRetriever: FeaturesFlagRetriever
) : BaseObservableViewModel(), TMXEndNotifier {

    private val openPayment by lazy(CheckoutViewModelOpenPaymentClosure2)
    val checkout = MutableLiveData<DataWrapper<Checkout>>()
    val promoCode = MutableLiveData<DataWrapper<Checkout>>()
    val termsOfUse = MutableLiveData<DataWrapper<TermsOfUseResponse>>()
    val termsOfUseUpdatedContent = MutableLiveData<DataWrapper<UpdatedTermsOfUse>>()
    val order = MutableLiveData<DataWrapper<PlaceOrderResponse>>()
    val deleteOrder = MutableLiveData<DataWrapper<Boolean>>()
    val editOrder = MutableLiveData<DataWrapper<EditOrder>>()
    val updateTextOrderStatusLive: LiveData<DataWrapper<Any>> = MutableLiveData()
    val promoCodeEditOrder = MutableLiveData<DataWrapper<EditOrder>>()
    var sectionErrors = mutableMapOf<Int, String>()

    var signifydSdkSessionId: String? = null
    var signifydSdkTeamId: String? = null

    val isSignifydSdkEnabled: Boolean by lazy {
        featuresFlagRetriever.isSignifydSdkEnabled()
    }

    private val openSnapEbtPopUp by lazy(CheckoutViewModelOpenSnapEbtPopUpClosure2)

    @get:Bindable
    var isCheckoutMode = true
        set(value) {
            // Notifies only on a real change, so setting the same value causes no rebind.
            if (field != value) {
                field = value
                notifyPropertyChanged(603)
            }
        }

    private var forcePaymentError = true

    var isProfilingIsInProgress = false

    @get:Bindable
    var loadingFinishedState = false
        set(value) {
            // Same guard as isCheckoutMode: bindings refresh only when the value changes.
            if (field != value) {
                field = value
                notifyPropertyChanged(625)
            }
        }

    // The getter always reads the saved home address zip code, not the assigned value.
    var zipCode: String? = ""
        get() = DeliveryTypePreferences(Settings.GetSingltone().appContext).homeAddressZipCode

    private var tokenValue = ""
    /**
     * Starts with the bundled terms text so the view has something to show before terms of use
     * load.
     */
    private var termsOfUseText = SpannableString(SpannableString(getString(R.string.checkout_terms_of_use_hardcoded)))
    private var placeOrderError = true
    private var adId = ""
    private var expiredPromoCodes = ""
    /**
     * "--" is the placeholder subtotal until an estimate is known.
     */
    private var estimatedWYSIWYGSubtotalText = "--".asSpannableString()
    private var estimatedWYSIWYGSubtotalTextContentDesc = ""
    private var ccChecked = true
    private var enableNotification: Boolean? = true

    @Bindable
    fun getContactError(): Boolean {
        return if (isCheckoutMode) {
            checkout.value?.data?.orderDeliveryInformation?.phoneNumber.isNullOrEmpty()
        } else {
            editOrder.value?.data?.customerInfo?.contactNumber.isNullOrEmpty()
        }
    }

    @Bindable
    fun getContactName(): String {
        return if (isCheckoutMode) {
            // A missing delivery info gives an empty name, but a missing first or last name still
            // prints "null" in its place.
            checkout.value?.data?.orderDeliveryInformation?.let { info ->
                "${info.firstName?.capitalize()} ${info.lastName?.capitalize()}"
            }.orEmpty()
        } else {
            "${editOrder.value?.data?.customerInfo?.firstName?.capitalize()} ${editOrder.value?.data?.customerInfo?.lastName?.capitalize()}"
        }
    }

    @Bindable
    fun getContactNameError(): Boolean {
        return if (isCheckoutMode) {
            checkout.value?.data?.orderDeliveryInformation?.let {
                Utils.isNameNull(it.firstName, it.lastName)
            } ?: false
        } else {
            // Edit mode never reports a name error.
            false
        }
    }

    @Bindable
    fun getContactPhoneNumber(): String {
        val phone = when {
            isCheckoutMode -> checkout.value?.data?.orderDeliveryInformation?.phoneNumber
            else -> editOrder.value?.data?.customerInfo?.contactNumber
        }

        // Formats the raw number with US rules, e.g. "4155551234" becomes "(415) 555-1234"; a null
        // phone gives an empty string rather than "null".
        return phone?.let { PhoneNumberUtils.formatNumber(it, Locale.US.getCountry()) }.orEmpty()
    }

    @Bindable
    fun getOrderInfoError(): Boolean {
        return if (isCheckoutMode) {
            !sectionErrors[SLOT_ERROR].isNullOrEmpty()
                    || checkout.value?.data?.slots?.reservedSlot?.slotId.isNullOrEmpty() || getAddressInfoErrorStatus()
        } else {
            // Edit mode checks only the slot id, because sectionErrors and the address status are
            // consulted only in checkout mode.
            editOrder.value?.data?.deliveryInfo?.slotInfo?.slotId.isNullOrEmpty()
        }
    }

    @Bindable
    fun getOrderInfoErrorMessage(): String {
        // Shows the slot error text only when a slot is reserved and the address is fine;
        // otherwise the address and missing-slot messages take priority.
        return if (isCheckoutMode
            && !sectionErrors[SLOT_ERROR].isNullOrEmpty() && !getAddressInfoErrorStatus()
            && !checkout.value?.data?.slots?.reservedSlot?.slotId.isNullOrEmpty()
        ) {
            sectionErrors[SLOT_ERROR].orEmpty()
        } else if (getAddressInfoErrorStatus()
            && checkout.value?.data?.slots?.reservedSlot?.slotId.isNullOrEmpty()
        ) {
            getString(R.string.checkout_address_error_message)
        } else {
            if (getAddressInfoErrorStatus()) {
                getString(R.string.enter_address_error_msg)
            } else {
                getString(R.string.choose_time_and_date_error_msg)
            }
        }
    }

    fun getServiceType(): String {
        return if (isCheckoutMode) {
            checkout.value?.data?.serviceType
        } else {
            editOrder.value?.data?.serviceType
        } ?: ""
    }

    @Bindable
    fun isPaymentTypeSnap(): Boolean {
        // Only edit mode inspects the payment subtype, and only the first payment counts; checkout
        // mode is always false.
        return if (!isCheckoutMode) {
            editOrder.value?.data?.payments?.firstOrNull()?.subType == EBT_SNAP
        } else false
    }

    companion object {

        private const val CREDIT_CARD = "CREDITCARD"
        private const val EBT = "EBT"
        private const val EBT_SNAP = "EBT_SNAP"

        /**
         * These codes are the keys of sectionErrors; SLOT_ERROR selects the slot message read by
         * the order info getters.
         */
        const val SLOT_ERROR = 2
        const val PAYMENT_ERROR = 1
        const val OTHER_ERROR = 0
        const val COA_ERROR = 4
        const val PROMO_ERROR = 3

        /**
         * SimpleDateFormat is not thread-safe, so these shared instances should only be used from
         * one thread at a time.
         */
        val inputDateFormat: SimpleDateFormat =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
        val outputDateFormat: SimpleDateFormat =
            SimpleDateFormat("EEEE, MMMM d", Locale.US)
        val outputTimeFormat: SimpleDateFormat =
            SimpleDateFormat("h a", Locale.US)

        const val MESSAGE_EXPERIENCE = "checkout.landing"
        const val STATE_CA = "CA"
    }
}

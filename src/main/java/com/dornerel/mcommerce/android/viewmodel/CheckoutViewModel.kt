/*
 * Backs both the checkout screen and the edit-order screen with one data-binding view model, and
 * isCheckoutMode decides whether each getter reads the checkout LiveData or the editOrder
 * LiveData. Repository calls post their results into the MutableLiveData fields. The @Bindable
 * getters then derive labels, error flags, spannable texts and the estimated-total rows from
 * whatever those fields hold when they are read, so a notifyPropertyChanged or notifyChange call
 * is what makes the layout refresh. Place-order failures are mapped by verifyPlaceOrderErrors into
 * sectionErrors, keyed by the companion's section constants, and the error getters read that map
 * back. SNAP versus card payment is held as two flags whose setters keep them opposite, and
 * placeOrder and confirmOrderChanges send the session id that complete stores.
 */
package com.dornerel.mcommerce.android.viewmodel

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.telephony.PhoneNumberUtils
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dalsalio.TrustDefender.TMXEndNotifier
import com.dalsalio.TrustDefender.TMXProfilingHandle
import com.dornerel.authenticator.util.UserSession
import com.dornerel.coreui.util.fromHtml
import com.dornerel.ecom_extension.utils.SignifydUtils
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.UpdatedTermsOfUse
import com.dornerel.mcommerce.android.model.checkout.BaseOrderSummary
import com.dornerel.mcommerce.android.model.checkout.Checkout
import com.dornerel.mcommerce.android.model.checkout.EstimatedItem
import com.dornerel.mcommerce.android.model.checkout.InfoData
import com.dornerel.mcommerce.android.model.checkout.Promotion
import com.dornerel.mcommerce.android.model.checkout.TermsOfUseResponse
import com.dornerel.mcommerce.android.model.checkout.WysiwygOrderSummary
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.model.order.PlaceOrderResponse
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.PaymentPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.AccountRepository
import com.dornerel.mcommerce.android.repository.CheckoutRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.util.AdvertisementIDUtils
import com.dornerel.mcommerce.android.util.Features
import com.dornerel.mcommerce.android.util.FeaturesFlagRetriever
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.SingleLiveEvent
import com.dornerel.mcommerce.android.util.StringUtils
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.WUGUtil
import com.dornerel.mcommerce.android.util.absoluteSize
import com.dornerel.mcommerce.android.util.asSpannableString
import com.dornerel.mcommerce.android.util.asterisk
import com.dornerel.mcommerce.android.util.bold
import com.dornerel.mcommerce.android.util.doInBackground
import com.dornerel.mcommerce.android.util.plus
import com.dornerel.mcommerce.android.util.strike
import com.usebutton.merchant.ButtonMerchant
import java.security.SecureRandom
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Takes every dependency through the constructor so Factory can build it, and implements
 * TMXEndNotifier so the profiling SDK can report back through complete().
 */
class CheckoutViewModel(
    private val mContext: Context,
    private val mAccountRepository: AccountRepository,
    private val mRepository: CheckoutRepository,
    private val mOrderRepository: OrderRepository,
    private val bannerDisclaimerPreferences: BannerDisclaimerPreferences,
    private val featuresFlagRetriever: FeaturesFlagRetriever
) : BaseObservableViewModel(), TMXEndNotifier {
    /**
     * Lazily built event object, fired with call() when the user picks card payment in ccChecked's
     * setter or when openPayment() runs.
     */
    internal val openPayment by lazy(CheckoutViewModelOpenPaymentClosure2)

    /**
     * Filled by CheckoutRepository.getCheckoutDetails. Every checkout-mode getter reads
     * checkout.value?.data, so until a result arrives they fall back to empty strings, false or
     * zero.
     */
    val checkout = MutableLiveData<DataWrapper<Checkout>>()

    /**
     * Target that deletePromoCode posts to in checkout mode.
     */
    val promoCode = MutableLiveData<DataWrapper<Checkout>>()

    /**
     * Filled by fetchTermsOfUse; termsOfUseText, showSummaryFlag and genericContentEndPointURL all
     * read from it.
     */
    val termsOfUse = MutableLiveData<DataWrapper<TermsOfUseResponse>>()

    /**
     * Filled by fetchTOUUpdatedContent; updatedTermsOfUse trims its text.
     */
    val termsOfUseUpdatedContent = MutableLiveData<DataWrapper<UpdatedTermsOfUse>>()

    /**
     * Receives the result of both placeOrder and confirmOrderChanges, so new orders and edited
     * orders report through the same LiveData.
     */
    val order = MutableLiveData<DataWrapper<PlaceOrderResponse>>()

    /**
     * Receives the result of deleteEditOrderUpdates.
     */
    val deleteOrder = MutableLiveData<DataWrapper<Boolean>>()

    /**
     * Filled by getEditOrderCheckoutDetails, and it is the source for every getter while
     * isCheckoutMode is false.
     */
    val editOrder = MutableLiveData<DataWrapper<EditOrder>>()

    /**
     * Exposed read-only but built as MutableLiveData; updateTextOrderStatus casts it back so the
     * repository can post the contact update result.
     */
    val updateTextOrderStatusLive: LiveData<DataWrapper<Any>> = MutableLiveData()

    /**
     * Target of deleteEditOrderPromoCode in edit mode; updateEditOrderOrderSummary takes a summary
     * from such a result into editOrder.
     */
    val promoCodeEditOrder = MutableLiveData<DataWrapper<EditOrder>>()

    /**
     * Section errors keyed by the companion constants (1 payment, 2 slot, 3 promo, 4 credit on
     * account). verifyPlaceOrderErrors writes it, clearPlaceOrderErrors empties it, and the error
     * getters read it.
     */
    var sectionErrors = mutableMapOf<Int, String>()

    /**
     * Set by complete() from the profiling result and sent with placeOrder and
     * confirmOrderChanges; it stays null until profiling reports.
     */
    var signifydSdkSessionId: String? = null

    var signifydSdkTeamId: String? = null

    /**
     * Feature flag read once on first access and kept for the view model's lifetime; complete()
     * ignores profiling results while it is false.
     */
    val isSignifydSdkEnabled: Boolean by lazy {
        featuresFlagRetriever.isSignifydSdkEnabled()
    }

    /**
     * Lazily built event fired with call() by snapChecked's setter when SNAP is chosen for a cart
     * that holds both SNAP-eligible and other items.
     */
    val openSnapEbtPopUp by lazy(CheckoutViewModelOpenSnapEbtPopUpClosure2)

    /**
     * Switches every dual-mode getter between the checkout and editOrder sources; the guard
     * notifies bindings only on a real change.
     */
    @get:Bindable
    var isCheckoutMode = true
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.isCheckoutMode)
            }
        }

    /**
     * Lets paymentError hide the payment flag after a communications failure.
     * verifyPlaceOrderErrors sets it false for payment errors other than HTTP 412 and 522, and
     * clearPlaceOrderErrors sets it back to true.
     */
    private var forcePaymentError = true

    /**
     * Profiling progress flag for callers; complete() clears it when the SDK flag is on.
     */
    var isProfilingIsInProgress = false

    @get:Bindable
    var loadingFinishedState = false
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.loadingFinishedState)
            }
        }

    // The getter always reads the saved home address zip code, not the assigned value.
    var zipCode: String? = ""
        get() = DeliveryTypePreferences(Settings.GetSingltone().appContext).homeAddressZipCode

    private var tokenValue: String? = ""

    /**
     * Advertising id written on a background thread by getAdID and sent with placeOrder. It stays
     * empty if the lookup was skipped or has not finished.
     */
    private var adId = ""

    /**
     * True when the active source's phone number is null or empty: the delivery information in
     * checkout mode, the customer info in edit mode.
     */
    @Bindable
    fun getContactError(): Boolean {
        return if (isCheckoutMode) {
            checkout.value?.data?.orderDeliveryInformation?.phoneNumber.isNullOrEmpty()
        } else {
            editOrder.value?.data?.customerInfo?.contactNumber.isNullOrEmpty()
        }
    }

    /**
     * Joins the capitalized first and last names with a space; in checkout mode a missing
     * delivery-information block gives an empty string.
     */
    @Bindable
    fun getContactName(): String {
        return if (isCheckoutMode) {
            checkout.value?.data?.orderDeliveryInformation?.let { info ->
                "${info.firstName?.capitalize()} ${info.lastName?.capitalize()}"
            }.orEmpty()
        } else {
            "${editOrder.value?.data?.customerInfo?.firstName?.capitalize()} ${editOrder.value?.data?.customerInfo?.lastName?.capitalize()}"
        }
    }

    /**
     * Checks the name through Utils.isNameNull only in checkout mode; edit mode and missing
     * delivery information both give false.
     */
    @Bindable
    fun getContactNameError(): Boolean {
        return if (isCheckoutMode) {
            checkout.value?.data?.orderDeliveryInformation?.let {
                Utils.isNameNull(it.firstName, it.lastName)
            } ?: false
        } else {
            false
        }
    }

    /**
     * Formats the active source's phone number for the US region. PhoneNumberUtils.formatNumber
     * returns null for input it cannot format, and orEmpty turns that, or a missing number, into
     * an empty string.
     */
    @Bindable
    fun getContactPhoneNumber(): String {
        val phone = when {
            isCheckoutMode -> checkout.value?.data?.orderDeliveryInformation?.phoneNumber
            else -> editOrder.value?.data?.customerInfo?.contactNumber
        }

        return phone?.let { PhoneNumberUtils.formatNumber(it, Locale.US.getCountry()) }.orEmpty()
    }

    /**
     * In checkout mode the order-info section is in error when a slot error is recorded, no slot
     * id is reserved, or the delivery zip address is unavailable. In edit mode only a missing slot
     * id counts.
     */
    @Bindable
    fun getOrderInfoError(): Boolean {
        return if (isCheckoutMode) {
            !sectionErrors[SLOT_ERROR].isNullOrEmpty()
                    || checkout.value?.data?.slots?.reservedSlot?.slotId.isNullOrEmpty() || addressInfoErrorStatus
        } else {
            editOrder.value?.data?.deliveryInfo?.slotInfo?.slotId.isNullOrEmpty()
        }
    }

    /**
     * Picks one message in priority order. First, the stored slot error when a slot is reserved
     * and the address is fine. Next, the combined address message when the address is in error and
     * no slot is reserved. Then the address message when only the address is in error, and
     * otherwise the choose-date-and-time message. Edit mode always ends in the last case, because
     * addressInfoErrorStatus is false there.
     */
    @Bindable
    fun getOrderInfoErrorMessage(): String {
        return if (isCheckoutMode
            && !sectionErrors[SLOT_ERROR].isNullOrEmpty() && !addressInfoErrorStatus
            && !checkout.value?.data?.slots?.reservedSlot?.slotId.isNullOrEmpty()
        ) {
            sectionErrors[SLOT_ERROR].orEmpty()
        } else if (addressInfoErrorStatus
            && checkout.value?.data?.slots?.reservedSlot?.slotId.isNullOrEmpty()
        ) {
            getString(R.string.checkout_address_error_message)
        } else {
            if (addressInfoErrorStatus) {
                getString(R.string.enter_address_error_msg)
            } else {
                getString(R.string.choose_time_and_date_error_msg)
            }
        }
    }

    /**
     * Service type of the active source, empty when absent; the other getters compare it with
     * "Delivery" and "DUG" ignoring case.
     */
    fun getServiceType(): String {
        return if (isCheckoutMode) {
            checkout.value?.data?.serviceType
        } else {
            editOrder.value?.data?.serviceType
        } ?: ""
    }

    /**
     * Only edit orders can report true. The first payment's subType must equal EBT_SNAP exactly,
     * whereas isEditOrderSnap compares ignoring case.
     */
    @Bindable
    fun isPaymentTypeSnap(): Boolean {
        return if (!isCheckoutMode) {
            editOrder.value?.data?.payments?.firstOrNull()?.subType == EBT_SNAP
        } else false
    }

    /**
     * Delivery fills checkout_delivery with the saved zip code, but only while
     * addressInfoErrorStatus is true. DUG uses the banner text with the location type when WUG
     * phase 1 is on, the store is a pickup store and a location type exists; otherwise it uses the
     * DUG label plus a colon. Edit mode never uses the zip code or the banner text. Any other
     * service type gives an empty string.
     */
    @get:Bindable
    val orderType: String
        get() {
            if (isCheckoutMode) {
                return if (checkout.value?.data?.serviceType.equals("Delivery", true)) {
                            mContext.getString(
                                R.string.checkout_delivery,
                                if (addressInfoErrorStatus) zipCode else ""
                            )
                        } else if (checkout.value?.data?.serviceType.equals(
                                "DUG",
                                true
                            )
                        ) {
                            if (Features.WUG_PHASE_1) {
                                if (checkout.value?.data?.isPickupStore == true && WUGUtil.getLocationType(
                                        checkout.value?.data?.pickupFeature?.pickupConfig
                                    ) != null
                                ) {
                                    // The banner text carries "%@" where the location type goes
                                    bannerDisclaimerPreferences.wugCheckoutLandingOrderInfo.replace(
                                        "%@",
                                        WUGUtil.getLocationType(
                                            checkout.value?.data?.pickupFeature?.pickupConfig
                                        ) ?: ""
                                    )
                                } else {
                                    mContext.getString(
                                        R.string.order_info_order_type_dug_label
                                    ) + ":"
                                }
                            } else {
                                mContext.getString(
                                    R.string.order_info_order_type_dug_label
                                ) + ":"
                            }
                        } else {
                            ""
                        }
            } else {
                return if (editOrder.value?.data?.serviceType.equals("Delivery", true)) {
                            mContext.getString(
                                R.string.checkout_delivery,
                                ""
                            )
                        } else if (editOrder.value?.data?.serviceType.equals(
                                "DUG",
                                true
                            )
                        ) {
                            mContext.getString(
                                R.string.order_info_order_type_dug_label
                            ) + ":"
                        } else {
                            ""
                        }
            }
        }

    /**
     * Banner checkbox text with %@ replaced by the pickup location type, or by an empty string
     * when WUGUtil finds none.
     */
    @get:Bindable
    val wheelChairText: String
        get() {
            return bannerDisclaimerPreferences.wugCheckoutWheelChairCheckBox.replace(
                "%@", WUGUtil.getLocationType(
                    checkout.value?.data?.pickupFeature?.pickupConfig
                )
                    ?: ""
            )
        }

    /**
     * Bound to the wheelchair checkbox through onWheelChairCheckChanged, and placeOrder sends it
     * only for WUG pickup stores. It notifies on every assignment, even an unchanged one.
     */
    @get:Bindable
    var wheelChairRequired: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.wheelChairRequired)
        }

    /**
     * True only in checkout mode for a DUG order with WUG phase 1 on, at a pickup store whose
     * location name is LOCKER-INSIDE or LOCKER-OUTSIDE.
     */
    @get:Bindable
    val showWheelChairAdaQuestion: Boolean
        get() {
            return if (isCheckoutMode) {
                if (checkout.value?.data?.serviceType.equals(
                        "DUG",
                        true
                    ) && Features.WUG_PHASE_1
                ) {
                    if (checkout.value?.data?.isPickupStore == true) {
                        if (WUGUtil.getLocationName(
                                checkout.value?.data?.pickupFeature?.pickupConfig
                            ) == "LOCKER-INSIDE" || WUGUtil.getLocationName(
                                checkout.value?.data?.pickupFeature?.pickupConfig
                            ) == "LOCKER-OUTSIDE"
                        ) {
                            true
                        } else {
                            false
                        }
                    } else {
                        false
                    }
                } else {
                    false
                }
            } else {
                false
            }
        }

    /**
     * Binding callback for the checkbox; the view argument is not used.
     */
    fun onWheelChairCheckChanged(view: View, isChecked: Boolean) {
        wheelChairRequired = isChecked
    }

    /**
     * Shows the order-type line only for DUG orders of the active source.
     */
    @get:Bindable
    val orderTypeVisibility: Boolean
        get() {
            return if (isCheckoutMode) {
                checkout.value?.data?.serviceType
            } else {
                editOrder.value?.data?.serviceType
            }.equals("DUG", true)
        }

    /**
     * Reads the reserved slot of the active source. DUG slots give an empty string, an Attended
     * delivery type in any case gives the attended label, and every other delivery type gives the
     * unattended one.
     */
    @get:Bindable
    val customerAttendance: String
        get() {
            return if (isCheckoutMode) {
                checkout.value?.data?.slots?.reservedSlot
            } else {
                editOrder.value?.data?.slots?.reservedSlot
            }?.let {
                if (it.serviceType.equals("DUG", true)) {
                    ""
                } else {
                    if (it.deliveryType.equals("Attended", true)) getString(R.string.checkout_attended_del)
                    else getString(R.string.checkout_unattended_del)
                }
            } ?: ""
        }

    /**
     * Hidden for DUG orders. In checkout mode it is also hidden while getOrderInfoError reports a
     * problem, which is why notifyErrors refreshes it with the error bindings.
     */
    @get:Bindable
    val customerAttendanceVisibility: Boolean
        get() {
            return if (isCheckoutMode) {
                !(checkout.value?.data?.serviceType.equals("DUG", true) ||
                        getOrderInfoError())
            } else {
                !editOrder.value?.data?.serviceType.equals("DUG", true)
            }
        }

    /**
     * Derived on every read: true only in checkout mode for a Delivery order whose data marks the
     * zip address as not available. It drives orderType, orderAddress and both order-info error
     * getters.
     */
    @get:Bindable
    var addressInfoErrorStatus = false
        get() {
            return isCheckoutMode &&
                    checkout.value?.data?.serviceType.equals(
                        "Delivery",
                        true
                    ) && checkout.value?.data?.zipAddressNotAvailable == true
        }

    /**
     * Builds two lines, "address1 address2" then "city, state zip", with empty strings for missing
     * parts. Checkout Delivery uses the residential address but returns an empty string while
     * addressInfoErrorStatus holds. Checkout DUG uses the drive-up address, and edit mode uses the
     * customer info for both types. Null comes back when the chosen address block is missing.
     */
    @get:Bindable
    val orderAddress: String?
        get() {
            return if (isCheckoutMode) {
                if (checkout.value?.data?.serviceType.equals("Delivery", true)) {
                    if (addressInfoErrorStatus) "" else
                        checkout.value?.data?.orderDeliveryInformation?.residentialAddress?.let { address ->
                            address.address1.orEmpty() + " " + address.address2.orEmpty() + "\n" + address.city.orEmpty() + ", " + address.state.orEmpty() + " " + address.zipCode.orEmpty()
                        }
                } else if (checkout.value?.data?.serviceType.equals("DUG", true)) {
                    checkout.value?.data?.orderDeliveryInformation?.driveUpAddress?.let { address ->
                        address.address1.orEmpty() + " " + address.address2.orEmpty() + "\n" + address.city.orEmpty() + ", " + address.state.orEmpty() + " " + address.zipCode.orEmpty()
                    }
                } else {
                    ""
                }
            } else {
                if (editOrder.value?.data?.serviceType.equals("Delivery", true)) {
                    editOrder.value?.data?.customerInfo?.let { address ->
                        address.addressLine1.orEmpty() + " " + address.addressLine2.orEmpty() + "\n" + address.city.orEmpty() + ", " + address.state.orEmpty() + " " + address.zipCode.orEmpty()
                    }
                } else if (editOrder.value?.data?.serviceType.equals("DUG", true)) {
                    editOrder.value?.data?.customerInfo?.let { address ->
                        address.addressLine1.orEmpty() + " " + address.addressLine2.orEmpty() + "\n" + address.city.orEmpty() + ", " + address.state.orEmpty() + " " + address.zipCode.orEmpty()
                    }
                } else {
                    ""
                }
            }
        }

    /**
     * Parses the slot start with inputDateFormat and prints it as weekday, month name and day
     * number, then appends StringUtils.getDayOfMonthSuffix for that day. No slot gives an empty
     * string; a start text that does not match the input pattern makes SimpleDateFormat.parse
     * throw.
     */
    @get:Bindable
    val orderDate: String
        get() {
            return if (isCheckoutMode) {
                checkout.value?.data?.slots?.reservedSlot?.displayStartTS
            } else {
                editOrder.value?.data?.deliveryInfo?.slotInfo?.displayStartTS
            }?.let {
                val calendar = Calendar.getInstance()
                calendar.time = inputDateFormat.parse(it)
                val outputDateText =
                    outputDateFormat.format(calendar.time) + StringUtils.getDayOfMonthSuffix(
                        calendar.get(
                            Calendar.DAY_OF_MONTH
                        )
                    )
                outputDateText
            } ?: ""
        }

    // Computed properties
    @get:Bindable
    val orderTime: String
        get() {
            // The start is printed with outputTimeFormat, so a 14:30 start reads "2 PM" with the
            // minutes dropped. Delivery slots append " — " and the end time, as in "2 PM — 4 PM".
            // A WUG phase-1 pickup store does the same unless its location type is missing or
            // DRIVEUP.
            if (isCheckoutMode) {
                val slots = checkout.value?.data?.slots?.reservedSlot

                if (slots != null) {
                    val displayStartTS = Calendar.getInstance()
                    displayStartTS.time = inputDateFormat.parse(slots.displayStartTS)

                    val displayEndTS = Calendar.getInstance()
                    displayEndTS.time = inputDateFormat.parse(slots.displayEndTS)
                    var displayTime = outputTimeFormat.format(displayStartTS.time)
                    val serviceType = checkout.value?.data?.serviceType
                    val shouldAppendTimeRange =
                        when {
                            "Delivery".equals(serviceType, ignoreCase = true) -> true
                            (Features.WUG_PHASE_1 && checkout.value?.data?.isPickupStore == true) -> {
                                val pickupzones =
                                    WUGUtil.getLocationType(checkout.value?.data?.pickupFeature?.pickupConfig)
                                pickupzones != null && !("DRIVEUP".equals(pickupzones, ignoreCase = true))
                            }

                            else -> false
                        }

                    if (shouldAppendTimeRange) {
                        val toDisplayTime = outputTimeFormat.format(displayEndTS.time)
                        displayTime = "$displayTime — $toDisplayTime"
                    }
                    return displayTime ?: ""
                }

            } else {
                // Edit mode appends the end time only for Delivery; pickup orders show the start
                // time alone.
                val slots = editOrder.value?.data?.deliveryInfo?.slotInfo

                if (slots != null) {
                    val displayStartTS = Calendar.getInstance()
                    displayStartTS.time = inputDateFormat.parse(slots.displayStartTS)

                    val displayEndTS = Calendar.getInstance()
                    displayEndTS.time = inputDateFormat.parse(slots.displayEndTS)

                    var displayTime = outputTimeFormat.format(displayStartTS.time)
                    if ("Delivery".equals(editOrder.value?.data?.serviceType, ignoreCase = true)) {
                        val toDisplayTime = outputTimeFormat.format(displayEndTS.time)
                        displayTime = "$displayTime — $toDisplayTime"
                    }
                    return displayTime ?: ""
                }

            }

            // Reached when the active source has no slot.
            return ""
        }

    /**
     * Never true while SNAP is chosen. In checkout mode it needs a non-empty paymentMessage and
     * forcePaymentError still set; in edit mode it is true when the order has no payments.
     * Example: a payment error with HTTP status 500 stores a message but clears forcePaymentError,
     * so this stays false until clearPlaceOrderErrors runs.
     */
    @get:Bindable
    val paymentError: Boolean
        get() {
            if (!snapChecked) {
                if (isCheckoutMode) {
                    return paymentMessage.isNotEmpty() && forcePaymentError
                } else {
                    if (editOrder.value?.data?.payments.isNullOrEmpty()) {
                        return true
                    }
                }
            }
            return false
        }

    /**
     * Bone background while editing an order, white during checkout.
     */
    @get:Bindable
    val paymentBackground: ColorDrawable
        get() {
            if (!isCheckoutMode) {
                return ColorDrawable(mContext.resources.getColor(R.color.bone))
            } else {
                return ColorDrawable(mContext.resources.getColor(R.color.app_background_white))
            }
        }

    fun setTokenValue(tokenValue: String?) {
        this.tokenValue = tokenValue
    }

    /**
     * Token of the first payment of the active source; null and empty tokens both come back as an
     * empty string.
     */
    @Bindable
    fun getTokenValue(): String? {
        return if (isCheckoutMode) {
            if (checkout.value?.data?.customerPreferences?.payments?.firstOrNull()?.token.isNullOrEmpty()) ""
            else checkout.value?.data?.customerPreferences?.payments?.firstOrNull()?.token
        } else {
            if (editOrder.value?.data?.payments?.firstOrNull()?.token.isNullOrEmpty()) ""
            else editOrder.value?.data?.payments?.firstOrNull()?.token
        }
    }

    /**
     * Takes the last four characters of the token, so a 16-character token yields its characters
     * 12 to 15. A non-blank token shorter than four characters makes substring throw, and the
     * catch returns an empty string. A blank token is returned unchanged.
     */
    @get:Bindable
    val last4: String?
        get() {
            var last4Value: String? = ""

            try {
                last4Value = if (!getTokenValue().isNullOrBlank()) {
                    getTokenValue()?.substring((getTokenValue()?.length ?: 0) - 4)
                } else {
                    getTokenValue()
                }
            } catch (e: Exception) {
                last4Value = ""
            }

            return last4Value
        }

    /**
     * Checkout-only: formats the first saved payment's subType through PaymentPreferences. It
     * returns an empty string for a blank subType or when formatting throws.
     */
    @get:Bindable
    val cardType: String?
        get() {
            try {
                return if (checkout.value?.data?.customerPreferences?.payments?.firstOrNull()?.subType.isNullOrBlank()) {
                    ""
                } else {
                    PaymentPreferences.instance
                        .formatCardType(checkout.value?.data?.customerPreferences?.payments?.firstOrNull()?.subType)
                }

            } catch (e: java.lang.Exception) {
                return ""

            }


        }

    /**
     * Reads as "<card type> <details label> <last four>". Checkout mode uses cardType. Edit mode
     * formats its own subType and returns an empty string for SNAP payments or a missing subType.
     */
    @get:Bindable
    val paymentTitle: String
        get() {
            if (isCheckoutMode) {
                if (checkout.value?.data?.customerPreferences?.payments?.firstOrNull()?.subType.isNullOrBlank()) {
                    return ""
                } else {
                    return ("${cardType} ${getString(R.string.checkout_payment_details)} ${last4}")
                }
            } else {
                if (isEditOrderSnap()) {
                    return ""
                } else {
                    val subType = editOrder.value?.data?.payments?.firstOrNull()?.subType
                    if (subType != null) {
                        return ("${PaymentPreferences.instance
                            .formatCardType(subType)} ${getString(R.string.checkout_payment_details)} ${last4}")
                    } else {
                        return ("")
                    }
                }
            }
        }

    /**
     * True when the edit order's first payment subType equals EBT_SNAP ignoring case; false when
     * there is no payment or no subType.
     */
    fun isEditOrderSnap(): Boolean {
        editOrder.value?.data?.payments?.firstOrNull()?.subType?.let {
            return it.equals("EBT_SNAP", ignoreCase = true)
        }
        return false
    }

    /**
     * Draws a four-digit value in 1000..9999 with SecureRandom and stores it in
     * PaymentPreferences.prand, then fills the server environment's URL template by position. The
     * v2 template takes the customer GUID twice, an empty string, SHOP, the session token and the
     * store id; the other takes GUID, prand, token, GUID and store id. A missing session token is
     * sent as an empty string, and argument order must match the template.
     */
    fun getPaymentUrl(): String {
        val prand = SecureRandom().nextInt(9000) + 1000
        PaymentPreferences.instance.prand = prand.toString()
        if (PaymentPreferences.instance.isV2 == true) {
            return String.format(
                Settings.getServerEnv().eRumsEnv.paymentV2Url,
                mAccountRepository.getSafeCustGuid(),
                PaymentPreferences.instance.prand,
                mAccountRepository.getSafeCustGuid(),
                "",
                "SHOP",
                UserSession.token?.getRawValue() ?: "",
                UserPreferences(Settings.GetSingltone().appContext).storeId.toString()
            )
        } else {
            return String.format(
                Settings.getServerEnv().eRumsEnv.paymentUrl,
                mAccountRepository.getSafeCustGuid(),
                PaymentPreferences.instance.prand,
                UserSession.token?.getRawValue() ?: "",
                mAccountRepository.getSafeCustGuid(),
                UserPreferences(Settings.GetSingltone().appContext).storeId.toString(),

                )
        }

    }

    /**
     * In checkout mode a stored payment-section error wins. Otherwise a missing card token asks
     * for a payment, and a missing CVV in PaymentPreferences asks to confirm the card; with both
     * present the message is empty.
     */
    @get:Bindable
    val paymentMessage: String
        get() {
            return if (isCheckoutMode) {
                // Key 1 holds the payment section's error
                if (sectionErrors[1].isNullOrEmpty()) {
                    if (checkout.value?.data?.customerPreferences?.payments?.firstOrNull()?.token.isNullOrEmpty()) {
                        getString(R.string.enter_payment_error_msg)
                    } else if (PaymentPreferences.instance.cvv.isNullOrEmpty()) {
                        getString(R.string.checkout_confirm_card_confirm)
                    } else {
                        ""
                    }
                } else {
                    sectionErrors[1] ?: ""
                }
            } else {
                editOrder.value?.data?.payments?.firstOrNull()?.let {
                    if (it.token.isNullOrEmpty() && !(it.subType.equals("EBT_SNAP", true))) {
                        getString(R.string.enter_payment_error_msg)
                    }
                }
                ""
            }

        }

    /**
     * Runs the active summary's non-null promotions through the three closure objects in turn and
     * joins the survivors with ", ". A missing list or a blank join both fall back to the
     * enter-promo-code prompt.
     */
    val promoCodes: String
        @Bindable get() {
            val promoCodeString = if (isCheckoutMode) checkoutOrderSummary?.promotions else editOrderSummary?.promotions
            return promoCodeString?.asSequence()
                ?.filterNotNull()
                ?.filter(CheckoutViewModelPromoCodesClosure)
                ?.map(CheckoutViewModelPromoCodesClosure2)
                ?.filter(CheckoutViewModelPromoCodesClosure3)
                ?.joinToString(", ")
                ?.ifBlank { mContext.getString(R.string.enter_promo_code) }
                ?: mContext.getString(R.string.enter_promo_code)
        }

    /**
     * Checkout-only label for Delivery, DUG or the generic service type.
     */
    val serviceTypeString: String
        @Bindable get() {
            return if (checkout.value?.data?.serviceType.equals("Delivery", true)) getString(R.string.service_type_delivery)
            else if (checkout.value?.data?.serviceType.equals("DUG", true)) getString(R.string.service_type_dug)
            else getString(R.string.service_type)
        }

    /**
     * Chooses the WYSIWYG summary when isWYSIWYGEnabled and the classic one otherwise; both are
     * BaseOrderSummary, so the row builders accept either.
     */
    private val checkoutOrderSummary: BaseOrderSummary?
        get() {
            return if (isWYSIWYGEnabled) checkout.value?.data?.wysiwygOrderSummary
            else checkout.value?.data?.orderSummary
        }

    /**
     * Same choice for the edit order, where isWYSIWYGEnabled checks the edit order's own flag.
     */
    private val editOrderSummary: BaseOrderSummary?
        get() {
            return if (isWYSIWYGEnabled) editOrder.value?.data?.wysiwygOrderSummary
            else editOrder.value?.data?.orderSummary
        }

    /**
     * Builds "<applied> of <total> applied" for the credit-on-account row. In checkout mode the
     * total is the balance plus the applied amount, re-read from the formatted text after dropping
     * the dollar sign and commas; edit mode shows the balance alone. Example: applied 5.0 and
     * balance 20.0 give "$5.00 of $25.00 applied".
     */
    val coaText: SpannableString
        @Bindable
        get() {
            val currencyFormatter = NumberFormat.getCurrencyInstance(Locale.US)
            val appliedCoa = if (isCheckoutMode) checkoutOrderSummary?.appliedCoa ?: 0.0 else editOrderSummary?.appliedCoa ?: 0.0
            val appliedAmountText = currencyFormatter.format(appliedCoa)
            val coaText = if (isCheckoutMode) {
                currencyFormatter.format(checkout.value?.data?.coaBalance?.plus(appliedAmountText.substring(1).replace(",", "").toDouble()) ?: 0.0)
            } else {
                currencyFormatter.format(editOrder.value?.data?.coaBalance ?: 0.0)
            }
            val coaBalanceText = "$appliedAmountText of $coaText applied"
            val coaSpannable = SpannableString(coaBalanceText)
            // Colors only the applied amount: the savings color when something is applied, black
            // otherwise.
            coaSpannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(mContext, if (appliedCoa > 0) R.color.checkout_saving_color else R.color.text_color_black)), 0, appliedAmountText.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            // Searches for the total starting after the applied amount, so equal amounts bold the
            // second occurrence; in the example the bold span covers indexes 9 to 15.
            coaSpannable.setSpan(StyleSpan(Typeface.BOLD), coaBalanceText.indexOf(coaText, appliedAmountText.length), coaBalanceText.indexOf(coaText, appliedAmountText.length) + coaText.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            return coaSpannable
        }

    /**
     * Shows the row when either the balance or the applied amount is positive for the active
     * source.
     */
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

    /**
     * Balance plus applied amount; zero when the balance is null, even if something was applied.
     */
    val totalCoa: Double
        @Bindable get() {
            return if (isCheckoutMode) checkout.value?.data?.coaBalance?.let { it + (checkoutOrderSummary?.appliedCoa ?: 0.0) }
                ?: 0.0 else editOrder.value?.data?.coaBalance?.let { it + (editOrderSummary?.appliedCoa ?: 0.0) }
                ?: 0.0
        }

    /**
     * Checkout-only: true while section 4 holds a message.
     */
    val coaError: Boolean
        @Bindable get() = if (isCheckoutMode) !sectionErrors[4].isNullOrEmpty()
        else false

    val coaErrorMessage: String
        @Bindable get() = if (coaError) sectionErrors[4] ?: "" else ""

    /**
     * True when the summary reports a positive amount still needed to qualify; missing values
     * count as zero.
     */
    val cartError: Boolean
        @Bindable get() {
            val qualifyingDollarValue =
                if (isCheckoutMode) checkoutOrderSummary?.qualifyingDollarValue
                else editOrderSummary?.qualifyingDollarValue
            return (qualifyingDollarValue ?: 0.0) > 0.0
        }

    /**
     * Also true for carts with unavailable items, so the highlight covers both cases that
     * cartSubText reports.
     */
    val cartMessageColor: Boolean
        @Bindable get() {
            val qualifyingDollarValue =
                if (isCheckoutMode) checkoutOrderSummary?.qualifyingDollarValue
                else editOrderSummary?.qualifyingDollarValue
            return if ((qualifyingDollarValue ?: 0.0) > 0.0) true else {
                val unAvailableItemCount =
                    if (isCheckoutMode) checkout.value?.data?.unAvailableItemsCount
                    else editOrder.value?.data?.unAvailableItemsCount
                (unAvailableItemCount ?: 0) > 0
            }

        }

    /**
     * Example: 1 gives "1 Item", 3 gives "3 Items", 0 or less gives the empty-cart text, and a
     * missing count gives an empty string.
     */
    val cartItemCount: String
        @Bindable get() {
            val cartItemCount =
                if (isCheckoutMode) checkoutOrderSummary?.totalItemQuantity
                else editOrderSummary?.totalItemQuantity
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

    /**
     * Button label: place order in checkout, confirm changes in edit mode.
     */
    val placeOrder: String
        @Bindable get() {
            return if (isCheckoutMode) {
                getString(R.string.checkout_placeorder)
            } else getString(R.string.edit_order_confirm_changes)
        }

    /**
     * Picks the first matching message: the minimum-amount message formatted with the qualifying
     * amount, then the unavailable-items message, then the generic edit message. For 2 unavailable
     * items in a DUG order the string receives " 2", "s", "are" and the DUG label; for 1 it
     * receives " 1", "", "is".
     */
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

    /**
     * SNAP subtotal row. The classic layout shows actualTotalSnapItemPrice. Under WYSIWYG the
     * label changes and the value becomes the SNAP total, with tax when taxation is on.
     * showDivider maps to isTotal so callers can mark the first row of a block.
     */
    private fun createActualTotalSnapItemPriceEstimatedItem(
        orderSummary: BaseOrderSummary,
        format: NumberFormat,
        showDivider: Boolean = false
    ): EstimatedItem {

        var s = mContext.getString(R.string.snap_ebt_subtotal_title)
        var value = format.format(orderSummary.actualTotalSnapItemPrice ?: 0)
        if(isWYSIWYGEnabled){
            s = mContext.getString(R.string.snap_eligible_total)
            val price = (if (isTaxEnabled)  orderSummary.totalSnapItemPriceWithTax else orderSummary.totalSnapItemPrice) ?: 0.0
            value = format.format(price)
        }
        return EstimatedItem(
            s,
            value,
            false,
            false,
            false,
            isTotal = showDivider
        )
    }

    /**
     * Same construction for the non-SNAP subtotal, using the non-SNAP price fields.
     */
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
            isTotal = showDivider
        )
    }

    /**
     * Classic-layout subtotal rows. With SNAP chosen, it adds SNAP and non-SNAP rows for the
     * amounts present. For an edit order paid with SNAP, the same split follows editOrderHasSnap
     * and editOrderHasNonSnap. Otherwise there is a single estimated subtotal. None of these rows
     * carries the divider flag.
     */
    private fun createEstimatedSubtotalBlock(
        orderSummary: BaseOrderSummary,
        format: NumberFormat
    ): MutableList<EstimatedItem> {
        val items = mutableListOf<EstimatedItem>()
        if (snapChecked) {
            if (snapEligible) {
                items.add(createActualTotalSnapItemPriceEstimatedItem(orderSummary, format))
            }

            if (isCartContainsNonSnap) {
                items.add(createActualTotalNonSnapItemsPrice(orderSummary, format))
            }
        } else if (isPaymentTypeSnap()) {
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

    /**
     * Returns null unless credit on account was applied. The amount is shown negated, and bold and
     * green styling are used only for WYSIWYG checkout.
     */
    private fun createCOAEstimatedItem(orderSummary: BaseOrderSummary, format: NumberFormat): EstimatedItem? {
        if((orderSummary.appliedCoa ?: 0.0) > 0) {
            val title = getString(R.string.checkout_credit_on_account_info_title)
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

    /**
     * Under WYSIWYG the summary is cast to WysiwygOrderSummary to read estimatedSubTotal. The cast
     * holds because the summary getters pick the wysiwygOrderSummary field whenever
     * isWYSIWYGEnabled is true. Otherwise totalBasePrice is used, zero when missing.
     */
    private fun createEstimatedSubTotalItem(orderSummary: BaseOrderSummary, format: NumberFormat): EstimatedItem {
        val subTotal = mContext.getString(R.string.estimated_subtotal_title)
        val bold = isWYSIWYGEnabled
        val green = isWYSIWYGEnabled
        val subTotalAmountString = if(isWYSIWYGEnabled){
            (orderSummary as WysiwygOrderSummary).estimatedSubTotal
        }else{
             orderSummary.totalBasePrice ?: 0
        }
        val subTotalAmount = format.format(subTotalAmountString)
        return EstimatedItem(
            name = subTotal,
            value = subTotalAmount,
            isNameBold = bold,
            isValueBold = green
        )
    }

    /**
     * WYSIWYG variant of the SNAP split, where only the first row added gets the divider: the SNAP
     * row when it exists, otherwise the non-SNAP row. With no SNAP payment it returns an empty
     * list, which getEstimatedTotalList uses to put the divider on the total row.
     */
    private fun createSnapItemsBlock(
        orderSummary: BaseOrderSummary,
        format: NumberFormat
    ): MutableList<EstimatedItem> {
        val items = mutableListOf<EstimatedItem>()
        var hasAddedSnap = false

        if (snapChecked) {
            if (snapEligible) {
                items.add(createActualTotalSnapItemPriceEstimatedItem(orderSummary,format, true))
                hasAddedSnap = true
            }

            if (isCartContainsNonSnap) {
                items.add(createActualTotalNonSnapItemsPrice(orderSummary,format, !hasAddedSnap))
            }
        } else if (isPaymentTypeSnap()) {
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

    /**
     * Only logs whether an attribution token exists for the order; the token text is logged only
     * when Utils' feature check passes and the token is non-empty.
     */
    fun trackButtonReference(orderId: String?) {
        val token = ButtonMerchant.getAttributionToken(mContext)
        val settings = Settings.GetSingltone()
        if (Utils.iBottaEnabled(settings.appContext) && !token.isNullOrEmpty()) {
            LogAdapter.verbose("Token","$token with OrderId:$orderId", true)
        } else {
            LogAdapter.verbose("Token", "No token received from Button for OrderId:$orderId", true)
        }
    }

    /**
     * Rebuilds the summary rows from the active summary on each read; no summary gives an empty
     * list. Both layouts end with the estimated total, tax-inclusive when taxation is on. They
     * differ in the rows before it and in how savings and promotions appear.
     */
    @Bindable
    fun getEstimatedTotalList(): List<EstimatedItem> {
        val estimatedTotalList = mutableListOf<EstimatedItem>()
        val orderSummary = if (isCheckoutMode) checkoutOrderSummary else editOrderSummary
        orderSummary?.let {
            val numberFormat = NumberFormat.getCurrencyInstance(Locale.US)

            // WYSIWYG order: item count with base price, card savings, promotions, subtotal, fees,
            // credit on account, the SNAP split, then the total.
            if(isWYSIWYGEnabled){
                // The item-count row appears only for a positive quantity, and its value is the
                // base price before savings.
                if ((orderSummary.totalItemQuantity ?: 0) > 0) {
                    val itemCount = "${mContext.getString(R.string.items_txt,orderSummary.totalItemQuantity.toString())}"
                    val subTotal = numberFormat.format(orderSummary.totalBasePrice ?: 0.0)
                    estimatedTotalList.add(EstimatedItem(
                        name = itemCount,
                        value = subTotal,
                        isNameBold = true,
                        isValueBold = true
                    ))
                }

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
                // The total row draws the divider itself only when no SNAP rows were added above
                // it.
                val noSnapItems = snapItemsBlock.isEmpty()
                val price = (if(isTaxEnabled) orderSummary.totalEstimatedPriceWithTax else  orderSummary.totalEstimatedPrice) ?: 0.0
                val value = numberFormat.format(price)
                val infoData = InfoData(bannerDisclaimerPreferences.checkoutEstimatedTotalTitle, bannerDisclaimerPreferences.checkoutEstimatedTotalMessage)
                estimatedTotalList.add(EstimatedItem(text, value, true, true, infoData = infoData, isTotal = noSnapItems))
            }else{

                // Classic order: subtotal block, club card savings, credit on account, promotion
                // codes, fees, then the total, which always carries the divider.
                estimatedTotalList.addAll(createEstimatedSubtotalBlock(orderSummary, numberFormat))

                // Club Card Savings
                if ((orderSummary.estimatedClubCardSavings ?: 0.0) > 0.0 ) {
                    val savingsTitle = mContext.getString(R.string.estimated_club_card_savings_title, mContext.getString(R.string.club_card))
                    // Savings are shown negated, and only when positive.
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
                            // Promotions without a positive discount still get a row, with an
                            // empty amount.
                            if ((promo.discount ?: 0.0) > 0) {
                                amount = numberFormat.format(promo.discount?.unaryMinus())
                            }
                        val infoData = InfoData()
                        // Each promotion row has an empty InfoData and the isPromo flag set.
                        estimatedTotalList.add(EstimatedItem(promo.code!!, amount, false, false, true, isPromo = true, infoData = infoData))
                    }

                estimatedTotalList.addAll(createFeeBlock(orderSummary,numberFormat))

                // Estimated Total
                val estimatedTotalTitle = mContext.getString(R.string.estimated_total_title)
                val estimatedTotalPrice: Double = (if(isTaxEnabled) orderSummary.totalEstimatedPriceWithTax else orderSummary.totalEstimatedPrice) ?: 0.0
                val estimatedTotalValue = numberFormat.format(estimatedTotalPrice)
                val infoData = InfoData(bannerDisclaimerPreferences.checkoutEstimatedTotalTitle, bannerDisclaimerPreferences.checkoutEstimatedTotalMessage)
                estimatedTotalList.add(
                        EstimatedItem(
                    name = estimatedTotalTitle,
                    value = estimatedTotalValue,
                    isNameBold = true, isValueBold = true,
                    infoData = infoData,
                    isTotal = true))
            }
        }
        return estimatedTotalList
    }

    /**
     * Checkout mode reads the classic orderSummary directly, whatever the WYSIWYG state, while
     * edit mode goes through editOrderSummary. Missing values give zero, which also makes
     * getSubscriptionDiscount false.
     */
    @Bindable
    fun getSubscriptionAmount(): Double {
        if (isCheckoutMode) {
            return checkout.value?.data?.orderSummary?.totalOfferSavings ?: 0.0
        }
        return editOrderSummary?.totalOfferSavings ?: 0.0
    }

    @Bindable
    fun getSubscriptionDiscount (): Boolean {
        return getSubscriptionAmount() > 0
    }

    /**
     * Checkout-only and classic summary only; false when there is no delivery fee data.
     */
    @Bindable
    fun getDeliveryFeeWaived(): Boolean {
        return checkout.value?.data?.orderSummary?.deliveryFee?.feeWaived ?: false
    }

    // Terms-of-use copy with the privacy policy and terms-of-use phrases made clickable
    @get:Bindable
    var termsOfUseText: SpannableString = SpannableString("")
        get() {
            val ppText = getString(R.string.privacy_policy)
            val touText = getString(R.string.terms_of_use_checkbox)
            val spannable = SpannableString(Html.fromHtml(termsOfUse.value?.data?.termsAndConditionsText
                    ?: getString(R.string.terms_of_use_copy)))
            // Both spans route clicks to onPrivacyPolicyClicked or onTermsOfUseClicked and draw
            // red, underlined text.
            val privacyPolicySpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    onPrivacyPolicyClicked()
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = ContextCompat.getColor(mContext, R.color.red)
                    ds.isUnderlineText = true
                }
            }
            val termsOfUseSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    onTermsOfUseClicked()
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = ContextCompat.getColor(mContext, R.color.red)
                    ds.isUnderlineText = true
                }
            }
            // indexOf returns -1 when a phrase is absent, so a span is set only for text that
            // contains it. Only the first occurrence is linked, and the whole text is rebuilt from
            // termsOfUse on every read.
            if (spannable.indexOf(ppText) != -1) {
                spannable.setSpan(privacyPolicySpan, spannable.indexOf(ppText),
                        spannable.indexOf(ppText) + ppText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            if (spannable.indexOf(touText) != -1) {
                spannable.setSpan(termsOfUseSpan, spannable.indexOf(touText),
                        spannable.indexOf(touText) + touText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            return spannable
        }

    @get:Bindable
    val updatedTermsOfUse: String
        get() = termsOfUseUpdatedContent.value?.data?.contentfragment?.text?.trim().orEmpty()

    @get:Bindable
    val showSummaryFlag: Boolean
        get() = termsOfUse.value?.data?.showSummaryFlag ?: false

    @get:Bindable
    val genericContentEndPointURL: String
        get() = termsOfUse.value?.data?.summaryLink.orEmpty()

    /**
     * Hands termsOfUse to the repository, which posts the response into it.
     */
    fun fetchTermsOfUse() = mRepository.getTermsOfUse(termsOfUse)

    /**
     * Opens the privacy URL in a Custom Tab, using the UI context from Settings rather than
     * mContext.
     */
    fun onPrivacyPolicyClicked() {
        val url = getString(R.string.privacy_policy_url)
        CustomTabsIntent.Builder().build().run {
            launchUrl(Settings.GetSingltone().uiContext, Uri.parse(url))
        }
    }

    /**
     * Same as onPrivacyPolicyClicked, with the terms-of-use URL.
     */
    fun onTermsOfUseClicked() {
        val url = getString(R.string.terms_of_use_url)
        CustomTabsIntent.Builder().build().run {
            launchUrl(Settings.GetSingltone().uiContext, Uri.parse(url))
        }
    }

    /**
     * Both conditions read termsOfUse, so this does nothing until a terms response with the
     * summary flag and a non-blank link has been posted.
     */
    fun fetchTOUUpdatedContent() {
        if (showSummaryFlag && genericContentEndPointURL.isNotBlank())
            mRepository.getTermsOfUseUpdatedContent(termsOfUseUpdatedContent, genericContentEndPointURL)
    }

    @get:Bindable
    val bannerName: String
        get() = Settings.GetSingltone().getAppBanner().displayName

    @get:Bindable
    val fullAuthorizationMessage: String
        get() = bannerDisclaimerPreferences.checkoutFullAuthMessage

    /**
     * Checkout-only; false when the store configuration is missing.
     */
    @get:Bindable
    val fullAuthMessageVisibility: Boolean
        get() = checkout.value?.data?.storeConfiguration?.isFullAuthEnabled ?: false

    @get:Bindable
    val unattendedLegalCompliance: String
        get() = bannerDisclaimerPreferences.checkoutUnattendedLegalComplianceMessage

    /**
     * Exact, case-sensitive match on UNATTENDED, whereas customerAttendance compares Attended
     * ignoring case.
     */
    @get:Bindable
    val unattendedNoteVisibility: Boolean
        get() = checkout.value?.data?.slots?.reservedSlot?.deliveryType == "UNATTENDED"

    /**
     * Computed on read as the OR of the order-info, contact, cart, credit, payment and name
     * checks. notifyErrors and notifySnapErrors notify it so bindings re-read it.
     */
    @get:Bindable
    var placeOrderError: Boolean = false
        get() {
            return getOrderInfoError()
                    || getContactError()
                    || cartError
                    || coaError
                    || paymentError
                    || getContactNameError()
        }

    /**
     * Fetches the advertising id only when Utils' feature check passes and a non-blank attribution
     * token exists. The lookup runs in doInBackground and sets adId later, so a placeOrder that
     * runs first sends an empty id.
     */
    fun getAdID() {
        if (Utils.iBottaEnabled(Settings.GetSingltone().appContext)) {
            ButtonMerchant.getAttributionToken(mContext)?.takeIf {
                it.isNotBlank()
            }?.let {
                doInBackground {
                    adId = AdvertisementIDUtils.getGAID().orEmpty()
                }
            }
        }
    }

    /**
     * Checkout-only order placement built from the first saved payment. With SNAP chosen the card
     * fields go as null, the tender type is EBT and the routing value is EBT_SNAP. With a card
     * they come from the payment, the CVV comes from PaymentPreferences and the routing value is
     * the upper-cased subType. The result arrives in order.
     */
    fun placeOrder() {
        val defaultPayment = checkout.value?.data?.customerPreferences?.payments?.firstOrNull()

        val cartId = checkout.value?.data?.cartId.orEmpty()
        val slotId = checkout.value?.data?.slots?.reservedSlot?.slotId.orEmpty()

        val attributionToken =
                if (Utils.iBottaEnabled(Settings.GetSingltone().appContext))
                    ButtonMerchant.getAttributionToken(mContext).orEmpty()
                else ""

        val paymentToken = if (snapChecked) null else defaultPayment?.token.orEmpty()
        val billingZip = if (snapChecked) null else defaultPayment?.billingZip.orEmpty()
        val cvv = if (snapChecked) null else PaymentPreferences.instance.cvv.orEmpty()

        val tenderType = if (snapChecked) "EBT" else "CREDITCARD"
        // Slashes are removed, so an MM/YY expiry is sent as MMYY.
        val expDate = if (snapChecked) null else defaultPayment?.expDate?.replace("/", "").orEmpty()
        val cardHolderName = if (snapChecked) null else defaultPayment?.name.orEmpty()
        val routingNumber = if (snapChecked) "EBT_SNAP" else defaultPayment?.subType?.uppercase(Locale.getDefault()).orEmpty()
        // Sent only for WUG phase-1 pickup stores; null everywhere else.
        val wheelChairNeeded = if (Features.WUG_PHASE_1 && checkout.value?.data?.isPickupStore == true) wheelChairRequired else null

        mRepository.placeOrder(order, cartId, slotId, paymentToken, billingZip, routingNumber, cardHolderName, expDate,
                cvv, tenderType, attributionToken, adId, wheelChairNeeded, signifydSdkSessionId)
    }

    @get:Bindable
    var expiredPromoCodes: String = ""
        get() {
            // Keeps promotions that have a promoCode and whose context is "Order Summary Page" in
            // any case. It takes non-combo coupons and combo coupons with missing components; a
            // null couponType matches neither test and is dropped. Entries are joined with a comma
            // and a newline.
            val orderSummary = if (isCheckoutMode) checkoutOrderSummary else editOrderSummary
            val expiredPromoVouchers = orderSummary?.promotions?.asSequence()?.filterNotNull()
                ?.filter {
                    (it.promoCode != null && it.context?.compareTo("Order Summary Page", true) == 0
                            && ((it.couponType?.contains("Combo", true) == true && !it.isAllComboComponentExist)
                            || (it.couponType?.contains("Combo", true) == false)))
                }
                ?.map {
                    // Combo entries become HTML: the code, a bulleted list of descriptions for
                    // components only partly present, and a closing phrase, with a generic phrase
                    // when no description qualifies. Non-combo entries are the code in single
                    // quotes.
                    if (it.couponType?.contains("Combo", true) == true) {
                        "${it.promoCode.orEmpty()}<ul style='list-style-type:disc;padding-left:18px;margin-top:6px;margin-bottom:6px;'>${(it.promoDescriptions.orEmpty().filter { it?.isOneComboComponentExist == true && !it.isAllComboComponentExist }.joinToString {
                            "<li>${it?.description.orEmpty()}</li>"
                        }
                                .ifBlank { "The required Combo components " }
                        )}</ul>not in your cart."
                    } else {
                        "'${it.promoCode.orEmpty()}'"
                    }
                }
                ?.filter { !it?.trim().isNullOrEmpty() }
                ?.joinToString(",\n").orEmpty()

            return expiredPromoVouchers.ifBlank { "" }
        }

    /**
     * Edit-mode counterpart of placeOrder. It sends the edit order's storeId in the cart-id
     * position plus the orderId and the profiling session id, posts into order, and returns the
     * repository's LiveData.
     */
    fun confirmOrderChanges(): LiveData<DataWrapper<PlaceOrderResponse>> {
        val cartId = editOrder.value?.data?.storeId.orEmpty()
        val orderId = editOrder.value?.data?.orderId.orEmpty()
        return mRepository.confirmOrderUpdates(order, cartId, orderId, signifydSdkSessionId)
    }

    @get:Bindable
    var estimatedWYSIWYGSubtotalText: SpannableString = "--".asSpannableString()
        get() {
            // Computed from the active source's WYSIWYG summary whenever the WYSIWYG1B feature is
            // on and that summary exists; only otherwise does the stored value, "--" at first,
            // come back.
            if(isCheckoutMode && Features.WYSIWYG1B) {
                checkout.value?.data?.wysiwygOrderSummary?.let {
                    return getEstimatedSubtotalText(it)
                }
            } else if(Features.WYSIWYG1B) {
                editOrder.value?.data?.wysiwygOrderSummary?.let {
                    return getEstimatedSubtotalText(it)
                }
            }
            return field
        }
        set(value) {
            // Storing a value notifies bindings, but the getter still prefers the computed text
            // when a summary exists.
            field = value
            notifyPropertyChanged(BR.estimatedWYSIWYGSubtotalText)
        }

    /**
     * Set by updateEBT just before it forces card payment, so ccChecked's setter skips firing
     * openPayment and then clears this flag.
     */
    private var selectCCProgrammatically: Boolean = false

    private var nameError: Boolean = false

    /**
     * Last code passed to deletePromoCode(), reused as that method's default argument so a retry
     * can be called without one.
     */
    var deletePromoCode: String? = null

    @get:Bindable
    var snapChecked: Boolean = false
        set(value) {
            // Mirrors ccChecked. Changing this sets ccChecked to the opposite, whose setter
            // assigns this back with the value it already holds, and the equality guard stops the
            // loop. Choosing SNAP for a cart with both SNAP-eligible and other items fires
            // openSnapEbtPopUp after the error and list bindings are notified.
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.snapChecked)
                notifySnapErrors()
                ccChecked = !value
                notifyPropertyChanged(BR.paymentContentDesc)
                notifyPropertyChanged(BR.estimatedTotalList)

                if (value && snapEligible && isCartContainsNonSnap) {
                    openSnapEbtPopUp.call()
                }
            }
        }

    @get:Bindable
    var ccChecked: Boolean = true
        set(value) {
            // A user switch to card fires openPayment. When updateEBT made the switch, it only
            // clears selectCCProgrammatically. Turning card off just sets snapChecked to true.
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.ccChecked)
                snapChecked = !value
                if (value && !selectCCProgrammatically) {
                    openPayment.call()
                } else if (selectCCProgrammatically) {
                    selectCCProgrammatically = false
                }
            }
        }

    /**
     * Set by updateEBT; notifies only on change.
     */
    @get:Bindable
    var snapEbtError: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.snapEbtError)
            }
        }

    /**
     * SNAP is offered at checkout only for DUG orders at stores configured as SNAP eligible.
     */
    private val checkoutSnap: Boolean
    get() = checkout.value?.data?.serviceType.equals("DUG", true) &&
            checkout.value?.data?.storeConfiguration?.isSNAPEligible == true

    /**
     * Checkout uses checkoutSnap; edit mode needs the existing payment to be SNAP already.
     */
    @get:Bindable
    val snapEnabled: Boolean
        get() = isCheckoutMode && checkoutSnap ||
                !isCheckoutMode && isEditOrderSnap()

    /**
     * Checkout-only: SNAP must be enabled and the cart must hold a positive SNAP-item amount.
     */
    @get:Bindable
    val snapEligible: Boolean
        get() = isCheckoutMode && snapEnabled &&
                (checkoutOrderSummary?.actualTotalSnapItemPrice ?: 0.0) > 0.0

    /**
     * Edit-mode flag that, with editOrderHasNonSnap, decides which SNAP split rows appear.
     */
    @get:Bindable
    val editOrderHasSnap: Boolean
        get() = !isCheckoutMode && (editOrderSummary?.actualTotalSnapItemPrice ?: 0.0) > 0.0

    @get:Bindable
    val editOrderHasNonSnap: Boolean
        get() = !isCheckoutMode && (editOrderSummary?.actualTotalNonSnapItemsPrice ?: 0.0) > 0.0

    /**
     * Accessibility text for the payment section. With SNAP available it names the selected
     * method; otherwise it joins the title, paymentTitle and paymentMessage with commas. Edit mode
     * fills edit_order_payment_title with paymentTitle.
     */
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

    /**
     * Reads checkoutOrderSummary in both modes.
     */
    val isCartContainsNonSnap: Boolean
        get() = (checkoutOrderSummary?.actualTotalNonSnapItemsPrice ?: 0.0) > 0.0

    /**
     * Only ever turns SNAP on; switching back goes through ccChecked.
     */
    fun onSnapEbtClicked() {
        if (!snapChecked) {
            snapChecked = true
        }
    }

    /**
     * While SNAP is selected, the first tap switches to card, and that switch itself fires
     * openPayment. Otherwise the event is fired directly.
     */
    fun openPayment() {
        if (snapEnabled && !ccChecked) {
            ccChecked = true
        } else {
            openPayment.call()
        }
    }

    /**
     * Checkout-only revalidation after the cart changes. When SNAP is chosen but no longer
     * eligible, it raises snapEbtError and forces card payment without opening payment entry. SNAP
     * chosen means ccChecked is false, because the setters keep the two opposite, so the
     * assignment always reaches the setter that clears selectCCProgrammatically.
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

    /**
     * Renders the banner's HTML warning; showProp65Warning decides whether it is shown.
     */
    fun prop65Warning(): Spanned {
        return fromHtml(bannerDisclaimerPreferences.checkoutProp65Message)
    }

    /**
     * Chooses the WYSIWYG or the classic note HTML according to isWYSIWYGEnabled.
     */
    fun pleaseNoteMessage(): CharSequence {
        return if (isWYSIWYGEnabled) {
            fromHtml(bannerDisclaimerPreferences.checkoutPleaseNoteWysiwygMessage)
        } else {
            fromHtml(bannerDisclaimerPreferences.checkoutPleaseNoteNonWysiwygMessage)
        }
    }

    /**
     * Requests checkout data, reads checkout.value as it stands right after that call to compute
     * nameError, then clears stored section errors so the error getters start fresh.
     */
    fun fetchCheckoutDetails() {
        mRepository.getCheckoutDetails(checkout)

        checkout.value?.data?.orderDeliveryInformation?.run {
            nameError = Utils.isNameNull(this.firstName, this.lastName)
        }

        clearPlaceOrderErrors()
    }

    /**
     * Remembers the code, then deletes it from the checkout cart or from the edit order depending
     * on mode; a null code does nothing.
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
            // Spoken description with the estimated total and the struck-through price, produced
            // only when the strike price is higher. Otherwise the stored value, empty unless set,
            // comes back.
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

    /**
     * The getter always reads the classic checkout summary, zero when missing, and does not
     * consult the stored field; the same pattern holds for the amounts below.
     */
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

    /**
     * Sums the discounts of the classic summary's promotions that pass the closure filter; null
     * discounts count as zero.
     */
    @get:Bindable
    var promoCodeSavings: Double = 0.0
        get() = checkout.value?.data?.orderSummary?.promotions?.asSequence()?.filterNotNull()?.filter(CheckoutViewModelPromoCodeSavingsClosure)?.sumByDouble { it.discount ?: 0.0 } ?: 0.0

    /**
     * True when the active source's store state is CA, compared ignoring case.
     */
    @get:Bindable
    var showProp65Warning: Boolean = false
        get() = if (isCheckoutMode) {
            checkout.value?.data?.storeState?.equals("CA", true) ?: false
        } else {
            editOrder.value?.data?.storeState?.equals("CA", true) ?: false
        }

    /**
     * Formats the total with a dollar sign and two decimals, so 42.5 gives a bold "$42.50". When
     * the strike-through price is higher, a space and the struck, size-16 old price follow, as in
     * "$42.50 $50.00".
     */
    private fun getEstimatedSubtotalText(orderSummary: WysiwygOrderSummary): SpannableString {
        var text = String.format("$%.2f", getTotalEstimatedPrice(isTaxEnabled, orderSummary) ?: 0.0).asSpannableString().bold()
        if ((orderSummary.strikeThroughPrice ?: 0.0) > (getTotalEstimatedPrice(isTaxEnabled, orderSummary) ?: 0.0)) {
            text += " "
            text += String.format("$%.2f", orderSummary.strikeThroughPrice ?: 0.0).asSpannableString()
                    .strike().absoluteSize(16)
        }
        return text
    }

    /**
     * Loads an existing order for editing into editOrder.
     */
    fun getEditOrderCheckoutDetails(storeId: String, orderId: String) {
        mRepository.getEditOrderCheckoutDetails(editOrder, storeId, orderId)
    }

    /**
     * Discards pending edits of the current order, sending an empty id when no order is loaded.
     */
    fun deleteEditOrderUpdates() {
        mRepository.deleteOrderUpdates(deleteOrder, editOrder.value?.data?.orderId ?: "")
    }

    // Returns the checkout section holding the error, 0 when no section is affected
    fun verifyPlaceOrderErrors(error: NetworkError): Int {
        // Payment errors map HTTP 412 to card declined, 522 to card expired, and any other status
        // to the communications message, which also clears forcePaymentError; only this branch
        // calls notifyErrors. Slot errors are stored only for 412, and other statuses give 0
        // without storing anything. Credit-on-account errors store the funds message under key 4.
        return when (error.errorCode) {
            in CheckoutRepository.PAYMENT_ERRORS -> {
                sectionErrors[1] = when (error.httpStatus) {
                    412 -> getString(R.string.checkout_place_order_card_declined)
                    522 -> getString(R.string.checkout_place_order_card_expired)
                    else -> {
                        forcePaymentError = false
                        getString(R.string.checkout_place_order_communications_error)
                    }
                }
                notifyErrors()
                1
            }
            in CheckoutRepository.SLOT_ERRORS -> {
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

    /**
     * Payment errors show the server's message without its label; every other error uses the
     * generic section message.
     */
    fun getErrorMessage(error: NetworkError): String {
        return if (error.errorCode in CheckoutRepository.PAYMENT_ERRORS)
            error.errorStringWithoutErrorLabel
        else
            getString(R.string.checkout_place_order_section_error_body)
    }

    @get:Bindable
    var enableNotification: Boolean? = true
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.enableNotification)
            }
        }

    /**
     * Runs only when the view is pressed, so a checkbox state restored by binding sends nothing.
     * Checkout sends the cart id and the delivery contact fields with the new preference. Edit
     * mode sends the digits of the phone number, store and order ids defaulting to empty, the
     * version number as an Int (0 when missing) and the delivery instructions.
     */
    fun updateTextOrderStatus(v: View, textOrderStatus: Boolean?) {
        if (v.isPressed) {
            if (isCheckoutMode) {
                mRepository.updateContactCheckout(
                    updateTextOrderStatusLive as MutableLiveData<DataWrapper<Any>>,
                    checkout.value?.data?.cartId ?: "",
                    checkout.value?.data?.orderDeliveryInformation?.phoneNumber ?: "",
                    checkout.value?.data?.orderDeliveryInformation?.deliveryNotes,
                    checkout.value?.data?.orderDeliveryInformation?.firstName,
                    checkout.value?.data?.orderDeliveryInformation?.lastName,
                    textOrderStatus
                )
            } else {
                mRepository.updateContactEditOrder(
                    updateTextOrderStatusLive as MutableLiveData<DataWrapper<Any>>,
                    textOrderStatus,
                    editOrder.value?.data?.customerInfo?.contactNumber?.let {
                        StringUtils.getNumbersOnlyFromPhoneNumber(
                            it
                        )
                    },
                    if (editOrder.value?.data?.storeId == null) "" else editOrder.value?.data?.storeId,
                    if (editOrder.value?.data?.orderId != null) editOrder.value?.data?.orderId else "",
                    editOrder.value?.data?.versionNumber?.toInt() ?: 0,
                    editOrder.value?.data?.deliveryInfo?.instructions
                ) as MutableLiveData<DataWrapper<PlaceOrderResponse?>?>
            }
        }
    }

    /**
     * Replaces only the orderSummary inside the current edit order through copy. The LiveData's
     * value object is changed in place and no new value is set, so observers are not called by
     * this.
     */
    fun updateEditOrderOrderSummary(promoCodeEditOrder: EditOrder) {
        editOrder.value?.let { value ->
            value.data =
                value.data?.copy(orderSummary = promoCodeEditOrder.orderSummary)
        }
    }

    fun updateOrderSummaryCount() {
        mOrderRepository.updateOrderSummaryCount()
    }

    /**
     * Resets the place-order error state; fetchCheckoutDetails calls it on every refresh.
     */
    private fun clearPlaceOrderErrors() {
        sectionErrors.clear()
        forcePaymentError = true
    }

    /**
     * Refreshes the two bindings that depend on snapChecked through paymentError.
     */
    fun notifySnapErrors() {
        notifyPropertyChanged(BR.paymentError)
        notifyPropertyChanged(BR.placeOrderError)
    }

    // Data-binding ids of the error related properties
    fun notifyErrors() {
        // Called by verifyPlaceOrderErrors for payment errors, so every error-driven binding
        // re-reads sectionErrors.
        notifyPropertyChanged(BR.paymentMessage)
        notifyPropertyChanged(BR.paymentError)
        notifyPropertyChanged(BR.orderInfoError)
        notifyPropertyChanged(BR.customerAttendanceVisibility)
        notifyPropertyChanged(BR.orderInfoErrorMessage)
        notifyPropertyChanged(BR.coaError)
        notifyPropertyChanged(BR.coaErrorMessage)
        notifyPropertyChanged(BR.placeOrderError)
    }

    /**
     * notifyChange makes every bindable getter re-read, which is how the derived properties
     * refresh after new data arrives.
     */
    override fun notifyVariables() {
        super.notifyVariables()
        notifyChange()
    }

    /**
     * Clears the order preferences kept by the order repository when edit mode ends.
     */
    fun exitEditOrderMode() {
        mOrderRepository.orderPreferences().clear()
    }

    /**
     * Needs both the TAXATION feature and the active source's own tax flag; missing data gives
     * false.
     */
    val isTaxEnabled: Boolean get() {
        return if (isCheckoutMode) {
            Features.TAXATION && checkout?.value?.data?.isTaxEnabled == true
        } else {
            Features.TAXATION && editOrder?.value?.data?.isTaxEnabled == true
        }

    }

    /**
     * Needs the WYSIWYG1B feature and the active source's flag; every summary choice and both list
     * layouts hinge on it.
     */
    @get:Bindable
    val isWYSIWYGEnabled: Boolean get() {
        return if (isCheckoutMode) {
            Features.WYSIWYG1B && checkout?.value?.data?.isWYSIWYGEnabled == true
        } else {
            Features.WYSIWYG1B && editOrder?.value?.data?.isWYSIWYGEnabled == true
        }

    }

    /**
     * With tax on, a single expandable taxes-and-fees row shows the tax total and nests
     * createListItemsForTaxation. Otherwise delivery and service fee rows appear for the fees
     * present. When actualFee exceeds currentFee, the current fee is the value and the actual fee
     * the sub-value: actual 9.95 over current 4.95 shows $4.95 with $9.95. The delivery title also
     * gets an asterisk.
     */
    private fun createFeeBlock(orderSummary: BaseOrderSummary, numberFormat: NumberFormat): List<EstimatedItem> {
        val listItems = arrayListOf<EstimatedItem>()
        if (isTaxEnabled) {
            listItems.add(
                EstimatedItem(
                    getString(R.string.est_taxes_n_fees),
                    numberFormat.format(
                        orderSummary.tax?.total ?: 0
                    ),
                    isTotal = true,
                    isTotalPrice = true,
                    isRefund = false,
                    infoData = InfoData(
                        bannerDisclaimerPreferences.checkoutEstimatedTaxesAndFeesTitle,
                        bannerDisclaimerPreferences.checkoutEstimatedTaxesAndFeesMessage
                    ),
                    isExpandable = true,
                    estimatedItems = createListItemsForTaxation()
                )
            )
        } else {
            if (orderSummary.deliveryFee != null) {
                // Both fee amounts are checked for null first, and && stops before the non-null
                // assertions when either is missing.
                val isStrikeUsed = orderSummary.deliveryFee?.currentFee != null &&
                        orderSummary.deliveryFee?.actualFee != null &&
                        orderSummary.deliveryFee!!.actualFee!! > orderSummary.deliveryFee!!.currentFee!!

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
                        isTotal = false,
                        isTotalPrice = false,
                        subValue = if (isStrikeUsed)
                            numberFormat.format(
                                orderSummary.deliveryFee?.actualFee ?: 0.0
                            )
                        else null,
                        isSubValue = isStrikeUsed,
                        infoData = InfoData(
                            bannerDisclaimerPreferences.checkoutDeliveryFeeTitle,
                            bannerDisclaimerPreferences.checkoutDeliveryFeeMessage
                        )
                    )
                )
            }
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
                        isTotal = false,
                        isTotalPrice = false,
                        subValue = if (isStrikeUsed)
                            numberFormat.format(
                                orderSummary.serviceFee?.actualFee ?: 0.0
                            )
                        else null,
                        isSubValue = isStrikeUsed,
                        infoData = InfoData(
                            bannerDisclaimerPreferences.checkoutServiceFeeTitle,
                            bannerDisclaimerPreferences.checkoutServiceFeeMessage
                        )
                    )
                )
            }
        }

        return listItems
    }

    /**
     * One row per tax detail of the active summary. Keys containing "delivery fee" in any case get
     * the delivery fee info, plus an asterisk when a previous amount exists; the previous amount
     * becomes the sub-value.
     */
    private fun createListItemsForTaxation(): List<EstimatedItem> {
        val formatter = NumberFormat.getCurrencyInstance(Locale.US)
        val estimatedItems = mutableListOf<EstimatedItem>()
        val baseOrderSummary = if (isCheckoutMode) checkoutOrderSummary else editOrderSummary
        baseOrderSummary?.tax?.details?.forEach {
            val titleString = it.key?.takeIf { key -> key.lowercase(Locale.getDefault()).contains("delivery fee") && it.previous != null }?.let { key -> key.asterisk() } ?: it.key ?: ""
            val discountPriceString = formatter.format(it.value ?: 0)
            val unDiscountedPriceString = it.previous?.let { previousAmount -> formatter.format(previousAmount) }
            val deliveryFeeInfo = if (it.key?.lowercase(Locale.getDefault())?.contains("delivery fee") == true) {
                InfoData(bannerDisclaimerPreferences.checkoutDeliveryFeeTitle, bannerDisclaimerPreferences.checkoutDeliveryFeeMessage)
            } else {
                null
            }
            estimatedItems.add(
                EstimatedItem(
                    name = titleString,
                    value = discountPriceString,
                    showSequentialNumber = false,
                    priceBelowTitle = false,
                    isTaxItem = true,
                    showCircularNumber = false,
                    infoData = deliveryFeeInfo,
                    subValue = unDiscountedPriceString
                )
            )
        }
        return estimatedItems
    }

    /**
     * WYSIWYG savings row: null unless totalCardSavings is positive. The value is negated, and the
     * row expands into the per-category items.
     */
    fun createTotalCardSavings(format: NumberFormat) = (if (isCheckoutMode) checkout.value?.data?.wysiwygOrderSummary?.totalCardSavings else editOrder.value?.data?.wysiwygOrderSummary?.totalCardSavings)
        ?.takeIf { it > 0.0 }?.let {
            EstimatedItem(
                name = getString(R.string.estimated_savings_title),
                value = format.format(-it),
                showSequentialNumber = true,
                isWysiwygItem = true,
                priceBelowTitle = true,
                isExpandable = true,
                estimatedItems = createItemsForSavings()
            )
        }

    /**
     * One row per savings category, with the amount negated and shown only when positive; the club
     * card category, matched through WysiwygSavings, gets its info text.
     */
    private fun createItemsForSavings(): List<EstimatedItem> {
        val formatter = NumberFormat.getCurrencyInstance(Locale.US)
        val estimatedItems = mutableListOf<EstimatedItem>()
        val cardSavings = if (isCheckoutMode) checkout.value?.data?.wysiwygOrderSummary?.cardSavings else editOrder.value?.data?.wysiwygOrderSummary?.cardSavings
        cardSavings?.forEach {
            val titleString = it.savingsCategoryName ?: ""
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
                    name = titleString,
                    value = priceText,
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

    /**
     * Rows for WYSIWYG promotions that pass the closure filter, titled with the code and showing a
     * negated discount only when it is positive; other rows get an empty amount.
     */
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
                val titleString = it.code!!
                val priceText = it.discount?.takeIf { discount -> discount > 0 }?.let { discount -> formatter.format(-discount) } ?: ""
                estimatedItems.add(
                    EstimatedItem(
                        name = titleString,
                        value = priceText,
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
     * Picks the tax-inclusive or plain estimated total and may return null, which callers replace
     * with zero.
     */
    fun getTotalEstimatedPrice(isTaxEnabled: Boolean, orderSummary: WysiwygOrderSummary) = if (isTaxEnabled) {
        orderSummary.totalEstimatedPriceWithTax
    } else {
        orderSummary.totalEstimatedPrice
    }

    /**
     * Info title for the total row: WYSIWYG or classic banner text, and
     * getEstimatedTotalInfoMessage below mirrors it.
     */
    fun getEstimatedTotalInfoTitle() = if (isWYSIWYGEnabled) {
        bannerDisclaimerPreferences.wysiwygCheckoutTotalInfoTitle
    } else {
        bannerDisclaimerPreferences.checkoutEstimatedTotalTitle
    }

    fun getEstimatedTotalInfoMessage() = if (isWYSIWYGEnabled) {
        bannerDisclaimerPreferences.wysiwygCheckoutTotalInfoMessage
    } else {
        bannerDisclaimerPreferences.checkoutEstimatedTotalMessage
    }

    /**
     * PROFILING
     **/

    override fun complete(result: TMXProfilingHandle.Result?) {
        // Profiling callback. With the SDK flag on, it clears the in-progress flag and keeps the
        // session id for the next order call; the id is null when result is null.
        if (isSignifydSdkEnabled) {
            isProfilingIsInProgress = false
            signifydSdkSessionId = result?.sessionID
            SignifydUtils.isProfilingCompletedWithoutError(result)
        }
    }

    /**
     * Maps savings category names to known kinds; each constructor text is the lowercase lookup
     * key.
     */
    enum class WysiwygSavings(private val categoryName: String) {
        CLUB_CARD_SAVINGS("club card savings");

        fun getCategoryName() = categoryName

        companion object {
            // Lookup of the enum entries by their lowercase category name
            private val map = values().associateBy { it.getCategoryName() }

            /**
             * Trims and lowercases before the lookup, so " Club Card Savings " maps to
             * CLUB_CARD_SAVINGS and any other name gives null.
             */
            fun fromCategoryName(categoryName: String) = map[categoryName.trim().lowercase(Locale.getDefault())]
        }
    }

    /**
     * Builds the view model with the given dependencies for ViewModelProvider; the unchecked cast
     * returns it whatever class is requested.
     */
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
            return CheckoutViewModel(c, arepo, repo, orepo, pref, ffr) as T
        }
    }

    companion object {

        private const val CREDIT_CARD = "CREDITCARD"
        private const val EBT = "EBT"
        private const val EBT_SNAP = "EBT_SNAP"

        /**
         * Keys of sectionErrors; verifyPlaceOrderErrors and the error getters use the same numbers
         * as literals.
         */
        const val SLOT_ERROR = 2
        const val PAYMENT_ERROR = 1
        const val OTHER_ERROR = 0
        const val COA_ERROR = 4
        const val PROMO_ERROR = 3

        /**
         * Slot timestamps are parsed as local date-time without a zone. The outputs give weekday,
         * month and day, and hour with AM/PM.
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

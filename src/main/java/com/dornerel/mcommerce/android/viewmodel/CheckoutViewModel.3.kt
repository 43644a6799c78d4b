package com.dornerel.mcommerce.android.viewmodel

import android.content.Context
import android.graphics.drawable.ColorDrawable
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import com.dornerel.authenticator.util.UserSession
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.checkout.Checkout
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.preferences.PaymentPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.AccountRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.Features
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.WUGUtil
import com.dalsalio.TrustDefender.TMXEndNotifier
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class CheckoutViewModel : BaseObservableViewModel(), TMXEndNotifier {

    companion object {
        /**
         * Locale.US keeps the "AM"/"PM" markers in English whatever the device language.
         */
        private val inputDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
        private val outputTimeFormat = SimpleDateFormat("h a", Locale.US)
    }


    // Member variables of the viewmodel
    private var snapChecked: Boolean = false
    private lateinit var mContext: Context
    private lateinit var mAccountRepository: AccountRepository
    private lateinit var checkout: MutableLiveData<DataWrapper<Checkout>>
    private lateinit var editOrder: MutableLiveData<DataWrapper<EditOrder>>
    private lateinit var sectionErrors: Map<Int, String?>
    private var forcePaymentError: Boolean = false
    private var isCheckoutMode: Boolean = false
    private var tokenValue: String? = null

    // Computed properties
    @get:Bindable
    val orderTime: String
        get() {
            if (isCheckoutMode) {
                val slots = checkout.value?.data?.slots?.reservedSlot

                if (slots != null) {
                    val displayStartTS = Calendar.getInstance()
                    // The pattern has no zone, so the timestamp is read in the device's default
                    // zone. A string that does not match the pattern throws ParseException, and
                    // this getter does not catch it.
                    displayStartTS.time = inputDateFormat.parse(slots.displayStartTS)

                    val displayEndTS = Calendar.getInstance()
                    displayEndTS.time = inputDateFormat.parse(slots.displayEndTS)
                    var displayTime = outputTimeFormat.format(displayStartTS.time)
                    val serviceType = checkout.value?.data?.serviceType
                    // The end time is appended for delivery orders, and for WUG pickup stores
                    // whose location type is known and is not DRIVEUP. For example, "9 AM" becomes
                    // "9 AM — 11 AM".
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

            // Reached when no reserved slot is present in the current mode.
            return ""
        }

    @get:Bindable
    val paymentError: Boolean
        get() {
            // Once SNAP is checked, no payment error is shown in either mode.
            if (!snapChecked) {
                if (isCheckoutMode) {
                    // In checkout mode the error is shown only when there is a message and
                    // forcePaymentError is set.
                    return paymentMessage.isNotEmpty() && forcePaymentError
                } else {
                    // In edit mode, an order with no payments is always treated as an error.
                    if (editOrder.value?.data?.payments.isNullOrEmpty()) {
                        return true
                    }
                }
            }
            return false
        }

    @get:Bindable
    val paymentBackground: ColorDrawable
        get() {
            // Edit mode uses the bone background, and checkout mode uses white.
            if (!isCheckoutMode) {
                return ColorDrawable(mContext.resources.getColor(R.color.bone))
            } else {
                return ColorDrawable(mContext.resources.getColor(R.color.app_background_white))
            }
        }

    fun setTokenValue(tokenValue: String?) {
        this.tokenValue = tokenValue
    }

    @Bindable
    fun getTokenValue(): String? {
        return if (isCheckoutMode) {
            // A null or empty token is reported as "", never null, so last4 and the bindings get a
            // non-null value.
            if (checkout.value?.data?.customerPreferences?.payments?.firstOrNull()?.token.isNullOrEmpty()) ""
            else checkout.value?.data?.customerPreferences?.payments?.firstOrNull()?.token
        } else {
            if (editOrder.value?.data?.payments?.firstOrNull()?.token.isNullOrEmpty()) ""
            else editOrder.value?.data?.payments?.firstOrNull()?.token
        }
    }

    @get:Bindable
    val last4: String?
        get() {
            var last4Value: String? = ""

            try {
                last4Value = if (!getTokenValue().isNullOrBlank()) {
                    // Keeps the last four characters, e.g. "4111222233334444" gives "4444". A
                    // token shorter than four characters makes substring throw, and the catch
                    // below turns that into "".
                    getTokenValue()?.substring((getTokenValue()?.length ?: 0) - 4)
                } else {
                    getTokenValue()
                }
            } catch (e: Exception) {
                last4Value = ""
            }

            return last4Value
        }

    @get:Bindable
    val cardType: String?
        get() {
            try {
                // Any exception while formatting the card type yields "" rather than reaching the
                // binding.
                return if (checkout.value?.data?.customerPreferences?.payments?.firstOrNull()?.subType.isNullOrBlank()) {
                    ""
                } else {
                    PaymentPreferences.getInstance()
                        .formatCardType(checkout.value?.data?.customerPreferences?.payments?.firstOrNull()?.subType)
                }

            } catch (e: java.lang.Exception) {
                return ""

            }


        }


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
                // SNAP payments in edit mode have no card details, so no title is shown.
                if (isEditOrderSnap()) {
                    return ""
                } else {
                    val subType = editOrder.value?.data?.payments?.firstOrNull()?.subType
                    if (subType != null) {
                        return ("${PaymentPreferences.getInstance()
                            .formatCardType(subType)} ${getString(R.string.checkout_payment_details)} ${last4}")
                    } else {
                        return ("")
                    }
                }
            }
        }

    fun isEditOrderSnap(): Boolean {
        // Only the first payment decides SNAP; any later payments are ignored.
        editOrder.value?.data?.payments?.firstOrNull()?.subType?.let {
            return it.equals("EBT_SNAP", ignoreCase = true)
        }
        return false
    }


    fun getPaymentUrl(): String {
        // Always four digits (1000 to 9999). It is stored in PaymentPreferences first, and the URL
        // reads it back from there, so the stored value and the one sent always match.
        val prand = SecureRandom().nextInt(9000) + 1000
        PaymentPreferences.getInstance().prand = prand.toString()
        if (PaymentPreferences.getInstance().isV2 == true) {
            // The fourth argument is deliberately an empty string; it still fills a position in
            // the V2 template.
            return String.format(
                Settings.getServerEnv().eRumsEnv.paymentV2Url,
                mAccountRepository.safeCustGuid,
                PaymentPreferences.getInstance().prand,
                mAccountRepository.safeCustGuid,
                "",
                "SHOP",
                UserSession.getToken()?.rawValue ?: "",
                UserPreferences(Settings.GetSingltone().appContext).storeId.toString()
            )
        } else {
            // The arguments fill the template by position, and this order differs from the V2 call
            // above. Each list must stay matched to its own URL template.
            return String.format(
                Settings.getServerEnv().eRumsEnv.paymentUrl,
                mAccountRepository.safeCustGuid,
                PaymentPreferences.getInstance().prand,
                UserSession.getToken()?.rawValue ?: "",
                mAccountRepository.safeCustGuid,
                UserPreferences(Settings.GetSingltone().appContext).storeId.toString(),

                )
        }

    }

    @get:Bindable
    val paymentMessage: String
        get() {
            return if (isCheckoutMode) {
                // Key 1 holds the payment section's error
                if (sectionErrors[1].isNullOrEmpty()) {
                    if (checkout.value?.data?.customerPreferences?.payments?.firstOrNull()?.token.isNullOrEmpty()) {
                        getString(R.string.enter_payment_error_msg)
                    } else if (PaymentPreferences.getInstance().cvv.isNullOrEmpty()) {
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

}

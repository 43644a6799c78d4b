package com.dornerel.mcommerce.android.viewmodel

import android.content.Context
import android.view.View
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.checkout.Checkout
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.Features
import com.dornerel.mcommerce.android.util.StringUtils
import com.dornerel.mcommerce.android.util.WUGUtil
import com.dalsalio.TrustDefender.TMXEndNotifier
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class CheckoutViewModel(
    private val mContext: Context,
    private val bannerDisclaimerPreferences: BannerDisclaimerPreferences
) : BaseObservableViewModel(), TMXEndNotifier {

    private val checkout = MutableLiveData<DataWrapper<Checkout>>()

    private val editOrder = MutableLiveData<DataWrapper<EditOrder>>()

    private var isCheckoutMode: Boolean = false

    private var zipCode: String? = null

    @get:Bindable
    val orderType: String
        get() {
            if (isCheckoutMode) {
                // equals on a null serviceType returns false, so missing data falls through to the
                // empty-string branch rather than throwing. All serviceType checks ignore case.
                return if (checkout.value?.data?.serviceType.equals("Delivery", true)) {
                            mContext.getString(
                                R.string.checkout_delivery,
                                if (addressInfoErrorStatus) getZipCode() else ""
                            )
                        } else if (checkout.value?.data?.serviceType.equals(
                                "DUG",
                                true
                            )
                        ) {
                            if (Features.WUG_PHASE_1) {
                                // The location type is looked up twice, once as a guard and once
                                // for the replacement. The guard means the null fallback in the
                                // replacement is only reached if the two calls give different
                                // results.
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

    @get:Bindable
    val wheelChairText: String
        get() {
            // This is computed even when the question is hidden. A missing pickup config removes
            // the placeholder and leaves the rest of the text.
            return bannerDisclaimerPreferences.wugCheckoutWheelChairCheckBox.replace(
                "%@", WUGUtil.getLocationType(
                    checkout.value?.data?.pickupFeature?.pickupConfig
                )
                    ?: ""
            )
        }

    @get:Bindable
    var wheelChairRequired: Boolean = false
        set(value) {
            field = value
            // The setter notifies the binding explicitly, so the checkbox state and any view bound
            // to it stay in step.
            notifyPropertyChanged(BR.wheelChairRequired)
        }

    @get:Bindable
    val showWheelChairAdaQuestion: Boolean
        get() {
            // The ADA question appears only in checkout mode, for a DUG order with WUG phase 1 on,
            // at a pickup store whose location name is exactly one of the two locker values. Every
            // other combination gives false.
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
     * The view is not used. Only the checked state is stored.
     */
    fun onWheelChairCheckChanged(view: View, isChecked: Boolean) {
        wheelChairRequired = isChecked
    }

    @get:Bindable
    val orderTypeVisibility: Boolean
        get() {
            // Whichever source is null, the safe-call equals makes this false rather than
            // throwing.
            return if (isCheckoutMode) {
                // This value is true exactly when the order is DUG, and it is named visibility.
                checkout.value?.data?.serviceType
            } else {
                editOrder.value?.data?.serviceType
            }.equals("DUG", true)
        }

    @get:Bindable
    val customerAttendance: String
        get() {
            return if (isCheckoutMode) {
                checkout.value?.data?.slots?.reservedSlot
            } else {
                editOrder.value?.data?.slots?.reservedSlot
            }?.let {
                // The attendance text is blank for DUG slots. Any delivery type other than
                // "Attended", including null, is shown as unattended.
                if (it.serviceType.equals("DUG", true)) {
                    ""
                } else {
                    if (it.deliveryType.equals("Attended", true)) getString(R.string.checkout_attended_del)
                    else getString(R.string.checkout_unattended_del)
                }
            } ?: ""
        }

    @get:Bindable
    val customerAttendanceVisibility: Boolean
        get() {
            return if (isCheckoutMode) {
                // In checkout mode, an order-info error also hides the attendance line. Edit-order
                // mode ignores that error.
                !(checkout.value?.data?.serviceType.equals("DUG", true) ||
                        getOrderInfoError())
            } else {
                !editOrder.value?.data?.serviceType.equals("DUG", true)
            }
        }

    @get:Bindable
    var addressInfoErrorStatus = false
        get() {
            return isCheckoutMode &&
                    checkout.value?.data?.serviceType.equals(
                        "Delivery",
                        true
                    ) && checkout.value?.data?.zipAddressNotAvailable == true
        }

    @get:Bindable
    val orderAddress: String?
        get() {
            return if (isCheckoutMode) {
                if (checkout.value?.data?.serviceType.equals("Delivery", true)) {
                    // When the address is flagged as unavailable, the address line is left blank
                    // and orderType shows the zip code instead.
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
                // Both edit-order branches format customerInfo the same way, so a DUG edit shows
                // the customer address rather than a drive-up address.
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

    @get:Bindable
    val orderDate: String
        get() {
            return if (isCheckoutMode) {
                checkout.value?.data?.slots?.reservedSlot?.displayStartTS
            } else {
                editOrder.value?.data?.deliveryInfo?.slotInfo?.displayStartTS
            }?.let {
                val calendar = Calendar.getInstance()
                // The start timestamp has no zone or offset, so it is parsed in the device's
                // default time zone. Text that does not match the pattern makes parse throw
                // ParseException, and nothing here catches it.
                calendar.time = inputDateFormat.parse(it)
                // The suffix is added after the day number. For example, "2021-03-01T10:00:00"
                // becomes "Monday, March 1" followed by the suffix for 1.
                val outputDateText =
                    outputDateFormat.format(calendar.time) + StringUtils.getDayOfMonthSuffix(
                        calendar.get(
                            Calendar.DAY_OF_MONTH
                        )
                    )
                outputDateText
            } ?: ""
        }

    companion object {
        /**
         * Both formats are shared across every instance, and SimpleDateFormat is not thread-safe,
         * so they must only be used from one thread at a time, such as the main thread that reads
         * bindings. Locale.US keeps the day and month names and the parsing fixed whatever the
         * device locale is.
         */
        private val inputDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
        private val outputDateFormat = SimpleDateFormat("EEEE, MMMM d", Locale.US)
    }

}

/*
 * Holds the state behind a slot-picking screen: home delivery or drive-up, attended or unattended
 * delivery, the 1, 2 or 4-hour window, the list of dates, and the time slots for the selected
 * date. One of setCheckoutDetails, initPreBookDetails, setOrderDetails, setEditOrderDetails or
 * setReScheduleOrderDetails seeds it by assigning bindable properties whose setters raise change
 * notifications. Assigning orderType or deliveryType also calls fetchAvailableSlotsByDate, and the
 * repository writes its answer into slotsLiveData. The timeList getter turns that answer into
 * display rows for selectedDate and deliveryWindow. Forecast data drives
 * checkDeliveryTypeSlotsAvailable, checkHoursEnabled and swapDeliveryWindow, while
 * reserveSelectedSlot and confirmReScheduleOrder submit the final choice.
 */
package com.dornerel.mcommerce.android.viewmodel

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import com.dornerel.coreui.util.Banners
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.checkout.Address
import com.dornerel.mcommerce.android.model.checkout.Checkout
import com.dornerel.mcommerce.android.model.checkout.Promotion
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.model.order.OrderDetails
import com.dornerel.mcommerce.android.model.order.RescheduleOrderDetails
import com.dornerel.mcommerce.android.model.slot.AvailabilityForecast
import com.dornerel.mcommerce.android.model.slot.OrderSlotDate
import com.dornerel.mcommerce.android.model.slot.OrderSlotTime
import com.dornerel.mcommerce.android.model.slot.Slot
import com.dornerel.mcommerce.android.model.slot.SlotDetails
import com.dornerel.mcommerce.android.model.slot.Slots
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.preferences.OrderPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.CartRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.OrderInfoRepository
import com.dornerel.mcommerce.android.repository.PreBookRepository
import com.dornerel.mcommerce.android.util.Features
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.StringUtils
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.WUGUtil
import com.dornerel.mcommerce.android.util.absoluteSize
import com.dornerel.mcommerce.android.util.asSpannableString
import com.dornerel.mcommerce.android.util.bold
import com.dornerel.mcommerce.android.util.foregroundColor
import com.dornerel.mcommerce.android.util.newLine
import com.dornerel.mcommerce.android.util.plus
import com.dornerel.mcommerce.android.util.toBulletedList
import com.dornerel.mcommerce.android.util.verticalMargin
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers

/**
 * Takes the slot repository, the banner and disclaimer preferences that supply the drive-up texts
 * and the unattended disclaimer, and the cart repository. The cart repository is read only for the
 * cart item count sent with promise-slot requests.
 */
class OrderInfoViewModel(
    val repository: OrderInfoRepository,
    private val bannerDisclaimerPreferences: BannerDisclaimerPreferences,
    private val cartRepository: CartRepository
) : BaseObservableViewModel() {

    /**
     * orderType and deliveryType share these codes. orderType holds UNATTENDED for home delivery
     * or DUG for drive-up, and deliveryType holds ATTENDED or UNATTENDED. WINDOW_4 has the value
     * 3, so compare windows against the constants and never against hour counts. The four *_MODE
     * values pick the flow the screen serves.
     */
    companion object {
        const val NO_WINDOW = -1
        const val WINDOW_1 = 1
        const val WINDOW_2 = 2
        const val WINDOW_4 = 3
        const val STANDARD = "STANDARD"
        const val PREMIUM = "PREMIUM"
        const val DAYS = 7
        const val ONEHR = "ONEHR"
        const val TWOHR = "TWOHR"
        const val FOURHR = "FOURHR"
        const val UNATTENDED = 1
        const val ATTENDED = 2
        const val NONE = 3
        const val DELIVERY = 1
        const val DUG = 2
        const val CHECKOUT_MODE = 1
        const val PREBOOK_MODE = 2
        const val ORDER_MODE = 3
        const val RESCHEDULE_ORDER_MODE = 4
        const val IS_FROM_ADD_ADDRESS = "is_from_add_address"

        /**
         * dateFormat (MM/dd/yyyy) is the key format of the forecast and slot maps and of
         * startingDeliveryDate. requestFormat goes into requests, and inputDateFormat parses
         * server timestamps. outputTimeFormat turns a 14:00 timestamp into "2 PM".
         */
        val outputTimeFormat = SimpleDateFormat("h aa", Locale.US)
        val outputDateFormat = SimpleDateFormat("MMMM d", Locale.US)
        val outputDayFormat = SimpleDateFormat("EEEE", Locale.US)
        val dateFormat = SimpleDateFormat("MM/dd/yyyy", Locale.US)
        val requestFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val inputDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)

        /**
         * Page names returned by the msgExpPgName* getters, one set per flow.
         */
        const val MSG_EXP_CHECKOUT_ATTENDED_UNATTENDED = "checkout.orderinfo"
        const val MSG_EXP_PREBOOK_ATTENDED_UNATTENDED = "prebook.orderinfo"
        const val MSG_EXP_EDITORDER_ATTENDED_UNATTENDED = "edit.orderinfo"
        const val MSG_EXP_CHECKOUT_DELIVERY_WINDOW = "checkout.orderinfo.deliverywindow"
        const val MSG_EXP_PREBOOK_DELIVERY_WINDOW = "prebook.orderinfo.deliverywindow"
        const val MSG_EXP_EDITORDER_DELIVERY_WINDOW = "edit.orderinfo.deliverywindow"
        const val MSG_EXP_CHECKOUT_TIME_SLOTS = "checkout.orderinfo.slots"
        const val MSG_EXP_PREBOOK_TIME_SLOTS = "prebook.orderinfo.slots"
        const val MSG_EXP_EDITORDER_TIME_SLOTS = "edit.orderinfo.slots"
    }

    /**
     * The repository fills this in fetchAvailableSlotsByDate. timeList, lastPickupTime and
     * expiredOfferTextVisible read it.
     */
    val slotsLiveData = MutableLiveData<DataWrapper<Slots>>()
    /**
     * reserveSelectedSlot fills this with the promotions returned by a reservation, and
     * expiredPromoCodes reads them.
     */
    val reservedSlotLiveData = MutableLiveData<DataWrapper<List<Promotion>>>()
    /**
     * Each slot fetch stores its random query id here, mapped to the date it asked for, and
     * lastCallId holds the newest id. Nothing in this class removes entries from the map.
     */
    var dateCallsMap: MutableMap<String, OrderSlotDate> = mutableMapOf()
    var lastCallId: String? = null
    var selectDateFirstTime = true
    /**
     * checkDeliveryTypeSlotsAvailable and swapDeliveryWindow read this forecast. When it is null,
     * every availability flag comes out false and dateList is rebuilt empty.
     */
    var availabilityForecast: DataWrapper<AvailabilityForecast>? = null
    /**
     * checkDeliveryTypeSlotsAvailable recomputes these four flags together from
     * availabilityForecast. checkHoursEnabled and swapDeliveryWindow rely on them, so that call
     * must come first.
     */
    var oneHourSlotsAvailable: Boolean = false
    var unattendedSlotsAvailable: Boolean = false
    var twoHourSlotsAvailable: Boolean = false
    var fourHourSlotsAvailable: Boolean = false
    /**
     * checkHoursEnabled and swapDeliveryWindow recompute these from the starting* fields on every
     * call. They compare the reservation held when the screen opened with the current selection.
     */
    var slotReserved: Boolean = false
    var reservedSlotSameDeliveryType: Boolean = false
    var reservedSlotSameDeliveryWindow: Boolean = false
    var selectedDate: OrderSlotDate? = null
    /**
     * timeList compares this total with each slot's minimum basket size to choose between the
     * reduced and the full delivery charge.
     */
    var cartTotal: Double = 0.0
    /**
     * Describe the slot the order or cart already held when the screen was seeded.
     * startingDeliveryDate uses dateFormat, so it can be compared directly with forecast keys in
     * isReserveSlot.
     */
    var startingSlotId: String? = null
    var startingDeliveryType: String? = null
    var startingDeliveryWindow: Int = NO_WINDOW
    var startingDeliveryDate: String? = null
    /**
     * syncByOrder sets these. They stay empty in checkout and pre-book flows but are still passed
     * to the slot and reservation requests.
     */
    var orderId: String = ""
    var storeId: String = ""
    var isFromAddAddress: Boolean = false
    var editOrderDeeplinkFlow: Boolean = false

    /**
     * Starts from the feature flag. checkHoursEnabled and swapDeliveryWindow only handle
     * unattended windows and the save button when this is true.
     */
    @get:Bindable
    var deliveryTypesEnabled: Boolean = Features.DELIVERY_TYPES
        set(value) {
            // The equality guard means a notification fires only on a real change, so re-applying
            // the same value does not rebind views. Most setters below follow the same pattern.
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.deliveryTypesEnabled)
            }
        }

    @get:Bindable
    var hybridStore: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.hybridStore)
            }
        }

    @get:Bindable
    var premiumOnly: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.premiumOnly)
            }
        }

    @get:Bindable
    var standardOnly: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.standardOnly)
            }
        }

    /**
     * The mode decides orderTypeVisible, expiredOfferTextVisible, the store id sent with slot
     * requests, the reservation guard and the page names.
     */
    @get:Bindable
    var mode: Int = CHECKOUT_MODE
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.mode)
            }
        }

    /**
     * While this is true, timeList returns an empty list, so slots from the previous date never
     * show during a fetch.
     */
    @get:Bindable
    var timeLoading: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.timeLoading)
            }
        }

    /**
     * The getter ignores the backing field and chooses a text from orderType. It changes only when
     * someone notifies it, as notifyData does.
     */
    @get:Bindable
    var slotAvailability: String = ""
        get() = if (orderType == UNATTENDED) {
            getString(R.string.order_info_delivery_slots_reserved)
        } else {
            getString(R.string.order_info_dug_slots_reserved)
        }

    /**
     * A change re-requests slots, because the service type sent to the server depends on it. The
     * seeding methods therefore trigger a fetch whenever they switch the type.
     */
    @get:Bindable
    var orderType: Int = UNATTENDED
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.orderType)
                fetchAvailableSlotsByDate()
            }
        }

    /**
     * syncByOrder sets this to the opposite of the order's type, so the other service type can be
     * shown as unavailable.
     */
    @get:Bindable
    var disabledOrderType: Int = NONE
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.disabledOrderType)
            }
        }

    /**
     * False in all four known modes. It is true only for a mode value outside them when the
     * repository does not report a drive-up-only store.
     */
    @get:Bindable
    var orderTypeVisible: Boolean = true
        get() = !repository.isDUGOnly()
                && mode != CHECKOUT_MODE
                && mode != PREBOOK_MODE
                && mode != ORDER_MODE
                && mode != RESCHEDULE_ORDER_MODE

    @get:Bindable
    var userType: String = ""
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.userType)
            }
        }

    /**
     * Computed on every read from userType. When userType is empty it falls back to the generic
     * delivery title. It has no setter, so userType changes reach views only through an explicit
     * notification, as in syncByOrder.
     */
    @get:Bindable
    var userTypeValue: String = ""
        get() = String.format(
            getString(R.string.user_type_delivery_to),
            if (userType.isNotEmpty()) userType else getString(R.string.order_info_delivery_title)
        )

    @get:Bindable
    var addressTypeText: String = ""
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.addressTypeText)
            }
        }

    /**
     * Mirrors addressTypeText. The addressTypeText setter notifies only its own id, so callers
     * notify addressTypeValue themselves.
     */
    @get:Bindable
    var addressTypeValue: String = ""
        get() = addressTypeText

    /**
     * On a change this resets the window: UNATTENDED gets WINDOW_1 and anything else gets
     * NO_WINDOW. It then refetches slots. Callers that set both values must set deliveryType
     * first, or their window is overwritten.
     */
    @get:Bindable
    var deliveryType: Int = ATTENDED
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.deliveryType)
                deliveryWindow = if (value == UNATTENDED) WINDOW_1 else NO_WINDOW
                fetchAvailableSlotsByDate()
            }
        }

    /**
     * This setter and the oversizedCart setter notify on every assignment, even when the value is
     * unchanged.
     */
    @get:Bindable
    var cartHasRestrictedItems: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.cartHasRestrictedItems)
        }

    @get:Bindable
    var oversizedCart: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.oversizedCart)
        }

    /**
     * A change also notifies timeList, so bound views read it again and slots are re-filtered by
     * the new window type.
     */
    @get:Bindable
    var deliveryWindow: Int = NO_WINDOW
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.deliveryWindow)
                notifyPropertyChanged(BR.timeList)
                notifyPropertyChanged(BR.oneHourDeliveryTextContentDescription)
                notifyPropertyChanged(BR.twoHourDeliveryTextContentDescription)
                notifyPropertyChanged(BR.fourHourDeliveryTextContentDescription)
            }
        }

    @get:Bindable
    var deliveryAddress: String = ""
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.deliveryAddress)
            }
        }

    @get:Bindable
    var customerFullName: String = ""
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.customerFullName)
            }
        }

    @get:Bindable
    var storeAddress: String = ""
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.storeAddress)
            }
        }

    /**
     * Cleared by every fetch. reserveSelectedSlot and confirmReScheduleOrder send whatever value
     * it holds when called.
     */
    @get:Bindable
    var selectedSlotId: String? = null
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.selectedSlotId)
            }
        }

    @get:Bindable
    var cartId: String? = null
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.cartId)
            }
        }

    @get:Bindable
    var selectedDeliveryType: String? = null
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.selectedDeliveryType)
            }
        }

    /**
     * True only in checkout, order and reschedule modes, and only when the current slot response
     * flags items with an expiring promotion.
     */
    @get:Bindable
    var expiredOfferTextVisible: Boolean = false
        get() = (mode == CHECKOUT_MODE || mode == ORDER_MODE || mode == RESCHEDULE_ORDER_MODE) &&
                (slotsLiveData.value?.data?.hasItemsWithPromoExpiry ?: false)

    /**
     * Built from the last reservation response. Null promotions are dropped, the rest pass through
     * the filter and map steps, and the codes are joined one per line with a trailing comma.
     * Returns "" when there is no response or the result is blank.
     */
    @get:Bindable
    val expiredPromoCodes: String
        get() = reservedSlotLiveData.value?.data
            ?.asSequence()
            ?.filterNotNull()
            ?.filter(OrderInfoViewModelExpiredPromoCodesClosure)
            ?.map(OrderInfoViewModelExpiredPromoCodesClosure2)
            ?.filter(OrderInfoViewModelExpiredPromoCodesClosure3)
            ?.joinToString(",\n")
            ?.takeIf { it.isNotBlank() }
            ?: ""

    /**
     * Mutated in place. Whoever changes it must notify BR.dateList, as setDays and
     * swapDeliveryWindow do.
     */
    @get:Bindable
    val dateList = mutableListOf<OrderSlotDate>()

    /**
     * Drive-up order with the repository's WUG switch on. This changes the labels and notes
     * produced below.
     */
    @get:Bindable
    val wugVisibility: Boolean
        get() = orderType == DUG && repository.isWugEnabled()

    /**
     * Recomputed on every read from the slots of selectedDate. For home delivery only slots whose
     * type matches the window pass (any type when the window is NO_WINDOW). For drive-up every
     * slot passes. Labels show "2 PM - 4 PM", except for drive-up without WUG, which shows only "2
     * PM". The charge uses the reduced fee only when cartTotal is strictly above the minimum: a
     * total of 50.0 against a minimum of 35 gets the reduced fee, and exactly 35 gets the full
     * one.
     */
    @get:Bindable
    var timeList: List<OrderSlotTime> = ArrayList()
        get() {
            // Also clears currentTimeList, so index lookups made during loading find nothing.
            if (timeLoading) {
                currentTimeList = ArrayList()
                return currentTimeList
            }
            val slotTimes = getSlotsFromResponse()
                ?.asSequence()
                ?.filterNotNull()
                ?.filter {
                    orderType != DUG && when (deliveryWindow) {
                        WINDOW_1 -> it.slotType == ONEHR
                        WINDOW_2 -> it.slotType == TWOHR
                        WINDOW_4 -> it.slotType == FOURHR
                        else -> true
                    } || orderType == DUG
                }
                ?.sortedWith(compareBy(OrderInfoViewModelTimeListClosure2, OrderInfoViewModelTimeListClosure3))
                ?.map {
                    OrderSlotTime(
                        it.slotId.orEmpty(),
                        if (orderType == DUG) {
                            if (!wugVisibility)
                                outputTimeFormat.format(inputDateFormat.parse(it.displayStartTS))
                            else
                                outputTimeFormat.format(inputDateFormat.parse(it.displayStartTS)) +
                                        " - " +
                                        outputTimeFormat.format(inputDateFormat.parse(it.displayEndTS))
                        } else
                            outputTimeFormat.format(inputDateFormat.parse(it.displayStartTS)) +
                                    " - " +
                                    outputTimeFormat.format(inputDateFormat.parse(it.displayEndTS)),
                        if (cartTotal > (it.minimumBasketSize ?: 0)) {
                            it.reducedDeliveryCharge ?: 0.0
                        } else {
                            it.deliveryCharge ?: 0.0
                        },
                        it.slotType,
                        it.deliveryFeeWaived ?: false,
                        it.serviceType.orEmpty(),
                        it.deliveryType ?: "Attended".uppercase(),
                        it.reservedByCurrentUser ?: false
                    )
                }
                ?.toMutableList()
            // Every read stores its result in currentTimeList. setWindowValueFromTimeItem and
            // getReservedSlotIndex work from that last-displayed list.
            currentTimeList = slotTimes ?: ArrayList()
            // A null result means there was no response or no entry for the selected date. Both
            // cases show an empty list.
            if (slotTimes == null) {
                currentTimeList = ArrayList()
                return ArrayList()
            }
            return slotTimes
        }

    @get:Bindable
    var currentTimeList: List<OrderSlotTime> = ArrayList()
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.currentTimeList)
            }
        }

    /**
     * availableSlots is a list of single-date maps keyed by MM/dd/yyyy. The first map whose first
     * key equals the selected date wins, and the slots of its first value are returned. Returns
     * null when there is no selected date or no match.
     */
    private fun getSlotsFromResponse(): List<SlotDetails>? =
        slotsLiveData.value?.data?.availableSlots?.filter { forecastSlot ->
            forecastSlot?.keys?.firstOrNull()?.let { key ->
                selectedDate?.let { key == dateFormat.format(it.ts) }
            } ?: false
        }?.firstOrNull()?.values?.firstOrNull()?.slots

    /**
     * Unlike getSlotsFromResponse, this looks only in the first map and indexes it by the selected
     * date. It returns the last pickup time formatted as "h aa". It falls back to the eight_pm
     * string resource when the entry or its time is missing.
     */
    private fun lastPickupTime(): String {
        return slotsLiveData.value?.data?.availableSlots?.firstOrNull()?.get(
            selectedDate?.let { dateFormat.format(it.ts) }
                ?: ""
        )?.displayLastPickupTime?.let {
            outputTimeFormat.format(inputDateFormat.parse(it))
        } ?: getString(R.string.eight_pm)
    }

    /**
     * Acts only for home delivery, attended, with no window yet. It adopts the window of the first
     * displayed slot, or the two-hour window when nothing is displayed. Setting deliveryWindow
     * re-filters timeList, so call this after currentTimeList has been filled.
     */
    fun setWindowValueFromTimeItem() {
        if (orderType == UNATTENDED && deliveryType == ATTENDED && deliveryWindow == NO_WINDOW) {
            if (currentTimeList.isNotEmpty()) {
                when (currentTimeList[0].slotWindow) {
                    ONEHR -> deliveryWindow = WINDOW_1
                    TWOHR -> deliveryWindow = WINDOW_2
                    FOURHR -> deliveryWindow = WINDOW_4
                }
            } else {
                deliveryWindow = WINDOW_2
            }
        }
    }

    /**
     * Also fills the two-hour and four-hour default texts below, so it must be initialized before
     * them.
     */
    @get:Bindable
    val bannerName: String = getString(R.string.title_home).orEmpty()

    /**
     * Computed once at construction. For the banners matched by isExceptionalBannersDeliveryText
     * the common window texts are used. Otherwise a text from the delivery-type preferences wins,
     * with the string resource as fallback.
     */
    @get:Bindable
    val oneHourDeliveryText: String = if (isExceptionalBannersDeliveryText()) {
        getString(R.string.common_delivery_window_one_hour)
    } else {
        repository.deliveryTypePreferences().bannerDeliveryStoreOneHourText
            ?: getString(R.string.common_delivery_window_one_hour)
    }

    @get:Bindable
    val twoHourDeliveryText: String = if (isExceptionalBannersDeliveryText()) {
        getString(R.string.common_delivery_window_two_hour)
    } else {
        repository.deliveryTypePreferences().bannerDeliveryStoreTwoHourText
            ?: getString(
                R.string.order_info_delivery_window_two_hour,
                bannerName
            )
    }

    @get:Bindable
    val fourHourDeliveryText: String = if (isExceptionalBannersDeliveryText()) {
        getString(R.string.common_delivery_window_four_hour)
    } else {
        repository.deliveryTypePreferences().bannerDeliveryStoreFourHourText
            ?: getString(
                R.string.order_info_delivery_window_four_hour,
                bannerName
            )
    }

    /**
     * Fixed at construction like the texts above. The "selected" suffix and, for one hour, the
     * partner wording reflect deliveryWindow and hybridStore as they were at that moment.
     */
    @get:Bindable
    val oneHourDeliveryTextContentDescription:  String = if (isExceptionalBannersDeliveryText()) {
        getString(R.string.common_delivery_window_one_hour) +
                "," +
                (if (deliveryWindow == WINDOW_1) getString(R.string.order_info_content_desc_selected) else "")
    } else {
        getString(
            R.string.order_info_delivery_window_one_hour_cd,
            (if (hybridStore) getString(R.string.order_info_delivery_window_partner) else bannerName)
        ) +
                "," +
                (if (deliveryWindow == WINDOW_1) getString(R.string.order_info_content_desc_selected) else "")
    }

    @get:Bindable
    val twoHourDeliveryTextContentDescription:  String = if (isExceptionalBannersDeliveryText()) {
         getString(R.string.common_delivery_window_two_hour) +
                "," + (if (deliveryWindow == WINDOW_2) getString(R.string.order_info_content_desc_selected) else "")
    } else {
        getString(
            R.string.order_info_delivery_window_two_hour_cd,
            bannerName
        ) +
                "," + (if (deliveryWindow == WINDOW_2) getString(R.string.order_info_content_desc_selected) else "")
    }

    @get:Bindable
    val fourHourDeliveryTextContentDescription:  String = if (isExceptionalBannersDeliveryText()) {
        getString(R.string.common_delivery_window_four_hour) + "," +
                (if (deliveryWindow == WINDOW_4) getString(R.string.order_info_content_desc_selected) else "")
    } else {
        getString(
            R.string.order_info_delivery_window_four_hour_cd,
            bannerName
        ) +
                "," +
                (if (deliveryWindow == WINDOW_4) getString(R.string.order_info_content_desc_selected) else "")
    }

    /**
     * The selected date in request format. Returns an empty string when no date is selected.
     */
    fun getSelectedDateForExpiredOffers(): String {
        return selectedDate?.let {
            requestFormat.format(it.ts)
        }.orEmpty()
    }

    /**
     * For drive-up with WUG, returns the preference header on one line and the body below it at
     * size 11, with margins and the clay colour. For drive-up without WUG, it makes the alert
     * sentence bold inside the fuller note, finding it with indexOf, so the note text must contain
     * the alert text. Any other order type gets an empty span.
     */
    fun dugEarliestNoteText(): SpannableString {
        return if (orderType == DUG)
            if (wugVisibility) {
                WUGUtil.getFormattedWugDataFromPref(bannerDisclaimerPreferences.wugOrderInfoHeader).asSpannableString()
                    .newLine() +
                        WUGUtil.getFormattedWugDataFromPref(bannerDisclaimerPreferences.wugOrderInfoBody).asSpannableString()
                            .absoluteSize(11).verticalMargin(20, 12).foregroundColor(
                                ContextCompat.getColor(
                                    Settings.GetSingltone().getAppContext(),
                                    R.color.clay
                                )
                            )
            } else {
                val msg = Settings.GetSingltone().getAppContext().getString(
                    R.string.order_info_order_type_dug_earliest_alert, lastPickupTime()
                )
                val fullMsg = Settings.GetSingltone().getAppContext().getString(
                    R.string.order_info_order_type_dug_earliest_note, lastPickupTime()
                )
                SpannableString(fullMsg).apply {
                    setSpan(
                        StyleSpan(Typeface.BOLD),
                        fullMsg.indexOf(msg), fullMsg.indexOf(msg) + msg.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        else SpannableString("")
    }

    /**
     * Produces text only for drive-up without WUG. It bolds the "please note" text inside the
     * picker note, which must contain it. Every other case returns an empty span.
     */
    fun pickerPleaseNote(): SpannableString {
        return if (orderType == DUG)
            if (!wugVisibility) {
                val msg = getString(R.string.order_info_please_note)
                val otherMsg = Settings.GetSingltone().getAppContext().getString(
                    R.string.order_info_order_type_dug_picker_note_new, lastPickupTime()
                )
                SpannableString(otherMsg).apply {
                    setSpan(
                        StyleSpan(Typeface.BOLD),
                        otherMsg.indexOf(msg), otherMsg.indexOf(msg) + msg.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            } else {
                SpannableString("")
            }
        else
            SpannableString("")
    }

    /**
     * Produces text only for drive-up with WUG. Up to four instruction bodies become a bulleted
     * list under a bold header, and empty bodies are dropped before bulleting.
     */
    fun wugPickUpInstructionMsg(): SpannableString {
        return if (orderType == DUG) {
            if (wugVisibility) {
                val instructions = ArrayList<String>().apply {
                    add(
                        WUGUtil.getFormattedWugDataFromPref(bannerDisclaimerPreferences.wugOrderInfoInstructionsBody1)
                    )
                    add(
                        WUGUtil.getFormattedWugDataFromPref(bannerDisclaimerPreferences.wugOrderInfoInstructionsBody2)
                    )
                    add(
                        WUGUtil.getFormattedWugDataFromPref(bannerDisclaimerPreferences.wugOrderInfoInstructionsBody3)
                    )
                    add(
                        WUGUtil.getFormattedWugDataFromPref(bannerDisclaimerPreferences.wugOrderInfoInstructionsBody4)
                    )
                }
                WUGUtil.getFormattedWugDataFromPref(bannerDisclaimerPreferences.wugOrderInfoInstructionsHeader).asSpannableString()
                    .bold().absoluteSize(16).verticalMargin(0, 20).newLine() +
                        instructions.filter { it.isNotEmpty() }
                            .toBulletedList(16)
            } else {
                SpannableString("")
            }
        } else
            SpannableString("")
    }

    /**
     * Reads only the first forecast map. A date is kept if it holds the reserved slot (see
     * isReserveSlot), or if it has availability in the current window for the current delivery
     * type. With NO_WINDOW only the reserved date survives. Kept dates are sorted, then indexed by
     * their sorted position and labelled as day name plus month, day and suffix. Returns an empty
     * list on null input.
     */
    private fun List<Map<String, Slot?>>?.getFilteredSortedList(): List<OrderSlotDate> = this
        ?.asSequence()?.firstOrNull()?.filter {
            if (isReserveSlot(it.key))
                return@filter true
            when (deliveryType) {
                ATTENDED -> it.value?.attendedSlotAvailability
                else -> it.value?.unattendedSlotAvailability
            }?.let {
                when (deliveryWindow) {
                    WINDOW_1 -> it.oneHour == true
                    WINDOW_2 -> it.twoHour == true
                    WINDOW_4 -> it.fourHour == true
                    else -> {
                        false
                    }
                }
            } ?: false
        }?.toList()?.sortedWith(OrderInfoViewModelGetFilteredSortedListInlinedSortedByClosure())?.mapIndexed { index, them ->
            Calendar.getInstance().apply {
                time = dateFormat.parse(them.first)
            }.let {
                OrderSlotDate(
                    it.time,
                    outputDayFormat.format(it.time),
                    outputDateFormat.format(it.time)
                            + StringUtils.getDayOfMonthSuffix(it.get(Calendar.DAY_OF_MONTH)),
                    index = index
                )
            }
        }?.toList() ?: listOf()

    /**
     * Counts the dates in the first forecast map that match and returns true when at least one
     * does. Only WINDOW_1 looks at the deliveryType argument. The two-hour and four-hour checks
     * always read attended availability, and any other window counts nothing.
     */
    fun List<Map<String, Slot?>>?.slotsAvailable(windowSelected: Int, deliveryType: Int): Boolean =
        (this?.asSequence()
            ?.firstOrNull()
            ?.toList()
            ?.count {
                it.second?.run {
                    when (windowSelected) {
                        WINDOW_1 -> {
                            when (deliveryType) {
                                UNATTENDED -> this.unattendedSlotAvailability?.oneHour == true
                                ATTENDED -> this.attendedSlotAvailability?.oneHour == true
                                else -> {
                                    false
                                }
                            }
                        }
                        WINDOW_2 -> {
                            this.attendedSlotAvailability?.twoHour == true
                        }
                        WINDOW_4 -> {
                            this.attendedSlotAvailability?.fourHour == true
                        }

                        else -> {
                            false
                        }
                    }
                } == true
            } ?: 0) > 0

    /**
     * Matches the starting reservation case-insensitively against the current delivery type name.
     * The current window and the forecast date key must also equal the starting ones.
     */
    private fun isReserveSlot(forecastDate: String) =
        when (deliveryType) {
            ATTENDED -> "Attended"
            UNATTENDED -> "Unattended"
            else -> "None"
        }.equals(startingDeliveryType, ignoreCase = true)
                && startingDeliveryWindow == deliveryWindow
                && startingDeliveryDate == forecastDate

    /**
     * The optimized forecast request is made only for home delivery in checkout or pre-book mode
     * with the feature on. Every other case fills dateList with consecutive days.
     */
    fun handleAvailabilityForecast() {
        if (orderType == UNATTENDED && (mode == CHECKOUT_MODE || mode == PREBOOK_MODE) && Features.OPTIMIZED_SLOTS) {
            returnAvailabilityForecastLiveData()
        } else {
            setDays()
        }
    }

    /**
     * Notifies the derived text bindings right after building the forecast LiveData. The caller
     * must observe the returned LiveData for the block to run.
     */
    fun fetchAvailabilityForecastByDate(): LiveData<DataWrapper<AvailabilityForecast>> {
        val forecast = returnAvailabilityForecastLiveData()
        notifyData()
        return forecast
    }

    fun returnAvailabilityForecastLiveData(): LiveData<DataWrapper<AvailabilityForecast>> =
        liveData(block = OrderInfoViewModelReturnAvailabilityForecastLiveDataClosure(this))

    /**
     * A null forecast yields false for all four flags. The attended flags cover each window, and
     * the unattended flag checks one-hour unattended availability only.
     */
    fun checkDeliveryTypeSlotsAvailable() {
        oneHourSlotsAvailable =
            availabilityForecast?.data?.availableSlots.slotsAvailable(WINDOW_1, ATTENDED)
        twoHourSlotsAvailable =
            availabilityForecast?.data?.availableSlots.slotsAvailable(WINDOW_2, ATTENDED)
        fourHourSlotsAvailable =
            availabilityForecast?.data?.availableSlots.slotsAvailable(WINDOW_4, ATTENDED)
        unattendedSlotsAvailable =
            availabilityForecast?.data?.availableSlots.slotsAvailable(WINDOW_1, UNATTENDED)
    }

    /**
     * The deliveryType parameter shadows the property, so the branches below follow the argument,
     * while the window comparisons use the current deliveryWindow property.
     */
    fun checkHoursEnabled(deliveryType: Int) {
        slotReserved = !startingSlotId.isNullOrBlank()
        // Compares exactly with the upper-case names, whereas isReserveSlot ignores case.
        reservedSlotSameDeliveryType =
            startingDeliveryType == when (deliveryType) {
                ATTENDED -> "Attended".uppercase(Locale.US)
                UNATTENDED -> "Unattended".uppercase(Locale.US)
                else -> "None"
            }
        reservedSlotSameDeliveryWindow = startingDeliveryWindow == deliveryWindow
        // With a reservation, unattended stays enabled if the reservation itself was unattended,
        // even when no unattended slots are available.
        unattendedDeliveryEnabled =
            if (slotReserved) {
                startingDeliveryType == "Unattended".uppercase(Locale.US) || unattendedSlotsAvailable
            } else {
                unattendedSlotsAvailable
            }
        // For attended delivery, when exactly one window type has slots, that window is selected
        // and enabled. If a same-type reservation sits in another window, that window is enabled
        // too and deliveryWindow goes back to it. For example, with only two-hour slots available
        // and a one-hour attended reservation, one-hour and two-hour are enabled, four-hour is
        // disabled, and the window returns to WINDOW_1.
        if (deliveryType == ATTENDED) {
            if ((oneHourSlotsAvailable && !twoHourSlotsAvailable && !fourHourSlotsAvailable)) {
                deliveryWindow = WINDOW_1
                reservedSlotSameDeliveryWindow = startingDeliveryWindow == deliveryWindow
                if (slotReserved && reservedSlotSameDeliveryType && !reservedSlotSameDeliveryWindow) {
                    oneHourEnabled = true
                    when (startingDeliveryWindow) {
                        WINDOW_2 -> {
                            twoHourEnabled = true
                            fourHourEnabled = false
                        }
                        WINDOW_4 -> {
                            twoHourEnabled = false
                            fourHourEnabled = true
                        }
                        else -> {
                            twoHourEnabled = false
                            fourHourEnabled = false
                        }
                    }
                    deliveryWindow = startingDeliveryWindow
                } else {
                    oneHourEnabled = true
                    twoHourEnabled = false
                    fourHourEnabled = false
                }
            } else if ((twoHourSlotsAvailable && !oneHourSlotsAvailable && !fourHourSlotsAvailable)) {
                deliveryWindow = WINDOW_2
                reservedSlotSameDeliveryWindow = startingDeliveryWindow == deliveryWindow
                if (slotReserved && reservedSlotSameDeliveryType && !reservedSlotSameDeliveryWindow) {
                    twoHourEnabled = true
                    when (startingDeliveryWindow) {
                        WINDOW_1 -> {
                            oneHourEnabled = true
                            fourHourEnabled = false
                        }
                        WINDOW_4 -> {
                            fourHourEnabled = true
                            oneHourEnabled = false
                        }
                        else -> {
                            oneHourEnabled = false
                            fourHourEnabled = false
                        }
                    }
                    deliveryWindow = startingDeliveryWindow
                } else {
                    oneHourEnabled = false
                    twoHourEnabled = true
                    fourHourEnabled = false
                }
            } else if ((fourHourSlotsAvailable && !twoHourSlotsAvailable && !oneHourSlotsAvailable)) {
                deliveryWindow = WINDOW_4
                reservedSlotSameDeliveryWindow = startingDeliveryWindow == deliveryWindow
                if (slotReserved && reservedSlotSameDeliveryType && !reservedSlotSameDeliveryWindow) {
                    fourHourEnabled = true
                    when (startingDeliveryWindow) {
                        WINDOW_1 -> {
                            oneHourEnabled = true
                            twoHourEnabled = false
                        }
                        WINDOW_2 -> {
                            oneHourEnabled = false
                            twoHourEnabled = true
                        }
                        else -> {
                            oneHourEnabled = false
                            twoHourEnabled = false
                        }
                    }
                    deliveryWindow = startingDeliveryWindow
                } else {
                    oneHourEnabled = false
                    twoHourEnabled = false
                    fourHourEnabled = true
                }
            } else if ((!oneHourSlotsAvailable && !twoHourSlotsAvailable && !fourHourSlotsAvailable)) {
                if (slotReserved && reservedSlotSameDeliveryType) {
                    when (startingDeliveryWindow) {
                        WINDOW_1 -> {
                            oneHourEnabled = true
                            twoHourEnabled = false
                            fourHourEnabled = false
                        }
                        WINDOW_2 -> {
                            oneHourEnabled = false
                            twoHourEnabled = true
                            fourHourEnabled = false
                        }
                        WINDOW_4 -> {
                            oneHourEnabled = false
                            twoHourEnabled = false
                            fourHourEnabled = true
                        }
                        else -> {
                            oneHourEnabled = false
                            twoHourEnabled = false
                            fourHourEnabled = false
                        }
                    }
                    deliveryWindow = startingDeliveryWindow
                } else {
                    oneHourEnabled = false
                    twoHourEnabled = false
                    fourHourEnabled = false
                }
            } else {
                oneHourEnabled = true
                twoHourEnabled = true
                fourHourEnabled = true
            }
        } else if (deliveryType == UNATTENDED && deliveryTypesEnabled) {
            if (slotReserved && startingDeliveryType == "Unattended".uppercase(Locale.US)) {
                oneHourEnabled = true
                twoHourEnabled = false
                fourHourEnabled = false
            } else {
                oneHourEnabled = unattendedSlotsAvailable
                twoHourEnabled = false
                fourHourEnabled = false
            }
        }
    }

    /**
     * Run when the user picks a window. It recomputes the reservation comparisons, decides whether
     * to show the no-slots message or the lists, sets the save button, and rebuilds dateList from
     * the forecast.
     */
    fun swapDeliveryWindow(window: Int) {
        slotReserved = !startingSlotId.isNullOrBlank()
        reservedSlotSameDeliveryWindow = startingDeliveryWindow == deliveryWindow
        reservedSlotSameDeliveryType = startingDeliveryType == when (deliveryType) {
            UNATTENDED -> "Unattended".uppercase(Locale.US)
            ATTENDED -> "Attended".uppercase(Locale.US)
            else -> "None"
        }
        // The message shows when the chosen window has no slots and is not the reserved window.
        // Any other window value hides it.
        slotsNotAvailableTextVisibility = when (window) {
            WINDOW_1 -> !oneHourSlotsAvailable && !reservedSlotSameDeliveryWindow
            WINDOW_2 -> !twoHourSlotsAvailable && !reservedSlotSameDeliveryWindow
            WINDOW_4 -> !fourHourSlotsAvailable && !reservedSlotSameDeliveryWindow
            else -> false
        }
        // The generic message needs no slots in any window, no reservation and no type match.
        // Otherwise the message names the chosen window's hours, and any window other than 1 or 2
        // is reported as "4".
        slotsNotAvailableText =
            if (!oneHourSlotsAvailable && !twoHourSlotsAvailable && !fourHourSlotsAvailable && !slotReserved && !reservedSlotSameDeliveryType) {
                getString(R.string.no_slots_available)
            } else {
                getString(
                    R.string.no_slots_available_selected_window, when (window) {
                        WINDOW_1 -> "1"
                        WINDOW_2 -> "2"
                        else -> "4"
                    }
                )
            }

        // Hides both lists and disables saving, but leaves dateList as it was.
        if (slotsNotAvailableTextVisibility) {
            dateListVisibility = false
            timeListVisibility = false
            noWindowSlotsAvailableVisibility = false
            saveButtonEnabled = false
        } else {
            dateListVisibility = true
            timeListVisibility = true
            noWindowSlotsAvailableVisibility = true

            // Attended delivery enables saving from the chosen window's flag. Unattended uses the
            // unattended flag only when deliveryTypesEnabled is true. Any other combination keeps
            // the previous saveButtonEnabled.
            when (deliveryType) {
                ATTENDED -> {
                    when (window) {
                        WINDOW_1 -> saveButtonEnabled = oneHourSlotsAvailable
                        WINDOW_2 -> saveButtonEnabled = twoHourSlotsAvailable
                        WINDOW_4 -> saveButtonEnabled = fourHourSlotsAvailable
                    }
                }
                UNATTENDED -> {
                    if (deliveryTypesEnabled) {
                        saveButtonEnabled = unattendedSlotsAvailable
                    }
                }
            }

            // Cleared first because getFilteredSortedList returns the whole new list, and reuses
            // the current deliveryType and deliveryWindow.
            dateList.clear()
            dateList.addAll(availabilityForecast?.data?.availableSlots.getFilteredSortedList())
            notifyPropertyChanged(BR.dateList)
        }
    }

    /**
     * These setters notify on every assignment, so swapDeliveryWindow and checkHoursEnabled always
     * refresh their views.
     */
    @get:Bindable
    var slotsNotAvailableText: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.slotsNotAvailableText)
        }

    @get:Bindable
    var slotsNotAvailableTextVisibility: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.slotsNotAvailableTextVisibility)
        }

    @get:Bindable
    var unattendedDeliveryEnabled: Boolean = true
        set(value) {
            field = value
            notifyPropertyChanged(BR.unattendedDeliveryEnabled)
        }

    @get:Bindable
    var dateListVisibility: Boolean = true
        set(value) {
            field = value
            notifyPropertyChanged(BR.dateListVisibility)
        }

    @get:Bindable
    var noWindowSlotsAvailableVisibility: Boolean = true
        set(value) {
            field = value
            notifyPropertyChanged(BR.noWindowSlotsAvailableVisibility)
        }

    @get:Bindable
    var timeListVisibility: Boolean = true
        set(value) {
            field = value
            notifyPropertyChanged(BR.timeListVisibility)
        }

    @get:Bindable
    var oneHourEnabled: Boolean = true
        set(value) {
            field = value
            notifyPropertyChanged(BR.oneHourEnabled)
        }

    @get:Bindable
    var twoHourEnabled: Boolean = true
        set(value) {
            field = value
            notifyPropertyChanged(BR.twoHourEnabled)
        }

    @get:Bindable
    var fourHourEnabled: Boolean = true
        set(value) {
            field = value
            notifyPropertyChanged(BR.fourHourEnabled)
        }

    @get:Bindable
    var saveButtonEnabled: Boolean = true
        set(value) {
            field = value
            notifyPropertyChanged(BR.saveButtonEnabled)
        }

    /**
     * Always returns the same fixed text.
     */
    val premiumSlotsAnalytics: String
        get() = "value not set"

    /**
     * Appends one entry per allowed slot day, starting from the current moment and stepping one
     * calendar day at a time. A limit of 7 gives indexes 0 to 6. It does not clear dateList first.
     */
    private fun setDays() {
        Calendar.getInstance().apply {
            repeat(
                AEMSupportPreferences(
                    Settings.GetSingltone().getAppContext()
                ).getMaxSlotDays()
            ) { index ->
                dateList.add(
                    OrderSlotDate(
                        this.time, outputDayFormat.format(this.time),
                        outputDateFormat.format(this.time)
                                + StringUtils.getDayOfMonthSuffix(this.get(Calendar.DAY_OF_MONTH)),
                        index = index
                    )
                )
                this.add(Calendar.DAY_OF_YEAR, 1)
            }
        }
        notifyPropertyChanged(BR.dateList)
    }

    /**
     * Read straight from the disclaimer preferences on every access.
     */
    @get:Bindable
    val unattendedDisclaimerMessage get() = bannerDisclaimerPreferences.checkoutUnattendedLegalComplianceMessage

    /**
     * Seeds the screen from a checkout. Assigning orderType and deliveryType may start slot
     * fetches, and the later assignments refine the state they leave behind.
     */
    fun setCheckoutDetails(checkout: Checkout) {
        deliveryAddress =
            checkout.orderDeliveryInformation?.residentialAddress?.let {
                formatAddress(it)
            }.orEmpty()
        storeAddress =
            checkout.orderDeliveryInformation?.driveUpAddress?.let {
                formatAddress(it)
            }.orEmpty()
        // Any service type other than "DUG", including null, counts as home delivery.
        orderType = when (checkout.serviceType) {
            "DUG" -> DUG
            else -> UNATTENDED
        }
        // Set before the window below, because this setter resets deliveryWindow.
        deliveryType = when (checkout.deliveryType) {
            "Unattended" -> UNATTENDED
            else -> ATTENDED
        }
        userType = StringUtils.toTitleCase(checkout.customerPreferences?.userType) ?: ""
        when (checkout.slots?.reservedSlot?.slotType) {
            ONEHR -> deliveryWindow = WINDOW_1
            TWOHR -> deliveryWindow = WINDOW_2
            FOURHR -> deliveryWindow = WINDOW_4
        }
        cartId = checkout.cartId
        cartHasRestrictedItems = checkout.hasRestrictedItems ?: false
        // A restricted cart forces attended delivery. If the checkout was unattended, the setter
        // resets the window to NO_WINDOW and refetches.
        if (cartHasRestrictedItems) {
            deliveryType = ATTENDED
        }
        cartTotal = checkout.orderSummary?.totalBasePrice ?: 0.0
        hybridStore = checkout.isHybridStore ?: false
        // Exactly one store flag ends up true. Hybrid wins, premium needs the premium flag without
        // hybrid, and standard covers the rest.
        premiumOnly = (checkout.isPremiumStore ?: false) && !hybridStore
        standardOnly = !premiumOnly && !hybridStore
        oversizedCart = checkout.isOversizedCart ?: false

        addressTypeText = if (orderType == UNATTENDED) {
            userTypeValue
        } else {
            getString(R.string.order_info_dug_title)
        }

        // After returning from adding an address, the store flags and addresses are reloaded from
        // preferences, replacing the values just taken from the checkout.
        if (isFromAddAddress) {
            updateDataAfterStoreChange()
        }
        startingSlotId = checkout.slots?.reservedSlot?.slotId
        startingDeliveryType = checkout.slots?.reservedSlot?.deliveryType
        // The starting window and date are kept only for home delivery with optimized slots and a
        // reserved slot type. The slot start timestamp is reduced to the MM/dd/yyyy key the
        // forecast uses.
        if (checkout.slots?.reservedSlot?.slotType != null && Features.OPTIMIZED_SLOTS && orderType == UNATTENDED) {
            startingDeliveryWindow = when (checkout.slots?.reservedSlot?.slotType) {
                ONEHR -> WINDOW_1
                TWOHR -> WINDOW_2
                FOURHR -> WINDOW_4
                else -> NO_WINDOW
            }
            startingDeliveryDate = dateFormat.format(
                inputDateFormat.parse(
                    checkout.slots?.reservedSlot?.slotStartTS
                )
            )
        }
    }

    /**
     * Produces "address1 address2", a line break, then "city, state zip". Missing parts become
     * empty, so the separators remain.
     */
    private fun formatAddress(it: Address) = it.let {
        StringBuilder().apply {
            append(it.address1.orEmpty())
            append(" ")
            append(it.address2.orEmpty())
            append("\n")
            append(it.city.orEmpty())
            append(", ")
            append(it.state.orEmpty())
            append(" ")
            append(it.zipCode.orEmpty())
        }
    }.toString()

    /**
     * Seeds the pre-book flow entirely from the delivery-type and cart preferences rather than
     * from a checkout object.
     */
    fun initPreBookDetails() {

        deliveryAddress = repository.deliveryTypePreferences().homeAddressZipCode.orEmpty()
        storeAddress = repository.deliveryTypePreferences().driveUpAndGoAddress.orEmpty()

        // A preference type of 6 selects drive-up. Any non-zero type, including 6, gives attended
        // delivery, and only 0 gives unattended.
        orderType =
            if (repository.deliveryTypePreferences().selectedDeliveryPreferenceType == 6) DUG else UNATTENDED
        deliveryType =
            if (repository.deliveryTypePreferences().selectedDeliveryPreferenceType != 0) ATTENDED else UNATTENDED

        // With no slot chosen yet, the flow always starts from attended delivery.
        if (!repository.deliveryTypePreferences().isDeliverySlotSelected) {
            deliveryType = ATTENDED
        }
        when (repository.deliveryTypePreferences().selectedWindow) {
            ONEHR -> deliveryWindow = WINDOW_1
            TWOHR -> deliveryWindow = WINDOW_2
            FOURHR -> deliveryWindow = WINDOW_4
        }
        cartId = repository.cartPreferences().cartId.toString()
        cartHasRestrictedItems = repository.deliveryTypePreferences().isCartRestricted
        if (cartHasRestrictedItems) {
            deliveryType = ATTENDED
        }
        cartTotal = Settings.GetSingltone().getCartTotal()

        // Maps store type 0, 1 and 2 to hybrid, standard and premium. Other values leave the flags
        // as they were, and no flag is cleared first.
        when (repository.cartPreferences().storeType) {
            0 -> hybridStore = true
            1 -> standardOnly = true
            2 -> premiumOnly = true
        }

        oversizedCart = false
        addressTypeText = if (orderType == UNATTENDED) {
            getString(R.string.order_info_delivery_title)
        } else {
            getString(R.string.order_info_dug_title)
        }

        // Starting values come only from a previously chosen slot. Empty preference strings are
        // ignored, so earlier values remain.
        if (repository.deliveryTypePreferences().isDeliverySlotSelected) {
            repository.deliveryTypePreferences().slotId?.let {
                if (it.isNotEmpty()) {
                    startingSlotId = it
                }
            }

            repository.deliveryTypePreferences().deliveryType?.let {
                if (it.isNotEmpty()) {
                    startingDeliveryType = it
                }
            }
            if (Features.OPTIMIZED_SLOTS && orderType == UNATTENDED) {
                repository.deliveryTypePreferences().selectedWindow?.let {
                    if (it.isNotEmpty()) {
                        startingDeliveryWindow = when (it) {
                            ONEHR -> WINDOW_1
                            TWOHR -> WINDOW_2
                            FOURHR -> WINDOW_4
                            else -> NO_WINDOW
                        }
                    }
                }
                startingDeliveryDate =
                    repository.deliveryTypePreferences().startDate?.let { dateFormat.format(it) }
            }
        }
    }

    /**
     * Clears all three store flags before applying the stored type, so a store change never leaves
     * two flags set. Delivery orders refresh the home address, which is updated only when
     * non-empty, and the address type, defaulting to "Residential". Drive-up orders refresh the
     * store address and WUG visibility.
     */
    fun updateDataAfterStoreChange() {
        standardOnly = false
        premiumOnly = false
        hybridStore = false
        when (repository.cartPreferences().storeType) {
            0 -> hybridStore = true
            1 -> standardOnly = true
            2 -> premiumOnly = true
        }

        if (orderType == UNATTENDED) {
            repository.deliveryTypePreferences().deliveryHomeAddress?.let {
                if (it.isNotEmpty()) {
                    deliveryAddress = it
                }
            }
            userType =
                repository.deliveryTypePreferences().deliveryHomeAddressType ?: "Residential"
            addressTypeText = userTypeValue
            notifyPropertyChanged(BR.addressTypeValue)
        } else {
            storeAddress = repository.deliveryTypePreferences().driveUpAndGoAddress.orEmpty()
            notifyPropertyChanged(BR.wugVisibility)
        }
    }

    /**
     * Order details carry no address type, so userType resolves to "Residential" and the customer
     * name stays empty.
     */
    fun setOrderDetails(order: OrderDetails) {

        syncByOrder(
            order.orderId,
            order.storeId,
            order.slotId,
            order.serviceType,
            order.deliveryType,
            order.slotType,
            null,
            order.address?.address1.orEmpty(),
            order.address?.address2.orEmpty(),
            order.address?.city.orEmpty(),
            order.address?.state.orEmpty(),
            order.address?.zipCode.orEmpty(),
            order.hasRestrictedItems,
            order.isOverSizedCart,
            order.isPremiumStore,
            order.isHybridStore
        )
    }

    fun setEditOrderDetails(order: EditOrder) {

        syncByOrder(
            order.orderId,
            order.storeId,
            order.deliveryInfo?.slotInfo?.slotId,
            order.serviceType,
            order.deliveryType,
            order.deliveryInfo?.slotInfo?.slotType,
            order.customerInfo?.addressType.orEmpty(),
            order.customerInfo?.addressLine1.orEmpty(),
            order.customerInfo?.addressLine2.orEmpty(),
            order.customerInfo?.city.orEmpty(),
            order.customerInfo?.state.orEmpty(),
            order.customerInfo?.zipCode.orEmpty(),
            order.hasRestrictedItems,
            order.isOverSizedCart,
            order.isPremiumStore,
            order.isHybridStore
        )
    }

    /**
     * Maps the reschedule payload into syncByOrder, including the customer's name built from first
     * and last name.
     */
    fun setReScheduleOrderDetails(orderDetails: RescheduleOrderDetails) {
        syncByOrder(
            orderDetails.order?.orderId,
            orderDetails.order?.storeId,
            orderDetails.order?.deliveryInfo?.slotInfo?.slotId,
            orderDetails.order?.serviceType,
            orderDetails.order?.deliveryType,
            orderDetails.order?.deliveryInfo?.slotInfo?.slotType,
            orderDetails.order?.customerInfo?.addressType,
            orderDetails.order?.customerInfo?.addressLine1,
            orderDetails.order?.customerInfo?.addressLine2,
            orderDetails.order?.customerInfo?.city,
            orderDetails.order?.customerInfo?.state,
            orderDetails.order?.customerInfo?.zipCode,
            orderDetails.order?.hasRestrictedItems,
            orderDetails.order?.isOverSizedCart,
            orderDetails.order?.isPremiumStore,
            orderDetails.order?.isHybridStore,
            "${orderDetails.order?.customerInfo?.firstName} ${orderDetails.order?.customerInfo?.lastName}"
        )
    }

    /**
     * Shared seeding for existing orders. The same formatted address goes into both
     * deliveryAddress and storeAddress.
     */
    private fun syncByOrder(
        _orderId: String?,
        _storeId: String?,
        _slotId: String?,
        _serviceType: String?,
        _deliveryType: String?,
        _slotType: String?,
        _addressType: String?,
        _address1: String?,
        _address2: String?,
        _city: String?,
        _state: String?,
        _postCode: String?,
        _hasRestrictedItems: Boolean?,
        _isOverSizedCart: Boolean?,
        _isPremiumStore: Boolean?,
        _isHybridStore: Boolean?,
        _customerFullName: String = ""
    ) {
        deliveryAddress = StringBuilder().apply {
            append(_address1 ?: "")
            append(" ")
            append(_address2 ?: "")
            append("\n")
            append(_city ?: "")
            append(", ")
            append(_state ?: "")
            append(" ")
            append(_postCode ?: "")
        }.toString()

        storeAddress = deliveryAddress
        customerFullName = _customerFullName
        orderId = _orderId.orEmpty()
        storeId = _storeId.orEmpty()
        orderType = when (_serviceType) {
            "DUG" -> DUG
            else -> UNATTENDED
        }
        // Marks the service type the order is not using.
        disabledOrderType = if (orderType == DUG) UNATTENDED else DUG
        // Compares case-insensitively, so any casing of "unattended" counts. This setter runs
        // before the window is applied below.
        deliveryType = when {
            "Unattended".equals(_deliveryType, ignoreCase = true) -> UNATTENDED
            else -> ATTENDED
        }

        // Only address type "2" counts as business. Anything else, including null, is residential.
        userType = if (_addressType == "2") "Business" else "Residential"
        // userTypeValue has no setter, so it is notified by hand after userType changes.
        notifyPropertyChanged(BR.userTypeValue)
        startingSlotId = _slotId
        startingDeliveryType = _deliveryType
        when (_slotType) {
            ONEHR -> deliveryWindow = WINDOW_1
            TWOHR -> deliveryWindow = WINDOW_2
            FOURHR -> deliveryWindow = WINDOW_4
        }
        // Unknown or null slot types give NO_WINDOW here, while the deliveryWindow assignment
        // above leaves the window as it was.
        startingDeliveryWindow = when (_slotType) {
            ONEHR -> WINDOW_1
            TWOHR -> WINDOW_2
            FOURHR -> WINDOW_4
            else -> NO_WINDOW
        }
        cartHasRestrictedItems = _hasRestrictedItems ?: false
        // Switching an unattended order to attended runs the deliveryType setter again. That
        // resets deliveryWindow to NO_WINDOW, although startingDeliveryWindow keeps the order's
        // window.
        if (cartHasRestrictedItems) {
            deliveryType = ATTENDED
        }
        oversizedCart = _isOverSizedCart ?: false

        hybridStore = _isHybridStore ?: false
        premiumOnly = (_isPremiumStore ?: false) && !hybridStore
        standardOnly = !premiumOnly && !hybridStore
        addressTypeText = if (orderType == UNATTENDED) {
            userTypeValue
        } else {
            getString(R.string.order_info_dug_title)
        }
        notifyPropertyChanged(BR.addressTypeValue)
    }

    /**
     * Clears the selected slot, sets loading and notifies, so the time list empties at once. Only
     * the request itself depends on selectedDate; when it is null the method ends with timeLoading
     * still true.
     */
    fun fetchAvailableSlotsByDate() {
        selectedSlotId = null
        timeLoading = true
        notifyData()
        selectedDate?.let {
            val deliveryString = when (orderType) {
                DUG -> "DUG"
                else -> "Delivery"
            }
            // for sending request
            val requestDeliveryString = when (deliveryType) {
                UNATTENDED -> "Unattended"
                else -> "Attended"
            }.uppercase()

            selectedDeliveryType = requestDeliveryString

            // A fresh random id tags each request and is mapped to the date, so a response can be
            // related to the date that asked for it.
            val query = Utils.getRandomID()
            lastCallId = query
            dateCallsMap[query] = it
            // Promise slots are used when the flag is on and the repository is a
            // PreBookRepository. They send the cart item count instead of the delivery type, tier
            // and store.
            if (Utils.isPpbcEnabled() && repository is PreBookRepository) {
                repository.getPromiseAvailableSlots(
                    slotsLiveData,
                    requestFormat.format(it.ts),
                    cartRepository.getTotalItemsInCart().toString(),
                    deliveryString.uppercase(Locale.getDefault()),
                    query
                )
            } else {
                (repository.getAvailableSlots(
                    slotsLiveData,
                    requestFormat.format(it.ts),
                    deliveryString.uppercase(Locale.getDefault()),
                    requestDeliveryString,
                    when {
                        // The premium tier is requested for premium-only stores, or for hybrid
                        // stores with an oversized cart.
                        premiumOnly || (hybridStore && oversizedCart) -> "PREMIUM"
                        else -> "STANDARD"
                    },
                    query,
                    orderId,
                    when {
                        // The store comes from the order when rescheduling, from the modify-order
                        // preference while modifying an order, and otherwise from the user's
                        // store.
                        mode == RESCHEDULE_ORDER_MODE -> {
                            storeId
                        }
                        OrderPreferences(
                            Settings.GetSingltone().getAppContext()
                        ).isInModifyOrderMode() -> {
                            OrderPreferences(Settings.GetSingltone().getAppContext())
                                .getModifyOrderStoreId()
                        }
                        else -> {
                            UserPreferences(Settings.GetSingltone().getAppContext()).storeId
                        }
                    },
                    if (mode == RESCHEDULE_ORDER_MODE) "true" else null
                ))
            }
        }

    }

    /**
     * Parses a server timestamp and looks up its day in dateList.
     */
    fun getDayIndexFromTs(startTs: String): Int {
        val start = inputDateFormat.parse(startTs)
        return getDayIndexFromDate(start)
    }

    /**
     * Compares calendar days through dateFormat, so the time of day is ignored. Returns NO_WINDOW
     * (-1) when the day is not in dateList.
     */
    fun getDayIndexFromDate(start: Date): Int {
        dateList.forEachIndexed { index, orderSlotDate ->
            if (dateFormat.format(start) == dateFormat.format(orderSlotDate.ts))
                return index
        }
        return NO_WINDOW
    }

    /**
     * When there is no starting type, or it matches the current delivery type ignoring case,
     * returns the position of the first row reserved by the current user in currentTimeList.
     * Returns -1 when there is no such row or the types differ.
     */
    fun getReservedSlotIndex(slotId: String) =
        if (startingDeliveryType == null || startingDeliveryType.equals(
                when (deliveryType) {
                    ATTENDED -> "Attended"
                    UNATTENDED -> "Unattended"
                    else -> "None"
                }, true
            )
        )
            currentTimeList.indexOfFirst {
                it.currentlyReserved
            }
        else NO_WINDOW

    /**
     * Needs a selected slot. A cart id is also required except in pre-book, order and reschedule
     * modes. Either path writes its result into reservedSlotLiveData.
     */
    fun reserveSelectedSlot() {
        if (selectedSlotId.isNullOrBlank() || (cartId.isNullOrBlank() && (mode != PREBOOK_MODE && mode != ORDER_MODE && mode != RESCHEDULE_ORDER_MODE))) return
        if (Utils.isPpbcEnabled() && repository is PreBookRepository) {
            repository.promiseReserveSlot(
                reservedSlotLiveData,
                false,
                cartId.orEmpty(),
                selectedSlotId.orEmpty(),
                storeId,
                if (deliveryType == UNATTENDED) {
                    "Unattended"
                } else {
                    "Attended"
                }.uppercase()
            )
        } else {
            repository.reserveSlot(
                reservedSlotLiveData,
                cartId.orEmpty(),
                selectedSlotId.orEmpty(),
                if (deliveryType == UNATTENDED) {
                    "Unattended"
                } else {
                    "Attended"
                }.uppercase(),
                orderId,
                storeId
            )
        }
    }

    /**
     * Uses the storeId argument rather than the field. The repository flow is collected on the IO
     * dispatcher and re-emitted through this LiveData.
     */
    fun confirmReScheduleOrder(storeId: String): LiveData<com.dornerel.core.component.data.DataWrapper<RescheduleOrderDetails>> = liveData {
        emitSource(
            repository.confirmReScheduleOrder(
                orderId,
                selectedSlotId.orEmpty(),
                storeId
            ).asLiveData(Dispatchers.IO)
        )
    }

    /**
     * With a chosen slot, returns the dateList index of its start date, or NO_WINDOW when it has
     * none. Otherwise it uses the next available drive-up time (for preference type 6) or the next
     * delivery time. A missing or empty time gives NO_WINDOW.
     */
    fun getIndexFromPreferences(): Int {
        return when {

            repository.deliveryTypePreferences().isDeliverySlotSelected -> {
                return getDayIndexFromDate(
                    repository.deliveryTypePreferences().startDate
                        ?: return NO_WINDOW
                )
            }
            else -> {
                val nextDugSlot =
                    if (repository.deliveryTypePreferences().selectedDeliveryPreferenceType == 6)
                        repository.orderPreferences().nextAvailableDugSlotStartTime
                    else
                        repository.orderPreferences().nextAvailableDeliverySlotStartTime
                if (nextDugSlot.isNullOrEmpty()) {
                    return NO_WINDOW
                } else {
                    return getDayIndexFromDate(inputDateFormat.parse(nextDugSlot))
                }
            }
        }
    }

    /**
     * Preselects the next available delivery window only for attended home delivery with no slot
     * chosen. An unknown window keeps the current one.
     */
    fun updateNextDeliveryWindow() {
        if (!repository.deliveryTypePreferences().isDeliverySlotSelected && orderType == UNATTENDED) {
            if (deliveryType == ATTENDED) {
                when (repository.orderPreferences().nextAvailableDeliverySlotWindow) {
                    ONEHR -> deliveryWindow = WINDOW_1
                    TWOHR -> deliveryWindow = WINDOW_2
                    FOURHR -> deliveryWindow = WINDOW_4
                }
            }
        }
    }

    fun getPreferenceStoreId(): String? {
        return repository.userPreferences().storeId
    }

    fun getDugStoreZipCode(): String? {
        return repository.deliveryTypePreferences().selectedDugStoreZip
    }

    /**
     * Refreshes every derived getter at once. timeList is recomputed on the next read, so call
     * this after changing timeLoading, selectedDate or slot data.
     */
    fun notifyData() {
        notifyPropertyChanged(BR.timeList)
        notifyPropertyChanged(BR.slotAvailability)
        notifyPropertyChanged(BR.expiredOfferTextVisible)
        notifyPropertyChanged(BR.oneHourDeliveryText)
        notifyPropertyChanged(BR.twoHourDeliveryText)
        notifyPropertyChanged(BR.fourHourDeliveryText)
        notifyPropertyChanged(BR.oneHourDeliveryTextContentDescription)
        notifyPropertyChanged(BR.twoHourDeliveryTextContentDescription)
        notifyPropertyChanged(BR.fourHourDeliveryTextContentDescription)
    }

    /**
     * Reschedule and any other mode fall back to the pre-book page names, here and in the two
     * getters below.
     */
    val msgExpPgNameForAttendUnattendDelivery: String get() {
        return when (mode) {
            CHECKOUT_MODE -> MSG_EXP_CHECKOUT_ATTENDED_UNATTENDED
            ORDER_MODE -> MSG_EXP_EDITORDER_ATTENDED_UNATTENDED
            else -> MSG_EXP_PREBOOK_ATTENDED_UNATTENDED
        }
    }


    val msgExpPgNameForDeliveryWindow: String get() {
        return when (mode) {
            CHECKOUT_MODE -> MSG_EXP_CHECKOUT_DELIVERY_WINDOW
            ORDER_MODE -> MSG_EXP_EDITORDER_DELIVERY_WINDOW
            else -> MSG_EXP_PREBOOK_DELIVERY_WINDOW
        }
    }

    val msgExpPgNameForTimeSlots: String get() {
        return when (mode) {
            CHECKOUT_MODE -> MSG_EXP_CHECKOUT_TIME_SLOTS
            ORDER_MODE -> MSG_EXP_EDITORDER_TIME_SLOTS
            else -> MSG_EXP_PREBOOK_TIME_SLOTS
        }
    }

    /**
     * True when any of the three banner checks matches. For those banners the common window texts
     * replace preference texts.
     */
    private fun isExceptionalBannersDeliveryText() =
        Banners.isExpectedBanner(Settings.GetSingltone().getAppContext(), Banners.ACME, "vons") ||
                Banners.isExpectedBanner(
                    Settings.GetSingltone().getAppContext(),
                    Banners.SHAWS, "vons"
                ) ||
                Banners.isExpectedBanner(
                    Settings.GetSingltone().getAppContext(),
                    Banners.STAR_MARKET, "vons"
                )

    /**
     * Always builds an OrderInfoViewModel, whatever class is requested. The cast is unchecked, so
     * this factory suits only this view model.
     */
    class Factory(
        private val repo: OrderInfoRepository,
        private val pref: BannerDisclaimerPreferences,
        private val cartRepository: CartRepository
    ) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            OrderInfoViewModel(repo, pref, cartRepository) as T
    }
}

/*
 * Holds one order as parsed by Gson and turns its raw fields into display text: a currency total,
 * delivery windows, order dates, an address and an order number. The date methods parse
 * "yyyy-MM-dd'T'HH:mm:ss" timestamps with new SimpleDateFormat objects on each call and reformat
 * them in US English, returning an empty string when a needed timestamp is blank. Values from
 * Features, FeaturesFlagRetriever and the Settings singleton decide, through lazily computed
 * properties, whether editing is offered in the app or on the website. The two web URL properties
 * get their values from separate closure objects.
 */
package com.dornerel.mcommerce.android.model.order

import com.dornerel.mcommerce.android.model.checkout.Address
import com.dornerel.mcommerce.android.util.Features
import com.dornerel.mcommerce.android.util.FeaturesFlagRetriever
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

private const val URL_END_POINT_BANNER_COM = ".com"
private const val URL_END_POINT_ORDERS = "/order-account/orders"

data class OrderDetails(
    @SerializedName("serviceType")
    val serviceType: String? = null,
    @SerializedName("slotSchedule")
    val slotSchedule: String? = null,
    @SerializedName("versionNumber")
    val versionNumber: Int? = null,
    @SerializedName("total")
    val total: Double? = null,
    @SerializedName("address")
    val address: Address? = null,
    @SerializedName("slotStartTS")
    val slotStartTS: String? = null,
    @SerializedName("displayStartTS")
    val displayStartTS: String? = null,
    @SerializedName("displayEndTS")
    val displayEndTS: String? = null,
    @SerializedName("orderId")
    val orderId: String? = null,
    @SerializedName("deliveryType")
    val deliveryType: String? = null,
    @SerializedName("storeTimeZone")
    val storeTimeZone: String? = null,
    @SerializedName("storeId")
    val storeId: String? = null,
    @SerializedName("slotId")
    val slotId: String? = null,
    @SerializedName("slotType")
    val slotType: String? = null,
    @SerializedName("slotPlan")
    val slotPlan: String? = null,
    @SerializedName("hasRestrictedItems")
    val hasRestrictedItems: Boolean? = null,
    @SerializedName("isHybridStore")
    val isHybridStore: Boolean? = null,
    @SerializedName("isPremiumStore")
    val isPremiumStore: Boolean? = null,
    @SerializedName("is3PLStore")
    val is3PLStore: Boolean? = null,
    @SerializedName("isOverSizedCart")
    val isOverSizedCart: Boolean? = null,
    @SerializedName("isErumsEnabled")
    val isErumsEnabled: Boolean? = null,
    @SerializedName("slotEndTS")
    val slotEndTS: String? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("createdTime")
    val createdTime: String? = null,
    @SerializedName("isEditable")
    val isEditable: Boolean? = null,
    var name: String? = null,
    var type: Int? = null,
    @SerializedName("isSnap2")
    var isSnapV2: Boolean? = false
) : Serializable {

    // Built once per instance when the object is constructed, so the Settings singleton must
    // already hold an app context. Only showEditOrderButton reads it.
    private val featuresFlagRetriever =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext)

    // Uses US currency formatting and treats a null total as zero, so null gives "$0.00" and
    // 1234.5 gives "$1,234.50".
    fun getFormattedTotal(): String {
        val formatter: NumberFormat = NumberFormat.getCurrencyInstance(Locale.US)
        return formatter.format(total ?: 0)
    }

    // Gives the start's abbreviated weekday, full month name and day, then the start and end
    // hours, such as "9 AM — 11 AM". The end's date is never shown, so a window that crosses
    // midnight shows only the start day.
    fun getDisplayDateTime(): String {
        // The early return fires when either timestamp is blank, so parse only sees non-blank
        // values.
        if (displayStartTS.isNullOrBlank() || displayEndTS.isNullOrBlank())
            return ""

        // Parse and format share the device's default time zone, so the clock fields come out as
        // sent and storeTimeZone plays no part. parse throws ParseException on text that does not
        // match and ignores any characters after the seconds.
        val originalFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
        val daysFormat = SimpleDateFormat("EEE, MMMM d", Locale.US)
        val hoursFormat = SimpleDateFormat("h a", Locale.US)

        val deliveryStartTS = Calendar.getInstance()
        deliveryStartTS.time = originalFormat.parse(displayStartTS)

        val deliveryEndTS = Calendar.getInstance()
        deliveryEndTS.time = originalFormat.parse(displayEndTS)

        val days = daysFormat.format(deliveryStartTS.time)
        val hours =
            "${hoursFormat.format(deliveryStartTS.time)} — ${hoursFormat.format(deliveryEndTS.time)}"

        return "$days, $hours"
    }

    // Shows the same window but with the full weekday name, and puts the hours on a second line.
    fun getDisplayDateTimeErum(): String {
        // As in getDisplayDateTime, either timestamp being blank gives the empty result, so a
        // blank timestamp never reaches parse.
        if (displayStartTS.isNullOrBlank() || displayEndTS.isNullOrBlank())
            return ""

        val originalFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
        val daysFormat = SimpleDateFormat("EEEE, MMMM d", Locale.US)
        val hoursFormat = SimpleDateFormat("h a", Locale.US)

        val deliveryStartTS = Calendar.getInstance()
        deliveryStartTS.time = originalFormat.parse(displayStartTS)

        val deliveryEndTS = Calendar.getInstance()
        deliveryEndTS.time = originalFormat.parse(displayEndTS)

        val days = daysFormat.format(deliveryStartTS.time)
        // serviceType is compared ignoring case. For any other type, null included, only the start
        // hour is shown, such as "9 AM".
        val hours: String = if (serviceType.equals("Delivery", true)) {
            "${hoursFormat.format(deliveryStartTS.time)} — ${hoursFormat.format(deliveryEndTS.time)}"
        } else {
            hoursFormat.format(deliveryStartTS.time)
        }
        return "$days\n$hours"
    }

    // Formats as abbreviated month, day and four-digit year; displayStartTS and displayEndTS play
    // no part.
    fun getOrderDateTime(): String {
        if (createdTime.isNullOrBlank()) {
            return ""
        }

        val originalFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
        val daysFormat = SimpleDateFormat("MMM d, yyyy", Locale.US)

        val orderDate = Calendar.getInstance()
        // createdTime is checked above and is what gets parsed, so the date shown is the
        // order's creation date.
        orderDate.time = originalFormat.parse(createdTime)

        return daysFormat.format(orderDate.time)
    }

    // Needs only the start timestamp and uses the month, day and year format of getOrderDateTime.
    // The end timestamp is ignored.
    fun getDisplayDateTimePastOrder(): String {
        if (displayStartTS.isNullOrBlank()) {
            return ""
        }

        val originalFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
        val daysFormat = SimpleDateFormat("MMM d, yyyy", Locale.US)

        val deliveryStartTS = Calendar.getInstance()
        deliveryStartTS.time = originalFormat.parse(displayStartTS)
        return daysFormat.format(deliveryStartTS.time)
    }

    // Missing address parts become empty strings, but the spaces, comma and line break stay. A
    // null address therefore gives two spaces, a newline, a comma and two spaces.
    fun getOrderAddress(): String =
        "${address?.address1 ?: ""} ${address?.address2 ?: ""} " + "\n${address?.city ?: ""}, ${address?.state ?: ""} ${address?.zipCode ?: ""}"

    // Case-sensitive, unlike the check in getDisplayDateTimeErum, so "delivery" gives false here.
    fun getDeliveryServiceType(): Boolean = serviceType == "Delivery"

    // True for every service type other than exactly "Delivery", null included, but only while
    // WUG_PHASE_1 is off.
    fun isDugTitleShown() = serviceType != "Delivery" && !Features.WUG_PHASE_1

    // A null orderId gives just "#".
    fun getFormattedOrderNumber(): String = "#${orderId ?: ""}"


    /**
     * Whether the edit order button is shown; never for WUG orders.
     */
    val showEditOrderButton: Boolean by lazy {
        // Evaluated on first read and then cached, so later changes to the var isSnapV2 or to the
        // flags do not change it. The WUG check ignores case.
        when {

            serviceType.equals("WUG", ignoreCase = true) -> {
                false
            }

            else -> {
                // True only when isEditable is true and isSnapV2 is exactly false, so a null
                // isSnapV2 hides the button.
                if (Features.SNAP_EDIT_ORDER_PHASE_2) {
                    (isEditable == true && isSnapV2 == false) != false
                } else {
                    when {
                        // The banner check and the retriever are consulted only while
                        // SAME_DAY_EDIT_ORDER is off. With that flag on, only isEditable decides.
                        !Features.SAME_DAY_EDIT_ORDER && (Utils.isNewlyAddedBanner(Settings.GetSingltone().appContext) || !featuresFlagRetriever.orderRescheduleEnabled()) ->

                            // Without same day edit, hidden for newly added banners or when rescheduling is disabled
                            false

                        // A null isEditable counts as not editable.
                        isEditable != true -> false

                        else -> (true)
                    }


                }

            }
        }
    }

    // Also cached on first read. This and showEditOrderButton are never both true: with phase 2
    // on, isSnapV2 true picks the website, false picks the in-app button, and null gives neither.
    val showSnapEbt2EditOrderViaWebsite: Boolean by lazy {
        isEditable == true && Features.SNAP_EDIT_ORDER_PHASE_2
                && isSnapV2 == true
    }
    // Built once per instance by a shared closure object: the banner host name with ".com"
    // appended.
    val getFormattedSnap2WebUrl: String by lazy(OrderDetailsGetFormattedSnap2WebUrlClosure2)

    // The banner domain followed by the orders path, also computed on first read.
    val snap2WebUrl: String by lazy(OrderDetailsSnap2WebUrlClosure2)
}

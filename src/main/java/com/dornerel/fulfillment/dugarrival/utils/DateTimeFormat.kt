/*
 * Holds SimpleDateFormat patterns shared by the date helpers; one sentence suffices for this plain
 * constant list.
 */
package com.dornerel.fulfillment.dugarrival.utils

/**
 * Object has date time string formats
 */
object DateTimeFormat{
    /**
     * The quoted Z is literal text, so parsing reads no zone offset.
     */
    const val SERVER = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    const val DATE = "yyyy-MM-dd"
    const val TWENTY_FOUR_HOUR_MIN = "HH:mm"
    const val TWELVE_HOUR_AM_PM = "h a"
    const val TWELVE_HOUR_MIN_AM_PM = "h:mm a"
    const val DATE_TWELVE_HOUR_MINUTE_AM_PM = "yyyy-MM-dd h:mm a"
    const val DATE_TWENTY_FOUR_HOUR_MINUTE = "yyyy-MM-dd HH:mm"
}

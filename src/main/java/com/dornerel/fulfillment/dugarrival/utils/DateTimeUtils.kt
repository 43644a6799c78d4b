package com.dornerel.fulfillment.dugarrival.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Extension method for converting a date string from one format to another
 *
 * @param inputFormatString
 * @param outputFormatString
 * @param locale
 * @return String empty if the string can't be converted
 */
fun String.getConvertedDateTime(
    inputFormatString: String = DateTimeFormat.SERVER,
    outputFormatString: String = DateTimeFormat.TWELVE_HOUR_AM_PM,
    locale: Locale = Locale.US
): String =
    convertToDate(inputFormatString, locale)?.formatToString(outputFormatString, locale) ?: ""

/**
 * Extension method for convert string to Calendar object
 *
 * @param inputFormatString
 * @param locale
 * @return Calendar calendarObject
 */
fun String.convertToCalendar(
    inputFormatString: String = DateTimeFormat.SERVER,
    locale: Locale = Locale.US
): Calendar {
    val calendarObject = Calendar.getInstance(locale)
    if (this.isNotEmpty()) {
        // Parses with Locale.US regardless of the locale argument; an unparseable string leaves
        // the calendar at the current time.
        this.convertToDate(inputFormatString, Locale.US)
            ?.let { calendarObject.time = it }
    }
    return calendarObject
}

/**
 * Function for string to date
 *
 * @param inputFormatString
 * @param locale
 * @return Date?
 */
fun String.convertToDate(
    inputFormatString: String = DateTimeFormat.SERVER,
    locale: Locale = Locale.US
): Date? =
    try {
        // Parsing is lenient by default and stops at the first unmatched character; any failure
        // yields null.
        SimpleDateFormat(inputFormatString, locale).parse(this)
    } catch (e: Exception) {
        null
    }

/**
 * Extension function for Date to string
 *
 * @param outputFormatString
 * @param locale
 * @return String? date string in outputFormatString
 */
fun Date.formatToString(
    outputFormatString: String = DateTimeFormat.SERVER,
    locale: Locale = Locale.US
): String? =
    try {
        SimpleDateFormat(outputFormatString, locale).format(this.time)
    } catch (e: Exception) {
        null
    }

/**
 * Function for get UTC server in default format
 *
 * @return String
 */
fun getUTCServerString(): String {
    val sdf = SimpleDateFormat(DateTimeFormat.SERVER, Locale.getDefault())
    // Without this the literal 'Z' suffix would sit on local time.
    sdf.timeZone = TimeZone.getTimeZone("UTC")
    return sdf.format(Date(System.currentTimeMillis()))
}


/**
 * Fills the map with hour keys and the hour-minute slots of each hour, stepping
 * startTime forward by intervalSize minutes until it reaches endTime
 * @param startTime advanced in place
 * @param endTime
 * @param intervalSize in minutes
 * @return MutableMap
 */
fun MutableMap<String, MutableList<String>>.fillHourMin(
    startTime: Calendar,
    endTime: Calendar,
    intervalSize: Int = 10
): MutableMap<String, MutableList<String>> {
    // startTime is mutated, so the caller's Calendar ends at or past endTime; an empty range adds
    // nothing.
    while (startTime.time.before(endTime.time)) {
        val hourIndex = startTime.time.formatToString(DateTimeFormat.TWELVE_HOUR_AM_PM)
        val hourMin = startTime.time.formatToString(DateTimeFormat.TWELVE_HOUR_MIN_AM_PM)
        // The time only advances inside this branch, so a failed format would repeat forever.
        if ((hourIndex.isNullOrEmpty().not() && hourMin.isNullOrEmpty().not())) {
            // Example: 1:00 PM to 1:30 PM at 10 minutes gives "1 PM" -> ["1:00 PM", "1:10 PM",
            // "1:20 PM"].
            if (this.containsKey(hourIndex)) {
                this[hourIndex]!!.add(hourMin)
            } else {
                this[hourIndex] = mutableListOf(hourMin)
            }
            startTime.add(Calendar.MINUTE, intervalSize)
        }
    }
    return this
}

/*
 * Converts between epoch milliseconds, "/Date(ms)/" JSON strings and pattern-formatted text. The
 * JSON readers strip the wrapper and turn the digits into a Date, then either shift it by zone
 * offsets or move it to the end of its day. displayExpiryString builds on the end-of-day reader.
 * Each helper makes its own SimpleDateFormat, so no state is shared between calls, and most
 * helpers catch ParseException and return "", 0 or false instead of throwing.
 */
package com.dornerel.mcommerce.android.util

import com.obdaria.core.analytics.audit.reportError
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object TimeUtil {
    private const val TAG = "TimeUtil"
    var MM_dd_yy = "MM/dd/yy"

    var TODAY = "Today"

    /**
     * Sets the zone to GMT, so the hour and zone label don't depend on the device zone, while day
     * and month names still follow the default locale.
     */
    fun getDateGMT(): String {
        val simpleDateFormat = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z")
        val date = Date()
        simpleDateFormat.timeZone = TimeZone.getTimeZone("GMT")
        return simpleDateFormat.format(date)
    }


    fun getDateUTC(): String {
        val simpleDateFormat = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z")
        val date = Date()
        simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
        return simpleDateFormat.format(date)
    }

    /**
     * Produces the wrapper that the JSON readers below strip off: a Date of 1500 ms gives
     * "/Date(1500)/", and null gives null.
     */
    fun getStringFromDate(date: Date?): String? {
        return if (date != null) "/Date(" + date.time + ")/" else null
    }

    /**
     * Both offsets are read at the given instant, so the device zone's daylight-saving rule at
     * that moment is applied.
     */
    private fun getTimeInLocalTimeZone(timeInEST: Long): Date {
        val tzEST = TimeZone.getTimeZone("EST")
        val offsetFromUTC = tzEST.getOffset(timeInEST)

        val c = Calendar.getInstance()
        val tz = c.timeZone

        val offsetFromUTC2 = tz.getOffset(timeInEST)
        // Shifts the instant by the gap between the EST offset and the device zone's offset, so
        // EST wall-clock fields read the same locally. Example: device at UTC (0) and EST at -5h
        // gives new = t + (-5h) - 0 = t - 5h.
        val newTimeInMillis = timeInEST + offsetFromUTC - offsetFromUTC2
        return Date(newTimeInMillis)
    }

    /**
     * Removing backslashes first lets escaped input such as \/Date(1000)\/ reduce to 1000. If the
     * device zone's display name is "EST", the Date is returned unshifted. If the digits fail to
     * parse, endDate stays null and the current time is returned.
     */
    fun getStartDateFromJSONString(dateStringInput: String): Date {
        var endDate: Date? = null
        try {
            val dateString = dateStringInput.replace("\\", "").replace("/Date(", "").replace(")/", "")
            endDate = Date(dateString.toLong())
            val c = Calendar.getInstance()
            val tz = c.timeZone
            // Already in EST, no conversion needed
            if (tz.displayName == "EST") return endDate
        } catch (e: Exception) {
            //Do nothing
        }
        if (endDate != null) {
            endDate = getTimeInLocalTimeZone(endDate.time)
            return endDate
        }
        return Date()
    }

    /**
     * Moves the parsed time to 23:59:59 of its day in the device zone and keeps the parsed
     * millisecond field. Any failure returns null.
     */
    fun getEndOfDayFromJSONString(dateStringInput: String): Date? {
        var endDate: Date? = null
        try {
            val dateString = dateStringInput.replace("\\", "").replace("/Date(", "").replace(")/", "")
            endDate = Date(dateString.toLong())
            val c = Calendar.getInstance()
            c.time = endDate
            c[Calendar.HOUR_OF_DAY] = 23
            c[Calendar.MINUTE] = 59
            c[Calendar.SECOND] = 59
            endDate = c.time
        } catch (e: Exception) {
            //Do nothing
        }
        return endDate
    }

    fun displayExpiryString(endDate: String?, format: String): String {
        val dateFormat = SimpleDateFormat(format, Locale.US)
        return try {
            if (endDate != null) {
                // An unparseable string yields a null time, which SimpleDateFormat rejects with
                // IllegalArgumentException. That exception is caught below, reported, and turned
                // into "".
                dateFormat.format(getEndOfDayFromJSONString(endDate)?.time)
            } else {
                ""
            }
        } catch (e: IllegalArgumentException) {
            reportError(e)
            ""
        }
    }

    fun getFormattedDate(milliSeconds: Long, dateFormat: String): String {
        // Create a DateFormatter object for displaying date in specified format.
        val formatter = SimpleDateFormat(dateFormat)

        // Create a calendar object that will convert the date and time value in milliseconds to date.
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = milliSeconds
        return formatter.format(calendar.time)
    }

    fun isToday(date: String, dateFormat: String): Boolean {
        // Create a DateFormatter object for displaying date in specified format.
        val dataFormatterInput = SimpleDateFormat(dateFormat)
        // Reducing both dates to yyyyMMdd compares only the calendar day, not the time. A parse
        // failure gives false.
        val dataFormatterResult = SimpleDateFormat("yyyyMMdd")
        var pastDate: Date? = null
        try {
            pastDate = dataFormatterInput.parse(date)
            return dataFormatterResult.format(Date()) == dataFormatterResult.format(pastDate)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return false
    }

    fun getDayOfWeek(date: String, dateFormat: String): String {
        // EEE gives the short day name in the default locale, and a parse failure returns "".
        val dataFormatter = SimpleDateFormat("EEE")
        val sdf = SimpleDateFormat(dateFormat)
        var res = ""
        try {
            res = dataFormatter.format(sdf.parse(date))
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return res
    }

    fun getDayOfWeekFull(date: String, dateFormat: String): String {
        val dataFormatter = SimpleDateFormat("EEEE")
        val sdf = SimpleDateFormat(dateFormat)
        var res = ""
        try {
            res = dataFormatter.format(sdf.parse(date))
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return res
    }

    /**
     * Unlike its neighbours, this doesn't catch ParseException, so bad input throws to the caller.
     */
    fun formattedDate(inputString: String, inputFormat: String, outputFormat: String): String {
        val outputFormatter: SimpleDateFormat = SimpleDateFormat(outputFormat, Locale.US)
        val inputFormatter: SimpleDateFormat = SimpleDateFormat(inputFormat, Locale.US)
        //Calculate the date and formatting
        val calendar: Calendar = Calendar.getInstance()
        calendar.setTime(inputFormatter.parse(inputString))
        return outputFormatter.format(calendar.getTime())
    }

    fun getDate(date: String, dateFormat: String): String {
        val dataFormatterResult = SimpleDateFormat("MMM dd")
        val sdf = SimpleDateFormat(dateFormat)
        var res = ""
        try {
            res = dataFormatterResult.format(sdf.parse(date))
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return res
    }

    fun getTime(date: String, dateFormat: String): String {
        // K is the 0–11 hour, so noon prints "0 PM". The regex replaces leading zeros with "12" (a
        // lone final zero is left alone), giving "12 PM", and uppercase capitalises the marker.
        val dataFormatterResult = SimpleDateFormat("K a")
        val sdf = SimpleDateFormat(dateFormat)
        var res = ""
        try {
            res = dataFormatterResult.format(sdf.parse(date))
            res = res.replace("^0+(?!$)".toRegex(), "12").uppercase()
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return res
    }

    fun getTimeRange(startDate: String, endDate: String, dateFormat: String): String {
        // Joins two hours with an em dash, for example "9 AM—5 PM". A side that fails to parse is
        // empty.
        return getTime(startDate, dateFormat) + "—" + getTime(endDate, dateFormat)
    }

    fun getTimeOnly(startDate: String, dateFormat: String): String {
        return getTime(startDate, dateFormat)
    }

    fun getDaysSinceEpochFromTs(time: Long): Long {
        // Integer division by 86,400,000 ms per day, so 172,800,000 gives 2 and partial days are
        // dropped.
        return time / (1000 * 60 * 60 * 24)
    }

    /**
     * Returns 0 when parsing fails, the same value as the epoch itself.
     */
    fun getTimeInLongFromString(date: String, dateFormat: String): Long {
        val sdf = SimpleDateFormat(dateFormat)
        var timeInMilliseconds: Long = 0
        try {
            val mDate = sdf.parse(date)
            mDate?.let {
                timeInMilliseconds = it.time
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return timeInMilliseconds
    }

    fun checkDateIsFutureDate(givenDate: String): Boolean {
        try {
            val currentDate = Date()
            val validDate = Calendar.getInstance()

            validDate.time = currentDate
            // The threshold is now minus one day, and the parsed date falls at midnight of the
            // given day. Today and later dates therefore return true and yesterday returns false.
            // Unparseable input also returns true.
            validDate.add(Calendar.DAY_OF_MONTH, -1)

            val actualDate = SimpleDateFormat("MM/dd/yyyy").parse(givenDate)

            if (actualDate.after(validDate.time))
                return true
        } catch (e: ParseException) {
            e.printStackTrace()
            return true
        }
        return false
    }

    /**
     * Catching every Exception also covers an invalid pattern, in which case this returns "".
     */
    fun getFormattedDateFromTimestamp(timestampInMilliSeconds: Long, dateStyle: String): String {
        return try {
            val date = Date()
            date.time = timestampInMilliSeconds
            val dateFormat = SimpleDateFormat(dateStyle)
            dateFormat.format(date)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun getFormattedDate(dateString: String, inputFormat: String, outputFormat: String): String {
        val sdf = SimpleDateFormat(inputFormat)
        val outputfmt = SimpleDateFormat(outputFormat)
        var res = ""
        try {
            res = outputfmt.format(sdf.parse(dateString))
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return res
    }

}

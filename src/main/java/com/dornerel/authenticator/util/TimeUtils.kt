/*
 * Formats the current moment as a timestamp with weekday, date, time and zone name, either in GMT
 * or in UTC.
 */
package com.dornerel.authenticator.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

object TimeUtils {
    private const val TAG = "TimeUtil"
    val MM_dd_yy = "MM/dd/yy"
    val TODAY:String = "Today"
    /**
     * A new formatter on each call avoids sharing SimpleDateFormat, which is not thread-safe;
     * weekday and month names follow the default locale.
     */
    fun getDateGMT():String{
        val dateFormat = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z")
        val date = Date()
        dateFormat.timeZone = TimeZone.getTimeZone("GMT")
        return dateFormat.format(date)
    }
    /**
     * The instant matches getDateGMT; only the printed zone label differs.
     */
    fun getDateUTC():String{
        val dateFormat = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z")
        val date = Date()
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        return dateFormat.format(date)
    }
}

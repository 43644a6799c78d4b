package com.dornerel.pharmacy.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern

//TODO: Might need to place in a common module
const val EEEE_MMM_DD_YYYY = "EEEE, MMM dd, yyyy"
/**
 * This compact form with no separators, such as "20240105", is used by getStringDate.
 */
const val YYYY_MM_DD = "yyyyMMdd"

/*______________________Util Functions__________________*/
/**
 * Simple method to fetch week day from [Date]
 */
fun Date.getWeekDay(): String = SimpleDateFormat("EEE", Locale.US).format(this)


/**
 * Simple method to fetch day value from [Date]
 */
fun Date.getDayValue(): String = SimpleDateFormat("dd", Locale.US).format(this)

fun Date.getMonthName(): String = SimpleDateFormat("MMMM yyyy", Locale.US).format(this)
/**
 * Month 01 to 12 and day 01 to 31 in MM/dd/yyyy form; impossible dates such as 02/31 are left to
 * the strict parser below.
 */
const val DATE_PATTERN = "^(0[1-9]|1[0-2])/(1[0-9]|0[1-9]|3[0-1]|2[0-9])/[0-9]{4}$"


/**
 * Simple method to fetch previous month's first day value from [Date]
 */
fun Date.previousMonthFirstDay(): Date {
    val cal = Calendar.getInstance()
    cal.time = this
    // The Calendar clamps the day when it moves months, for example Mar 31 minus one month gives
    // Feb 28 or 29, and then the day is set to 1.
    cal.add(Calendar.MONTH, -1)
    cal[Calendar.DAY_OF_MONTH] = 1
    return cal.time
}

/**
 * Simple method to fetch next month's first day value from [Date]
 */
fun Date.nextMonthFirstDay(): Date {
    val cal = Calendar.getInstance()
    cal.time = this
    cal.add(Calendar.MONTH, 1)
    cal[Calendar.DAY_OF_MONTH] = 1
    return cal.time
}

/**
 * Checks whether both dates fall on the same calendar day
 */
fun Date.simpleDateForComparison(selectedDate: Date) : Boolean {
    // Time of day is dropped by formatting, so only the day, month and year are compared, in the
    // default time zone.
    val simpleFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
    return simpleFormat.format(this) == simpleFormat.format(selectedDate)
}


/**
 * The year must be in the range from startYear up to the current year plus yearsToAdd; when
 * yearsToAdd is 0 the date must also be before now.
 */
fun String.validateDate(startYear: Int, yearsToAdd: Int = 0) : Boolean {
    val pattern: Pattern = Pattern.compile(DATE_PATTERN)
    val matcher: Matcher = pattern.matcher(this)
    if (matcher.matches()) {
        val currentDate = Calendar.getInstance()
        val formatter = SimpleDateFormat("MM/dd/yyyy", Locale.US)
        // Strict parsing rejects dates such as 02/30 that the pattern alone would accept.
        formatter.isLenient = false
        try {
            val selectedDate: Date = formatter.parse(this)
            currentDate.time = selectedDate
            val selectedYear: Int = currentDate.get(Calendar.YEAR)
            val curYear: Int = Calendar.getInstance().get(Calendar.YEAR)
            return if (yearsToAdd==0) {
                val currentDateFromCal: Date = currentDate.time
                val curDate: Calendar = Calendar.getInstance()
                // With yearsToAdd 0, the year check curYear + 1 > selectedYear means the year is
                // at most the current year.
                startYear <= selectedYear && curYear + yearsToAdd + 1 > selectedYear &&
                        currentDateFromCal < curDate.time
            } else
                startYear <= selectedYear && curYear + yearsToAdd + 1 > selectedYear
        }catch (e: ParseException) {
            return false
        }
    } else return false
}

/**
 * Formats the date as: **04 Sunday October 20XX**
 */
fun Date.accessibilityDateItem(): String = SimpleDateFormat("dd EEEE MMMM yyyy", Locale.US).format(this)

fun Date.getStringDate() : String {
    return SimpleDateFormat(YYYY_MM_DD, Locale.US).format(this)
}

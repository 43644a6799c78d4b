/*
 * Holds one vaccination slot read by Gson, with helpers that turn its raw minute count and its
 * yyyyMMdd date into display strings.
 */
package com.dornerel.pharmacy.model

import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

data class VaccinationTimeModel(@SerializedName("employee_id")
                                var employeeId: String? = null,

                                @SerializedName("start_time")
                                var startTime: String? = null,

                                @SerializedName("date")
                                var date: String? = null) {
    /**
     * Declared in the body rather than the constructor, so the data class equals, hashCode, copy
     * and toString leave it out.
     */
    var isSelected = false

    // startTime holds minutes since midnight; shown as a 12-hour clock time
    fun getVaccineTime(): String {
        startTime?.toLongOrNull()?.let {
            val hours = it / 60
            val min = String.format("%02d", it % 60)
            // Example: "810" gives 13 hours and "30", so "1:30 PM"; 720 gives "12:00 PM" because
            // only hours above 12 are reduced.
            return "${if (hours > 12) hours - 12 else hours}:$min " + if (hours >= 12) "PM" else "AM"
        }
        return ""
    }

    fun vaccineDisplayDate(): String {
        return date?.let {
            val calendar = Calendar.getInstance()
            val sdf = SimpleDateFormat("yyyyMMdd", Locale.US)
            // A date that does not start with the yyyyMMdd pattern makes parse throw
            // ParseException, while a null date gives "".
            calendar.time = sdf.parse(it)
            SimpleDateFormat("EEEE, MMM dd, yyyy", Locale.US).format(calendar.time)
        } ?: ""
    }
}

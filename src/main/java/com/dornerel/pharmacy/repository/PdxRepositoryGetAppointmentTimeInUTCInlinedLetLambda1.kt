/*
 * Receives the time zone lookup result and writes the chosen zone onto the SimpleDateFormat handed
 * in by getAppointmentTimeInUTC, which later parses with it. On success the first entry's
 * timezone_name is used. A missing or empty name, or a network error, falls back to the device's
 * default zone.
 */
package com.dornerel.pharmacy.repository

import com.dornerel.core.component.featureFlags.utils.NetworkErrorWrapper
import com.dornerel.core.component.featureFlags.utils.SuspendedDelegate
import com.dornerel.pharmacy.model.locations.TimeZoneResponse

import java.text.SimpleDateFormat
import java.util.TimeZone

class PdxRepositoryGetAppointmentTimeInUTCInlinedLetLambda1 internal constructor(
    private val dateFormat: SimpleDateFormat,
) : SuspendedDelegate<TimeZoneResponse> {

    override suspend fun onSuccess(responseObject: TimeZoneResponse) {
        // Only the first entry of timeZoneData is considered.
        responseObject?.timeZoneData?.firstOrNull()?.timezone_name?.let { timezone ->
            if (timezone.isNotEmpty()) {
                // TimeZone.getTimeZone returns GMT for an ID it doesn't recognize.
                dateFormat.timeZone = TimeZone.getTimeZone(timezone)
            } else {
                dateFormat.timeZone = TimeZone.getTimeZone(TimeZone.getDefault().id)
            }
        } ?: run {
            dateFormat.timeZone = TimeZone.getTimeZone(TimeZone.getDefault().id)
        }
    }

    override suspend fun onError(error: NetworkErrorWrapper) {
        dateFormat.timeZone = TimeZone.getTimeZone(TimeZone.getDefault().id)
    }
}

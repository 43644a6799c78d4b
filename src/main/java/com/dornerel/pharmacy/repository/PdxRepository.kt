/*
 * Builds the data flow for a PDX submission and converts an appointment's local date and time into
 * UTC. getAppointmentTimeInUTC chooses a time zone for its parser: the selected location's zone,
 * looked up through HandleGetTimeZones, or else the device default. It then reparses the input in
 * that zone and returns the UTC result as a two-element list of date and time. dataToPDX hands its
 * flow body to PdxRepositoryDataToPDXClosure2, which calls back into getAppointmentTimeInUTC.
 */
package com.dornerel.pharmacy.repository

import com.dornerel.core.component.data.DataWrapper
import com.dornerel.pharmacy.model.PdxResponse
import com.dornerel.pharmacy.repository.api.HandleGetTimeZones
import com.dornerel.pharmacy.util.PharmacyDataHelper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

private const val PDX_DATE_FORMAT = "yyyy-MM-dd"

private const val APPOINTMENT_DATE_FORMAT = "yyyyMMdd"

private const val PDX_TIME_FORMAT = "HH:mm:ss"

private const val APPOINTMENT_TIME_FORMAT = "hh:mm a"

private const val UI_DATE_FORMAT = "MM/dd/yyyy"

class PdxRepository() {

    suspend fun dataToPDX(): Flow<DataWrapper<PdxResponse>> {
        return flow(PdxRepositoryDataToPDXClosure2(this))
    }

    /**
     * Expects the date as yyyy-MM-dd and the time as HH:mm:ss. For example, 14:30:00 in a zone
     * five hours behind UTC yields 19:30:00, and the date moves to the next day when the shift
     * crosses midnight.
     */
    suspend fun getAppointmentTimeInUTC(inputDate: String, inputTime: String): List<String> {

        val inputDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)

        if (PharmacyDataHelper.customerData?.selectedLocation?.timeZoneId.isNullOrEmpty()) {
            //without time zone
            inputDateFormat.timeZone = TimeZone.getTimeZone(TimeZone.getDefault().id)
        } else {
            // The lambda sets inputDateFormat.timeZone when the lookup succeeds or fails, so the
            // parse below uses whatever zone it has set by then.
            PharmacyDataHelper.appointmentNWConfig?.let { nwConfig ->
                val handleGetTimeZones = HandleGetTimeZones(
                    PharmacyDataHelper.customerData?.selectedLocation?.timeZoneId.orEmpty(),
                    nwConfig,
                    PdxRepositoryGetAppointmentTimeInUTCInlinedLetLambda1(inputDateFormat)
                )
                handleGetTimeZones.startSuspendedNwConnection(PharmacyDataHelper.logging)
            } ?: let {
                // no network config available: fall back to the device time zone
                inputDateFormat.timeZone = TimeZone.getTimeZone(TimeZone.getDefault().id)
            }
        }

        // The two parts are joined with a literal T to match the parser's pattern. Input that
        // doesn't match makes SimpleDateFormat.parse throw ParseException.
        val tmpDate: Date? = inputDateFormat.parse(inputDate + "T" + inputTime)

        val inputDateFormatUTC = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
        inputDateFormatUTC.timeZone = TimeZone.getTimeZone("UTC")

        return if (tmpDate != null) {
            // Splitting the UTC text on 'T' gives exactly [date, time]. The fallback below keeps
            // the same two-element shape.
            inputDateFormatUTC.format(tmpDate).split('T')
        } else {
            listOf(inputDate, inputTime)
        }
    }
}

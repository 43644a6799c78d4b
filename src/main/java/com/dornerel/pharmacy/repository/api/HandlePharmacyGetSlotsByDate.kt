/*
 * Asks the appointment service over POST for the open time slots on one day, and parses the reply
 * as an AppointmentPlusResponse holding a list of VaccinationTimeModel. The parameter list starts
 * with the base class's entries and then adds fixed settings. It ends with whichever of start
 * date, location and service were supplied. The endpoint is constant, so the constructor arguments
 * only change the parameters.
 */
package com.dornerel.pharmacy.repository.api

import android.os.Parcelable
import com.google.gson.reflect.TypeToken
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.core.component.configuration.NetworkConfig
import com.dornerel.core.component.featureFlags.utils.SuspendedDelegate
import com.dornerel.pharmacy.model.AppointmentPlusResponse
import com.dornerel.pharmacy.model.VaccinationTimeModel
import java.lang.reflect.Type

const val RX_AP_TIME_SLOTS = "Rx-AP-Slots"
private const val RESPONSE_TYPE = "response_type"
private const val JSON = "json"
private const val START_DATE = "start_date"
private const val LOCATION_ID = "location_id"
private const val SERVICE_ID = "service_id"
private const val END_POINT = "/Appointments/GetOpenSlots"
private const val SHOW_DUPLICATES_KEY = "show_duplicates"
private const val SHOW_DUPLICATES_VALUE = "no"
private const val NUM_DAYS = "num_days"

class HandlePharmacyGetSlotsByDate constructor(
    private val startDate: String?,
    private val locationId: String?,
    private val serviceId: String?,
    private val networkConfig: NetworkConfig<Parcelable>,
    suspendedDelegate: SuspendedDelegate<AppointmentPlusResponse<List<VaccinationTimeModel>>>
) :
    AppointmentPlusHandlerBase<AppointmentPlusResponse<List<VaccinationTimeModel>>>(
        networkConfig,
        suspendedDelegate
    ) {

    /**
     * The anonymous TypeToken subclass keeps the nested generic arguments at runtime, which a
     * plain class literal would lose to erasure.
     */
    override fun getTypeToken(): Type? {
        return object :
            TypeToken<AppointmentPlusResponse<List<VaccinationTimeModel>>>() {}.type
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods? {
        return NetworkModuleHttpMethods.POST
    }

    override fun getQueryParameters(): List<Pair<String, String>> {
        val queryParams = ArrayList<Pair<String, String>>()

        queryParams.addAll(super.getQueryParameters())

        // These are always sent: a JSON reply, show_duplicates set to no, and num_days of 1, so a
        // call covers exactly one day from start_date.
        val bodyQueryParams = listOf(
            Pair(RESPONSE_TYPE, JSON),
            Pair(SHOW_DUPLICATES_KEY, SHOW_DUPLICATES_VALUE),
            Pair(NUM_DAYS, "1")
        )
        queryParams.addAll(bodyQueryParams)

        // Add optional query parameters
        startDate?.apply { queryParams.add(Pair(START_DATE, this)) }
        // A null id is left out entirely rather than sent empty; an empty string is still sent as
        // an empty value.
        locationId?.apply { queryParams.add(Pair(LOCATION_ID, this)) }
        serviceId?.apply { queryParams.add(Pair(SERVICE_ID, this)) }
        return queryParams
    }

    override fun getEndPoint(): String {
        return END_POINT
    }
}

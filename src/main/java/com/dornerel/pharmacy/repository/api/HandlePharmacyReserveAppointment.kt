/*
 * Reserves an appointment slot through a POST to CreateAppointments and parses the reply as an
 * AppointmentPlusResponse of CreateAppointmentsResponseData. Parameters are built in layers. First
 * come the base class's entries, then notification and JSON settings that are always sent. Then
 * customer and status ids are read from the request body, and last the slot details given to the
 * constructor. The customer and status ids therefore depend on networkConfig.requestBody having
 * been set before getQueryParameters is called.
 */
package com.dornerel.pharmacy.repository.api

import android.os.Parcelable
import com.google.gson.reflect.TypeToken
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.core.component.configuration.NetworkConfig
import com.dornerel.core.component.featureFlags.utils.SuspendedDelegate
import com.dornerel.pharmacy.model.AppointmentPlusEnvData
import com.dornerel.pharmacy.model.AppointmentPlusResponse
import com.dornerel.pharmacy.model.CreateAppointmentsResponseData
import java.lang.reflect.Type

const val RX_AP_CREATE_ERR_CODE = "Rx-AP-Create"
private const val END_POINT = "/Appointments/CreateAppointments"
private const val CUSTOMER_ID = "customer_id"
private const val STATUS_ID = "status_id"
private const val C_ID = "c_id"
private const val SERVICE_ID = "service_id"
private const val EMP_ID = "employee_id"
private const val DATE = "date"
private const val START_TIME = "start_time"
private const val RESPONSE_TYPE = "response_type"
private const val SEND_NOTIF = "send_notifications"
private const val JSON = "json"
private const val SEND_NOTIF_VALUE = "yes"

class HandlePharmacyReserveAppointment constructor(
    private val locationId: String?,
    private val serviceId: String?,
    private val employeeId: String?,
    private val date: String?,
    private val startTime: String?,
    private val networkConfig: NetworkConfig<Parcelable>,
    suspendedDelegate: SuspendedDelegate<AppointmentPlusResponse<CreateAppointmentsResponseData>>
) :
    AppointmentPlusHandlerBase<AppointmentPlusResponse<CreateAppointmentsResponseData>>(
        networkConfig,
        suspendedDelegate
    ) {

    /**
     * Anonymous TypeToken subclass so the generic response type survives erasure for parsing.
     */
    override fun getTypeToken(): Type? {
        return object :
            TypeToken<AppointmentPlusResponse<CreateAppointmentsResponseData>>() {}.type
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods? {
        return NetworkModuleHttpMethods.POST
    }

    // All queries that repository data class use which are being passed in body, shall also be added as query parameter internally in overridden method of child class
    override fun getQueryParameters(): List<Pair<String, String>> {
        val queryParams = ArrayList<Pair<String, String>>()

        queryParams.addAll(super.getQueryParameters())

        // Add default query parameters
        val defaultQueryParams = listOf(
            Pair(SEND_NOTIF, SEND_NOTIF_VALUE),
            Pair(RESPONSE_TYPE, JSON)
        )
        // With send_notifications fixed to yes, every reservation made here asks the service to
        // notify.
        queryParams.addAll(defaultQueryParams)

        // Add optional query parameters
        (networkConfig.requestBody as? AppointmentPlusEnvData)?.apply {
            // This runs only when requestBody is an AppointmentPlusEnvData; with a null or other
            // body type, both ids are skipped silently. Inside, each id is added only when it is
            // non-null.
            customerId?.let { queryParams.add(Pair(CUSTOMER_ID, it)) }
            statusId?.let { queryParams.add(Pair(STATUS_ID, it)) }
        }
        // The location id goes out under the key c_id here, unlike the location_id key used by the
        // slot query.
        locationId?.apply { queryParams.add(Pair(C_ID, this)) }
        serviceId?.apply { queryParams.add(Pair(SERVICE_ID, this)) }
        employeeId?.apply { queryParams.add(Pair(EMP_ID, this)) }
        date?.apply { queryParams.add(Pair(DATE, this)) }
        startTime?.apply { queryParams.add(Pair(START_TIME, this)) }
        return queryParams
    }

    override fun getEndPoint(): String {
        return END_POINT
    }
}

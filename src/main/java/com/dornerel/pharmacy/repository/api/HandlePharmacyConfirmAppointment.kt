/*
 * Updates an appointment with a POST through AppointmentPlusHandlerBase. The reply is parsed with
 * a TypeToken, so the generic AppointmentPlusResponse keeps its CreateAppointmentsResponseData
 * type argument. Query parameters add to the base ones: a notification flag, a JSON response type,
 * and the customer, appointment and status ids, each only when present.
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

class HandlePharmacyConfirmAppointment(
    private val apptId: String?,
    private val customerId: String?,
    private val smsOptIn: Boolean?,
    private val networkConfig: NetworkConfig<Parcelable>,
    suspendedDelegate: SuspendedDelegate<AppointmentPlusResponse<CreateAppointmentsResponseData>>
) : AppointmentPlusHandlerBase<AppointmentPlusResponse<CreateAppointmentsResponseData>>(
    networkConfig,
    suspendedDelegate
) {
    override fun getHttpMethod() = NetworkModuleHttpMethods.POST

    override fun getEndPoint() = "/Appointments/UpdateAppointments"

    override fun getQueryParameters(): List<Pair<String, String>> =
        mutableListOf<Pair<String, String>>().apply {
            addAll(super.getQueryParameters())
            // The flag is "no" only when smsOptIn is exactly false, so both null and true send
            // "yes".
            addAll(listOf("send_notifications" to if (smsOptIn == false) "no" else "yes", "response_type" to "json"))
            // customer_id, appt_id and status_id are each skipped when null, and status_id is read
            // only when the config's request body is an AppointmentPlusEnvData. For example,
            // apptId "A7", customerId null and another body type add only appt_id=A7.
            customerId?.let { add("customer_id" to it) }
            apptId?.let { add("appt_id" to it) }
            (networkConfig.requestBody as? AppointmentPlusEnvData)
                ?.statusUpdateId?.let { add("status_id" to it) }
        }

    override fun getTypeToken(): Type =
        object : TypeToken<AppointmentPlusResponse<CreateAppointmentsResponseData>?>() {}.type
}

package com.dornerel.mcommerce.android.util

import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.pharmacy.model.AppointmentPlusEnvData

private const val WWW_URL = "https://www%s.%s.com/abs/%s"

internal fun getAppointmentPlusWWWUrl(environment: String, path: String): String
{
    val environmentInfix = if (environment.isEmpty()) "" else "-$environment"
    val host = Settings.GetSingltone().appBanner.hostName
    return String.format(WWW_URL, environmentInfix, host, path)
}

/**
 * Hosts of the pharmacy appointment scheduling service, one per server environment; the entries
 * pass the env suffix (empty for production) and the path under the banner host.
 */
enum class AppointmentPlusEnv(private val environment: String, private val path: String, private val keySuffix: String) {
    PROD("", "pub/appointmentplus/api", "PROD"),
    QA1("qa1", "qapub/appointmentplus/api", "QA1"),
    QA2("qa2", "acceptancepub/appointmentplus/api", "QA2"),
    PERF("qa3", "perfpub/appointmentplus/api", "PERF"),
    STAGING("stage", "stgpub/appointmentplus/api", "STAGING");

    val url: String
        get() = getAppointmentPlusWWWUrl(environment, path)

    val headers: List<Pair<String, String>>
        get() = NWHandlerBaseNetworkModule.commonHeaders() +
                Pair(NWHandlerBaseNetworkModule.HDR.APIM_KEY.toString(), "YOUR_APPOINTMENT_PLUS_SUBSCRIPTION_KEY_$keySuffix")

    /**
     * Status and account ids the scheduling service gives the app's appointments.
     */
    val data: AppointmentPlusEnvData
        get() = AppointmentPlusEnvData(
            "YOUR_APPOINTMENT_PLUS_STATUS_ID_$keySuffix",
            "YOUR_APPOINTMENT_PLUS_CUSTOMER_ID_$keySuffix",
            "YOUR_APPOINTMENT_PLUS_STATUS_UPDATE_ID_$keySuffix"
        )
}

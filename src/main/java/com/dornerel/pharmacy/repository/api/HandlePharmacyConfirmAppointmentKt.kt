/*
 * Declares the public update error code along with file-private copies of the request's parameter
 * keys, values and endpoint path, which are visible only inside this file.
 */
@file:JvmName("HandlePharmacyConfirmAppointmentKt")

package com.dornerel.pharmacy.repository.api

const val RX_AP_UPDATE_ERR_CODE = "Rx-AP-Update"

private const val SEND_NOTIFICATIONS = "send_notifications"

private const val RESPONSE_TYPE = "response_type"

private const val APPT_ID = "appt_id"

private const val CUSTOMER_ID = "customer_id"

private const val END_POINT = "/Appointments/UpdateAppointments"

private const val JSON = "json"

private const val NO = "no"

private const val STATUS_ID = "status_id"

private const val YES = "yes"

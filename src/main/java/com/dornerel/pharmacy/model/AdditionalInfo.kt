/*
 * Plain holder for acceptance and appointment details, all optional strings that default to null.
 */
package com.dornerel.pharmacy.model

data class AdditionalInfo(

    var acceptedAt: String? = null,
    var acceptedBy: String? = null,
    var appointmentDate: String? = null,
    var appointmentTime: String? = null,
    var appointmentId: String? = null
)

/*
 * Holds a patient's identity, address, contact, demographic and consent details as mutable
 * nullable fields, each null by default so a record can be filled in step by step. Two Patient
 * values are equal when every field matches.
 */
package com.dornerel.pharmacy.model

data class Patient(
    var firstName: String? = null,
    var middleName: String? = null,
    var lastName: String? = null,
    var addressLine1: String? = null,
    var addressLine2: String? = null,
    var preferredArm: String? = null,
    var city: String? = null,
    var dateOfBirth: String? = null,
    var gender: String? = null,
    var race: String? = null,
    var ethnicity: String? = null,
    var governmentId: String? = null,
    var driverLicenseNumber: String? = null,
    var driverLicenseState: String? = null,
    var phoneNumber: String? = null,
    var phoneType: String? = null,
    var state: String? = null,
    var weight: String? = null,
    var zip: String? = null,
    var emailAddress: String? = null,
    var smsOptIn: Boolean? = null,
    var smsConsent: String? = null,
    var primaryProviderExists: Boolean? = null
) {
    // Builds a new instance holding the current field values.
    fun copy(): Patient {
        // Arguments are passed by position, so their order must match the constructor's; adding or
        // reordering a field means updating this list too. Reassigning a field on the result
        // leaves the source unchanged.
        return Patient(
            firstName, middleName, lastName, addressLine1, addressLine2, preferredArm, city, dateOfBirth,
            gender, race, ethnicity, governmentId, driverLicenseNumber, driverLicenseState, phoneNumber, phoneType,
            state, weight, zip, emailAddress, smsOptIn, smsConsent, primaryProviderExists
        )
    }
}

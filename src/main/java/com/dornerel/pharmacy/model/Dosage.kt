/*
 * Mutable first-dose details; every field is a nullable string defaulting to null, so an empty
 * instance can be built.
 */
package com.dornerel.pharmacy.model

data class Dosage (
    var firstDoseAdditionalInfo: String? = null,
    var firstDoseDate: String? = null,
    var firstDosePharmacy: String? = null,
    var firstDosePharmacyPhone: String? = null,
    var firstDoseVaccineName: String? = null
)

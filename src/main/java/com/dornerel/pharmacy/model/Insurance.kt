/*
 * Mutable insurance group, ID, payer and plan number, each nullable and null by default.
 */
package com.dornerel.pharmacy.model

data class Insurance (
    var insuranceGroup: String? = null,
    var insuranceId: String? = null,
    var insurancePayer: String? = null,
    var insurancePlanNumber: String? = null
)

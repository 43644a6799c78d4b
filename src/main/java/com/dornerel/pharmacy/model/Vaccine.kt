/*
 * Plain pair of a drug name and the requested vaccine, both optional.
 */
package com.dornerel.pharmacy.model

data class Vaccine(var drugName: String? = null, var vaccineRequested: String? = null)

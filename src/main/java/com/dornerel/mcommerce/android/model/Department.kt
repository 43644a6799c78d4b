/*
 * Holds a department's id, name, product count and aisle list, all nullable.
 */
package com.dornerel.mcommerce.android.model

/**
 * productCount is a String, not a number.
 */
data class Department(val aisles: List<Aisle>?,
                               val departmentId: String?,
                               val departmentName: String?,
                               val productCount: String?)

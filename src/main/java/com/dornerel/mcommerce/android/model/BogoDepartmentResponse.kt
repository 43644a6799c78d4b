/*
 * Holds the list of departments returned in a response, as AisleObject items.
 */
package com.dornerel.mcommerce.android.model

data class BogoDepartmentResponse(val departments: List<AisleObject>)

/*
 * Holds a response body whose only field is a list of AisleObject departments.
 */
package com.dornerel.mcommerce.android.model

data class ClubCardAisleResponse(
    val departments: List<AisleObject>
)

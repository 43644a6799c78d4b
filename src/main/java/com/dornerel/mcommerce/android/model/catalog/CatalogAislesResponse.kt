/*
 * Wraps the departments list of AisleObject entries; the list itself may be null and must be
 * passed.
 */
package com.dornerel.mcommerce.android.model.catalog

import com.dornerel.mcommerce.android.model.AisleObject

data class CatalogAislesResponse(
  val departments: List<AisleObject>?
)

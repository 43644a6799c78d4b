/*
 * Holds nullable Boolean store flags plus a PickUpFeature, so callers must handle null.
 */
package com.dornerel.mcommerce.android.model

data class EcomStore(val is3PLStore: Boolean?,
                              val isHybridStore: Boolean?, val isPremiumStore: Boolean?, val isPickupStore: Boolean?,
                              val pickupFeature: PickUpFeature?)

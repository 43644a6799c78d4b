package com.dornerel.pharmacy.model.locations

import com.dornerel.pharmacy.pharmacylist.map.Store

/**
 * json model for location inventory response.
 */
data class LocationInventoryResponse(
    val storeList: List<Store>?= null,
    val locationsWithInv:Boolean=false
)

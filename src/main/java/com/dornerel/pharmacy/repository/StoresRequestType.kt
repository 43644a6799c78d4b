package com.dornerel.pharmacy.repository

/**
 * Whether stores are requested by lat/long or by zip/address.
 */
enum class StoresRequestType {
   /**
    * Picks which input identifies the stores to fetch.
    */
   STORES_FETCH_LAT_LONG, STORES_FETCH_ZIP_OR_ADDRESS
}

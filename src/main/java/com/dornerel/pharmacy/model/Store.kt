/*
 * Holds a store's name, two id strings, state and zip, each nullable and mutable.
 */
package com.dornerel.pharmacy.model

data class Store(
  var storeName: String? = null,
  var storeNcpdpId: String? = null,
  var storeNhinId: String? = null,
  var storeState: String? = null,
  var storeZip: String? = null
)

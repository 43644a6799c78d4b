/*
 * Holds a provider's name, address, city, zip and phone, with the state kept as a State object;
 * every field is nullable and mutable.
 */
package com.dornerel.pharmacy.model

data class PrimaryProviderInfo(
  var name: String? = null,
  var address: String? = null,
  var city: String? = null,
  var state: State? = null,
  var zip: String? = null,
  var phoneNumber: String? = null
)

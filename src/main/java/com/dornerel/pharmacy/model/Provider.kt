/*
 * Holds a primary care provider's name, address, phone and fax as nullable, mutable strings.
 */
package com.dornerel.pharmacy.model

data class Provider(
  var primaryCareProviderAddress: String? = null,
  var primaryCareProviderFax: String? = null,
  var primaryCareProviderName: String? = null,
  var primaryCareProviderPhone: String? = null
)

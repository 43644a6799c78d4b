/*
 * Bundles one product's request values; every field is nullable, so any may be absent.
 */
package com.dornerel.mcommerce.android.model

data class ProductRequest(
	val itemId: String?,
	val quantity: Int?,
	val substitutionValue: String?,
	val name: String?,
	val price: Double?,
	val comment: String?,
	val upc: String?
)

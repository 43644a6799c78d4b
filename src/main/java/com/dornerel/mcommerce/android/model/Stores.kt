/*
 * Holds a nullable list of Content entries for stores.
 */
package com.dornerel.mcommerce.android.model

data class Stores(
	val content: List<Content>?
)

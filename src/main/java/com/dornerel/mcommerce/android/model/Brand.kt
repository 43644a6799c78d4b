/*
 * Pairs a brand id with its name; either may be null.
 */
package com.dornerel.mcommerce.android.model

data class Brand(val id: Int?, val name: String?)

/*
 * Private constants: a meters-to-miles multiplier and a maximum location count of 20.
 */
package com.dornerel.pharmacy.repository

private const val METERS_TO_MILES_MULTIPLIER: Double = 0.000621371
private const val LOCATION_MAX_COUNT: Int = 20

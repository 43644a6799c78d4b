/*
 * Defines a log tag visible only within this file.
 */
package com.dornerel.mcommerce.android.repository

private const val TAG = "AisleRepository"

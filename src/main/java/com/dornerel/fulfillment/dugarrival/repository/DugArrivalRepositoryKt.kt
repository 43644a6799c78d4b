/*
 * Holds the fallback error code used when a network error carries none.
 */
@file:JvmName("DugArrivalRepositoryKt")

package com.dornerel.fulfillment.dugarrival.repository

const val DA_GENERIC_ERR_CODE = "OS-FF-Generic"

/*
 * Plain holder of optional identifiers; every field defaults to null, so any subset may be
 * supplied.
 */
package com.dornerel.fulfillment.dugarrival.model

data class BringgData(
    val baseUrl: String? = null,
    val serviceId: String? = null,
    val taskId: String? = null,
    val externalServiceUuid1: String? = null,
    val externalServiceUuid2: String? = null,
    val userId: String? = null)

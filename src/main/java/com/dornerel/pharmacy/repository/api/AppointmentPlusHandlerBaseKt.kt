/*
 * Declares a file-private copy of the appointment-plus base path that getBaseEndpoint returns.
 */
package com.dornerel.pharmacy.repository.api

private const val APPT_PLUS_ENV_ENDPOINT: String = "/vaccines/apptplus"

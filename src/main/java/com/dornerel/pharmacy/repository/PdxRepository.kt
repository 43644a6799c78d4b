package com.dornerel.pharmacy.repository

private const val PDX_DATE_FORMAT = "yyyy-MM-dd"

/**
 * Appointment dates are stored compactly, e.g. 20240315, and sent as 2024-03-15.
 */
private const val APPOINTMENT_DATE_FORMAT = "yyyyMMdd"

private const val PDX_TIME_FORMAT = "HH:mm:ss"

private const val APPOINTMENT_TIME_FORMAT = "hh:mm a"

private const val UI_DATE_FORMAT = "MM/dd/yyyy"

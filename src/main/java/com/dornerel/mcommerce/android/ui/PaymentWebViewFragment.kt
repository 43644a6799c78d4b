package com.dornerel.mcommerce.android.ui

/**
 * Argument keys for the fragment's bundle; the reader must use these exact strings.
 */
private const val ARG_PARAM_URL = "paymentURL"
private const val ARG_PARAM_MODE = "mode"

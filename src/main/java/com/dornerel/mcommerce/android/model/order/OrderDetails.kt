package com.dornerel.mcommerce.android.model.order

/**
 * These suffixes match the strings built inline by the two URL closures.
 */
private const val URL_END_POINT_BANNER_COM = ".com"
private const val URL_END_POINT_ORDERS = "/order-account/orders"

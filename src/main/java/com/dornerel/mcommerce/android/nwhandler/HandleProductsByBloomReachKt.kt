/*
 * Holds the product search path as a private file-level constant, the same string that
 * HandleProductsByBloomReach returns.
 */
@file:JvmName("HandleProductsByBloomReachKt")

package com.dornerel.mcommerce.android.nwhandler

private const val END_POINT = "/xapi/search/products"

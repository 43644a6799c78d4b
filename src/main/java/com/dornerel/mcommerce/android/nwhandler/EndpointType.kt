/*
 * Lists the purchase-history endpoint kinds, each carrying its URL segment string.
 */
package com.dornerel.mcommerce.android.nwhandler

enum class EndpointType(val urlType: String) {
    TYPE_LAST_ORDER("lastorder"),
    TYPE_PAST_PURCHASES("pastpurchases")
}

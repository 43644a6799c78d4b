package com.dornerel.mcommerce.android.model.order

import com.dornerel.mcommerce.android.util.DomainApi

// Banner domain followed by the orders path
internal object OrderDetailsSnap2WebUrlClosure2 : () -> String {
    /**
     * Builds the orders page URL as the banner domain plus "/order-account/orders".
     */
    override fun invoke(): String {
        return DomainApi.BANNER.domain + "/order-account/orders"
    }
}

/*
 * Cart delegate whose merge-cart error callback is optional and does nothing by default.
 */
package com.dornerel.mcommerce.android.nwhandler;

import com.dornerel.mcommerce.android.model.Cart;

public interface ExternalNWCartDelegate extends NWHandlerBaseNetworkModule.Delegate<Cart> {
    default void onMergeCartError() {
    }
}

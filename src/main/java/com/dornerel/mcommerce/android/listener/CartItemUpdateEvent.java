package com.dornerel.mcommerce.android.listener;

import com.dornerel.mcommerce.android.model.NewCartSummary;
import com.dornerel.mcommerce.android.nwhandler.NetworkError;

import java.util.ArrayList;
import java.util.List;

/**
 * Posted on the event bus after a cart change, so open screens refresh their quantities: the
 * products changed, the new cart summary, or the error of a failed change.
 */
public class CartItemUpdateEvent {

    private final NetworkError networkError;
    private final List<String> updatedProductIds;
    private final boolean fromCartDialog;
    private final NewCartSummary cartSummary;

    public CartItemUpdateEvent(NetworkError networkError, List<String> updatedProductIds, boolean fromCartDialog) {
        // Without a cart summary, getCartSummary returns null.
        this(networkError, updatedProductIds, fromCartDialog, null);
    }

    public CartItemUpdateEvent(NetworkError networkError, List<String> updatedProductIds, boolean fromCartDialog,
                               NewCartSummary cartSummary) {
        this.networkError = networkError;
        // A null list becomes empty, so readers need no null check. A given list is kept as is, so
        // later changes to it show here.
        this.updatedProductIds = updatedProductIds == null ? new ArrayList<>() : updatedProductIds;
        this.fromCartDialog = fromCartDialog;
        this.cartSummary = cartSummary;
    }

    /**
     * Null when the change went through.
     */
    public NetworkError getNetworkError() {
        return networkError;
    }

    /**
     * Never null.
     */
    public List<String> getUpdatedProductIds() {
        return updatedProductIds;
    }

    /**
     * Whether the change was made from the cart dialog.
     */
    public boolean isFromCartDialog() {
        return fromCartDialog;
    }

    public NewCartSummary getCartSummary() {
        return cartSummary;
    }
}

package com.dornerel.mcommerce.android.ui;

/**
 * What a tap on the home screen's order status bar can do; the order status decides which one
 * applies (see BaseOrderStatus.onHomeNotificationClicked).
 */
public interface HomeNotificationBarActions {
    /**
     * The order status decides which of these a tap on the status bar calls.
     */
    void onStartDugArrivalFlow();

    void onClickSnapEditOrder();

    void onEditOrder(String storeId, String orderId);

    void onOpenPhone(String phone);

    void onOpenUrl(String url);
}

package com.dornerel.mcommerce.android.nwhandler;

//Enum to hold the the number of concurrent connections for each network operation that needs to be concurrency throttled
public enum LimitedConcurrencyHandlerGroup {
    POPULAR_ITEMS_DETAILS(3, "PopularItemDetails"),
    REMOVE_ITEM_HISTORY(1, "RemoveItemLastOrderHistory");

    //default 3 concurrent connections
    private int concurrentConnections = 3;
    private String name;

    LimitedConcurrencyHandlerGroup(int concurrentConnections, String name) {
        this.concurrentConnections = concurrentConnections;
        this.name = name;
    }

    public int getConcurrentConnections() {
        return this.concurrentConnections;
    }

    public String getName() {
        return this.name;
    }
}

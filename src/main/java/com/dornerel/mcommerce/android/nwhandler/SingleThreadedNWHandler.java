/*
 * Lets a network handler name its group; each group constant carries a fixed name string that can
 * be read within the package.
 */
package com.dornerel.mcommerce.android.nwhandler;

public interface SingleThreadedNWHandler {
    HANDLER_GROUPS getGroup();

    enum HANDLER_GROUPS {
        REMOVE_ITEM_PURCHASE_HISTORY("HandleRemoveItemPurchaseHistory");

        private String hgName;
        HANDLER_GROUPS(String hgName) {
            this.hgName = hgName;
        }
        String getRawValue() {
            return this.hgName;
        }
    }

}

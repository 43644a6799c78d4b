/*
 * Asks the server to remove one product from the purchase history by POSTing the product and store
 * ids as JSON. When a result arrives, it deletes that product's rows from the local
 * purchase-history table and reports the product id to the delegate. The response content itself
 * is never read. The handler also declares a single-threaded handler group for these requests.
 */
package com.dornerel.mcommerce.android.nwhandler;

import android.text.TextUtils;

import com.dornerel.android.network.api.NetworkModuleHttpMethods;
import com.dornerel.android.network.model.BaseNetworkError;
import com.dornerel.android.network.model.BaseNetworkResult;
import com.dornerel.mcommerce.android.db.BaseDBManager;
import com.dornerel.mcommerce.android.db.EcommDBConstants;
import com.dornerel.mcommerce.android.util.Settings;

import org.json.JSONException;
import org.json.JSONObject;

public class HandleRemoveItemPurchaseHistory extends NWHandlerBaseNetworkModule<Object> implements SingleThreadedNWHandler {
    private static final String TAG = "RemoveItemPH";
    private String productId, storeId;
    private String urlEndPoint = "/historylist";
    private Delegate<String> remDelegate;

    public HandleRemoveItemPurchaseHistory(Delegate<String> del, String productId, String storeId) {
        super(del);
        remDelegate = del;
        this.productId = productId;
        this.storeId = storeId;
    }

    @Override
    public Class<Object> getResponseType() {
        return Object.class;
    }

    @Override
    public NetworkModuleHttpMethods getHttpMethod() {
        return NetworkModuleHttpMethods.POST;
    }

    @Override
    protected String getUrl() {
        return Settings.getApiURL() + urlEndPoint;
    }

    @Override
    public void returnResult(BaseNetworkResult<Object> result) {

        BaseDBManager purchaseHistoryDBManager = new BaseDBManager();
        // An empty or null product id skips the local delete but is still reported through
        // onSuccess. The match is exact ("= ?"), so only rows with that same product id are
        // removed.
        if (!TextUtils.isEmpty(productId)) {
            purchaseHistoryDBManager.deleteData(EcommDBConstants.INSTANCE.getTABLE_NAME_PURCHASE_HISTORY()
                    , EcommDBConstants.INSTANCE.getCOLUMN_NAME_PRODUCT_ID() + " = ? ", new String[]{productId});
        }

        remDelegate.onSuccess(productId);
    }

    @Override
    public SingleThreadedNWHandler.HANDLER_GROUPS getGroup() {
        // Reports REMOVE_ITEM_PURCHASE_HISTORY as this handler's single-threaded group.
        return SingleThreadedNWHandler.HANDLER_GROUPS.REMOVE_ITEM_PURCHASE_HISTORY;
    }

    @Override
    public String getRequestData() throws JSONException {
        // The body has the form {"ProductId": ..., "StoreId": ...}. Because org.json's put drops
        // the key when the value is null, a null storeId leaves StoreId out of the body.
        JSONObject jsonBody = new JSONObject();
        jsonBody.put("ProductId", productId);
        jsonBody.put("StoreId", storeId);
        return jsonBody.toString();
    }

    @Override
    public String getAPIErrorMessage(BaseNetworkError baseNetworkError) {
        return NetworkErrorMessages.ERROR_SERVICE_PROBLEM.getErrorMessage();
    }
}

/*
 * Loads the details of one product and passes the "productDetail" object, with its "details" and
 * "nutritionFacts" arrays, to a ProductByIDNWHandler. The response is converted from Gson into
 * org.json. A response without "productDetail" becomes a RESPONSE_EMPTY error for the delegate.
 * Any other exception is reported and wrapped in a NetworkError. The handler also names the
 * concurrency group it belongs to.
 */
package com.dornerel.mcommerce.android.nwhandler;

import com.obdaria.core.analytics.audit.AuditEngineKt;
import com.google.gson.Gson;
import com.dornerel.android.network.model.BaseNetworkError;
import com.dornerel.android.network.model.BaseNetworkResult;
import com.dornerel.mcommerce.android.util.Settings;

import org.json.JSONArray;
import org.json.JSONObject;

public class HandleProductDetailsByProductID extends NWHandlerBaseNetworkModule<Object> implements LimitedConcurrencyNWHandler {
    private static final String TAG = "HandleProdDetails";
    private ProductByIDNWHandler nwDelegate;
    private String urlEndPoint = "/product/<productId>";
    private String productId;

    public HandleProductDetailsByProductID(ProductByIDNWHandler del, String productID) {
        super(del);
        productId = productID;
        this.nwDelegate = del;
        // Logs the handler's initialization under TAG.
        logAppDynamics(TAG, LogType.LOG_INITIALIZE);
    }

    @Override
    public Class<Object> getResponseType() {
        return Object.class;
    }

    @Override
    protected String getUrl() {
        // The product id is inserted as given, without URL encoding, so id "123" yields the API
        // base followed by "/product/123".
        return (Settings.getApiURL() + urlEndPoint).replace("<productId>", productId);
    }

    @Override
    public void returnResult(BaseNetworkResult<Object> result) {
        try {
            String json = new Gson().toJson(result.getOutputContent());
            final JSONObject productObject = new JSONObject(json);
            // optJSONObject returns null when the key is absent or does not hold an object, and
            // that null selects the RESPONSE_EMPTY branch.
            JSONObject productDetail = productObject.optJSONObject("productDetail");
            if (productDetail != null) {
                // optJSONArray returns null for an absent key, so either array may reach the
                // delegate as null.
                JSONArray productItemDetail = productDetail.optJSONArray("details");
                JSONArray additionalProductsImagesUrl = productDetail.optJSONArray("nutritionFacts");
                nwDelegate.onNetworkResultProductByID(productDetail, productItemDetail, additionalProductsImagesUrl);
            } else {
                nwDelegate.onError(new NetworkError(NetworkErrorMessages.RESPONSE_EMPTY.getErrorCode(),
                        NetworkErrorMessages.RESPONSE_EMPTY.getErrorMessage(), getHandlerErrorLabelName()));
            }
        } catch (Exception e) {
            AuditEngineKt.reportError(e);
            if (nwDelegate != null) {
                NetworkError error = new NetworkError(e, getErrorLabelName());
                nwDelegate.onError(error);
            }
        }
    }

    @Override
    public String getAPIErrorMessage(BaseNetworkError baseNetworkError) {
        return NetworkErrorMessages.ERROR_SERVICE_PROBLEM.getErrorMessage();
    }

    @Override
    public boolean isValidResponse(Object object) {
        return !object.toString().isEmpty();
    }

    /**
     * Callback that receives the product detail object, its "details" array and, as the third
     * argument, the "nutritionFacts" array.
     */
    public interface ProductByIDNWHandler extends ExternalNWDelegate {
        void onNetworkResultProductByID(JSONObject productDetail, JSONArray itemDetails, JSONArray additionalProductImagesUrl);
    }

    @Override
    public LimitedConcurrencyHandlerGroup getConcurrencyGroup() {
        // Reports POPULAR_ITEMS_DETAILS as this handler's limited-concurrency group.
        return LimitedConcurrencyHandlerGroup.POPULAR_ITEMS_DETAILS;
    }
}

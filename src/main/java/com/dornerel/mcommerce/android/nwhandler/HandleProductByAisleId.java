/*
 * Fetches the products of one aisle, replaces that aisle's rows in the local product table with
 * them, and hands the parsed list to the delegate. The network base class builds the request
 * through getUrl and passes the response to returnResult. returnResult turns the response back
 * into JSON on the calling thread. A new thread then parses the products, writes them to the
 * database and calls the delegate, so onSuccess runs on that thread rather than on the caller's.
 */
package com.dornerel.mcommerce.android.nwhandler;

import android.content.ContentValues;
import android.util.Log;

import com.obdaria.core.analytics.audit.AuditEngineKt;
import com.google.gson.Gson;
import com.dornerel.android.network.model.BaseNetworkError;
import com.dornerel.android.network.model.BaseNetworkResult;
import com.dornerel.mcommerce.android.db.EcommDBConstants;
import com.dornerel.mcommerce.android.db.ProductDBManager;
import com.dornerel.mcommerce.android.model.ProductObject;
import com.dornerel.mcommerce.android.nwhandler.dataparser.ProductParser;
import com.dornerel.mcommerce.android.util.Settings;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class HandleProductByAisleId extends NWHandlerBaseNetworkModule<Object> {
    private static final String TAG = "HandleAisle";
    private String aisleId;
    /**
     * getUrl replaces the <aisleid> placeholder with the URL-encoded aisle id, so aisle "a b"
     * becomes "/aisle/a+b".
     */
    private String urlEndPoint = "/aisle/<aisleid>";
    private Delegate<List<ProductObject>> productsDel;

    public HandleProductByAisleId(Delegate<List<ProductObject>> delegate, String aisleId) {
        super(delegate);
        productsDel = delegate;
        this.aisleId = aisleId;
    }

    @Override
    public Class<Object> getResponseType() {
        return Object.class;
    }

    @Override
    protected String getUrl() {
        try {
            // If UTF-8 encoding fails, the error is logged and an empty string is returned as the
            // URL.
            return Settings.getApiURL() + urlEndPoint.replace("<aisleid>", URLEncoder.encode(aisleId, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "Unable to replace placeholder due to encoding issue", e);
            return "";
        }
    }

    @Override
    public void returnResult(final BaseNetworkResult<Object> result) {
        try {
            // The response arrives as a plain Object, so Gson serializes it and org.json parses it
            // again to reach the "products" array. If that array is missing, the call throws and
            // control goes to the catch below.
            String json = new Gson().toJson(result.getOutputContent());
            JSONObject productObject = new JSONObject(json);
            final JSONArray products = productObject.getJSONArray("products");

            Thread th = new Thread() {
                @Override
                public void run() {
                    ArrayList<ProductObject> productsList = new ArrayList<>();
                    if (products != null) {
                        ProductParser productParser = new ProductParser();
                        ArrayList<ContentValues> productCvList = productParser.parseProductsCV(products);

                        ProductDBManager productDBManager = new ProductDBManager();
                        // The delete must run before the insert so the aisle's cached rows are
                        // replaced; in the other order the new rows would be deleted too. LIKE
                        // with aisleId + '%' removes every row whose aisle id starts with aisleId,
                        // so "12" also removes "120".
                        productDBManager.deleteData(EcommDBConstants.INSTANCE.getTABLE_NAME_PRODUCT()
                                , EcommDBConstants.INSTANCE.getCOLUMN_NAME_AISLE_ID() + " LIKE ? ", new String[]{aisleId + '%'});
                        productDBManager.addProducts(productCvList);

                        // The same JSON array is parsed a second time into ProductObject instances
                        // for the delegate, separate from the ContentValues written to the
                        // database.
                        productsList = productParser.parseProducts(products);
                    }

                    if (productsDel != null) {
                        productsDel.onSuccess(productsList);
                    }
                }
            };
            th.start();
        } catch (Exception e) {
            AuditEngineKt.reportError(e);
            if (productsDel != null) {
                NetworkError error = new NetworkError(e, getErrorLabelName());
                productsDel.onError(error);
            }
        }
    }

    @Override
    public String getAPIErrorMessage(BaseNetworkError baseNetworkError) {
        return NetworkErrorMessages.ERROR_SERVICE_PROBLEM.getErrorMessage();
    }

    @Override
    public boolean isValidResponse(Object object) {
        // A response whose toString() is empty counts as invalid.
        return !object.toString().isEmpty();
    }

}

/*
 * Refreshes the local popular-items table through two requests. The first fetches product IDs from
 * the mostpopular endpoint without authentication. returnResult passes them to
 * retrieveDetailsBulk, which collects the string IDs and asks the catalog factory for their
 * details by BPN for the saved store. The catalog callback keeps only priced products, stores them
 * in response order with their positions and records a refresh time. Success and failure are both
 * reported to popDelegate when it is set, with an empty string on success.
 */
package com.dornerel.mcommerce.android.nwhandler;

import android.content.ContentValues;
import android.util.Log;

import com.obdaria.core.analytics.audit.AuditEngineKt;
import com.google.gson.Gson;
import com.dornerel.android.network.model.BaseNetworkError;
import com.dornerel.android.network.model.BaseNetworkResult;
import com.dornerel.mcommerce.android.db.EcommDBConstants;
import com.dornerel.mcommerce.android.db.PopularItemsDBManager;
import com.dornerel.mcommerce.android.model.CatalogProductResponseObject;
import com.dornerel.mcommerce.android.model.ProductObject;
import com.dornerel.mcommerce.android.model.catalog.CatalogProduct;
import com.dornerel.mcommerce.android.nwhandler.dataparser.ProductParser;
import com.dornerel.mcommerce.android.preferences.TimeStampPreferences;
import com.dornerel.mcommerce.android.preferences.UserPreferences;
import com.dornerel.mcommerce.android.util.Settings;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HandlePopularItemsID extends NWHandlerBaseNetworkModule<Object> {

    private static final String TAG = "HandlePopularItemsID";
    private final String url;
    private Delegate<String> popDelegate = null;

    public HandlePopularItemsID(final Delegate<String> popDelegate) {
        super(popDelegate);
        url = Settings.getJ4UApiURL() + "/mostpopular";
        this.popDelegate = popDelegate;
        setAuthenticationEnabled(false);
        setUseZipForGuest(false);
    }

    @Override
    protected String getUrl() {
        return this.url;
    }

    @Override
    public Class<Object> getResponseType() {
        return Object.class;
    }

    @Override
    public String getAPIErrorMessage(final BaseNetworkError error) {
        try {
            if (error != null && error.getErrorString() != null) {
                JSONObject errorObject = new JSONObject(error.getErrorString());
                // Reads the error body as JSON and returns its message field, or the HTTP status
                // as text when there is none. {"message":"Not found"} gives Not found, and {} with
                // status 404 gives 404. A body that is not JSON falls to the catch and returns the
                // JSON-parse error code rather than a message.
                return errorObject.has("message") ? errorObject.getString("message") : Integer.toString(error.getHttpStatus());
            } else {
                return NetworkErrorMessages.ERROR_SERVICE_PROBLEM.getErrorMessage();
            }
        } catch (Exception e) {
            return NetworkErrorMessages.ERROR_JSON_PARSE.getErrorCode();
        }
    }

    @Override
    public void returnResult(final BaseNetworkResult<Object> result) {
        try {
            final String view = new Gson().toJson(result.getOutputContent());
            final JSONObject jsonObject = new JSONObject(view);
            // getJSONArray throws when productIDs is missing; the catch then reports the exception
            // to the audit engine and to popDelegate as an error.
            final JSONArray jsonArray = jsonObject.getJSONArray("productIDs");
            if (jsonArray != null) {
                retrieveDetailsBulk(jsonArray);
            }
        } catch (Exception e) {
            AuditEngineKt.reportError(e);
            if (popDelegate != null) {
                popDelegate.onError(new NetworkError(e, getErrorLabelName()));
            }
        }
    }

    private void retrieveDetailsBulk(JSONArray productIDs) {
        final ArrayList<String> upcs = new ArrayList<>();

        // An empty or absent ID list skips the catalog call and reports success with nothing
        // stored. Entries that getString rejects are logged and dropped, and the remaining IDs are
        // still requested.
        if (productIDs != null && productIDs.length() > 0) {
            for (int index = 0; index < productIDs.length(); index++) {
                try {
                    upcs.add(productIDs.getString(index));
                } catch (JSONException e) {
                    Log.e(TAG, "Expecting a String productId", e);
                }
            }
            catalogBPNApiCall(upcs);
        } else if (popDelegate != null) {
            popDelegate.onSuccess("");
        }
    }

    private void catalogBPNApiCall(final ArrayList<String> upcs) {
        CatalogNetworkFactory nwCatalogFactory = (CatalogNetworkFactory) NetworkFactory.getCatalogFactoryInstance().setCallBack(new Delegate<CatalogProductResponseObject>() {

            @Override
            public void onSuccess(CatalogProductResponseObject responseObject) {
                Log.v(TAG, "All popular items retrieved");
                if ( responseObject != null) {
                    List<CatalogProduct> products = responseObject.getProducts();
                    if (products != null && products.size() > 0) {
                        ProductParser parser = new ProductParser();
                        ArrayList<ProductObject> productList = new ArrayList<>();
                        for (int index = 0; index < products.size(); index++) {
                            // Products without a price, or priced exactly "0.00", are dropped, so
                            // a response of three items whose second costs 0.00 keeps two.
                            if (products.get(index).getPriceInfo() != null &&
                                    products.get(index).getPriceInfo().getPrice() != null &&
                                    !products.get(index).getPriceInfo().getPrice().equals("0.00")) {
                                productList.add(parser.parseCatalogProduct(products.get(index), true));
                            }
                        }

                        // When filtering removes every product, the existing table and refresh
                        // time are left untouched.
                        if (productList.isEmpty()) {
                            if (popDelegate != null) {
                                popDelegate.onSuccess("");
                            }
                            return;
                        }
                        int index = 0;
                        ProductParser productParser = new ProductParser();
                        ArrayList<ContentValues> optList = new ArrayList<>();
                        for (ProductObject product : productList) {
                            ContentValues cv = productParser.productToCV(product);
                            // The position column records the order after filtering, counting from
                            // 0, so in the example above the two kept items get positions 0 and 1.
                            cv.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_POPITEM_INDEX(), index++);
                            optList.add(cv);
                        }

                        PopularItemsDBManager dbManager = new PopularItemsDBManager();
                        dbManager.delete(null, null);
                        dbManager.addProducts(optList);

                        Log.v(TAG, "All popular items retrieved");
                        // The refresh time is stored only after products were written. Paths that
                        // report success without writing leave it unchanged.
                        TimeStampPreferences.getTimeStampPreferences().setPopularItemTs(new Date().getTime());
                        if (popDelegate != null) {
                            popDelegate.onSuccess("");
                        }
                    } else if (popDelegate != null) {
                        popDelegate.onSuccess("");
                    }
                } else if (popDelegate != null) {
                    popDelegate.onSuccess("");
                }

            }

            @Override
            public void onError(NetworkError networkError) {
                Log.v(TAG, "ERROR");
                if (popDelegate != null) {
                    popDelegate.onError(networkError);
                }
            }
        });

        UserPreferences userPreferences = new UserPreferences(Settings.GetSingltone().getAppContext());
        // The catalog lookup uses the store id from user preferences, and the request starts only
        // after the callback above has been registered.
        nwCatalogFactory.fetchBPNOrUPCProductsList(upcs, userPreferences.getStoreId(), "BPN").startNwConnection();
    }

    public static boolean isStale() {
        final TimeStampPreferences timeStampPreferences = new TimeStampPreferences(Settings.GetSingltone().getAppContext());
        final Date currentTime = new Date();
        // stale after two hours
        return (currentTime.getTime() - timeStampPreferences.getPopularItemsTs()) > 7200000L;
    }

    @Override
    public boolean isValidResponse(Object errorCode) {
        // Any response whose string form is non-empty is accepted.
        return !errorCode.toString().isEmpty();
    }

}

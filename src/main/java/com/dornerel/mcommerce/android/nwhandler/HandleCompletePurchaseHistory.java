/*
 * Downloads the full purchase history, optionally for one store, and rebuilds the local
 * purchase-history table from it. The response is converted to JSON, and on a background thread
 * each item of its "products" array is mapped field by field to ContentValues. The table is then
 * cleared and refilled, and the refresh time saved to TimeStampPreferences, before the delegate is
 * told of success with an empty string. If the products array cannot be read, the error is
 * reported and the delegate gets onError instead. Error messages come from the server's JSON body
 * when it has one.
 */
package com.dornerel.mcommerce.android.nwhandler;

import android.content.ContentValues;
import android.text.TextUtils;

import com.obdaria.core.analytics.audit.AuditEngineKt;
import com.google.gson.Gson;
import com.dornerel.android.network.model.BaseNetworkError;
import com.dornerel.android.network.model.BaseNetworkResult;
import com.dornerel.mcommerce.android.db.EcommDBConstants;
import com.dornerel.mcommerce.android.db.PurchaseHistoryDbManager;
import com.dornerel.mcommerce.android.nwhandler.dataparser.ProductParser;
import com.dornerel.mcommerce.android.preferences.TimeStampPreferences;
import com.dornerel.mcommerce.android.util.Settings;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.Pair;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HandleCompletePurchaseHistory extends NWHandlerBaseNetworkModule<Object> {


    private final static String TAG = "PurchaseHistory";

    /**
     * Held as a plain reference that may be null; both callbacks check it before use.
     */
    private NWHandlerBaseNetworkModule.Delegate<String> phDelgate;


    @Override
    public List<Pair<String, String>> getQueryParameters() {
        // The storeId parameter is sent only when a non-empty id was given; otherwise the base
        // class's parameters are used unchanged.
        if(storeId!=null && !storeId.isEmpty()) {
            List<Pair<String, String>> qparams = new ArrayList<Pair<String, String>>();
            qparams.add(new Pair<String, String>("storeId", storeId));
            return qparams;
        } else{
            return super.getQueryParameters();
        }
    }

    private String urlEndPoint = "/HistoryList";

    private String storeId=null;

    public HandleCompletePurchaseHistory(Delegate<String> aDelegate, String storeId) {
        super(aDelegate);
        this.phDelgate = aDelegate;
        this.storeId =storeId;
        this.logAppDynamics(TAG, LogType.LOG_INITIALIZE);

    }

    @Override
    protected String getUrl() {

        // The endpoint path is appended to the API base URL from Settings.
        return Settings.getApiURL()+urlEndPoint;
    }

    /**
     * @return The object type to which the response should be converted.
     */
    @Override
    public Class<Object> getResponseType() {
        return Object.class;
    }



    @Override
    public String getAPIErrorMessage(BaseNetworkError networkError) {
        // With an error body, its "message" field is returned, or the HTTP status as text if it
        // has none: {"message":"Store closed"} gives "Store closed", while {"code":"x"} with
        // status 500 gives "500". A null error or body gives the generic service message, and a
        // body that is not JSON gives the JSON-parse error code.
        try {
            if (networkError != null && networkError.getErrorString() != null) {
                final JSONObject object = new JSONObject(networkError.getErrorString());
                return object.has("message") ? object.getString("message") :
                        Integer.toString(networkError.getHttpStatus());
            } else
                return NetworkErrorMessages.ERROR_SERVICE_PROBLEM.getErrorMessage();
        } catch (Exception jsonException) {
            return NetworkErrorMessages.ERROR_JSON_PARSE.getErrorCode();
        }

    }


    @Override
    public void returnResult(BaseNetworkResult<Object> result) {

        final JSONArray products;
        try {
             // getJSONArray throws when "products" is missing or not an array; the catch below
             // then reports it and calls onError, and no thread is started.
             products = new JSONObject(new Gson().toJson(result.getOutputContent())).
                    getJSONArray("products");



            // Parsing and database writes run on this thread, so the success callback also arrives
            // here rather than on the caller's thread.
            final Thread t = new Thread() {
                public void run() {

                    if (products != null) {
                        // contentJsonObj holds the product being mapped; each iteration builds a
                        // new ContentValues that is added to perishProductList only after every
                        // field has been put.
                        final JSONObject[] contentJsonObj = {null};
                        final ArrayList<ContentValues> perishProductList = new ArrayList<ContentValues>();
                        for (int index = 0; index < products.length(); index++) {

                            // A JSONException on one product, such as a missing price or upc,
                            // drops just that product, and the loop continues with the rest.
                            try {
                                final ContentValues values = new ContentValues();
                                contentJsonObj[0] = (JSONObject) products.get(index);
                                // An empty id or the text "null" in any case is stored as "0"; the
                                // aisle id below follows the same rule.
                                values.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_PRODUCT_ID(),
                                        !TextUtils.isEmpty(contentJsonObj[0].optString("id")) && !contentJsonObj[0].
                                                optString("id").
                                                        equalsIgnoreCase("null") ?
                                                contentJsonObj[0].optString("id") : "0");
                                values.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_AISLE_ID(),
                                        !TextUtils.isEmpty(contentJsonObj[0].optString("aisleId")) && !contentJsonObj[0].
                                                optString("aisleId")
                                                .equalsIgnoreCase("null") ?
                                                contentJsonObj[0].optString("aisleId") : "0");


                                // Unavailable is 1 when the price text is empty, "0" or "0.0", and
                                // 0 otherwise: a price of 2.49 gives 0, a price of 0 gives 1.
                                // Since getDouble below throws on a missing price, only zero
                                // prices reach the table marked unavailable.
                                values.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_IS_UNAVAILABLE(),
                                        Integer.valueOf(!TextUtils.isEmpty(contentJsonObj[0].optString("price")) && !contentJsonObj[0].optString("price").equalsIgnoreCase("0.0")
                                                && !contentJsonObj[0].optString("price").equalsIgnoreCase("0") ? 0 : 1));
                                values.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_PRODUCT_NAME(),
                                        contentJsonObj[0].optString("name"));
                                values.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_IMAGE_LINK(),
                                        contentJsonObj[0].optString("image"));
                                values.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_TOTAL_PRICE(),
                                        Double.valueOf(contentJsonObj[0].getDouble("price")));
                                values.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_DEPT_NAME(),
                                        contentJsonObj[0].optString("departmentName"));
                                values.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_AISLE_NAME(),
                                        contentJsonObj[0].optString("aisleName"));

                                values.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_SHELF_NAME(),
                                        contentJsonObj[0].optString("shelfName"));
                                values.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_PROMO_DESCRIPTION(),
                                        contentJsonObj[0].optString("promoDescription"));
                                values.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_PROMO_TEXT(),
                                        contentJsonObj[0].optString("promoText"));
                                // The promo end date is reformatted by
                                // ProductParser.getmonthDateYearFormat before it is stored.
                                values.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_PROMO_END_DATE(),
                                        ProductParser.getmonthDateYearFormat(contentJsonObj[0].optString("promoEndDate")));
                                // basePrice and triggerQuantity use optDouble, so a missing value
                                // is stored as NaN instead of dropping the product.
                                values.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_PROMO_PRICE(),
                                        Double.valueOf(contentJsonObj[0].optDouble("basePrice")));
                                values.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_PROMO_TYPE(),
                                        contentJsonObj[0].optString("promoType"));
                                // upc is read with getString, so a product without one is skipped.
                                values.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_PRODUCT_UPC(),
                                        contentJsonObj[0].getString("upc"));
                                values.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_TRIGGER_QUANTITY(),
                                        Double.valueOf(contentJsonObj[0].optDouble("triggerQuantity")));
                                values.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_COMMENT(),
                                        contentJsonObj[0].optString("comment"));
                                values.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_SUBSTITUTION_VALUE(),
                                        contentJsonObj[0].optString("substitutionValue"));
                                values.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_INLINE_PROMO_ID(),
                                        contentJsonObj[0].optString("inlinePromoId"));
                                values.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_QUANTITY(),
                                        Integer.valueOf(contentJsonObj[0].optInt("quantity")));
                                values.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_PREVIOUS_QUANTITY(),
                                        Integer.valueOf(contentJsonObj[0].optInt("previousQuantity")));
                                values.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_PRICE_PER(),
                                        contentJsonObj[0].optString("pricePer"));
                                values.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_SELL_BY_WEIGHT(),
                                        contentJsonObj[0].optString("sellByWeight"));
                                values.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_DISPLAY_TYPE(),
                                        Integer.valueOf(contentJsonObj[0].optInt("displayType")));
                                values.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_AVERAGE_WEIGHT(),
                                        contentJsonObj[0].optString("averageWeight"));
                                values.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_MAX_WEIGHT(),
                                        contentJsonObj[0].optString("maxWeight"));
                                // unitQuantity is preferred, with unitOfMeasure as the fallback
                                // when it is absent.
                                values.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_UNIT_OF_MEASURE(),
                                        contentJsonObj[0].optString("unitQuantity",
                                                contentJsonObj[0].optString("unitOfMeasure")));

                                values.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_RESTRICTED_VALUE(),
                                        Integer.valueOf(contentJsonObj[0].optInt("restrictedValue")));
                                values.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_SALES_RANK(),
                                        Integer.valueOf(contentJsonObj[0].optInt("salesRank")));
                                perishProductList.add(values);
                            } catch (JSONException e) {
                            }
                        }
                        // Existing rows are deleted before the new list is inserted, so the table
                        // ends up holding exactly this response's products; if every product was
                        // skipped, it is left empty.
                        PurchaseHistoryDbManager phdb = new PurchaseHistoryDbManager();
                        phdb.deleteData(EcommDBConstants.INSTANCE.getTABLE_NAME_PURCHASE_HISTORY(), null, null);
                        phdb.addProducts(perishProductList);
                        TimeStampPreferences timeStampPrefs = new TimeStampPreferences(Settings.GetSingltone().getAppContext());
                        // The timestamp is saved only after the write, recording when the local
                        // copy was last refreshed.
                        timeStampPrefs.setLastPurchaseHistoryts(new Date().getTime());
                    }
                    if (phDelgate != null) {
                        // Success carries an empty string; the products themselves are only in the
                        // database table, not in the callback.
                        phDelgate.onSuccess("");
                    }


                }
            };
            t.start();


        }

        catch(Exception e){
            // Any failure before the thread starts, including a missing products array, is
            // reported and turned into a NetworkError labelled with getErrorLabelName().
            AuditEngineKt.reportError(e);

            if(phDelgate!=null){
                phDelgate.onError(new NetworkError(e,getErrorLabelName()));
            }
            }

        }

    @Override
    public boolean isValidResponse(Object response) {
        // A response whose string form is empty is rejected; anything else is accepted.
        if(response.toString().isEmpty()){
            return false;
        }
        return true;
    }
}

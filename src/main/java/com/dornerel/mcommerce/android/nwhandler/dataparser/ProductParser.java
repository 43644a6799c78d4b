/*
 * Turns product data from several sources into either ProductObject models or ContentValues rows
 * for the product table. The sources are network JSON, cart, order and purchase items, catalog and
 * search results, and database cursors. Most parse paths also record the product's quantity in
 * productIds, keyed by id, and in productUpcs, keyed by UPC. The cart, order and purchase item
 * paths also record a maximum purchase quantity in productMaxQty, and callers read all three maps
 * through the getters after parsing. When Constants.BUILD_TYPE is 2, ids listed in a resource
 * array get price 0 and, on the model paths, are marked unavailable. Several model paths replace
 * the parsed quantity with the cart quantity from Settings when that is positive, and many attach
 * offers that OffersDBManager looks up by UPC.
 */
package com.dornerel.mcommerce.android.nwhandler.dataparser;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.db.EcommDBConstants;
import com.dornerel.mcommerce.android.db.OffersDBManager;
import com.dornerel.mcommerce.android.model.CartItem;
import com.dornerel.mcommerce.android.model.OfferObject;
import com.dornerel.mcommerce.android.model.ProductObject;
import com.dornerel.mcommerce.android.model.PurchaseItem;
import com.dornerel.mcommerce.android.model.catalog.CatalogProduct;
import com.dornerel.mcommerce.android.model.order.OrderItems;
import com.dornerel.mcommerce.android.model.searchentities.BloomreachProduct;
import com.dornerel.mcommerce.android.util.Constants;
import com.dornerel.mcommerce.android.util.Settings;
import com.dornerel.mcommerce.android.util.Utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The three maps grow with every parse call on the same instance, and nothing in this class clears
 * them. Reusing one instance across responses therefore merges their entries, and a later product
 * with the same id or UPC replaces the quantity recorded earlier.
 */
public class ProductParser {
    private static final String TAG = "ProductParser";

    /**
     * Maps product id to its quantity as text. JSON paths write optDouble(...) + "", so a quantity
     * of 3 becomes "3.0" and a missing quantity becomes "NaN". Model paths concatenate whatever
     * numeric type the item getter returns.
     */
    private HashMap<String, String> productIds = new HashMap<>();
    /**
     * Filled only by the cart, order and purchase item paths, and only when the item carries a
     * maximum purchase quantity (non-null, or non-zero for PurchaseItem).
     */
    private HashMap<String, Integer> productMaxQty = new HashMap<>();
    /**
     * Maps UPC to quantity text. It is filled only through putUpc, so entries with a null UPC or
     * null quantity text never appear.
     */
    private HashMap<String, String> productUpcs = new HashMap<>();
    /**
     * Null means the set has not been built yet. getFakeUnavailProducts fills it once on first
     * use, and the same instance reuses it after that.
     */
    private HashSet<String> _fakeUnavailProducts = null;

    /**
     * Returns the live map rather than a copy, so entries added by later parse calls show up in a
     * map the caller already holds.
     */
    public HashMap<String, String> getProductIds() {
        return productIds;
    }

    public HashMap<String, String> getProductUpcs() {
        return productUpcs;
    }

    public HashMap<String, Integer> getMaxQtyMap() {
        return productMaxQty;
    }

    /**
     * Lazily builds and caches the set of product ids whose price is forced to 0. Matching is
     * exact string equality against the product id text each parse path passes in.
     */
    private Set<String> getFakeUnavailProducts() {
        // For build type 2 only, the product ids listed in the unavail_product_ids
        // string array are treated as unavailable (their price is set to 0).
        if (null != _fakeUnavailProducts) {
            return _fakeUnavailProducts;
        }
        if (Constants.BUILD_TYPE != 2) {
            _fakeUnavailProducts = new HashSet<>();
        } else {
            _fakeUnavailProducts = new HashSet<>();
            // Reads the array through the application context held by the Settings singleton. That
            // context must be set before the first parse on a build-type-2 build, or this line
            // fails.
            String[] arrayUPCs = Settings.GetSingltone().getAppContext().getResources().getStringArray(R.array.unavail_product_ids);
            if (null != arrayUPCs) {
                for (String upc : arrayUPCs) {
                    _fakeUnavailProducts.add(upc);
                }
            }
        }
        return _fakeUnavailProducts;
    }

    /**
     * Builds minimal rows (name, price, quantity and, optionally, order number) for each element
     * of a modify-order response. The rows come out in array order.
     */
    public ArrayList<ContentValues> parseModifyProductsCV(JSONArray data, String orderNumber)
    {
        ArrayList<ContentValues> cvs = new ArrayList<>();

        for (int index = 0; index < data.length(); index++)
        {
            try
            {
                ContentValues creator = new ContentValues();
                // The cast throws ClassCastException when an element is not a JSON object. The
                // catch below turns that into a null result for the whole batch.
                JSONObject productJson = (JSONObject) data.get(index);


                creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_PRODUCT_NAME(), productJson.optString("name"));
                // Price and quantity are stored as the raw text optString returns. A missing key
                // gives the empty string, and a JSON null comes back from the Android org.json
                // library as the text "null".
                creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_TOTAL_PRICE(), productJson.optString("price"));
                creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_QUANTITY(), productJson.optString("quantity"));
                // When no order number is given, the order number column is simply left out of the
                // row rather than stored as empty.
                if (!TextUtils.isEmpty(orderNumber))
                    creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_ORDER_NUMBER(), orderNumber);

                cvs.add(creator);
            }
            catch (Exception e)
            {
                // Returning null discards every row already built, so the caller must check for
                // null rather than expect a partial list.
                return null;
            }
        }

        return cvs;
    }

    /**
     * Builds the same row as parseEachProductCV and adds a previous-quantity column. optInt
     * truncates, so a JSON quantity of 2.5 gives a previous quantity of 2, while the quantity
     * column keeps 2.5.
     */
    public  ContentValues parseEachProductCVLastOrder(JSONObject object) {

        ContentValues creator = parseEachProductCV(object);
        creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_PREVIOUS_QUANTITY(), object.optInt("quantity"));
        return creator;
    }

    /**
     * Maps one product JSON object to a product-table row and records its quantity in productIds
     * and, when a upc key exists, in productUpcs. Missing keys fall back to the org.json opt*
     * defaults: "" for strings, 0 for ints, false for booleans and NaN for doubles.
     */
    public ContentValues parseEachProductCV(JSONObject object) {
        ContentValues creator = new ContentValues();
        try {

            // Recorded before any column is written, so the id enters productIds even if a later
            // step throws.
            productIds.put(object.optString("id"), object.optDouble("quantity") + "");
            creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_PRODUCT_ID(), object.optString("id"));
            creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_AISLE_ID(), object.optString("aisleId"));
            creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_PRODUCT_NAME(), object.optString("name"));
            // optString returns "" when the key is absent, so the UPC column always exists here.
            // The block at the end rewrites it with the same value only when the key is present.
            creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_PRODUCT_UPC(), object.optString("upc"));

            creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_IMAGE_LINK(), object.optString("image"));
            // An id in the fake-unavailable set has its total price forced to 0d. Otherwise the
            // price is taken as sent.
            if (getFakeUnavailProducts().contains(
                    object.optString("id"))) {
                Log.v(TAG, "Faking unavailability for " + object.optString("id"));
                creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_TOTAL_PRICE(), 0d);
            } else {
                // A missing price makes optDouble return NaN, and that NaN is what the column
                // receives.
                creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_TOTAL_PRICE(), object.optDouble("price"));
            }
            creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_DEPT_NAME(), object.optString("departmentName"));
            creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_AISLE_NAME(), object.optString("aisleName"));
            creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_SHELF_NAME(), object.optString("shelfName"));
            int triggerQty = object.optInt("triggerQuantity");
            creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_TRIGGER_QUANTITY(), triggerQty);
            creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_PROMO_DESCRIPTION(), object.optString("promoDescription"));
            creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_PROMO_TEXT(), object.optString("promoText"));
            // The end date is reformatted only when it is neither empty nor the text "null". For
            // example, an input in yyyy-MM-dd'T'HH:mm:ss form becomes MM/dd/yyyy. Input that
            // cannot be parsed, like a missing date, ends up as "".
            creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_PROMO_END_DATE(), !TextUtils.isEmpty(object.optString("promoEndDate")) && !object.optString("promoEndDate").equalsIgnoreCase ("null") ? getmonthDateYearFormat(object.optString("promoEndDate")) : "");
            creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_QUANTITY(), object.optDouble("quantity"));
            creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_COMMENT(), object.optString("comment"));
            creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_SUBSTITUTION_VALUE(), object.optString("substitutionValue"));
            creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_INLINE_PROMO_ID(), object.optString("inlinePromoId"));
            creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_PRICE_PER(), object.optDouble("pricePer"));
            creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_SELL_BY_WEIGHT(), object.optString("sellByWeight"));
            creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_DISPLAY_TYPE(), object.optInt("displayType"));

            creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_AVERAGE_WEIGHT(), object.optString("averageWeight"));
            creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_MAX_WEIGHT(), object.optString("maxWeight"));
            creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_UNIT_OF_MEASURE(), object.optString("unitOfMeasure"));
            creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_RESTRICTED_VALUE(), object.optInt("restrictedValue"));
            creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_SALES_RANK(), object.optInt("salesRank"));
            // Every row built on this path is flagged with 1 in this column, whatever the JSON
            // says.
            creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_IS_A_CLUB_SPEC_DEPT_PROD(), 1);
            // The promo price column is filled from the basePrice key, not from a promo-specific
            // key.
            creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_PROMO_PRICE(), object.optDouble("basePrice"));
            creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_PROMO_TYPE(), object.optString("promoType"));
            creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_PROP65_WARNING_TYPECD(), object.optString("prop65WarningTypeCD"));
            // The boolean is written as 1 or 0 so the column holds an integer.
            creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_PROP65_WARNING_TYPE_ICON_REQUIRED(), object.optBoolean("prop65WarningIconRequired") ? 1 : 0);
            creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_IS_A_BOGO_DEPT(), Utils.checkForBogo(object.optString("promoType")));

            // Only products whose JSON has a upc key get an entry in productUpcs, keyed by that
            // UPC and carrying the same quantity text as productIds.
            if (object.has("upc")) {
                creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_PRODUCT_UPC(), object.optString("upc"));
                putUpc(object.optString("upc"), object.optDouble("quantity") + "");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return creator;
    }
    /**
     * Skips null arguments, so a null UPC never becomes a map key. An empty-string UPC is not null
     * and would still be stored.
     */
    private void putUpc(String upc,String qty){
        if(upc!=null && qty!=null)
            productUpcs.put(upc, qty);
    }

     /**
      * Same field mapping as parseEachProductCV, except that the UPC column is written only inside
      * the final upc-key block. A product without a upc key gets a row with no UPC column at all.
      */
     private ContentValues parseEachProductCVWithoutOffer(JSONObject object) {
        ContentValues creator = new ContentValues();
        try {

            productIds.put(object.optString("id"),object.optDouble("quantity") + "");
            creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_PRODUCT_ID(), object.optString("id"));
            creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_AISLE_ID(), object.optString("aisleId"));
            creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_PRODUCT_NAME(), object.optString("name"));
            creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_IMAGE_LINK(), object.optString("image"));
            if (getFakeUnavailProducts().contains(
                    object.optString("id"))) {
                Log.v(TAG, "Faking unavailability for "
                        + object.optString("id"));
                creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_TOTAL_PRICE(), 0d);
            } else {
                creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_TOTAL_PRICE(), object.optDouble("price"));
            }

            creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_DEPT_NAME(), object.optString("departmentName"));
            creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_AISLE_NAME(), object.optString("aisleName"));
            creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_SHELF_NAME(), object.optString("shelfName"));
            int triggerQty = object.optInt("triggerQuantity");
            creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_TRIGGER_QUANTITY(), triggerQty);
            creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_PROMO_DESCRIPTION(), object.optString("promoDescription"));
            creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_PROMO_TEXT(), object.optString("promoText"));
            creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_PROMO_END_DATE(), !TextUtils.isEmpty(object.optString("promoEndDate")) && !object.optString("promoEndDate").equalsIgnoreCase ("null") ? getmonthDateYearFormat(object.optString("promoEndDate")) : "");
            creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_QUANTITY(), object.optDouble("quantity"));
            creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_COMMENT(), object.optString("comment"));
            creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_SUBSTITUTION_VALUE(), object.optString("substitutionValue"));
            creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_INLINE_PROMO_ID(), object.optString("inlinePromoId"));
            creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_PRICE_PER(), object.optDouble("pricePer"));
            creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_SELL_BY_WEIGHT(), object.optString("sellByWeight"));
            creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_DISPLAY_TYPE(), object.optInt("displayType"));

            creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_AVERAGE_WEIGHT(), object.optString("averageWeight"));
            creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_MAX_WEIGHT(), object.optString("maxWeight"));
            creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_UNIT_OF_MEASURE(), object.optString("unitOfMeasure"));
            creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_RESTRICTED_VALUE(), object.optInt("restrictedValue"));
            creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_SALES_RANK(), object.optInt("salesRank"));
            creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_IS_A_CLUB_SPEC_DEPT_PROD(), 1);
            creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_PROMO_PRICE(), object.optDouble("basePrice"));
            creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_PROMO_TYPE(), object.optString("promoType"));
            creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_PROP65_WARNING_TYPECD(), object.optString("prop65WarningTypeCD"));
            creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_PROP65_WARNING_TYPE_ICON_REQUIRED(), object.optBoolean("prop65WarningIconRequired") ? 1 : 0);
            creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_IS_A_BOGO_DEPT(), Utils.checkForBogo(object.optString("promoType")));

            if (object.has("upc")) {
                creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_PRODUCT_UPC(), object.optString("upc"));
                putUpc(object.optString("upc"), object.optDouble("quantity") + "");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return creator;
    }

    /**
     * Parses every element with parseEachProductCV, keeping array order. An element that is not a
     * JSON object makes the cast throw, and then the whole result becomes null.
     */
    public ArrayList<ContentValues> parseProductsCV(JSONArray products) {
        ArrayList<ContentValues> cvList = new ArrayList<>();

        for (int i = 0; i < products.length(); i++) {
            try {
                // parseEachProductCV catches its own failures, so within this loop only the array
                // access and the cast can reach the catch below.
                ContentValues creator = parseEachProductCV((JSONObject) products.get(i));
                cvList.add(creator);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        return cvList;
    }

    /**
     * Package-private counterpart of parseProductsCV that uses the mapping without the
     * unconditional UPC column. It also returns null when any element fails.
     */
    ArrayList<ContentValues> parseProductsCVWithoutOffer(JSONArray products) {
        ArrayList<ContentValues> cvList = new ArrayList<>();

        for (int i = 0; i < products.length(); i++) {
            try {
                ContentValues creator = parseEachProductCVWithoutOffer((JSONObject) products.get(i));
                cvList.add(creator);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        return cvList;
    }

    /**
     * Unlike the ContentValues list parsers, a JSONException here stops the loop and returns the
     * products parsed so far. For example, a non-object element at index 2 yields a list of the
     * first two products.
     */
    public ArrayList<ProductObject> parseProducts(JSONArray products) {
        ArrayList<ProductObject> cvList = new ArrayList<>();

        try {
            for (int i = 0; i < products.length(); i++) {
                ProductObject product = parseEachProduct(products.getJSONObject(i));
                cvList.add(product);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return cvList;
    }
    /**
     * Maps one product JSON object to a ProductObject, recording its quantity in productIds. When
     * a upc key is present, it also records the quantity in productUpcs and attaches matching
     * offers.
     */
    public ProductObject parseEachProduct(JSONObject object) {
        productIds.put(object.optString("id"), object.optDouble("quantity") + "");
        ProductObject creator = new ProductObject();

        creator.setProductId(object.optString("id"));
        creator.setAisleId(object.optString("aisleId"));
        creator.setName(object.optString("name"));
        creator.setImageLink(object.optString("image"));
        if (getFakeUnavailProducts().contains(
                object.optString("id"))) {
            Log.v(TAG, "Faking unavailability for product "
                    + object.optString("id"));
            // A faked product gets price 0 and is marked unavailable regardless of what the JSON
            // says.
            creator.setPrice(0d);
            creator.setUnAvailable(1);
        } else {
            creator.setPrice(object.optDouble("price"));
            // Marked unavailable when the unavailable flag is true or the price equals exactly
            // 0.0. A price of 3.49 with no flag gives 0. A missing price is NaN, which never
            // equals 0.0, so that product stays available with a NaN price.
            creator.setUnAvailable((object.optBoolean("unavailable") || creator.getPrice() == 0.0) ? 1 : 0);
        }
        creator.setPricePer(object.optDouble("pricePer"));
        creator.setDepartmentName(object.optString("departmentName"));
        creator.setAisleName(object.optString("aisleName"));
        creator.setShelfName(object.optString("shelfName"));
        int triggerQty = object.optInt("triggerQuantity");
        creator.setTriggerQty(triggerQty);
        creator.setPromoDesc(object.optString("promoDescription"));
        creator.setPromoText(object.optString("promoText"));
        // Android org.json returns the text "null" for a JSON null, which is why that text is
        // excluded before formatting.
        creator.setPromoEndDate(!TextUtils.isEmpty(object.optString("promoEndDate")) && !object.optString("promoEndDate").equalsIgnoreCase ("null") ? getmonthDateYearFormat(object.optString("promoEndDate")) : "");
        creator.setComment(object.optString("comment"));
        creator.setSubstitutionValue(object.optString("substitutionValue"));
        creator.setInlinePromoId(object.optString("inlinePromoId"));
        // optLong truncates, so a JSON quantity of 1.5 sets quantity 1 on the model, while
        // productIds keeps "1.5" from optDouble.
        long qty = object.optLong("quantity");
        creator.setQuantity(qty);
        creator.setSellByWeight(object.optString("sellByWeight"));
        creator.setDisplayType(object.optInt("displayType"));
        creator.setAverageWeight(object.optString("averageWeight"));
        creator.setMaxWeight(object.optString("maxWeight"));
        creator.setUnitOfMeasure(object.optString("unitOfMeasure"));
        creator.setRestrictedValue(object.optInt("restrictedValue"));
        creator.setSalesRank(object.optInt("salesRank"));
        creator.setPromoPrice(object.optDouble("basePrice"));
        creator.setPromoType(object.optString("promoType"));
        creator.setIsBogoSpecials(Utils.checkForBogo(object.optString("promoType")));
        creator.setProp65WarningTypeCD(object.optString("prop65WarningTypeCD"));
        creator.setProp65WarningIconRequired(object.optBoolean("prop65WarningIconRequired"));
        // The warning text is set only when the key exists, leaving the model's own default
        // otherwise.
        if (object.has("prop65WarningText"))
            creator.setProp65WarningText(object.optString("prop65WarningText"));

        if (object.has("upc")) {
            creator.setProductUpc(object.optString("upc"));
            // Offers are looked up with the UPC text exactly as sent. This line needs a readable
            // offers database, because setOffersValues queries it synchronously.
            setOffersValues(object.optString("upc"), creator);
            putUpc(object.optString("upc"), object.optDouble("quantity") + "");
        }

        return creator;
    }
    /**
     * Reformats a server timestamp to MM/dd/yyyy. It accepts null, empty and "null" input and
     * returns "" for those and for text neither pattern can parse.
     */
    public static String getmonthDateYearFormat(String dateStr) {
        if(!TextUtils.isEmpty(dateStr) && !dateStr.equalsIgnoreCase("null")) {
            // New formatter instances are created on each call, so no SimpleDateFormat, which is
            // not thread-safe, is shared between callers.
            DateFormat fmt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            DateFormat fmtOut = new SimpleDateFormat("MM/dd/yyyy");
            try {
                // DateFormat.parse(String) reads from the start of the text and ignores any
                // trailing characters. So an input that has fractional seconds or a zone after the
                // seconds field still parses with this pattern.
                return fmtOut.format(fmt.parse(dateStr));
            } catch (ParseException e1) {
                //Adding this to parse 2016-03-29 13:46:10 as well.
                try {
                    // Second attempt for timestamps that use a space instead of T between the date
                    // and the time. If this also fails, the method falls through to return "".
                    return fmtOut.format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(dateStr));
                }catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                // Any other exception from the first attempt is logged and also ends in the empty
                // result, without trying the second pattern.
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * Reads the cursor's current row into a ProductObject. The caller must already have moved the
     * cursor onto a row, and the method does not move or close it.
     */
    public static ProductObject cursorToProduct(Cursor cursor) {

        // A null or closed cursor yields null instead of a product, so callers must handle a null
        // return.
        if (cursor != null && !cursor.isClosed()) {
            ProductObject product = new ProductObject();
            // Item type 1 is also set by the other model builders that assign one.
            product.setItemType(1);

            product.setDbId(cursor.getInt(cursor.getColumnIndex(EcommDBConstants.INSTANCE.getCOLUMN_NAME_ID())));
            product.setAisleId(cursor.getString(cursor.getColumnIndex(EcommDBConstants.INSTANCE.getCOLUMN_NAME_AISLE_ID())));
            product.setAisleName(cursor.getString(cursor.getColumnIndex(EcommDBConstants.INSTANCE.getCOLUMN_NAME_AISLE_NAME())));
            product.setProductId(cursor.getString(cursor.getColumnIndex(EcommDBConstants.INSTANCE.getCOLUMN_NAME_PRODUCT_ID())));
            product.setShelfName(cursor.getString(cursor.getColumnIndex(EcommDBConstants.INSTANCE.getCOLUMN_NAME_SHELF_NAME())));
            product.setName(cursor.getString(cursor.getColumnIndex(EcommDBConstants.INSTANCE.getCOLUMN_NAME_PRODUCT_NAME())));
            product.setComment(cursor.getString(cursor.getColumnIndex(EcommDBConstants.INSTANCE.getCOLUMN_NAME_COMMENT())));
            product.setImageLink(cursor.getString(cursor.getColumnIndex(EcommDBConstants.INSTANCE.getCOLUMN_NAME_IMAGE_LINK())));
            product.setPrice(cursor.getDouble(cursor.getColumnIndex(EcommDBConstants.INSTANCE.getCOLUMN_NAME_TOTAL_PRICE())));
            product.setPricePer(cursor.getDouble(cursor.getColumnIndex(EcommDBConstants.INSTANCE.getCOLUMN_NAME_PRICE_PER())));
            product.setUnitOfMeasure(cursor.getString(cursor.getColumnIndex(EcommDBConstants.INSTANCE.getCOLUMN_NAME_UNIT_OF_MEASURE())));
            product.setSellByWeight(cursor.getString(cursor.getColumnIndex(EcommDBConstants.INSTANCE.getCOLUMN_NAME_SELL_BY_WEIGHT())));
            product.setDisplayType(cursor.getInt(cursor.getColumnIndex(EcommDBConstants.INSTANCE.getCOLUMN_NAME_DISPLAY_TYPE())));
            product.setSubstitutionValue(cursor.getString(cursor.getColumnIndex(EcommDBConstants.INSTANCE.getCOLUMN_NAME_SUBSTITUTION_VALUE())));
            product.setIsClubSpecials(cursor.getInt(cursor.getColumnIndex(EcommDBConstants.INSTANCE.getCOLUMN_NAME_IS_A_CLUB_SPEC_DEPT_PROD())));
            product.setPromoDesc(cursor.getString(cursor.getColumnIndex(EcommDBConstants.INSTANCE.getCOLUMN_NAME_PROMO_DESCRIPTION())));
            product.setPromoText(cursor.getString(cursor.getColumnIndex(EcommDBConstants.INSTANCE.getCOLUMN_NAME_PROMO_TEXT())));
            product.setPromoEndDate(cursor.getString(cursor.getColumnIndex(EcommDBConstants.INSTANCE.getCOLUMN_NAME_PROMO_END_DATE())));
            product.setIsBogoSpecials(cursor.getInt(cursor.getColumnIndex(EcommDBConstants.INSTANCE.getCOLUMN_NAME_IS_A_BOGO_DEPT())));
            product.setUnAvailable(cursor.getInt(cursor.getColumnIndex(EcommDBConstants.INSTANCE.getCOLUMN_NAME_IS_UNAVAILABLE())));
            product.setRestrictedValue(cursor.getInt(cursor.getColumnIndex(EcommDBConstants.INSTANCE.getCOLUMN_NAME_RESTRICTED_VALUE())));
            // The stored quantity is read as a float so fractional quantities such as 1.5 survive
            // from the table.
            float oldQty = cursor.getFloat(cursor.getColumnIndex(EcommDBConstants.INSTANCE.getCOLUMN_NAME_QUANTITY()));

            // A positive cart quantity from Settings takes priority over the stored one. For
            // example, stored 2.0 with cart 5 gives quantity 5, and stored 2.0 with nothing in the
            // cart gives 2.0.
            int qty =  getCartQty(product.getProductId());
            if (qty > 0) {
                product.setQuantity(qty);
            } else {
                product.setQuantity(oldQty);
            }

            // The old quantity always keeps the stored table value, so callers can compare it with
            // the possibly cart-overridden quantity.
            product.setOldQuantity(oldQty);
            product.setTriggerQty(cursor.getInt(cursor.getColumnIndex(EcommDBConstants.INSTANCE.getCOLUMN_NAME_TRIGGER_QUANTITY())));
            product.setPromoPrice(cursor.getDouble(cursor.getColumnIndex(EcommDBConstants.INSTANCE.getCOLUMN_NAME_PROMO_PRICE())));
            product.setPromoType(cursor.getString(cursor.getColumnIndex(EcommDBConstants.INSTANCE.getCOLUMN_NAME_PROMO_TYPE())));
            product.setProp65WarningTypeCD(cursor.getString(cursor.getColumnIndex(EcommDBConstants.INSTANCE.getCOLUMN_NAME_PROP65_WARNING_TYPECD())));
            // Only an integer value of exactly 1 in this column counts as true.
            product.setProp65WarningIconRequired(cursor.getInt(cursor.getColumnIndex(EcommDBConstants.INSTANCE.getCOLUMN_NAME_PROP65_WARNING_TYPE_ICON_REQUIRED())) == 1);
            product.setProductUpc(cursor.getString(cursor.getColumnIndex(EcommDBConstants.INSTANCE.getCOLUMN_NAME_PRODUCT_UPC())));

            return product;
        } else {
            return null;
        }
    }

    /*
         * Returns the quantity in cart based on the product id provided
         */
    private static int getCartQty(String id) {
        // Settings.doesProductIdExist returns the cart quantity as text. An empty result means the
        // id is not in the cart.
        try {
        String qty = Settings.doesProductIdExist(id);
        if (TextUtils.isEmpty(qty)) {
            return 0;
        }
        // The text is parsed as a float and then truncated. "2.75" gives 2, and "0.5" gives 0,
        // which the callers' checks for a value above 0 treat as not in the cart.
        return (int) Float.valueOf(qty).floatValue();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

   /**
    * Maps a product JSON object to a ProductObject with cart quantity and offers applied. Unlike
    * parseEachProduct, it neither records anything in productIds or productUpcs nor checks the
    * fake-unavailable set, and it takes the price exactly as sent.
    */
   public ProductObject parseEachProductWithOffer(JSONObject object) {

        ProductObject product = new ProductObject();
        try {
            product.setItemType(1);
            product.setAisleId(object.optString("aisleId"));
            product.setAisleName(object.optString("aisleName"));
            product.setProductId(object.optString("id"));
            product.setShelfName(object.optString("shelfName"));
            product.setName(object.optString("name"));
            product.setComment(object.optString("comment"));
            product.setImageLink(object.optString("image"));
            product.setPrice(object.optDouble("price"));
            product.setPricePer(object.optDouble("pricePer"));
            product.setUnitOfMeasure(object.optString("unitOfMeasure"));
            product.setSellByWeight(object.optString("sellByWeight"));
            product.setDisplayType(object.optInt("displayType"));
            product.setSubstitutionValue(object.optString("substitutionValue"));
            // Every product built here is flagged with 1 for this field, regardless of the JSON.
            product.setIsClubSpecials(1);
            product.setPromoDesc(object.optString("promoDescription"));
            product.setPromoText(object.optString("promoText"));

            product.setPromoEndDate(!TextUtils.isEmpty(object.optString("promoEndDate")) && !object.optString("promoEndDate").equalsIgnoreCase ("null") ? getmonthDateYearFormat(object.optString("promoEndDate")) : "");

            product.setIsBogoSpecials(Utils.checkForBogo(object.optString("promoType")));
            product.setSalesRank(object.optInt("salesRank"));
            product.setRestrictedValue(object.optInt("restrictedValue"));
            product.setAverageWeight(object.optString("averageWeight"));
            product.setDepartmentName(object.optString("departmentName"));
            // Set unconditionally, so a product without a upc key gets "" here. The has("upc")
            // check further down then rewrites the same value only when the key exists.
            product.setProductUpc(object.optString("upc"));

            product.setPromoPrice(object.optDouble("basePrice"));
            product.setPromoType(object.optString("promoType"));

            // The JSON quantity is kept as a float, and a missing quantity gives NaN.
            float qty = (float) object.optDouble("quantity");

            // A positive cart quantity replaces the JSON one. getCartQty runs twice here, and each
            // call queries Settings again.
            if (getCartQty(product.getProductId()) > 0) {
                qty = getCartQty(product.getProductId());
            }
            product.setQuantity(qty);
            // The old quantity always holds the JSON quantity, even when the cart overrides the
            // current quantity.
            product.setOldQuantity((float) object.optDouble("quantity"));
            product.setTriggerQty(object.optInt("triggerQuantity"));

            if (object.has("upc")) {
                product.setProductUpc(object.optString("upc"));
            }

            // The warning fields are set only when their keys are present, so absent keys leave
            // the model's defaults rather than "" or false.
            if (object.has("prop65WarningTypeCD")) {
                product.setProp65WarningTypeCD(object.optString("prop65WarningTypeCD"));
            }

            if (object.has("prop65WarningIconRequired")) {
                product.setProp65WarningIconRequired(object.optBoolean("prop65WarningIconRequired"));
            }

            if (object.has("prop65WarningText")) {
                product.setProp65WarningText(object.optString("prop65WarningText").replace(" WWW", " HTTPS://WWW"));
            }

            // Offers are fetched with the UPC already on the model, which is "" when the JSON had
            // no upc key.
            setOffersValues(product.getProductUpc() , product);

            // getString throws when the key is missing. Because these are the last two steps, the
            // product keeps every other field. A missing estimate text also leaves the unit
            // quantity text unset, since the throw skips the next line.
            product.setDisplayEstimateText(object.getString("displayEstimateText"));
            product.setDisplayUnitQuantityText(object.getString("displayUnitQuantityText"));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return product;
    }

    /**
     * Maps a CatalogProduct to a ProductObject, replacing null strings with "" and null numbers
     * with 0. It takes the cart quantity when positive and fetches offers only when isFetchOffer
     * is true.
     */
    public ProductObject parseCatalogProduct(CatalogProduct catalogProduct, boolean isFetchOffer)
    {

        ProductObject product = new ProductObject();
        try {
            product.setItemType(1);
            // The aisle, shelf, price-info and department objects are dereferenced without null
            // checks. If any of them is null, a NullPointerException jumps to the catch, and the
            // product keeps only the fields set before that point.
            product.setAisleId(catalogProduct.getAisle().getId() == null ? "" : catalogProduct.getAisle().getId());
            product.setAisleName(catalogProduct.getAisle().getName() == null ? "" : catalogProduct.getAisle().getName());
            product.setProductId(catalogProduct.getBpnId() == null ? "" : catalogProduct.getBpnId());
            product.setShelfName(catalogProduct.getShelf().getName() == null ? "" :catalogProduct.getShelf().getName());
            product.setName(catalogProduct.getName() == null ? "" : catalogProduct.getName());
            product.setComment("");
            product.setImageLink(catalogProduct.getImageUrl() == null ? "" : catalogProduct.getImageUrl());
            // Price strings are parsed with Double.parseDouble. Non-numeric text throws
            // NumberFormatException, which skips every later field through the same catch.
            product.setPrice(catalogProduct.getPriceInfo().getPrice() == null ? 0.0 : Double.parseDouble(catalogProduct.getPriceInfo().getPrice()));
            product.setPricePer(catalogProduct.getPriceInfo().getPricePer() == null ? 0.0 : Double.parseDouble(catalogProduct.getPriceInfo().getPricePer()));
            product.setUnitOfMeasure(catalogProduct.getUnitQuantity() == null ? "" : catalogProduct.getUnitQuantity());
            product.setSellByWeight(catalogProduct.getPriceInfo().getSellByWeight()==null?"":String.valueOf(catalogProduct.getPriceInfo().getSellByWeight()));
            // The display type and sales rank strings must be integer text, such as "3", or
            // parsing throws and the rest of the mapping is skipped.
            product.setDisplayType(catalogProduct.getDisplayType() == null ? 0 : Integer.parseInt(catalogProduct.getDisplayType()));
            product.setSubstitutionValue("");
            product.setIsClubSpecials(1);
            product.setPromoDesc((null == catalogProduct.getPromotion() || null == catalogProduct.getPromotion().getPromoDescription() ? "" : catalogProduct.getPromotion().getPromoDescription()));
            product.setPromoText((null == catalogProduct.getPromotion() || null == catalogProduct.getPromotion().getPromoText() ? "" : catalogProduct.getPromotion().getPromoText()));
            // The end date is formatted only when a promotion exists and its end date is neither
            // empty nor "null". Otherwise the model gets "".
            product.setPromoEndDate((null == catalogProduct.getPromotion() ||
                    TextUtils.isEmpty(catalogProduct.getPromotion().getPromoEndDate()) ||
                    catalogProduct.getPromotion().getPromoEndDate().equalsIgnoreCase ("null") ? "" : getmonthDateYearFormat(catalogProduct.getPromotion().getPromoEndDate())));

            // Without a promotion the BOGO flag is 0, and no promo type is passed to
            // Utils.checkForBogo.
            product.setIsBogoSpecials(null == catalogProduct.getPromotion() ? 0 : Utils.checkForBogo(catalogProduct.getPromotion().getPromoType()));
            product.setSalesRank(catalogProduct.getSalesRank() == null ? 0 : Integer.parseInt(catalogProduct.getSalesRank()));
            product.setRestrictedValue(catalogProduct.getRestrictedValue() == null ? 0 : catalogProduct.getRestrictedValue());
            product.setAverageWeight(catalogProduct.getPriceInfo().getAverageWeight() == null ? "" : catalogProduct.getPriceInfo().getAverageWeight());
            product.setDepartmentName(catalogProduct.getDepartment().getName() == null ? "" : catalogProduct.getDepartment().getName());
            product.setProductUpc(catalogProduct.getPrimaryUpc() == null ? "" : catalogProduct.getPrimaryUpc());

            product.setPromoPrice(catalogProduct.getPriceInfo().getBasePrice() == null ? 0.0 : Double.parseDouble(catalogProduct.getPriceInfo().getBasePrice()));
            // The promo type is assigned only when present, so the model keeps its own default
            // when the catalog has none.
            if (null != catalogProduct.getPromotion() && null != catalogProduct.getPromotion().getPromoType()) {
                product.setPromoType(catalogProduct.getPromotion().getPromoType());
            }

            float qty = 0;

            // If the unit quantity has any digit, the whole string is parsed as an int. "12" gives
            // 12, while text that does not parse as a whole, such as "12 oz", gives 0 and the
            // mapping goes on.
            if (catalogProduct.getUnitQuantity() != null) {
                Pattern MY_PATTERN = Pattern.compile("[0-9]");

                Matcher m = MY_PATTERN.matcher(catalogProduct.getUnitQuantity());
                try {
                    qty = Integer.parseInt(m.find() ? catalogProduct.getUnitQuantity() : "0");
                } catch (NumberFormatException e) {
                    qty = 0;
                }
            }
            // The old quantity takes the value parsed from the unit quantity before any cart
            // override. For example, unit quantity "12" with 3 in the cart gives old quantity 12
            // and quantity 3.
            product.setOldQuantity(qty);

            if (getCartQty(product.getProductId()) > 0) {
                qty = getCartQty(product.getProductId());
            }
            product.setQuantity(qty);

            // Catalog products carry no trigger quantity, so it is always 0 on this path.
            product.setTriggerQty(0);

            // The warning fields are touched only when a Prop65 block exists. Inside it, each null
            // field becomes "" or false so the model never receives null from here.
            if (catalogProduct.getProp65() != null) {
                if (catalogProduct.getProp65().getProp65WarningTypeCD() != null) {
                    product.setProp65WarningTypeCD(catalogProduct.getProp65().getProp65WarningTypeCD());
                } else {
                    product.setProp65WarningTypeCD("");

                }

                if (catalogProduct.getProp65().getProp65WarningIconRequired() != null) {
                    product.setProp65WarningIconRequired(catalogProduct.getProp65().getProp65WarningIconRequired());
                } else {
                    product.setProp65WarningIconRequired(false);

                }

                if (catalogProduct.getProp65().getProp65WarningText() != null) {
                    product.setProp65WarningText(catalogProduct.getProp65().getProp65WarningText().replace(" WWW", " HTTPS://WWW"));
                } else {
                    product.setProp65WarningText("");

                }
            }

            // The offer lookup queries the offers database for each product, so callers can pass
            // false to skip that cost. The UPC used is the primary UPC, or "" when it is absent.
            if (isFetchOffer) {
                setOffersValues(product.getProductUpc(), product);
            }

            product.setDisplayEstimateText(catalogProduct.getDisplayEstimateText());
            product.setDisplayUnitQuantityText(catalogProduct.getDisplayUnitQuantityText());

            // The maximum weight is copied as returned, with no null-to-empty replacement, unlike
            // most fields above.
            product.setMaxWeight(catalogProduct.getPriceInfo().getMaxWeight());
            // The product counts as out of stock when the inventory count is null or 0. Any other
            // value, including a negative one, counts as in stock.
            product.setItemOutOfStock(catalogProduct.getInventoryAvailable() == null || catalogProduct.getInventoryAvailable() == 0);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return product;
    }

    /**
     * A null list yields an empty list. Otherwise there is one model per input, in the same order.
     */
    public List<ProductObject> parseProducts(List<BloomreachProduct> bloomreachProductList) {
        List<ProductObject> productModelList = new ArrayList<>();
        if (null != bloomreachProductList) {
            for (BloomreachProduct product : bloomreachProductList) {
                ProductObject productModel = parseEachProduct(product);
                productModelList.add(productModel);
            }
        }
        return productModelList;
    }

    /**
     * Maps one BloomreachProduct to a ProductObject, defaulting empty strings to "" and null
     * numbers to 0. Quantity comes only from the cart, and offers are fetched by the item's UPC.
     */
    private ProductObject parseEachProduct(BloomreachProduct object) {
        ProductObject productModel = new ProductObject();
        productModel.setProductId(TextUtils.isEmpty(object.getId()) ? "" : object.getId());
        productModel.setName(TextUtils.isEmpty(object.getName()) ? "" : object.getName());
        productModel.setPrice(object.getPrice() != null ? object.getPrice() : 0.0);
        productModel.setUnitOfMeasure(TextUtils.isEmpty(object.getUnitOfMeasure()) ? "" : object.getUnitOfMeasure());
        productModel.setPromoType(TextUtils.isEmpty(object.getPromoType()) ? "" : object.getPromoType());
        productModel.setPromoDesc(TextUtils.isEmpty(object.getPromoDescription()) ? "" : object.getPromoDescription());
        // A null UPC is stored as the text "0". A present UPC is stored through String.valueOf.
        productModel.setProductUpc(String.valueOf(object.getUpc() != null ? object.getUpc() : 0));
        productModel.setAisleName(TextUtils.isEmpty(object.getAisleName()) ? "" : object.getAisleName());
        productModel.setAisleId(TextUtils.isEmpty(object.getAisleId()) ? "" : object.getAisleId());
        productModel.setPromoPrice(object.getBasePrice() != null ? object.getBasePrice() : 0.0);
        productModel.setDepartmentName(TextUtils.isEmpty(object.getDepartmentName()) ? "" : object.getDepartmentName());
        productModel.setPricePer(object.getPricePer() != null ? object.getPricePer() : 0.0);
        productModel.setIsBogoSpecials(Utils.checkForBogo(TextUtils.isEmpty(object.getPromoType()) ? "" : object.getPromoType()));
        // Integer.valueOf throws on non-numeric display type text. Nothing here catches it, so the
        // exception propagates out of parseProducts.
        productModel.setDisplayType(object.getDisplayType() != null ? Integer.valueOf(object.getDisplayType()) : 0);
        // Promo text is filled from the promo description as returned, without the empty-string
        // default the lines above apply.
        productModel.setPromoText(object.getPromoDescription());
        productModel.setSellByWeight(TextUtils.isEmpty(object.getSellByWeight()) ? "" : object.getSellByWeight());
        productModel.setShelfName(object.getShelfName());
        productModel.setSalesRank(object.getSalesRank());
        // No quantity is taken from the search data. The model shows the cart quantity, or 0 when
        // the product is not in the cart.
        productModel.setQuantity(ProductParser.getCartQty(object.getId()));
        productModel.setFeatured(object.getFeatured() != null ? object.getFeatured() : false);
        productModel.setAgreementId(object.getAgreementId() != null ? object.getAgreementId() : "");
        productModel.setPageImpressionId(object.getPageImpressionId() != null ? object.getPageImpressionId() : "");
        productModel.setFeaturedProductId(object.getFeaturedProductId() != null ? object.getFeaturedProductId() : "");
        // A non-numeric restricted value becomes 0 through getRestrictedValue, so for example
        // "abc" gives 0 and "2" gives 2.
        productModel.setRestrictedValue(object.getRestrictedValue() != null ? getRestrictedValue(object.getRestrictedValue()) : 0);
        productModel.setDisplayEstimateText(object.getDisplayEstimateText());
        productModel.setDisplayUnitQuantityText(object.getDisplayUnitQuantityText());
        // getmonthDateYearFormat accepts null and returns "" for it, so no guard is needed here.
        productModel.setPromoEndDate(getmonthDateYearFormat(object.getPromoEndDate()));

        // Offers are looked up with the raw UPC, not the "0" text stored above when the UPC is
        // null.
        setOffersValues(object.getUpc(), productModel);
        return productModel;

    }

    /**
     * Parses integer text: "12" gives 12, while "1.5" or "abc" gives 0. A null argument also
     * throws NumberFormatException and gives 0.
     */
    private int getRestrictedValue(String restrictedValue) {
        try {
            return Integer.parseInt(restrictedValue);
        } catch (NumberFormatException numberFormatExcetion) {
            return 0;
        }
    }

    /**
     * Converts a model back into a product-table row. It writes neither the unavailable,
     * club-special, BOGO and inline-promo columns nor the previous-quantity column, so those stay
     * unset in the result.
     */
    public ContentValues productToCV(ProductObject product) {
        ContentValues creator = new ContentValues();
        creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_AISLE_ID(), product.getAisleId());
        creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_AISLE_NAME(), product.getAisleName());
        creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_PRODUCT_ID(), product.getProductId());
        creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_SHELF_NAME(), product.getShelfName());
        creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_PRODUCT_NAME(), product.getName());
        creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_COMMENT(), product.getComment());
        creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_IMAGE_LINK(), product.getImageLink());
        creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_TOTAL_PRICE(), product.getPrice());
        creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_PRICE_PER(), product.getPricePer());
        creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_UNIT_OF_MEASURE(), product.getUnitOfMeasure());
        creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_SELL_BY_WEIGHT(), product.getSellByWeight());
        creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_DISPLAY_TYPE(), product.getDisplayType());
        creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_SUBSTITUTION_VALUE(), product.getSubstitutionValue());
        creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_PROMO_DESCRIPTION(), product.getPromoDesc());
        creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_PROMO_TEXT(), product.getPromoText());
        // The date is taken through getPromoEndDate(false), and whatever form that returns is
        // written to the column unchanged.
        creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_PROMO_END_DATE(), product.getPromoEndDate(false));
        creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_SALES_RANK(), product.getSalesRank());
        creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_RESTRICTED_VALUE(), product.getRestrictedValue());
        creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_MAX_WEIGHT(), product.getMaxWeight());
        creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_DEPT_NAME(), product.getDepartmentName());
        creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_PRODUCT_UPC(), product.getProductUpc());
        creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_PROMO_PRICE(), product.getPromoPrice());
        // The model's current quantity is written, which may be a cart-overridden value rather
        // than the one the server sent.
        creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_QUANTITY(), product.getQuantity());
        creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_TRIGGER_QUANTITY(), product.getTriggerQty());
        creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_PROMO_TYPE(), product.getPromoType());
        creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_PROP65_WARNING_TYPECD(), product.getProp65WarningTypeCD());
        creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_PROP65_WARNING_TYPE_ICON_REQUIRED(), product.isProp65WarningIconRequired());
        creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_DISPLAY_ESTIMATE_TEXT(), product.getDisplayEstimateText());
        creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_DISPLAY_UNIT_QUANTITY_TEXT(), product.getDisplayUnitQuantityText());
        // The inventory-available column receives the out-of-stock flag as it stands on the model,
        // so true here means the item is out of stock.
        creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_INVENTORY_AVAILABLE(), product.isItemOutOfStock());
        return creator;
    }

    /**
     * Creates a new OffersDBManager for each call and queries offers for the UPC, passing whether
     * the product qualifies for BOGO. getOffersDetails must return a non-null list, since isEmpty
     * is called on it directly.
     */
    private void setOffersValues(String upc, ProductObject product){
        OffersDBManager offersDBManager = new OffersDBManager();
        ArrayList<OfferObject>  availableOffers = offersDBManager.getOffersDetails(upc, ProductObject.isBogoAvailable(product));

        // An empty result is replaced with a fresh empty list, so the model never shares the list
        // instance the query returned for the empty case.
        if(availableOffers.isEmpty()){
            product.setAvailableOffers(new ArrayList<OfferObject>());
        } else {
            product.setAvailableOffers(availableOffers);
        }

    }

    /**
     * Builds a row for each cart item in order. If the loop throws, the result is null rather than
     * a partial list.
     */
    public ArrayList<ContentValues> parseERumProductsCV(List<CartItem> items) {
        ArrayList<ContentValues> cvList = new ArrayList<>();

        for (int i = 0; i < items.size(); i++) {
            try {
                // parseEachERumProductCV catches its own failures, so only errors from the list
                // access reach the catch below.
                ContentValues creator = parseEachERumProductCV(items.get(i));
                cvList.add(creator);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        return cvList;
    }

    /**
     * Maps last-order cart items in order. Each product gets the cart quantity when positive and
     * its previous quantity from the item.
     */
    public ArrayList<ProductObject> parseERumProductsFromLastOrder(List<CartItem> objects) {
        ArrayList<ProductObject> cvList = new ArrayList<>();

        for (int i = 0; i < objects.size(); i++) {
            ProductObject product  = (parseERumLastOrderEachProduct(objects.get(i)));
            cvList.add(product);
        }

        return cvList;
    }

    public ProductObject parseERumLastOrderEachProduct(CartItem item) {
        // parseERumEachProduct already records the item in productIds, productUpcs and
        // productMaxQty and attaches offers, so those maps are filled as a side effect.
        ProductObject product  = (parseERumEachProduct(item));

        int qty =  getCartQty(product.getProductId());
        //If the cart already has value, we will replace it with the value in cart otherwise default value is returned.
        if (qty > 0) {
            product.setQuantity(qty);
        }

        // The previous quantity comes from getQuantity on the item, while the current quantity was
        // first set from getQty inside parseERumEachProduct.
        product.setPreviousQuantity(item.getQuantity());
        product.setItemType(1);
        return product;
    }

    /**
     * parsePurchaseProduct sets quantity 0, so after this step the quantity is either the positive
     * cart quantity or still 0.
     */
    public ProductObject parsePurchaseEachProduct(PurchaseItem item) {
        ProductObject product  = (parsePurchaseProduct(item));

        int qty =  getCartQty(product.getProductId());

        //If the cart already has value, we will replace it with the value in cart otherwise default value is returned.
        if (qty > 0) {
            product.setQuantity(qty);
        }

        // The previous purchase quantity is kept separately, so the screen can show it next to the
        // cart quantity.
        product.setPreviousQuantity(item.getPreviousPurchaseQty());
        product.setItemType(1);
        return product;
    }


    /**
     * Maps purchase items in order. Exceptions from parsePurchaseProduct are not caught here and
     * stop the whole list.
     */
    public ArrayList<ProductObject> parsePurchaseProducts(List<PurchaseItem> objects) {
        ArrayList<ProductObject> cvList = new ArrayList<>();

        for (int i = 0; i < objects.size(); i++) {
            ProductObject product  = (parsePurchaseEachProduct(objects.get(i)));
            cvList.add(product);
        }

        return cvList;
    }

    /**
     * Maps cart items in order without any cart-quantity override. Exceptions from
     * parseERumEachProduct propagate to the caller.
     */
    public ArrayList<ProductObject> parseERumProducts(List<CartItem> items) {
        ArrayList<ProductObject> cvList = new ArrayList<>();

        for (int i = 0; i < items.size(); i++) {
            ProductObject product  = (parseERumEachProduct(items.get(i)));
            cvList.add(product);
        }

        return cvList;
    }

    /**
     * Maps order items in order through parseERumEachOrderProduct. Exceptions are not caught and
     * end the whole call.
     */
    public ArrayList<ProductObject> parseERumOrderProducts(List<OrderItems> items) {

        ArrayList<ProductObject> cvList = new ArrayList<>();

        for (int i = 0; i < items.size(); i++) {
            ProductObject product  = (parseERumEachOrderProduct(items.get(i)));
            cvList.add(product);
        }
        return cvList;
    }


    /**
     * Maps a cart item to a ProductObject, recording its quantity, max purchase quantity and UPC
     * in the shared maps and attaching offers when the UPC is present. Fields the item lacks are
     * set to "" or 0 at the end.
     */
    public ProductObject parseERumEachProduct(CartItem item) {
        // Keys use String.valueOf(item id), which is the same text compared against the
        // fake-unavailable set below.
        productIds.put(String.valueOf(item.getItemId()), item.getQty() + "");
        if (item.getMaxPurchaseQty() != null)
            productMaxQty.put(String.valueOf(item.getItemId()), item.getMaxPurchaseQty());
        ProductObject creator = new ProductObject();

        creator.setProductId(String.valueOf(item.getItemId()));
        creator.setAisleId(item.getAisleId());
        creator.setName(item.getName());
        creator.setImageLink(item.getImageUrl());
        if (getFakeUnavailProducts().contains(
                String.valueOf(item.getItemId()))) {
            creator.setPrice(0d);
            creator.setUnAvailable(1);
        } else {
            creator.setPrice(item.getPrice());
            // Availability follows the item's flag: an available item gets 0 and an unavailable
            // one gets 1.
            creator.setUnAvailable(item.isAvailable() ? 0 : 1);
        }
        creator.setPricePer(item.getUnitPrice());
        creator.setDepartmentName(item.getDepartmentName());
        creator.setAisleName(item.getAisleName());
        creator.setTriggerQty(item.getTriggerQuantity());
        creator.setPromoDesc(item.getPromoDescription());
        creator.setPromoText(item.getPromoText());

        creator.setPromoEndDate(getmonthDateYearFormat(item.getPromoEndDate()));

        creator.setComment(item.getComments() == null ? "" : item.getComments());
        creator.setSubstitutionValue(item.getSubstitutionPreference());
        creator.setQuantity(item.getQty());
        // Only the first character of the sell-by-weight text is kept. For example, "abc" becomes
        // "a", and null or empty becomes "".
        creator.setSellByWeight(TextUtils.isEmpty(item.getSellByWeight()) ? "" : item.getSellByWeight().substring(0, 1));
        // A non-null display type must be integer text, or Integer.valueOf throws out of this
        // method.
        creator.setDisplayType(item.getDisplayType() == null ? 0 : Integer.valueOf(item.getDisplayType()));
        // The unit quantity takes priority, and the unit of measure is used only when the unit
        // quantity is null.
        creator.setUnitOfMeasure(item.getUnitQuantity()==null? item.getUnitOfMeasure():item.getUnitQuantity());
        creator.setDisplayUnitQuantityText(item.getDisplayUnitQuantityText());
        creator.setDisplayEstimateText(item.getDisplayEstimateText());

        creator.setRestrictedValue(item.getRestrictedValue());
        creator.setPromoPrice(item.getBasePrice());
        creator.setPromoType(item.getPromoType());
        creator.setIsBogoSpecials(Utils.checkForBogo(item.getPromoType()));

        creator.setProp65WarningTypeCD(item.getProp65WarningCd());
        creator.setProp65WarningIconRequired(item.isProp65WarningIconRequired());
        if(item.getProp65WarningText()!=null){
            creator.setProp65WarningText(item.getProp65WarningText());
        }
        creator.setDisplayEstimateText(item.getDisplayEstimateText());
        creator.setDisplayUnitQuantityText(item.getDisplayUnitQuantityText());
        // With a null UPC, the product gets no UPC, no productUpcs entry and no offer lookup, so
        // its offers list stays at the model's default.
        if(item.getUpc()!=null){
            creator.setProductUpc(item.getUpc());
            putUpc(item.getUpc(),item.getQty() + "");

            setOffersValues(item.getUpc() , creator);
        }
        // These fields are not part of cart items, so they are reset to "" or 0 to leave no stale
        // values on the model.
        creator.setInlinePromoId("");
        creator.setProductDetails("");
        creator.setNutritionDetails("");
        creator.setAverageWeight("");
        creator.setMaxWeight("");
        creator.setSalesRank(0);
        return creator;

    }

    /**
     * Maps a purchase-history item to a ProductObject with quantity 0, recording its previous
     * purchase quantity and UPC in the shared maps. Nothing here catches exceptions, so bad input
     * ends the call.
     */
    public ProductObject parsePurchaseProduct(PurchaseItem item) {
        productIds.put(String.valueOf(item.getId()), item.getPreviousPurchaseQty() + "");
        // A max purchase quantity of 0 is treated as absent and not recorded. This map entry uses
        // the id as returned by getId, while the productIds entry uses String.valueOf of it.
        if (item.getMaxPurchaseQty() != 0)
            productMaxQty.put(item.getId(), item.getMaxPurchaseQty());
        ProductObject creator = new ProductObject();

        creator.setProductId(String.valueOf(item.getId()));
        creator.setAisleId(item.getAisleId());
        creator.setName(item.getName());
        if (getFakeUnavailProducts().contains(
                String.valueOf(item.getId()))) {
            creator.setPrice(0d);
            creator.setUnAvailable(1);
        } else {
            // Only the faked branch sets the unavailable flag. A normally priced purchase item
            // keeps the model's default availability.
            creator.setPrice(item.getPrice());
        }
        // Double.parseDouble requires the price-per text to be numeric. Null or text such as "n/a"
        // throws out of this method and out of parsePurchaseProducts.
        creator.setPricePer(Double.parseDouble(item.getPricePer()));
        creator.setDepartmentName(item.getDepartmentName());
        creator.setAisleName(item.getAisleName());
        creator.setTriggerQty(item.getTriggerQuantity());
        creator.setPromoDesc(item.getPromoDescription());
        creator.setPromoText(item.getPromoText());

        creator.setPromoEndDate(getmonthDateYearFormat(item.getPromoEndDate()));

        creator.setSubstitutionValue(item.getSubstitutionPreference());
        // The quantity starts at 0 here, and parsePurchaseEachProduct raises it to the cart
        // quantity when that is positive.
        creator.setQuantity(0);
        creator.setSellByWeight(TextUtils.isEmpty(item.getSellByWeight()) ? "" : item.getSellByWeight().substring(0, 1));
        creator.setDisplayType(item.getDisplayType());
        // Here too a non-null unit quantity takes priority over the unit of measure.
        creator.setUnitOfMeasure(item.getUnitQuantity()!=null? item.getUnitQuantity():item.getUnitOfMeasure());

        creator.setRestrictedValue(item.getRestrictedValue());
        creator.setPromoPrice(item.getBasePrice());
        creator.setPromoType(item.getPromoType());
        creator.setIsBogoSpecials(Utils.checkForBogo(item.getPromoType()));

        creator.setProp65WarningIconRequired(item.getProp65WarningIconRequired());
        creator.setDisplayEstimateText(item.getDisplayEstimateText());
        creator.setDisplayUnitQuantityText(item.getDisplayUnitQuantityText());
        if(item.getUpc()!=null){
            creator.setProductUpc(item.getUpc());
            putUpc(item.getUpc(),item.getPreviousPurchaseQty() + "");
            setOffersValues(item.getUpc() , creator);
        }
        creator.setInlinePromoId("");
        creator.setProductDetails("");
        creator.setNutritionDetails("");
        creator.setAverageWeight( String.valueOf(item.getAverageWeight()));
        creator.setMaxWeight("");
        creator.setSalesRank(0);

        // The product counts as out of stock when the inventory count is null or 0.
        creator.setItemOutOfStock(item.getInventoryAvailable() == null || item.getInventoryAvailable() == 0);
        return creator;

    }


    /**
     * Maps an order item to a ProductObject, recording its quantity, max purchase quantity and UPC
     * in the shared maps and attaching offers when a UPC exists. Fields that order items lack are
     * reset to "" or 0 at the end.
     */
    public ProductObject parseERumEachOrderProduct(OrderItems item) {
        productIds.put(String.valueOf(item.getItemId()), item.getQuantity() + "");
        if (item.getMaxPurchaseQty() != null)
            productMaxQty.put(String.valueOf(item.getItemId()), item.getMaxPurchaseQty());
        ProductObject creator = new ProductObject();

        creator.setProductId(String.valueOf(item.getItemId()));
        creator.setAisleId(item.getAisleId());
        creator.setName(item.getName());
        creator.setImageLink(item.getImageUrl());
        // The item id is passed to contains as returned, without the String.valueOf conversion
        // used for the map keys above.
        if (getFakeUnavailProducts().contains(
                item.getItemId())) {
            Log.v(TAG, "Faking unavailability for product "
                    + item.getItemId());
            creator.setPrice(0d);
            creator.setUnAvailable(1);
        } else {
            creator.setPrice(item.getPrice());
            creator.setUnAvailable(item.isAvailable() ? 0 : 1);
        }
        creator.setPricePer(item.getUnitPrice());
        creator.setDepartmentName(item.getDepartmentName());
        creator.setAisleName(item.getAisleName());
        creator.setPromoDesc(item.getPromoDescription());
        creator.setPromoText(item.getPromoText());
        creator.setPromoEndDate(getmonthDateYearFormat(item.getPromoEndDate()));
        creator.setComment(item.getComments() == null ? "" : item.getComments());
        creator.setDisplayEstimateText(item.getDisplayEstimateText());
        creator.setDisplayUnitQuantityText(item.getDisplayUnitQuantityText());
        creator.setSubstitutionValue(item.getSubstitutionPreference());
        // A null quantity becomes 0, while the productIds entry above records it as the text
        // "null".
        creator.setQuantity(item.getQuantity() == null ? 0 : item.getQuantity());
        creator.setSellByWeight(TextUtils.isEmpty(item.getSellByWeight()) ? "" : item.getSellByWeight().substring(0, 1));
        // Integer.valueOf needs non-null integer display type text. Anything else throws out of
        // this method and out of parseERumOrderProducts.
        creator.setDisplayType(Integer.valueOf(item.getDisplayType()));
        creator.setUnitOfMeasure(item.getUnitQuantity()==null? item.getUnitOfMeasure():item.getUnitQuantity());

        creator.setRestrictedValue(item.getRestrictedValueInt());
        creator.setPromoPrice(item.getBasePrice());
        creator.setPromoType(item.getPromoType());
        creator.setIsBogoSpecials(Utils.checkForBogo(item.getPromoType()));

        creator.setProp65WarningTypeCD(item.getProp65WarningCd());
        creator.setProp65WarningIconRequired(item.getProp65WarningIconRequired());
        creator.setDisplayEstimateText(item.getDisplayEstimateText());
        creator.setDisplayUnitQuantityText(item.getDisplayUnitQuantityText());
        // The warning text is set only when present, leaving the model's default otherwise.
        if(item.getProp65WarningText()!=null){
            creator.setProp65WarningText(item.getProp65WarningText());
        }
        if(item.getUpc()!=null){
            creator.setProductUpc(item.getUpc());
            putUpc(item.getUpc(),item.getQuantity() + "");
            setOffersValues(item.getUpc() , creator);
        }
        creator.setInlinePromoId("");
        creator.setProductDetails("");
        creator.setNutritionDetails("");
        creator.setAverageWeight("");
        creator.setMaxWeight("");
        creator.setSalesRank(0);
        return creator;

    }

    /**
     * Builds a product-table row from a cart item and records its quantity, max purchase quantity
     * and UPC in the shared maps. Columns that cart items do not supply are written as "".
     */
    public ContentValues parseEachERumProductCV(CartItem item) {
        ContentValues creator = new ContentValues();
        try {
            productIds.put(String.valueOf(item.getItemId()),
                    item.getQty() + "");
            if (item.getMaxPurchaseQty() != null)
                productMaxQty.put(String.valueOf(item.getItemId()),
                        item.getMaxPurchaseQty());
            // Called before the UPC check the model paths use, and putUpc itself drops a null UPC,
            // so no null key is ever stored.
            putUpc(item.getUpc(),item.getQty() + "");
            creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_PRODUCT_ID(), item.getItemId());
            creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_AISLE_ID(), item.getAisleId());
            creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_PARENT_AISLE_ID(), "");//no parent aisle
            creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_PRODUCT_NAME(), item.getName());
            creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_PRODUCT_UPC(), item.getUpc());

            creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_IMAGE_LINK(), item.getImageUrl());
            // The item id is compared as returned, without String.valueOf, when checking the
            // fake-unavailable set.
            if (getFakeUnavailProducts().contains(
                    item.getItemId())) {
                Log.v(TAG, "Faking unavailability for "
                        + item.getItemId());
                creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_TOTAL_PRICE(), 0d);
            } else {
                creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_TOTAL_PRICE(), item.getPrice());
            }
            // Department and shelf names are written as empty strings, so rows from this path
            // never carry them.
            creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_DEPT_NAME(), "");
            creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_AISLE_NAME(), item.getAisleName());
            creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_SHELF_NAME(), "");//no shelf name
            int triggerQty = item.getTriggerQuantity();
            creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_TRIGGER_QUANTITY(), triggerQty);
            creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_PROMO_DESCRIPTION(), item.getPromoDescription());
            creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_PROMO_TEXT(), item.getPromoText());
            // The end date is formatted only when it is neither empty nor "null", the same rule
            // the JSON paths use.
            creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_PROMO_END_DATE(), !TextUtils.isEmpty(item.getPromoEndDate()) && !item.getPromoEndDate().equalsIgnoreCase ("null") ? getmonthDateYearFormat(item.getPromoEndDate()) : "");
            creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_QUANTITY(), item.getQty());
            creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_COMMENT(), item.getComments());
            creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_SUBSTITUTION_VALUE(), item.getSubstitutionPreference());
            creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_INLINE_PROMO_ID(), "");
            creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_PRICE_PER(), item.getUnitPrice());
            creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_SELL_BY_WEIGHT(), "");
            // Display type and sales rank are written as "" on this path, whereas the JSON path
            // writes integers to the same columns.
            creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_DISPLAY_TYPE(), "");
            creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_AVERAGE_WEIGHT(), "");
            creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_MAX_WEIGHT(), "");
            creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_UNIT_OF_MEASURE(), item.getUnitOfMeasure());
            creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_RESTRICTED_VALUE(), item.getRestrictedValue());
            creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_SALES_RANK(), "");
            creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_IS_A_CLUB_SPEC_DEPT_PROD(), 1);
            creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_PROMO_PRICE(), item.getBasePrice());
            creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_PROMO_TYPE(), item.getPromoType());
            creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_PROP65_WARNING_TYPECD(), item.getProp65WarningCd());
            // The boolean is stored as 1 or 0, matching the JSON path's encoding for this column.
            creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_PROP65_WARNING_TYPE_ICON_REQUIRED(), item.isProp65WarningIconRequired() ? 1 : 0);
            creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_IS_A_BOGO_DEPT(), Utils.checkForBogo(item.getPromoType()));

            creator.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_PRODUCT_UPC(), item.getUpc());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return creator;
    }

    /**
     * Maps each catalog product with offer fetching switched on, so every product triggers an
     * offers database query. A null or empty list yields an empty list.
     */
    public List<ProductObject> parseCatalogProductList(List<CatalogProduct> catalogProductList) {
        List<ProductObject> productModelList = new ArrayList<>();
        if (null != catalogProductList && catalogProductList.size() > 0) {
            boolean isFetchOffer = true;
            for (CatalogProduct catalogProduct : catalogProductList) {
                ProductObject productModel = parseCatalogProduct(catalogProduct, isFetchOffer);
                productModelList.add(productModel);
            }
        }
        return productModelList;
    }
}

package com.dornerel.mcommerce.android.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.dornerel.android.network.utils.NetworkUtils;
import com.dornerel.mcommerce.android.db.EcommDbHelper;
import com.dornerel.mcommerce.android.model.Banner;
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * App wide state: the application and screen contexts, the app's banner, the server environment
 * and its URLs, and the cart cache that product lists read their quantities from (product id and
 * UPC to quantity, product id to maximum quantity, BOGO UPC to offer end date).
 */
public class Settings {

    private static final String TAG = "Settings";
    /**
     * Used when the cart gave no limit for a product.
     */
    private static final int DEFAULT_MAX_QTY = 99;

    private static Settings singleton;

    // Cart cache, replaced whole after each cart call and changed item by item after an update
    private static final Map<String, String> cartProductIds = new HashMap<>();
    /**
     * Keyed by UPC, with the quantity as text like the product id map.
     */
    private static final Map<String, String> cartProductUpcs = new HashMap<>();
    private static final Map<String, Integer> maxQtyByProductId = new HashMap<>();
    /**
     * Only clearCartBogoUpcsArray empties this; setCartProducts and clearCartArray leave it as it
     * is.
     */
    private static final Map<String, String> cartBogoUpcs = new HashMap<>();

    private Context appContext;
    private Context uiContext;
    private Banner appBanner;
    private double cartTotal;
    private SQLiteDatabase sqLiteDatabase;

    private Settings() {
    }

    /**
     * The one instance, made on first call.
     */
    public static synchronized Settings GetSingltone() {
        // The method is synchronized, so two first calls at once still make one instance.
        if (singleton == null) {
            singleton = new Settings();
        }
        return singleton;
    }

    public Context getAppContext() {
        return appContext;
    }

    /**
     * Set once by the application at start.
     */
    public void setAppContext(Context appContext) {
        this.appContext = appContext;
    }

    /**
     * The activity on screen, for what needs a themed or window context.
     */
    public Context getUiContext() {
        return uiContext;
    }

    public void setUiContext(Context uiContext) {
        this.uiContext = uiContext;
    }

    /**
     * The app's own banner; unknown or empty names resolve to it, so it is read as the name given
     * to an empty request.
     */
    public Banner getAppBanner() {
        if (appBanner == null) {
            // Built once from the empty name and kept from then on.
            appBanner = new Banner(BannerUtils.getBannerInProperFormat(""));
        }
        return appBanner;
    }

    public double getCartTotal() {
        return cartTotal;
    }

    public void setCartTotal(double cartTotal) {
        this.cartTotal = cartTotal;
    }

    /**
     * The app's database, opened on first use.
     */
    public synchronized SQLiteDatabase getSqLiteDatabase() {
        // The database is opened again when it was closed elsewhere. setAppContext must have run
        // before the first call.
        if (sqLiteDatabase == null || !sqLiteDatabase.isOpen()) {
            sqLiteDatabase = new EcommDbHelper(appContext).getWritableDatabase();
        }
        return sqLiteDatabase;
    }

    public String getBaseSettingsCMSURL() {
        return getServerEnv().getBaseSettingsCMSURL();
    }

    // Server environment and its URLs

    /**
     * The backend the app talks to. Production; the network core points every request at the
     * host given in the system property mcommerce.server when that is set.
     */
    public static ServerEnv getServerEnv() {
        // Always PROD, whatever the build.
        return ServerEnv.PROD;
    }

    public static String getApiURL() {
        return getServerEnv().getApiUrl();
    }

    public static String getJ4UApiURL() {
        return getServerEnv().getJ4UApiUrl();
    }

    public static String getBannerHostURL() {
        return getServerEnv().getWebHost();
    }

    public static String getBannerDisclaimerUrl() {
        return getServerEnv().getWebHost();
    }

    public static String getTermsOfUseURL() {
        return getServerEnv().getWebHost();
    }

    /**
     * Image host of product pictures, as the app configuration last gave it; like every backend it
     * follows the server setting of the network core.
     */
    public static String getProductImageURL() {
        // Read from the stored app configuration on every call, so setAppContext must have run
        // first.
        return NetworkUtils.applyServerEnvironment(new AEMSupportPreferences(
                GetSingltone().getAppContext()).getImageHostUrl());
    }

    /**
     * Image host of offer pictures; offer images live under the product image host.
     */
    public static String getJ4UImageUrl() {
        return getProductImageURL();
    }

    public static String getErumSubKey() {
        return getServerEnv().getERumsEnv().getSubscriptionKey();
    }

    public static String getErumXApiSubKey() {
        return getServerEnv().getERumsEnv().getXApiSubscriptionKey();
    }

    // Cart cache

    /**
     * Replaces the cart cache with the maps of the latest cart; maximum quantities may come as
     * numbers or as text.
     */
    public static synchronized void setCartProducts(Map<String, String> productIds, Map<String, String> productUpcs,
                                                    Map<String, ?> maxQtyMap) {
        // All three maps are emptied first, so a null map leaves its part empty instead of keeping
        // the old cart's entries.
        cartProductIds.clear();
        cartProductUpcs.clear();
        maxQtyByProductId.clear();
        if (productIds != null) {
            cartProductIds.putAll(productIds);
        }
        if (productUpcs != null) {
            cartProductUpcs.putAll(productUpcs);
        }
        if (maxQtyMap != null) {
            for (Map.Entry<String, ?> entry : maxQtyMap.entrySet()) {
                // e.g. 5, 5.0, "5" and "5.0" all give 5; text that is not a number is dropped
                // after a warning.
                Integer maxQty = toInt(entry.getValue());
                // Entries with a null key are skipped, since HashMap would otherwise keep one
                // under null.
                if (entry.getKey() != null && maxQty != null) {
                    maxQtyByProductId.put(entry.getKey(), maxQty);
                }
            }
        }
    }

    public static synchronized void clearCartArray() {
        cartProductIds.clear();
        cartProductUpcs.clear();
        maxQtyByProductId.clear();
    }

    public static synchronized void addCartProductIds(String productId, String quantity) {
        if (productId != null) {
            // A null quantity still counts the product as in the cart for isProductInCart, while
            // doesProductIdExist returns null for it.
            cartProductIds.put(productId, quantity);
        }
    }

    public static synchronized void addCartProductUpc(String upc, String quantity) {
        if (upc != null) {
            cartProductUpcs.put(upc, quantity);
        }
    }

    public static synchronized void addMaxQtyByProductId(String productId, int maxQty) {
        if (productId != null) {
            maxQtyByProductId.put(productId, maxQty);
        }
    }

    /**
     * Quantity in the cart as stored, e.g. "2.0", or null when the product is not in the cart.
     */
    public static synchronized String doesProductIdExist(String productId) {
        return productId == null ? null : cartProductIds.get(productId);
    }

    public static synchronized boolean isProductInCart(String productId) {
        return productId != null && cartProductIds.containsKey(productId);
    }

    /**
     * Whole quantity of the product in the cart, 0 when it is not there.
     */
    public static synchronized int getCartQtyByProductId(String productId) {
        // e.g. "2.0" gives 2, "2.7" gives 2, and a product not in the cart gives 0.
        Integer qty = toInt(doesProductIdExist(productId));
        return qty == null ? 0 : qty;
    }

    public static synchronized int getQuantityInCartByUPC(String upc) {
        // This reads quantities the same way as by product id: missing or unreadable quantities
        // give 0.
        Integer qty = upc == null ? null : toInt(cartProductUpcs.get(upc));
        return qty == null ? 0 : qty;
    }

    /**
     * Largest quantity the product may have in the cart; 99 when the cart gave none.
     */
    public static synchronized int getMaxQtyByProductId(String productId) {
        Integer maxQty = productId == null ? null : maxQtyByProductId.get(productId);
        return maxQty == null ? DEFAULT_MAX_QTY : maxQty;
    }

    /**
     * Product ids of the cart's items.
     */
    public static synchronized List<String> getBpnsIds() {
        // This is a copy, so callers may change it freely. HashMap keeps no order, so the list is
        // not in the cart's order.
        return new ArrayList<>(cartProductIds.keySet());
    }

    public static synchronized void addCartBogoUpc(String upc, String offerEndDate) {
        if (upc != null) {
            cartBogoUpcs.put(upc, offerEndDate);
        }
    }

    public static synchronized void clearCartBogoUpcsArray() {
        cartBogoUpcs.clear();
    }

    /**
     * End date of the BOGO offer applied to the UPC in the cart, or null when none is.
     */
    public static synchronized String getBogoUpcEndDate(String upc) {
        return upc == null ? null : cartBogoUpcs.get(upc);
    }

    private static Integer toInt(Object value) {
        if (value instanceof Number) {
            // intValue drops the fraction, e.g. 3.9 gives 3.
            return ((Number) value).intValue();
        }
        if (value instanceof String) {
            try {
                // The cast drops the fraction and clamps to the int range, e.g. "2.9" gives 2 and
                // "1e12" gives 2147483647; "NaN" gives 0.
                return (int) Double.parseDouble((String) value);
            } catch (NumberFormatException e) {
                LogAdapter.warning(TAG, "Not a quantity: " + value);
            }
        }
        // Null and any other type come back as null without a warning.
        return null;
    }
}

/*
 * Builds tracking pixel requests for the configured BloomReach environment and sends them as a GET
 * whose payload is carried entirely in the query string. A caller picks an ACTIONS value and
 * passes a DataKeys map. getQueryParameters switches on the action, starts from
 * getPageViewAttributes or getEventAttributes, which both extend getCommonAttributes with account,
 * cookie, store and user fields, and then appends fields for that action. The response is only
 * logged. The action, parameters and environment that getUrl and getQueryParameters read are set
 * only by the three-argument constructor.
 */
package com.dornerel.mcommerce.android.nwhandler;

import android.net.Uri;
import android.util.Log;

import com.google.gson.Gson;
import com.dornerel.android.network.api.NetworkModuleHttpMethods;
import com.dornerel.android.network.model.BaseNetworkError;
import com.dornerel.android.network.model.BaseNetworkResult;
import com.dornerel.mcommerce.android.model.PixelData;
import com.dornerel.mcommerce.android.model.ProductModel;
import com.dornerel.mcommerce.android.model.ProductObject;
import com.dornerel.mcommerce.android.preferences.LoginPreferences;
import com.dornerel.mcommerce.android.preferences.OneTimePreferences;
import com.dornerel.mcommerce.android.preferences.UserPreferences;
import com.dornerel.mcommerce.android.util.BloomReachEnv;
import com.dornerel.mcommerce.android.util.DomainApi;
import com.dornerel.mcommerce.android.util.Settings;
import com.dornerel.mcommerce.android.util.analytics.DataKeys;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import kotlin.Pair;

public class HandlePixel extends NWHandlerBaseNetworkModule<Object> {
    private BloomReachEnv bloomReachEnv;
    private static final String TAG = HandlePixel.class.getSimpleName();
    private static final String EVENT_TYPE = "event";
    private static final String PAGEVIEW_TYPE = "pageview";

    /**
     * SEARCH_RECENT has no case in getQueryParameters, so it produces an empty parameter list.
     */
    public enum ACTIONS {
        AISLE_PAGEVIEW,
        SEARCH_RECENT,
        PRODUCT_PAGEVIEW,
        SEARCH_PAGEVIEW,
        CONVERSION_PAGEVIEW,
        SEARCH_EVENT,
        ADD_TO_CART_EVENT,
    }

    private ACTIONS action;
    /**
     * Values are cast according to the action: strings for the sub-page and search-term keys, and
     * PixelData, ProductObject or ProductModel for the object keys.
     */
    private HashMap<DataKeys, Object> parameters;

    public HandlePixel(final ExternalNWDelegate delegate) {
        super(delegate);
    }

    public HandlePixel(final ExternalNWDelegate delegate, ACTIONS action, HashMap<DataKeys, Object> parameters) {
        super(delegate);
        this.action = action;
        this.parameters = parameters;
        bloomReachEnv = Settings.getServerEnv().getBloomReachEnv();
    }

    @Override
    public void returnResult(BaseNetworkResult<Object> result) {
        final String response = new Gson().toJson(result.getOutputContent());
        Log.d(TAG, "returnResult: " + response);
    }

    @Override
    public String getAPIErrorMessage(BaseNetworkError error) {
        // The raw error body is returned when present; otherwise a generic service message.
        if (error.getErrorString() != null) {
            return error.getErrorString();
        }
        return NetworkErrorMessages.ERROR_SERVICE_PROBLEM.getErrorMessage();

    }

    @Override
    public Class<Object> getResponseType() {
        return Object.class;
    }

    @Override
    public NetworkModuleHttpMethods getHttpMethod() {
        return NetworkModuleHttpMethods.GET_STRING;
    }

    @Override
    protected String getUrl() {
        return bloomReachEnv.getPixelUrl();
    }

    @Override
    public String getDomainKey() {
        return DomainApi.PIXEL.name();
    }

    /**
     * Starts from the base class query parameters and adds the account and cookie, a millisecond
     * timestamp as rand so each pixel URL differs, the pixel type, the saved store id as view_id,
     * and the club card number as user_id only when the user is logged in. Each call also sets the
     * first-launch flag to false.
     */
    private List<Pair<String, String>> getCommonAttributes(String type) {
        UserPreferences userPreferences = new UserPreferences(Settings.GetSingltone().getAppContext());
        LoginPreferences loginPreferences = new LoginPreferences(Settings.GetSingltone().getAppContext());
        OneTimePreferences oneTimePreferences = new OneTimePreferences(Settings.GetSingltone().getAppContext());


        final List<Pair<String, String>> params = new ArrayList<>(super.getQueryParameters());
        String timeStamp = String.valueOf(Calendar.getInstance().getTimeInMillis());
        params.add(new Pair<>("cookie2", bloomReachEnv.getCookie2()));
        params.add(new Pair<>("acct_id", bloomReachEnv.getAccountId()));
        params.add(new Pair<>("rand", timeStamp));
        params.add(new Pair<>("type", type));
        params.add(new Pair<>("view_id", userPreferences.getStoreId()));
        if (loginPreferences.getIsLoggedIn()) {
            params.add(new Pair<>("user_id", userPreferences.getCoremaClubCardNumber()));
        }
        oneTimePreferences.setIsFirstLaunch(false);
        return params;
    }

    private List<Pair<String, String>> getPageViewAttributes(String pageType, String title) {

        List<Pair<String, String>> params = getCommonAttributes(PAGEVIEW_TYPE);

        params.add(new Pair<>("ptype", pageType));

        if (title != null) {
            params.add(new Pair<>("title", title));
        } else {
            params.add(new Pair<>("title", ""));
        }
        String url = "https://" + Settings.GetSingltone().getAppBanner().getDisplayName().toLowerCase() + ".app/" + pageType + "/" + Uri.encode(title);
        params.add(new Pair<>("url", url));

        String referrer = "https://" + Settings.GetSingltone().getAppBanner().getDisplayName().toLowerCase() + ".com";
        params.add(new Pair<>("ref", referrer));
        return params;
    }

    /**
     * Event pixels carry etype and group and use the bare app URL, with no page path and no
     * referrer.
     */
    private List<Pair<String, String>> getEventAttributes(String eventType, String eventGroup) {
        List<Pair<String, String>> params = getCommonAttributes(EVENT_TYPE);
        params.add(new Pair<>("etype", eventType));
        params.add(new Pair<>("group", eventGroup));
        String url = "https://" + Settings.GetSingltone().getAppBanner().getDisplayName().toLowerCase() + ".app";
        params.add(new Pair<>("url", url));

        return params;
    }


    @Override
    public List<Pair<String, String>> getQueryParameters() {
        // The base parameters are not added here directly but arrive through getCommonAttributes
        // inside the page view and event helpers. A missing key only leaves its fields out.
        final List<Pair<String, String>> params = new ArrayList<>();
        String value = "";
        switch (this.action) {
            case AISLE_PAGEVIEW:
                // Joins the first and second sub-page names with pipes and trims the trailing one.
                // SUB_PAGE1 Produce and SUB_PAGE2 Fruit give Produce|Fruit, SUB_PAGE1 alone gives
                // Produce, and neither gives an empty string, which is then used as both the title
                // and cat.
                StringBuilder categories = new StringBuilder();
                if (parameters.containsKey(DataKeys.SUB_PAGE1)) {
                    categories.append((String) parameters.get(DataKeys.SUB_PAGE1));
                    categories.append("|");
                }
                if (parameters.containsKey(DataKeys.SUB_PAGE2)) {
                    categories.append((String) parameters.get(DataKeys.SUB_PAGE2));
                    categories.append("|");
                }
                if (categories.toString().endsWith("|")) {
                    categories.setLength(categories.length() - 1);
                }

                params.addAll(getPageViewAttributes("category", categories.toString()));
                params.add(new Pair<>("cat", categories.toString()));
                if (parameters.containsKey(DataKeys.PIXEL_DATA)) {
                    final PixelData pixelData = (PixelData) parameters.get(DataKeys.PIXEL_DATA);
                    params.add(new Pair<>("cat_id", pixelData.getDeptId()));
                }
                break;
            // Without a PRODUCT entry nothing is added, not even the common attributes, so the
            // request carries an empty query; SEARCH_PAGEVIEW behaves the same without a search
            // term.
            case PRODUCT_PAGEVIEW:
                // Product Details View
                if (parameters.containsKey(DataKeys.PRODUCT)) {
                    ProductObject productObject = (ProductObject) parameters.get(DataKeys.PRODUCT);
                    params.addAll(getPageViewAttributes("product", productObject.getName()));
                    params.add(new Pair<>("prod_id", productObject.getProductId()));
                    if (productObject.getName() != null) {
                        params.add(new Pair<>("prod_name", productObject.getName()));
                    } else {
                        params.add(new Pair<>("prod_name", ""));
                    }
                }
                break;
            case SEARCH_PAGEVIEW:
                //Search Page View
                // Search term
                if (parameters.containsKey(DataKeys.SRCH_TERM)) {
                    // The search term is used as both the page title and search_term.
                    String searchTerm = (String) parameters.get(DataKeys.SRCH_TERM);
                    params.addAll(getPageViewAttributes("search", searchTerm));
                    params.add(new Pair<>("search_term", searchTerm));
                }
                break;
            // Always adds the page view attributes with page type other and title conversion, plus
            // is_conversion 1. order_id and basket_value fall back to 0, and basket to an empty
            // string, when the key is present but its value is null; all three are left out when
            // their key is absent. basket is the PIXEL_DATA value's toString.
            case CONVERSION_PAGEVIEW:
                // Conversion Page View
                // order_id, basket_value, basket
                params.addAll(getPageViewAttributes("other", "conversion"));
                params.add(new Pair<>("is_conversion", "1"));

                if (parameters.containsKey(DataKeys.ORDER_ID)) {
                    Object orderId = parameters.get(DataKeys.ORDER_ID);
                    params.add(new Pair<>("order_id", orderId == null ? "0" : orderId.toString()));
                }
                if (parameters.containsKey(DataKeys.CHECKOUT_REVENUE)) {
                    Object checkoutCrevenue = parameters.get(DataKeys.CHECKOUT_REVENUE);
                    params.add(new Pair<>("basket_value", checkoutCrevenue != null ? checkoutCrevenue.toString() : "0"));
                }
                if (parameters.containsKey(DataKeys.PIXEL_DATA)) {
                    Object pixelData = parameters.get(DataKeys.PIXEL_DATA);
                    params.add(new Pair<>("basket", pixelData != null ? pixelData.toString() : ""));
                }
                break;
            case SEARCH_EVENT:
                // Search events send etype submit in group suggest. q is always sent, as an empty
                // string when there is no search term.
                params.addAll(getEventAttributes("submit", "suggest"));
                if (parameters.containsKey(DataKeys.SRCH_TERM)) {
                    value = (String) parameters.get(DataKeys.SRCH_TERM);
                }
                params.add(new Pair<>("q", value));
                break;
            case ADD_TO_CART_EVENT:
                params.addAll(getEventAttributes("click-add", "cart"));
                // prod_id , prod_name
                if (parameters.containsKey(DataKeys.PRODUCT)) {
                    // The product may be either model type, and each maps its own id and name
                    // getters onto prod_id and prod_name. Any other type adds nothing beyond the
                    // event attributes.
                    if (parameters.get(DataKeys.PRODUCT) instanceof ProductObject) {
                        ProductObject productObject = (ProductObject) parameters.get(DataKeys.PRODUCT);
                        params.add(new Pair<>("prod_id", productObject.getProductId()));
                        params.add(new Pair<>("prod_name", productObject.getName()));
                    } else if (parameters.get(DataKeys.PRODUCT) instanceof ProductModel) {
                        ProductModel productObject = (ProductModel) parameters.get(DataKeys.PRODUCT);
                        params.add(new Pair<>("prod_id", productObject.getId()));
                        params.add(new Pair<>("prod_name", productObject.getDescription()));
                    }
                }
        }
        return params;
    }
}

/*
 * Runs a keyword product search against an external search service and turns the response into
 * ProductObject instances and facet lists for a SearchByKeywordsBloomDelegate. The constructor
 * captures the search environment, which getUrl, getHeaders and getQueryParameters then use for
 * the host, the subscription key and the request identifiers. The query combines fixed values,
 * login state, a feature-flagged delivery channel, the search text and the caller's map; map
 * entries whose keys contain "fq_" are merged into one "fq" filter. returnResult maps each hit
 * with parseProduct, which also reads the cart quantity and local offers. It always ends by
 * calling onSearchCompleted, even after an exception.
 */
package com.dornerel.mcommerce.android.nwhandler;

import android.text.TextUtils;
import android.util.Log;

import com.obdaria.core.analytics.audit.AuditEngineKt;
import com.dornerel.android.network.model.BaseNetworkError;
import com.dornerel.android.network.model.BaseNetworkResult;
import com.dornerel.mcommerce.android.db.OffersDBManager;
import com.dornerel.mcommerce.android.model.OfferObject;
import com.dornerel.mcommerce.android.model.ProductObject;
import com.dornerel.mcommerce.android.model.searchentities.BloomreachProduct;
import com.dornerel.mcommerce.android.model.searchentities.Brand;
import com.dornerel.mcommerce.android.model.searchentities.DepartmentName;
import com.dornerel.mcommerce.android.model.searchentities.Nutrition;
import com.dornerel.mcommerce.android.model.searchentities.PriceRange;
import com.dornerel.mcommerce.android.model.searchentities.ProductsByBloomReachResponse;
import com.dornerel.mcommerce.android.nwhandler.dataparser.ProductParser;
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences;
import com.dornerel.mcommerce.android.preferences.LoginPreferences;
import com.dornerel.mcommerce.android.preferences.UserPreferences;
import com.dornerel.mcommerce.android.util.BloomReachEnv;
import com.dornerel.mcommerce.android.util.FeaturesFlagRetriever;
import com.dornerel.mcommerce.android.util.Settings;
import com.dornerel.mcommerce.android.util.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import kotlin.Pair;

import org.json.JSONObject;

public class HandleSearchBloomKeyWords extends NWHandlerBaseNetworkModule<ProductsByBloomReachResponse> {
    private static final String TAG = "HandleSearchBloom";
    private SearchByKeywordsBloomDelegate inDel;
    /**
     * Extra query parameters from the caller. Entries whose keys contain "fq_" are joined into the
     * fq filter; all other entries are sent as they are.
     */
    private Map<String, String> params;
    private String q;
    /**
     * Read once in the constructor, so later changes to the server environment do not reach this
     * handler.
     */
    private final BloomReachEnv bloomReachEnv;
    private final String SPONSORED_AD_END_POINT = "/xapi/search/products";
    private final String fl = "pid,id,upc,name,aisleId,departmentName,aisleName,shelfName,salesRank,price,basePrice,pricePer,unitOfMeasure,restrictedValue,sellByWeight,averageWeight,maxWeight,promoEndDate,promoDescription,displayType,promoText,promoType,offerType";

    public HandleSearchBloomKeyWords(SearchByKeywordsBloomDelegate del, Map<String, String> params, String q) {
        super(del);
        inDel = del;
        this.params = params;
        this.q = q;
        bloomReachEnv = Settings.getServerEnv().getBloomReachEnv();
    }

    @Override
    public Class<ProductsByBloomReachResponse> getResponseType() {
        return ProductsByBloomReachResponse.class;
    }

    @Override
    public List<Pair<String, String>> getQueryParameters() {
        // The preference objects are built from the application context on every call, so login,
        // store and delivery values reflect the state at request time.
        LoginPreferences loginPreferences = new LoginPreferences(Settings.GetSingltone().getAppContext());
        UserPreferences userPreferences = new UserPreferences(Settings.GetSingltone().getAppContext());
        DeliveryTypePreferences deliveryTypePreferences = new DeliveryTypePreferences(Settings.GetSingltone().getAppContext());
        List<Pair<String, String>> parameters = new ArrayList<>();
        // The request id and the search-uid cookie value come from the search environment captured
        // in the constructor.
        parameters.add(new Pair<>("request-id", bloomReachEnv.getRequestId()));
        parameters.add(new Pair<>("search-uid", bloomReachEnv.getCookie2()));
        parameters.add(new Pair<>("storeid", userPreferences.getStoreId()));
        // "url" and "pageurl" carry the same site address, built from the lowercased display name
        // of the app banner.
        parameters.add(new Pair<>("url", "https://www." + Settings.GetSingltone().getAppBanner().getDisplayName().toLowerCase() + ".com"));
        parameters.add(new Pair<>("pageurl", "https://www." + Settings.GetSingltone().getAppBanner().getDisplayName().toLowerCase() + ".com"));
        parameters.add(new Pair<>("pagename", "search"));
        parameters.add(new Pair<>("search-type", "keyword"));
        parameters.add(new Pair<>("featured", "true"));

        // Logged-in users send the club card number under both "user_id" and "userid", plus
        // pp=true. Guests send only pp=false.
        if (loginPreferences.getIsLoggedIn()) {
            parameters.add(new Pair<>("user_id", userPreferences.getCoremaClubCardNumber()));
            parameters.add(new Pair<>("userid", userPreferences.getCoremaClubCardNumber()));
            parameters.add(new Pair<>("pp", "true"));
        } else {
            parameters.add(new Pair<>("pp", "false"));
        }

        FeaturesFlagRetriever featuresFlagRetriever = new FeaturesFlagRetriever(Settings.GetSingltone().getAppContext());
        // The channel parameter is sent only when the feature flag is on. Delivery preference type
        // 6 maps to "pickup", and any other value maps to "delivery".
        if (featuresFlagRetriever.channelAndItemAvailabilityEnabled()) {
            String channel = deliveryTypePreferences.getSelectedDeliveryPreferenceType() == 6 ? "pickup" : "delivery";
            parameters.add(new Pair<>("channel", channel));
        }

        parameters.add(new Pair<>("dvid", "app"));
        parameters.add(new Pair<>("q", q));

        // The values of every entry whose key contains "fq_" anywhere are joined with commas, in
        // the map's iteration order. For example, {"fq_a":"x","fq_b":"y","rows":"20"} gives fq=x,y
        // (or y,x, depending on map order) and rows=20.
        String fq = params.entrySet()
                .stream()
                .filter(i -> i.getKey().contains("fq_"))
                .map(i -> i.getValue())
                .collect(Collectors.joining(","));

        // If no key matches, the joined string is empty and no fq parameter is added.
        if (!TextUtils.isEmpty(fq)) {
            parameters.add(new Pair<>("fq", fq));
        }

        // Each remaining entry is appended as its own pair. A key that was already added, such as
        // "q", becomes a second pair and does not replace the first.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (!entry.getKey().contains("fq_")) {
                parameters.add(new Pair<>(entry.getKey(), entry.getValue()));
            }
        }
        return parameters;
    }

    @Override
    public List<Pair<String, String>> getHeaders() {
        // The subscription key header is appended to a new list that copies the common headers.
        List<Pair<String, String>> headers = new ArrayList<>(commonHeaders());
        headers.add(new Pair<>("Ocp-Apim-Subscription-Key", bloomReachEnv.getSubscriptionKey()));
        return headers;
    }

    @Override
    protected String getUrl() {
        // The host comes from the captured search environment and the path is fixed.
        return bloomReachEnv.getSponsoredAdSearchBase() + SPONSORED_AD_END_POINT;
    }

    @Override
    public void returnResult(BaseNetworkResult<ProductsByBloomReachResponse> result) {
        // These defaults are what the delegate receives when the output is null or parts of it are
        // missing: empty lists, no autocorrection and zero counts.
        List<ProductObject> productArrayList = new ArrayList<>();
        List<Brand> brandList = new ArrayList<>();
        List<DepartmentName> departmentNames = new ArrayList<>();
        List<Nutrition> nutritions = new ArrayList<>();
        List<PriceRange> priceRanges = new ArrayList<>();
        String autoCorrectQuery = null;
        int resultNumFound = 0;
        int startNumber = 0;
        try {
            ProductsByBloomReachResponse productsByBloomReachResponse = result.getOutputContent();
            if (productsByBloomReachResponse != null) {

                // numFound and start are read only when at least one product came back, so an
                // empty result reports 0 and 0.
                if (productsByBloomReachResponse.getResponse() != null && productsByBloomReachResponse.getResponse().getBloomreachProducts() != null &&
                        productsByBloomReachResponse.getResponse().getBloomreachProducts().size() > 0) {
                    // If parseProduct throws, the loop stops and the catch below runs. The
                    // delegate still receives the products mapped so far, with counts of 0 and no
                    // facets.
                    for (BloomreachProduct bloomreachProduct : productsByBloomReachResponse.getResponse().getBloomreachProducts()) {
                        ProductObject productObject = parseProduct(bloomreachProduct);
                        productArrayList.add(productObject);
                    }
                    resultNumFound = productsByBloomReachResponse.getResponse().getNumFound();
                    startNumber = productsByBloomReachResponse.getResponse().getStart();

                }

                // Each facet list is copied only when every container on its path is non-null and
                // the list is non-empty; otherwise it stays as the empty default. Facet fields and
                // facet ranges are checked separately.
                if (productsByBloomReachResponse.getFacetCounts() != null &&
                        productsByBloomReachResponse.getFacetCounts().getFacetFields() != null &&
                        productsByBloomReachResponse.getFacetCounts().getFacetFields().getBrand() != null &&
                        productsByBloomReachResponse.getFacetCounts().getFacetFields().getBrand().size() > 0) {
                    brandList.addAll(productsByBloomReachResponse.getFacetCounts().getFacetFields().getBrand());
                }

                if (productsByBloomReachResponse.getFacetCounts() != null &&
                        productsByBloomReachResponse.getFacetCounts().getFacetFields() != null &&
                        productsByBloomReachResponse.getFacetCounts().getFacetFields().getDepartmentName() != null &&
                        productsByBloomReachResponse.getFacetCounts().getFacetFields().getDepartmentName().size() > 0) {
                    departmentNames.addAll(productsByBloomReachResponse.getFacetCounts().getFacetFields().getDepartmentName());
                }

                if (productsByBloomReachResponse.getFacetCounts() != null &&
                        productsByBloomReachResponse.getFacetCounts().getFacetFields() != null &&
                        productsByBloomReachResponse.getFacetCounts().getFacetFields().getNutrition() != null &&
                        productsByBloomReachResponse.getFacetCounts().getFacetFields().getNutrition().size() > 0) {
                    nutritions.addAll(productsByBloomReachResponse.getFacetCounts().getFacetFields().getNutrition());
                }

                if (productsByBloomReachResponse.getFacetCounts() != null &&
                        productsByBloomReachResponse.getFacetCounts().getFacetRanges() != null &&
                        productsByBloomReachResponse.getFacetCounts().getFacetRanges().getPriceRanges() != null &&
                        productsByBloomReachResponse.getFacetCounts().getFacetRanges().getPriceRanges().size() > 0) {
                    priceRanges.addAll(productsByBloomReachResponse.getFacetCounts().getFacetRanges().getPriceRanges());
                }
                // This is read after the facets, so an exception while copying facets leaves
                // autoCorrectQuery null and the original q is reported.
                autoCorrectQuery = productsByBloomReachResponse.getAutoCorrectQuery();

                Log.d(TAG, "success: ");
            }
        } catch (Exception e) {
            AuditEngineKt.reportError(e);
            Log.d(TAG, "onError: " + e.getMessage());
        }
        // A non-empty autocorrected query replaces q and sets the flag to true. For example, q
        // "banan" with correction "banana" reports ("banana", true, ...), and with no correction
        // it reports ("banan", false, ...). This call runs after both success and failure.
        inDel.onSearchCompleted(TextUtils.isEmpty(autoCorrectQuery) ? q : autoCorrectQuery, TextUtils.isEmpty(autoCorrectQuery) ? false : true, productArrayList, brandList, departmentNames, nutritions, priceRanges, resultNumFound, startNumber);
    }

    @Override
    public String getAPIErrorMessage(BaseNetworkError baseNetworkError) {
        try {
            // The message is chosen in this order: the "message" field of a JSON error body, then
            // the HTTP status as text (for example "503"). With no error or no error string, the
            // generic service-problem message is returned.
            if (baseNetworkError != null && baseNetworkError.getErrorString() != null) {
                JSONObject jsonObject = new JSONObject(baseNetworkError.getErrorString());
                if (jsonObject.has("message"))
                    return jsonObject.getString("message");
                else
                    return Integer.toString(baseNetworkError.getHttpStatus());
            } else {
                return NetworkErrorMessages.ERROR_SERVICE_PROBLEM.getErrorMessage();
            }
        } catch (Exception exception) {
            // An error body that is not valid JSON returns the JSON-parse error code, not a
            // message text.
            return NetworkErrorMessages.ERROR_JSON_PARSE.getErrorCode();
        }
    }

    /**
     * Callback for a finished search. It receives the query actually used, whether that query was
     * autocorrected, the products, the brand, department, nutrition and price-range facets, the
     * total match count and the start offset.
     */
    public interface SearchByKeywordsBloomDelegate extends ExternalNWDelegate {
        void onSearchCompleted(String q, boolean isAutoCorrect, List<ProductObject> productArrayList, List<Brand> brandList, List<DepartmentName> departmentNames, List<Nutrition> nutritions, List<PriceRange> priceRange, int resultNumFound, int startNumber);
    }

    /**
     * Maps one search hit to a ProductObject. Most text fields default to "" and numeric fields to
     * 0 or 0.00 when missing; promoText, sellByWeight, shelfName and salesRank are copied without
     * defaults.
     */
    private ProductObject parseProduct(BloomreachProduct bloomreachProduct) {
        ProductObject productObject = new ProductObject();
        productObject.setProductId(!TextUtils.isEmpty(bloomreachProduct.getId()) ? bloomreachProduct.getId() : "");
        productObject.setName(!TextUtils.isEmpty(bloomreachProduct.getName()) ? bloomreachProduct.getName() : "");
        productObject.setProductId(!TextUtils.isEmpty(bloomreachProduct.getPid()) ? bloomreachProduct.getPid() : "");
        productObject.setPrice(bloomreachProduct.getPrice() != null  ? bloomreachProduct.getPrice() : 0.00);
        productObject.setUnitOfMeasure(!TextUtils.isEmpty(bloomreachProduct.getUnitQuantity()) ? bloomreachProduct.getUnitQuantity() : "");
        productObject.setPromoType(!TextUtils.isEmpty(bloomreachProduct.getPromoType()) ? bloomreachProduct.getPromoType() : "");
        productObject.setPromoDesc(!TextUtils.isEmpty(bloomreachProduct.getPromoDescription()) ? bloomreachProduct.getPromoDescription() : "");
        // A missing UPC becomes the text "0".
        productObject.setProductUpc(String.valueOf(bloomreachProduct.getUpc() != null ? bloomreachProduct.getUpc() : 0));
        productObject.setAisleName(!TextUtils.isEmpty(bloomreachProduct.getAisleName()) ? bloomreachProduct.getAisleName() : "");
        productObject.setAisleId(!TextUtils.isEmpty(bloomreachProduct.getAisleId()) ? bloomreachProduct.getAisleId() : "");
        productObject.setPromoPrice(bloomreachProduct.getBasePrice() != null ? bloomreachProduct.getBasePrice() : 0.00);
        productObject.setDepartmentName(!TextUtils.isEmpty(bloomreachProduct.getDepartmentName()) ? bloomreachProduct.getDepartmentName() : "");
        productObject.setPricePer(bloomreachProduct.getPricePer() != null ? bloomreachProduct.getPricePer() : 0.00);
        // The BOGO flag comes from Utils.checkForBogo applied to the promo type, or to "" when the
        // promo type is missing.
        productObject.setIsBogoSpecials(Utils.checkForBogo(!TextUtils.isEmpty(bloomreachProduct.getPromoType()) ? bloomreachProduct.getPromoType() : ""));
        productObject.setDisplayType(bloomreachProduct.getDisplayType() != null ? Integer.valueOf(bloomreachProduct.getDisplayType()) : 0);
        productObject.setPromoPrice(bloomreachProduct.getBasePrice() != null ? bloomreachProduct.getBasePrice() : 0.00);
        productObject.setPromoText(bloomreachProduct.getPromoDescription());
        productObject.setSellByWeight(bloomreachProduct.getSellByWeight());
        productObject.setShelfName(bloomreachProduct.getShelfName());
        productObject.setSalesRank(bloomreachProduct.getSalesRank());
        // The quantity is the cart quantity for this pid as found by getCartQty, or 0 when it is
        // not found.
        productObject.setQuantity(getCartQty(bloomreachProduct.getPid()));
        productObject.setFeatured(bloomreachProduct.getFeatured() != null ? bloomreachProduct.getFeatured() : false);
        productObject.setAgreementId(bloomreachProduct.getAgreementId() != null ? bloomreachProduct.getAgreementId() : "");
        productObject.setPageImpressionId(bloomreachProduct.getPageImpressionId() != null ? bloomreachProduct.getPageImpressionId() : "");
        productObject.setFeaturedProductId(bloomreachProduct.getFeaturedProductId() != null ? bloomreachProduct.getFeaturedProductId() : "");
        // A restricted value is parsed as an integer, and non-numeric text becomes 0 through
        // getRestrictedValue.
        productObject.setRestrictedValue(bloomreachProduct.getRestrictedValue() != null ? getRestrictedValue(bloomreachProduct.getRestrictedValue()) : 0);
        productObject.setPastPurchased(bloomreachProduct.getPastPurchased() != null ? bloomreachProduct.getPastPurchased() : false);
        // When present, the promo end date is reformatted by ProductParser's month-date-year
        // helper.
        productObject.setPromoEndDate(bloomreachProduct.getPromoEndDate() != null ? ProductParser.getmonthDateYearFormat(bloomreachProduct.getPromoEndDate()) : "");
        productObject.setDisplayUnitQuantityText(bloomreachProduct.getDisplayUnitQuantityText() != null ? bloomreachProduct.getDisplayUnitQuantityText() : "");
        productObject.setDisplayEstimateText(bloomreachProduct.getDisplayEstimateText() != null ? bloomreachProduct.getDisplayEstimateText() : "");
        // Every product records the search text that was sent, not the autocorrected one, or ""
        // when q is null.
        productObject.setSearchTerm(q == null ? "" : q);
        // The product is marked out of stock when inventory is missing or exactly 0. Any other
        // value counts as in stock.
        productObject.setItemOutOfStock(bloomreachProduct.getInventoryAvailable() == null || bloomreachProduct.getInventoryAvailable() == 0 ? true : false);
        // The offer lookup runs last because it receives ProductObject.isBogoAvailable of this
        // object, which is computed after the fields above are set.
        setOffersValues(bloomreachProduct.getUpc(), productObject);
        return productObject;
    }

    /**
     * Parses the restricted value, so "21" gives 21, while "abc" or "" throws
     * NumberFormatException and gives 0.
     */
    private int getRestrictedValue(String restrictedValue) {
        try {
            return Integer.parseInt(restrictedValue);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private int getCartQty(String productId) {
        try {
            // The value found for this product id is read as a float and truncated, so "2.0" gives
            // 2 and "2.7" gives 2. A null or empty value gives 0, and any exception, such as
            // unparsable text, also gives 0.
            String productQTY = Settings.doesProductIdExist(productId);
            return TextUtils.isEmpty(productQTY) ? 0 : Float.valueOf(productQTY).intValue();
        } catch (Exception exception) {
            exception.printStackTrace();
            return 0;
        }
    }

    private void setOffersValues(String upc, ProductObject productObject) {
        OffersDBManager offersDBManager = new OffersDBManager();
        // Offers are read from the local offers table by UPC and BOGO availability. An empty
        // result is replaced by a new empty list, so the product always receives a list object.
        ArrayList<OfferObject> offerObjectsArrayList = offersDBManager.getOffersDetails(upc, ProductObject.isBogoAvailable(productObject));
        if (offerObjectsArrayList.isEmpty()) {
            productObject.setAvailableOffers(new ArrayList<OfferObject>());
        } else {
            productObject.setAvailableOffers(offerObjectsArrayList);
        }
    }
}

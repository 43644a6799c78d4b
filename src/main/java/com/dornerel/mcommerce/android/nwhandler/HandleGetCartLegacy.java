/*
 * Builds one cart request to the cart service and decides in the constructor whether it fetches,
 * creates or merges a cart, based on the login state, the stored cart id and the requested Method.
 * The base handler reads getEndPoint, getHttpMethod, getQueryParameters and getRequestData to send
 * the request, then calls returnResult or returnError. On success the response is written to
 * CartPreferences, analytics and Settings and turned into a Cart for the weakly held delegate, and
 * its offers are saved on a separate thread. A failed fetch clears the cart id and starts a new
 * handler that creates the cart, while a failed merge is reported to the delegate.
 */
package com.dornerel.mcommerce.android.nwhandler;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.dornerel.android.network.api.NetworkModuleHttpMethods;
import com.dornerel.android.network.model.BaseNetworkError;
import com.dornerel.android.network.model.BaseNetworkResult;
import com.dornerel.mcommerce.android.model.AppliedOffer;
import com.dornerel.mcommerce.android.model.AppliedOfferKt;
import com.dornerel.mcommerce.android.model.Cart;
import com.dornerel.mcommerce.android.model.CartItem;
import com.dornerel.mcommerce.android.model.ClippedOffer;
import com.dornerel.mcommerce.android.model.CreateCartRequest;
import com.dornerel.mcommerce.android.model.GetCartResponse;
import com.dornerel.mcommerce.android.model.NewCartSummary;
import com.dornerel.mcommerce.android.nwhandler.dataparser.ProductParser;
import com.dornerel.mcommerce.android.preferences.CartPreferences;
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences;
import com.dornerel.mcommerce.android.preferences.LoginPreferences;
import com.dornerel.mcommerce.android.preferences.UserPreferences;
import com.dornerel.mcommerce.android.repository.OfferRepository;
import com.dornerel.mcommerce.android.util.Features;
import com.dornerel.mcommerce.android.util.LogAdapter;
import com.dornerel.mcommerce.android.util.Settings;
import com.dornerel.mcommerce.android.util.Utils;
import com.dornerel.mcommerce.android.util.analytics.AbandonedCartAnalytics;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import org.json.JSONException;

/**
 * This class will be used to get, create or merge the cart for the current customer.
 * When success, it will parse the results and notify the listeners, who are registered
 */
@Deprecated
public class HandleGetCartLegacy extends ErumsHandlerBase<GetCartResponse> {

    private static final String TAG = "HandleGetCartLegacy";
    /**
     * Relative path chosen once in the constructor; it starts as "/cart" and gets the cart id
     * and/or customer id appended.
     */
    private String endPoint;
    /**
     * Defaults to GET; the constructor switches it to POST for a merge and PUT for a create.
     */
    private NetworkModuleHttpMethods httpMethod;
    /**
     * Held weakly so a pending request does not keep the delegate alive; get() can return null
     * once the delegate is collected.
     */
    private WeakReference<ExternalNWCartDelegate> getCartListDelegate;
    /**
     * The effective action after the constructor's adjustments, so a guest without a cart id is
     * stored as CREATE_CART whatever was passed in; returnResult and returnError branch on it.
     */
    private Method method;

    /**
     * Static, so one flag is shared by every instance: building any handler sets it true and any
     * result or error sets it false, so with two requests in flight it turns false after the first
     * answer.
     */
    public static boolean HANDLE_IS_CALLED = false;


    public enum Method {
        MERGE_CART,
        CREATE_CART,
        GET_CART,
    }

    @Override
    public int getService() {
        return CART_SERVICES;
    }

    @Override
    public Class<GetCartResponse> getResponseType() {
        return GetCartResponse.class;
    }


    /**
     * Defaults to fetching the cart.
     */
    public HandleGetCartLegacy(ExternalNWCartDelegate cartDelegate) {
        this(cartDelegate, Method.GET_CART);
    }

    public HandleGetCartLegacy(ExternalNWCartDelegate cartDelegate, Method method) {
        super(cartDelegate);

        HANDLE_IS_CALLED = true;
        endPoint = "/cart";
        httpMethod = NetworkModuleHttpMethods.GET;

        // All three preference objects read from the application context held by Settings, so that
        // context must be set before a handler is built.
        CartPreferences cartPrefs = new CartPreferences(Settings.GetSingltone().getAppContext());
        LoginPreferences loginPrefs = new LoginPreferences(Settings.GetSingltone().getAppContext());
        UserPreferences userPrefs = new UserPreferences(Settings.GetSingltone().getAppContext());

        // Route table, with cart id 42 as the example: a logged-in merge becomes POST
        // /cart/42/customer/{customer id}, a logged-in create PUT /cart, a logged-in fetch GET
        // /cart/customer/{customer id}, a guest with no cart id PUT /cart, and a guest with cart
        // id 42 GET /cart/42 for any requested method.
        if (loginPrefs.getIsLoggedIn()) {
            if (method == Method.MERGE_CART) {
                httpMethod = NetworkModuleHttpMethods.POST;
                endPoint = endPoint + "/" + cartPrefs.getCartId() + "/customer/" + userPrefs.getSafeCustGuID();
            } else if (method == Method.CREATE_CART) {
                httpMethod = NetworkModuleHttpMethods.PUT;
            } else {
                endPoint = endPoint + "/customer/" + userPrefs.getSafeCustGuID();
            }
        } else {
            // A stored cart id of -1 means the guest has no cart yet, so the request is turned
            // into a create.
            if(cartPrefs.getCartId() == -1) {
                method = Method.CREATE_CART;
                httpMethod = NetworkModuleHttpMethods.PUT;
            } else {
                endPoint = endPoint + "/" + cartPrefs.getCartId();
            }
        }

        LogAdapter.verbose(TAG, "Action: " + method.toString());
        // Assigned after the branch above so that returnResult and returnError see the forced
        // CREATE_CART.
        this.method = method;
        this.getCartListDelegate = new WeakReference<>(cartDelegate);

        logAppDynamics(TAG, NWHandlerBaseNetworkModule.LogType.LOG_INITIALIZE);
    }

    /*
    * Override Parent Methods
    */
    @Override
    public String getEndPoint() {
        return endPoint;
    }

    @Override
    public NetworkModuleHttpMethods getHttpMethod() {
        return httpMethod;
    }

    @Override
    public List<Pair<String, String>> getQueryParameters() {

        DeliveryTypePreferences deliveryTypePreferences = new DeliveryTypePreferences(Settings.GetSingltone().getAppContext());
        List<Pair<String, String>> queryParams = super.getQueryParameters();

        // The same stored delivery preference drives both values, and deliveryType is added only
        // when the service type string is "Delivery".
        String serviceType = Utils.getServiceTypeStringForERUMs(deliveryTypePreferences.getSelectedDeliveryPreferenceType());
        queryParams.add(new Pair<>("serviceType", serviceType));

        if (serviceType.equals("Delivery")) {
            String deliveryType = Utils.getDeliveryTypeStringForERUMs(deliveryTypePreferences.getSelectedDeliveryPreferenceType());
            queryParams.add(new Pair<>("deliveryType", deliveryType));
        }
        return queryParams;
    }

    @Override
    public String getRequestData() throws JSONException {

        CartPreferences cartPrefs = new CartPreferences(Settings.GetSingltone().getAppContext());
        LoginPreferences loginPs = new LoginPreferences(Settings.GetSingltone().getAppContext());
        UserPreferences userPrefs = new UserPreferences(Settings.GetSingltone().getAppContext());
        // A create body is sent only when a store id is set; with a blank store id the base class
        // body is used even for a create.
        if (!TextUtils.isEmpty(userPrefs.getStoreId().trim())){
            // Re-reads the login state and cart id at send time instead of using the stored
            // httpMethod; the two create cases match the constructor's (logged-in CREATE_CART, or
            // a guest whose cart id is -1), and every other case uses the base class body.
            if (loginPs.getIsLoggedIn() && (method == Method.CREATE_CART)
                    || (!loginPs.getIsLoggedIn() && cartPrefs.getCartId() == -1)) {
                DeliveryTypePreferences deliveryTypePreferences = new DeliveryTypePreferences(Settings.GetSingltone().getAppContext());

                CreateCartRequest createCartRequest = new CreateCartRequest();
                // A store id that is not a plain integer makes Integer.valueOf throw
                // NumberFormatException.
                createCartRequest.setStoreId(Integer.valueOf(userPrefs.getStoreId()));

                String serviceType = Utils.getServiceTypeStringForERUMs(deliveryTypePreferences.getSelectedDeliveryPreferenceType());
                createCartRequest.setServiceType(serviceType);
                // The delivery type is left out of the body only for "DUG"; every other service
                // type string gets one.
                if (!serviceType.equals("DUG"))
                    createCartRequest.setDeliveryType(Utils.getDeliveryTypeStringForERUMs(deliveryTypePreferences.getSelectedDeliveryPreferenceType()));

                Gson gson = new Gson();
                return gson.toJson(createCartRequest);
            } else {
                return super.getRequestData();
            }
        }
        return super.getRequestData();
    }

    @Override
    public void returnResult(BaseNetworkResult<GetCartResponse> networkResult) {

        // Cleared first so the shared flag shows this request as finished even if a later step
        // throws.
        HANDLE_IS_CALLED = false;

        GetCartResponse getCartResponse = networkResult.getOutputContent();

        LoginPreferences loginPrefs = new LoginPreferences(Settings.GetSingltone().getAppContext());
        CartPreferences cartPrefs = new CartPreferences(Settings.GetSingltone().getAppContext());
        // The server's cart id replaces the stored one so later handlers route to this cart, e.g.
        // a guest's next fetch becomes GET /cart/{this id}.
        cartPrefs.setCartId(getCartResponse.getCartId());
        cartPrefs.setStoreId(String.valueOf(getCartResponse.getStoreId()));
        cartPrefs.setStatus(getCartResponse.getStatus());
        cartPrefs.setCartSource(getCartResponse.getCartSource());
        cartPrefs.setServiceType(getCartResponse.getServiceType());
        cartPrefs.setCreateDate(getCartResponse.getCreateDate());
        cartPrefs.setUpdateDate(getCartResponse.getUpdateDate());

        Cart cart = new Cart();

        ProductParser parser = new ProductParser();
        List<CartItem> items = getCartResponse.getCartItemsList();

        // The analytics product list is rebuilt from scratch on every response, skipping null
        // items and items without an item id.
        AbandonedCartAnalytics.INSTANCE.getProductList().clear();
        for (int i=0; items != null && i < items.size(); i++) {
            if (items.get(i) != null && items.get(i).getItemId() != null) {
                AbandonedCartAnalytics.INSTANCE.getProductList().add(items.get(i).getItemId().toString());
            }
        }

        if(getCartResponse.getSummary() != null && getCartResponse.getSummary().getTotalEstimatedPrice() != null) {
            AbandonedCartAnalytics.INSTANCE.setTotalCartValue(getCartResponse.getSummary().getTotalEstimatedPrice());
        }

        NewCartSummary cartSummary = getCartResponse.getSummary();
        if (cartSummary != null) {
            // Item count, total and total item quantity are copied only when a summary exists;
            // otherwise the Cart keeps its defaults and the stored count and total keep their
            // earlier values.
            cart.setSummaryItemsCount(cartSummary.getItemCount());
            // A summary with a null total counts as 0.
            double total = cartSummary.getTotalEstimatedPrice() != null ? cartSummary.getTotalEstimatedPrice() : 0.0;
            cart.setSummaryCost(total);
            Settings.GetSingltone().setCartTotal(total);
            cartPrefs.setCartItemsCount(cartSummary.getTotalItemQuantity());
        }

        // Reported as merged only when the server says so and this handler was built for a merge.
        cart.setMergedCart(getCartResponse.isMergedCart() && method == Method.MERGE_CART);
        cart.setCartSummary(cartSummary);

        DeliveryTypePreferences deliveryTypePreferences = new DeliveryTypePreferences(Settings.GetSingltone().getAppContext());
        if (cartSummary != null) {
            cart.setRestrictedItems(cartSummary.isHasRestrictedItems());
            deliveryTypePreferences.setIsCartRestricted(cartSummary.isHasRestrictedItems());
        }

        // Cleared before the items are parsed so products from a previous cart do not remain.
        Settings.clearCartArray();

        // With a null item list the Cart gets no items and Settings gets no cart products.
        if (items != null) {
            cart.setCartItems(parser.parseERumProducts(items));

            // Add Cart products so it can be used for product filtering
            Settings.setCartProducts(parser.getProductIds(), parser.getProductUpcs(), parser.getMaxQtyMap());
        }

        // call this code on background thread
        Runnable handleAppliedOffersInBackground = () -> {
            // Offer handling runs only with the WYSIWYG1B feature on; if the response is not
            // WYSIWYG-enabled, the BOGO UPCs are cleared and the revert gets an empty id list, and
            // with the feature off nothing is touched.
            if (Features.WYSIWYG1B && getCartResponse.isWYSIWYGEnabled()) {
                ArrayList<AppliedOffer> appliedOffers = new ArrayList<AppliedOffer>();
                ArrayList<ClippedOffer> clippedOffers = new ArrayList<>();
                Settings.clearCartBogoUpcsArray();
                // A null item list is treated as empty, so the repository still receives empty
                // lists.
                for (CartItem item : items != null ? items : new ArrayList<CartItem>()) {
                    if (item == null) {
                        continue;
                    }
                    if (item.getAppliedOffers() != null && !item.getAppliedOffers().isEmpty()) {
                        for (AppliedOffer appliedOffer : item.getAppliedOffers()) {
                            // Only displayed offers count. A CMS offer whose link PLU matches the
                            // item's (ignoring case) is recorded as a BOGO UPC with its end date,
                            // a CMS offer that does not match is dropped, and every non-CMS offer
                            // is tagged with the item's UPC and collected.
                            if (appliedOffer.getDisplay()) {
                                if (appliedOffer.getSource() != null && appliedOffer.getSource() == AppliedOffer.Source.CMS
                                        && appliedOffer.getLinkpluNumber() != null && item.getLinkPluNumber() != null
                                        && appliedOffer.getLinkpluNumber().equalsIgnoreCase(item.getLinkPluNumber())) {
                                    // store all the cart items upc for which bogo is applied. This is stored to prevent a check
                                    // in offer details page and if a match is found, redirect the user to the cart page.
                                    Settings.addCartBogoUpc(item.getUpc(), appliedOffer.getEndDate());
                                    continue;
                                }
                                if (appliedOffer.getSource() != AppliedOffer.Source.CMS) {
                                    appliedOffer.setUpc(item.getUpc());
                                    appliedOffers.add(appliedOffer);
                                }
                            }
                        }
                    }

                    // Clipped offers are all kept and tagged with the item's UPC, without any
                    // display or source check.
                    if (item.getClippedOffers() != null && !item.getClippedOffers().isEmpty()) {
                        for (ClippedOffer clippedOffer : item.getClippedOffers()) {
                            clippedOffer.setUpc(item.getUpc());
                            clippedOffers.add(clippedOffer);
                        }
                    }
                }

                // The statuses for the unique J4U offer ids are reverted before the new applied
                // and clipped offers are written.
                List<String> offerIDs = AppliedOfferKt.getUniqueJ4UOfferIds(appliedOffers);
                OfferRepository offerRepository = new OfferRepository();
                offerRepository.revertStatusOfAppliedOffersInUpc(offerIDs);
                offerRepository.addOrUpdateCartOffers(AppliedOfferKt.getJ4UOffers(appliedOffers));
                offerRepository.addOrUpdateCartOffers(clippedOffers);
            } else if (Features.WYSIWYG1B){
                Settings.clearCartBogoUpcsArray();
                OfferRepository offerRepository = new OfferRepository();
                offerRepository.revertStatusOfAppliedOffersInUpc(new ArrayList<>());
            }
        };

        // The thread runs independently, so the delegate below can be told of success before the
        // offers are saved.
        new Thread(handleAppliedOffersInBackground).start();

        // Runs on the thread that called returnResult, with the Cart built above.
        if (getCartListDelegate.get() != null) {
            // On delegate, send the parsed results
            getCartListDelegate.get().onSuccess(cart);
        }
    }


    /*
    * Creates the cart when getting it fails, and reports a failed merge to the delegate.
    */
    @Override
    public void returnError(BaseNetworkError error) {

        HANDLE_IS_CALLED = false;

        // A failed fetch clears the stored cart id and chains a new CREATE_CART handler with the
        // same delegate, which for a logged-in user sends PUT /cart; a failed create falls through
        // to the base error handling.
        if (method == Method.GET_CART) {
            CartPreferences cartPrefs = new CartPreferences(Settings.GetSingltone().getAppContext());
            cartPrefs.clearCartId();

            LogAdapter.verbose(TAG, "The cart does not exit, creating the cart...");
            NetworkFactory.getErumsFactoryInstance().setCallBack(getCartListDelegate.get())
                    .getCartLegacy(Method.CREATE_CART)
                    .startNwConnection();

        } else if (method == Method.MERGE_CART) {
            LogAdapter.verbose(TAG, "Merge cart failed.");
            // Merge failures go only to onMergeCartError and never reach the base error path.
            if (getCartListDelegate.get() != null) {
                getCartListDelegate.get().onMergeCartError();
            }
        } else
            super.returnError(error);
    }

}

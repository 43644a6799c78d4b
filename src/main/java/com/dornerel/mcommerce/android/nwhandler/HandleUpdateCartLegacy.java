/*
 * Sends one cart change to the server and applies the returned cart locally. The constructor
 * chooses between creating a cart and changing items, and between POST and DELETE. The request
 * goes to "/cart" or "/cart/{id}/items" with a storeId query parameter and a JSON list of items.
 * On success, returnResult refreshes the cart data in Settings, preferences and analytics, and
 * starts background database updates. It then notifies the delegate, posts an EventBus event and
 * calls the per-item handler. On error, each item's old quantity is restored before the base error
 * handling runs.
 */
package com.dornerel.mcommerce.android.nwhandler;

import android.content.ContentValues;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.dornerel.android.network.api.NetworkModuleHttpMethods;
import com.dornerel.android.network.model.BaseNetworkError;
import com.dornerel.android.network.model.BaseNetworkResult;
import com.dornerel.mcommerce.android.db.EcommDBConstants;
import com.dornerel.mcommerce.android.db.LastOrderDBManager;
import com.dornerel.mcommerce.android.db.PopularItemsDBManager;
import com.dornerel.mcommerce.android.db.ProductDBManager;
import com.dornerel.mcommerce.android.listener.CartItemUpdateEvent;
import com.dornerel.mcommerce.android.model.CartItem;
import com.dornerel.mcommerce.android.model.CartItemRequest;
import com.dornerel.mcommerce.android.model.CreateCartRequest;
import com.dornerel.mcommerce.android.model.GetCartResponse;
import com.dornerel.mcommerce.android.model.OfferObject;
import com.dornerel.mcommerce.android.model.ProductObject;
import com.dornerel.mcommerce.android.nwhandler.dataparser.ProductParser;
import com.dornerel.mcommerce.android.preferences.CartPreferences;
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences;
import com.dornerel.mcommerce.android.preferences.OrderPreferences;
import com.dornerel.mcommerce.android.preferences.UserPreferences;
import com.dornerel.mcommerce.android.util.Settings;
import com.dornerel.mcommerce.android.util.Utils;
import com.dornerel.mcommerce.android.util.analytics.AbandonedCartAnalytics;
import com.dornerel.mcommerce.android.widget.CustomButton;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Pair;

import org.json.JSONException;

/**
 * Handles creating the cart and adding, updating or removing cart items.
 */
public class HandleUpdateCartLegacy extends ErumsHandlerBase<GetCartResponse> {

    private static final String TAG = "HandleUpdateCart";
    /**
     * Items in this request; a quantity of 0 marks an item being removed from the cart.
     */
    private List<ProductObject> updatedItems;
    /**
     * True only for a single item with quantity 0; several zero-quantity items are sent as a POST
     * instead.
     */
    private boolean isRemove;
    /**
     * Fixed at construction, so the endpoint stays "/cart" even if a cart id is stored before the
     * request is built.
     */
    private boolean createCart;
    /**
     * Held weakly, so the delegate is notified on success only if it is still reachable.
     */
    private WeakReference<NWHandlerBaseNetworkModule.Delegate<Void>> updateCartDelegate;
    /**
     * Optional per-item callback; when null, the updating flags and quantities of items are left
     * unchanged.
     */
    private CustomButton.UpdateItemNWHandler updateItemNWHandler;
    /**
     * Passed on unchanged in the CartItemUpdateEvent posted after success.
     */
    private boolean isFromCartDialog;
    private List<OfferObject> offerObjects;

    public HandleUpdateCartLegacy(NWHandlerBaseNetworkModule.Delegate<Void> del, List<ProductObject> updatedItems,
                            CustomButton.UpdateItemNWHandler updateItemNWHandler,
                            boolean isFromCartDialog,
                                  List<OfferObject> offers) {
        super(del);
        this.updatedItems = updatedItems;
        this.isFromCartDialog = isFromCartDialog;
        // For example, one item with quantity 0 gives true, while two items of quantity 0 and 3
        // give false.
        isRemove = (updatedItems.size() == 1 && updatedItems.get(0).getQuantity() == 0);

        // create/update cart based on cart id
        CartPreferences mCartPreferences = new CartPreferences(Settings.GetSingltone().getAppContext());
        // A stored cart id of -1 means there is no cart yet, so the request creates one.
        createCart = mCartPreferences.getCartId() == -1;
        this.updateCartDelegate = new WeakReference<Delegate<Void>>(del);
        if (updateItemNWHandler != null) {
            this.updateItemNWHandler = updateItemNWHandler;
        }
        this.offerObjects = offers;

        // log initialize
        logAppDynamics(TAG, NWHandlerBaseNetworkModule.LogType.LOG_INITIALIZE);
    }

    public HandleUpdateCartLegacy(NWHandlerBaseNetworkModule.Delegate<Void> del, ProductObject updatedItem,
                            CustomButton.UpdateItemNWHandler updateItemNWHandler,
                            boolean isFromCartDialog,
                                  List<OfferObject> offers) {
        // Wraps the single item in a mutable list, so isRemove depends only on that item's
        // quantity.
        this(del, new ArrayList(Collections.singletonList(updatedItem)), updateItemNWHandler, isFromCartDialog, offers);
    }

    @Override
    public String getEndPoint() {
        // Reads the cart id at call time; for example, cart id 42 gives "/cart/42/items".
        return createCart ? "/cart" :
                "/cart/"
                        + new CartPreferences(Settings.GetSingltone().getAppContext()).getCartId() + "/items";
    }

    @Override
    public NetworkModuleHttpMethods getHttpMethod() {
        // DELETE only for the single zero-quantity case; both cart creation and item updates use
        // POST.
        return isRemove ? NetworkModuleHttpMethods.DELETE : NetworkModuleHttpMethods.POST;
    }

    @Override
    public List<Pair<String, String>> getQueryParameters() {
        List<Pair<String, String>> queryParams = new ArrayList<>();

        OrderPreferences mOrderPreferences = new OrderPreferences(Settings.GetSingltone().getAppContext());
        UserPreferences mUserPreferences = new UserPreferences(Settings.GetSingltone().getAppContext());

        // store id
        if(mOrderPreferences.isInModifyOrderMode()) {
            queryParams.add(new Pair<>("storeId", mOrderPreferences.getEditModeStoreId()));
        }
        else {
            queryParams.add(new Pair<>("storeId", mUserPreferences.getStoreId()));
        }
        return queryParams;
    }

    @Override
    public Class<GetCartResponse> getResponseType() {
        return GetCartResponse.class;
    }

    @Override
    public String getRequestData() throws JSONException {
        CreateCartRequest createCartRequest = new CreateCartRequest();
        ArrayList<CartItemRequest> cartItem = new ArrayList<>();
        CartItemRequest cartItemRequest = null;
        for(ProductObject item : updatedItems) {
            cartItemRequest = new CartItemRequest();
            // Integer.valueOf throws NumberFormatException for a product id that is not numeric,
            // which aborts building the body.
            cartItemRequest.setItemId(Integer.valueOf(item.getProductId()));
            // A removal sends only the item id; quantity, substitution and comments are sent only
            // for adds and updates.
            if (!isRemove) {
                // The quantity is cast to int before it is placed in the request.
                cartItemRequest.setQty((int) item.getQuantity());
                // product substitution
                if (item.getSubstitutionValue() != null && (!item.getSubstitutionValue().isEmpty())) {
                    // The stored short substitution value is expanded to its long form and is set
                    // only when the result is non-empty.
                    String substitution = Utils.getSubstitutionValueLongForm(item.getSubstitutionValue());
                    if (!TextUtils.isEmpty(substitution)) {
                        cartItemRequest.setSubstitutionPreference(substitution);
                    }
                }
                // product comment
                if (item.getComment() != null && (!item.getComment().isEmpty())) {
                    cartItemRequest.setComments(item.getComment());
                }
            }
            cartItem.add(cartItemRequest);
        }
        createCartRequest.setCartItemsList(cartItem);
        return new Gson().toJson(createCartRequest);
    }

    @Override
    public void returnResult(BaseNetworkResult<GetCartResponse> baseNetworkResult) {
        final LastOrderDBManager mLastOrderDBManager;
        final PopularItemsDBManager mPopularItemsDBManager;
        final ProductDBManager mProductDBManager;
        final ArrayList<ContentValues> productDBContent;
        // The item list may be null, in which case the cart-data, restriction and analytics
        // updates below are skipped.
        ArrayList<CartItem> cartItemArrayList = baseNetworkResult.getOutputContent().getCartItemsList();
        mLastOrderDBManager = new LastOrderDBManager();
        mPopularItemsDBManager = new PopularItemsDBManager();
        mProductDBManager = new ProductDBManager();
        final ProductParser mProductParser = new ProductParser();

        // Called before the null check, so a response without an item list leaves setCartProducts
        // uncalled.
        Settings.clearCartArray();
        if (cartItemArrayList != null) {
            productDBContent = mProductParser.parseERumProductsCV(cartItemArrayList);
            // Each parsed product row is written to the product, popular-items and last-order
            // tables, matched on the product id column. A separate thread does this, so
            // returnResult continues without waiting for the writes.
            if (productDBContent != null && productDBContent.size() > 0 && updatedItems != null) {
                Runnable productDBContentThread = () -> {
                    for (ContentValues product : productDBContent) {
                        mProductDBManager.update(product, EcommDBConstants.INSTANCE.getCOLUMN_NAME_PRODUCT_ID() + " = ?", new String[]{String.valueOf(product.get(EcommDBConstants.INSTANCE.getCOLUMN_NAME_PRODUCT_ID()))});
                        mPopularItemsDBManager.update(product, EcommDBConstants.INSTANCE.getCOLUMN_NAME_PRODUCT_ID() + " = ?", new String[]{String.valueOf(product.get(EcommDBConstants.INSTANCE.getCOLUMN_NAME_PRODUCT_ID()))});
                        mLastOrderDBManager.update(product, EcommDBConstants.INSTANCE.getCOLUMN_NAME_PRODUCT_ID() + " = ?", new String[]{String.valueOf(product.get(EcommDBConstants.INSTANCE.getCOLUMN_NAME_PRODUCT_ID()))});
                    }
                };

                Thread p = new Thread(productDBContentThread);
                p.start();
            }
            // Reads ids, UPCs and the max-quantity map from the same parser instance, after
            // parseERumProductsCV has run on it.
            Settings.setCartProducts(mProductParser.getProductIds(), mProductParser.getProductUpcs(), mProductParser.getMaxQtyMap());

            // set has restricted items in cart
            DeliveryTypePreferences deliveryTypePreferences = new DeliveryTypePreferences(Settings.GetSingltone().getAppContext());
            deliveryTypePreferences.setIsCartRestricted(baseNetworkResult.getOutputContent().getSummary().isHasRestrictedItems());

            List<String> productList = new ArrayList<>();
            // Items without an id are left out of the analytics product list.
            for (CartItem productItem : cartItemArrayList) {
                if (productItem.getItemId() != null) {
                    productList.add(productItem.getItemId().toString());
                }
            }
            AbandonedCartAnalytics.INSTANCE.setProductList(productList);

            // The analytics cart value is changed only when the summary has a total, so a previous
            // value stays when it is null.
            if(baseNetworkResult.getOutputContent().getSummary().getTotalEstimatedPrice() != null) {
                AbandonedCartAnalytics.INSTANCE.setTotalCartValue(baseNetworkResult.getOutputContent().getSummary().getTotalEstimatedPrice());
            }

        }
        // Runs whether or not the item list was present. For each requested item with quantity 0,
        // it writes quantity 0, an empty comment and substitution "TS" into all three tables. It
        // runs on its own thread, with no ordering against the thread started above.
        Runnable productDBContentThread = () -> {
            for (ProductObject item : updatedItems) {
                if (item.getQuantity() == 0) {
                    ContentValues itemProductDBContent = new ContentValues();
                    itemProductDBContent.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_PRODUCT_NAME(), item.getName());
                    itemProductDBContent.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_TOTAL_PRICE(), item.getPrice());
                    itemProductDBContent.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_QUANTITY(), item.getQuantity());
                    itemProductDBContent.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_COMMENT(), "");
                    itemProductDBContent.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_SUBSTITUTION_VALUE(), "TS");

                    // Rows are matched on product name here, unlike the product-id match used for
                    // the server rows.
                    mProductDBManager.update(itemProductDBContent, EcommDBConstants.INSTANCE.getCOLUMN_NAME_PRODUCT_NAME() + " = ?", new String[]{(String) itemProductDBContent.get(EcommDBConstants.INSTANCE.getCOLUMN_NAME_PRODUCT_NAME())});
                    mPopularItemsDBManager.update(itemProductDBContent, EcommDBConstants.INSTANCE.getCOLUMN_NAME_PRODUCT_NAME() + " = ?", new String[]{(String) itemProductDBContent.get(EcommDBConstants.INSTANCE.getCOLUMN_NAME_PRODUCT_NAME())});
                    mLastOrderDBManager.update(itemProductDBContent, EcommDBConstants.INSTANCE.getCOLUMN_NAME_PRODUCT_NAME() + " = ?", new String[]{(String) itemProductDBContent.get(EcommDBConstants.INSTANCE.getCOLUMN_NAME_PRODUCT_NAME())});
                }
            }
        };
        Thread h = new Thread(productDBContentThread);
        h.start();

        //set cart total in settings and preferences
        Double total = baseNetworkResult.getOutputContent().getSummary().getTotalEstimatedPrice();
        // A missing total is stored as 0.0.
        Settings.GetSingltone().setCartTotal(total != null ? total : 0.0);
        new CartPreferences(Settings.GetSingltone().getAppContext())
                .setCartItemsCount(baseNetworkResult.getOutputContent().getSummary().getTotalItemQuantity());

        // Passes null as the Void result.
        if(updateCartDelegate.get() != null) {
            updateCartDelegate.get().onSuccess(null);
        }

        // EventBus to notify other screens about cart update
        EventBus.getDefault().post(new CartItemUpdateEvent(null, getUpdatedProductIds(), isFromCartDialog, baseNetworkResult.getOutputContent().getSummary()));

        // this is to reset the 'update' mode and set the updating mode false
        if (updateItemNWHandler != null) {
            // Each item's updating flag is cleared, and the handler is told whether the item's
            // action was "scAdd".
            for (ProductObject item : updatedItems) {
                item.setItemUpdating(false);
                updateItemNWHandler.onSuccess(item.getActionName() != null && item.getActionName().equals("scAdd"));
            }
        }
    }

    @Override
    public void returnError(BaseNetworkError baseNetworkError) {
        if (updateItemNWHandler != null) {
            // Restores every item to the quantity it had before the change, so the screen matches
            // the server again.
            for (ProductObject item : updatedItems) {
                item.setItemUpdating(false);
                // reset to old value for failed update
                item.setQuantity(item.getOldQuantity());
                updateItemNWHandler.onError(item.getActionName() != null && item.getActionName().equals("scAdd"));
            }
        }
        // Runs after the per-item reset, so items are consistent before the delegate-level error
        // handling.
        super.returnError(baseNetworkError);
    }

    /**
     * Keeps the order of updatedItems and keeps duplicates.
     */
    private List<String> getUpdatedProductIds() {
        List<String> updatedProductIds = new ArrayList<>();
        for(ProductObject item : updatedItems) {
            updatedProductIds.add(item.getProductId());
        }
        return updatedProductIds;
    }

    @Override
    public int getService() {
        return CART_SERVICES;
    }
}

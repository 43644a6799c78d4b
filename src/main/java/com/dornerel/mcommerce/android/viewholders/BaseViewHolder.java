/*
 * Binds one product row of a RecyclerView list to its quantity controls: an add button, plus and
 * minus buttons and a quantity field, wrapped by a CustomButton that calls back into this holder
 * through CustomButtonInterface. Typed quantities are clamped to the product's maximum and copied
 * into the ProductObject's local change quantity. Plus and minus taps are debounced on the
 * adapter's animation handler. checkQuantityUpdate then compares the visible quantity with the
 * stored one, asks the CustomButton to update or remove the item, adjusts the running
 * abandoned-cart total and reports an analytics action. While a debounced update is pending the
 * holder is kept from being recycled, and checkQuantityUpdate releases it.
 */
package com.dornerel.mcommerce.android.viewholders;

import android.graphics.Paint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.adapters.BaseAdapter;
import com.dornerel.mcommerce.android.adapters.NewMyCartAdapterMVVM;
import com.dornerel.mcommerce.android.customviews.ProductPriceView;
import com.dornerel.mcommerce.android.model.ProductObject;
import com.dornerel.mcommerce.android.preferences.CartPreferences;
import com.dornerel.mcommerce.android.preferences.LoginPreferences;
import com.dornerel.mcommerce.android.preferences.OrderPreferences;
import com.dornerel.mcommerce.android.util.AnalyticsAction;
import com.dornerel.mcommerce.android.util.AnalyticsReporter;
import com.dornerel.mcommerce.android.util.AppsFlyerEvent;
import com.dornerel.mcommerce.android.util.Features;
import com.dornerel.mcommerce.android.util.LogAdapter;
import com.dornerel.mcommerce.android.util.Settings;
import com.dornerel.mcommerce.android.util.Utils;
import com.dornerel.mcommerce.android.util.analytics.AbandonedCartAnalytics;
import com.dornerel.mcommerce.android.util.analytics.DataKeys;
import com.dornerel.mcommerce.android.widget.CustomButton;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * The J4 banner, offer and reward methods have empty bodies here, so on this class they do
 * nothing. checkQuantityUpdate branches on whether the runtime instance is an ItemCartViewHolder.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder implements CustomButton.CustomButtonInterface  {

    /**
     * Supplies items by adapter position, the animation handler and delay for debouncing, the last
     * add-click timestamp and the server update call. The timestamp lives on the adapter, so it is
     * shared by every holder of that adapter.
     */
    private BaseAdapter baseAdapter;
    public CustomButton btnAddParentView;

    public LinearLayout rootLayout;
    public ProgressBar progress;

    public Button btnAdd;
    public ImageView imageView;
    public ImageView imageViewCopy;
    public TextView productName;
    public Button btnPlus;
    public ProductPriceView price_unit;
    public Button btnMinus;
    public View circleSpinner;
    public TextView productPrice;
    public TextView productPromoPrice;
    public TextView productPricePerOunce;
    public EditText etQuantity;
    public TextView oZValue;
    public RelativeLayout rlProductItem;
    public TextView restrictedOverlayTextView;
    /**
     * Set by setQuantityText just before it writes the field, so the text watcher skips
     * max-quantity clamping for that write. afterTextChanged clears it after every change. Direct
     * etQuantity.setText calls leave it false, so those writes are still clamped.
     */
    private boolean programmaticallyUpdateQty;
    public View rewardContainer;
    public LinearLayout rewardCardLayoutParentContainer;
    public View item_unavailable;
    private View imgItemAdded;
    /**
     * Status stored on the item when the visible and stored quantities already match.
     */
    private static final String NO_CHANGES_MADE = "No changes made";
    private int animTime = DEFAULT_ANIM_TIME;
    private static final int DEFAULT_ANIM_TIME = 600;

    BaseViewHolder(View itemView, final BaseAdapter adapter) {
        super(itemView);
        baseAdapter = adapter;
        this.btnAddParentView = (CustomButton) itemView.findViewById(R.id.add_button_layout);
        // Registers this holder as the callback target, so the button's add, plus, minus, edit and
        // server-update events arrive at the interface methods below.
        btnAddParentView.setCustomButtonInterface(this);
        this.btnAdd = (Button) itemView.findViewById(com.vons.shop.R.id.btnAdd);
        this.imageView = (ImageView) itemView.findViewById(R.id.ivProduct);
        this.imageViewCopy = (ImageView) itemView.findViewById(R.id.ivProductCopy);
        this.productName = (TextView) itemView.findViewById(R.id.tvProductName);
        this.btnPlus = (Button) itemView.findViewById(com.vons.shop.R.id.btnPlus);
        this.price_unit = (ProductPriceView) itemView.findViewById(R.id.price_unit);
        this.btnMinus = (Button) itemView.findViewById(com.vons.shop.R.id.btnMinus);
        this.imgItemAdded = itemView.findViewById(R.id.image_itemAdded);
        this.circleSpinner = itemView.findViewById(R.id.image_circle_spinner);
        this.productPrice = (TextView) itemView.findViewById(R.id.tvPromoPrice);
        this.btnPlus = (Button) itemView.findViewById(com.vons.shop.R.id.btnPlus);
        this.productPromoPrice = (TextView) itemView.findViewById(R.id.tvPrice);
        this.productPricePerOunce = (TextView) itemView.findViewById(R.id.tvPricePerOunce);
        this.rewardContainer = itemView.findViewById(R.id.reward_description_container);
        this.rewardCardLayoutParentContainer = itemView.findViewById(R.id.reward_description_parent_container);
        this.item_unavailable = itemView.findViewById(R.id.item_not_available);
        etQuantity = (EditText) itemView.findViewById(com.vons.shop.R.id.etQuantityNotEditable);
        this.oZValue = (TextView) itemView.findViewById(R.id.tvOzValue);
        this.rlProductItem = (RelativeLayout) itemView.findViewById(R.id.rlProductItem);
        this.restrictedOverlayTextView = itemView.findViewById(R.id.restrictedOverlayTextView);
        this.rootLayout = itemView.findViewById(com.vons.shop.R.id.rootLayout);

        etQuantity.setEnabled(true);
        etQuantity.setFocusableInTouchMode(true);
        // Keeps the item's local change quantity in step with the field on every edit, and caps
        // typed values at the product's maximum.
        etQuantity.addTextChangedListener(new TextWatcher() {
            // Holds the text as it was before each change, so afterTextChanged can tell whether
            // the content really changed.
            private String prevQty;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                prevQty = charSequence.toString();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only user edits are clamped. For example, with a maximum of 12, typing "15"
                // rewrites the field to "12" and moves the cursor to the end. That rewrite
                // re-enters this watcher, where 12 no longer exceeds the limit. The value is
                // parsed as a float, so "2.5" is accepted, and non-numeric text is ignored by the
                // empty catch.
                if (!programmaticallyUpdateQty) {
                    if (!etQuantity.getText().toString().equals(prevQty.trim())) {
                        if (editable.toString().trim().length() > 0) {
                            try {
                                int productPosition = getAdapterPosition();
                                if (productPosition != RecyclerView.NO_POSITION) {
                                    ProductObject product = adapter.getItemAtPosition(productPosition);
                                    int maxQty = Settings.getMaxQtyByProductId(product.getProductId());
                                    if (Float.parseFloat(editable.toString().trim()) > maxQty) {
                                        etQuantity.setText(String.valueOf(maxQty));
                                        etQuantity.setSelection(etQuantity.getText().length());
                                    }
                                }
                            } catch (NumberFormatException e) {
                            }
                        }
                    }
                }
                // Clears the flag and then stores the current field value as the local change
                // quantity. An empty field is stored as 0 and "3" as 3.0. The catch also covers a
                // stale position or unparsable text.
                programmaticallyUpdateQty = false;
                try {
                    int productPosition = getAdapterPosition();
                    if (productPosition != RecyclerView.NO_POSITION) {
                        float currentQty = 0;
                        if (!TextUtils.isEmpty(etQuantity.getText().toString().trim())) {
                            currentQty = Float.valueOf(etQuantity.getText().toString().trim());
                        }
                        ProductObject productObject = adapter.getItemAtPosition(productPosition);
                        productObject.setLocalChangeQty(currentQty);

                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        });

        // Shows a Done key labelled "Update" and suppresses the full-screen extract editor, so the
        // row stays visible while typing.
        etQuantity.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_DONE);
        etQuantity.setImeActionLabel("Update", EditorInfo.IME_ACTION_DONE);
        etQuantity.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done classifies the edit by comparing the local change quantity with the stored
                // quantity. For example, with 3 stored, typing 5 gives "add_quantity", 2 gives
                // "remove_quantity", 0 gives "remove_cart" and 3 gives "No Update", which
                // checkQuantityUpdate does not track. The update then runs immediately, with no
                // debounce, and the event is consumed.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return false;
                    }
                    ProductObject product = adapter.getItemAtPosition(getAdapterPosition());
                    product.setActionName(
                            product.getLocalChangeQty() > product.getQuantity() ?
                                    "add_quantity"
                                    : product.getLocalChangeQty() < product.getQuantity() ?
                                    product.getLocalChangeQty() == 0 ? "remove_cart" : "remove_quantity"
                                    : "No Update");


                    checkQuantityUpdate(true);
                    return true;
                }
                return false;
            }


        });

        // The position is range-checked because a click can arrive after the list has changed.
        // Signed-out users are sent to sign-in and nothing else happens. Otherwise this listener
        // only starts the spinner and add animation and reports the add events; it makes no cart
        // update itself.
        InstrumentationCallbacks.setOnClickListenerCalled(btnAdd, view -> {

            if (getAdapterPosition() >= 0 && getAdapterPosition() < adapter.getItemCount()) {
                ProductObject productObject = adapter.getItemAtPosition(getAdapterPosition());
                LoginPreferences loginPreferences = new LoginPreferences(Settings.GetSingltone().getAppContext());
                if (!loginPreferences.getIsLoggedIn()) {
                    adapter.launchSignIn();
                    return;
                }
                btnAddParentView.rotateSpinner();
                btnAddParentView.addItemAnimation(itemView);
                HashMap<DataKeys, Object> datalayer = AnalyticsReporter.mapWith(DataKeys.PRODUCT, productObject);
                // The list position is added to the analytics data only for featured products.
                if (productObject.isFeatured()) {
                    datalayer.put(DataKeys.PRODUCT_POSITION, getAdapterPosition());
                }
                AnalyticsReporter.reportAction(AnalyticsAction.ADD_TO_CART_NEW, datalayer);
                Map<String, String> eventValues = new HashMap<>();
                eventValues.put(AppsFlyerEvent.Companion.getCONTENT_ID(), productObject.getProductId());
                AppsFlyerEvent.Companion.trackEvent(AnalyticsAction.APPSFLYER_ADD_TO_CART, eventValues);

            }
        });

        // A tap anywhere on the row hands the product and its position to the adapter, unless the
        // holder is no longer bound.
        InstrumentationCallbacks.setOnClickListenerCalled(itemView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position_in_list = getAdapterPosition();

                if (position_in_list != RecyclerView.NO_POSITION) {
                    ProductObject productObject = adapter.getItemAtPosition(getAdapterPosition());
                    adapter.onItemClickListener(productObject, position_in_list);
                }
            }
        });

        // The unavailable-item view is optional in some layouts. OR-ing the underline flag into
        // the existing paint flags keeps the other flags of the "view similar" link.
        if (this.item_unavailable != null) {
            ((TextView) this.item_unavailable.findViewById(R.id.txt_view_similar)).setPaintFlags
                    (((TextView) this.item_unavailable.findViewById(R.id.txt_view_similar)).getPaintFlags() |
                            Paint.UNDERLINE_TEXT_FLAG);

            InstrumentationCallbacks.setOnClickListenerCalled(this.item_unavailable.findViewById(R.id.txt_view_similar), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position_in_list = getAdapterPosition();
                    if (position_in_list != RecyclerView.NO_POSITION) {
                        ProductObject productObject = adapter.getItemAtPosition(position_in_list);
                        adapter.onViewSimilarItemClickListener(productObject);
                    }
                }
            });
        }
    }

    public void hideJ4Banner() {
    }

    public void showJ4Banner() {
    }

    /**
     * Use this for quantity writes made by code, so the watcher records the value without clamping
     * it.
     */
    public void setQuantityText(String quantity) {
        programmaticallyUpdateQty = true;
        etQuantity.setText(quantity);
    }

    /**
     * Null, empty, "0" or "0.0" shows the add button instead of a quantity. Any other value is
     * parsed and saved on the product. Whole numbers drop their fraction, so "2.0" shows as "2"
     * while "1.5" stays "1.5". The field is hidden in favour of the button's quantity label, and
     * the plus button is refreshed for the new value.
     */
    public void setQuantityUI(String quantity, ProductObject productObj) {

        if (quantity == null || TextUtils.isEmpty(quantity) || quantity.equalsIgnoreCase("0") || quantity.equalsIgnoreCase("0.0")) {
            btnAddParentView.showAddButtonView();
        } else {
            productObj.setQuantity(Float.parseFloat(quantity));
            btnAddParentView.hideAddButtonView(View.GONE);
            if (Double.parseDouble(quantity) == Math.floor(Double.parseDouble(quantity)) && !Double.isInfinite(Double.parseDouble(quantity))) {
                setQuantityText(String.valueOf(Math.round(Double.parseDouble(quantity))));
            } else {
                setQuantityText(quantity);
            }
            btnAddParentView.getTvQuantity().setText(Utils.getQtyText(productObj.getProductId(), etQuantity.getText().toString()));
            btnAddParentView.getTvQuantity().setVisibility(View.VISIBLE);
            etQuantity.setVisibility(View.GONE);
            Utils.updatePlusButton(btnPlus, productObj.getProductId(), etQuantity.getText().toString());
        }
        if (progress != null)
            progress.setVisibility(View.GONE);

    }

    /**
     * Forwards to the adapter with this holder attached. For the cart adapter it also bumps the
     * dialog's update counter, so that dialog can count pending item updates.
     */
    @Override
    public void updateServerFromInterface(ProductObject productObject, View view, boolean shouldAddItem, boolean shouldRemoveFromWishList, CustomButton.UpdateItemNWHandler updateItemNWHandler) {
        baseAdapter.updateServer(productObject, view, shouldAddItem, shouldRemoveFromWishList, this, updateItemNWHandler);

        if (baseAdapter instanceof NewMyCartAdapterMVVM) {
            NewMyCartAdapterMVVM myCartAdapter = (NewMyCartAdapterMVVM) baseAdapter;
            myCartAdapter.dialog.incrementItemUpdateCount();
        }
    }

    @Override
    public void nonEditableEditTextClick() {
        // Tapping the read-only quantity switches the button into its editable state around the
        // field.
        this.btnAddParentView.showEditView(etQuantity);
    }

    @Override
    public void updateViewOnAnimationEnd() {
        // The plus button is refreshed only when the field holds text, because an empty field has
        // no quantity to check against the maximum.
        if (!etQuantity.getText().toString().equals("")) {
            Utils.updatePlusButton(btnPlus, getProductId(), etQuantity.getText().toString());
        }
    }

    @Override
    public void onPlusButtonClick() {
        try {
            ProductObject product = baseAdapter.getItemAtPosition(getAdapterPosition());
            int maxQty = Settings.getMaxQtyByProductId(product.getProductId());

            // The field is read as a decimal, so a weighed quantity such as 1.5 steps to 2.5;
            // an empty field throws and the click is swallowed by the catch below.
            BigDecimal qty = new BigDecimal(etQuantity.getText().toString());
            // Steps up only while below the product's maximum. With a maximum of 12 and 12 in the
            // field, the tap does nothing.
            if (qty.compareTo(BigDecimal.valueOf(maxQty)) < 0) {
                product.setActionName("add_quantity");
                this.btnAddParentView.showNextView(etQuantity);
                etQuantity.setText(qty.add(BigDecimal.ONE).toPlainString());
                etQuantity.setContentDescription(baseAdapter.getContext().getResources().getString(R.string.quantity_update) + etQuantity.getText().toString());
                etQuantity.announceForAccessibility(etQuantity.getContentDescription());

                // postpone calling item updating server until user finishing click buttons.
                baseAdapter.getAnimHandler().removeCallbacks(button_click_checker);
                // While an update is pending, the holder is pinned so the delayed check reads this
                // row's field and not a reused view. checkQuantityUpdate releases the pin.
                if (isRecyclable())
                    setIsRecyclable(false);
                // Each tap cancels the pending check and reposts it. A burst of taps therefore
                // sends one update, a delay after the last tap.
                baseAdapter.getAnimHandler().postDelayed(button_click_checker, baseAdapter.getDelay());
            }
        } catch (Exception e) {
            // Do nothing
        }
    }

    @Override
    public String getProductId() {
        // An unbound holder reports an empty id instead of reading a list position.
        if (getAdapterPosition() != RecyclerView.NO_POSITION) {
            return baseAdapter.getItemAtPosition(getAdapterPosition()).getProductId();
        } else {
            return "";
        }
    }

    /**
     * The debounced check; false marks the update as caused by button taps rather than the
     * keyboard Done action.
     */
    private Runnable button_click_checker = new Runnable() {
        @Override
        public void run() {
            checkQuantityUpdate(false);
        }
    };

    @Override
    public void onMinusButtonClick() {
        try {
            BigDecimal qty = new BigDecimal(etQuantity.getText().toString());
            // Fields below 1 are ignored, so the count never goes negative. The row's position is
            // saved in cart preferences before the step down.
            if (qty.compareTo(BigDecimal.ONE) >= 0) {
                ProductObject product = baseAdapter.getItemAtPosition(getAdapterPosition());
                new CartPreferences(Settings.GetSingltone().getAppContext()).setRemovedItemPosition(getAdapterPosition());

                product.setActionName("remove_quantity");
                this.btnAddParentView.showNextView(etQuantity);
                // Stepping down from "1" leaves "0". When the delayed check runs, it turns that
                // into a removal and replaces the "remove_quantity" action with "remove_cart".
                if (etQuantity.getText().toString().equalsIgnoreCase("1")) {

                    setQuantityText(qty.subtract(BigDecimal.ONE).toPlainString());
                    etQuantity.setContentDescription(baseAdapter.getContext().getResources().getString(R.string.quantity_update) + etQuantity.getText().toString());
                    etQuantity.announceForAccessibility(etQuantity.getContentDescription());

                    // postpone calling item updating server until user finishing click buttons.
                    baseAdapter.getAnimHandler().removeCallbacks(button_click_checker);
                    if (isRecyclable())
                        setIsRecyclable(false);
                    baseAdapter.getAnimHandler().postDelayed(button_click_checker, baseAdapter.getDelay());
                } else if (!etQuantity.getText().toString().equalsIgnoreCase("")) {
                    setQuantityText(qty.subtract(BigDecimal.ONE).toPlainString());
                    etQuantity.setContentDescription(baseAdapter.getContext().getResources().getString(R.string.quantity_update) + etQuantity.getText().toString());
                    etQuantity.announceForAccessibility(etQuantity.getContentDescription());

                    // postpone calling item updating server until user finishing click buttons.
                    baseAdapter.getAnimHandler().removeCallbacks(button_click_checker);
                    if (isRecyclable())
                        setIsRecyclable(false);
                    baseAdapter.getAnimHandler().postDelayed(button_click_checker, baseAdapter.getDelay());
                }
            }
        } catch (Exception e) {
            // do nothing
        }
    }

    /**
     * Reconciles the visible quantity with the item's stored quantity. Each of the three branches
     * ends in a CustomButton call, and every call releases the recycle pin.
     */
    @Override
    public void checkQuantityUpdate(boolean isUserInitiated) {
        int productPosition = getAdapterPosition();
        if (productPosition != RecyclerView.NO_POSITION) {
            ProductObject item = baseAdapter.getItemAtPosition(productPosition);
            // An empty field, "0" or "00" means removal. Cart rows go through removeItem with the
            // cart adapter, and other rows through updateItem with the removal flag set.
            if (TextUtils.isEmpty(etQuantity.getText()) || etQuantity.getText().toString().equalsIgnoreCase("0") || etQuantity.getText().toString().equalsIgnoreCase("00")) {
                item.setOldQuantity(0);
                item.setQuantity(0);
                item.setProductStatus("Item Removed");
                item.setActionName("remove_cart");
                if (this instanceof ItemCartViewHolder) {
                    this.btnAddParentView.removeItem((ItemCartViewHolder) this, item, null, false, isUserInitiated, etQuantity, ((NewMyCartAdapterMVVM) baseAdapter));
                } else {
                    this.btnAddParentView.updateItem(item, null, false, true, isUserInitiated, true, etQuantity);
                }
            } else if (baseAdapter.getCurrentVisibleQty(item, this) != item.getQuantity()) {
                float oldQty = item.getQuantity();
                float newQty = baseAdapter.getCurrentVisibleQty(item, this);
                float maxQty = Settings.getMaxQtyByProductId(item.getProductId());
                // Increases are capped at the maximum, but decreases are always kept. For example,
                // with 3 stored and a maximum of 12, 15 becomes 12. With 20 stored, 18 is kept
                // even though it exceeds 12.
                float selectedQty = (newQty <= maxQty || newQty <= oldQty) ? newQty : maxQty;

                // The field shows the value cast to int, so a fractional 2.5 is displayed as "2",
                // while the item stores 2.5.
                setQuantityText(String.valueOf((int) selectedQty));
                item.setOldQuantity(item.getQuantity());
                item.setQuantity(selectedQty);
                item.setProductStatus("Item Updated");
                this.btnAddParentView.updateItem(item, null, false, false, isUserInitiated, true, etQuantity);
            } else if (baseAdapter.getCurrentVisibleQty(item, this) == item.getQuantity()) {
                item.setProductStatus(NO_CHANGES_MADE);
                this.btnAddParentView.updateItem(item, null, false, false, isUserInitiated, false, etQuantity);
            }

            // Adjusts the running abandoned-cart total. A removal subtracts price times the item's
            // quantity at this point. A quantity step adds or subtracts one unit price, whatever
            // the size of the step; with a price of 2.50, "add_quantity" adds 2.50.
            AnalyticsAction analyticsAction = null;
            if ("remove_cart".equalsIgnoreCase(item.getActionName())) {
                AbandonedCartAnalytics.INSTANCE.setTotalCartValue(AbandonedCartAnalytics.INSTANCE.getTotalCartValue() - (item.getPrice() * item.getQuantity()));
                analyticsAction = AnalyticsAction.CART_REMOVE_ITEM_NEW;
            } else if ("add_quantity".equalsIgnoreCase(item.getActionName())) {
                AbandonedCartAnalytics.INSTANCE.setTotalCartValue(AbandonedCartAnalytics.INSTANCE.getTotalCartValue() + item.getPrice());
                analyticsAction = AnalyticsAction.CART_ADD_QUANTITY;
            } else if ("remove_quantity".equalsIgnoreCase(item.getActionName())) {
                AbandonedCartAnalytics.INSTANCE.setTotalCartValue(AbandonedCartAnalytics.INSTANCE.getTotalCartValue() - item.getPrice());
                analyticsAction = AnalyticsAction.CART_REMOVE_QUANTITY;
            } else {
                LogAdapter.verbose("AdobeAnalytics", item.getActionName() + " is not tracked or not required!");
            }

            if (analyticsAction != null) {
                HashMap<DataKeys, Object> datalayer = AnalyticsReporter.mapWith(DataKeys.PRODUCT, item);
                // As with the add button, only featured products report their list position.
                if (item.isFeatured()) {
                    datalayer.put(DataKeys.PRODUCT_POSITION, getAdapterPosition());
                }
                AnalyticsReporter.reportAction(analyticsAction, datalayer);
            } else {
                LogAdapter.verbose("AdobeAnalytics", "No action found or required!");
            }
        }
        // Runs even when the holder is no longer bound, so a pin set by plus or minus is never
        // left in place.
        if (!isRecyclable())
            setIsRecyclable(true);
    }

    @Override
    public void addItemToCart(View view, CustomButton.UpdateItemNWHandler updateItemNWHandler) {
        // ignore clicks that follow the previous one too closely
        if (System.currentTimeMillis() - baseAdapter.getBtnClickTS() > 400L) {
            // The timestamp is taken before the work, so a click 300 ms after this one is ignored
            // even if this add fails.
            baseAdapter.setBtnClickTS(System.currentTimeMillis());
            try {
                // Records this row as the adapter's focused index before the update starts.
                baseAdapter.setFocusedIndex(getAdapterPosition());
                new LoginPreferences(Settings.GetSingltone().getAppContext());
                ProductObject product = baseAdapter.getItemAtPosition(getAdapterPosition());
                // buy-one-get-one promotions start with one extra item
                int extraQty = (Features.ADD_TWO_BOGO_ENABLED && (product.getPromoType().equalsIgnoreCase("B")
                        || product.getPromoType().equalsIgnoreCase("M"))) ? 1 : 0;
                // The adapter's quantity is rounded, and the extra unit is added to both old and
                // new quantity. For example, 1 with a BOGO promotion gives 2.
                product.setOldQuantity(Math.round(baseAdapter.getQuantity(getAdapterPosition())) + extraQty);
                product.setQuantity(Math.round(baseAdapter.getQuantity(getAdapterPosition())) + extraQty);
                product.setProductStatus("Item Added");
                product.setActionName("scAdd");
                // Marks the item as in flight until the server update finishes.
                product.setItemUpdating(true);
                CartPreferences cartPreferences = new CartPreferences(Settings.GetSingltone().getAppContext());
                OrderPreferences orderPreferences = new OrderPreferences(Settings.GetSingltone().getAppContext());
                // No substitution is used only when the global substitution option is checked and
                // no order is being modified; otherwise same-brand substitution applies.
                if (cartPreferences.getIsGlobalSubChecked() && !orderPreferences.isInModifyOrderMode()) {
                    product.setSubstitutionValue(view.getContext().getString(R.string.no_substitution));
                } else {
                    product.setSubstitutionValue(view.getContext().getString(R.string.same_brand));
                }
                // Written without the programmatic flag, so the text watcher's max-quantity clamp
                // still applies to this value.
                etQuantity.setText(Integer.toString(Math.round(baseAdapter.getQuantity(getAdapterPosition())) + extraQty));
                btnAddParentView.getTvQuantity().setText(Utils.getQtyText(product.getProductId(), etQuantity.getText().toString()));
                // Sends the add to the server; true marks it as a new item rather than a quantity
                // change.
                baseAdapter.updateServer(product, view, true, false, this, updateItemNWHandler);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    BaseAdapter getAdapter() {
        return baseAdapter;
    }

    public void setOffers(final ProductObject productObject, BaseViewHolder viewHolder, BaseAdapter baseAdapter, boolean didShowAd, boolean showJ4BannerHeader) {
    }

    public void setRewardCardVisibility(boolean showAd, boolean hideDescription, ProductObject productObject) {

    }

}

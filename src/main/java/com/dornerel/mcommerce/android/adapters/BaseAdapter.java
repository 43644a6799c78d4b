/*
 * Abstract RecyclerView adapter that draws a list of ProductObject rows, where each row's own
 * getItemType picks its view type. onCreateViewHolder and onBindViewHolder send each type to a
 * hook; every hook except the item hooks returns null or does nothing unless a subclass overrides
 * it. Item rows go through getItemViewHolder, which fills the name, accessibility text and images,
 * then either marks the row unavailable or runs setUpPriceValue to set price, quantity controls,
 * promo styling and restricted overlays. Only after that does the subclass's onBindItemViewHolder
 * run. Cart changes go through updateServer, which tags analytics fields from the hosting fragment
 * before calling its modifyMyCart; the list, fragment, focus index and click timestamp are shared
 * across all of this.
 */
package com.dornerel.mcommerce.android.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.customviews.ProductPriceView;
import com.dornerel.mcommerce.android.model.OfferObject;
import com.dornerel.mcommerce.android.model.PriceWrapper;
import com.dornerel.mcommerce.android.model.ProductObject;
import com.dornerel.mcommerce.android.preferences.CartPreferences;
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences;
import com.dornerel.mcommerce.android.preferences.OrderPreferences;
import com.dornerel.mcommerce.android.ui.BaseFragment;
import com.dornerel.mcommerce.android.ui.BogoProductListFragment;
import com.dornerel.mcommerce.android.ui.ClubCardSpecialsDetailFragment;
import com.dornerel.mcommerce.android.ui.HomeFragment;
import com.dornerel.mcommerce.android.ui.MainActivity;
import com.dornerel.mcommerce.android.ui.OfferDetailsFragment;
import com.dornerel.mcommerce.android.ui.ProductDetailsFragment;
import com.dornerel.mcommerce.android.ui.PromoCodeDetailsFragment;
import com.dornerel.mcommerce.android.ui.SearchFragment;
import com.dornerel.mcommerce.android.util.Settings;
import com.dornerel.mcommerce.android.util.StringUtils;
import com.dornerel.mcommerce.android.util.Utils;
import com.dornerel.mcommerce.android.viewholders.BaseViewHolder;
import com.dornerel.mcommerce.android.widget.CustomButton;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes that ProductObject.getItemType returns; getItemViewType passes them through
     * unchanged, so any value not listed here falls to the item path in both create and bind.
     */
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_ROW_HEADER = 2;
    public static final int TYPE_HEADER = 3;
    public static final int TYPE_FOOTER = 4;
    public static final int TYPE_HEADER_PROMO_DETAILS = 5;
    public static final int TYPE_HEADER_OFFER_DETAILS = 6;
    public static final  int TYPE_LOADING=7;
    public static final  int TYPE_NO_RESULTS=8;
    public static final int TYPE_ADD_LAST_ORDER = 9;

    /**
     * Rows backing every position; setProductObj keeps the caller's list object itself rather than
     * a copy.
     */
    private List<ProductObject> productList;
    private BaseFragment fragment;
    private Context context;

    /**
     * Quantity of 1 used when a product's quantity is 0 while pricing, as the quantity text in
     * resetDefaultView, and as getQuantity's answer for every position.
     */
    private final float DEFAULT_QUANTITY = 1.0f;

    /* For the animations */
    private static final int Delay = 500; // 500ms
    /**
     * Log tag for the product id parse error in getItemId and the verbose quantity and modify-mode
     * traces.
     */
    private static final String TAG = "BaseAdapter";


    /**
     * Click timestamp that is only stored and read through setBtnClickTS and getBtnClickTS;
     * nothing in this class compares it.
     */
    private long btnClickTS = 0;
    /**
     * Built with no Looper argument, so it binds to the Looper of the thread that constructs the
     * adapter, which must therefore have one.
     */
    private Handler animHandler = new Handler();

    /**
     * Adapter position whose add button should be remembered, -1 meaning none; a bind at that
     * position stores the row's add button in focusedButton.
     */
    private int focusedIndex = -1;
    private Button focusedButton;
    /**
     * Quantity field of the most recently bound buyable row, overwritten on each such bind.
     */
    private EditText edtQuant;

    /**
     * Starts with an empty list so getItemCount is 0 until rows are supplied; stable ids are on,
     * so getItemId must give the same id to the same row across refreshes.
     */
    BaseAdapter(Context context, BaseFragment fragment ) {
        productList = new ArrayList<>();
        this.context = context;
        this.fragment = fragment;
        setHasStableIds(true);
    }

    /**
     * Only swaps the reference; it sends no change notification, so the caller must notify for the
     * RecyclerView to redraw.
     */
    public void setProductObj(List<ProductObject> productList) {
        this.productList = productList;
    }

    public List <ProductObject> getProductObj () {
        return productList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if(viewType == TYPE_HEADER) {
            return onCreateHeaderViewHolder(parent);
        }
        else if(viewType == TYPE_FOOTER) {
            return onCreateFooterViewHolder(parent);
        }else if(viewType == TYPE_ROW_HEADER) {
            return onCreateGroupHeaderViewHolder(parent);
        }
        else if(viewType == TYPE_HEADER_PROMO_DETAILS) {
            return onCreatePromoDetailHeaderViewHolder(parent);
        }

        else if(viewType == TYPE_HEADER_OFFER_DETAILS) {
            return onCreateJ4UOfferDetailHeaderViewHolder(parent);
        }

         else if(viewType == TYPE_LOADING) {
            return onCreateLoadingViewHolder(parent);
        }
        else if(viewType == TYPE_NO_RESULTS) {
            return onCreateNoResultViewHolder(parent);
        }
        else if(viewType == TYPE_ADD_LAST_ORDER) {
            return onCreateAddLastOrderViewHolder(parent);
        }
        else {
            return onCreateItemViewHolder(parent);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        switch (getItemViewType(position)) {
            case TYPE_HEADER:
                onBindHeaderViewHolder(holder, position,productList.get(position));
                break;

            case TYPE_FOOTER:
                onBindFooterViewHolder(holder, position,productList.get(position));
                break;

            case TYPE_ITEM:
            default:
                // Item and unknown types share this branch. The holder must be a BaseViewHolder or
                // the cast throws. The common setup runs first and the subclass bind second on the
                // same holder, so the subclass can override anything the common setup set.
                BaseViewHolder viewHolder = getItemViewHolder((BaseViewHolder) holder, productList.get(position), position) ;
                onBindItemViewHolder(viewHolder, productList.get(position));
                break;

            case TYPE_ROW_HEADER:
                onBindGroupHeaderViewHolder(holder, position,productList.get(position));
                break;

            case TYPE_HEADER_PROMO_DETAILS:
                onBindPromoDetailHeaderViewHolder(holder, position,productList.get(position));
                break;

            case TYPE_HEADER_OFFER_DETAILS:
                onBindJ4UOfferDetailHeaderViewHolder(holder, position,productList.get(position));
                break;
            case TYPE_LOADING:
                //no useful data
                break;
            case TYPE_NO_RESULTS:
                onBindNoResultsViewHolder(holder, position,productList.get(position));
                break;
            case TYPE_ADD_LAST_ORDER:
                onBindAddLastOrderViewHolder(holder, position,productList.get(position));
                break;

        }
    }



    @Override
    public int getItemViewType(int position) {
        return productList.get(position).getItemType();
    }

    @Override
    public int getItemCount() {
        return (null != productList && !productList.isEmpty() ? productList.size() : 0);
    }

    @Override
    public long getItemId(int position) {

        if( null != productList && position < productList.size())
        {
            ProductObject productObject = productList.get(position);

            try
            {
                if (productObject.getItemType() == TYPE_ITEM)
                {
                    return Long.parseLong(productObject.getProductId());
                }
            }
            catch(NumberFormatException nfe)
            {
                Log.e(TAG,"Product with ID "+ productObject.getProductId()+" was not numeric.");
                return -1;
            }
            // Reached by non-item rows, which have no product id to parse.
            return position;
        }
        return -1;
    }

    /**
     * Hook run at the start of configureQuantityDisplay, before the quantity controls are set;
     * empty here.
     */
    void setupNoteData(final BaseViewHolder baseViewHolder, ProductObject productObject)
    {

    }

    /**
     * Hook run at the end of configureQuantityDisplay, after the quantity controls are set; empty
     * here.
     */
    void fetchNoteDataFromDatabase(ProductObject productObject)
    {

    }

    /**
     * Switches a row to its in-cart look: the label gets text from Utils.getQtyText built from the
     * product id and the edit field's current text, the edit field and add button are hidden, and
     * the label is shown.
     */
    private void hideAddButtonView(BaseViewHolder baseViewHolder, String productId) {
        baseViewHolder.btnAddParentView.getTvQuantity().setText(Utils.getQtyText(productId, baseViewHolder.etQuantity.getText().toString()));
        baseViewHolder.etQuantity.setVisibility(View.GONE);
        baseViewHolder.btnAddParentView.hideAddButtonView(View.GONE);
        baseViewHolder.btnAddParentView.getTvQuantity().setVisibility(View.VISIBLE);
    }

    /**
     * Returns the add-button area to its not-in-cart state by delegating to the button's parent
     * view.
     */
    private void showAddButtonView(BaseViewHolder baseViewHolder) {
        baseViewHolder.btnAddParentView.showAddButtonView();
    }

    /**
     * Sets the quantity field's input rules and picks between the in-cart and add-button looks.
     * The quantity is turned into text via Float, so 2 becomes "2.0". A null product gives an
     * empty string, and its input filter is still replaced on every bind.
     */
    private void  configureQuantityDisplay(final BaseViewHolder baseViewHolder, final ProductObject productObject, boolean isWeighted) {
        String currentProductQty = productObject != null ?Float.valueOf(productObject.getQuantity())+"":"" +"";
        boolean inSettingCart;
        final InputFilter filterArray[] = new InputFilter[1];

        setupNoteData(baseViewHolder, productObject);

        // Weighted items accept unsigned decimals up to 4 characters, such as "12.5"; other items
        // accept whole numbers up to 2 characters, so at most 99.
        if (isWeighted) {
            baseViewHolder.etQuantity.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL);
            baseViewHolder.etQuantity.setKeyListener(DigitsKeyListener.getInstance(false, true));
            filterArray[0] = new InputFilter.LengthFilter(4);
            baseViewHolder.etQuantity.setFilters(filterArray);
        } else {
            baseViewHolder.etQuantity.setInputType(InputType.TYPE_CLASS_NUMBER);
            filterArray[0] = new InputFilter.LengthFilter(2);
            baseViewHolder.etQuantity.setFilters(filterArray);
        }
        inSettingCart = currentProductQty != null;

        Log.v(TAG, "Product found in Settings' cart? " + Boolean.toString(inSettingCart) + " " + currentProductQty);

        // Shows the in-cart look only when the quantity text is non-empty and not exactly "0", and
        // either the stored or the local change quantity is non-zero. Because 0 renders as "0.0",
        // the numeric checks are what rule out an empty cart entry.
        if (currentProductQty != null && !TextUtils.isEmpty(currentProductQty) &&!currentProductQty.equalsIgnoreCase("0")
                                                                                    && (productObject.getQuantity() != 0.0 || productObject.getLocalChangeQty() != 0.0) ) {

            // A pending local change wins over the stored quantity for the shown text. With
            // quantity 3 and local change 5 the field shows "5", while the plus button is updated
            // from the stored 3. Both values are cast to int, so 2.5 shows as "2".
            if (productObject.getLocalChangeQty() != 0.0f) {
                baseViewHolder.setQuantityText(String.valueOf((int) productObject.getLocalChangeQty()));
                Utils.updatePlusButton(baseViewHolder.btnPlus,productObject.getProductId(), (int) Float.parseFloat(currentProductQty));
                hideAddButtonView(baseViewHolder, productObject.getProductId());

            } else {
                baseViewHolder.setQuantityText(String.valueOf((int) productObject.getQuantity()));
                Utils.updatePlusButton(baseViewHolder.btnPlus,productObject.getProductId(), (int) Float.parseFloat(currentProductQty));
                hideAddButtonView(baseViewHolder, productObject.getProductId());
            }

        } else {

            // Not in the cart: the field is cleared and hidden along with the quantity label, and
            // the plus and minus area gives way to the add button.
            baseViewHolder.etQuantity.setText("");
            baseViewHolder.etQuantity.setVisibility(View.GONE);
            baseViewHolder.btnAddParentView.getTvQuantity().setVisibility(View.GONE);
            showAddButtonView(baseViewHolder);
        }

        fetchNoteDataFromDatabase(productObject);
    }

    /**
     * Shows or hides the reward container by the promo flag, using the numeric-month end date
     * format. The cart adapter is skipped for productPrice colouring because it shows price
     * through price_unit instead.
     */
    private void configurePromoDisplay(BaseViewHolder baseViewHolder,ProductObject productObject ) {

        ProductObject.ProductPromo promo = productObject.getProductPromo(ProductObject.PromoEndDateFormat.NUMERIC_MONTH);
        if (promo.isOnPromo()) {
            if (baseViewHolder.rewardContainer != null) {
                baseViewHolder.rewardContainer.setVisibility(View.VISIBLE);
                baseViewHolder.rewardContainer.setFocusable(true);
            }
            // A heading counts as BOGO if it contains the uppercased specials_bogo string, or
            // equals it ignoring case once trimmed, with a heading split by \r\n first joined by a
            // space.
            if (promo.getPromoHeading().contains(context.getResources().getString(R.string.specials_bogo).toUpperCase()) ||
                    promo.getPromoHeading().trim().replace("\r\n", " ")
                            .equalsIgnoreCase(context.getResources().getString(R.string.specials_bogo))) {
                if(!(this instanceof NewMyCartAdapterMVVM))  {
                    baseViewHolder.productPrice.setTextColor(ContextCompat.getColor(context,
                            R.color.product_value_color));
                }
                // Only BOGO-headed promos reach this hook; other promos keep the container visible
                // with no message from here.
                setBogoRewardCardMessage(baseViewHolder,productObject);

            }

        } else {

            // Off promo, the container is hidden and removed from focus order, since a recycled
            // holder may still show a previous product's promo state.
            if (baseViewHolder.rewardContainer != null) {
                baseViewHolder.rewardContainer.setVisibility(View.GONE);
                baseViewHolder.rewardContainer.setFocusable(false);
            }
            if(!(this instanceof NewMyCartAdapterMVVM))  {
                baseViewHolder.productPrice.setTextColor(ContextCompat.getColor(context,
                        R.color.product_value_color));
                if (baseViewHolder.productPromoPrice != null) {
                    baseViewHolder.productPromoPrice.setTextColor(ContextCompat.getColor(context,
                            R.color.product_value_color));
                }
            }

        }

    }

    /**
     * Hook for the BOGO reward message, called from configurePromoDisplay; empty here.
     */
    void setBogoRewardCardMessage(BaseViewHolder baseViewHolder,ProductObject productObject)
    {

    }

    /**
     * Common item bind. It sets text, accessibility descriptions and images, then calls
     * resetDefaultView to clear state a recycled holder carries, and only then decides whether the
     * row can be bought.
     */
    private BaseViewHolder getItemViewHolder(final BaseViewHolder baseViewHolder, final ProductObject productObject, final int position) {
        boolean isItemNotBuyable;
        // Reset on each bind because holders are reused across rows.
        baseViewHolder.itemView.setBackgroundColor(Color.WHITE);
        baseViewHolder.productName.setMaxLines(4);
        baseViewHolder.productName.setText(productObject.getName());
        /*Accessibility content desc for add button */
        baseViewHolder.btnAdd.setContentDescription(baseViewHolder.btnAdd.getText() + " " + baseViewHolder.productName.getText());
        baseViewHolder.btnPlus.setContentDescription(Settings.GetSingltone().getAppContext().getResources().getString(R.string.content_desc_increase_with_product_desc,
                productObject.getNameContentDesc()));
        baseViewHolder.btnMinus.setContentDescription(Settings.GetSingltone().getAppContext().getResources().getString(R.string.content_desc_decrease_with_product_desc,
                productObject.getNameContentDesc()));
        // In the spoken name each '-' becomes the word hyphen, followed by the
        // product_name_content_description suffix.
        if (productObject.getName() != null) {
            String productName = productObject.getNameContentDesc() + " "+context.getString(R.string.product_name_content_description);
            baseViewHolder.productName.setContentDescription(productName.replace("-", "hyphen"));
        }

        // The same card image URL is loaded, square-cropped to image_size, into the visible image
        // and, when present, into imageViewCopy. updateServer later flies that copy to the cart,
        // so both must show the same picture. A placeholder shows while loading and an error
        // drawable on failure.
        String thumbnailImageURL = productObject.getImageUrl(ProductObject.ProductImageDimensions.CARD_OLD);
        int size = (int) context.getResources().getDimension(R.dimen.image_size);
        Picasso.with(context)
                .load(thumbnailImageURL)
                .placeholder(R.drawable.placeholder)
                .resize(size, size)
                .centerCrop()
                .error(R.drawable.not_available_and_product_card)
                .into(baseViewHolder.imageView);
        if (null != baseViewHolder.imageViewCopy) {
            Picasso.with(context)
                    .load(thumbnailImageURL)
                    .placeholder(R.drawable.placeholder)
                    .resize(size, size)
                    .centerCrop()
                    .error(R.drawable.not_available_and_product_card)
                    .into(baseViewHolder.imageViewCopy);
        }
        resetDefaultView(baseViewHolder, productObject);

        // When the CartPreferences getIsMFC flag is set, a product is unbuyable if marked
        // unavailable (1) or priced 0; otherwise only a price of 0 counts. So an item at 4.99
        // marked unavailable is unbuyable with the flag and buyable without it.
        isItemNotBuyable = new CartPreferences(Settings.GetSingltone().getAppContext()).getIsMFC() ?
                productObject.isUnAvailable() == 1 || productObject.getPrice() == 0.0 : productObject.getPrice() == 0.0;
        if (isItemNotBuyable) {
            // Tags the row position and item type onto the views for whoever reads them later.
            baseViewHolder.item_unavailable.setTag(position);
            baseViewHolder.itemView.setTag(TYPE_ITEM);
            if(!(this instanceof NewMyCartAdapterMVVM)) {
                baseViewHolder.productPrice.setVisibility(View.GONE);
            }

            baseViewHolder.productPricePerOunce.setVisibility(View.GONE);
            // setItemNotAccessible(false) hides the panel and loads the not-available text with
            // the "similar" link shown; setItemUnavailable then makes the panel visible again, so
            // the row ends up showing that message.
            setItemNotAccessible(false, baseViewHolder);
            setItemUnavailable(baseViewHolder, productObject, isItemNotBuyable);
        } else {
            // Buyable rows get price, quantity, promo and restriction setup.
            setUpPriceValue(baseViewHolder, productObject);
        }
        return baseViewHolder;
    }

    /**
     * Prices at the current quantity, or at 1 when the quantity is 0, so an item not yet in the
     * cart still shows a unit price.
     */
    private void setUpPriceValue(BaseViewHolder baseViewHolder, ProductObject productObject) {
        baseViewHolder.productPricePerOunce.setVisibility(View.VISIBLE);
        PriceWrapper priceDescriptor = productObject.displayPriceForQty(productObject.getQuantity() == 0f ? DEFAULT_QUANTITY :
                productObject.getQuantity());
        // The cart adapter renders price through price_unit, with an approx label on the left only
        // when estimate text is present; other adapters use the productPrice text view.
        if(this instanceof NewMyCartAdapterMVVM) {
           if(productObject.getDisplayEstimateText()!= null && !productObject.getDisplayEstimateText().isEmpty()) {
               baseViewHolder.price_unit.setApproxLabelVisibility(View.VISIBLE);
               baseViewHolder.price_unit.setApproxLabelPosition(ProductPriceView.ApproxLabelPosition.LEFT);
               baseViewHolder.price_unit.setApproxLabelText(productObject.getDisplayEstimateText());
           } else {
               baseViewHolder.price_unit.setApproxLabelVisibility(View.GONE);
           }

            baseViewHolder.price_unit.setVisibility(View.VISIBLE);
            baseViewHolder.price_unit.setPrice(productObject.getPrice());
            baseViewHolder.price_unit.setPriceUnit(productObject.getDisplayUnitQuantityText());
            baseViewHolder.price_unit.setOriginalPrice(productObject.getPromoPrice());
        } else {
            baseViewHolder.productPrice.setVisibility(View.VISIBLE);
            baseViewHolder.productPrice.setText(priceDescriptor.getPrice());
            // The spoken price turns slashes into spaces and drops a leading zero after "$", so
            // "$0.99/lb" becomes "$.99 lb".
            String priceText = priceDescriptor.getPrice().replaceAll("/", " ");
            if (priceText.startsWith("$")) {
                if (priceText.charAt(1) == '0') {
                    priceText = priceText.replaceFirst("0", "");
                }
            }
            baseViewHolder.productPrice.setContentDescription(priceText);

        }
        // INVISIBLE rather than GONE keeps the per-unit line's space when it is empty, although
        // its text is still set to "()" in that case.
        baseViewHolder.productPricePerOunce.setVisibility(TextUtils.isEmpty(priceDescriptor.getPerUnitPrice()) ? View.INVISIBLE : View.VISIBLE);
        baseViewHolder.productPricePerOunce.setText("(" + StringUtils.lowerCaseWords(priceDescriptor.getPerUnitPrice()) + ")");
        baseViewHolder.productPricePerOunce.setContentDescription(priceDescriptor.getPricePerUnitDescription());

        // Weighted entry applies only when the display type is 2 and the sell-by-weight code is
        // "W".
        configureQuantityDisplay(baseViewHolder, productObject,productObject.getDisplayType() == 2 && productObject.getSellByWeight().equals("W"));

        Log.v(TAG, productObject.getName() + "parent.isInModifyOrderMode() " + fragment.isInModifyOrderMode() + " " + fragment.getModifySlotSelected() + " " + productObject.getRestrictedValue());
        // In modify-order mode with slot 0 selected, restricted products cannot be added or
        // edited. The else branch re-enables them, because a recycled holder may still be
        // disabled.
        if (fragment.isInModifyOrderMode() && fragment.getModifySlotSelected() == 0 && productObject.getRestrictedValue() != 0) {
            baseViewHolder.btnAdd.setClickable(false);
            baseViewHolder.btnAdd.setEnabled(false);
            baseViewHolder.etQuantity.setEnabled(false);
        } else {
            baseViewHolder.btnAdd.setClickable(true);
            baseViewHolder.btnAdd.setEnabled(true);
            baseViewHolder.etQuantity.setEnabled(true);
        }

        // The product is attached to the add button as its tag so click handling can recover which
        // product was tapped.
        productObject.setAnimImage(baseViewHolder.imageView);
        baseViewHolder.btnAdd.setTag(productObject);
        configurePromoDisplay(baseViewHolder,productObject);

        // Captures the add button for the position set by setFocusedIndex; this only updates when
        // that position is bound.
        if (focusedIndex == baseViewHolder.getAdapterPosition())
            focusedButton = baseViewHolder.btnAdd;

        edtQuant = baseViewHolder.etQuantity;

        // Promo styling by type. "P" with a promo price above both the descriptor price and the
        // raw price shows the promo price struck through beside the current price. For example,
        // price 2.99 with promo price 3.99 shows "$3.99" struck out next to 2.99.
        if (productObject.getPromoType() != null && !productObject.getPromoType().equals("")) {
            if ((productObject.getPromoPrice() != 0.0) && (productObject.getPromoPrice() > priceDescriptor.getPriceWithoutSymbol()) && productObject.getPromoType().toUpperCase().equalsIgnoreCase("P")) {
                if ((productObject.getPromoPrice() != 0.0) && (productObject.getPromoPrice() > productObject.getPrice())) {
                    if(!(this instanceof NewMyCartAdapterMVVM)) {
                        // The strike flag is added on top of productPrice's current paint flags
                        // and applied to the promo price view.
                        baseViewHolder.productPromoPrice.setPaintFlags(baseViewHolder.productPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        baseViewHolder.productPromoPrice.setVisibility(View.VISIBLE);
                        baseViewHolder.productPromoPrice.setText(String.format("$%.2f", productObject.getPromoPrice()));
                        baseViewHolder.productPrice.setText(priceDescriptor.getPrice());
                        baseViewHolder.productPrice.setContentDescription("Promo Price: " + baseViewHolder.productPrice.getText());
                        baseViewHolder.productPromoPrice.setContentDescription("Original Price: " + baseViewHolder.productPromoPrice.getText());
                    }
                    baseViewHolder.setRewardCardVisibility(true, true,productObject);
                } else {
                    // Promo price not above the raw price: no strike-through, the promo view is
                    // hidden, and the reward card is off.
                    if(!(this instanceof NewMyCartAdapterMVVM)) {
                        baseViewHolder.productPrice.setPaintFlags(baseViewHolder.productPrice.getPaintFlags()
                                & (~Paint.STRIKE_THRU_TEXT_FLAG));
                        // The dimension comes in pixels and is divided by density before
                        // setTextSize, which reads its value as sp. A 16dp size at density 2 gives
                        // 32 / 2 = 16.
                        baseViewHolder.productPrice.setTextSize(Settings.GetSingltone().getUiContext().getResources().getDimension(R.dimen.text_size_16) /
                                Settings.GetSingltone().getUiContext().getResources().getDisplayMetrics().density);
                        baseViewHolder.productPromoPrice.setVisibility(View.INVISIBLE);
                    }
                    baseViewHolder.setRewardCardVisibility(false,false, productObject);
                }
            } else if (productObject.getPromoType().toUpperCase().equalsIgnoreCase("B") ||
                    productObject.getPromoType().toUpperCase().equalsIgnoreCase("M")) {
                if(!(this instanceof NewMyCartAdapterMVVM)) {
                    baseViewHolder.productPrice.setPaintFlags(baseViewHolder.productPrice.getPaintFlags()
                            & (~Paint.STRIKE_THRU_TEXT_FLAG));
                    baseViewHolder.productPrice.setTypeface(null, Typeface.BOLD);
                    baseViewHolder.productPrice.setTextSize(Settings.GetSingltone().getUiContext().getResources().getDimension(R.dimen.text_size_16) /
                            Settings.GetSingltone().getUiContext().getResources().getDisplayMetrics().density);
                    baseViewHolder.productPromoPrice.setVisibility(View.INVISIBLE);
                }
                baseViewHolder.setRewardCardVisibility(true, false,productObject);
            }

        } else {
            // No promo type: clear any strike-through left by a recycled row, bold the price and
            // hide the promo price.
            if (!(this instanceof NewMyCartAdapterMVVM)) {
                baseViewHolder.productPrice.setPaintFlags(baseViewHolder.productPrice.getPaintFlags()
                        & (~Paint.STRIKE_THRU_TEXT_FLAG));
                baseViewHolder.productPrice.setTypeface(null, Typeface.BOLD);
                baseViewHolder.productPromoPrice.setVisibility(View.INVISIBLE);
                baseViewHolder.productPrice.setTextSize(Settings.GetSingltone().getUiContext().getResources().getDimension(R.dimen.text_size_16) /
                        Settings.GetSingltone().getUiContext().getResources().getDisplayMetrics().density);
            }
            baseViewHolder.setRewardCardVisibility(false,false, productObject);

        }

        // Modify-order mode plus slot type 0 plus a restricted product shows the "available with
        // attended" panel; otherwise the panel is hidden.
        boolean isItemUnaccessibleBuyable = isItemUnAccessible(productObject);
        setItemNotAccessible(isItemUnaccessibleBuyable, baseViewHolder);

        /*Apply top margin for ITEM_RESTRICTED overlay*/
        if (showItemRestrictedView( productObject)) {
            int topMargin = Settings.GetSingltone().getAppContext().getResources().getDimensionPixelSize(R.dimen.margin_16);
            setTopMarginToProductLayout(baseViewHolder, topMargin);
            setRestrictedItemOverlayContentDesc(baseViewHolder, productObject);
            showRestrictedItemOverlay(baseViewHolder, true);
            rootLayoutAccessible(baseViewHolder, false);
        } else {
            setTopMarginToProductLayout(baseViewHolder, 0);
            showRestrictedItemOverlay(baseViewHolder, false);
            rootLayoutAccessible(baseViewHolder, true);
        }
    }

    /**
     * Read fresh from OrderPreferences on each call. It is true only in modify-order mode for a
     * restricted product when the order's delivery type equals "Unattended" ignoring case.
     */
    private boolean showItemRestrictedView(ProductObject productObject) {
        OrderPreferences orderPref = new OrderPreferences( Settings.GetSingltone().getAppContext() );
        boolean inModifyOrderMode = orderPref.isInModifyOrderMode();
        boolean unattendedDeliveryType = "Unattended".equalsIgnoreCase(orderPref.getOrderDeliveryType());
        return (inModifyOrderMode && productObject.isRestricted() && unattendedDeliveryType );
    }

    /**
     * Only RelativeLayout or LinearLayout params are changed, and their left, right and bottom
     * margins are set to 0; other param types and a missing layout are left alone.
     */
    private void setTopMarginToProductLayout(BaseViewHolder baseViewHolder, int topMargin) {

        if (baseViewHolder.rlProductItem != null) {
            ViewGroup.MarginLayoutParams marginParams = null;

            if(baseViewHolder.rlProductItem.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                marginParams = (RelativeLayout.LayoutParams)baseViewHolder.rlProductItem.getLayoutParams();

            } else if(baseViewHolder.rlProductItem.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                marginParams = (LinearLayout.LayoutParams)baseViewHolder.rlProductItem.getLayoutParams();
            }
            if (marginParams != null) {
                marginParams.setMargins(0, topMargin, 0, 0);
                baseViewHolder.rlProductItem.setLayoutParams(marginParams);
            }
        }
    }

    /**
     * Shows or hides the overlay text and sets it clickable in both cases; a missing overlay view
     * is skipped.
     */
    private void showRestrictedItemOverlay (BaseViewHolder baseViewHolder, boolean isShow){
        if (baseViewHolder.restrictedOverlayTextView != null) {
            baseViewHolder.restrictedOverlayTextView.setVisibility(isShow ? View.VISIBLE : View.GONE);
            baseViewHolder.restrictedOverlayTextView.setClickable(true);
        }
    }

    /**
     * The spoken text is the product name with '-' read as hyphen, then the
     * available_with_unattended string.
     */
    private void setRestrictedItemOverlayContentDesc(BaseViewHolder baseViewHolder, ProductObject productObject) {
        if (baseViewHolder.restrictedOverlayTextView != null) {
            String overlayContentDesc = productObject.getNameContentDesc().replace("-", "hyphen")
                    + ", " + Settings.GetSingltone().getAppContext().getString(R.string.available_with_unattended);
            baseViewHolder.restrictedOverlayTextView.setContentDescription(overlayContentDesc);
        }
    }

    /**
     * When false, the root takes no focus and it and its children are hidden from accessibility
     * services and blocked from focus; true restores the defaults.
     */
    private void rootLayoutAccessible(BaseViewHolder baseViewHolder, boolean isAccessible) {
        if (baseViewHolder.rootLayout != null) {
            baseViewHolder.rootLayout.setFocusable(isAccessible);
            baseViewHolder.rootLayout.setImportantForAccessibility(isAccessible ?
                    View.IMPORTANT_FOR_ACCESSIBILITY_AUTO : View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
            baseViewHolder.rootLayout.setDescendantFocusability(isAccessible ?  ViewGroup.FOCUS_AFTER_DESCENDANTS : ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        }
    }

    /**
     * Despite the parameter name, true shows the panel with the available_with_attended text and
     * hides the "similar" link. False hides the panel but loads the not-available text with the
     * link shown, ready for setItemUnavailable to reveal it.
     */
    private void setItemNotAccessible(boolean isAccessible, BaseViewHolder baseViewHolder) {
        if (baseViewHolder.item_unavailable != null) {
            if (isAccessible) {
                baseViewHolder.item_unavailable.setVisibility(View.VISIBLE);
                ((TextView) baseViewHolder.item_unavailable.findViewById(R.id.txt_view_no_item_msg)).setText(R.string.available_with_attended);
                baseViewHolder.item_unavailable.findViewById(R.id.txt_view_similar).setVisibility(View.GONE);
            } else {
                baseViewHolder.item_unavailable.setVisibility(View.GONE);
                ((TextView) baseViewHolder.item_unavailable.findViewById(R.id.txt_view_no_item_msg)).setText(R.string.txt_item_not_available);
                baseViewHolder.item_unavailable.findViewById(R.id.txt_view_similar).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The fragment's activity must be a MainActivity or the cast throws. Slot type comes from
     * DeliveryTypePreferences, and a non-zero restricted value counts as not available to attended
     * delivery.
     */
    private boolean isItemUnAccessible(ProductObject productObject) {
        boolean isInModifyOrderMode;
        boolean isUnderModifySlot;
        boolean isNotAvailableToAttended;
        DeliveryTypePreferences deliveryPref = new DeliveryTypePreferences( Settings.GetSingltone().getAppContext() );

        isInModifyOrderMode = ((MainActivity) fragment.getActivity()).isInModifyOrderMode();
        isUnderModifySlot = (deliveryPref.getDeliverySlotType() == 0);
        isNotAvailableToAttended = (productObject.getRestrictedValue() != 0);

        return (isInModifyOrderMode && isUnderModifySlot && isNotAvailableToAttended);
    }



    /**
     * Chooses the sign-in source string by fragment type, with the first match winning and
     * "shopbyaislepod" for any other screen.
     */
    public void launchSignIn(){

        if(fragment instanceof HomeFragment) {
            Utils.launchSignin(fragment,"home" );}
        else if(fragment instanceof PromoCodeDetailsFragment) {
            Utils.launchSignin(fragment, "promolistdetails" );}
        else if(fragment instanceof SearchFragment) {
            Utils.launchSignin(fragment, "searchflow" );}
        else if(fragment instanceof ClubCardSpecialsDetailFragment) {
            Utils.launchSignin(fragment, "clubcarddetails" );}
        else if(fragment instanceof BogoProductListFragment) {
            Utils.launchSignin(fragment, "bogodetails" );}
        else if(fragment instanceof ProductDetailsFragment) {
            Utils.launchSignin(fragment, "productdetail" );}
        else {
            Utils.launchSignin(fragment, "shopbyaislepod" );
        }
    }

    /**
     * Sets the analytics page and pfm fields by screen, with an open cart taking precedence over
     * fragment type. Home and offer details set only the page name, leaving any earlier pfm in
     * place. The cart change is then handed to the fragment with the row's progress view.
     */
    public void updateServer(ProductObject productObject,View endView, boolean isOverrideAnim,boolean isFromMyCart, BaseViewHolder baseViewHolder,  CustomButton.UpdateItemNWHandler updateItemNWHandler) {
        if (fragment.isShoppingCartOpen()) {
            productObject.setPfm("homegrocerydelivery:cart");
            productObject.setPageName("homegrocerydelivery:cart");
        } else if (fragment instanceof PromoCodeDetailsFragment) {
            productObject.setPfm("deals:promo:" + productObject.getDepartmentName());
            productObject.setPageName("promo");
        } else if (fragment instanceof HomeFragment) {
            productObject.setPageName("home");
        } else if (fragment instanceof BogoProductListFragment) {
            productObject.setPfm("deals:bogo:" + productObject.getDepartmentName());
            productObject.setPageName("bogo");
        } else if (fragment instanceof ClubCardSpecialsDetailFragment) {
            productObject.setPfm("deals:club-card:" + productObject.getDepartmentName());
            productObject.setPageName("club-card");
        }  else if (fragment instanceof OfferDetailsFragment) {
            productObject.setPageName("offer details");
        } else {
            productObject.setPfm("sub-aisle:" + productObject.getDepartmentName());
            productObject.setCarouselSection(productObject.getDepartmentName());
            productObject.setPageName("sub-aisle");
        }

        fragment.setItemModifyUpdated();
        fragment.modifyMyCart(productObject, baseViewHolder.progress, endView, updateItemNWHandler);
        // The fly animation runs after the cart request is handed off, and its exceptions are
        // caught and printed so a failed animation cannot stop that request.
        if (isOverrideAnim) {
            try {
                ((MainActivity) fragment.getActivity()).makeFlyAnimation(baseViewHolder.imageViewCopy, endView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Reads the trimmed quantity field, giving 0 when it is empty; text that is not a number makes
     * Float.parseFloat throw to the caller. Weighted and unit items are parsed the same way.
     */
    public float getCurrentVisibleQty(ProductObject productObject, BaseViewHolder baseViewHolder) {
        float quantity = 0;

        if (!baseViewHolder.etQuantity.getText().toString().trim().isEmpty()) {

            if (productObject.getDisplayType() == 2 &&  productObject.getSellByWeight().equals("W") ) {
                quantity = Float.parseFloat(baseViewHolder.etQuantity.getText().toString().trim());
            } else {
                quantity = Float.parseFloat(baseViewHolder.etQuantity.getText().toString().trim());
            }

        }

        return quantity;
    }

    /**
     * Subclass-specific item bind, run after getItemViewHolder has done the common setup on the
     * same holder.
     */
    abstract void onBindItemViewHolder(BaseViewHolder holder, ProductObject productObject);

    /**
     * Rows with price 0 ignore taps. Promo-code screens use a fixed qualifying-products pfm, and
     * club-card and BOGO screens tag by department; both open the product through the dialog path.
     * Every other screen tags sub-aisle and opens the offers view.
     */
    public void onItemClickListener(ProductObject productObject, int position) {
        if (productObject.getPrice() != 0.0) {
            if (fragment instanceof PromoCodeDetailsFragment) {
                productObject.setPfm("deals:promo:qualifying products");
                productObject.setCarouselSection("qualifying products");
                fragment.viewInfoForProductIDFromDialog(productObject, position, false);
            } else if (fragment instanceof ClubCardSpecialsDetailFragment || fragment instanceof BogoProductListFragment) {

                if(fragment instanceof BogoProductListFragment) {
                    productObject.setPfm("deals:bogo:" + productObject.getDepartmentName());
                } else if(fragment instanceof SearchFragment ) {
                    if(((SearchFragment)fragment).isLastOrderAvailable()) {
                        productObject.setPfm("home:recent purchases");
                        productObject.setCarouselSection("recent purchases");
                    } else {
                        productObject.setPfm("home:popular items");
                        productObject.setCarouselSection("popular items");
                    }
                }  else if(fragment instanceof ClubCardSpecialsDetailFragment ) {
                    productObject.setPfm("deals:club-card:" + productObject.getDepartmentName());
                } else if(fragment instanceof ProductDetailsFragment) {
                    productObject.setPfm("pdp:related items");
                    productObject.setCarouselSection("related items");
                }

                fragment.viewInfoForProductIDFromDialog(productObject, position, false);
            } else {
                productObject.setPfm("sub-aisle:" + productObject.getDepartmentName());
                productObject.setCarouselSection(productObject.getDepartmentName());
                fragment.viewInfoForProductIDWithOffers(productObject, position);
            }
        }
    }



    /**
     * No bounds check; the caller must pass a valid index.
     */
    public ProductObject getItemAtPosition(int position)
    {
        return productList.get( position );
    }

    /**
     * Ignores the position and always returns 1.
     */
    public float getQuantity(int position)
    {
        return DEFAULT_QUANTITY;
    }

    /* ViewHolder Methods to Override */
    abstract RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent);
    /**
     * Default header, footer and other non-item factories return null; see onCreateViewHolder for
     * when a subclass must override them.
     */
    RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent){return null;}
    RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent){return null;}
    RecyclerView.ViewHolder onCreatePromoDetailHeaderViewHolder(ViewGroup parent){return null;}
    RecyclerView.ViewHolder onCreateAddLastOrderViewHolder(ViewGroup parent){return null;}
    RecyclerView.ViewHolder onCreateJ4UOfferDetailHeaderViewHolder(ViewGroup parent){return null;}
    RecyclerView.ViewHolder onCreateGroupHeaderViewHolder(ViewGroup parent){return null;}

    RecyclerView.ViewHolder onCreateLoadingViewHolder(ViewGroup parent){return null;}

    RecyclerView.ViewHolder onCreateNoResultViewHolder(ViewGroup parent){return null;}

    /**
     * Default binds for non-item types do nothing, so those rows show whatever their holder was
     * created with.
     */
    void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position, final ProductObject productObject) {

    }

    void onBindFooterViewHolder(RecyclerView.ViewHolder holder, int position,ProductObject productObject) {

    }

    void onBindPromoDetailHeaderViewHolder(RecyclerView.ViewHolder holder, int position,ProductObject productObject) {

    }

    void onBindAddLastOrderViewHolder(RecyclerView.ViewHolder holder, int position,ProductObject productObject) {

    }

    void onBindJ4UOfferDetailHeaderViewHolder(RecyclerView.ViewHolder holder, int position,ProductObject productObject) {

    }

    void onBindGroupHeaderViewHolder(RecyclerView.ViewHolder holder, int position,ProductObject productObject ) {

    }

    void onBindNoResultsViewHolder(RecyclerView.ViewHolder holder, int position,ProductObject productObject ) {

    }

    /**
     * Default reports no match as -1.
     */
    public int getItemPositionByAisleId(String mAisleId) {
        return -1;
    }

    public Context getContext() {
        return context;
    }

    /**
     * For unbuyable items, hides every buy and price control, including the variant each adapter
     * type uses for price, and shows the unavailable panel. For false it falls back to the default
     * visible state.
     */
    void setItemUnavailable(BaseViewHolder holder, ProductObject productObject, boolean isItemNotBuyable) {
        if (isItemNotBuyable) {
            holder.btnAdd.setVisibility(View.GONE);
            holder.etQuantity.setVisibility(View.GONE);
            if(this instanceof NewMyCartAdapterMVVM) {
                holder.price_unit.setVisibility(View.GONE);
            } else {
                holder.productPrice.setVisibility(View.GONE);
                holder.productPromoPrice.setVisibility(View.GONE);
            }

            holder.productPricePerOunce.setVisibility(View.GONE);
            holder.btnAddParentView.setVisibility(View.GONE);
            holder.item_unavailable.setVisibility(View.VISIBLE);
            holder.btnAddParentView.getTvQuantity().setVisibility(View.GONE);
        } else {
            resetDefaultView(holder, productObject);
        }
    }

    /**
     * Restores the visible default state of a recycled item. The add area is shown with the
     * quantity label set for 1, and the quantity field stays hidden until configureQuantityDisplay
     * decides otherwise.
     */
    void resetDefaultView(BaseViewHolder holder, ProductObject productObject) {
        holder.btnAdd.setVisibility(View.VISIBLE);
        holder.etQuantity.setVisibility(View.GONE);
        if(this instanceof NewMyCartAdapterMVVM) {
            holder.price_unit.setVisibility(View.VISIBLE);
        } else {
            holder.productPrice.setVisibility(View.VISIBLE);
            holder.productPromoPrice.setVisibility(View.VISIBLE);
        }

        holder.productPricePerOunce.setVisibility(View.VISIBLE);
        holder.btnAddParentView.setVisibility(View.VISIBLE);
        holder.btnAddParentView.getTvQuantity().setText(Utils.getQtyText(productObject.getProductId(),(int) DEFAULT_QUANTITY));
        holder.btnAddParentView.getTvQuantity().setVisibility(View.VISIBLE);
        holder.btnAddParentView.showAddButtonView();
    }

    /**
     * Checks only the first offer of each product. A first offer whose id matches, ignoring case,
     * gets status "C", and the whole list is then redrawn.
     */
    public void applyOfferToOtherProducts(String offerId) {
        for (ProductObject productsAndAisles : productList) {
            if (productsAndAisles.getAvailableOffers() != null && productsAndAisles.getAvailableOffers().size() > 0) {
                if (((OfferObject) productsAndAisles.getAvailableOffers().get(0)).getId().equalsIgnoreCase(offerId))
                    ((OfferObject) productsAndAisles.getAvailableOffers().get(0)).setStatus("C");
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the 500 ms animation delay constant.
     */
    public int getDelay() {
        return Delay;
    }

    public void setBtnClickTS(long btnClickTS) {
        this.btnClickTS = btnClickTS;
    }

    public long getBtnClickTS() {
        return this.btnClickTS;
    }

    public Handler getAnimHandler() {
        return this.animHandler;
    }

    /**
     * Takes effect on the next bind of that position, since nothing is notified here.
     */
    public void setFocusedIndex(int focusedIndex) {
        this.focusedIndex = focusedIndex;
    }

    public BaseFragment getFragment() {
        return this.fragment;
    }
    /**
     * Hook for the "similar items" action on unavailable rows; empty here.
     */
    public void onViewSimilarItemClickListener(ProductObject productObject) {

    }


}

/*
 * Binds shopping cart rows to a RecyclerView: one header, aisle group headers, product items and a
 * checkout summary footer. The product list comes from the base adapter and is loaded once through
 * setData. Item rows toggle a notes panel whose substitution choice and comment go back into the
 * ProductObject. Swiped items are either queued for delayed removal and then soft deleted in the
 * purchase history table, or, in the non-snap cart, handed straight to that fragment's deleteItem.
 * The snap cart drives one PLMyShoppingCartFragmentMVVM and the non-snap cart drives one
 * NonSnapCartFragment, and each constructor sets only its own reference.
 */
package com.dornerel.mcommerce.android.adapters;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.customviews.ItemTouchHelperAdapter;
import com.dornerel.mcommerce.android.db.BaseDBManager;
import com.dornerel.mcommerce.android.db.EcommDBConstants;
import com.dornerel.mcommerce.android.model.ProductObject;
import com.dornerel.mcommerce.android.ui.BaseFragment;
import com.dornerel.mcommerce.android.ui.DealsFragment;
import com.dornerel.mcommerce.android.ui.HomeFragment;
import com.dornerel.mcommerce.android.ui.MainActivity;
import com.dornerel.mcommerce.android.ui.NonSnapCartFragment;
import com.dornerel.mcommerce.android.ui.PLMyShoppingCartFragmentMVVM;
import com.dornerel.mcommerce.android.ui.ProductListByBloomReachFragment;
import com.dornerel.mcommerce.android.ui.ShopByHistoryLandingFragmentMVVM;
import com.dornerel.mcommerce.android.util.LogAdapter;
import com.dornerel.mcommerce.android.util.Settings;
import com.dornerel.mcommerce.android.viewholders.BaseViewHolder;
import com.dornerel.mcommerce.android.viewholders.FooterViewHolder;
import com.dornerel.mcommerce.android.viewholders.GroupViewHolder;
import com.dornerel.mcommerce.android.viewholders.ItemCartViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Also acts as the header's data binding action handler through the CartActions methods
 * onOpenScan, onOpenPastPurchases and onOpenSearch.
 */
public class NewMyCartAdapterMVVM extends BaseAdapter implements BindableAdapter<List<ProductObject>>, CartActions, ItemTouchHelperAdapter,
        View.OnTouchListener {

    private static final String TAG = "NewMyCartAdapter";
    /**
     * Passed to the header layout's binding each time the header is bound, so a change only shows
     * after the header is rebound.
     */
    public boolean isPastPurchasesShown = false;

    /**
     * Snap cart constructor: sets dialog and leaves dialog1 null, so deleteItem is not usable from
     * this instance.
     */
    public NewMyCartAdapterMVVM(Context context, BaseFragment currentFragment, PLMyShoppingCartFragmentMVVM dialog) {
        super(context, currentFragment);
        this.dialog = dialog;
    }

    /**
     * Non-snap cart constructor: sets dialog1 and the flag and leaves dialog null, so footer
     * binding, the header actions and the edit-order check depend on the other constructor.
     */
    public NewMyCartAdapterMVVM(Context context,
                                NonSnapCartFragment currentFragment, Boolean isFromNonSnapCart) {
        super(context, currentFragment);
        dialog1 = currentFragment;
        this.isFromNonSnapCart = isFromNonSnapCart;
    }

    /**
     * Items swiped away but not yet removed; used to avoid scheduling the same item twice.
     */
    private List<ProductObject> itemsPendingRemoval = new ArrayList<>();
    /**
     * Maps each pending item to its delayed removal task, keyed by the ProductObject itself.
     */
    private HashMap<ProductObject, Runnable> pendingRunnables = new HashMap<>();
    public PLMyShoppingCartFragmentMVVM dialog;
    public NonSnapCartFragment dialog1;
    /**
     * Kept from the last footer creation so callers can update the summary outside of binding.
     */
    public FooterViewHolder footerViewHolder;
    /**
     * Scratch value shared between setPreferenceValue and setNoteData; it holds a substitution
     * code only for the item currently being set up.
     */
    private String userSubstitutionValue;

    /**
     * When true, the bind code hides substitution and preference controls and routes removal to
     * dialog1.
     */
    public boolean isFromNonSnapCart = false;

    /**
     * Loads the list only while the adapter holds no products; later calls with a non-empty list
     * are ignored, so updates must change the existing list instead.
     */
    public void setData(List<ProductObject> prodObj) {
        if (getProductObj() == null || getProductObj().isEmpty()) {
            super.setProductObj(prodObj);
            notifyDataSetChanged();
        }
    }

    @Override
    RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parentView) {
        return new DataViewHolder(LayoutInflater.from(parentView.getContext()).inflate(R.layout.cart_header, parentView, false));
    }

    @Override
    RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parentView) {
        // The footer holder gets this adapter so its controls can call back into it.
        footerViewHolder = new FooterViewHolder(LayoutInflater.from(parentView.getContext()).inflate(R.layout.pl_checkout_summary, parentView, false), this);
        return footerViewHolder;
    }

    @Override
    RecyclerView.ViewHolder onCreateGroupHeaderViewHolder(ViewGroup parentView) {
        return new GroupViewHolder(LayoutInflater.from(parentView.getContext()).inflate(R.layout.pl_aisle_name_header, parentView, false));
    }

    @Override
    RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parentView) {
        View itemViewHolder = LayoutInflater.from(parentView.getContext()).inflate(R.layout.pl_cart_item_layout_tom, parentView, false);
        // Each item holder also receives this adapter for its callbacks.
        return new ItemCartViewHolder(itemViewHolder,this);
    }

    @Override
    void onBindItemViewHolder(BaseViewHolder itemViewHolder, ProductObject productObject) {
        // The base adapter only routes item rows here, so the cast holds for every call.
        ItemCartViewHolder holder = (ItemCartViewHolder) itemViewHolder;
        // The offers banner shows only when the available offers list is both non-null and
        // non-empty.
        if (productObject.getAvailableOffers() != null && !productObject.getAvailableOffers().isEmpty()) {
            holder.showJ4Banner();
        } else {
            holder.hideJ4Banner();
        }
        // BOGO info is shown only for the flag value 1; any other value hides it.
        if (productObject.getIsBogoSpecials() == 1) {
            holder.tvBogoInfo.setVisibility(View.VISIBLE);
        } else {
            holder.tvBogoInfo.setVisibility(View.GONE);
        }
        // The last argument is true only in the snap cart.
        holder.setOffers(productObject, holder,this,true,!isFromNonSnapCart);

        // All three controls (cancel, add instructions, edit) toggle the same notes panel through
        // resetInstructionsData.
        InstrumentationCallbacks.setOnClickListenerCalled(holder.cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetInstructionsData(productObject,(ItemCartViewHolder)itemViewHolder);
            }
        });

        InstrumentationCallbacks.setOnClickListenerCalled(holder.txtAddInstructions, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetInstructionsData(productObject,(ItemCartViewHolder)itemViewHolder);
            }
        });

        InstrumentationCallbacks.setOnClickListenerCalled(holder.imgEdit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetInstructionsData(productObject,(ItemCartViewHolder)itemViewHolder);
            }
        });

        // Sets the instructions label's accessibility text from whether the notes panel is open
        // when the row is bound.
        setInstructionContentDesc(holder.txtAddInstructions, itemViewHolder.productName, holder.addNotesLayout.getVisibility() == View.VISIBLE);

        // Makes the remove control's spoken text name the product, for example "Remove of Milk" if
        // the label reads "Remove".
        holder.txtRemove.setContentDescription(holder.txtRemove.getText() + " of " + itemViewHolder.productName.getText());

        // The Prop 65 warning is shown only for the type code "C", compared ignoring case; any
        // other code or null hides both warning views.
        if (productObject.getProp65WarningTypeCD() != null && productObject.getProp65WarningTypeCD().equalsIgnoreCase("C")) {
            View.OnClickListener mClick = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Product info opens only for items with a non-zero price and only while the
                    // fragment has a shopping dialog.
                    if (productObject.getPrice() != 0.0) {
                        if (getFragment().shoppingdialog != null) {
                            //get product info
                            getFragment().viewInfoForProductIDFromDialog(productObject, ((ItemCartViewHolder)itemViewHolder).getAdapterPosition(),true,true);
                        }
                    }

                }
            };
            holder.ivWarningText.setVisibility(View.VISIBLE);
            if(isFromNonSnapCart)
            {
                // Only the non-snap cart sets the warning text from the string resource; the snap
                // cart leaves the text as it is.
                holder.ivWarningText.setText(getContext().getResources().getString(R.string.prop_65_warning));
            }
            InstrumentationCallbacks.setOnClickListenerCalled(holder.ivWarningText, mClick);
            // The text and the icon share one click listener, and the icon is shown only when the
            // product asks for it.
            if (productObject.isProp65WarningIconRequired()) {
                holder.ivWarning.setVisibility(View.VISIBLE);
                InstrumentationCallbacks.setOnClickListenerCalled(holder.ivWarning, mClick);
            } else {
                holder.ivWarning.setVisibility(View.GONE);
            }
        } else {
            holder.ivWarningText.setVisibility(View.GONE);
            holder.ivWarning.setVisibility(View.GONE);

        }
        // The non-snap cart hides substitution, preference, add and view-similar controls and
        // makes the warning views and the row itself not clickable.
        if(isFromNonSnapCart){
            holder.noSubstitutionCheckbox.setVisibility(View.GONE);
            holder.itemPreferencesLayout.setVisibility(View.GONE);
            holder.btnAddParentView.setVisibility(View.GONE);
            holder.itemView.setClickable(false);
            holder.item_unavailable.findViewById(R.id.txt_view_similar).setVisibility(View.GONE);
            // Both the remove text and the cancel icon delete by product id through the non-snap
            // fragment.
            InstrumentationCallbacks.setOnClickListenerCalled(holder.txtRemove, v -> deleteItem(productObject.getProductId()));
            InstrumentationCallbacks.setOnClickListenerCalled(holder.imgCancel, v -> deleteItem(productObject.getProductId()));
            holder.ivWarning.setClickable(false);
            holder.ivWarningText.setClickable(false);
        } else{
            // Clickability is set back here because holders are recycled between rows.
            holder.itemView.setClickable(true);
            holder.ivWarning.setClickable(true);
            holder.ivWarningText.setClickable(true);
        }

    }

    /**
     * Spoken text says whether the item's preference panel is expanded or collapsed, with each "-"
     * in the product name replaced by "hyphen", for example "Half-Gallon" becomes
     * "HalfhyphenGallon".
     */
    public void setInstructionContentDesc(TextView txtInstruction, TextView productName, boolean flagIsShow) {
        txtInstruction.setContentDescription(getContext().getString(flagIsShow ? R.string.contentDescItemPrefExpandedItem : R.string.contentDescItemPrefCollapsedItem,
                productName.getText().toString().replace("-", "hyphen")));
        // Sends an accessibility focused event so the new description is reported after each
        // change.
        txtInstruction.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
    }

    @Override
    void onBindHeaderViewHolder(RecyclerView.ViewHolder headerViewHolder, int position, ProductObject model) {
        // Only the data binding header holder is bound; any other holder type is left untouched.
        if (headerViewHolder instanceof DataViewHolder) {
            DataViewHolder binding = (DataViewHolder) headerViewHolder;
            // data binding variable ids for the action handler and the past purchases flag
            binding.binding.setVariable(454, this);
            binding.binding.setVariable(330, isPastPurchasesShown);


        }
    }

    @Override
    void onBindGroupHeaderViewHolder(RecyclerView.ViewHolder itemHeaderViewHolder, int position, ProductObject productObject) {
        GroupViewHolder holder = (GroupViewHolder) itemHeaderViewHolder;
        // Group headers show the aisle name of the first product of that group, on the fixed
        // background color.
        holder.headerView.setText(productObject.getAisleName());
        holder.headerParentView.setBackground(new ColorDrawable(ContextCompat.getColor(getContext(), R.color.bg_color)));
    }

    @Override
    void onBindFooterViewHolder(RecyclerView.ViewHolder itemFooterViewHolder, int position, ProductObject productObject) {
        FooterViewHolder holder = (FooterViewHolder) itemFooterViewHolder;
        // The summary is read from the snap cart fragment each time the footer is bound.
        holder.updateCartSummaryUI(dialog.getCartSummaryData());
    }

    /**
     * Schedules removal of the item at position after the base adapter's delay, using the
     * adapter's animation handler.
     */
    @Override
    public void pendingRemoval(int position) {
        final ProductObject item = getProductObj().get(position);
        // A second swipe on an item already pending does nothing, so only one task is posted per
        // item.
        if (!itemsPendingRemoval.contains(item)) {
            itemsPendingRemoval.add(item);
            // Redraws the row so it can reflect its pending state before the removal runs.
            notifyItemChanged(position);
            // The runnable is posted on the adapter's handler and kept in pendingRunnables; the
            // item is removed once the delay has passed.
            Runnable pendingRemovalRunnable = new Runnable() {
                @Override
                public void run() {
                    // Looks up the item's index again when the task runs, because earlier removals
                    // may have shifted positions.
                    remove(getProductObj().indexOf(item));
                }
            };
            pendingRunnables.put(item, pendingRemovalRunnable);
            getAnimHandler().postDelayed(pendingRemovalRunnable, getDelay());
        }
    }


    /**
     * Always returns false, so drag reordering is never applied.
     */
    public boolean onItemMove(RecyclerView recyclerView, int from, int to) {
        return false;
    }

    @Override
    public void onItemDismiss(int position, RecyclerView viewHolder) {
        // Swipe dismissal starts the delayed removal instead of removing at once.
        pendingRemoval(position);
    }

    /**
     * Drops the item from the pending list, removes it from the adapter list, notifies the row and
     * then marks it soft deleted in the database.
     */
    private void remove(int position) {
        ProductObject item = getProductObj().get(position);
        // Clearing the pending mark first lets the same product be scheduled again if it is later
        // re-added.
        if (itemsPendingRemoval.contains(item)) {
            itemsPendingRemoval.remove(item);
        }
        if (getProductObj().contains(item)) {
            getProductObj().remove(position);
            notifyItemRemoved(position);
            softDeleteAproduct(item.getProductId());


        }
    }
   /**
    * Swipe path for the non-snap cart: skips the delay and deletes by product id through dialog1.
    */
   public void deleteNonSnapItemOnSwipe(int position){
       ProductObject item = getProductObj().get(position);
       deleteItem(item.getProductId());
   }
    /**
     * Sets the soft delete column to 1 for every purchase history row whose product id matches
     * prodId.
     */
    private void softDeleteAproduct(String prodId) {
        Runnable sim = new Runnable() {
            @Override
            public void run() {
                BaseDBManager purchaseDBManager = new BaseDBManager();
                //Soft delete item in purchase history
                ContentValues values = new ContentValues();
                values.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_SOFT_DELETE(), 1);
                LogAdapter.verbose(TAG, "********************************************* Item Soft deleted : " + prodId);
                purchaseDBManager.updateTable(EcommDBConstants.INSTANCE.getTABLE_NAME_PURCHASE_HISTORY(), values, EcommDBConstants.INSTANCE.getCOLUMN_NAME_PRODUCT_ID() + " = ?", new String[]{prodId});
            }
        };
        // Runs on the calling thread, so the database update finishes before remove returns.
        sim.run();
    }

    /**
     * Only stores the note text on the product; no request is made here.
     */
    public void updateNoteOnServer(ProductObject productObject, EditText etSubtext) {
        productObject.setComment(etSubtext.getText().toString());

    }

    /**
     * Hides the no-substitution checkbox only in the snap cart while it is in edit order mode;
     * otherwise it is visible, including when dialog is null.
     */
    public int setNoSubCheckboxVisibility() {
        return dialog != null && dialog.isCartEditOrderMode() ? View.GONE : View.VISIBLE;
    }

    /**
     * Forwards to the non-snap cart fragment set by the second constructor.
     */
    public void deleteItem(String prodId) {
        dialog1.deleteItem(prodId);
    }


    /**
     * Only when "remember my preference" is checked is the note copied into the temporary comment
     * and the radio choice stored as the temporary value; an unchecked box leaves the product
     * unchanged.
     */
    public void setPreference(boolean isSelected, ProductObject productObject, EditText etSubtext, int checkedRadioButtonId) {
        if (isSelected) {
            productObject.setCommentTemp(etSubtext.getText().toString());

            setRadioButtonSelection(productObject, checkedRadioButtonId, true);

        }
    }

    /**
     * Maps the checked radio id to a code: same brand is "TS", same size is "MC" and no
     * substitution is "NS". When isSelected is true the temporary value is written, otherwise the
     * saved value. Any other id, such as -1 when nothing is checked, changes nothing.
     */
    public void setRadioButtonSelection(ProductObject productObject, int checkedRadioButtonId, boolean isSelected) {
        switch (checkedRadioButtonId) {

            case R.id.rb_same_brand:
                if (isSelected) {
                    productObject.setSubstitutionTempValue("TS");
                } else {
                    productObject.setSubstitutionValue("TS");
                }
                break;

            case R.id.rb_same_size:
                if (isSelected) {
                    productObject.setSubstitutionTempValue("MC");
                } else {
                    productObject.setSubstitutionValue("MC");
                }
                break;
            case R.id.rb_no_sub:
                if (isSelected) {
                    productObject.setSubstitutionTempValue("NS");
                } else {
                    productObject.setSubstitutionValue("NS");

                }
        }
    }

    /**
     * Row tap opens product info through the fragment's shopping dialog, only for a non-zero price
     * and only while that dialog exists.
     */
    public void onItemClickListener(ProductObject productObject, int position) {

        if (productObject.getPrice() != 0.0) {
            if (getFragment().shoppingdialog != null) {
                //get product info
                getFragment().shoppingdialog.viewInfoForProductIDFromDialog(productObject, position,true);
            }
        }

    }

    /**
     * Opens a product list for the item's aisle and shelf, with the aisle id as "selectionarg" and
     * the shelf name as "selectionarg1"; items with no aisle id do nothing.
     */
    public void onViewSimilarItemClickListener(ProductObject productObject) {
        String fragmentTag = null;

        if (productObject.getAisleId() == null) {
            return;
        }
        Bundle args = new Bundle();
        args.putString("selectionarg", productObject.getAisleId());
        args.putString("selectionarg1", productObject.getShelfName());
        args.putBoolean("isfromaisles", false);


        final BaseFragment fragment = new ProductListByBloomReachFragment();
        fragment.setArguments(args);


        Fragment currentfrag;
        // The fragment now in the main container decides which tag the new list is stored under.
        currentfrag = getFragment().
                getActivity().
                getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Home, deals, shop-by-history and aisle list screens each map to a fixed tag; any other
        // screen gets a unique timestamp tag such as "viewsimilaritem" followed by the current
        // milliseconds.
        if (currentfrag != null && currentfrag instanceof HomeFragment) {
            fragmentTag = "home";
        } else if (currentfrag != null && currentfrag instanceof DealsFragment) {
            fragmentTag = "specialPromoDeal";
        } else if (currentfrag != null && currentfrag instanceof ShopByHistoryLandingFragmentMVVM) {
            fragmentTag = "shopbyhistory";
        } else if (currentfrag != null && currentfrag instanceof ProductListByBloomReachFragment) {
            fragmentTag = "shopByAisle";
        }

        if (fragmentTag == null) {
            fragmentTag = "viewsimilaritem" + System.currentTimeMillis();
        }

        // without a current tag the fragment is replaced directly instead of going through addFragment
        if (TextUtils.isEmpty(((BaseFragment) currentfrag).getCurrentFragmentTAG())) {
            // Replaces the container under the tag "shopbyaislepod" and names the back stack entry
            // with fragmentTag, so Back returns to the earlier screen.
            fragment.setCurrentFragmentTAG(fragmentTag);

            getFragment().getActivity().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, fragment, "shopbyaislepod")
                    .addToBackStack(fragmentTag)
                    .commit();
        } else {
            fragment.setCurrentFragmentTAG(fragmentTag);
            // When the current screen has a tag, the base fragment's addFragment adds the list
            // under fragmentTag.
            getFragment().addFragment(fragment, fragmentTag, fragmentTag);
        }
    }

    /**
     * Toggles the notes panel. Opening only shows it and updates the spoken text. Closing hides
     * it, moves focus back to the instructions label, saves the temporary preference and reloads
     * note and radio state from the product.
     */
    private void resetInstructionsData(ProductObject productObject,ItemCartViewHolder holder) {
        if (holder.addNotesLayout.getVisibility() != View.VISIBLE) {
            holder.addNotesLayout.setVisibility(View.VISIBLE);
            setInstructionContentDesc(holder.txtAddInstructions, holder.productName, true);

        }
        else {
            setInstructionContentDesc(holder.txtAddInstructions, holder.productName, false);
            holder.addNotesLayout.setVisibility(View.GONE);
            // Returns focus to the label so accessibility users are not left on the hidden panel.
            holder.txtAddInstructions.requestFocus();
            holder.txtAddInstructions.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
            setPreference(holder.rememberMyPreference.isChecked(), productObject,
                    holder.etNote, holder.rgSubstitution.getCheckedRadioButtonId());
            setNoteData(productObject,holder);
        }
    }

    /**
     * Fills the note field and character count from the product, then checks the radio button and
     * no-substitution box that match its substitution code.
     */
    private void setNoteData(ProductObject productObject, ItemCartViewHolder holder) {
        // Skips products with no id, leaving the holder's controls as they are.
        if (productObject == null || TextUtils.isEmpty(productObject.getProductId())) return;

        // Cleared before each lookup so a value from a previously processed item is not applied to
        // this one.
        userSubstitutionValue = null;
        setPreferenceValue(productObject,holder);

        // userSubstitutionValue is an adapter field that is set only when the product has a
        // substitution value. It is cleared first, so a product with none keeps its current
        // selection.
        if (userSubstitutionValue != null) {
            switch (userSubstitutionValue) {
                case "TS":
                    holder.rbSameBrand.setChecked(true);
                    holder.noSubstitutionCheckbox.setChecked(false);
                    break;
                case "MC":
                    holder.rbSameSize.setChecked(true);
                    holder.noSubstitutionCheckbox.setChecked(false);
                    break;
                case "NS":
                    holder.rbNoSub.setChecked(true);
                    holder.noSubstitutionCheckbox.setChecked(true);
                    break;
                default:
                    LogAdapter.verbose(TAG, userSubstitutionValue+" is not defined. Default value is already set in resetDefaultView() method! no need for more checking");
                    break;
            }
        }
    }

    /**
     * Writes the saved comment into the note field and updates its count, then turns the saved
     * substitution value into a code by comparing it, ignoring case, with the localized option
     * labels.
     */
    private void setPreferenceValue(ProductObject productObject, ItemCartViewHolder holder){
        LogAdapter.verbose(TAG, "Comment for " + productObject.getName() + "----> else condition " + productObject.getCommentTemp());
        holder.etNote.setText(productObject.getComment());
        if(productObject.getComment()!=null){
            // Counts below ten get a leading zero: a 7 character comment shows "07" followed by
            // the text_forty string, and a 12 character one shows "12" followed by it.
            if(productObject.getComment().length() < 10){
                holder.tvCharacterCount.setText("0"+ productObject.getComment().length() + getContext().getResources().getString(R.string.text_forty));
            }else {
                holder.tvCharacterCount.setText(productObject.getComment().length() + getContext().getResources().getString(R.string.text_forty));
            }
            holder.tvCharacterCount.setContentDescription(productObject.getComment().length()+" "+getContext().getResources().getString(R.string.characters));
        }
        // A value matching none of the three labels is kept as it is, for example an already
        // stored "TS", which setNoteData then checks directly.
        if(productObject.getSubstitutionValue()!=null){
            if(productObject.getSubstitutionValue().equalsIgnoreCase(Settings.GetSingltone().getAppContext().getString(R.string.same_brand))){
                userSubstitutionValue = "TS";
            }else if(productObject.getSubstitutionValue().equalsIgnoreCase(Settings.GetSingltone().getAppContext().getString(R.string.same_size))){
                userSubstitutionValue = "MC";
            }else if(productObject.getSubstitutionValue().equalsIgnoreCase(Settings.GetSingltone().getAppContext().getString(R.string.no_substitution))){
                userSubstitutionValue = "NS";
            }else {
                userSubstitutionValue = productObject.getSubstitutionValue();
            }
        }
    }

    /**
     * Notes are read from the ProductObject in setupNoteData, so nothing is loaded from the
     * database here.
     */
    @Override
    void fetchNoteDataFromDatabase(ProductObject model) {
    }
    /**
     * Restores each item's notes panel state when it is bound, after the base adapter's defaults.
     */
    @Override
    void setupNoteData(BaseViewHolder itemViewHolder, ProductObject productObject) {
        ItemCartViewHolder holder = (ItemCartViewHolder)itemViewHolder;
        // Checks "remember my preference" when either the temporary substitution or the temporary
        // comment is non-empty.
        holder.rememberMyPreference.setChecked((productObject.getSubstitutionTempValue() != null && !productObject.getSubstitutionTempValue().equalsIgnoreCase(""))
                || (productObject.getCommentTemp() != null && !productObject.getCommentTemp().equalsIgnoreCase("")));
        // Passes the currently checked radio id, so a remembered choice is written back as the
        // temporary value before the saved values are shown.
        setPreference(holder.rememberMyPreference.isChecked(), productObject,
                holder.etNote, holder.rgSubstitution.getCheckedRadioButtonId());

        setNoteData(productObject,holder);
        // Underlines the cancel label by adding the flag to its existing paint flags.
        holder.cancel.setPaintFlags(holder.cancel.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }


    /**
     * Never consumes the touch, so normal view handling continues.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    /**
     * After the base handling, unavailable items lose the edit icon, instructions, no-substitution
     * box, coupons, club price heading, ounce value and reward description.
     */
    @Override
    public void setItemUnavailable(BaseViewHolder holder, ProductObject prodObj, boolean checkForUnavailableItem) {
        super.setItemUnavailable(holder,prodObj,checkForUnavailableItem);

        if(checkForUnavailableItem){
            ItemCartViewHolder viewHolder = (ItemCartViewHolder) holder;
            //hide pricing, add instruction, non sub and edit button
            viewHolder.imgEdit.setVisibility(View.GONE);
            viewHolder.txtAddInstructions.setVisibility(View.GONE);
            viewHolder.noSubstitutionCheckbox.setVisibility(View.GONE);
            viewHolder.couponsAppliedLayout.setVisibility(View.GONE);
            viewHolder.tvClubPriceHeading.setVisibility(View.GONE);
            viewHolder.oZValue.setVisibility(View.GONE);
            viewHolder.reward_description_container.setVisibility(View.GONE);


        } else {
            // The available branch shows again only the edit, instructions, no-substitution and
            // coupon views; the club price heading, ounce value and reward description are left as
            // they are.
            ItemCartViewHolder viewHolder = (ItemCartViewHolder) holder;
            viewHolder.txtAddInstructions.setVisibility(View.VISIBLE);
            viewHolder.noSubstitutionCheckbox.setVisibility(View.VISIBLE);
            viewHolder.imgEdit.setVisibility(View.VISIBLE);
            viewHolder.couponsAppliedLayout.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Defaults before per-item binding: instructions, edit and coupons visible, same brand
     * selected and the unavailable overlay hidden.
     */
    @Override
    public void resetDefaultView(BaseViewHolder itemViewHolder, ProductObject productObject) {
        super.resetDefaultView(itemViewHolder, productObject);

        ItemCartViewHolder holder = (ItemCartViewHolder) itemViewHolder;
        holder.txtAddInstructions.setVisibility(View.VISIBLE);
        // Same brand is the default choice, which setNoteData overrides only when the product has
        // a known code.
        holder.rbSameBrand.setChecked(true);
        holder.imgEdit.setVisibility(View.VISIBLE);
        holder.couponsAppliedLayout.setVisibility(View.VISIBLE);

        itemViewHolder.item_unavailable.setVisibility(View.GONE);
    }

    /**
     * Returns the first position whose aisle id equals aisleId ignoring case, or -1. For aisles
     * [null, "A1", "a1"] and "a1", index 0 is skipped as null and 1 is returned.
     */
    @Override
    public int getItemPositionByAisleId(String aisleId) {
        if(getProductObj().isEmpty()) return -1;

        for(int prodPos = 0; prodPos < getProductObj().size(); prodPos++){
            if((getProductObj().get(prodPos)).getAisleId() != null &&
                    (getProductObj().get(prodPos).getAisleId().equalsIgnoreCase(aisleId))) {
                return prodPos;
            }
        }
        return -1;
    }

    /**
     * Launches the scanner only when the snap cart fragment is attached to MainActivity.
     */
    @Override
    public void onOpenScan(View v) {
        if( dialog.getActivity() != null &&
                dialog.getActivity() instanceof MainActivity)
            ((MainActivity) dialog.getActivity()).launchScanFromAnywhere();;
    }

    @Override
    public void onOpenPastPurchases(View v) {
        // Opens past purchases through MainActivity with both flags false, only when the fragment
        // is attached to it.
        if( dialog.getActivity() != null &&
                dialog.getActivity() instanceof MainActivity)
            ((MainActivity) dialog.getActivity()).launchPurchaseFragment(false, false);
    }

    @Override
    public void onOpenSearch(View v) {
        // Opens search through the snap cart fragment.
        dialog.launchSearchFragment();
    }

    /**
     * Only stores the flag; the header shows it on its next bind.
     */
    public void isPastPurchasesShown(boolean isPastPurchasesShown) {
        this.isPastPurchasesShown = isPastPurchasesShown;
    }
}

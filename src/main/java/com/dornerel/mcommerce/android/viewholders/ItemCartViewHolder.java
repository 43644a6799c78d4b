/*
 * Binds one product row of the cart: removal, delivery notes, substitution preferences, clipped
 * coupons and the reward price heading. Every listener is attached once in the constructor and,
 * when fired, reads getAdapterPosition() to find the current product in the adapter's list,
 * casting the adapter to NewMyCartAdapterMVVM for cart-specific calls. Removal edits the adapter's
 * list directly, refreshes the whole list, then sends the change through updateServer. setOffers
 * rebuilds the coupon rows on every bind, and setRewardCardVisibility picks the heading text from
 * two flags.
 */
package com.dornerel.mcommerce.android.viewholders;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.adapters.BaseAdapter;
import com.dornerel.mcommerce.android.adapters.NewMyCartAdapterMVVM;
import com.dornerel.mcommerce.android.model.OfferObject;
import com.dornerel.mcommerce.android.model.ProductObject;
import com.dornerel.mcommerce.android.ui.OfferDetailsFragment;
import com.dornerel.mcommerce.android.util.AdobeTargetUtils;
import com.dornerel.mcommerce.android.util.AnalyticsAction;
import com.dornerel.mcommerce.android.util.AnalyticsReporter;
import com.dornerel.mcommerce.android.util.Constants;
import com.dornerel.mcommerce.android.util.Settings;
import com.dornerel.mcommerce.android.util.TimeUtil;
import com.dornerel.mcommerce.android.util.Utils;
import com.dornerel.mcommerce.android.util.analytics.DataKeys;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class ItemCartViewHolder extends BaseViewHolder {
    public ImageView imgCancel;
    public LinearLayout reward_description_container;
    public TextView ivWarningText;
    public ImageView ivWarning;
    private ImageView ivJ4UBanner;
    public TextView tvClubPriceHeading;
    public ImageView imgEdit;
    public ConstraintLayout couponsAppliedLayout;
    public TextView txtAddInstructions;
    public LinearLayout addNotesLayout;
    public CheckBox rememberMyPreference;
    public TextView txtRemove;
    public EditText etNote;
    public TextView tvCharacterCount;
    private Button saveNote;
    public TextView cancel;
    public RadioButton rbNoSub, rbSameBrand, rbSameSize;
    public RadioGroup rgSubstitution;
    private View rlProductItem;
    public CheckBox noSubstitutionCheckbox;
    public RelativeLayout itemPreferencesLayout;
    public TextView tvBogoInfo;

    /**
     * Listeners hold the adapter, not a fixed product, so a recycled holder always acts on the
     * product now at its position.
     */
    public ItemCartViewHolder(View view, BaseAdapter baseAdapter) {
        super(view, baseAdapter);
        imgCancel = (ImageView) view.findViewById(R.id.ic_cancel);
        reward_description_container=view.findViewById(R.id.reward_description_container);
        ivWarningText = view.findViewById(R.id.ivWarningText); /* product warning */
        ivWarning = view.findViewById(R.id.ivWarning);
        ivJ4UBanner = view.findViewById(R.id.ivJ4UBanner);
        tvClubPriceHeading = view.findViewById(R.id.tvCartHeading);
        imgEdit = (ImageView) view.findViewById(R.id.ic_edit);
        couponsAppliedLayout = view.findViewById(R.id.coupon_applied_parent_layout);
        txtAddInstructions = view.findViewById(R.id.tvAddInstruction);
        addNotesLayout = view.findViewById(R.id.ll_notes);
        rememberMyPreference = view.findViewById(R.id.check_box);
        txtRemove = view.findViewById(R.id.tvRemove);
        etNote = (EditText) view.findViewById(R.id.etNote);
        // Adds the no-suggestions and filter flags to the note field's existing input type instead
        // of replacing it.
        etNote.setInputType(etNote.getInputType() | EditorInfo.TYPE_TEXT_FLAG_NO_SUGGESTIONS | EditorInfo.TYPE_TEXT_VARIATION_FILTER);
        tvCharacterCount = view.findViewById(R.id.tv_character_count);
        saveNote = view.findViewById(R.id.buttonSave);
        cancel = view.findViewById(R.id.buttonCancel);
        rbNoSub = view.findViewById(R.id.rb_no_sub);
        rbSameBrand = view.findViewById(R.id.rb_same_brand);
        rbSameSize = view.findViewById(R.id.rb_same_size);
        rgSubstitution = view.findViewById(R.id.rg_substitution);
        rlProductItem = view.findViewById(R.id.rlProductItem);
        noSubstitutionCheckbox = view.findViewById(R.id.no_substitution_checkbox);
        tvBogoInfo=view.findViewById(R.id.tvBogoInfo);

        etNote.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {


                // Counts under ten get a leading zero so the count keeps two digits, e.g. 7
                // characters show "07" followed by the text_forty string.
                if (s.length() < 10) {
                    tvCharacterCount.setText("0" + s.length() + baseAdapter.getContext().getResources().getString(R.string.text_forty));
                } else {
                    tvCharacterCount.setText("" + s.length() + baseAdapter.getContext().getResources().getString(R.string.text_forty));

                }
                // The plain count is announced on each change so screen reader users hear the
                // length as they type.
                tvCharacterCount.setContentDescription(s.length()+" "+baseAdapter.getContext().getResources().getString(R.string.characters));
                tvCharacterCount.announceForAccessibility(tvCharacterCount.getContentDescription());

            }
        });

        // The remove text and the cancel icon both run the same removal.
        InstrumentationCallbacks.setOnClickListenerCalled(txtRemove, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                removeItemFromCart(baseAdapter);

            }
        });

        InstrumentationCallbacks.setOnClickListenerCalled(imgCancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeItemFromCart(baseAdapter);
            }
        });

        InstrumentationCallbacks.setOnClickListenerCalled(saveNote, view1 -> {
            // The position is read at click time; NO_POSITION means the row is being removed or
            // rebound, so nothing is saved.
            int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                // Hides the notes panel, stores the checked substitution and the note on the
                // product, then calls updateServer with that same product object.
                hideNotesLayout();
                ((NewMyCartAdapterMVVM)baseAdapter).setRadioButtonSelection(baseAdapter.getProductObj().get(position), rgSubstitution.getCheckedRadioButtonId(), false);
                ((NewMyCartAdapterMVVM)baseAdapter).updateNoteOnServer(baseAdapter.getProductObj().get(position), etNote);
                baseAdapter.updateServer(baseAdapter.getProductObj().get(position), null, false, false, ItemCartViewHolder.this,null);
                ((NewMyCartAdapterMVVM)baseAdapter).setInstructionContentDesc(txtAddInstructions,productName,false);
            }
        });

        noSubstitutionCheckbox.setOnCheckedChangeListener((compoundButton, isChecked) -> {

            // Only reacts while the box is pressed, so checks set from code, such as during
            // binding, do not send updates.
            if(compoundButton.isPressed()) {
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    // Checked maps to the no-substitution radio id, unchecked to the same-brand
                    // id.
                    if (isChecked) {
                        ((NewMyCartAdapterMVVM) baseAdapter).setRadioButtonSelection(baseAdapter.getProductObj().get(position), R.id.rb_no_sub, false);
                    } else {
                        ((NewMyCartAdapterMVVM) baseAdapter).setRadioButtonSelection(baseAdapter.getProductObj().get(position), R.id.rb_same_brand, false);
                    }
                    baseAdapter.updateServer(baseAdapter.getProductObj().get(position), null, false, false, ItemCartViewHolder.this,null);
                }
            }

        });
        // Visibility is asked of the adapter once per holder, not on each bind.
        noSubstitutionCheckbox.setVisibility(((NewMyCartAdapterMVVM) baseAdapter).setNoSubCheckboxVisibility());
        // Passes the checked state with the note field and the currently checked substitution
        // radio id.
        rememberMyPreference.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                ((NewMyCartAdapterMVVM)baseAdapter).setPreference(isChecked,baseAdapter.getProductObj().get(position),etNote,rgSubstitution.getCheckedRadioButtonId());
            }
        });

        // A tap anywhere on the row goes to the adapter with the product and its position.
        InstrumentationCallbacks.setOnClickListenerCalled(itemView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                    ((NewMyCartAdapterMVVM)baseAdapter).onItemClickListener(baseAdapter.getItemAtPosition(getAdapterPosition()),getAdapterPosition());
                }
            }
        });
        // The view-similar button inside the unavailable-item view sends the current product to
        // the adapter.
        InstrumentationCallbacks.setOnClickListenerCalled(item_unavailable.findViewById(R.id.txt_view_similar), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = getAdapterPosition();

                if (pos != RecyclerView.NO_POSITION) {
                    ((NewMyCartAdapterMVVM)baseAdapter).onViewSimilarItemClickListener(baseAdapter.getItemAtPosition(pos));
                }
            }
        });

        // Touching the product area hides the soft keyboard; returning false lets the touch
        // continue to normal handling.
        rlProductItem.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(),0);
                return false;
            }
        });

    }

    /**
     * Exceptions are ignored, and the keyboard for the quantity field is hidden when the position
     * is valid and no exception occurs.
     */
    private void removeItemFromCart(BaseAdapter baseAdapter) {
        try {
            int pos = getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION) {
                removeFromCart(pos, null,(NewMyCartAdapterMVVM) baseAdapter);
            }
            Utils.hideKeyboard(baseAdapter.getContext(), etQuantity);
        } catch (Exception e) {
        }
    }

    /**
     * Clears the coupon container first so rebinding a recycled holder does not pile up old rows.
     * Offers whose status equals "C", ignoring case, each get a freshly inflated row added in list
     * order; other offers are skipped. With isShowMoreCoupon the row is red, may show an expiry,
     * and is underlined and opens offer details only when isGrocery is true; without it only the
     * coupon text is set.
     */
    @Override
    public void setOffers(final ProductObject currentItem, final BaseViewHolder holder, final BaseAdapter baseAdapter, final boolean isShowMoreCoupon, final boolean isGrocery){
        final ItemCartViewHolder cartHolder = (ItemCartViewHolder) holder;
        cartHolder.couponsAppliedLayout.removeAllViews();
        //Clipped coupons
        if(currentItem.getAvailableOffers() != null && !currentItem.getAvailableOffers().isEmpty() && !(currentItem.getAvailableOffers().size() == Constants.OFFERS_STATUS.NONE.ordinal())){
            for(int j =0; j < currentItem.getAvailableOffers().size(); j++) {
                OfferObject offerObject = currentItem.getAvailableOffers().get(j);
                if(offerObject.getStatus().equalsIgnoreCase("C")){
                    final View view = LayoutInflater.from(baseAdapter.getContext()).inflate(R.layout.pl_cart_coupon_text_layout, null);
                    final TextView tvCouponApplied = (TextView)view.findViewById(R.id.tvCouponApplied);
                    final TextView tvCouponExpiryDate = (TextView)view.findViewById(R.id.tvCouponExpiryDate);
                    if (isShowMoreCoupon) {
                        tvCouponApplied.setText(String.format(Settings.GetSingltone().getAppContext().getString(R.string.offer_txt_clipped_coupon), currentItem.getAvailableOffers().get(j).getPrice()));
                        tvCouponApplied.setTextColor(Settings.GetSingltone().getAppContext().getResources().getColor(R.color.red));
                        if (!TextUtils.isEmpty(currentItem.getAvailableOffers().get(j).getEndDate())) {
                            // The short "MM/dd/yyyy" form is shown, while the content description
                            // spells out the month name for screen readers.
                            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
                            // The expiry uses the end of the offer's end day, converted to epoch
                            // milliseconds for both formatters.
                            long epoch = TimeUtil.INSTANCE.getEndOfDayFromJSONString(currentItem.getAvailableOffers().get(j).getEndDate()).getTime();
                            tvCouponExpiryDate.setText(String.format(Settings.GetSingltone().getAppContext().getString(R.string.exp), sdf.format(epoch)));
                            tvCouponExpiryDate.setVisibility(View.VISIBLE);
                            SimpleDateFormat sdf2 = new SimpleDateFormat("MMMM dd yyyy",Locale.US);
                            tvCouponExpiryDate.setContentDescription(Settings.GetSingltone().getAppContext().getString(R.string.expires)+" in "+ sdf2.format(epoch) );
                        }
                        if (isGrocery) {
                            tvCouponApplied.getPaint().setUnderlineText(true);
                            // The offer index is stored on the view, and the click handler reads
                            // it back to find the offer to open.
                            tvCouponApplied.setTag(j);
                            InstrumentationCallbacks.setOnClickListenerCalled(tvCouponApplied, view1 -> {
                                OfferDetailsFragment mOfferDetailsFragment = new OfferDetailsFragment();
                                mOfferDetailsFragment.setOfferId(currentItem.getAvailableOffers().get((Integer) view1.getTag()).getId());
                                mOfferDetailsFragment.setProductId(currentItem.getProductId());
                                mOfferDetailsFragment.setOfferTs(currentItem.getAvailableOffers().get((Integer) view1.getTag()).getTs());
                                mOfferDetailsFragment.setCurrentFragmentTAG("offerdetail");
                                mOfferDetailsFragment.setBaseFragment(baseAdapter.getFragment());
                                // During a WYSIWYG session the details are added as an overlay;
                                // otherwise they replace the current fragment, passing its tag.
                                if (AdobeTargetUtils.getWysiwygEnabledForSession()) {
                                    baseAdapter.getFragment().addOverlayFragment(mOfferDetailsFragment, "offerdetail", false);
                                }else{
                                    baseAdapter.getFragment().replaceFragment(mOfferDetailsFragment, "offerdetail", baseAdapter.getFragment().getTag());
                                }
                            });
                        } else {
                            tvCouponApplied.getPaint().setUnderlineText(false);
                            // Each row is newly inflated, so no click listener from an earlier
                            // bind is present to disable.
                            tvCouponApplied.setClickable(false);
                        }
                    } else {
                        tvCouponApplied.setText(String.format(Settings.GetSingltone().getAppContext().getString(R.string.offer_txt_clipped_coupon), currentItem.getAvailableOffers().get(j).getPrice()));
                    }
                    cartHolder.couponsAppliedLayout.addView(view);
                }
            }
        }
    }

    /**
     * Three cases: both flags true shows the reward card price heading; reduce check without club
     * card price shows the bogo heading; no reduce check hides the heading and makes the container
     * invisible, keeping its space.
     */
    @Override
    public void setRewardCardVisibility(boolean isReduceCheck, boolean isClubCardPrice, ProductObject currentItem){
        if(isReduceCheck && isClubCardPrice){
            tvClubPriceHeading.setVisibility(View.VISIBLE);
            tvClubPriceHeading.setText(R.string.reward_card_price);
            rewardContainer.setVisibility(View.VISIBLE);
        }else if((isReduceCheck && !isClubCardPrice ) ){
            rewardContainer.setVisibility(View.VISIBLE);
            tvClubPriceHeading.setVisibility(View.VISIBLE);
            tvClubPriceHeading.setText(R.string.pod_bogo_txt);
        }else if(!isReduceCheck){
            tvClubPriceHeading.setVisibility(View.GONE);
            rewardContainer.setVisibility(View.INVISIBLE);
        }
    }

    //region REMOVE FROM CART
    public void removeFromCart(int position, ProgressBar mProgressBar,NewMyCartAdapterMVVM adapter) {
        ProductObject currentItem = adapter.getItemAtPosition(position);
        currentItem.setOldQuantity(0.00f);
        currentItem.setQuantity(0.00f);
        currentItem.setProductStatus("Item Removed");
        // When the list holds exactly three rows, all of them are cleared instead of removing one.
        if (adapter.getProductObj().size() == 3) {
            adapter.getProductObj().clear();
        } else {
            // The header check must run before any removal, since it reads the neighbours at the
            // original positions.
            if (shouldRemoveHeader(position,adapter)) {
                // Removing at position - 1 twice drops the row before the item and then the item
                // itself, which has shifted down one; e.g. with the item at 4 and the row before
                // at 3, both calls remove index 3.
                adapter.getProductObj().remove(position - 1);
                adapter.getProductObj().remove(position - 1);
            } else {
                adapter.getProductObj().remove(position);
            }
        }
        AnalyticsReporter.reportAction(AnalyticsAction.CART_REMOVE_ITEM_NEW, AnalyticsReporter.mapWith(DataKeys.PRODUCT, currentItem));
        // The whole list is refreshed because one or two rows, or all of them, may be gone.
        adapter.notifyDataSetChanged();
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.VISIBLE);
        }
        // The progress bar is optional; with null only the server update runs.
        adapter.updateServer(currentItem, null, true, false,ItemCartViewHolder.this,null);
    }

    /**
     * True only when accessibility is on and touch exploration is on as well.
     */
    boolean isAccessibilityEnabled() {
        AccessibilityManager am = (AccessibilityManager) Settings.GetSingltone().getAppContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
        return am.isEnabled() && am.isTouchExplorationEnabled();
    }


    /**
     * Returns true when the row before is of type 2 and the row after is missing or not of type 1;
     * position 0 always gives false. Example: rows of types 2, 1, 2 and position 1 give true,
     * since the row before is type 2 and the row after is not type 1.
     */
    public boolean shouldRemoveHeader(int position,NewMyCartAdapterMVVM adapter) {
        int previousPos = position - 1;
        int nextPos = position + 1;
        if (previousPos >= 0) {
            boolean isPreviousHeader = adapter.getItemAtPosition(previousPos).getItemType() == 2;
            boolean isNextNotProduct = nextPos >= adapter.getItemCount() || adapter.getItemAtPosition(nextPos).getItemType() != 1;
            return (isPreviousHeader && isNextNotProduct);
        } else {
            return false;
        }
    }

    /**
     * The panel is hidden at once, and focus moves to the add-instructions text 500 ms later with
     * an accessibility focus event; the Handler uses the calling thread's looper.
     */
    private void hideNotesLayout() {
        new Handler().postDelayed(() -> {
            txtAddInstructions.requestFocus();
            txtAddInstructions.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        }, 500);
        addNotesLayout.setVisibility(View.GONE);
    }

    /**
     * The just-for-you banner is shown or hidden by visibility alone; it keeps its image either
     * way.
     */
    @Override
    public void showJ4Banner(){
        ivJ4UBanner.setVisibility(View.VISIBLE);
    }
    @Override
    public void hideJ4Banner(){
        ivJ4UBanner.setVisibility(View.GONE);
    }

}

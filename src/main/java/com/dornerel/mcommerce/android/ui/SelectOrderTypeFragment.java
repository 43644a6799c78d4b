/*
 * Lets the user choose among three order types: home delivery, an external partner delivery site,
 * and drive-up pickup. onCreateView reads the arguments, then initViews wires the three cards and
 * the select button and calls queryDatabaseForData, which shows the pickup card when stored pickup
 * stores exist. Tapping a card marks it as chosen by raising its elevation, showing its check
 * icon, setting the helper text and accessibility text, and enabling the button. onClick then
 * branches on which check icon is visible. Delivery sends a preference update over the network
 * and, whether it succeeds or fails, navigates away and notifies the listener; the partner option
 * opens a web link; pickup pushes the drive-up editing fragment.
 */
package com.dornerel.mcommerce.android.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.db.DriveUpAndGoDBManager;
import com.dornerel.mcommerce.android.listener.NextAvailableTimeSlotUpdateEvent;
import com.dornerel.mcommerce.android.model.DugObject;
import com.dornerel.mcommerce.android.model.erumsstore.DeliveryPreferenceResponse;
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule;
import com.dornerel.mcommerce.android.nwhandler.NetworkError;
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory;
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences;
import com.dornerel.mcommerce.android.preferences.UserPreferences;
import com.dornerel.mcommerce.android.util.AdobeAnalytics;
import com.dornerel.mcommerce.android.util.AnalyticsAction;
import com.dornerel.mcommerce.android.util.AnalyticsReporter;
import com.dornerel.mcommerce.android.util.Settings;

import java.util.ArrayList;

public class SelectOrderTypeFragment extends BaseFragment implements View.OnClickListener{

    private RelativeLayout llHomeDelivery;
    private RelativeLayout rlInstaCart;
    /**
     * The three check icons also hold the selection state. onClick reads their visibility to
     * decide what the select button does, so each card tap leaves exactly one of them visible.
     */
    private ImageView iv_delivery_selected;
    private ImageView iv_instacart_selected;
    private TextView desDug_new;
    private Button selectbtn;
    private ProgressBar progressBar;
    /**
     * Set in initViews and passed to showCustomActionBar in onPrepareOptionsMenu.
     */
    private SelectOrderTypeFragment thisFragment;
    private Bundle bundle;
    /**
     * Replaced by the database result in queryDatabaseForData; only its size is read.
     */
    private ArrayList<DugObject> arrayDugObject = new ArrayList<>();
    private String currentFragTAG = "";
    /**
     * Becomes true when a "MY_PURCHASE" argument is present with any non-null value. After the
     * delivery request finishes, it makes the screen open the purchase fragment instead of going
     * back.
     */
    private boolean isFormMyPurchae = false;
    private ImageView iv_dug_selected;
    /**
     * Reset to false in onCreateView and set to true just before each activity.onBackPressed() in
     * the delivery callbacks, so code outside this fragment can tell that back press apart from
     * one made by the user.
     */
    public boolean isProgramaticallyBackPress = false;
    public boolean isFromDrawer = false;

    private OnDeliveryTypeSelected mOnDeliveryTypeSelectedListener;
    /**
     * When this equals "shoppingcart", ignoring case, the cart dialog opens after the delivery
     * request. It is also forwarded to the drive-up fragment.
     */
    private String mComeFrom = "";
    /**
     * Only the exact string "true" gives true; "TRUE" or any other value stays false because
     * equals is case-sensitive.
     */
    private boolean mIsCameFromInside = false;
    /**
     * Pickup card. queryDatabaseForData sets it visible when at least one stored pickup store
     * exists.
     */
    private RelativeLayout dug_card_view_new;

    /**
     * Called after the delivery-preference request completes, on both success and error.
     */
    public interface OnDeliveryTypeSelected {
        void onSelected();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        bundle = getArguments();
        if (bundle != null) {
            // TextUtils.isEmpty also covers a missing key, which returns null. That makes the
            // equals call on the second key safe.
            if (!TextUtils.isEmpty(bundle.getString("ARG_COME_FROM"))) {
                mComeFrom = bundle.getString("ARG_COME_FROM", "");
            }
            if (!TextUtils.isEmpty(bundle.getString("KEY_INSIDE_APP"))) {
                mIsCameFromInside = bundle.getString("KEY_INSIDE_APP").equals("true");
            }
        }

        View view = inflater.inflate(R.layout.pl_drive_up_and_go_layout, container, false);
        initViews(view);

        // A new view starts with no programmatic back press pending.
        isProgramaticallyBackPress = false;
        return view;
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    public void setOnDeliveryTypeSelectedListener(OnDeliveryTypeSelected mListener) {
        this.mOnDeliveryTypeSelectedListener = mListener;
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        // The host must be MainActivity; any other host throws ClassCastException here.
        activity = (MainActivity) getActivity();
        thisFragment = this;
        activity.showHideBottomBar(false);
        Bundle bundle = getArguments();
        if(bundle!=null){
            if (bundle.getString("MY_PURCHASE") != null) {
                isFormMyPurchae = true;
            }
        }

        actionBar.setTitle(getString(R.string.delivery_type_title));
        llHomeDelivery = (RelativeLayout) view.findViewById(R.id.llHomeDelivery);
        llHomeDelivery.setOnClickListener(this);
        rlInstaCart = (RelativeLayout) view.findViewById(R.id.rlInstaCart);
        rlInstaCart.setOnClickListener(this);
        dug_card_view_new = (RelativeLayout) view.findViewById(R.id.dug_card_view_new);
        dug_card_view_new.setOnClickListener(this);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        progressBar.setVisibility(View.GONE);
        selectbtn = (Button) view.findViewById(R.id.selectbtn);
        selectbtn.setOnClickListener(this);
        // The button starts faded and disabled until a card is tapped, which switches it to the
        // solid drawable and enables it.
        selectbtn.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.small_button_fade_out_red));
        selectbtn.setContentDescription(getString(R.string.start_shopping));
        enableOrDisableButton(false);
        iv_delivery_selected = (ImageView) view.findViewById(R.id.iv_delivery_selected);
        // All check icons start hidden, so no option is selected and none of the select-button
        // branches in onClick can match.
        iv_delivery_selected.setVisibility(View.GONE);
        iv_instacart_selected = (ImageView) view.findViewById(R.id.iv_instacart_selected);
        iv_instacart_selected.setVisibility(View.GONE);
        iv_dug_selected = (ImageView) view.findViewById(R.id.iv_dug_selected);
        iv_dug_selected.setVisibility(View.GONE);
        registerBaseEventBus();
        desDug_new = (TextView) view.findViewById(R.id.desDug_new);
        desDug_new.setVisibility(View.GONE);

        DriveUpAndGoDBManager driveUpAndGoDBManager = new DriveUpAndGoDBManager();
        DeliveryTypePreferences deliveryTypePreferences = new DeliveryTypePreferences(Settings.GetSingltone().getAppContext());
        // Copies the stored home-delivery store address into preferences every time the view is
        // built.
        deliveryTypePreferences.setDeliveryHomeAddress(driveUpAndGoDBManager.getHomeDeliveryStoreAddress());
        // Sets the analytics default to "dug" when the stored selected address has a service type
        // name containing "DriveUp". Any exception, for example a null service type name, is
        // printed and ignored so that view setup continues.
        try {
            DugObject selectedDug = driveUpAndGoDBManager.getSelectedAddress();
            if(selectedDug != null) {
                if (selectedDug.getServiceTypeName().contains("DriveUp")) {
                    AdobeAnalytics.DEFAULT_DELIVERY = "dug";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        queryDatabaseForData();
    }


    public static Spanned fromHtml(String html) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(html);
        }
    }

    private void queryDatabaseForData() {
        DriveUpAndGoDBManager driveUpAndGoDBManager = new DriveUpAndGoDBManager();
        arrayDugObject = driveUpAndGoDBManager.getAllDriveUpAndGoStores();

        // If the list is empty, the card keeps the visibility it has in the layout. A null list
        // would throw here.
        if (arrayDugObject.size() != 0) {
            dug_card_view_new.setVisibility(View.VISIBLE);
        }
        endProgressDialog();
    }

    @Override
    public void onClick(final View v) {
        // The select button acts on whichever check icon is visible. The delivery branch is tested
        // first, then partner, then pickup.
        if (v.getId() == selectbtn.getId() && iv_delivery_selected.getVisibility() == View.VISIBLE) {
            // On call click Delivery
            startProgressDialog("Please wait...", activity);
            progressBar.setVisibility(View.VISIBLE);

            DeliveryTypePreferences deliveryTypePreferences = new DeliveryTypePreferences(Settings.GetSingltone().getAppContext());
            // Type 2 is saved before the request is sent and saved again in onSuccess. On error,
            // the earlier write stays, so the stored type is 2 in either case.
            deliveryTypePreferences.setSelectedDeliveryPreferenceType(2);
            deliveryTypePreferences.setDriveUpAndGoShowFlag(false);

            UserPreferences userPreferences = new UserPreferences(Settings.GetSingltone().getAppContext());

            // The callback is attached to the shared factory instance before the request is built
            // and started with the delivery store id.
            NetworkFactory.getErumsFactoryInstance().setCallBack(new NWHandlerBaseNetworkModule.Delegate<DeliveryPreferenceResponse>() {
                @Override
                public void onSuccess(DeliveryPreferenceResponse response) {
                    activity.stopProgressDialog();
                    endProgressDialog();
                    DeliveryTypePreferences deliveryTypePreferences = new DeliveryTypePreferences(Settings.GetSingltone().getAppContext());
                    deliveryTypePreferences.setSelectedDeliveryPreferenceType(2);

                    // Coming from purchases opens the purchase fragment; otherwise the flag is
                    // raised and the screen goes back.
                    if (isFormMyPurchae) {
                        activity.launchPurchaseFragment(true, false);
                    } else {
                        isProgramaticallyBackPress = true;
                        activity.onBackPressed();
                    }
                    if (mOnDeliveryTypeSelectedListener != null) {
                        mOnDeliveryTypeSelectedListener.onSelected();
                    }
                    // equalsIgnoreCase, so "ShoppingCart" also opens the cart dialog.
                    if (mComeFrom.equalsIgnoreCase("shoppingcart")) {
                        activity.showMyCartDialog(null);
                    }

                    UserPreferences userPreferences = new UserPreferences(Settings.GetSingltone().getAppContext());
                    // Offers are fetched only when a store id has been stored.
                    if (!TextUtils.isEmpty(userPreferences.getStoreId()))
                        ((MainActivity) getActivity()).fetchJ4UOffers();
                }

                @Override
                public void onError(NetworkError error) {
                    // Follows the same navigation, listener and cart steps as onSuccess, but skips
                    // the second preference write and the offers fetch.
                    activity.stopProgressDialog();
                    endProgressDialog();
                    if (isFormMyPurchae) {
                        activity.launchPurchaseFragment(true, false);
                    } else {
                        isProgramaticallyBackPress = true;
                        activity.onBackPressed();
                    }
                    if (mOnDeliveryTypeSelectedListener != null) {
                        mOnDeliveryTypeSelectedListener.onSelected();
                    }
                    if (mComeFrom.equalsIgnoreCase("shoppingcart")) {
                        activity.showMyCartDialog(null);
                    }

                }
            }).updateDeliveryPreference("Delivery", userPreferences.getDeliveryStoreId()).startNwConnection();

            // Reported as soon as the request starts, without waiting for its result.
            AnalyticsReporter.reportAction(AnalyticsAction.DELIVERYPREF_DELIVERY);
        } else if (v.getId() == selectbtn.getId() && iv_instacart_selected.getVisibility() == View.VISIBLE) {
            AnalyticsReporter.reportAction(AnalyticsAction.DELIVERYPREF_RUSH_DELIVERY);

            Uri uri_instacart = Uri.parse("https://delivery." + getString(R.string.safeway) + ".com");

            Intent intent = new Intent(Intent.ACTION_VIEW, uri_instacart);

            // Verify the intent will resolve to at least one activity
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                // Runs only when some installed app can handle the link; otherwise the tap does
                // nothing.
                startActivity(intent);
            }
        } else if (v.getId() == selectbtn.getId() && iv_dug_selected.getVisibility() == View.VISIBLE) {
            EditDriveUpAndGoFragment editDriveUpAndGoFragment = new EditDriveUpAndGoFragment();
            Bundle bundle = new Bundle();
            // Passes the caller's origin on so the pickup screen can act on it.
            bundle.putSerializable("ARG_COME_FROM", mComeFrom);
            editDriveUpAndGoFragment.setArguments(bundle);

            activity.fm.beginTransaction()
                    .replace(R.id.fragment_container, editDriveUpAndGoFragment, "driveUpAndGo")
                    .addToBackStack("driveUpAndGo")
                    .commit();
            // commit() only schedules the transaction, so these tags are set before the new
            // fragment's lifecycle methods run.
            editDriveUpAndGoFragment.setCurrentFragmentTAG("driveUpAndGo");
            editDriveUpAndGoFragment.setCallingFragmentTAG("home");
        }
        else if (v.getId() == llHomeDelivery.getId()) {
            // The chosen card is raised to margin_5 elevation and the other two are flattened to
            // zero. The same pattern repeats for each card.
            llHomeDelivery.setElevation(getResources().getDimensionPixelOffset(R.dimen.margin_5));
            rlInstaCart.setElevation(getResources().getDimensionPixelOffset(R.dimen.zero_width));
            // Guards the pickup card here even though initViews always assigns it.
            if (dug_card_view_new != null) {
                dug_card_view_new.setElevation(getResources().getDimensionPixelOffset(R.dimen.zero_width));
            }
            selectbtn.setText(getString(R.string.start_shopping));
            iv_delivery_selected.setVisibility(View.VISIBLE);
            iv_instacart_selected.setVisibility(View.GONE);
            iv_dug_selected.setVisibility(View.GONE);
            // Updates the accessibility text for all three cards so only the chosen one carries
            // the selected suffix.
            updateSelectedContentDescription(llHomeDelivery.getId());
            desDug_new.setVisibility(View.GONE);
            // Switching to the solid red drawable together with enabling the button shows that a
            // choice has been made.
            selectbtn.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.small_button_red));
            selectbtn.setContentDescription(getString(R.string.start_shopping));
            enableOrDisableButton(true);
        } else if (v.getId() == rlInstaCart.getId()) {
            rlInstaCart.setElevation(getResources().getDimensionPixelOffset(R.dimen.margin_5));
            llHomeDelivery.setElevation(getResources().getDimensionPixelOffset(R.dimen.zero_width));
            if (dug_card_view_new != null) {
                dug_card_view_new.setElevation(getResources().getDimensionPixelOffset(R.dimen.zero_width));
            }
            selectbtn.setText(getString(R.string.start_shopping));
            iv_delivery_selected.setVisibility(View.GONE);
            iv_instacart_selected.setVisibility(View.VISIBLE);
            iv_dug_selected.setVisibility(View.GONE);
            updateSelectedContentDescription(rlInstaCart.getId());
            // The partner option shows a note that the user will leave for a partner site.
            desDug_new.setVisibility(View.VISIBLE);
            desDug_new.setText(getString(R.string.to_partner_site));
            selectbtn.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.small_button_red));
            selectbtn.setContentDescription(getString(R.string.start_shopping));
            enableOrDisableButton(true);
        } else if (v.getId() == dug_card_view_new.getId()) {
            if (dug_card_view_new != null) {
                dug_card_view_new.setElevation(getResources().getDimensionPixelOffset(R.dimen.margin_5));
            }
            rlInstaCart.setElevation(getResources().getDimensionPixelOffset(R.dimen.zero_width));
            llHomeDelivery.setElevation(getResources().getDimensionPixelOffset(R.dimen.zero_width));
            // Pickup leads to another screen, so the button reads "continue" instead of "start
            // shopping".
            selectbtn.setText(getString(R.string.continue_text));
            iv_delivery_selected.setVisibility(View.GONE);
            iv_instacart_selected.setVisibility(View.GONE);
            iv_dug_selected.setVisibility(View.VISIBLE);
            updateSelectedContentDescription(dug_card_view_new.getId());
            desDug_new.setVisibility(View.VISIBLE);
            // For pickup, the note asks the user to choose a pickup store.
            desDug_new.setText(getString(R.string.choose_your_pickup_store));
            selectbtn.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.small_button_red));
            selectbtn.setContentDescription(getString(R.string.continue_text));
            enableOrDisableButton(true);
        }
    }


    /**
     * Called with the tapped card's id. Each card's title is marked selected only if its card id
     * matches that id.
     */
    private void updateSelectedContentDescription(int id) {
        updateTextContentDescription(llHomeDelivery, R.id.tvHomeDelivery, llHomeDelivery.getId() == id);
        updateTextContentDescription(rlInstaCart, R.id.tvRushDelivery, rlInstaCart.getId() == id);
        updateTextContentDescription(dug_card_view_new, R.id.tvDug, dug_card_view_new.getId() == id);
    }

    private void updateTextContentDescription(View view, int resId, boolean value) {
        TextView mTextView = (TextView) view.findViewById(resId);
        if (value) {
            // Only the selected title is announced aloud; the others just have their description
            // reset to the plain text.
            mTextView.setContentDescription(mTextView.getText() + " " + getString(R.string.drive_up_and_go_selected));
            mTextView.announceForAccessibility(mTextView.getText() + " " + getString(R.string.drive_up_and_go_selected));
        } else {
            mTextView.setContentDescription(mTextView.getText());
        }

    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Rebuilds the custom action bar with the delivery-type title each time the menu is
        // prepared.
        ActionBarProperties actionBarProperties = new ActionBarProperties(0, View.GONE,  View.GONE, getString(R.string.delivery_type_title));
        showCustomActionBar(true, thisFragment, null, actionBarProperties);
        // Forces the action bar visible in case a previous screen hid it.
        if(!actionBar.isShowing()){
            actionBar.show(); //display the ActionBar, if currently hidden.
        }

    }

    @Override
    public String getCurrentFragmentTAG() {
        // Empty until setCurrentFragmentTAG is called by the code that shows this fragment.
        return currentFragTAG;
    }

    @Override
    public void setCurrentFragmentTAG(String tag) {
        currentFragTAG = tag;
    }

    @Override
    void initializePresenter() {

    }

    @Override
    public void showProgressBar() {
        // Shows only the inline bar, not the activity's dialog.
        progressBar.setVisibility(View.VISIBLE);
    }


    /**
     * Kept separate so every place that changes the button's state goes through one method.
     */
    private void enableOrDisableButton(boolean value) {
        if (value) {
            selectbtn.setEnabled(true);
        } else {
            selectbtn.setEnabled(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Event-bus registration follows the visible lifecycle and is undone in onPause.
        registerBaseEventBus();
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterBaseEventBus();
    }

    /**
     * The event's content is ignored. Receiving it only unregisters, so no further events arrive
     * until the next onResume registers again.
     */
    public void onEvent(final NextAvailableTimeSlotUpdateEvent eventObj) {
        unregisterBaseEventBus();
    }
}

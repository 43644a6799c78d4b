/*
 * Abstract base for the app's screens hosted in MainActivity. It configures the shared action bar
 * and cart toolbar view, shows progress and error dialogs, and moves between screens by adding,
 * replacing or hiding fragments in the single fragment_container. Lifecycle hooks connect the
 * pieces: onResume subscribes to the event bus, registers a cart-count broadcast receiver and
 * opens any pending delayedLaunchSection, while onPause and onHiddenChanged(true) undo the
 * subscriptions. Cart edits go through modifyMyCart, which picks the edit-order or the legacy cart
 * request from the stored order preferences; results update cart preferences and Settings and flow
 * into updateCartNWHandler, which redraws the badge. An authorization failure arrives as a
 * MessageUpdateEvent and ends in processLogout, which clears session state and puts the login
 * screen in the container.
 */
package com.dornerel.mcommerce.android.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.DialogInterface.OnDismissListener;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.Uri;
import android.net.http.HttpResponseCache;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextUtils.TruncateAt;
import android.text.style.ClickableSpan;
import android.transition.Fade;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup.MarginLayoutParams;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.Transition;
import androidx.transition.TransitionInflater;

import com.obdaria.core.analytics.audit.AuditEngineKt;
import com.localytics.android.Localytics;
import com.dornerel.authenticator.signin.ui.LoginFragment;
import com.dornerel.authenticator.util.UserSession;
import com.dornerel.coreui.customviews.MessageExperience;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.listener.CartItemUpdateEvent;
import com.dornerel.mcommerce.android.listener.MessageUpdateEvent;
import com.dornerel.mcommerce.android.model.AisleObject;
import com.dornerel.mcommerce.android.model.AppUpdateSetting;
import com.dornerel.mcommerce.android.model.AppUpdateSetting.AppUpdateLevel;
import com.dornerel.mcommerce.android.model.Banner;
import com.dornerel.mcommerce.android.model.Cart;
import com.dornerel.mcommerce.android.model.ProductObject;
import com.dornerel.mcommerce.android.model.PromoCode;
import com.dornerel.mcommerce.android.model.order.EditOrder;
import com.dornerel.mcommerce.android.model.order.OrderItems;
import com.dornerel.mcommerce.android.model.order.PlaceOrderResponse;
import com.dornerel.mcommerce.android.nwhandler.ErumsNetworkFactory;
import com.dornerel.mcommerce.android.nwhandler.ExternalNWCartDelegate;
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.Delegate;
import com.dornerel.mcommerce.android.nwhandler.NetworkError;
import com.dornerel.mcommerce.android.nwhandler.NetworkErrorMessages;
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory;
import com.dornerel.mcommerce.android.preferences.CartPreferences;
import com.dornerel.mcommerce.android.preferences.LoginPreferences;
import com.dornerel.mcommerce.android.preferences.OrderPreferences;
import com.dornerel.mcommerce.android.util.AdobeAnalytics;
import com.dornerel.mcommerce.android.util.AnalyticsAction;
import com.dornerel.mcommerce.android.util.AnalyticsReporter;
import com.dornerel.mcommerce.android.util.BannerUtils;
import com.dornerel.mcommerce.android.util.Constants;
import com.dornerel.mcommerce.android.util.DialogButton;
import com.dornerel.mcommerce.android.util.FeaturesFlagRetriever;
import com.dornerel.mcommerce.android.util.LogAdapter;
import com.dornerel.mcommerce.android.util.Settings;
import com.dornerel.mcommerce.android.util.Utils;
import com.dornerel.mcommerce.android.util.analytics.AbandonedCartAnalytics;
import com.dornerel.mcommerce.android.widget.CustomButton.UpdateItemNWHandler;

import de.greenrobot.event.EventBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Base class for Fragment, shared functionality can
 * be added here.
 */

public abstract class BaseFragment extends Fragment implements AdapterView.OnItemSelectedListener, MainActivity.HandleConfig {
    /**
     * Resolved once, when the class is first initialized, so Settings must already hold the
     * application context before any subclass is loaded; otherwise class initialization fails.
     */
    static final String SPECIALS_CLUB_CARD = Settings.GetSingltone().getAppContext().getString(R.string.specials_club_card);
    /**
     * Public fragment manager field that subclasses or callers may set; the navigation helpers
     * below do not read it and use the activity's manager instead.
     */
    public FragmentManager fm;
    /**
     * Set by fetchData; when it is visible, updateCartNWHandler.onError decrements its pending
     * item-update count so the dialog does not keep waiting for an update that failed.
     */
    public PLMyShoppingCartFragmentMVVM shoppingdialog;
    public static final int TAG_LIST_SEARCH = 600;
    /**
     * Sort option labels are fixed English literals rather than string resources, so any code
     * matching on them depends on this exact text and they are not localized.
     */
    final static String SORT_BY_A_Z = "Alphabetical - A to Z";
    final static String SORT_BY_PRICE_LOW_TO_HIGH = "Price: Low to High";
    final static String SORT_BY_SEARCH_RANK = "Search Ranking";
    final static String SORT_BY_SALES_RANK = "Most Popular";
    final static String SORT_BY_PRICE_HIGH_TO_LOW = "Price - High to Low";
    final static String SORT_BY_Z_A = "Alphabetical - Z to A";
    final static String SORT_BY_A_Z1 = "A to Z";
    final static String SORT_BY_AISLE = "Aisles";
    final static String SORT_BY_A_Z_NEW = "Alphabetical";
    /**
     * Static, so it is shared by every BaseFragment instance. onResume reads it and sets it back
     * to null before handing it to activity.openSection, so a section requested before a screen
     * resumes is opened once, by whichever fragment resumes next with activity set.
     */
    public static String delayedLaunchSection;
    /**
     * Set only in initViews. Many helpers here dereference it (dialogs, navigation, logout), so a
     * subclass must have run initViews before using them.
     */
    MainActivity activity;
    /**
     * Not assigned in this class; a subclass sets it before calling addBottomPadding or
     * removeBottomPadding, which pass it straight to the RecyclerView.
     */
    BottomOffsetDecoration bottomOffsetDecoration;
    /**
     * The one progress dialog this fragment owns. startProgressDialog reuses it while it is
     * showing; endProgressDialog and onStop dismiss it and set it to null.
     */
    ProgressDialog dialog;
    /**
     * Uses the runtime class name, so log lines carry the concrete subclass rather than
     * BaseFragment.
     */
    String TAG = this.getClass().getName();
    TextView spinnerSort;
    /**
     * Tag under which this screen is registered in the fragment manager; the product-detail and
     * hide/show helpers look fragments up by this value, so it must match the tag used when the
     * fragment was added.
     */
    private String currentFragmentTAG;
    /**
     * Tag of the screen that opened this one, recorded by the opener when it pushes a product
     * detail screen.
     */
    private String callingFragmentTAG;
    ActionBar actionBar;
    // Common ActionBar Fields. //
    private Toolbar myToolbar;
    /**
     * Cart-details layout used as the custom action bar content. The title, total and checkout
     * button lookups all read from it, so initViews or showCustomActionBar must have inflated it
     * before those methods run.
     */
    private View toolBarView = null;
    /**
     * Cached cart item count. getTotalQuantity refreshes it from CartPreferences at the start of
     * totalCalculation and showOrHideBadge, so it is only as current as the last of those calls.
     */
    private int totalQuantity = 0;
    /**
     * View to give accessibility focus back to after a cart update. It is set by the four-argument
     * modifyMyCart and used by updateCartNWHandler 500 ms after a successful update.
     */
    private View focusedView;
    /**
     * Set when an authorization failure is handled; onEvent(MessageUpdateEvent) checks it so only
     * the first such event per fragment instance triggers a forced logout. Nothing in this class
     * resets it.
     */
    private boolean errorDialog_renewtoken_displayed;
    /**
     * Read in onCreate to choose the enter transition, so it must be set before onCreate runs to
     * have any effect; NONE yields no transition. onBackPressed also checks it before notifying
     * the fragment underneath.
     */
    protected TransitionDirection transitionDirection = TransitionDirection.NONE;
    ListPopupWindow listPopupWindow;
    static final String SORT_BY_BUY_ONE_GET_ONE = "Buy One, Get One Free";
    static final String SORT_BY_CLUB_CARD_SPECIALS = "Reward Card Specials";

    // Tracks whether the shopping cart popup is open. //
    private boolean isShoppingCartOpen = false;

    String callingFragment;

    // Opens the dialer with the support number, shown without underline.
    ClickableSpan phoneSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            // ACTION_DIAL only opens the dialer with the number filled in, leaving the user to
            // place the call, so no call permission is needed.
            Uri uri = Uri.parse("tel:+18005550100");
            Intent intent = new Intent(Intent.ACTION_DIAL, uri);
            // Fragment.startActivity requires the fragment to be attached to its activity at the
            // moment the span is clicked.
            startActivity(intent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // The superclass applies the default link color and underline; only the underline is
            // turned off afterwards, so the link color stays.
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }
    };

    public String getCallingFragment() {
        return callingFragment;
    }

    /**
     * Sets up the options menu, presenter and enter transition.
     *
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setHasOptionsMenu(true) is what makes the framework call onPrepareOptionsMenu for this
        // fragment. initializePresenter is an empty hook here and runs before the transition is
        // chosen; getTransition returns null for NONE, which leaves the fragment without an enter
        // transition.
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        initializePresenter();
        setEnterTransition(getTransition(getTransitionDirection()));
    }

    /**
     * Looks up tvTitle inside toolBarView, so initViews or showCustomActionBar must already have
     * inflated that layout. The title is limited to one line and cut with an ellipsis at the end.
     */
    protected void setTitle(String title) {
        TextView tvTitle = toolBarView.findViewById(R.id.tvTitle);
        tvTitle.setMaxLines(1);
        tvTitle.setEllipsize(TruncateAt.END);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    /**
     * Method to intialize actionbar attributes
     *
     * @param view instance of root view of current scrren
     */
    void initViews(View view) {
        // Must run before most helpers here, because it sets activity, actionBar, myToolbar and
        // toolBarView.
        LogAdapter.verbose(TAG, "initViews() " + this.getClass().getName());
        // Casts the host to MainActivity, so every subclass must be hosted there or this throws
        // ClassCastException.
        activity = (MainActivity) getActivity();
        actionBar = activity.getSupportActionBar();
        // Runs after actionBar is assigned, since hideShowActionBar reads it.
        hideShowActionBar();

        // Every screen except HomeFragment dismisses any Localytics in-app message on screen, so
        // such messages stay up only on the home screen.
        boolean isHome = false;
        if (this instanceof HomeFragment) {
            isHome = true;
        }
        if (!isHome) {
            Localytics.dismissCurrentInAppMessage();
        }
        // Captured so showOrHideBadge can find the cart menu item and showCustomActionBar can pass
        // the toolbar to the activity.
        myToolbar = activity.findViewById(R.id.my_toolbar);
        actionBar.setDisplayUseLogoEnabled(false);

        // A fresh toolbar layout with no parent is inflated on every call; it only appears on
        // screen once showCustomActionBar hands it to setUpCustomActionBar.
        toolBarView = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.shopping_cart_details, null);


        // Chooses which shared chrome the activity shows: bottom bar, logo banner and home search
        // layout. Deals and aisle screens show bar and banner; the history landing screen shows
        // both only outside modify-order mode; home shows the bar and search layout but no banner;
        // every other screen hides all three.
        if (this instanceof DealsFragment || this instanceof ShopByAisleFragment) {
            ((MainActivity) getActivity()).showHideBottomBarWhenRequired(true);
            ((MainActivity) getActivity()).showHideLogoBanner(true);
            ((MainActivity) getActivity()).showHideSearchLayoutOnHome(false);
        } else if (this instanceof ShopByHistoryLandingFragmentMVVM) {
            ((MainActivity) getActivity()).showHideBottomBarWhenRequired(!isInModifyOrderMode());
            ((MainActivity) getActivity()).showHideLogoBanner(!isInModifyOrderMode());
            ((MainActivity) getActivity()).showHideSearchLayoutOnHome(false);

        } else if (isHome) {
            ((MainActivity) getActivity()).showHideBottomBarWhenRequired(true);
            ((MainActivity) getActivity()).showHideLogoBanner(false);
            ((MainActivity) getActivity()).showHideSearchLayoutOnHome(true);
        } else {
            ((MainActivity) getActivity()).showHideBottomBarWhenRequired(false);
            ((MainActivity) getActivity()).showHideLogoBanner(false);
            ((MainActivity) getActivity()).showHideSearchLayoutOnHome(false);
        }
        //scan
        if (this instanceof BaseScanFragment) {
            ((MainActivity) getActivity()).getSupportActionBar().hide();
        }
    }

    /**
     * Returns true after showing a no-internet dialog, so callers can skip their request; returns
     * false and shows nothing when Utils reports a connection.
     */
    public boolean showNetworkNotAvailableError() {

        if (!Utils.isNetworkAvailable()) {
            // Both the fragment's and the activity's progress dialogs are closed first so the
            // message is not left behind a spinner. This uses activity, so initViews must have
            // run.
            endProgressDialog();
            activity.stopProgressDialog();
            OnClickListener okListener = new OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            };
            CharSequence message = Utils.formatNoInternetMessages(activity.getString(R.string.no_internet_connection), activity);
            Utils.showMessageDialog(activity.getString(R.string.network_problem_title), message, new DialogButton(activity.getString(R.string.ok), okListener), null, null, Gravity.CENTER);
            return true;
        }
        return false;
    }

    /**
     * Hiding Actionbar
     */
    private void hideShowActionBar() {

        // The two listed screen types run without the action bar and every other screen forces it
        // visible; the isShowing checks skip hide or show calls that would change nothing.
        if (this instanceof SearchFragment || this instanceof NewToSafeway) {
            if (actionBar.isShowing()) {
                actionBar.hide();
            }
        } else {
            if (!actionBar.isShowing()) {
                actionBar.show();
            }
        }
    }

    /**
     * Wipes the OrderPreferences store that the modify-order getters below read; processLogout
     * calls it first so the signed-out app is no longer tied to an order being modified.
     */
    void clearModifyPreference() {
        Context context = Settings.GetSingltone().getAppContext();
        OrderPreferences pref = new OrderPreferences(context);
        pref.clear();

    }

    /**
     * Both flag getters read FeaturesFlagRetriever afresh on every call, so nothing is cached in
     * the fragment and a flag change shows up on the next call.
     */
    public boolean isLakePowellEnabled() {
        Context context = Settings.GetSingltone().getAppContext();
        FeaturesFlagRetriever retriver = new FeaturesFlagRetriever(context);
        return retriver.lakePowellEnabled();
    }

    public boolean isDugArrivalEnabled() {
        Context context = Settings.GetSingltone().getAppContext();
        FeaturesFlagRetriever retriver = new FeaturesFlagRetriever(context);
        return retriver.dugArrivalEnabled();
    }

    public void setItemModifyUpdated() {
        Context context = Settings.GetSingltone().getAppContext();
        OrderPreferences pref = new OrderPreferences(context);
        pref.setModifyOrderItemsUpdated();
    }

    String getModifyDisplayFormat() {
        Context context = Settings.GetSingltone().getAppContext();
        OrderPreferences pref = new OrderPreferences(context);
        return pref.getModifyDisplayDeliveryTime();
    }

    /**
     * Every modify-order getter builds a new OrderPreferences from the app context. The
     * single-product modifyMyCart combines this check with a non-empty stored order number and
     * store id to choose the edit-order request.
     */
    public boolean isInModifyOrderMode() {
        Context context = Settings.GetSingltone().getAppContext();
        OrderPreferences pref = new OrderPreferences(context);
        return pref.isInModifyOrderMode();

    }

    /**
     * Returns null when no number is stored, and the stored value otherwise; that value may still
     * be empty, which is why modifyMyCart also checks isEmpty.
     */
    public String getModifyOrderNumber() {
        Context context = Settings.GetSingltone().getAppContext();
        OrderPreferences pref = new OrderPreferences(context);
        if (pref.getModifyOrderNumber() != null) {
            return pref.getModifyOrderNumber();
        }
        return null;
    }

    public String getModifyOrderStore() {
        Context context = Settings.GetSingltone().getAppContext();
        OrderPreferences pref = new OrderPreferences(context);
        if (pref.getModifyOrderStoreId() != null) {
            return pref.getModifyOrderStoreId();
        }
        return null;
    }

    boolean isModifyOrderRestricted() {
        Context context = Settings.GetSingltone().getAppContext();
        OrderPreferences pref = new OrderPreferences(context);
        return pref.getIsOrderRestricted();

    }

    public int getModifySlotSelected() {
        Context context = Settings.GetSingltone().getAppContext();
        OrderPreferences pref = new OrderPreferences(context);
        return pref.getOrderSelectedSlot();
    }

    String getModifyOrderAddress() {
        Context context = Settings.GetSingltone().getAppContext();
        OrderPreferences pref = new OrderPreferences(context);
        return pref.getOrderAddress();
    }

    public boolean getLoginState() {
        Context context = Settings.GetSingltone().getAppContext();
        LoginPreferences pref = new LoginPreferences(context);
        return pref.getIsLoggedIn();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Subscribes this fragment so its onEvent methods receive MessageUpdateEvent and
        // CartItemUpdateEvent while it is resumed.
        registerBaseEventBus();
        // Listens for the cart-count broadcast that cartNwDelegate sends after a cart load, so the
        // badge refreshes; onPause unregisters it. With no activity attached nothing is
        // registered, and onPause then absorbs the unregister failure.
        IntentFilter intentFilter = new IntentFilter("com.dornerel.UPDATE_CART_COUNT");
        if (getActivity() != null) {
            getActivity().registerReceiver(mCartCountUpdateReceiver, intentFilter);
        }

        // activity is null until initViews has run, in which case the pending section stays stored
        // for a later resume. Otherwise the field is cleared before openSection so it fires only
        // once, and openSection receives null when nothing is pending.
        if (activity != null) {
            String section = delayedLaunchSection;
            delayedLaunchSection = null;
            activity.openSection(section);
        }
    }

    public void onOrientationChanged() {
    }

    /**
     * Fragments hidden or shown by a transaction are not paused or resumed, so this mirrors
     * onPause and onResume: hiding drops the keyboard and the event bus subscription, and showing
     * restores the action bar state and the subscription.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {

        super.onHiddenChanged(hidden);
        if (hidden) {
            hideKeyboard();
            unregisterBaseEventBus();
        } else {
            // A HomeFragment flagged with refreshUI reruns initViews when shown again, after
            // setting its root view's tag to 1, so its chrome and toolbar are rebuilt.
            if (this instanceof HomeFragment) {
                HomeFragment homeFragment = (HomeFragment) this;
                if (homeFragment.refreshUI && homeFragment.getView() != null) {
                    View view = homeFragment.getView();
                    view.setTag(1);
                    initViews(view);
                }
            }
            hideShowActionBar();
            registerBaseEventBus();
        }
    }

    /**
     * Registered in onResume and unregistered in onPause; each broadcast re-reads the stored count
     * and redraws the badge.
     */
    private BroadcastReceiver mCartCountUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showOrHideBadge();
        }
    };

    @Override
    public void onPause() {
        // Keyboard and subscription are dropped before super.onPause so no event or open keyboard
        // outlives the visible screen.
        hideKeyboard();
        unregisterBaseEventBus();
        super.onPause();
        // unregisterReceiver throws IllegalArgumentException when the receiver is not registered,
        // for example when onResume ran without an attached activity; that case is reported and
        // otherwise ignored.
        try {
            if (getActivity() != null) {
                getActivity().unregisterReceiver(mCartCountUpdateReceiver);
            }
        } catch (IllegalArgumentException e) {
            AuditEngineKt.reportError(e);
        }
    }

    @Override
    public void onStop() {
        // The dialog is dismissed even when it is not showing and set to null, so a stopped screen
        // never keeps a progress dialog; the endProgressDialog call then finds nothing left to do.
        super.onStop();
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        endProgressDialog();
    }

    /**
     * Shows a dialog only when context is non-null and the activity is not under a mandatory
     * update; a null activity or a missing update setting counts as no mandatory update.
     */
    public void startProgressDialog(String message, Context context) {
        /* Not shown while a mandatory update is pending. */
        if (context != null && (activity == null
                || activity.getAppUpdateSetting() == null
                || activity.getAppUpdateSetting().getLevel() != AppUpdateLevel.MANDATORY_UPDATE)) {
            // A dialog already on screen only has its message replaced, so repeated calls never
            // stack several progress dialogs.
            try {
                if (dialog != null && dialog.isShowing()) {
                    dialog.setMessage(message);
                    return;
                }
                // Indeterminate with an empty title; back can cancel it but touches outside do
                // not. Any exception from creating it is printed and reported, leaving dialog
                // unchanged.
                dialog = ProgressDialog.show(context, "", message, true);
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setOnDismissListener(new OnDismissListener() {

                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        LogAdapter.verbose(TAG, "Progress dialog dismissed.");
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                AuditEngineKt.reportError(e);
            }
        } else {
            Log.v(TAG, "Not showing progress dialog due to mandatory update.");
        }
    }

    /**
     * Only a dialog that is showing is dismissed and cleared; one that exists but is hidden keeps
     * its reference until onStop.
     */
    public void endProgressDialog() {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                AuditEngineKt.reportError(e);
            }
            // The reference is dropped even when dismiss threw, so the next startProgressDialog
            // builds a new dialog.
            dialog = null;
        }
    }

    /**
     * Uses the window token of this fragment's root view; with no view or no token nothing
     * happens. Any exception, such as activity still being null before initViews, is reported and
     * swallowed.
     */
    void hideKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) activity
                    .getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (imm != null) {
                if (getView() != null && getView().getWindowToken() != null) {
                    imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                }
            }
        } catch (Exception e) {
            AuditEngineKt.reportError(e);
        }
    }

    /**
     * To display popup error messages with contact us button by default and other buttons are optional
     *
     * @param title          Error code, used to look up a message when none is given
     * @param errorMessage   Message to be displayed in the popup
     * @param retryListerer  Click listerner model for 1st button, mostly retry
     * @param cancelListener Click listerner model for 2nd button, mostly cancel
     * @param messageType    Gravity of the message text
     */
    protected void displayError(String title, String errorMessage,
                                OnClickListener retryListerer,
                                OnClickListener cancelListener, int messageType) {
        // Fallback chain for the text: the given message, then the message NetworkErrorMessages
        // maps from the code passed as title, then the generic text with that code appended.
        // Example: code E42 with an empty message and no mapped text ends as the generic text plus
        // " (ERROR CODE: E42)".
        if (TextUtils.isEmpty(errorMessage)) {
            errorMessage = NetworkErrorMessages.getErrorMessageFromErrorCode(title);
        }
        // Analytics receive the message after the code lookup but before the generic fallback, so
        // it can still be null or empty at this point.
        trackErrorInAdobeAnalytics(title, errorMessage);
        String message = errorMessage;
        if (message == null || message.isEmpty()) {
            message = getPopUpErrorString(title);
        }

        // The dialog title is always the service-problem string; the title argument only feeds the
        // lookup and analytics. Contact us is always offered, while the retry and dismiss buttons
        // are null whenever their listener is null.
        Utils.showMessageDialog(getString(R.string.service_problem_title), message, getContactUsDialogButton(), getRetryDialogButton(retryListerer), getDismissDialogButton(cancelListener), null, messageType);
    }

    /**
     * Builds the generic popup error message, with the error code appended when present
     *
     * @param errorString error code
     * @return Popup error string with error code
     */
    protected String getPopUpErrorString(String errorString) {
        // Uses the UI context from Settings rather than the fragment, so it works without this
        // fragment being attached.
        Context context = Settings.GetSingltone().getUiContext();
        String message = context.getString(R.string.service_problem_text_new);
        // A null or empty code returns the generic text alone; a code C yields the generic text
        // followed by " (ERROR CODE: C)".
        if (errorString != null && !TextUtils.isEmpty(errorString)) {
            message += " (ERROR CODE: " + errorString + ")";
        }
        return message;
    }

    /**
     * @return positive button text and model
     */
    protected DialogButton getContactUsDialogButton() {
        // The dialog closes before the activity starts its contact-us flow; this relies on
        // activity having been set by initViews.
        return new DialogButton(getString(R.string.contact_us_title), (dialog, which) -> {
            dialog.dismiss();
            activity.onClickOfContactUS();
        });
    }

    /**
     * Both button builders return null for a null listener, which is how displayError leaves a
     * button out.
     */
    protected DialogButton getDismissDialogButton(OnClickListener cancelListener) {
        return cancelListener == null ? null : new DialogButton(getString(R.string.dismiss_placeholder), cancelListener);
    }

    protected DialogButton getRetryDialogButton(OnClickListener retryListener) {
        return retryListener == null ? null : new DialogButton(getString(R.string.tryagain_placeholder), retryListener);
    }

    /**
     * Method to display error popup when there is authorization error
     */
    void authorizationFailedForceLogout(String title, String errorMessage) {
        // Nothing is shown while a mandatory update is pending, and nothing when the fragment is
        // not added to an activity.
        if (IsMandatoryAppUpdateRequired())
            return;

        if (isAdded()) {
            String message = errorMessage;
            if (TextUtils.isEmpty(errorMessage)) {
                message = NetworkErrorMessages.getErrorMessageFromErrorCode(title);
            }
            trackErrorInAdobeAnalytics(title, message);
            Context context = Settings.GetSingltone().getUiContext();

            if (message == null || TextUtils.isEmpty(message)) {
                message = context.getString(R.string.service_problem_text_new);
            }
            DialogButton okDialogButton = new DialogButton(getString(R.string.ok_button), (dialog, which) -> dialog.dismiss());
            // The flag is set before the branch below, so even the two screen types that skip
            // logout ignore later MessageUpdateEvents on this instance.
            errorDialog_renewtoken_displayed = true;

            boolean isNewSafeway = (this instanceof NewToSafeway);
            boolean isBrandMismatch = (this instanceof BrandMismatchFragment);

            // On the new-customer and brand-mismatch screens the user is not logged out; a log
            // line records which of the two screens was showing.
            if (isNewSafeway || isBrandMismatch) {
                LogAdapter.verbose(TAG, getString(isNewSafeway ? R.string.sign_in_screen_displayed : R.string.brand_mismatch_screen_displayed));
            } else {
                // Proceed with logout.
                processLogout();

                AuditEngineKt.logVerbose(TAG, getString(R.string.authorization_error_message), true);
                Log.e(TAG, "TYPE : " + this.getClass().getName());
                // When the message contains the authorization error text, the dialog gets the
                // authorization title and left-aligned text; otherwise it gets the sign-in-again
                // title with centered text. Its single OK button only dismisses.
                int errorTitle = message.contains(getString(R.string.authorization_error_message)) ? R.string.authorization_error_title : R.string.please_sign_in_again_title;
                Utils.showMessageDialog(context.getString(errorTitle), message, okDialogButton, null, null, message.contains(getString(R.string.authorization_error_message)) ? Gravity.LEFT : Gravity.CENTER);
            }
        }
    }

    /**
     * Sends a single "code:message" string; for example code E42 with message Timeout is tracked
     * as "E42:Timeout".
     */
    protected void trackErrorInAdobeAnalytics(String title, String errorMessage) {
        AdobeAnalytics.trackError(title + ":" + errorMessage);
    }

    /**
     * @return true when a mandatory app update is required
     */
    private boolean IsMandatoryAppUpdateRequired() {
        // Returns false when activity is not set yet or reports no update setting, so errors are
        // still shown in those cases.
        AppUpdateSetting setting = (activity != null) ? activity.getAppUpdateSetting() : null;
        if (setting != null && setting.getLevel() == AppUpdateLevel.MANDATORY_UPDATE) {
            Log.v(TAG, "Skipping display of server errors due to mandatory app update.");
            return true;
        }
        return false;
    }

    /**
     * Requires activity to be set and the host to be MainActivity.
     */
    void processLogout() {
        // Modify-order state is wiped and its banner hidden before the sessions are signed out.
        clearModifyPreference();
        activity.showModiyOrderView(false);
        // Deletes the installed HTTP response cache when one exists, so later requests start
        // without cached responses; with none installed the step is skipped, and a failed delete
        // only prints a stack trace.
        HttpResponseCache cache = HttpResponseCache.getInstalled();
        if (cache != null) {
            try {
                cache.delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //authenticator component
        UserSession.getInstance().logOut(Settings.GetSingltone().getAppContext());
        //pdp component
        com.dornerel.mcommerce.android.util.UserSession.getInstance().signUserOut();

        AnalyticsReporter.reportAction(AnalyticsAction.SIGN_OUT_ACTION);
        // Bottom bar hidden, all activity stacks cleared and the menu flag reset before the login
        // screen is placed.
        activity.showHideBottomBar(false);
        activity.clearAllStacks();
        activity.menuItemClicked = false;
        Bundle mainbundle = new Bundle();
        mainbundle.putBoolean("KEY_SIGNOUT_FROM", true);
        LoginFragment loginframent = ((MainActivity) getActivity()).createNewLogInFragment(false, false);
        // The replace, the inclusive pop of the whole back stack and the second replace are queued
        // in that order, so after the pop empties the back stack the second replace still leaves
        // the login screen in the container.
        activity.fm.beginTransaction().replace(R.id.fragment_container, loginframent, LoginFragment.class.getName()).commit();
        activity.fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        activity.fm.beginTransaction().replace(R.id.fragment_container, loginframent, LoginFragment.class.getName()).commit();
    }

    /**
     * Hides the cart, search and scan items whenever they exist; a subclass that wants any of them
     * visible must show it again after calling super.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        if (menu != null) {
            if (menu.findItem(R.id.menu_cart) != null)
                menu.findItem(R.id.menu_cart).setVisible(false);
            if (menu.findItem(R.id.menu_search) != null)
                menu.findItem(R.id.menu_search).setVisible(false);
            if (menu.findItem(R.id.menu_scan) != null)
                menu.findItem(R.id.menu_scan).setVisible(false);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * Default spinner handler: it only shows a short toast with the selected item's toString.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View v, int position, long id) {
        Toast.makeText(adapterView.getContext(), "OnItemSelectedListener : " + adapterView.getItemAtPosition(position).toString(), Toast.LENGTH_SHORT).show();
    }

    /**
     * The empty methods that follow are hooks; the base does nothing and screens override just the
     * ones they use.
     */
    public void launchProductView(Bundle bundle) {
    }

    public void scrollToPosition(int position) {
    }

    public void onItemClick(AisleObject item) {
    }
    public void sortByOptionAdapter(int pos, ArrayList<ProductObject> itemsList) {    }
    void refreshAdapter() {
    }

    private void updateAdaptors(int selectedCategory, Cursor c) {
    }

    /**
     * Opens product details by adding the detail screen over the current one; the placement
     * depends on which kind of screen calls it.
     */
    public void viewInfoForProductIDWithOffers(ProductObject productObject, int position) {
        // A price of exactly 0.0 or 9999.0 shows a plain "Item not available" dialog and opens
        // nothing.
        if (productObject.getPrice() == 0.0 || productObject.getPrice() == 9999.0) {
            Utils.showMessageDialog("", "Item not available", new DialogButton("Ok", null), null, null, Gravity.NO_GRAVITY);
            return;
        }
        // The fifth argument is true only when this is the history landing screen with view type
        // 1; the cart, offers and following flag are all false on this path.
        final ProductDetailsFragment frag = ProductDetailsFragment.newInstance(productObject.getProductId(), false, productObject.getPrice(), productObject.isFeatured(),
                (this instanceof ShopByHistoryLandingFragmentMVVM) && ((ShopByHistoryLandingFragmentMVVM) this).getViewType() == 1
                , false, false, false, productObject.getFeaturedProductId(), productObject.getPageImpressionId(), productObject.getCarouselSection(), productObject.getAgreementId(), position, productObject.isPastPurchased());
        frag.setCurrentFragmentTAG("productdetail");
        if (frag == null) {
            return;
        }
        // Search screens add the detail over the searchflow tag; offer details add it over their
        // own tag and record that tag as the caller; every other screen adds it directly, names
        // the back stack entry after this fragment's tag, then hides itself.
        if (this instanceof SearchFragment) {
            addFragment(frag, "productdetail", "searchflow");

        } else if (this instanceof OfferDetailsFragment) {
            frag.setCallingFragmentTAG(this.getCurrentFragmentTAG());
            addFragment(frag, "productdetail", this.getCurrentFragmentTAG());
        } else {
            activity.getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, frag, "productdetail")
                    .addToBackStack(this.getTag()).commit();
            frag.setCallingFragmentTAG(getCurrentFragmentTAG());
            this.setCurrentFragmentTAG(this.getCurrentFragmentTAG());
            // hideCurrentFragment commits a separate hide for the fragment registered under this
            // screen's tag, so only the detail screen stays visible.
            hideCurrentFragment(this.getCurrentFragmentTAG());
        }

    }

    public void launchProductView(AisleObject item) {
    }

    /**
     * To display productdetails fragment for scanning
     */
    void viewInfoForProductID(ProductObject object) {

        // Null comes back when the fragment is detached, the product or its id is missing, or the
        // price marks it unavailable; in each case nothing is opened.
        BaseFragment frag = getCatalogScanProductDetailFragment(object);


        if (frag == null) {
            return;
        }
        if (this instanceof SearchFragment) {
            addFragment(frag, "productdetail", "searchflow");

        } else {
            // Unlike the offers path this replaces the container content instead of adding over
            // it, while still pushing a back stack entry named after this fragment's tag.
            activity.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, frag, "productdetail").addToBackStack(this.getTag()).commit();
            frag.setCallingFragmentTAG(getCurrentFragmentTAG());
            this.setCurrentFragmentTAG(this.getCurrentFragmentTAG());
            hideCurrentFragment(this.getCurrentFragmentTAG());
        }

    }

    /**
     * Replaces the container with an info screen and always names the back stack entry
     * orderconfirmation, whichever screen calls it.
     */
    public void infoOnclick(String title, String url) {
        Fragment infobugFrag = InfoFragment.newInstance(title, url);
        replaceFragment(infobugFrag, "infoBug", "orderconfirmation");
    }

    /**
     * Both public overloads always push onto the back stack; the three-argument form sets
     * isFromCartScreen to false.
     */
    public void viewInfoForProductIDFromDialog(ProductObject productObject, int position, boolean isFromOffers, boolean isFromCartScreen) {
        viewInfoForProductIDFromDialog(productObject, position, isFromOffers, true, isFromCartScreen);
    }

    public void viewInfoForProductIDFromDialog(ProductObject productObject, int position, boolean isFromOffers) {
        viewInfoForProductIDFromDialog(productObject, position, isFromOffers, true, false);
    }

    /**
     * To display productdetails fragment
     */
    private void viewInfoForProductIDFromDialog(ProductObject productObject, int position, boolean isFromOffers, boolean addToStack, boolean isFromCartScreen) {

        // The cart-screen and offers flags are passed through; the fifth argument follows the same
        // history-landing rule as viewInfoForProductIDWithOffers.
        ProductDetailsFragment productDetailsFragment = ProductDetailsFragment.newInstance(productObject.getProductId(), false, productObject.getPrice(), productObject.isFeatured(),
                (this instanceof ShopByHistoryLandingFragmentMVVM) && ((ShopByHistoryLandingFragmentMVVM) this).getViewType() == 1
                , isFromCartScreen, isFromOffers, false, productObject.getFeaturedProductId(), productObject.getPageImpressionId(), productObject.getCarouselSection(), productObject.getAgreementId(), position, productObject.isPastPurchased());
        // Placement depends on the activity's current fragment, not on this one, and the cast
        // requires that fragment to be a BaseFragment.
        BaseFragment basefragment = (BaseFragment) activity.getCurrentFragment();

        // When the current fragment has a tag, the detail is added over whatever the container
        // shows, with that tag as back stack name (if stacking) and as caller; otherwise the
        // container is replaced and the caller is recorded as productdetail.
        if (basefragment != null && !TextUtils.isEmpty(basefragment.getCurrentFragmentTAG())) {

            this.addFragmentIntoRootContainer(productDetailsFragment, "productdetail", addToStack ? basefragment.getCurrentFragmentTAG() : null);
            productDetailsFragment.setCallingFragmentTAG(basefragment.getCurrentFragmentTAG());
        } else {
            productDetailsFragment.setCallingFragmentTAG("productdetail");
            if (addToStack) {
                activity.getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fragment_container, productDetailsFragment, "productdetail")
                        .addToBackStack(this.getTag()).commit();
            } else {
                activity.getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fragment_container, productDetailsFragment, "productdetail").commit();
            }
        }
    }

    /**
     * Builds the scan detail screen with only the product id; the availability rule is the same as
     * on the offers path.
     */
    private ProductDetailsFragment getCatalogScanProductDetailFragment(ProductObject productobj) {

        if (!isAdded()) {
            return null;
        }
        if (productobj == null || TextUtils.isEmpty(productobj.getProductId())) {
            return null;
        }
        // No product details for a price of 0 or 9999.00
        if (productobj.getPrice() == 0 || productobj.getPrice() == 9999.00) {
            Utils.showMessageDialog("", "Item not available", new DialogButton("Ok", null), null, null, Gravity.NO_GRAVITY);
            return null;
        }
        ProductDetailsFragment frag = ProductDetailsFragment.newInstance(productobj.getProductId());
        frag.setCurrentFragmentTAG("productdetail");
        return frag;
    }

    public void deletePromoCode(ArrayList<String> promoCodeId) {
    }

    public void launchProductView(String productId) {

    }


    /**
     * All three variants act only while the fragment is added and visible; this one enables or
     * disables the checkout button, keeps it clickable either way, and resets its background.
     */
    void changeToolBarButtonState(boolean state) {
        if (isAdded() && isVisible()) {
            Button button = toolBarView.findViewById(R.id.btnCheckout);
            if (button != null) {
                button.setEnabled(state);
                button.setClickable(true);
                button.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.btn_submit));
            }
        }

    }

    /**
     * Only changes the checkout button's visibility; state and text are left as they were.
     */
    void changeToolBarButtonState(int visibility) {
        if (isAdded() && isVisible()) {
            Button button = toolBarView.findViewById(R.id.btnCheckout);
            if (button != null) {
                button.setVisibility(visibility);
            }
        }

    }

    void changeToolBarButtonState(boolean state, String text) {
        if (isAdded() && isVisible()) {
            Button button = toolBarView.findViewById(R.id.btnCheckout);
            if (button != null) {
                button.setEnabled(state);
                button.setClickable(true);
                button.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.btn_submit));
                button.setText(text);
            }
        }

    }

    void showCustomActionBar(boolean flag, Fragment fragment,
                             View.OnClickListener mClick, ActionBarProperties actionBarProperties) {
        showCustomActionBar(flag, fragment, mClick, null, actionBarProperties);
    }

    /**
     * When initViews has not run, the action bar reference and toolbar layout are created here,
     * then MainActivity installs the toolbar with the given properties and the cart total is
     * refreshed. A false flag or a host that is not MainActivity does nothing.
     */
    void showCustomActionBar(boolean flag, Fragment fragment,
                             View.OnClickListener mClick, View.OnClickListener onBackClickListener, ActionBarProperties actionBarProperties) {
        if (fragment == null)
            return;
        if (flag && getActivity() != null && (getActivity() instanceof MainActivity)) {
            if (actionBar == null || toolBarView == null) {
                actionBar = ((MainActivity) getActivity()).getSupportActionBar();
                toolBarView = LayoutInflater.from(getActivity()).inflate(R.layout.shopping_cart_details, null);
            }
            ((MainActivity) getActivity()).setUpCustomActionBar(fragment, toolBarView, actionBar, mClick, myToolbar, actionBarProperties);
            totalCalculation();
        }
    }


    /**
     * Method to calculate the total items and display it on cart
     */
    public void totalCalculation() {
        // Refreshes totalQuantity first. On a visible cart screen the title is removed from
        // accessibility and its text folded into the total's content description, so screen
        // readers announce one combined label; other attached screens only update the total text.
        getTotalQuantity();

        if ((this instanceof PLMyShoppingCartFragmentMVVM || this instanceof CartFragment) && isVisible()) {
            ((TextView) toolBarView.findViewById(R.id.tvTotal)).setText(getString(R.string.shopping_cart_quantity, totalQuantity));
            TextView title = toolBarView.findViewById(R.id.tvTitle);
            title.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            toolBarView.findViewById(R.id.tvTotal).setContentDescription(title.getText().toString() + (getString(R.string.contentDescCartItemsQuantity, totalQuantity)));
        } else {
            if (isAdded()) {
                ((TextView) toolBarView.findViewById(R.id.tvTotal)).setText(getString(R.string.shopping_cart_quantity, totalQuantity));
            }
        }
    }

    /**
     * Explicitly setting toolbar title content description for Non-snap cart trips
     *
     * @param itemsQuantity
     */
    void announceNonSnapCartTitle(int itemsQuantity) {
        // Only a visible NonSnapCartFragment gets the title content description, built from the
        // count passed in rather than from totalQuantity.
        if (this instanceof NonSnapCartFragment && isVisible()) {
            View titleView = toolBarView.findViewById(R.id.tvTitle);
            titleView.setContentDescription(getString(R.string.contentDescNonSnapCartItemsQuantity, itemsQuantity));
        }
    }

    /**
     * Moving focus to the total and sending a focus event makes accessibility services read the
     * count again.
     */
    void setContentDescForCart() {
        if (isAdded()) {
            toolBarView.findViewById(R.id.tvTotal).requestFocus();
            toolBarView.findViewById(R.id.tvTotal).sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);

        }
    }

    /**
     * Same focus move, followed by a spoken announcement that an item was removed.
     */
    void announceItemRemoved() {
        if (isAdded()) {
            toolBarView.findViewById(R.id.tvTotal).requestFocus();
            toolBarView.findViewById(R.id.tvTotal).sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
            toolBarView.findViewById(R.id.tvTotal).announceForAccessibility(getString(R.string.shopping_cart_quantity_item_removed));
        }
    }

    /**
     * Badge text rules: 1 to 9 gets a leading space, 10 to 99 shows the number, above 99 shows
     * "99+", and zero or less hides the badge. Example: 7 gives " 7", 42 gives "42", 150 gives
     * "99+". SearchFragment copies the same text and visibility into its own count view.
     */
    public void showOrHideBadge() {
        getTotalQuantity();
        Log.v(TAG, "Is added? " + isAdded());

        // Needs the toolbar captured by initViews and an attached fragment; otherwise the badge is
        // left untouched.
        if (myToolbar != null && isAdded()) {
            MenuItem itemCart = myToolbar.getMenu().findItem(R.id.menu_cart);
            if (itemCart != null && itemCart.getActionView() != null) {
                RelativeLayout layout = (RelativeLayout) itemCart.getActionView();
                TextView tvBadge = layout
                        .findViewById(R.id.tvTotalItemCount);
                if (totalQuantity > 0) {

                    if (totalQuantity < 10) {
                        tvBadge.setText(" " + String.valueOf((totalQuantity)));
                        if (this instanceof SearchFragment) {
                            View view = ((SearchFragment) this).getView();
                            TextView textview = (TextView) view.findViewById(R.id.tvTotalItemCount);
                            textview.setText(" " + String.valueOf((totalQuantity)));
                        }

                    } else if (totalQuantity > 99) {
                        tvBadge.setText("99+");
                        if (this instanceof SearchFragment) {
                            View view = ((SearchFragment) this).getView();
                            TextView textview = (TextView) view.findViewById(R.id.tvTotalItemCount);
                            textview.setText("99+");
                        }
                    } else {
                        tvBadge.setText((String.valueOf(totalQuantity)));
                        if (this instanceof SearchFragment) {
                            View view = ((SearchFragment) this).getView();
                            TextView textview = (TextView) view.findViewById(R.id.tvTotalItemCount);
                            textview.setText((String.valueOf(totalQuantity)));
                        }
                    }

                    // The content description pluralizes from the count: 1 gives "..., 1 item in
                    // cart" and 3 gives "..., 3 items in cart"; zero uses the fixed "0 items" form
                    // below.
                    itemCart.getActionView().setContentDescription(getString(R.string.shopping_cart_button) + ", " + totalQuantity + (totalQuantity > 1 ? " items" : " item") + " in cart");
                    tvBadge.setVisibility(View.VISIBLE);
                    if (this instanceof SearchFragment) {
                        View view = ((SearchFragment) this).getView();
                        TextView textview = (TextView) view.findViewById(R.id.tvTotalItemCount);
                        textview.setVisibility(View.VISIBLE);
                    }

                } else {
                    tvBadge.setVisibility(View.GONE);

                    if (this instanceof SearchFragment) {
                        View view = ((SearchFragment) this).getView();
                        TextView textview = (TextView) view.findViewById(R.id.tvTotalItemCount);
                        textview.setText(String.valueOf("0"));
                        textview.setVisibility(View.GONE);
                    }
                    itemCart.getActionView().setContentDescription(getString(R.string.shopping_cart_button) + ", 0 items in cart");
                }
                // Stores the badge's on-screen x and y in destLocation after every redraw.
                tvBadge.getLocationOnScreen(destLocation);
            }
        }
    }


    /**
     * Two-element buffer that getLocationOnScreen fills with x at index 0 and y at index 1.
     */
    private int[] destLocation = new int[2];

    /**
     * Reads the stored item count; a count of zero or less also resets the global substitution
     * flag in cart preferences to false.
     */
    private void getTotalQuantity() {
        Context context = Settings.GetSingltone().getAppContext();
        CartPreferences cartPreferences = new CartPreferences(context);

        totalQuantity = cartPreferences.getCartItemsCount();
        if (totalQuantity <= 0) {
            cartPreferences.setIsGlobalSubChecked(false);
        }
    }

    /**
     * Adds the shared bottom-offset decoration; removeBottomPadding must be given the same
     * instance to undo it.
     */
    void addBottomPadding(RecyclerView recyclerView) {
        recyclerView.addItemDecoration(bottomOffsetDecoration);
    }

    void removeBottomPadding(RecyclerView recyclerView) {
        recyclerView.removeItemDecoration(bottomOffsetDecoration);
    }

    /**
     * Takes the text before the first "|", or the whole string when there is none, and reformats
     * it from "MMM dd, yyyy" to "EEE MMM dd" in the default locale.
     */
    private String getDate(String dateString) {
        String out = "";
        String[] parts = dateString.split("\\|");
        String datePart = parts[0];
        SimpleDateFormat newFormat = new SimpleDateFormat("EEE MMM dd");
        SimpleDateFormat oldFormat = new SimpleDateFormat("MMM dd, yyyy");
        Date oldDate;
        try {
            oldDate = oldFormat.parse(datePart);
            out = newFormat.format(oldDate);
        } catch (ParseException e) {
            // Text that does not parse comes back as the unchanged date part instead of failing.
            e.printStackTrace();
            out = datePart;
        }
        return out;
    }

    /**
     * Adds mBottomOffset pixels of space under the last adapter item only; all other items get no
     * offset.
     */
    static class BottomOffsetDecoration extends RecyclerView.ItemDecoration {
        private int mBottomOffset;

        BottomOffsetDecoration(int bottomOffset) {
            mBottomOffset = bottomOffset;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            int dataSize = state.getItemCount();
            int position = parent.getChildAdapterPosition(view);
            // Example: with 20 items, position 19 gets the bottom offset and positions 0 to 18 get
            // none; a view with no adapter position (-1) never matches, and an empty adapter falls
            // to the else branch.
            if (dataSize > 0 && position == dataSize - 1) {
                outRect.set(0, 0, 0, mBottomOffset);
            } else {
                outRect.set(0, 0, 0, 0);
            }
        }
    }

    /**
     * Normalizes the banner name, maps it to a package id and picks the title, body and button
     * text by whether that package is installed; the texts, the banner and the flags go to
     * BrandMismatchFragment as arguments, and it is added over the fragment tagged with this
     * screen's tag.
     */
    protected void openBannerMismatchFragment(String newBanner, boolean isFromFulfillmentBar, boolean isShowCrossButton) {
        String bodyText, titleText, buttonText;
        String title = getString(R.string.title_home);

        PackageManager pm = activity.getPackageManager();
        String toBrand = BannerUtils.getBannerInProperFormat(newBanner);
        String bannerID = new Banner(toBrand).getPackageId();

        if (activity.isPackageInstalled(pm, bannerID)) {
            // The %1$s placeholder in the title template is filled by plain string replacement
            // rather than by format arguments.
            titleText = getString(R.string.brand_mismatch_title_cb_open).replace("%1$s", toBrand);
            bodyText = getString(R.string.banner_mismatch_fragment_body_text_open, toBrand, toBrand, title, title);
            buttonText = getString(R.string.brand_mismatch_button_cross_banner_open, toBrand);
        } else {
            titleText = getString(R.string.brand_mismatch_title_cb).replace("%1$s", toBrand);
            bodyText = getString(R.string.banner_mismatch_fragment_body_text, toBrand, title, title);
            buttonText = getString(R.string.brand_mismatch_button_cross_banner);
        }

        BrandMismatchFragment bannerMismatchFragment = new BrandMismatchFragment();
        Bundle bundle = new Bundle();
        bundle.putString("brandMismatchTitleText", titleText);
        bundle.putString("bodytext", bodyText);
        bundle.putString("buttontext", buttonText);
        bundle.putString("newBanner", toBrand);
        bundle.putBoolean("isFromFulfillmentBar", isFromFulfillmentBar);
        bundle.putBoolean("isPackageExist", activity.isPackageInstalled(pm, bannerID));
        bundle.putBoolean("SHOW_CROSS_BUTTON", isShowCrossButton);
        bannerMismatchFragment.setArguments(bundle);
        addFragment(bannerMismatchFragment, BrandMismatchFragment.class.getName(), getTag());
    }

    /**
     * Search fades in while this screen fades out; the container is replaced and the search
     * registered under searchflow, the tag the product-detail helpers use for search screens.
     */
    public void launchSearchFragment() {
        Fragment fragment = new SearchFragment();
        fragment.setEnterTransition(new Fade());
        this.setExitTransition(new Fade());
        activity.fm.beginTransaction().replace(R.id.fragment_container, fragment, "searchflow").addToBackStack(this.getTag()).commit();
    }

    public void quantityHideKey(View view) {
    }

    /**
     * Shared completion handler for cart updates; the legacy request reports here directly and the
     * edit-order callbacks forward to it.
     */
    private Delegate<Void> updateCartNWHandler = new Delegate<Void>() {

        @Override
        public void onSuccess(Void data) {
            updateCartBadge();
            // A Handler created without a looper argument uses the current thread's looper; after
            // 500 ms focus returns to the stored view with an accessibility focus event.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    if (focusedView != null) {
                        focusedView.requestFocus();
                        focusedView.sendAccessibilityEvent(android.view.accessibility.AccessibilityEvent.TYPE_VIEW_FOCUSED);
                    }
                }
            }, 500);
        }

        @Override
        public void onError(NetworkError mError) {
            // A visible cart dialog has its pending update count decremented, since this update
            // ended in an error.
            if (shoppingdialog != null && shoppingdialog.isVisible()) {
                shoppingdialog.decrementItemUpdateCount();
            }
            endProgressDialog();
            String errorMsg = mError.getErrorString();
            Context context = getContext();
            // The older service-problem text is swapped for the newer wording; any other message
            // passes through. The retry button only dismisses and there is no dismiss button.
            if (mError.getErrorString() != null && mError.getErrorString().equals(context.getString(R.string.service_problem_text))) {
                errorMsg = context.getString(R.string.service_problem_text_new);
            }
            displayError(getContext().getString(R.string.service_problem_title), errorMsg, (dialog, which) -> dialog.dismiss(),
                    null, Gravity.CENTER);
        }
    };

    public Delegate<Void> getUpdateCartNwDelegate() {
        return updateCartNWHandler;
    }

    /**
     * Starts a cart update for one product; the request kind depends on whether a placed order is
     * being modified.
     */
    void modifyMyCart(ProductObject prodObj, UpdateItemNWHandler updateItemNWHandler) {
        Context context = Settings.GetSingltone().getAppContext();
        CartPreferences cartPreferences = new CartPreferences(context);

        Delegate<PlaceOrderResponse> nwDelegate = new Delegate<PlaceOrderResponse>() {
            @Override
            public void onSuccess(PlaceOrderResponse data) {

                if (data != null && data.getOrderSummary() != null) {
                    Settings.GetSingltone().setCartTotal(data.getOrderSummary().getTotalBasePrice());
                    cartPreferences.setCartItemsCount(data.getOrderSummary().getTotalItemQuantity());
                    Settings.addCartProductIds(prodObj.getProductId(), String.valueOf(prodObj.getQuantity()));
                    Settings.addCartProductUpc(prodObj.getProductUpc(), String.valueOf(prodObj.getQuantity()));

                    Integer maxQtyByProductId = data.getMaxQtyByProductId(prodObj.getProductId());
                    if (maxQtyByProductId != null) {
                        Settings.addMaxQtyByProductId(prodObj.getProductId(), maxQtyByProductId);
                    }

                    if (updateItemNWHandler != null) {
                        prodObj.setItemUpdating(false);
                        updateItemNWHandler.onSuccess(prodObj.getActionName() != null & prodObj.getActionName().equals("scAdd"));
                    }

                    updateCartNWHandler.onSuccess(null);

                    Cart cart = new Cart(data);
                    List<String> itemIds = new ArrayList<String>();
                    itemIds.add(prodObj.getProductId());

                    EventBus.getDefault().post(new CartItemUpdateEvent(null, itemIds, false, cart.getCartSummary()));

                }
            }

            @Override
            public void onError(NetworkError mError) {
                if (updateItemNWHandler != null) {
                    prodObj.setItemUpdating(false);
                    prodObj.setQuantity(prodObj != null ? prodObj.getOldQuantity() : 0);
                    updateItemNWHandler.onSuccess(prodObj.getActionName() != null & prodObj.getActionName().equals("scAdd"));
                }

                updateCartNWHandler.onError(mError);
            }
        };

        // Handles the edit-order response: it updates the cart total, analytics totals and product
        // list, item count, the Settings quantity maps and max quantity, then notifies the item
        // handler, runs the shared success handler and posts a CartItemUpdateEvent for this one
        // product.
        Delegate<EditOrder> modifyEditCartDelegate = new Delegate<EditOrder>() {
            @Override
            public void onSuccess(EditOrder data) {

                // The total is stored only when non-null, but the analytics total receives it
                // either way.
                if (data.getOrderSummary().getTotalBasePrice() != null) {
                    Settings.GetSingltone().setCartTotal(data.getOrderSummary().getTotalBasePrice());
                }
                AbandonedCartAnalytics.INSTANCE.setTotalCartValue(data.getOrderSummary().getTotalBasePrice());

                if (data.getOrderSummary().getTotalItemQuantity() != null)
                    cartPreferences.setCartItemsCount(data.getOrderSummary().getTotalItemQuantity());

                Settings.addCartProductIds(prodObj.getProductId(), String.valueOf(prodObj.getQuantity()));
                Settings.addCartProductUpc(prodObj.getProductUpc(), String.valueOf(prodObj.getQuantity()));

                // Collects every order item id into the abandoned-cart product list; a null list
                // leaves the previous analytics list in place.
                List<OrderItems> orderItemsList = data.getOrderItems();
                if (orderItemsList != null) {
                    List<String> productIdList = new ArrayList<>();
                    for (int index = 0; index < orderItemsList.size(); index++) {
                        productIdList.add(orderItemsList.get(index).getItemId());
                    }
                    AbandonedCartAnalytics.INSTANCE.setProductList(productIdList);
                }

                Integer maxQtyByProductId = data.getMaxQtyByProductId(prodObj.getProductId());
                if (maxQtyByProductId != null) {
                    Settings.addMaxQtyByProductId(prodObj.getProductId(), maxQtyByProductId);
                }
                // The updating flag is cleared and the handler is told whether the product's
                // action was "scAdd".
                if (updateItemNWHandler != null) {
                    prodObj.setItemUpdating(false);
                    updateItemNWHandler.onSuccess(prodObj.getActionName() != null
                            & prodObj.getActionName() != null
                            && prodObj.getActionName().equals("scAdd"));

                }

                updateCartNWHandler.onSuccess(null);

                Cart cart = new Cart(data);
                List<String> itemIds = new ArrayList<String>();
                itemIds.add(prodObj.getProductId());

                EventBus.getDefault().post(new CartItemUpdateEvent(null, itemIds, false, cart.getCartSummary()));

            }

            @Override
            public void onError(NetworkError mError) {
                // On failure the quantity rolls back to getOldQuantity before the handler is
                // notified, and the shared error path then shows the error dialog.
                if (updateItemNWHandler != null) {
                    prodObj.setItemUpdating(false);
                    prodObj.setQuantity(prodObj.getOldQuantity());
                    updateItemNWHandler.onSuccess(prodObj.getActionName() != null
                            & (prodObj.getActionName() != null
                            && prodObj.getActionName().equals(
                            "scAdd")));
                }
                updateCartNWHandler.onError(mError);
            }

        };

        // The edit-order request is used only in modify-order mode with a non-empty stored order
        // number and store id; otherwise the legacy cart update runs with the shared delegate and
        // the current cart-open state.
        if (isInModifyOrderMode() && getModifyOrderNumber() != null && !getModifyOrderNumber().isEmpty()
                && getModifyOrderStore() != null && !getModifyOrderStore().isEmpty()) {

            NetworkFactory.getErumsFactoryInstance().setCallBack((Delegate) modifyEditCartDelegate).updateOrderedCartV2(getModifyOrderStore(), getModifyOrderNumber(), prodObj).startNwConnection();
        } else {

            ((ErumsNetworkFactory) NetworkFactory.getErumsFactoryInstance().setCallBack(getUpdateCartNwDelegate())).updateCartLegacy(prodObj, updateItemNWHandler, isShoppingCartOpen(), null).startNwConnection();
        }
        hideKeyboard();
    }

    /**
     * Batch variant: quantities are adjusted in place before one request is sent for the whole
     * list.
     */
    void modifyMyCart(List<ProductObject> listOfPods) {
        int maxCountLimit = getMaxItemsCountInCart();
        for (ProductObject productObject : listOfPods) {
            int previousQuantity = (int) productObject.getPreviousQuantity();
            // Quantities change only for products whose unavailable flag is non-zero or whose
            // price is non-zero.
            if (productObject.isUnAvailable() != 0 || productObject.getPrice() != 0) {
                if (Settings.isProductInCart(productObject.getProductId())) {
                    int cartQuantity = Settings.getCartQtyByProductId(productObject.getProductId());
                    // The quantity becomes the larger of the previous quantity and the quantity
                    // already in the cart, capped at max_item_display_count. Example with a cap of
                    // 12: previous 2 and 5 in cart gives 5; previous 20 and not in cart gives 12.
                    previousQuantity = cartQuantity >= previousQuantity ? cartQuantity : previousQuantity;
                }
                previousQuantity = previousQuantity > maxCountLimit ? maxCountLimit : previousQuantity;
                productObject.setQuantity(previousQuantity);
            }
        }
        Delegate nwDelegate = new Delegate<EditOrder>() {
            @Override
            public void onSuccess(EditOrder data) {
                if (data != null && data.getOrderSummary() != null) {
                    updateCartNWHandler.onSuccess(null);

                    Cart cart = new Cart(data);
                    List<String> itemIds = new ArrayList<>();
                    for (ProductObject productObject : listOfPods) {
                        itemIds.add(productObject.getProductId());
                    }
                    EventBus.getDefault().post(new CartItemUpdateEvent(null, itemIds, false, cart.getCartSummary()));
                }
            }

            @Override
            public void onError(NetworkError mError) {
                updateCartNWHandler.onError(mError);
            }
        };

        // This path checks only MainActivity's static modify-order flag, without the order number
        // and store checks used for a single product.
        if (MainActivity.isInModifyOrderMode()) {
            ((ErumsNetworkFactory) NetworkFactory.getErumsFactoryInstance().setCallBack(nwDelegate))
                    .updateGlobalSubstitutionCartV2(getModifyOrderStore(), getModifyOrderNumber(), listOfPods).startNwConnection();
        } else {
            ((ErumsNetworkFactory) NetworkFactory.getErumsFactoryInstance().setCallBack(getUpdateCartNwDelegate()))
                    .updateCartLegacy(listOfPods, null, isShoppingCartOpen(), null)
                    .startNwConnection();
        }
        hideKeyboard();
    }

    private int getMaxItemsCountInCart() {
        return
                Settings.GetSingltone().getAppContext().getResources().getInteger(R.integer.max_item_display_count);
    }

    /**
     * The focus view is stored only when non-null, so an earlier one stays in place otherwise.
     */
    public void modifyMyCart(ProductObject prodObj, View view, View focusedView, UpdateItemNWHandler updateItemNWHandler) {
        if (focusedView != null) {
            this.focusedView = focusedView;
        }
        modifyMyCart(prodObj, updateItemNWHandler);
    }

    /**
     * Shared success path: closes both progress dialogs, then redraws the toolbar total and the
     * menu badge from the stored count.
     */
    public void updateCartBadge() {
        activity.stopProgressDialog();
        totalCalculation();
        showOrHideBadge();
        endProgressDialog();
    }

    public void showPromoCodeDetails(PromoCode promoCode) {
        ((MainActivity) getActivity()).showPromoCodeDetails(promoCode, getCurrentFragmentTAG());
    }

    public String getItemChangedText() {
        return getString(R.string.removed_item_message);
    }

    void rightHintMovePositionUp(TextView tv){
        MarginLayoutParams params = (MarginLayoutParams) tv.getLayoutParams();
        float dpRatio = getContext().getResources().getDisplayMetrics().density;
        int left = 0;
        // dp to px with rounding: at density 2.0 the top margin is (int)(132 * 2 + 0.5) = 264 px
        // and the right margin (int)(8 * 2 + 0.5) = 16 px.
        int top =  (int) (132 * dpRatio + 0.5f);
        int right = (int) (8 * dpRatio + 0.5f);
        int bottom = 0;
        params.setMargins(left, top, right, bottom);
    }

    public String getCallingFragmentTAG() {
        return callingFragmentTAG;
    }

    void setCallingFragmentTAG(String callingFragmentTAG) {
        this.callingFragmentTAG = callingFragmentTAG;
    }

    public String getCurrentFragmentTAG() {
        return currentFragmentTAG;
    }

    public void setCurrentFragmentTAG(String currentFragmentTAG) {
        this.currentFragmentTAG = currentFragmentTAG;
    }

    /**
     * A null or empty name, or a tag with no fragment, does nothing; commit throws once state is
     * saved, and that exception is caught and printed.
     */
    public void hideCurrentFragment(String fragmentName) {
        try {
            if (!TextUtils.isEmpty(fragmentName)) {
                Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(fragmentName);
                if (fragment != null) {
                    activity.getSupportFragmentManager().beginTransaction().hide(fragment).commit();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A back stack entry is added only for a non-null name. commitAllowingStateLoss permits
     * committing after state is saved, and executePendingTransactions applies the change before
     * returning.
     */
    public void replaceFragment(Fragment fragment, String Tag, String backstackTAG) {
        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        if (backstackTAG != null) {
            ft.addToBackStack(backstackTAG);
        }
        ft.replace(R.id.fragment_container, fragment, Tag);
        ft.commitAllowingStateLoss();
        fm.executePendingTransactions();
    }

    /**
     * The fragment tagged with backstackTAG is hidden, so that name doubles as the tag of the
     * screen being covered; a name matching no fragment hides nothing.
     */
    public void addFragment(Fragment fragment, String Tag, String backstackTAG) {
        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        if (activity.getSupportFragmentManager().findFragmentByTag(backstackTAG) != null) {
            ft.hide(activity.getSupportFragmentManager().findFragmentByTag(backstackTAG));
        }
        ft.add(R.id.fragment_container, fragment, Tag);
        if (backstackTAG != null) {
            ft.addToBackStack(backstackTAG);
        }
        ft.commitAllowingStateLoss();
        fm.executePendingTransactions();
    }

    /**
     * Hides whatever fragment the manager reports for the container instead of looking one up by
     * tag, so it works when the current screen has no tag.
     */
    public void addFragmentIntoRootContainer(Fragment fragment, String Tag, String backstackTAG) {
        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        Fragment oldf = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (oldf != null) {
            ft.hide(oldf);
        }
        ft.add(R.id.fragment_container, fragment, Tag);
        if (backstackTAG != null) {
            ft.addToBackStack(backstackTAG);
        }
        ft.commitAllowingStateLoss();
        fm.executePendingTransactions();
    }

    public enum FragmentAnimation {
        RIGHT, LEFT, TOP, BOTTOM;
    }

    /**
     * Only the enter and pop-exit animations are set; the exit and pop-enter slots are 0, so the
     * covered screen does not animate.
     */
    void addFragmentWithAnimation(Fragment fragment, String Tag, String backstackTAG, FragmentAnimation animation) {
        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        switch (animation) {
            case BOTTOM:
                ft.setCustomAnimations(R.anim.slide_up, 0, 0, R.anim.slide_down);
                break;
            case LEFT:
                ft.setCustomAnimations(R.anim.slide_in_left, 0, 0, R.anim.slide_out_left);
                break;
            case RIGHT:
                ft.setCustomAnimations(R.anim.enter_from_right, 0, 0, R.anim.slide_out_right);
                break;
            case TOP:
                ft.setCustomAnimations(R.anim.enter_from_top, 0, 0, R.anim.exit_from_top);
                break;
        }

        if (activity.getSupportFragmentManager().findFragmentByTag(backstackTAG) != null) {
            ft.hide(activity.getSupportFragmentManager().findFragmentByTag(backstackTAG));
        }
        ft.add(R.id.fragment_container, fragment, Tag);
        if (backstackTAG != null) {
            ft.addToBackStack(backstackTAG);
        }
        ft.commitAllowingStateLoss();
        fm.executePendingTransactions();
    }

    /**
     * Added without a tag, and a back stack entry is always pushed, even for a null name; this
     * fragment is hidden only when asked.
     */
    public void addOverlayFragment(Fragment fragment, String backstackTAG,
                                   boolean toHideCurrentFragment) {
        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(R.id.fragment_container, fragment);
        if (toHideCurrentFragment) {
            ft.hide(this);
        }
        ft.addToBackStack(backstackTAG);
        ft.commitAllowingStateLoss();
        fm.executePendingTransactions();
    }

    /**
     * Both branches commit allowing state loss; only before Android N are pending transactions
     * then run at once.
     */
    void showFragmentAsDialog(Fragment fragment, String Tag, String backstackTAG) {
        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(R.id.fragment_container, fragment, Tag);
        if (backstackTAG != null) {
            ft.addToBackStack(backstackTAG);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ft.commitAllowingStateLoss();
        } else {
            ft.commitAllowingStateLoss();
            fm.executePendingTransactions();
        }
    }

    /**
     * Counterpart of hideCurrentFragment; an unknown tag does nothing and commit failures are
     * caught and printed.
     */
    void showCurrentFragment(String fragmentName) {
        try {
            Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(fragmentName);
            if (fragment != null) {
                activity.getSupportFragmentManager().beginTransaction().show(fragment).commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    boolean isAccessibilityEnabled() {
        AccessibilityManager am = (AccessibilityManager) Settings.GetSingltone().getAppContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
        // True only when accessibility is on and touch exploration is enabled as well.
        return am.isEnabled() && am.isTouchExplorationEnabled();
    }

    void initializePresenter() {
    }

    public String getProgressBarText() {
        return "Please wait...";
    }

    /**
     * Inflated with the UI context from Settings; NONE, or any value without a case, returns null.
     */
    public Transition getTransition(TransitionDirection transitionDirection) {
        TransitionInflater inflater = TransitionInflater.from(Settings.GetSingltone().getUiContext());
        switch (transitionDirection) {
            case BOTTOM:
                return inflater.inflateTransition(R.transition.slide_bottom);
            case LEFT:
                return inflater.inflateTransition(R.transition.slide_left);
            case RIGHT:
                return inflater.inflateTransition(R.transition.slide_right);
            case TOP:
                return inflater.inflateTransition(R.transition.slide_top);
            default:
                return null;
        }

    }

    /**
     * Replaces the container with the chat screen under the chatBot tag and back stack name, then
     * reports the engagement to analytics.
     */
    void launchChatBotFragment() {
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, ChatWebViewFragment.newInstance(),
                "chatBot").addToBackStack("chatBot").commit();
        AnalyticsReporter.reportAction(AnalyticsAction.NUANCE_CHAT_BOT_ENGAGED);
    }

    /**
     * Handles a cart load started by fetchData or by the merge retry: it closes the spinner,
     * refreshes badge and adapter, broadcasts the cart-count update so other resumed screens
     * refresh, and shows a notice when the server merged carts.
     */
    private ExternalNWCartDelegate cartNwDelegate = new ExternalNWCartDelegate() {
        @Override
        public void onSuccess(Cart cart) {
            endProgressDialog();
            Intent intent = new Intent("com.dornerel.UPDATE_CART_COUNT");
            if (activity != null) {
                showOrHideBadge();
                refreshAdapter();

                activity.sendBroadcast(intent);
            }
            // A merged cart gets a one-button notice and a MERGE_CART analytics action.
            if (cart.isMergedCart()) {
                Utils.showMessageDialog(activity.getString(R.string.merge_success_title), activity.getString(R.string.merge_success_message),
                        new DialogButton("Close", (dialog, which) -> dialog.dismiss()), null, null, Gravity.CENTER);
                AnalyticsReporter.reportAction(AnalyticsAction.MERGE_CART);
            }
        }

        @Override
        public void onMergeCartError() {
            // The dialog's only button, labeled Close, starts the cart load again with this same
            // delegate before dismissing.
            android.content.DialogInterface.OnClickListener mergeCartretryListerer = (dialog, which) -> {
                NetworkFactory.getErumsFactoryInstance().setCallBack(getCartNwDelegate()).getCartLegacy().
                        startNwConnection();
                dialog.dismiss();
            };
            Utils.showMessageDialog(activity.getString(R.string.merge_error_title), activity.getString(R.string.merge_error_message),
                    new DialogButton("Close", mergeCartretryListerer), null, null, Gravity.CENTER);
        }

        @Override
        public void onError(NetworkError mError) {
            // A failed cart load only closes the spinner; no error is shown.
            endProgressDialog();
        }

    };

    void onNetworkResultModifyCart() {
    }

    public void onNetworkResult(int requestCode, String result, String errorCode, String errorMessage) {
        Log.v(TAG, "Default onNetworkResult() called");
    }

    /**
     * Remembers the cart dialog so update errors can decrement its count, then starts a cart load
     * handled by cartNwDelegate.
     */
    public void fetchData(PLMyShoppingCartFragmentMVVM shoppingdialog) {
        this.shoppingdialog = shoppingdialog;
        OrderPreferences mPref = new OrderPreferences(Settings.GetSingltone().getAppContext());
        NetworkFactory.getErumsFactoryInstance().setCallBack(getCartNwDelegate()).getCartLegacy().startNwConnection();
    }

    public ExternalNWCartDelegate getCartNwDelegate() {
        return cartNwDelegate;
    }

    /**
     * The isRegistered check makes repeated onResume and onHiddenChanged calls harmless, since
     * EventBus rejects a subscriber that registers twice.
     */
    void registerBaseEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    void unregisterBaseEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Handles only the first authorization failure for this instance.
     */
    public void onEvent(MessageUpdateEvent event) {
        if (!errorDialog_renewtoken_displayed) {
            // EventBus calls onEvent on the posting thread, so logout and the dialog are moved to
            // the UI thread; getActivity must be non-null when the event arrives.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    authorizationFailedForceLogout(event.errorCode, event.errorString);
                    errorDialog_renewtoken_displayed = true;
                }
            });
            // Unregisters right away, before the UI work runs, so later events no longer reach
            // this fragment.
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Refreshes the adapter when a cart update from the cart dialog succeeded.
     *
     * @param event
     */
    public void onEvent(CartItemUpdateEvent event) {
        // Only events from the cart dialog matter, and only for an attached, visible screen; the
        // refresh is posted to the main looper and skipped when the event carries a network error.
        if (getActivity() != null && event.isFromCartDialog()) {
            if (isAdded()) {
                if (isVisible()) {
                    // Refresh on the main thread.
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (event.getNetworkError() == null) {
                                refreshAdapter();
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Both web-view openers pass URL and TITLE arguments and use one string as both tag and back
     * stack name.
     */
    public void openFaqPage() {
        StaticWebViewFragment webViewFragment = new StaticWebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("URL", Constants.URL_FAQ_DELIVERY_SUBSCRIPTION);
        bundle.putString("TITLE", getString(R.string.unlimited_delivery_faq));
        webViewFragment.setArguments(bundle);
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, webViewFragment,
                "deliverySubscriptionFaq").addToBackStack("deliverySubscriptionFaq").commit();
    }

    public void openTermsAndConditionsPage() {
        StaticWebViewFragment webViewFragment = new StaticWebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("URL", Constants.URL_TERMS_CONDITIONS_DELIVERY_SUBSCRIPTION);
        bundle.putString("TITLE", getString(R.string.unlimited_delivery_terms_conditions));
        webViewFragment.setArguments(bundle);
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, webViewFragment,
                "deliverySubscriptionTermsAndConditions").addToBackStack("deliverySubscriptionTermsAndConditions").commit();
    }

    public boolean isShoppingCartOpen() {
        return isShoppingCartOpen;
    }

    public void setShoppingCartOpen(boolean isShoppingCartOpen) {
        this.isShoppingCartOpen = isShoppingCartOpen;
    }

    /**
     * Returns null until initViews has set activity.
     */
    public MessageExperience.LinkHandler getMessageExperienceHandler() {
        if (activity == null) {
            return null;
        }
        return activity.getMessageExperienceHandler();
    }

    /**
     * Opens the system app-details settings for this package in a new task that is kept out of
     * history and recents.
     */
    protected void openPackageInfo() {
        Intent intent = new Intent();
        intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        startActivity(intent);
    }

    public void showProgressBar() {
    }

    public void showLoading() {
        startProgressDialog(getProgressBarText(), activity);
    }

    public void hideLoading() {
        endProgressDialog();
    }

    public int getWidth() {
        return Utils.getPodsFullWidth((Activity) Settings.GetSingltone().getUiContext());
    }

    public int getMaxCountLimit(int itemsInARow, boolean whImages) {
        if (!(Settings.GetSingltone().getUiContext() instanceof MainActivity))
            return 0;
        // Five rows' worth of items: the items per row, for the image layout or the normal one,
        // times 5; a UI context that is not MainActivity gives 0. Example: 3 per row gives 15.
        return (whImages ? Utils.getWHMaxItemsInARow((MainActivity) Settings.GetSingltone().getUiContext()) : Utils.getItemsInARow((MainActivity) Settings.GetSingltone().getUiContext())) * 5;
    }

    public TransitionDirection getTransitionDirection() {
        return transitionDirection;
    }

    public void setTransitionDirection(TransitionDirection transitionDirection) {
        this.transitionDirection = transitionDirection;
    }

    public void removeItemFromList(ArrayList<Object> data, int index) {
    }

    public void restartDataLoaders() {
    }

    public void restartDataLoaders(int selectedCategory) {
    }

    public void setModifyOrderText() {
    }


    public void showError(String error, boolean shouldCallDefaultUI) {
    }

    public void unColorsubstitutionAllButton() {
    }

    /**
     * Before popping, the fragment at the index equal to the back stack count in the manager's
     * list is told it became visible, if it is a BaseFragment that is not hidden and this screen
     * uses a transition; errors there are reported, and the pop still runs immediately.
     */
    protected void onBackPressed() {
        if (activity != null) {
            try {
                int stackCount = activity.getSupportFragmentManager().getBackStackEntryCount();
                if (stackCount >= 0) {
                    Fragment fragment = activity.getSupportFragmentManager().getFragments().get(stackCount);
                    if (fragment instanceof BaseFragment && !fragment.isHidden() && getTransitionDirection() != TransitionDirection.NONE) {
                        BaseFragment baseFragment = (BaseFragment) fragment;
                        baseFragment.onHiddenChanged(false);
                    }
                }
            }catch(Exception e){
                AuditEngineKt.reportError(e);
            }
            activity.getSupportFragmentManager().popBackStackImmediate();
        }
    }

    /**
     * Entry 0 is the oldest. Example: with 3 entries, index 2 returns the newest name, while 3 or
     * -1 returns null.
     */
    protected String getBackstackTag(int index) {
        if (getFragmentManager().getBackStackEntryCount() > index && index >= 0) {
            return getFragmentManager().getBackStackEntryAt(index).getName();
        } else {
            return null;
        }
    }

    /**
     * Chooses the enter transition in getTransition; NONE means none.
     */
    public enum TransitionDirection {
        LEFT, RIGHT, TOP, BOTTOM, NONE;
    }

    public enum SCREEN {
        PROMO_CODE_LIST,
        CLUB_CARD,
        PROMO_CODE_DETAIL,
        SPECIAL,
        SIGNIN_AGAIN, SORT, PRODUCT_LISTING;
    }
}

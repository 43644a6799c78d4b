/*
 * Runs the home screen: it reads launch arguments, builds a HomeViewModel from seven repositories,
 * then in initViews binds the carousel, message area, fulfilment bar and order-status bar and
 * chooses between opening a fulfilment screen, following a push-notification target, or starting
 * the network calls. Results come back through view-model LiveData observers that swap carousel
 * placeholders for content and redraw the status bar from nextOrderStatusDetails and pastOrder.
 * onResume and onHiddenChanged repeat the fetches and register the event bus. onPause and hiding
 * unregister it, and onDestroyView drops the view references so callbacks that arrive late find
 * null.
 */
package com.dornerel.mcommerce.android.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.localytics.android.Localytics;
import com.dornerel.core.component.notifications.NotificationScheduler;
import com.dornerel.coreui.customviews.MessageExperience;
import com.dornerel.coreui.customviews.carousel.CarouselView;
import com.dornerel.coreui.customviews.carousel.model.Carousel;
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar;
import com.dornerel.coreui.util.Banners;
import com.dornerel.coreui.util.ExtensionsKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.adapters.DealCarouselAdapter;
import com.dornerel.mcommerce.android.adapters.ProductAdapter;
import com.dornerel.mcommerce.android.databinding.HomeScreenFufillmentBarBinding;
import com.dornerel.mcommerce.android.databinding.HomeStatusLayoutBinding;
import com.dornerel.mcommerce.android.listener.CartItemUpdateEvent;
import com.dornerel.mcommerce.android.listener.UserTypeChangedEvent;
import com.dornerel.mcommerce.android.model.OrderObject;
import com.dornerel.mcommerce.android.model.ProductModel;
import com.dornerel.mcommerce.android.model.ProductObject;
import com.dornerel.mcommerce.android.model.PromoCode;
import com.dornerel.mcommerce.android.model.StoreRedirectFilterObject;
import com.dornerel.mcommerce.android.model.carousel.Mbox;
import com.dornerel.mcommerce.android.model.order.EditOrder;
import com.dornerel.mcommerce.android.model.order.OrderDetails;
import com.dornerel.mcommerce.android.model.order.status.BaseOrderStatus;
import com.dornerel.mcommerce.android.model.order.status.OrderDeliveryOnTheWayStatus;
import com.dornerel.mcommerce.android.model.order.status.OrderStatusDetails;
import com.dornerel.mcommerce.android.model.order.status.OrderStatusFactory;
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule;
import com.dornerel.mcommerce.android.nwhandler.NetworkError;
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory;
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences;
import com.dornerel.mcommerce.android.preferences.AdobeTargetPreferences;
import com.dornerel.mcommerce.android.preferences.CartPreferences;
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences;
import com.dornerel.mcommerce.android.preferences.LoginPreferences;
import com.dornerel.mcommerce.android.preferences.MYPurchasesPreferences;
import com.dornerel.mcommerce.android.preferences.TimeStampPreferences;
import com.dornerel.mcommerce.android.preferences.UserPreferences;
import com.dornerel.mcommerce.android.repository.DataWrapper;
import com.dornerel.mcommerce.android.repository.DealsRepository;
import com.dornerel.mcommerce.android.repository.DugArrivalRepository;
import com.dornerel.mcommerce.android.repository.GeoFenceRepository;
import com.dornerel.mcommerce.android.repository.OrderRepository;
import com.dornerel.mcommerce.android.repository.PreBookRepository;
import com.dornerel.mcommerce.android.repository.ProductListRepository;
import com.dornerel.mcommerce.android.repository.PurchaseHistoryRepository;
import com.dornerel.mcommerce.android.util.AnalyticsAction;
import com.dornerel.mcommerce.android.util.AnalyticsModuleHelper;
import com.dornerel.mcommerce.android.util.AnalyticsReporter;
import com.dornerel.mcommerce.android.util.AnalyticsScreen;
import com.dornerel.mcommerce.android.util.DialogButton;
import com.dornerel.mcommerce.android.util.Features;
import com.dornerel.mcommerce.android.util.LogAdapter;
import com.dornerel.mcommerce.android.util.Settings;
import com.dornerel.mcommerce.android.util.Utils;
import com.dornerel.mcommerce.android.viewholders.StatusViewHelper;
import com.dornerel.mcommerce.android.viewmodel.HomeViewModel;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Also listens to the main activity's navigation drawer, so the credit message snackbar can wait
 * while the drawer is open and be shown once it closes.
 */
public class HomeFragment extends BaseGalleryFragment implements DrawerLayout.DrawerListener {
    private static final String TAG = "HomeFragment";
    /**
     * Read from the "openMenu" argument and cleared after initViews opens the drawer, so the
     * drawer opens only on the first view.
     */
    private boolean openMenu = false;
    public boolean refreshUI = true;

    /**
     * Created from the application context held by the Settings singleton when the fragment is
     * constructed, so that singleton must already hold a context at that point.
     */
    private LoginPreferences lp = new LoginPreferences(Settings.GetSingltone().getAppContext());
    private CartPreferences cartPreferences = new CartPreferences(Settings.GetSingltone().getAppContext());
    /**
     * Push-notification target read from ARG_COME_FROM. openFragmentOnPushNotification resets it
     * to "" before navigating, so the same target is not opened again when the view is rebuilt.
     */
    private String mComeFrom = "";
    /**
     * Guards initProductObservers so its observers are added once per view. initViews resets it so
     * a recreated view gets observers bound to its new lifecycle owner.
     */
    private boolean areObserversAlreadyCreated = false;
    private CarouselView carouselView;
    private FrameLayout statusContainer;
    private HomeStatusLayoutBinding statusBinding;
    /**
     * Derived from nextOrderStatusDetails by OrderStatusFactory each time
     * updateHomeDeliveryInfoBar runs; it decides the bar text, the click handling and the
     * automatic DUG arrival flow.
     */
    private BaseOrderStatus nextOrderStatus;
    private OrderStatusDetails nextOrderStatusDetails;
    private HomeViewModel viewModel;
    private HomeScreenFufillmentBarBinding homeScreenFufillmentBarBinding;
    private CustomSnackbar snackbar = null;
    private boolean isDrawerMenuOpen = false;
    private MessageExperience messageExperience;
    /**
     * Latest past order picked by the view model from the pending-orders response. A DUG past
     * order takes over the status bar when DUG arrival is enabled.
     */
    private OrderDetails pastOrder;
    private OrderDetails pendingOrder;
    /**
     * Set once the arrival flow has started on its own. fetchOrderStatus clears it so that a new
     * status response can start the flow again.
     */
    public boolean dugArrivalTriggeredAutomatically = false;
    public boolean ossApiExecuted = false;
    /**
     * Set from ARG_DUG_ARRIVAL_DEEPLINK and cleared after the first order-status response, so the
     * deep link is acted on once.
     */
    public boolean dugArrivalDeeplink = false;
    private LoginPreferences loginPrefs;
    private HomeFragment thisFragment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Arguments are optional. Without a bundle the fragment keeps its defaults: no menu, no
        // deep link and an empty come-from target.
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            openMenu = getArguments().getBoolean("openMenu");
            dugArrivalDeeplink = getArguments().getBoolean("ARG_DUG_ARRIVAL_DEEPLINK", false);
            if (!TextUtils.isEmpty(bundle.getString("ARG_COME_FROM"))) {
                mComeFrom = bundle.getString("ARG_COME_FROM", "");
            }
        }
        // ViewModelProviders.of(this) scopes the view model to this fragment, so it survives
        // configuration changes. The factory builds it with fresh repository instances only the
        // first time.
        viewModel = ViewModelProviders.of(this, new HomeViewModel.Factory(
                new PurchaseHistoryRepository(), new ProductListRepository(),
                new DealsRepository(), new OrderRepository(), new PreBookRepository(), new DugArrivalRepository(), new GeoFenceRepository())).get(HomeViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is inflated without attaching it to the container, as the fragment manager adds
        // it itself. The background colour is set before initViews wires the child views.
        View rootView = inflater.inflate(R.layout.pl_content_scrolling_personal_header, container, false);
        rootView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.home_screen_background));
        initViews(rootView);
        return rootView;
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        // Location permission state is pushed to the view model before any fetch, so the
        // order-status and geofence logic sees the current permission.
        viewModel.setLocationEnabled(activity.checkLocationPermissions());
        // A root view whose tag is the Integer 1 skips all one-time setup and only gets the drawer
        // listener and the refresh. Any other view, untagged ones included, goes through the full
        // setup.
        if (view.getTag() == null || !((Integer) view.getTag()).equals(1)) {
            activity = (MainActivity) getActivity();
            if (activity != null) {
                ((MainActivity) getActivity()).showAnimation();
            }
            carouselView = view.findViewById(com.vons.shop.R.id.carouselView);

            messageExperience = view.findViewById(R.id.homeMessageExperience);

            // The message area reports its actions back through the base fragment's handler.
            messageExperience.setListener(getMessageExperienceHandler());
            AdobeTargetPreferences adobeTargetPreferences = new AdobeTargetPreferences(Settings.GetSingltone().getAppContext());
            // Reset here because a new view needs observers tied to its own viewLifecycleOwner.
            // The earlier ones were dropped with the old view.
            areObserversAlreadyCreated = false;
            initObservers();
            // Product carousels are observed right away unless the WYSIWYG targeting feature is
            // on, no WYSIWYG preference is stored yet, and the activity says that targeting call
            // is blocking. In that case initProductObservers has to be called later, and the guard
            // flag keeps it to one run.
            if (!Features.TARGET_WYSIWYG || adobeTargetPreferences.getWysiwygEnabled() != null || !activity.getViewModel().isWysiWygTargetCallBlocking()) {
                initProductObservers();
            }
            // The toolbar and the bottom bar item container get the same app-bar colour, so the
            // home screen shows them as one tint.
            int background = ContextCompat.getColor(activity, R.color.app_bar_color);
            ((MainActivity) getActivity()).toolbar.setBackground(new ColorDrawable(background));
            ((MainActivity) getActivity()).mBottomBar.mItemContainer.setBackground(new ColorDrawable(background));
            activity.launchTab(BottomNavigationBar.BNB_HOME_ITEM_POSITION);

            // The fulfilment bar is inflated straight into its container (attachToParent true). It
            // gets both the fragment and the view model as binding variables.
            homeScreenFufillmentBarBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.home_screen_fufillment_bar, (ViewGroup) view.findViewById(R.id.fufillment_bar_container), true);
            homeScreenFufillmentBarBinding.setFragment(this);
            homeScreenFufillmentBarBinding.setViewModel(viewModel);
            statusContainer = view.findViewById(R.id.statusContainer);
            statusBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.home_status_layout, statusContainer, true);
            // Kotlin's Function0<Unit> has to return a value, so the lambda returns null after
            // handling the click.
            Function0<Unit> fun = () -> {
                onOrderStatusClicked();
                return null;
            };
            // Both the whole status row and its button use a 1000 ms debounce, so a quick double
            // tap runs onOrderStatusClicked once.
            ExtensionsKt.setOnClickWithDebounce(statusBinding.statusRootLayout, 1000, fun);
            ExtensionsKt.setOnClickWithDebounce(statusBinding.btnSelect, 1000, fun);
            thisFragment = this;
            // Adjust-pan keeps the window from resizing when the keyboard opens on this screen.
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            activity.showHideBottomBarWhenRequired(true);
            loginPrefs = new LoginPreferences(Settings.GetSingltone().getAppContext());
            DeliveryTypePreferences deliveryTypePreferences = new DeliveryTypePreferences(Settings.GetSingltone().getAppContext());
            // The first matching branch wins. With lakePowellEnabled,
            // handleLakePowellZipCode(false) falls through to makeRequiredNWcalls. With the
            // drive-up show flag set, a fulfilment screen replaces home. Otherwise any push target
            // is opened and the home network calls start.
            if (viewModel.lakePowellEnabled()) {
                handleLakePowellZipCode(false);
            } else if (deliveryTypePreferences.getDriveUpAndGoShowFlag()) {
                NewToSafeway newToSafeway = new NewToSafeway();
                Bundle bundle = new Bundle();
                // The fulfilment screen gets the current ZIP code and flags that show inline
                // errors and hide the sign-in text.
                bundle.putString("ZIP_CODE", viewModel.getCurrentZipCode());
                bundle.putBoolean("SHOW_SIGN_TEXT", false);
                bundle.putBoolean("IS_FROM_FULFILLMENT", true);
                bundle.putBoolean("SHOW_INLINE_ERROR", true);
                newToSafeway.setArguments(bundle);
                // Added to the back stack under "fulfilment", so Back returns to home.
                activity.fm.beginTransaction().replace(R.id.fragment_container, newToSafeway, NewToSafeway.class.getName()).addToBackStack("fulfilment").commit();
            } else if (deliveryTypePreferences.getIsOnlyDUG() && deliveryTypePreferences.getDriveUpAndGoShowFlag()) {
                EditDriveUpAndGoFragment editDriveUpAndGoFragment = new EditDriveUpAndGoFragment();
                Bundle bundle = new Bundle();
                bundle.putString("ARG_COME_FROM", mComeFrom);
                editDriveUpAndGoFragment.setArguments(bundle);
                activity.fm.beginTransaction().replace(R.id.fragment_container, editDriveUpAndGoFragment, "driveUpAndGo").addToBackStack("driveUpAndGo").commit();
                // commit() is scheduled rather than run at once, so these tag setters take effect
                // before the new fragment attaches.
                editDriveUpAndGoFragment.setCurrentFragmentTAG("driveUpAndGo");
                editDriveUpAndGoFragment.setCallingFragmentTAG("home");
            } else if (!deliveryTypePreferences.getIsOnlyDUG() && deliveryTypePreferences.getDriveUpAndGoShowFlag()) {
                Fragment fragment = activity.fm.findFragmentByTag("driveUpAndGo");
                // Opens a new order-type screen only when no "driveUpAndGo" fragment is already
                // showing, so a second copy is not stacked.
                if (fragment == null || !fragment.isVisible()) {
                    SelectOrderTypeFragment orderTypeMapSplitFragment = new SelectOrderTypeFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("ARG_COME_FROM", mComeFrom);
                    orderTypeMapSplitFragment.setArguments(bundle);
                    activity.fm.beginTransaction().replace(R.id.fragment_container, orderTypeMapSplitFragment, "driveUpAndGo").addToBackStack("driveUpAndGo").commit();
                    orderTypeMapSplitFragment.setCurrentFragmentTAG("driveUpAndGo");
                    orderTypeMapSplitFragment.setCallingFragmentTAG("home");
                }
            } else {
                // A push target is handled before the network calls so its navigation starts
                // first. The home data still loads underneath it.
                if (!mComeFrom.isEmpty()) {
                    openFragmentOnPushNotification();
                }
                makeRequiredNWcalls(false);
            }
        }
        // Added on every initViews call and removed in onDestroyView, so each view lifetime
        // registers exactly one listener.
        activity.drawer.addDrawerListener(this);
        activity.refreshNavDrawer();
        // The drawer opens once for an "openMenu" launch. The activity's menuItemClicked is reset
        // too, so the opening is not treated as a menu-item click.
        if (openMenu) {
            ((MainActivity) getActivity()).drawer.openDrawer(GravityCompat.START);
            openMenu = false;
            ((MainActivity) getActivity()).menuItemClicked = false;
        }
        Configuration configuration = activity.getResources().getConfiguration();
        // Screen width and smallest width in dp are logged at verbose level to help with layout
        // debugging.
        Log.v(TAG, "Screen width dp " + configuration.screenWidthDp +
                " smallestScreenWidthDp " +  configuration.smallestScreenWidthDp);
    }

    /**
     * Each branch clears mComeFrom before navigating, so a rebuilt view does not open the target
     * twice. Unknown values do nothing.
     */
    private void openFragmentOnPushNotification() {
        if (mComeFrom.equals("fulfillment")) {
            mComeFrom = "";
            editPreferenceClicked();
        } else if (mComeFrom.equals("prebook")) {
            mComeFrom = "";
            OrderInfoFragment orderInfoFragment = new OrderInfoFragment();
            // Only in modify-order mode with an edit-order detail does the order info screen open
            // for editing date and time. That same condition picks the fragment tag and the
            // back-stack name below.
            if (MainActivity.isInModifyOrderMode() && activity.getEditOrderDetail() != null) {
                viewModel.resetAppsFlyerMapNSection();
                orderInfoFragment.setArguments(viewModel.getBundleForEditDatenTime(activity.getEditOrderDetail()));
            }
            activity.fm.beginTransaction().replace(R.id.fragment_container, orderInfoFragment, MainActivity.isInModifyOrderMode() && activity.getEditOrderDetail() != null ? "myorderEditDateTime" : OrderInfoFragment.class.getName()).addToBackStack(MainActivity.isInModifyOrderMode() && activity.getEditOrderDetail() != null ? "myorderEditDateTime" : "prebook").commit();
        } else if (mComeFrom.equals("shoppingcart")) {
            mComeFrom = "";
            setShoppingCartOpen(true);
            launchCartFragment();
        } else if (mComeFrom.equals("shopbyhistory")) {
            mComeFrom = "";
            ShopByHistoryLandingFragmentMVVM shopByHistoryLandingFragment = new ShopByHistoryLandingFragmentMVVM();
            // Whether shop-by-history should switch itself to the last-order view comes from the
            // "lastorder" argument. The shop-by-history and savings screens replace home without a
            // back-stack entry.
            if (getArguments() != null) {
                shopByHistoryLandingFragment.setChangeViewTypeToLastOrderProgrammatically(getArguments().getBoolean("lastorder"));
            }
            activity.fm.beginTransaction()
                    .replace(R.id.fragment_container, shopByHistoryLandingFragment, "shopbyhistory").commit();
        } else if (mComeFrom.equals("savings")) {
            mComeFrom = "";
            ClubCardSpecialsAislesFragment clubCardSpecialsAislesFragment = new ClubCardSpecialsAislesFragment();
            activity.fm.beginTransaction()
                    .replace(R.id.fragment_container, clubCardSpecialsAislesFragment, "savings").commit();
        } else if (mComeFrom.equals("productdetail")) {
            mComeFrom = "";
            // The product id comes from the "pushProductID" argument, and the activity opens the
            // product details screen for it.
            String productID = getArguments().getString("pushProductID");
            activity.openProductDetailsFragment(productID);

        }
    }

    /**
     * With CART_REDESIGN the new cart is used. In modify-order mode it gets FLOW_ARG
     * "editordercart" and the tag "checkoutshoppingcart" instead of "shoppingcart". Both cart
     * types go on the back stack as "home".
     */
    private void launchCartFragment() {
        if (Features.CART_REDESIGN) {
            CartFragment cartFragment =  CartFragment.newInstance(this);
            cartFragment.setCurrentFragmentTAG("home");
            if (MainActivity.isInModifyOrderMode()) {
                viewModel.resetAppsFlyerMapNSection();
                Bundle bundle = new Bundle();
                bundle.putString("FLOW_ARG", "editordercart");
                cartFragment.setArguments(bundle);
            }
            activity.fm.beginTransaction()
                    .replace(R.id.fragment_container, cartFragment, MainActivity.isInModifyOrderMode() ? "checkoutshoppingcart" : "shoppingcart")
                    .addToBackStack("home")
                    .commit();
        } else {
            // The older cart screen is told that home is both its base fragment and its back
            // target.
            PLMyShoppingCartFragmentMVVM plMyShoppingCartFragment = new PLMyShoppingCartFragmentMVVM();
            plMyShoppingCartFragment.setBaseFragment(this);
            plMyShoppingCartFragment.setBackFragmentTag("home");
            plMyShoppingCartFragment.setCurrentFragmentTAG("home");
            activity.fm.beginTransaction()
                    .replace(R.id.fragment_container, plMyShoppingCartFragment, "shoppingcart")
                    .addToBackStack("home").commit();
        }
    }

    /**
     * Rebuilds the status bar from nextOrderStatusDetails in one of three ways: the DUG arrival
     * prompt for a DUG past order, the current order status when its banner matches this app, or a
     * hidden, disabled bar.
     */
    private void updateHomeDeliveryInfoBar() {
        Context context = Settings.GetSingltone().getAppContext();
        StatusViewHelper.Builder builder = new StatusViewHelper.Builder();
        nextOrderStatus = OrderStatusFactory.getOrderStatus(nextOrderStatusDetails);
        String title = "";
        String message = "";
        // In DUG phase 2, location tracking stops once the view model validates the status's
        // fulfilment order number as a geo order.
        if (activity.isDugPhase2() && (nextOrderStatus != null && nextOrderStatus.getDetails() != null && viewModel.validateGeoOrder(nextOrderStatus.getDetails().getFulfillmentOrderNumber()))) {
            activity.stopLocationService();
        }
        boolean isEnabled = true;
        // A DUG past order takes priority over any live order status, as long as DUG arrival is
        // enabled. The service type is matched with equalsIgnoreCase, so "dug" also counts.
        if (isDugArrivalEnabled() && pastOrder != null && pastOrder.getServiceType() != null &&
                pastOrder.getServiceType().equalsIgnoreCase("DUG")) {
            title = context.getString(R.string.dug_arrival_notification_header);
            message = context.getString(R.string.dug_arrival_notification_message);
            builder.setButtonVisible(false);
            builder.setStatusBarVisible(true);
            builder.setStatusColor(com.dornerel.mcommerce.android.R.color.checkout_saving_color);
            builder.setIcon(com.dornerel.mcommerce.android.R.drawable.ic_home_green_check);
            builder.setIconVisible(true);
            builder.setMaxLine(2);
            builder.setArrowVisible(true);
            statusContainer.setVisibility(View.VISIBLE);
        } else if (nextOrderStatus != null && nextOrderStatusDetails.getBanner() != null
                && nextOrderStatusDetails.getBanner().toLowerCase().replace("-", "").equals(Settings.GetSingltone().getAppBanner().getHostName().toLowerCase())) {
            if (nextOrderStatusDetails.getMessage() != null) {
                // The first message line is the title and the second is the body. A single line
                // leaves the body empty, and an empty or null list leaves both as "".
                if (nextOrderStatusDetails.getMessage().size() >= 2) {
                    title = nextOrderStatusDetails.getMessage().get(0);
                    message = nextOrderStatusDetails.getMessage().get(1);
                } else if (nextOrderStatusDetails.getMessage().size() == 1) {
                    title = nextOrderStatusDetails.getMessage().get(0);
                    message = "";
                }
            }
            builder.setButtonVisible(false);
            builder.setStatusBarVisible(true);
            // Only actionable statuses show the arrow and keep the row enabled, and the enabled
            // state decides whether the spoken description invites a tap.
            builder.setArrowVisible(nextOrderStatus.isActionable());
            isEnabled = nextOrderStatus.isActionable();
            // An error in the status details turns the bar to the error colour. Otherwise it uses
            // the savings green.
            builder.setStatusColor(nextOrderStatus.getDetails().getError() ? R.color.error_color : com.dornerel.mcommerce.android.R.color.checkout_saving_color);
            builder.setIconVisible(true);
            if (nextOrderStatus.getIcon() != null) {
                builder.setIcon(nextOrderStatus.getIcon());
            } else {
                // Without a status icon, a PICKED_UP event hides the icon area; other events leave
                // it visible with the builder's default.
                if (nextOrderStatusDetails.getEvent() == OrderStatusDetails.Event.PICKED_UP) {
                    builder.setIconVisible(false);
                }
            }
            builder.setMaxLine(2);
            statusContainer.setVisibility(View.VISIBLE);
        } else {
            // The container is null once onDestroyView has run, so a late redraw only hides it
            // when it still exists.
            if (statusContainer != null) {
                statusContainer.setVisibility(View.GONE);
            }
            isEnabled = false;
        }
        builder.setFirstLine(title);
        builder.setSecondLine(message);
        builder.setButtonText("");
        if(statusBinding != null) {
            statusBinding.setStatus(builder.build());
            String navigateDescription = context.getString(R.string.button_description);
            // Enabled rows read title, message and a button hint; disabled rows read only title
            // and message.
            statusBinding.statusRootLayout.setContentDescription(title + " " + message+ " "+ navigateDescription);
            statusBinding.setStatus(builder.build());
            if(isEnabled){
                statusBinding.statusRootLayout.setContentDescription(title + " " + message + " "+ navigateDescription);
            } else {
                statusBinding.statusRootLayout.setContentDescription(title + " " + message);
            }
        }
    }
    /**
     * synchronized together with the flag, so callers of this public method can trigger it more
     * than once but the observers are added only once per view.
     */
    public synchronized void initProductObservers() {
        if (!areObserversAlreadyCreated) {
            areObserversAlreadyCreated = true;
            // The last-order carousel is shown only if at least one item survives filterOOSItems.
            // An empty, failed or fully filtered response starts fetchPopularItems, whose observer
            // fills the same carousel slot instead.
            viewModel.getLastOrderListLiveData().observe(getViewLifecycleOwner(), listDataWrapper -> {
                if (listDataWrapper.getStatus() == DataWrapper.STATUS.SUCCESS) {
                    if (listDataWrapper.getData() != null && !listDataWrapper.getData().isEmpty() && viewModel.filterOOSItems(listDataWrapper.getData()).size() > 0) {
                        // The home-page load timer is stopped after the next layout pass of the
                        // carousel, and only while the fragment is visible.
                        ExtensionsKt.onGlobalLayout(carouselView, () -> {
                            if (!isHidden()) {
                                AnalyticsModuleHelper.stopScreenLoadTimer(AnalyticsScreen.HOME_PAGE);
                            }
                            return null;
                        });
                        carouselView.replaceCarousel(
                                viewModel.getCarousel(
                                        "CAROUSEL_LAST_ORDER_OR_POPULAR_ITEMS",
                                        getString(R.string.label_my_last_order),
                                        viewModel.filterOOSItems(listDataWrapper.getData()), true,
                                        getProductAdapterSettings(getString(R.string.label_my_last_order)),
                                        () -> {
                                            viewMyLastAllOrders(true);
                                            return null;
                                        }));
                    } else {
                        viewModel.fetchPopularItems();
                    }
                } else {
                    viewModel.fetchPopularItems();
                }
            });
            // Uses the same carousel id as the last-order observer, so popular items replace that
            // placeholder. When there is no data the slot is removed.
            viewModel.getPopularItemsListLiveData().observe(getViewLifecycleOwner(), listDataWrapper -> {
                if (listDataWrapper.getStatus() == DataWrapper.STATUS.SUCCESS) {
                    if (listDataWrapper.getData() != null && !listDataWrapper.getData().isEmpty()) {
                        // Popular items use the Old adapter settings, which convert ProductObject
                        // items with ProductModel.parse. The "view all" action opens popular items
                        // rather than purchase history.
                        carouselView.replaceCarousel(
                                viewModel.getCarousel(
                                        "CAROUSEL_LAST_ORDER_OR_POPULAR_ITEMS",
                                        getString(R.string.label_popular_items),
                                        listDataWrapper.getData(), true,
                                        getProductAdapterSettingsOld(getString(R.string.label_popular_items)),
                                        () -> {
                                            viewMyLastAllOrders(false);
                                            return null;
                                        }));
                        ExtensionsKt.onGlobalLayout(carouselView, () -> {
                            if (!isHidden()) {
                                AnalyticsModuleHelper.stopScreenLoadTimer(AnalyticsScreen.HOME_PAGE);
                            }
                            return null;
                        });
                    } else {
                        removeCarouselsByIds("CAROUSEL_LAST_ORDER_OR_POPULAR_ITEMS");
                    }
                } else {
                    removeCarouselsByIds("CAROUSEL_LAST_ORDER_OR_POPULAR_ITEMS");
                }
            });
            // A successful deals response also fills the two promo ad slots through
            // handlePromoAdBanners, even when the deals list is empty. A failure removes the deals
            // carousel and both ad slots.
            viewModel.getDealsLiveData().observe(getViewLifecycleOwner(), dealsDataWrapper -> {
                if (dealsDataWrapper.getStatus() == DataWrapper.STATUS.SUCCESS) {
                    if (dealsDataWrapper.getData() != null && !dealsDataWrapper.getData().isEmpty()) {
                        carouselView.replaceCarousel(viewModel.getCarousel("CAROUSEL_DEALS", getString(R.string.deals_text_home_screen),
                                dealsDataWrapper.getData(), true,
                                getDealsAdapterSettings(),
                                () -> {
                                    viewAllDeals();
                                    return null;
                                }));
                        ExtensionsKt.onGlobalLayout(carouselView, () -> {
                            if (!isHidden()) {
                                AnalyticsModuleHelper.stopScreenLoadTimer(AnalyticsScreen.HOME_PAGE);
                            }
                            return null;
                        });
                    } else {
                        removeCarouselsByIds("CAROUSEL_DEALS");
                    }
                    handlePromoAdBanners();
                } else {
                    removeCarouselsByIds("CAROUSEL_DEALS", "FIRST_AD_DEAL", "SECOND_AD_DEAL");
                }
            });
            // Each mbox gets its own placeholder and its own LiveData stored under the mbox key.
            // The observer is attached before the fetch starts, and results are handled by
            // getAdobeRecsObserver.
            viewModel.getMBoxListLiveData().observe(getViewLifecycleOwner(), mboxListDataWrapper -> {
                if (mboxListDataWrapper.getStatus() == DataWrapper.STATUS.SUCCESS) {
                    if (mboxListDataWrapper.getData() != null && !mboxListDataWrapper.getData().isEmpty()) {
                        for (Mbox mbox : mboxListDataWrapper.getData()) {
                            carouselView.addCarousel(viewModel.getCarouselPlaceholder(mbox.getKey(), R.layout.carousel_item_placeholder_layout));
                            MutableLiveData<DataWrapper<List<ProductModel>>> recsLiveData = new MutableLiveData<>();
                            viewModel.getAdobeRecsListLiveDataMap().put(mbox.getKey(), recsLiveData);
                            recsLiveData.observe(getViewLifecycleOwner(), getAdobeRecsObserver(mbox));
                            viewModel.fetchCarouselsFromMbox(mbox);
                        }
                    }
                }
            });

            // The view model can ask for the cart, and a true value opens the same cart screen as
            // the push target does.
            viewModel.getShowCartViewLiveData().observe(getViewLifecycleOwner(), show -> {
                if(show) {
                    launchCartFragment();
                }
            });
        }
    }

    /**
     * Unlike the product observers, these are added on every initViews call without a guard; they
     * too are bound to the view's lifecycle owner.
     */
    public void initObservers() {
        viewModel.getAemSupportModelLiveData().observe(getViewLifecycleOwner(), aemSupportModel -> {
            if(aemSupportModel.getStatus() == DataWrapper.STATUS.SUCCESS) {
                // Once the support model loads, isDugStoreExist is called for its result in the
                // view model; the value returned here is not used.
                viewModel.isDugStoreExist();
            }
        });
        // A successful reserved-slot response updates the slot text and the reminder. A failure
        // cancels any scheduled reservation reminder and offers a retry dialog.
        viewModel.getReservedSlotLiveData().observe(getViewLifecycleOwner(), simpleDataWrapper -> {
            if (simpleDataWrapper.getStatus() == DataWrapper.STATUS.SUCCESS) {
                DeliveryTypePreferences deliveryTypePreferences = new DeliveryTypePreferences(Settings.GetSingltone().getAppContext());
                onNetworkResultGetSelectedSlot(deliveryTypePreferences);
            } else {
                NotificationScheduler.cancel("RESERVATION_REMINDER_TAG");
                showPopUpErrorGetReservedSlot(simpleDataWrapper.getErrorCode(), simpleDataWrapper.getMessage());
            }
        });
        // Either outcome redraws the status bar, since it is drawn from state the fragment already
        // holds.
        viewModel.getNextAvailableSlotLiveData().observe(getViewLifecycleOwner(), timeslotDataWrapper -> {
            if (timeslotDataWrapper.getStatus() == DataWrapper.STATUS.SUCCESS) {
                updateHomeDeliveryInfoBar();
            } else {
                updateHomeDeliveryInfoBar();
            }
        });
        // Normally ends by fetching the reserved slot, and that also happens on failure or missing
        // data. The early return skips it when DUG arrival is enabled, the latest past order is a
        // DUG order and a DUG store exists; then the bar shows the past order instead.
        viewModel.getPendingOrdersLiveData().observe(getViewLifecycleOwner(), orderHistoryDataWrapper -> {
            if (orderHistoryDataWrapper.getStatus() == DataWrapper.STATUS.SUCCESS) { //network successful
                if (orderHistoryDataWrapper.getData() != null && orderHistoryDataWrapper.getData().getCurrentOrders() != null) {
                    pastOrder = viewModel.getLatestPendingOrder(orderHistoryDataWrapper.getData().getPastOrders());
                    if (orderHistoryDataWrapper.getData() != null && orderHistoryDataWrapper.getData().getPastOrders() != null) {
                      // The past-order count is passed to the view model whenever the past-orders
                      // list is present.
                      viewModel.setPastOrderCount(orderHistoryDataWrapper.getData().getPastOrders().size());
                    }
                    pendingOrder = viewModel.getLatestPendingOrder(orderHistoryDataWrapper.getData().getCurrentOrders());
                    if (isDugArrivalEnabled() && pastOrder != null && pastOrder.getServiceType() != null
                            && TextUtils.equals(pastOrder.getServiceType(), "DUG") && viewModel.isDugStoreExist()) {
                        updateHomeDeliveryInfoBar();
                        return;//the order status and home status needed for past order in this case
                    }
                }
            }
            fetchGetReservedSlot();
        });
        viewModel.getLatestOrderStatusDetailsLiveData().observe(getViewLifecycleOwner(), orderStatusLatestResponseDataWrapper -> {
            if (orderStatusLatestResponseDataWrapper.getStatus() == DataWrapper.STATUS.SUCCESS && orderStatusLatestResponseDataWrapper.getData() != null) {
                // Stored before the bar is redrawn, because updateHomeDeliveryInfoBar derives
                // nextOrderStatus from this field.
                nextOrderStatusDetails = orderStatusLatestResponseDataWrapper.getData();
                updateHomeDeliveryInfoBar();
                ossApiExecuted = true;
                // The arrival flow is only considered while the view model is not tracking
                // location. The deep-link flag is cleared either way, so it applies to this one
                // response only.
                if (!viewModel.isTrackingLocation()) {
                    handleDugArrival(dugArrivalDeeplink);
                }
                dugArrivalDeeplink = false;
            }
        });

    }

    /**
     * An actionable on-the-way DUG order for this banner starts the flow once as triggered, and
     * the flag blocks repeats until fetchOrderStatus clears it. A deep link with a status of any
     * other type starts it untriggered. Nothing happens while a fulfilment dialog is showing.
     */
    public void handleDugArrival(boolean deeplink) {
        if (Features.DUG_ARRIVAL_NOTIFICATION || Features.DUG_ARRIVAL_NOTIFICATION_PHASE2) {
            if (dugArrivalTriggeredAutomatically) {
                return; // if we already invoked dug arrival flow with DugArrivalTriggered = true, then dont re-trigger it again.
            }
            if (com.dornerel.fulfillment.base.ui.FulfillmentDialogProvider.INSTANCE.isCurrentDialogVisible()) {
                return; // if there is any fulfillment dialog visible, then we should do nothing here.
            }
            if (nextOrderStatus != null && nextOrderStatus.isActionable() && isDUG() && isCorrectOrderBanner() && nextOrderStatus instanceof OrderDeliveryOnTheWayStatus) {
                dugArrivalTriggeredAutomatically = true;
                startDugArrivalFlow(deeplink, true);
            } else if (nextOrderStatus != null && nextOrderStatus.getDetails() != null && !(nextOrderStatus instanceof OrderDeliveryOnTheWayStatus) && (deeplink)) {
                startDugArrivalFlow(deeplink, false);
            }
        }
    }

    /**
     * Compares the lowercased name string of the current banner with the lowercased order banner.
     * Without a context or a banner value the result is false.
     */
    private boolean isCorrectOrderBanner() {
        if (getContext() != null && nextOrderStatusDetails != null && nextOrderStatusDetails.getBanner() != null) {
            String currentBanner = getContext().getString(Banners.getCurrentBanner().getBannerName()).toLowerCase();
            String currentOrderBanner = nextOrderStatusDetails.getBanner().toLowerCase();
            if (currentOrderBanner != null) {
                return currentOrderBanner.equals(currentBanner);
            }
        }
        return false;
    }

    /**
     * The service type must be exactly "DUG", case included. Callers evaluate this only after
     * nextOrderStatus is known to be non-null.
     */
    private Boolean isDUG() {
        return nextOrderStatusDetails.getServiceType() != null &&
                nextOrderStatusDetails.getServiceType().equals("DUG");
    }

    /**
     * Builds one observer per mbox. It titles the carousel with getTitleFromId for the mbox key
     * and shows "view all" only when ADOBE_RECS_SHOW_VIEWALL is on. A failed or empty result
     * removes that mbox's placeholder.
     */
    private Observer<DataWrapper<List<ProductModel>>> getAdobeRecsObserver(Mbox mbox) {
        return listDataWrapper -> {
            if (listDataWrapper.getStatus() == DataWrapper.STATUS.SUCCESS) {
                if (listDataWrapper.getData() != null && !listDataWrapper.getData().isEmpty()) {
                    carouselView.replaceCarousel(viewModel.getCarousel(mbox.getKey(),
                            viewModel.getTitleFromId(mbox.getKey()),
                            listDataWrapper.getData(),
                            Features.ADOBE_RECS_SHOW_VIEWALL,
                            getProductAdapterSettings(viewModel.getTitleFromId(mbox.getKey())),
                            () -> {
                                // View all passes the title and the mbox value to the full
                                // recommendations screen.
                                viewAllAdobeRecs(viewModel.getTitleFromId(mbox.getKey()), mbox.getValue());
                                return null;
                            }));
                    ExtensionsKt.onGlobalLayout(carouselView, () -> {
                        if (!isHidden()) {
                            AnalyticsModuleHelper.stopScreenLoadTimer(AnalyticsScreen.HOME_PAGE);
                        }
                        return null;
                    });
                } else {
                    removeCarouselsByIds(mbox.getKey());
                }
            } else {
                removeCarouselsByIds(mbox.getKey());
            }
        };
    }


    @Override
    public void onResume() {
        super.onResume();
        LogAdapter.verbose(TAG, "ON RESUME() OF HOME FRAGMENT");
        Localytics.tagEvent("DeliveryPreferenceUpdateEvent");
        AnalyticsReporter.reportAction(AnalyticsAction.HOME_VISIT);
        // Registered in onResume and unregistered in onPause, so cart events reach the fragment
        // only while it is resumed.
        registerEventBus();
        // The support check's result lands in the support model observer, which refreshes the DUG
        // store state.
        viewModel.checkAEMSupportApi();
        displayCbaMessage();
        // When lakePowellEnabled is on and the filtered ZIP code has a redirect entry, home data
        // loads and the redirect dialog is shown, but only when this fragment is the activity's
        // current one.
        if (activity.getCurrentFragment() instanceof HomeFragment && viewModel.lakePowellEnabled()) {
            StoreRedirectFilterObject ob = StoreRedirectFilterObject.getLIST().get(viewModel.getFilteredZipCode());
            if(ob != null) {
                fetchHomeData();
                redirectUser(ob);
            }
        }
        // Order status, carousels, the one-hour delivery window and the status bar are refreshed
        // on every resume. The bar is first drawn from the existing state and redrawn when the
        // responses arrive.
        fetchOrderStatus();
        fetchHomeData();
        fetchOneHourDeliveryWindow();
        updateHomeDeliveryInfoBar();
    }

    /**
     * Skipped while the drawer is open, and onDrawerClosed calls it again. An empty message shows
     * nothing. The snackbar is kept in a field so onPause can dismiss it.
     */
    private void displayCbaMessage() {
        if (isDrawerMenuOpen) return;
        SpannableStringBuilder cbaMessageText = viewModel.getCbaMessage();
        if(!cbaMessageText.toString().isEmpty()) {
            View displayUnder = activity.findViewById(android.R.id.content);
            snackbar = CustomSnackbar.make(displayUnder, cbaMessageText);
            snackbar.show();
        }
    }

    /**
     * registerSticky also delivers the last sticky events posted before registration. The
     * isRegistered check keeps repeated resume or show calls from registering twice.
     */
    private void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().registerSticky(this);
        }
    }

    private void unregisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    void initializePresenter() {
    }

    @Override
    public void fetchData() {
    }

    @Override
    public void sortByOption(int optionId) {
        //Not in use
    }

    /**
     * Silent refreshes go through the ZIP-code redirect check when lakePowellEnabled is on.
     * Otherwise they start the network calls without the refresh flag.
     */
    public void handleSilentRefresh() {
        if (viewModel.lakePowellEnabled()) {
            handleLakePowellZipCode(true);
        } else {
            makeRequiredNWcalls(false);
        }
    }

    /**
     * The redirect only happens for a silent refresh whose filtered ZIP code is found in the
     * redirect list. Every other case, including the first load from initViews, starts the regular
     * network calls.
     */
    public void handleLakePowellZipCode(boolean isSilentRefresh) {
        StoreRedirectFilterObject ob = StoreRedirectFilterObject.getLIST().get((viewModel.getFilteredZipCode()));
        // Only for silent refresh case
        if (isSilentRefresh && ob != null) {
            fetchHomeData();
            redirectUser(ob);
        } else {
            makeRequiredNWcalls(false);
        }
    }

    /**
     * Logged-in users with a store fetch the reserved slot directly, unless a DUG store exists or
     * the app was opened from the arrival SMS; then pending orders are fetched first and their
     * observer decides. Guests with a store get the next available slot for any store. With
     * refresh true, order status and carousels are also reloaded.
     */
    public void makeRequiredNWcalls(Boolean refresh) {
        UserPreferences userPreferences = new UserPreferences(Settings.GetSingltone().getAppContext());
        if (lp.getIsLoggedIn() && !TextUtils.isEmpty(userPreferences.getStoreId())) {
            // if a dug store exists or the app was opened from the dug arrival SMS, pending orders are needed first
            AEMSupportPreferences aemSupportPreferences = new AEMSupportPreferences(Settings.GetSingltone().getAppContext());
            if (!viewModel.isDugStoreExist() && !aemSupportPreferences.isDugArrivalSMSOpenedApp()) {
                fetchGetReservedSlot();
            } else {
                viewModel.fetchPendingOrders();
            }
            if (refresh) {
                fetchOrderStatus();
            }
        } else if (!TextUtils.isEmpty(userPreferences.getStoreId())) {
            fetchNextAvailableTimeSlot(true);
        }
        if (!TextUtils.isEmpty(userPreferences.getStoreId())) {
            // The fulfilment bar is refreshed whenever a store id is set, whether or not the user
            // is logged in.
            viewModel.notifyFulfilmentBar();
            if (refresh) {
                fetchHomeData();
            }
        }
        // Experience content loads on every call, with or without a store.
        fetchAEMContent();
    }

    /**
     * Used for items that arrive as ProductObject. Analytics attributes are attached with the
     * carousel title before the items are converted with ProductModel.parse and handed to the
     * adapter. The second callback refreshes the list when carousels are refreshed.
     */
    private Carousel.AdapterSettings getProductAdapterSettingsOld(String attributes) {
        return new Carousel.AdapterSettings(
                new ProductAdapter(activity.getViewModel(), activity.getProductListener(), false),
                (adapter, dataList) -> {
                    viewModel.setAnalyticsDataToListOld((List<? extends ProductObject>) dataList,attributes);
                    ((ProductAdapter)adapter).setData(ProductModel.parse((List<? extends ProductObject>) dataList));
                    return null;
                }, adapter -> {
            com.dornerel.mcommerce.android.util.ExtensionsKt.refreshList((ProductAdapter)adapter, true);
            return null;
        });
    }

    /**
     * Same as the Old variant, but the items are already ProductModel, so they go to the adapter
     * unconverted after the analytics attributes are set.
     */
    private Carousel.AdapterSettings getProductAdapterSettings(String attributes) {
        return new Carousel.AdapterSettings(
                new ProductAdapter(activity.getViewModel(), activity.getProductListener(), false),
                (adapter, dataList) -> {
                    viewModel.setAnalyticsDataToList((List<ProductModel>) dataList, attributes);
                    ((ProductAdapter)adapter).setData((List<ProductModel>) dataList);
                    return null;
                }, adapter -> {
            com.dornerel.mcommerce.android.util.ExtensionsKt.refreshList((ProductAdapter)adapter, true);
            return null;
        });
    }

    /**
     * The deals adapter starts empty, and each bind refreshes its PromoCode list and notifies a
     * full change. No refresh callback is given, so carousel refreshes leave deals untouched.
     */
    private Carousel.AdapterSettings getDealsAdapterSettings() {
        return new Carousel.AdapterSettings(
                new DealCarouselAdapter(activity, new ArrayList<>(), this),
                (adapter, dataList) -> {
                    ((DealCarouselAdapter) adapter).refreshData((List<PromoCode>) dataList);
                    adapter.notifyDataSetChanged();
                    return null;
                }, null);
    }

    private void fetchOneHourDeliveryWindow() {
        viewModel.fetchStoreDeliveryWindowFromAPIAndSaveLocal();
    }

    /**
     * Clears every carousel and adds placeholders in display order: last order or popular, first
     * ad, deals, second ad. The observers later replace or remove each one by id, and mbox
     * carousels are appended as they arrive.
     */
    private void fetchHomeData() {
        if(!isHidden()) {
            // The load timer starts only when visible. It is stopped after the first content
            // layout, or in removeCarouselsByIds once no carousels are left.
            AnalyticsModuleHelper.startScreenLoadTimer(AnalyticsScreen.HOME_PAGE);
        }
        carouselView.clear();
        carouselView.addCarousel(viewModel.getCarouselPlaceholder(
                "CAROUSEL_LAST_ORDER_OR_POPULAR_ITEMS",
                R.layout.carousel_item_placeholder_layout));
        carouselView.addCarousel(viewModel.getCarouselPlaceholder(
                "FIRST_AD_DEAL",
                R.layout.promo_banner_placeholder_layout, false));
        carouselView.addCarousel(viewModel.getCarouselPlaceholder(
                "CAROUSEL_DEALS",
                R.layout.carousel_deal_placeholder_layout));
        carouselView.addCarousel(viewModel.getCarouselPlaceholder(
                "SECOND_AD_DEAL",
                R.layout.promo_banner_placeholder_layout, false));
        viewModel.fetchCarousels();
    }

    /**
     * Only for logged-in users. Both flags are cleared before the fetch, so the new status
     * response can trigger the automatic arrival flow again.
     */
    private void fetchOrderStatus(){
        if (lp.getIsLoggedIn()) {
            ossApiExecuted = false;
            dugArrivalTriggeredAutomatically = false;
            viewModel.fetchLatestOrderStatus();
        }
    }

    private void fetchAEMContent() {
        // Only the "home" entry of the returned content is given to the message area; a response
        // without it leaves the area as it was.
        com.dornerel.mcommerce.android.util.ExtensionsKt.getExperiences(this, content -> {
            if (content.containsKey("home")) {
                messageExperience.with(content.get("home"));
            }
            return null;
        }, "home");
    }

    private void removeCarouselsByIds(String... ids) {
        for (String id : ids) {
            carouselView.removeCarouselById(id);
        }

        // When every placeholder has been removed there is no content layout left to stop the load
        // timer, so it is stopped here instead.
        if (carouselView.getList().size() == 0 && !isHidden()) {
            AnalyticsModuleHelper.stopScreenLoadTimer(AnalyticsScreen.HOME_PAGE);
        }
    }

    private void setupPromoBannerDataToUi(View layout, PromoCode promoCode) {
        TextView txtBannerPromo = layout.findViewById(R.id.banner_promo);
        TextView txtBannerHeader = layout.findViewById(R.id.banner_header);
        TextView txtBannerSubtitle = layout.findViewById(R.id.banner_subtitle);

        ImageView imgDealImage = layout.findViewById(R.id.deal_image_view);

        txtBannerPromo.setText(R.string.promo_deal_header);
        // HTML tags are stripped from the title and subtitle before display. Both are aligned to
        // the view's start side so right-to-left text lines up correctly.
        txtBannerHeader.setText(Utils.removeHTMLTag(promoCode.getTitle()));
        // Bidi support
        txtBannerHeader.setTextAlignment(TextView.TEXT_ALIGNMENT_VIEW_START);
        txtBannerHeader.setGravity(Gravity.START);

        txtBannerSubtitle.setText(Utils.removeHTMLTag(promoCode.getSubTitle()));
        txtBannerSubtitle.setTextAlignment(TextView.TEXT_ALIGNMENT_VIEW_START);
        txtBannerSubtitle.setGravity(Gravity.START);
        // A newline is put before the call-to-action text so it starts on its own line. The spans
        // cover the newline plus the text; for a 4-character text the string has length 5 and
        // every span runs over 0 to 5.
        SpannableString ss1 = new SpannableString("\n" + promoCode.getCtaText());
        ss1.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.standard_link_color)), 0, promoCode.getCtaText().length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss1.setSpan(new UnderlineSpan(), 0, promoCode.getCtaText().length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss1.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, promoCode.getCtaText().length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A space is appended before the styled call-to-action is added after the subtitle.
        txtBannerSubtitle.append(" ");
        txtBannerSubtitle.append(ss1);

        layout.setBackgroundColor(Color.WHITE);
        // Picasso shows the placeholder image while loading and also if loading fails.
        Picasso.with(activity)
                .load(promoCode.getImageLink())
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .into(imgDealImage);

        // Both the image and the whole banner open the promo details.
        InstrumentationCallbacks.setOnClickListenerCalled(imgDealImage,v -> loadPromotionalBannerDetail(promoCode));
        InstrumentationCallbacks.setOnClickListenerCalled(layout,v -> loadPromotionalBannerDetail(promoCode));
    }

    private void loadPromotionalBannerDetail(PromoCode promoCode) {
        if (promoCode != null) {
            showPromoCodeDetails(promoCode);
        }
    }

    /**
     * Slots are filled from the head of the list. A one-item list fills FIRST_AD_DEAL and removes
     * SECOND_AD_DEAL, an empty list removes both, and items after the second are not shown.
     */
    private void handlePromoAdBanners() {
        List<PromoCode> list = viewModel.fetchBannerDealAds();
        if (list.size() > 0) {
            PromoCode promoCode = list.get(0);
            carouselView.replaceCarousel(getPromoBannerAdCarousel("FIRST_AD_DEAL", promoCode));
        } else {
            removeCarouselsByIds("FIRST_AD_DEAL");
        }
        if (list.size() > 1) {
            PromoCode promoCode = list.get(1);
            carouselView.replaceCarousel(getPromoBannerAdCarousel("SECOND_AD_DEAL", promoCode));
        } else {
            removeCarouselsByIds("SECOND_AD_DEAL");
        }
    }

    /**
     * Binds the given promo into the promo banner layout whenever the carousel view inflates that
     * slot.
     */
    private Carousel getPromoBannerAdCarousel(String id, PromoCode promoCode) {
        return viewModel.getCustomItemCarousel(id,
                new Carousel.CustomViewSettings(
                        R.layout.promo_banner_layout,
                        view -> {
                            setupPromoBannerDataToUi(view, promoCode);
                            return null;
                        }));

    }

    /**
     * The last-order "view all" stores 1 as the last selected purchases tab before opening
     * shop-by-history. The popular-items "view all" opens the popular items list. Both return to
     * "home".
     */
    private void viewMyLastAllOrders(boolean isMyLastOrder) {
        if (isMyLastOrder) {
            ShopByHistoryLandingFragmentMVVM fragment = new ShopByHistoryLandingFragmentMVVM();
            MYPurchasesPreferences purchasesPreferences = new MYPurchasesPreferences(getContext());
            purchasesPreferences.setLastSelectedTab(1);
            activity.addFragment(fragment,"shopbyhistory", "home");
        } else {
            PopularItemsFragment fragment = new PopularItemsFragment();
            activity.addFragment(fragment,"popularitems", "home");
        }
    }

    private void viewAllDeals() {
        PromoCodeFragmentMVVM fragment = new PromoCodeFragmentMVVM();
        activity.addFragment(fragment,"savings", "home");
    }

    private void viewAllAdobeRecs(String title, String mboxValue) {
        AdobeRecsFragment fragment = AdobeRecsFragment.newInstance(title, mboxValue, "home");
        activity.addFragment(fragment, "listOfAllAdobeRecommandations", "home");
    }


    @Override
    public void onEvent(final CartItemUpdateEvent event) {
        // Refreshes only while the fragment is attached and visible. The refresh is posted to the
        // UI thread because the event can arrive on the posting thread.
        if (getActivity() != null && isAdded() && isVisible()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                  refreshAdapter();
                }
            });
        }
    }

    @Override
    public void refreshAdapter() {
        // Redraws the existing carousels through their refresh callbacks without fetching again;
        // it does nothing once the view is destroyed.
        if (carouselView != null) {
            carouselView.refreshCarousels();
        }
    }



    @Override
    public void onNetworkResultModifyCart() {
        refreshAdapter();
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterEventBus();
        // The snackbar is dismissed on pause so it does not stay over the next screen.
        if (snackbar != null) { snackbar.dismiss(); }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        if (menu != null) {
            // Home shows the cart action and hides search and scan, then updates the cart badge.
            MenuItem menuItemSearch = menu.findItem(R.id.menu_cart);
            menuItemSearch.setVisible(true);
            menuItemSearch = menu.findItem(R.id.menu_search);
            menuItemSearch.setVisible(false);
            menuItemSearch = menu.findItem(R.id.menu_scan);
            menuItemSearch.setVisible(false);
            showOrHideBadge();
        }
        // The custom action bar uses zero, two hidden views and an empty title for home.
        ActionBarProperties actionBarProperties = new ActionBarProperties
                (0, View.GONE,
                        View.GONE, "");
        showCustomActionBar(true, thisFragment, null, actionBarProperties);
    }

    /**
     * For a DUG past order, with DUG arrival enabled and the app not opened from the arrival SMS,
     * the tap opens the pickup landing screen. Otherwise an actionable order status handles the
     * tap through notificationBarActions, and a non-actionable one ignores it.
     */
    public void onOrderStatusClicked() {
        if (isDugArrivalEnabled() && pastOrder != null && pastOrder.getServiceType() != null &&
                pastOrder.getServiceType().equalsIgnoreCase("DUG") &&
                !new AEMSupportPreferences(Settings.GetSingltone().getAppContext()).isDugArrivalSMSOpenedApp()) {
            dugArrivalNotificationFlow();
        } else if (nextOrderStatus != null && nextOrderStatus.isActionable()) {
            nextOrderStatus.onHomeNotificationClicked(notificationBarActions);
        }
    }

    /**
     * The status calls back into these actions. They need the fragment's view model, activity and
     * fragment manager, so the class is a non-static inner class.
     */
    private HomeNotificationBarActions notificationBarActions = new HomeNotificationBarActions() {
        @Override
        public void onStartDugArrivalFlow() {
            // The view model records the OSS message tap before the flow starts, which is treated
            // as a deep-link click and as triggered.
            viewModel.setOssMessageClicked(true);
            startDugArrivalFlow(true, true);
        }

        @Override
        public void onClickSnapEditOrder() {
            SnapEditOrderFlow();
        }

        @Override
        public void onEditOrder(String storeId, String orderId) {
            editOrderFlow(storeId, orderId);
        }

        @Override
        public void onOpenPhone(String phone) {
            // ACTION_DIAL only fills in the dialer, so no call permission is needed. The "tel:"
            // scheme is added in front of the raw number.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + phone));
            startActivity(intent);
        }

        @Override
        public void onOpenUrl(String url) {
            if (!url.startsWith("http")) {
                url = "http://" + url;
            }
            CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
            customTabsIntent.launchUrl(getActivity(), Uri.parse(url));
        }
    };

    /**
     * Needs nextOrderStatus and its details to be non-null. Store, order and fulfilment order
     * numbers are all read from those details.
     */
    private void startDugArrivalFlow(boolean deepLinkClick, boolean dugArrivalTriggered) {
        activity.startDugArrivalFlow(
                deepLinkClick,
                dugArrivalTriggered,
                nextOrderStatus.getDetails().getStoreNumber(),
                nextOrderStatus.getDetails().getOrderNumber(),
                nextOrderStatus.getDetails().getFulfillmentOrderNumber());
    }

    /**
     * Inner abstract bridge to the package interface of the same name. It declares every callback
     * abstract so the anonymous instance above must supply all five.
     */
    public abstract class HomeNotificationBarActions implements com.dornerel.mcommerce.android.ui.HomeNotificationBarActions {
        public abstract void onStartDugArrivalFlow();

        public abstract void onClickSnapEditOrder();

        public abstract void onEditOrder(String storeId, String orderId);

        public abstract void onOpenPhone(String phone);

        public abstract void onOpenUrl(String url);

    }

    /**
     * The result arrives in the reserved-slot observer set up in initObservers.
     */
    public void fetchGetReservedSlot() {
        viewModel.fetchGetReservedSlot();
    }

    private void showPopUpErrorGetReservedSlot(String errorCode, String errorMessage) {
        // The first button retries the reserved-slot fetch and the second only dismisses; the
        // dialog is centred.
        displayError(errorCode, errorMessage, (dialogInterface, i) -> fetchGetReservedSlot(), (dialogInterface, i) -> {
            dialogInterface.dismiss();
        }, Gravity.CENTER);
    }

    public void onNetworkResultGetSelectedSlot(DeliveryTypePreferences deliveryTypePreferences) {
        // The UI is updated only while the fragment is visible and added. The reminder scheduling
        // below runs either way.
        if(isVisible() && isAdded()) {
            viewModel.updateReservedSlotText();
            if (deliveryTypePreferences.getIsDeliverySlotSelected()) {
                updateHomeDeliveryInfoBar();
            } else {
                // Without a selected slot, the next available slot is fetched for the user's own
                // store (anyStore false).
                fetchNextAvailableTimeSlot(false);
            }
        }

        // schedule a reminder to reserved slot before the expire time
        if (deliveryTypePreferences.getIsDeliverySlotSelected() && deliveryTypePreferences.getExpireDate() != null) {
            Calendar expireTimeCal = Calendar.getInstance();
            expireTimeCal.setTime(deliveryTypePreferences.getExpireDate());
            // The reminder is set 30 minutes before expiry. With expiry at 18:00 and the time now
            // 17:00, the target is 17:30 and compare is 1,800,000 ms. A target already past
            // cancels the reminder.
            expireTimeCal.add(Calendar.MINUTE, -30);
            long compare = (expireTimeCal.getTime().getTime() - Calendar.getInstance().getTime().getTime());
            if (compare >= 0) {
                activity.scheduleReservationReminder(compare);
            } else {
                NotificationScheduler.cancel("RESERVATION_REMINDER_TAG");
            }
        } else {
            NotificationScheduler.cancel("RESERVATION_REMINDER_TAG");
        }
    }

    private void fetchNextAvailableTimeSlot (boolean anyStore) {
        UserPreferences userPreferences = new UserPreferences(Settings.GetSingltone().getAppContext());
        String mStoreID = userPreferences.getStoreId();
        // The view model path is used when a store id is set and callERumsNextAvailableSlots
        // allows it; its result comes back through the next-available-slot observer. Otherwise a
        // one-off network request runs with its own callback.
        if (mStoreID != null && viewModel.callERumsNextAvailableSlots()) {
            viewModel.fetchNextAvailableSlots();
        } else {
            NetworkFactory
                    .getGenericFactoryInstance()
                    .setCallBack(new NWHandlerBaseNetworkModule.Delegate<String>() {
                        @Override
                        public void onSuccess(String result) {
                            // Both outcomes redraw the bar, but only while the view exists;
                            // onDestroyView sets statusContainer to null.
                            if (statusContainer != null) {
                                updateHomeDeliveryInfoBar();
                            }
                        }

                        @Override
                        public void onError(NetworkError error) {
                            if (statusContainer != null) {
                                updateHomeDeliveryInfoBar();
                            }
                        }
                    })
                    .fetchNextAvailableDeliverySlots(anyStore ? null : String.valueOf(mStoreID))
                    .startNwConnection();
        }

    }
    /**
     * Opens the fulfilment screen with a toolbar, inline errors, the current ZIP code and
     * come-from "fulfilment", stacked under "fulfilment" so Back returns home.
     */
    public void editPreferenceClicked() {
        NewToSafeway newToSafeway = new NewToSafeway();
        Bundle args = new Bundle();
        args.putBoolean("SHOW_INLINE_ERROR", true);
        args.putBoolean("SHOW_TOOLBAR", true);
        args.putBoolean("IS_FROM_FULFILLMENT", true);
        args.putBoolean("SHOW_SIGN_TEXT", false);
        args.putString("ARG_COME_FROM", "fulfilment");
        args.putString("ZIP_CODE", viewModel.getCurrentZipCode());
        newToSafeway.setArguments(args);
        activity.fm.beginTransaction()
                .replace(R.id.fragment_container, newToSafeway, NewToSafeway.class.getName())
                .addToBackStack("fulfilment")
                .commit();
    }

    public void editSlotClicked() {
        openOrderInfoPage(false, null);
    }

    /**
     * Guests go to sign-in with "home" as both tags. Logged-in users get the order info screen, in
     * edit-date-time mode only when the flag is set and editOrder is non-null; that also picks the
     * "myorderEditDateTime" tag over "prebook".
     */
    public void openOrderInfoPage(boolean isEditDateTime, EditOrder editOrder) {
        if (loginPrefs.getIsLoggedIn()) {
            OrderInfoFragment orderInfoFragment = new OrderInfoFragment();
            if (isEditDateTime && editOrder != null) {
                viewModel.resetAppsFlyerMapNSection();
                orderInfoFragment.setArguments(viewModel.getBundleForEditDatenTime(editOrder));
            }
            replaceFragment(orderInfoFragment, isEditDateTime && editOrder != null ? "myorderEditDateTime" : "prebook" ,"home");
        } else {
            Utils.launchSignin(this, "home","home");
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (getActivity() != null && isAdded()) {
                ((MainActivity) getActivity()).showHideSearchLayoutOnHome(true);
                ((MainActivity) getActivity()).launchTab(BottomNavigationBar.BNB_HOME_ITEM_POSITION);
                ((MainActivity) getActivity()).showAnimation();
                updateHomeDeliveryInfoBar();
                fetchAEMContent();
                fetchOneHourDeliveryWindow();
                // The same ZIP-code redirect check as onResume, applied when the fragment becomes
                // visible again.
                if (activity.getCurrentFragment() instanceof HomeFragment && viewModel.lakePowellEnabled()) {
                    StoreRedirectFilterObject ob = StoreRedirectFilterObject.getLIST().get(viewModel.getFilteredZipCode());
                    if(ob != null) {
                        fetchHomeData();
                        redirectUser(ob);
                    }
                }
            }
            registerEventBus();
            if(activity != null && isAdded()) {
                activity.showHideBottomBarWhenRequired(true);
                (activity.getSupportActionBar()).show();
            }
            // The carousels are redrawn so cart changes made while the fragment was hidden appear
            // without a new fetch.
            refreshAdapter();
        } else {
            unregisterEventBus();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    // If user type changed we need to reload home screens.
    public void onEvent(UserTypeChangedEvent event) {
        // When the user type changes, the stored promo timestamp is set to 0 and the home
        // carousels are rebuilt from placeholders.
        TimeStampPreferences timeStampPreferences = TimeStampPreferences.getTimeStampPreferences();
        timeStampPreferences.setPromoSpecialts(0L);
        fetchHomeData();
    }

    public void redirectUser(StoreRedirectFilterObject storeRedirectFilterObject) {
        // Shows a two-button redirect dialog for the matched store entry.
        StoreRedirectFilterObject.redirectUser(
                getActivity(),
                storeRedirectFilterObject,
                new DialogButton(
                        Settings.GetSingltone().getAppContext().getString(R.string.store_redirect_update_address),
                        (dialog, which) -> {
                            dialog.dismiss();
                            DeliveryTypePreferences deliveryTypePreferences = new DeliveryTypePreferences(
                                    Settings.GetSingltone().getAppContext());
                            // "Update address" opens the fulfilment screen only when the delivery
                            // ZIP code is filtered; otherwise it just closes the dialog.
                            if (deliveryTypePreferences.isDeliveryZipFiltered()) {
                                NewToSafeway newToSafeway = new NewToSafeway();
                                Bundle args = new Bundle();
                                args.putBoolean("SHOW_INLINE_ERROR", true);
                                args.putBoolean("IS_FROM_FULFILLMENT", true);
                                args.putBoolean("SHOW_SIGN_TEXT", false);
                                args.putString("ARG_COME_FROM", "fulfilment");
                                newToSafeway.setArguments(args);
                                activity.fm.beginTransaction()
                                        .replace(R.id.fragment_container, newToSafeway, NewToSafeway.class.getName())
                                        .addToBackStack("fulfilment")
                                        .commit();
                            }
                        }),
                new DialogButton(
                        Settings.GetSingltone().getAppContext().getString(R.string.store_redirect_shop_now),
                        (dialog, which) -> {
                            // "Shop now" opens the redirect link with ACTION_VIEW, then recreates
                            // the activity so it restarts from scratch when the user returns.
                            Intent i = new Intent(Intent.ACTION_VIEW);
                            i.setData(Uri.parse(storeRedirectFilterObject.getRedirectLink()));
                            startActivity(i);
                            getActivity().recreate();
                        }));
    }

    /**
     * Enters edit-order mode in the view model first, then shows the modify-order view based on
     * the updated mode, then opens checkout with the store and order ids. Integer.parseInt throws
     * NumberFormatException for a non-numeric order number.
     */
    private void editOrderFlow(String storeId, String orderNumber){
        OrderObject orderObject = new OrderObject();
        orderObject.setOrderNumber(Integer.parseInt(orderNumber));
        orderObject.setStoreId(storeId);
        viewModel.enterEditOrderMode(orderObject, true);
        activity.showModiyOrderView(isInModifyOrderMode());

        Bundle bundle = new Bundle();
        bundle.putString("CHECKOUT_DETAILS_STORE_ID", storeId);
        bundle.putString("CHECKOUT_DETAILS_ORDER_ID", orderNumber);
        CheckoutNativeFragment checkoutNativeFragment = new CheckoutNativeFragment();
        checkoutNativeFragment.setFromOutside(true);
        checkoutNativeFragment.setArguments(bundle);
        replaceFragment(checkoutNativeFragment, "checkout", "home");
    }

    private void SnapEditOrderFlow(){

        OrderHistoryFragment orderHistoryFragment = new OrderHistoryFragment();
        addFragment(orderHistoryFragment, "myorder", "home");
    }

    /**
     * Opens the pickup landing screen with the past order as a serializable argument, sliding it
     * in from the bottom; nothing happens if DUG arrival is disabled.
     */
    private void dugArrivalNotificationFlow() {
        if (isDugArrivalEnabled()) {
            DugPickupLandingFragment dugPickupLandingFragment = new DugPickupLandingFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("order_object", pastOrder);
            dugPickupLandingFragment.setArguments(bundle);
            addFragmentWithAnimation(
                    dugPickupLandingFragment,
                    "DugPickupLanding",
                    "home",
                    BaseFragment.FragmentAnimation.BOTTOM);
        }
    }

    @Override
    public void onDrawerSlide(@NonNull View view, float v) {

    }

    @Override
    public void onDrawerOpened(@NonNull View view) {
        // Tracked so displayCbaMessage does not show a snackbar while the drawer covers the
        // screen.
        isDrawerMenuOpen = true;
    }

    @Override
    public void onDrawerClosed(@NonNull View view) {
        isDrawerMenuOpen = false;
        // A message held back while the drawer was open is shown once it closes.
        displayCbaMessage();
    }

    @Override
    public void onDrawerStateChanged(int i) {

    }

    @Override
    public void onDestroyView() {
        // Each view reference is cleared so callbacks arriving after the view is gone see null and
        // skip their updates. The drawer listener is removed before the base class tears down the
        // view.
        carouselView = null;
        statusContainer = null;
        homeScreenFufillmentBarBinding = null;
        statusBinding = null;
        messageExperience = null;
        activity.drawer.removeDrawerListener(this);
        super.onDestroyView();
    }
}

/*
 * Routes every screen change of the app through one fragment manager: tabs, drawer rows, toolbar
 * items, links and pushes end in replaceRoot and launch methods that empty the back stack, or in
 * addFragment and stacked replaces that keep the screen below for Back. The sign-in, registration
 * and password-reset screens report to private action objects, which the activity also answers for
 * through its own interfaces. Every successful sign-in ends in postSignInTokenLiveData, whose
 * observer reloads user data and then returns to the caller, opens pushSectionAfterSignIn or opens
 * home. Product lists share productListener and the view model, whose navigation LiveData the
 * activity observes to stack detail, offer and overlay screens. Modify-order mode, read from
 * OrderPreferences, decides which cart is fetched and opened and keeps the bottom bar hidden. fm
 * and the lateinit views are set in onCreate, so no method that uses them may run before it.
 */
package com.dornerel.mcommerce.android.ui

import android.Manifest
import android.app.Activity
import android.app.ProgressDialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.text.TextUtils
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo
import com.dornerel.authenticator.registration.config.RegistrationSettings
import com.dornerel.authenticator.registration.ui.RegistrationActions
import com.dornerel.authenticator.registration.ui.RegistrationFragment
import com.dornerel.authenticator.resetpassword.ui.ForgotPasswordFragment
import com.dornerel.authenticator.resetpassword.ui.PasswordResetSentFragment
import com.dornerel.authenticator.resetpassword.ui.ResetPasswordExpiredFragment
import com.dornerel.authenticator.resetpassword.ui.ResetPasswordFragment
import com.dornerel.authenticator.resetpassword.ui.ResetPasswordListener
import com.dornerel.authenticator.signin.ui.LoginFragment
import com.dornerel.authenticator.signin.ui.SignInActions
import com.dornerel.authenticator.signin.ui.SignInConfiguration
import com.dornerel.authenticator.sso.config.SSOAccountListSettings
import com.dornerel.authenticator.sso.model.AppsAccount
import com.dornerel.authenticator.sso.ui.SSOAccountListFragment
import com.dornerel.authenticator.sso.ui.SSOActions
import com.dornerel.authenticator.token.model.ClientMap
import com.dornerel.authenticator.token.model.OktaAccessToken
import com.dornerel.authenticator.util.RegistrationAnalyticsActions
import com.dornerel.core.component.data.DataWrapper as CoreDataWrapper
import com.dornerel.core.component.notifications.NotificationScheduler
import com.dornerel.coreui.customviews.MessageExperience
import com.dornerel.coreui.customviews.StepperView
import com.dornerel.coreui.util.Banners
import com.dornerel.fulfillment.dugarrival.repository.DugArrivalRepository
import com.dornerel.fulfillment.dugarrival.ui.onTheWay.OnTheWayLocationListener
import com.dornerel.fulfillment.geofence.ForegroundOnlyLocationService
import com.dornerel.fulfillment.geofence.GeoHelper
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.NavDrawerListAdapter
import com.dornerel.mcommerce.android.adapters.ProductListener
import com.dornerel.mcommerce.android.model.AppUpdateSetting
import com.dornerel.mcommerce.android.model.AppUpdateVersion
import com.dornerel.mcommerce.android.model.NavDrawerItem
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.PromoCode
import com.dornerel.mcommerce.android.model.fulfilment.DugArrivalModel
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.nwhandler.GeneralNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkErrorMessages
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import com.dornerel.mcommerce.android.preferences.TimeStampPreferences
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.OktaPreferences
import com.dornerel.mcommerce.android.preferences.OrderPreferences
import com.dornerel.mcommerce.android.repository.BannerDisclaimerRepository
import com.dornerel.mcommerce.android.repository.CartRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.Features
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import com.dornerel.pharmacy.pharmacylist.ui.PharmacyHomeFragment
import com.dornerel.fulfillment.dugarrival.utils.startDugArrivalFlow as startFulfillmentDugArrivalFlow

/**
 * The one host activity of the app: every screen is a fragment in fragment_container. It owns the
 * toolbar (cart, search and scan), the bottom navigation bar, the navigation drawer, deep links and
 * push entry points, and the view model shared by the product lists.
 */
class MainActivity : AppCompatActivity(), OnTheWayLocationListener, SSOActions, SignInActions, RegistrationActions,
    RegistrationAnalyticsActions {

    /**
     * Fragments that must react to an orientation change without being recreated.
     */
    interface HandleConfig {
        /**
         * Called only from onConfigurationChanged, and only on the fragment shown in
         * fragment_container, when that fragment implements this interface.
         */
        fun onOrientationChanged()
    }

    /**
     * Set to supportFragmentManager in onCreate; currentFragment checks isInitialized, so it gives
     * null instead of throwing when read before then.
     */
    lateinit var fm: FragmentManager
    /**
     * drawer, toolbar and mBottomBar are looked up in onCreate; any method that touches them, such
     * as displayView or showHideBottomBar, throws UninitializedPropertyAccessException if it runs
     * earlier.
     */
    lateinit var drawer: DrawerLayout
    lateinit var toolbar: Toolbar
    lateinit var mBottomBar: BottomNavigationBar

    /**
     * Set while a drawer or toolbar item is opening its screen; screens reset it once shown.
     */
    @JvmField
    var menuItemClicked = false

    /**
     * Set when the sort choice changed on the filter screen, so the list re-sorts when shown again.
     */
    @JvmField
    var isValueChanged = false

    /**
     * Starts at 0; this file only stores the value and never reads or changes it.
     */
    var selectedSortPosition = 0

    /**
     * Section opened once the user has signed in, e.g. "refundorder" from contact us.
     */
    var pushSectionAfterSignIn: String? = null

    /**
     * The app-update level found for this version; null until the update check answers.
     */
    var appUpdateSetting: AppUpdateSetting? = null

    /**
     * The order being edited, as loaded while in modify-order mode.
     */
    var editOrderDetail: EditOrder? = null

    /**
     * The JvmName keeps the property getter from clashing on the JVM with the explicit
     * getViewModel() below, which Java callers use.
     */
    @get:JvmName("viewModelProperty")
    val viewModel: MainActivityViewModel by lazy {
        // Built on first access through the Factory with the application context;
        // ViewModelProvider hands back the same instance for this activity across configuration
        // changes, so the view model outlives a rotation.
        ViewModelProvider(this, MainActivityViewModel.Factory(applicationContext)).get(MainActivityViewModel::class.java)
    }

    /**
     * Java-facing getter; Kotlin code uses viewModel directly.
     */
    fun getViewModel(): MainActivityViewModel = viewModel

    /**
     * Renamed for the same reason as viewModel: the explicit getCurrentFragment() below would
     * otherwise clash with the generated getter.
     */
    @get:JvmName("currentFragmentProperty")
    val currentFragment: Fragment?
        get() = if (::fm.isInitialized) fm.findFragmentById(R.id.fragment_container) else null

    /**
     * Returns the fragment in fragment_container, or null before onCreate or while the container
     * is empty.
     */
    fun getCurrentFragment(): Fragment? = currentFragment

    /**
     * One listener shared by every product list; each change goes to viewModel.updateItemInCart,
     * and failures of quantity, note and removal calls end in showServiceError.
     */
    @get:JvmName("productListenerProperty")
    val productListener: ProductListener = object : ProductListener {
        // The stepper is told the call finished on every path, including missing input, so it
        // stops waiting for the server either way.
        override fun onQuantityUpdate(stepper: StepperView?, products: List<ProductModel?>?, productModel: ProductModel?, quantity: Int, position: Int) {
            // Without a list or a product there is nothing to send, but the stepper must still be
            // released before returning.
            if (products == null || productModel == null) {
                stepper?.onApiFinished()
                return
            }
            // filterNotNull drops empty rows before the update; the observer is bound to this
            // activity's lifecycle, so it stops once the activity is destroyed.
            viewModel.updateItemInCart(products.filterNotNull(), quantity, position).observe(this@MainActivity, Observer { result ->
                stepper?.onApiFinished()
                if (result.status == DataWrapper.STATUS.SUCCESS) {
                    // The cart event names only the changed product, as a one-item list, or null
                    // when the product has no id.
                    result.data?.let { viewModel.sendCartUpdateEvent(it, productModel.id?.let { id -> listOf(id) }) }
                    // Runs only after a successful change: it broadcasts the count and rebuilds
                    // the menu so the badge shows the new total.
                    updateCartCount()
                } else {
                    showServiceError(result.errorCode, result.message)
                }
            })
        }

        /**
         * True when the user may act (signed in); otherwise the sign-in screen opens.
         */
        override val isSignInRequired: Boolean
            get() {
                // Reading this property has a side effect: each read by a guest opens the sign-in
                // screen again.
                if (LoginPreferences(this@MainActivity).isLoggedIn) return true
                launchLoginScreen()
                return false
            }

        // The product's substitution fields change only after the server accepts, so a failed call
        // leaves the row as it was; onResponse receives the success flag on both paths.
        override fun onNoSubsValueChange(checked: Boolean, productModel: ProductModel, onResponse: (Boolean) -> Unit) {
            // The same values the cart's global choice sends, which the cart reads back.
            val substitutionValue = getString(if (checked) R.string.no_substitution else R.string.same_brand)
            viewModel.updateItemInCart(productModel, productModel.comment, substitutionValue).observe(this@MainActivity, Observer { result ->
                if (result.status == DataWrapper.STATUS.SUCCESS) {
                    productModel.noSubstitutionChecked = checked
                    productModel.substitutionValue = substitutionValue
                }
                onResponse(result.status == DataWrapper.STATUS.SUCCESS)
            })
        }

        // A null note is sent as an empty string and the current substitution value is sent
        // unchanged; onSuccess runs only when the server accepts the update.
        override fun onSaveNotes(radioGroup: android.widget.RadioGroup, productModel: ProductModel, newComment: String?, onSuccess: () -> Unit) {
            viewModel.updateItemInCart(productModel, newComment ?: "", productModel.substitutionValue ?: "").observe(this@MainActivity, Observer { result ->
                if (result.status == DataWrapper.STATUS.SUCCESS) onSuccess() else showServiceError(result.errorCode, result.message)
            })
        }

        // A null list returns at once; removal is sent as a quantity of 0 for the ids
        // getRemovedItemsID picks from the list at position.
        override fun onItemRemoved(products: List<ProductModel?>?, position: Int) {
            val list = products?.filterNotNull() ?: return
            viewModel.updateItemInCart(viewModel.getRemovedItemsID(list, position), 0, position).observe(this@MainActivity, Observer { result ->
                if (result.status == DataWrapper.STATUS.SUCCESS) {
                    // postCartItemRemoved passes the list, the position and the server's cart on
                    // to the view model for the list screens.
                    result.data?.let { viewModel.postCartItemRemoved(list, position, it) }
                    updateCartCount()
                } else {
                    showServiceError(result.errorCode, result.message)
                }
            })
        }
    }

    /**
     * Java-facing getter for the shared listener.
     */
    fun getProductListener(): ProductListener = productListener

    /**
     * Links of the app messages: web pages open in the browser, internal ones in a web view
     * screen, and deep links go through openSection.
     */
    val messageExperienceHandler: MessageExperience.LinkHandler = object : MessageExperience.LinkHandler {
        // The url goes to whatever app handles ACTION_VIEW for it; a null or empty url opens
        // nothing.
        override fun externalLink(url: String?) {
            if (url.isNullOrEmpty()) return
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }

        // The page is shown in StaticWebViewFragment with URL and TITLE arguments, replacing the
        // shown screen; the messageLink back-stack entry lets Back return to it.
        override fun internalLink(url: String?, pageName: String?) {
            if (url.isNullOrEmpty()) return
            val webViewFragment = StaticWebViewFragment()
            webViewFragment.arguments = Bundle().apply {
                putString("URL", url)
                putString("TITLE", pageName ?: "")
            }
            fm.beginTransaction().replace(R.id.fragment_container, webViewFragment, "messageLink").addToBackStack("messageLink").commit()
        }

        // Routing goes through openSection, so sign-in gating and unknown sections are handled
        // there.
        override fun deepLink(section: String?, campaign: String?) {
            openSection(section)
        }
    }

    /**
     * The optional views are looked up in onCreate; every show and hide method reaches them with
     * ?., so a layout without one of them just skips that step.
     */
    private var logoBanner: View? = null
    private var homeSearchLayout: View? = null
    private var bottomSearchBar: View? = null
    private var modifyOrderLayout: View? = null
    private var navDrawerAdapter: NavDrawerListAdapter? = null
    /**
     * At most one progress dialog exists: showProgressDialog does nothing while one is showing,
     * and stopProgressDialog dismisses it and clears this field.
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * Created on the first fetchCart call.
     */
    private val cartRepository by lazy { CartRepository() }

    /**
     * Written by createNewLogInFragment from isFromInside or isFromCheckout and read when the
     * sign-in answer arrives: true pops back to the calling screen instead of opening home;
     * post-registration sign-in sets it to false.
     */
    private var signInReturnsToCaller = false
    /**
     * The bound foreground location service; set in onServiceConnected and cleared on disconnect
     * and in stopLocationService.
     */
    private var locationService: ForegroundOnlyLocationService? = null
    /**
     * Remembers a startLocationService call made before the binding completed, so
     * onServiceConnected subscribes then; stopLocationService clears it so a late connection does
     * not subscribe.
     */
    private var subscribeWhenBound = false
    private val locationServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            // as? gives null for a binder of any other type, leaving locationService unset.
            locationService = (binder as? ForegroundOnlyLocationService.LocalBinder)?.getService()
            if (subscribeWhenBound) subscribeToLocationUpdates()
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            // The binding itself stays in place, so the system calls onServiceConnected again once
            // the service is running again.
            locationService = null
        }
    }
    /**
     * Holds what bindService returned; it stops a second bind while one is kept and lets
     * stopLocationService unbind only a connection that was bound.
     */
    private var locationServiceBound = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The settings singleton keeps this activity as its UI context; onResume sets it again so
        // it points at the activity in front.
        Settings.GetSingltone().setUiContext(this)
        setContentView(R.layout.activity_main)
        fm = supportFragmentManager
        // The reporter starts listening before the first screen is committed, so that screen is
        // seen too.
        AnalyticsReporter.startListening(fm)
        toolbar = findViewById(R.id.my_toolbar)
        // The toolbar becomes the support action bar, so onCreateOptionsMenu inflates into it and
        // setUpCustomActionBar can place a screen's custom view in it.
        setSupportActionBar(toolbar)
        drawer = findViewById(R.id.drawer_layout)
        mBottomBar = findViewById(R.id.bottom_navigation_bar)
        logoBanner = findViewById(R.id.logo_banner)
        homeSearchLayout = findViewById(R.id.home_search_layout)
        bottomSearchBar = findViewById(R.id.bottom_search_bar)
        modifyOrderLayout = findViewById(R.id.modify_order_layout)

        // On home the navigation button opens the drawer, matching the menu icon home shows; on
        // every other screen it acts as Back.
        toolbar.setNavigationOnClickListener {
            if (currentFragment is HomeFragment) drawer.openDrawer(GravityCompat.START) else onBackPressed()
        }
        // A tab tap goes to openTab, which opens that tab's screen from an empty back stack.
        mBottomBar.setOnTabSelectedListener { position -> openTab(position) }
        homeSearchLayout?.setOnClickListener { launchSearchFragment() }
        bottomSearchBar?.setOnClickListener { launchSearchFragment() }
        // The done button on the modify-order banner leaves edit mode.
        findViewById<View>(R.id.modify_order_done)?.setOnClickListener { endEditMode() }

        val drawerList = findViewById<RecyclerView>(R.id.nav_drawer_list)
        drawerList.layoutManager = LinearLayoutManager(this)
        // The adapter starts with the rows from buildNavDrawerItems; refreshNavDrawer gives it a
        // fresh list after sign-in or sign-out.
        navDrawerAdapter = NavDrawerListAdapter(this, buildNavDrawerItems())
        drawerList.adapter = navDrawerAdapter

        // The observers are attached before any screen is committed, so navigation events sent by
        // the first screen are handled.
        observeViewModel()

        // Only a fresh start opens home: after recreation the fragment manager restores the saved
        // screens itself, and replacing them with home would drop them.
        if (savedInstanceState == null) {
            launchHomeFragment(homeArguments(intent))
        }
        // The mode is read from the stored order preferences, so an edit still stored when the
        // activity starts shows its banner again.
        showModiyOrderView(isInModifyOrderMode())
        // The start-up requests below run for guests and signed-in users alike.
        checkAppUpdate()
        viewModel.fetchAemAppMessages()
        viewModel.callABTestingRequests()
        // The repository runs its own request; nothing here reads its result.
        BannerDisclaimerRepository().getBannerDisclaimers()
        // Popular searches are downloaded at most once a day.
        if (java.util.Date().time - TimeStampPreferences(this).popularSearchests > TimeStampPreferences.SYNC_DURATION_POPULAR_SEARCHES) {
            // Example of the daily rule: with the stamp taken at 08:00 yesterday, a start at 09:00
            // today is past a day and downloads again, while a start at 07:00 is not.
            GeneralNetworkFactory().savePopularSearches().startNwConnection()
        }
        // Guests have no cart or offers to load; a later sign-in fetches both from the
        // postSignInTokenLiveData observer.
        if (LoginPreferences(this).isLoggedIn) {
            fetchCart()
            // Whether the offers are due is decided by shouldSyncOffers in the view model.
            if (viewModel.shouldSyncOffers()) fetchJ4UOffers()
        }
    }

    override fun onResume() {
        super.onResume()
        // Set again on every resume so the singleton never keeps an activity that is no longer in
        // front.
        Settings.GetSingltone().setUiContext(this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes getIntent return this intent, which openSection later reads for orderId,
        // storeId and recoveryToken.
        setIntent(intent)
        // A push or link that arrives while the app runs opens its section directly.
        val section = linkSection(intent)
        // A product id wins over a section when both are present; an intent with neither opens
        // nothing.
        val productId = intent.getStringExtra("pushProductID")
        when {
            !productId.isNullOrEmpty() -> openProductDetailsFragment(productId)
            !section.isNullOrEmpty() -> openSection(section)
        }
    }

    /**
     * Home's arguments from the launching intent: the push sections home handles itself become
     * ARG_COME_FROM, any other section waits in BaseFragment.delayedLaunchSection for the first
     * screen to resume.
     */
    private fun homeArguments(intent: Intent?): Bundle {
        // Home reads these arguments after it is created; an empty bundle, as for a null intent,
        // opens plain home.
        val bundle = Bundle()
        if (intent == null) return bundle
        val productId = intent.getStringExtra("pushProductID")
        val section = linkSection(intent)
        // A push product opens product details through home, with the id passed on.
        if (!productId.isNullOrEmpty()) {
            bundle.putString("ARG_COME_FROM", "productdetail")
            bundle.putString("pushProductID", productId)
        } else if (section != null && section in HOME_SECTIONS) {
            bundle.putString("ARG_COME_FROM", section)
            bundle.putBoolean("lastorder", intent.getStringExtra("lastorder").toBoolean())
        } else if (section.equals(SECTION_DUG_ARRIVAL, ignoreCase = true)) {
            bundle.putBoolean("ARG_DUG_ARRIVAL_DEEPLINK", true)
        } else if (!section.isNullOrEmpty()) {
            // Any other section, known to openSection or not, is parked here; home itself gets no
            // section argument.
            BaseFragment.delayedLaunchSection = section
        }
        return bundle
    }

    /**
     * The section a push or link names; a password-reset link carries only its recoveryToken.
     */
    private fun linkSection(intent: Intent): String? =
        intent.getStringExtra("pushSection") ?: intent.getStringExtra("section")
            ?: if (intent.getStringExtra(RECOVERY_TOKEN).isNullOrEmpty()) null else SECTION_RESET_PASSWORD

    private fun observeViewModel() {
        // Carries the answer to every postSignIn call (sign-in screen, registration or a
        // sister-app account); the progress dialog each of those opened is closed first.
        viewModel.postSignInTokenLiveData.observe(this, Observer { result ->
            stopProgressDialog()
            if (result.status == DataWrapper.STATUS.SUCCESS) {
                // All user-bound data reloads after sign-in: drawer rows, cart, offers and feature
                // flags.
                refreshNavDrawer()
                fetchCart()
                fetchJ4UOffers()
                fetchFeatureFlags()
                // The pending section is read and cleared before navigating, so a later sign-in
                // never reopens it.
                val section = pushSectionAfterSignIn
                pushSectionAfterSignIn = null
                when {
                    // Returning to the caller wins over a pending section, which was already
                    // cleared above and so is not opened; returning needs at least one back-stack
                    // entry, otherwise the later cases apply.
                    signInReturnsToCaller && fm.backStackEntryCount > 0 -> fm.popBackStack()
                    !section.isNullOrEmpty() -> {
                        launchHomeFragment()
                        // Set after home's replace is queued; home finds the section once a screen
                        // resumes.
                        BaseFragment.delayedLaunchSection = section
                    }
                    else -> launchHomeFragment()
                }
            } else {
                // A failed sign-in stays on the current screen and shows the service error dialog.
                showServiceError(result.errorCode, result.message)
            }
        })
        // Answer to the reset-link check openSection starts for resetpassword; a success with data
        // opens the reset screen, passing missing expiry or state token values as empty strings.
        viewModel.validateRecoveryTokenLiveData.observe(this, Observer { result ->
            stopProgressDialog()
            val data = result.data
            when {
                result.status == CoreDataWrapper.STATUS.SUCCESS && data != null -> addFragment(
                    ResetPasswordFragment.newInstance(viewModel.getResetPasswordConfiguration(data.expiresAt.orEmpty(), data.stateToken.orEmpty()), resetPasswordListener),
                    "resetpassword", callingTag())
                // Checked only when the first case fails, so a success without data also reaches
                // this code comparison before falling to the service error.
                result.errorCode == RESET_LINK_EXPIRED_ERROR_CODE -> openResetLinkExpired()
                else -> showServiceError(result.errorCode, result.message)
            }
        })
        // A guest with accounts in the app's sister apps is offered them for signing in.
        viewModel.ssoLiveData.observe(this, Observer { result ->
            val accounts = result.data
            // The account list is offered only for a success with at least one account and only
            // while the user is still a guest when the answer arrives.
            if (result.status == CoreDataWrapper.STATUS.SUCCESS && !accounts.isNullOrEmpty() && !LoginPreferences(this).isLoggedIn) {
                // Built with the banner whose name matches the app's host name and with the same
                // client map the sign-in screen uses.
                val settings = SSOAccountListSettings(Banners.findByBannerName(this, Settings.GetSingltone().appBanner.hostName), true, signInClientMap())
                addFragment(SSOAccountListFragment.newInstance(ArrayList(accounts), settings), "ssoaccounts", callingTag())
            }
        })
        // Only a success replaces editOrderDetail; a failure keeps the order loaded before.
        viewModel.editOrder.observe(this, Observer { result ->
            if (result.status == DataWrapper.STATUS.SUCCESS) editOrderDetail = result.data
        })
        // Every navigation observer below stacks its screen over the shown one with callingTag, so
        // Back brings the caller back.
        viewModel.productDetailsNav.observe(this, Observer { nav ->
            val product = nav.product
            // An empty id is passed when the product has none.
            val fragment = ProductDetailsFragment.newInstance(product.id ?: "", isProp65Clicked = nav.isProp65Clicked, position = nav.position)
            addFragment(fragment, "productdetail", callingTag())
        })
        viewModel.similarItemsNav.observe(this, Observer { product ->
            addFragment(SimilarProductsFragment.newInstance(product.id ?: ""), "similarproducts", callingTag())
        })
        // The offer screen is set up through setters instead of arguments, and it keeps a
        // reference to the shown screen when that screen is a BaseFragment.
        viewModel.offerDetailsNav.observe(this, Observer { offer ->
            val fragment = OfferDetailsFragment()
            fragment.setOfferId(offer.id)
            fragment.setProductId(offer.productId)
            fragment.setOfferTs(offer.ts)
            fragment.currentFragmentTAG = "offerdetail"
            (currentFragment as? BaseFragment)?.let { fragment.setBaseFragment(it) }
            addFragment(fragment, "offerdetail", callingTag())
        })
        viewModel.multiOffersNav.observe(this, Observer { product ->
            addFragment(MultiOfferOverlayFragment.newInstance(product), "multioffers", callingTag())
        })
        // A card's clip: the screen redraws its offers, or a failure is told in a toast.
        viewModel.clipLiveData.observe(this, Observer { event ->
            val result = event.getIfPending() ?: return@Observer
            // Only a BaseFragment screen is asked to redraw; any other shown screen is left as it
            // is.
            if (result.status == CoreDataWrapper.STATUS.SUCCESS) {
                (currentFragment as? BaseFragment)?.refreshAdapter()
            } else {
                Toast.makeText(this, R.string.clip_error, Toast.LENGTH_SHORT).show()
            }
        })
        viewModel.boxTopNav.observe(this, Observer {
            // The class name serves as the tag, so the pop-up can be found by it like any other
            // screen.
            addFragment(BoxTopPopUpFragment.newInstance(), BoxTopPopUpFragment::class.java.name, callingTag())
        })
    }

    /**
     * Tag of the screen shown now, which a screen opened over it hides and brings back on Back.
     */
    private fun callingTag(): String? = currentFragment?.tag

    // ---------------------------------------------------------------- toolbar

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main_menu, menu)
        // A menu item with its own action view does not pass taps to onOptionsItemSelected, so the
        // cart view's click is forwarded there by hand.
        menu.findItem(R.id.menu_cart)?.actionView?.setOnClickListener { onOptionsItemSelected(menu.findItem(R.id.menu_cart)) }
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Runs after every invalidateOptionsMenu call, which is how updateCartCount and the fly
        // animation refresh the badge.
        val badge = menu.findItem(R.id.menu_cart)?.actionView?.findViewById<TextView>(R.id.tvTotalItemCount)
        val count = viewModel.getTotalItemsInCart()
        // Example: 120 items show as 99+, 7 shows as 7, and 0 hides the badge.
        badge?.text = if (count > 99) "99+" else count.toString()
        badge?.visibility = if (count > 0) View.VISIBLE else View.GONE
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Set for every item, including those handed on to super.
        menuItemClicked = true
        return when (item.itemId) {
            R.id.menu_cart -> {
                // The cart opens over the shown screen, which it receives when it is a
                // BaseFragment.
                showMyCartDialog(currentFragment as? BaseFragment)
                true
            }
            R.id.menu_search -> {
                launchSearchFragment()
                true
            }
            R.id.menu_scan -> {
                launchScanFromAnywhere()
                true
            }
            android.R.id.home -> {
                // Same rule as the toolbar's navigation listener: drawer on home, Back elsewhere.
                if (currentFragment is HomeFragment) drawer.openDrawer(GravityCompat.START) else onBackPressed()
                true
            }
            R.id.menu_skip -> {
                (currentFragment as? PharmacyHomeFragment)?.onOptionItemSelected(item)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Puts the fragment's custom bar (title, total, checkout button) into the action bar, as its
     * ActionBarProperties describe. Home shows the drawer button, other screens a back arrow or a
     * cross.
     */
    fun setUpCustomActionBar(fragment: Fragment?, toolBarView: View?, actionBar: ActionBar?, mClick: View.OnClickListener?, myToolbar: Toolbar?, properties: ActionBarProperties?) {
        // Returns without changes unless action bar, view and properties are all given; the
        // fragment, listener and toolbar may be null.
        if (actionBar == null || toolBarView == null || properties == null) return
        (toolBarView.parent as? ViewGroup)?.removeView(toolBarView)
        actionBar.setDisplayShowTitleEnabled(false)
        actionBar.setDisplayShowCustomEnabled(true)
        // The removeView just above is needed because a view can have only one parent, and Android
        // throws when a view that still has one is added again.
        actionBar.setCustomView(toolBarView, ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT))

        toolBarView.findViewById<TextView>(R.id.tvTitle)?.let { titleView ->
            titleView.text = properties.title ?: ""
            // isTitleVisible, like the other visibility fields used here, holds a View visibility
            // constant and is applied as it is.
            titleView.visibility = properties.isTitleVisible
            // Two lines at most when showMultiLineTitle is set, otherwise one.
            titleView.maxLines = if (properties.showMultiLineTitle) 2 else 1
        }
        toolBarView.findViewById<View>(R.id.tvTotal)?.visibility = properties.isPriceVisible
        toolBarView.findViewById<Button>(R.id.btnCheckout)?.let { button ->
            button.visibility = properties.checkoutButtonVisible
            button.isEnabled = properties.checkOutButtonState
            // A null listener leaves the checkout button without a click action.
            button.setOnClickListener(mClick)
        }

        // A screen with its own toolbar passes it; otherwise the activity's toolbar gets the icon
        // and colour.
        val bar = myToolbar ?: toolbar
        val isHome = fragment is HomeFragment
        // The up button shows on home, as the menu icon, and on any screen that asks for a back
        // arrow or a cross.
        actionBar.setDisplayHomeAsUpEnabled(isHome || properties.backNavigation || properties.isCrossButtonVisible || properties.isDarkCrossButtonVisible)
        // Icon order: home's menu icon first, then the cross (the light and dark flags both use
        // ic_close), then the back arrow; with none of them the current icon is kept.
        when {
            isHome -> bar.setNavigationIcon(R.drawable.ic_menu)
            properties.isCrossButtonVisible || properties.isDarkCrossButtonVisible -> bar.setNavigationIcon(R.drawable.ic_close)
            properties.backNavigation -> bar.setNavigationIcon(R.drawable.ic_arrow_back)
        }
        // A white bar when isWhiteToolBar is set, otherwise the app bar colour.
        bar.setBackgroundColor(if (properties.isWhiteToolBar) Color.WHITE else ContextCompat.getColor(this, R.color.app_bar_color))
    }

    // ---------------------------------------------------------------- show and hide

    /**
     * The bottom bar shows only where the screen asks for it and never while an order is edited.
     */
    fun showHideBottomBarWhenRequired(show: Boolean) {
        // Example: a screen asking for the bar while an order is edited gets false, so the bar
        // stays hidden.
        showHideBottomBar(show && !isInModifyOrderMode())
    }

    fun showHideBottomBar(show: Boolean) {
        // The bar animates its own show and hide; this only picks which one.
        if (show) mBottomBar.showBar() else mBottomBar.hideBar()
    }

    fun showHideLogoBanner(show: Boolean) {
        logoBanner?.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun showHideSearchLayoutOnHome(show: Boolean) {
        homeSearchLayout?.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun showHideBottomSearchBar(show: Boolean) {
        bottomSearchBar?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Shows the banner of the order being edited, with its number, or hides it.
     */
    fun showModiyOrderView(show: Boolean) {
        // While editing, the banner takes the bottom bar's place and the bar is hidden; hiding the
        // banner does not bring the bar back, which endEditMode does.
        modifyOrderLayout?.visibility = if (show) View.VISIBLE else View.GONE
        if (show) {
            // A missing order number shows as an empty string in the banner text.
            val number = OrderPreferences(this).modifyOrderNumber ?: ""
            findViewById<TextView>(R.id.modify_order_text)?.text = getString(R.string.modify_order_banner, number)
            showHideBottomBar(false)
        }
    }

    /**
     * Slides the bottom bar in as a screen comes up.
     */
    fun showAnimation() {
        // Only a visible bar animates: it jumps down by its own height, then slides up to 0 over
        // ANIMATION_DURATION, 300 ms.
        if (mBottomBar.visibility == View.VISIBLE) {
            mBottomBar.translationY = mBottomBar.height.toFloat()
            mBottomBar.animate().translationY(0f).setDuration(ANIMATION_DURATION).start()
        }
    }

    /**
     * Moves the copy of a product image from where it is to the cart button, then hides it.
     */
    fun makeFlyAnimation(imageViewCopy: View?, endView: View?) {
        if (imageViewCopy == null) return
        // The cart's action view is the target; endView is used only when the menu has no cart
        // view, and with neither the copy does not move.
        val target = toolbar.menu.findItem(R.id.menu_cart)?.actionView ?: endView ?: return
        val from = IntArray(2)
        val to = IntArray(2)
        // Both positions are on-screen coordinates, so their difference is the distance to travel
        // whatever the views' parents are. Example: copy at (100, 800), cart at (950, 60) moves by
        // (850, -740).
        imageViewCopy.getLocationOnScreen(from)
        target.getLocationOnScreen(to)
        imageViewCopy.visibility = View.VISIBLE
        // The copy shrinks to a fifth of its size while it moves, over 300 ms.
        imageViewCopy.animate()
            .translationXBy((to[0] - from[0]).toFloat())
            .translationYBy((to[1] - from[1]).toFloat())
            .scaleX(0.2f).scaleY(0.2f)
            .setDuration(ANIMATION_DURATION)
            .withEndAction {
                // The end action hides the copy and resets its offset and scale so it can fly
                // again from its own place; rebuilding the menu then redraws the badge.
                imageViewCopy.visibility = View.INVISIBLE
                imageViewCopy.translationX = 0f
                imageViewCopy.translationY = 0f
                imageViewCopy.scaleX = 1f
                imageViewCopy.scaleY = 1f
                invalidateOptionsMenu()
            }
            .start()
    }

    fun stopProgressDialog() {
        // Calling this with no dialog does nothing.
        progressDialog?.let { if (it.isShowing) it.dismiss() }
        // Clearing the field lets the next showProgressDialog create a fresh dialog.
        progressDialog = null
    }

    private fun showProgressDialog() {
        if (progressDialog?.isShowing == true) return
        // Indeterminate dialog with an empty title and the please-wait text.
        progressDialog = ProgressDialog.show(this, "", getString(R.string.please_wait), true)
    }

    // ---------------------------------------------------------------- tabs and screens

    /**
     * Highlights the tab of the screen being shown; it does not open anything.
     */
    fun launchTab(position: Int) {
        // Only the highlight changes; the screen is opened by the caller.
        mBottomBar.selectTabAtPosition(position, false)
    }

    /**
     * A tapped tab opens its screen with an empty back stack.
     */
    private fun openTab(position: Int) {
        // A tab tap counts as a menu action, as drawer and toolbar items do.
        menuItemClicked = true
        // Mapping as wired here: the home position opens home, BNB_SAVINGS_ITEM_POSITION the
        // aisles screen (tag aisles), BNB_SCAN_ITEM_POSITION the purchase history and
        // BNB_DELIVERY_ITEM_POSITION the deals screen (tag savings); other positions open nothing.
        when (position) {
            BottomNavigationBar.BNB_HOME_ITEM_POSITION -> launchHomeFragment()
            BottomNavigationBar.BNB_SAVINGS_ITEM_POSITION -> replaceRoot(ShopByAisleFragment(), "aisles")
            // Purchase history opens as a root here: stack cleared, no entry added.
            BottomNavigationBar.BNB_SCAN_ITEM_POSITION -> launchPurchaseFragment(clearStack = true, addToBackStack = false)
            BottomNavigationBar.BNB_DELIVERY_ITEM_POSITION -> replaceRoot(DealsFragment(), "savings")
        }
    }

    /**
     * The stack is cleared and the container replaced without a back-stack entry, so Back on this
     * screen reaches onBackPressed's root rule and opens home. commitAllowingStateLoss lets this
     * run after the state is saved, at the cost of losing the change if the activity is then
     * recreated.
     */
    private fun replaceRoot(fragment: Fragment, tag: String) {
        clearAllStacks()
        (fragment as? BaseFragment)?.currentFragmentTAG = tag
        fm.beginTransaction().replace(R.id.fragment_container, fragment, tag).commitAllowingStateLoss()
    }

    /**
     * JvmOverloads gives Java a no-argument form; openMenu reaches home in its arguments.
     */
    @JvmOverloads
    fun launchHomeFragment(openMenu: Boolean = false) {
        launchHomeFragment(Bundle().apply { putBoolean("openMenu", openMenu) })
    }

    private fun launchHomeFragment(arguments: Bundle) {
        // Home is always a root: the stack is emptied, home replaces the container and the home
        // tab is highlighted.
        clearAllStacks()
        val homeFragment = HomeFragment()
        homeFragment.arguments = arguments
        homeFragment.currentFragmentTAG = "home"
        fm.beginTransaction().replace(R.id.fragment_container, homeFragment, "home").commitAllowingStateLoss()
        launchTab(BottomNavigationBar.BNB_HOME_ITEM_POSITION)
    }

    /**
     * Buy it again: the purchase history screen, from an empty back stack when clearStack.
     */
    fun launchPurchaseFragment(clearStack: Boolean, addToBackStack: Boolean) {
        // Only a clearStack call empties the back stack first.
        if (clearStack) clearAllStacks()
        val fragment = ShopByHistoryLandingFragmentMVVM()
        fragment.currentFragmentTAG = "shopbyhistory"
        val transaction = fm.beginTransaction().replace(R.id.fragment_container, fragment, "shopbyhistory")
        // With addToBackStack, Back returns to the screen this one replaced.
        if (addToBackStack) transaction.addToBackStack("shopbyhistory")
        transaction.commitAllowingStateLoss()
    }

    /**
     * Back from the specials aisles lands on the savings screen.
     */
    fun launchSpecialFragment() {
        // Same root replace as the deals tab and drawer row.
        replaceRoot(DealsFragment(), "savings")
    }

    /**
     * The scanner over the current screen; the scan screen asks for the camera itself.
     */
    fun launchScanFromAnywhere() {
        val fragment = ScanFragment2()
        fragment.currentFragmentTAG = "scan"
        // The scanner is told which screen it replaced; Back pops the scan entry and brings that
        // screen again.
        fragment.setCallingFragmentTAG(currentFragment?.tag)
        fm.beginTransaction().replace(R.id.fragment_container, fragment, "scan").addToBackStack("scan").commitAllowingStateLoss()
    }

    private fun launchSearchFragment() {
        // Unlike most entries here, the back-stack entry is named after the screen replaced, not
        // the search screen.
        menuItemClicked = true
        val fragment = SearchFragment()
        fragment.currentFragmentTAG = "searchflow"
        fm.beginTransaction().replace(R.id.fragment_container, fragment, "searchflow").addToBackStack(currentFragment?.tag).commitAllowingStateLoss()
    }

    /**
     * Opens the cart over the calling screen: the redesigned cart or, with the flag off, the
     * older one.
     */
    fun showMyCartDialog(fragment: BaseFragment?) {
        // The tag depends on the mode, so screens can tell the edit-order cart from the regular
        // one.
        val tag = if (isInModifyOrderMode()) "checkoutshoppingcart" else "shoppingcart"
        if (Features.CART_REDESIGN) {
            // While editing, the cart opens in its editordercart mode.
            val cartFragment = if (isInModifyOrderMode()) CartFragment.newInstance(fragment, "editordercart") else CartFragment.newInstance(fragment)
            // The redesigned cart takes the caller's tag, or home when there is no BaseFragment
            // caller.
            cartFragment.currentFragmentTAG = fragment?.currentFragmentTAG ?: "home"
            fm.beginTransaction().replace(R.id.fragment_container, cartFragment, tag).addToBackStack(currentFragment?.tag).commitAllowingStateLoss()
        } else {
            // The older cart gets its caller and the back tag as fields instead of arguments.
            val cartFragment = PLMyShoppingCartFragmentMVVM()
            cartFragment.baseFragment = fragment
            cartFragment.backFragmentTag = currentFragment?.tag
            fm.beginTransaction().replace(R.id.fragment_container, cartFragment, tag).addToBackStack(currentFragment?.tag).commitAllowingStateLoss()
        }
    }

    /**
     * Adds the fragment over the one tagged backstackTAG, which is hidden and comes back on Back.
     * The transaction is committed, not run at once: home calls this while it is being created.
     */
    fun addFragment(fragment: Fragment, tag: String?, backstackTAG: String?) {
        val transaction = fm.beginTransaction()
        // Unlike the replace transactions, the screen below stays attached and is only hidden;
        // popping the entry shows it again.
        backstackTAG?.let { fm.findFragmentByTag(it) }?.let { transaction.hide(it) }
        transaction.add(R.id.fragment_container, fragment, tag)
        // With a null backstackTAG nothing is hidden and no back-stack entry is made.
        if (backstackTAG != null) transaction.addToBackStack(backstackTAG)
        transaction.commitAllowingStateLoss()
    }

    fun openProductDetailsFragment(productId: String?) {
        // Null or empty ids open nothing.
        if (productId.isNullOrEmpty()) return
        // fromDeepLink tells the details screen it was opened from a link or push.
        val fragment = ProductDetailsFragment.newInstance(productId, fromDeepLink = true)
        fragment.currentFragmentTAG = "productdetail"
        addFragment(fragment, "productdetail", currentFragment?.tag)
    }

    fun showPromoCodeDetails(promoCode: PromoCode, callingFragmentTag: String?) {
        val fragment = PromoCodeDetailsFragment.newInstance(promoCode)
        fragment.setCallingFragmentTAG(callingFragmentTag)
        fragment.currentFragmentTAG = "promocodedetails"
        // The promo screen stacks over the given caller or, without one, over the shown screen.
        addFragment(fragment, "promocodedetails", callingFragmentTag ?: currentFragment?.tag)
    }

    fun launchChatBotFragment() {
        // The drawer is closed first, then the chat screen replaces the shown one with its own
        // back-stack entry.
        drawer.closeDrawer(GravityCompat.START)
        fm.beginTransaction().replace(R.id.fragment_container, ChatWebViewFragment.newInstance(), "chatBot").addToBackStack("chatBot").commitAllowingStateLoss()
    }

    fun onClickOfMyOrders() {
        // A guest is sent to sign in with myorders pending; the sign-in observer then opens it
        // through delayedLaunchSection.
        if (!LoginPreferences(this).isLoggedIn) {
            pushSectionAfterSignIn = SECTION_ORDERS
            launchLoginScreen()
            return
        }
        replaceRoot(OrderHistoryFragment(), "myorders")
    }

    fun onClickOfContactUS() {
        val fragment = ContactUsFragment()
        fragment.currentFragmentTAG = "contactus"
        // Contact us replaces the shown screen and keeps an entry, so Back returns to the caller.
        fm.beginTransaction().replace(R.id.fragment_container, fragment, "contactus").addToBackStack("contactus").commitAllowingStateLoss()
    }

    /**
     * Empties the back stack. The pop is queued, not run at once, since a screen may ask for it
     * while the fragment manager is running its transactions; what is committed after it runs
     * after it.
     */
    fun clearAllStacks() {
        // With an empty stack nothing is queued; POP_BACK_STACK_INCLUSIVE with a null name pops
        // every entry.
        if (fm.backStackEntryCount > 0) {
            fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    // ---------------------------------------------------------------- drawer

    private fun buildNavDrawerItems(): ArrayList<NavDrawerItem> {
        // Each row carries its DRAWER_ constant, which displayView switches on.
        val items = arrayListOf(
            NavDrawerItem(getString(R.string.tab_sign_in_title), R.drawable.ic_nav_account, null, DRAWER_SIGN_IN_OUT),
            NavDrawerItem(getString(R.string.nav_account), R.drawable.ic_nav_account, getString(R.string.nav_section_account), DRAWER_ACCOUNT),
            NavDrawerItem(getString(R.string.nav_my_orders), R.drawable.ic_nav_orders, null, DRAWER_MY_ORDERS),
            NavDrawerItem(getString(R.string.nav_shop_by_aisle), R.drawable.ic_nav_aisles, getString(R.string.nav_section_shop), DRAWER_SHOP_BY_AISLE),
            NavDrawerItem(getString(R.string.nav_deals), R.drawable.ic_bnb_savings, null, DRAWER_DEALS),
            NavDrawerItem(getString(R.string.nav_buy_it_again), R.drawable.ic_nav_orders, null, DRAWER_BUY_IT_AGAIN),
            NavDrawerItem(getString(R.string.nav_product_recalls), R.drawable.ic_nav_info, getString(R.string.nav_section_help), DRAWER_PRODUCT_RECALLS),
            NavDrawerItem(getString(R.string.nav_contact_us), R.drawable.ic_nav_info, null, DRAWER_CONTACT_US),
            NavDrawerItem(getString(R.string.nav_feedback), R.drawable.ic_nav_info, null, DRAWER_FEEDBACK, true)
        )
        // Any BUILD_TYPE other than 0 adds developer settings as the last row.
        if (Constants.BUILD_TYPE != 0) {
            items.add(NavDrawerItem(getString(R.string.nav_developer_settings), R.drawable.ic_nav_info, null, DRAWER_DEVELOPER_SETTINGS))
        }
        return items
    }

    /**
     * Re-reads the drawer rows, whose first row reads sign in or sign out.
     */
    fun refreshNavDrawer() {
        // The list is rebuilt from scratch and the whole drawer redrawn.
        navDrawerAdapter?.setNavDrawerItems(buildNavDrawerItems())
        navDrawerAdapter?.notifyDataSetChanged()
    }

    /**
     * Opens the screen of the drawer row tapped.
     */
    fun displayView(menuItemNum: Int) {
        // The drawer closes before the screen opens, for every row.
        drawer.closeDrawer(GravityCompat.START)
        menuItemClicked = true
        when (menuItemNum) {
            DRAWER_SIGN_IN_OUT -> {
                val current = currentFragment
                // A signed-in user on a BaseFragment screen is logged out by that screen and the
                // rows are rebuilt; in every other case the sign-in screen opens.
                if (LoginPreferences(this).isLoggedIn && current is BaseFragment) {
                    current.processLogout()
                    refreshNavDrawer()
                } else {
                    launchLoginScreen()
                }
            }
            // Account goes through openSection, which sends a guest to sign in first.
            DRAWER_ACCOUNT -> openSection(SECTION_ACCOUNT)
            DRAWER_MY_ORDERS -> onClickOfMyOrders()
            DRAWER_SHOP_BY_AISLE -> replaceRoot(ShopByAisleFragment(), "aisles")
            DRAWER_DEALS -> replaceRoot(DealsFragment(), "savings")
            DRAWER_BUY_IT_AGAIN -> launchPurchaseFragment(clearStack = true, addToBackStack = false)
            DRAWER_PRODUCT_RECALLS -> replaceRoot(ProductRecallsFragment(), "productrecalls")
            DRAWER_CONTACT_US -> onClickOfContactUS()
            DRAWER_FEEDBACK -> replaceRoot(FeedbackFragment(), "feedback")
            DRAWER_DEVELOPER_SETTINGS -> replaceRoot(DeveloperSettingsFragment(), "developersettings")
        }
    }

    // ---------------------------------------------------------------- deep links

    /**
     * Opens the screen a deep link or push section names. Sections of a signed-in user wait for
     * sign-in; null, empty or unknown sections do nothing.
     */
    fun openSection(section: String?) {
        if (section.isNullOrEmpty()) return
        // Sections compare in lower case, so "MyOrders" matches myorders, and a pending section is
        // stored lower-cased too.
        val name = section.lowercase()
        // Example: a guest opening reschedule is sent to sign in with reschedule pending; when it
        // opens afterwards, orderId and storeId are read from the activity's intent at that time.
        if (name in SIGNED_IN_SECTIONS && !LoginPreferences(this).isLoggedIn) {
            pushSectionAfterSignIn = name
            launchLoginScreen()
            return
        }
        when (name) {
            // Only the names listed here open a screen; the else branch only logs.
            SECTION_HOME -> launchHomeFragment()
            "shoppingcart", "cart" -> showMyCartDialog(currentFragment as? BaseFragment)
            "savings", "deals" -> replaceRoot(DealsFragment(), "savings")
            "aisles", "shopbyaisle" -> replaceRoot(ShopByAisleFragment(), "aisles")
            "shopbyhistory", "buyitagain" -> launchPurchaseFragment(clearStack = true, addToBackStack = false)
            // Both spellings reach onClickOfMyOrders, which checks sign-in once more.
            SECTION_ORDERS, "orders" -> onClickOfMyOrders()
            // Reached only by signed-in users, as account is in SIGNED_IN_SECTIONS.
            SECTION_ACCOUNT -> replaceRoot(AccountFragment(), "account")
            "contactus" -> onClickOfContactUS()
            "refundorder" -> addFragment(RefundOrdersFragment.newInstance(), "refundorder", currentFragment?.tag)
            "search" -> launchSearchFragment()
            "scan" -> launchScanFromAnywhere()
            "productrecalls" -> replaceRoot(ProductRecallsFragment(), "productrecalls")
            "feedback" -> replaceRoot(FeedbackFragment(), "feedback")
            "signin" -> launchLoginScreen()
            "reschedule" -> openRescheduleLink(intent.getStringExtra("orderId").orEmpty(), intent.getStringExtra("storeId").orEmpty())
            SECTION_RESET_PASSWORD -> {
                // The token from the link is kept in the view model and checked there; the answer
                // arrives in validateRecoveryTokenLiveData, which closes this dialog.
                showProgressDialog()
                viewModel.recoveryToken = intent.getStringExtra(RECOVERY_TOKEN).orEmpty()
                viewModel.validateRecoveryTokenForNativePasswordReset(viewModel.recoveryToken)
            }
            "pharmacy" -> addFragment(PharmacyHomeFragment.newInstance(Utils.getPharmacyModuleConfig().apply { callbackListener = object : com.dornerel.pharmacy.listener.VaccineListFragmentListener() {} }), "pharmacy", currentFragment?.tag)
            else -> LogAdapter.verbose(TAG, "Unknown section $section")
        }
    }

    /**
     * A reschedule link names the order and its store: its reschedule details open the slot screen
     * in reschedule mode; a link the order service calls expired opens the expired-link screen.
     */
    private fun openRescheduleLink(orderId: String, storeId: String) {
        // The dialog closes on every answer, before the result is looked at.
        showProgressDialog()
        viewModel.fetchReScheduleOrderDetails(orderId, storeId).observe(this, Observer { result ->
            stopProgressDialog()
            when {
                // On success the order info screen receives the reschedule details under
                // RESCHEDULE_ORDER_ARG and stacks over the shown screen.
                result.status == CoreDataWrapper.STATUS.SUCCESS -> addFragment(OrderInfoFragment().apply {
                    arguments = Bundle().apply { putSerializable(OrderHistoryFragment.RESCHEDULE_ORDER_ARG, result.data) }
                }, "rescheduleOrderInfoUpdate", callingTag())
                // The expired-link code is compared against the error code of the result, whatever
                // its status.
                result.errorCode == NetworkErrorMessages.EXPIRED_LINK_ERROR.errorCode ->
                    addFragment(RescheduleLinkExpiredFragment.newInstance(), "rescheduleExpireLink", callingTag())
                else -> showServiceError(result.errorCode, result.message)
            }
        })
    }

    // ---------------------------------------------------------------- sign-in

    private val signInActions = object : SignInActions {
        override fun onLoginFragmentPrepareOptions() {
            // The sign-in screen shows the action bar but hides the bottom bar, logo banner and
            // home search.
            supportActionBar?.show()
            showHideBottomBar(false)
            showHideLogoBanner(false)
            showHideSearchLayoutOnHome(false)
        }

        override fun onRegistrationClick() {
            // Registration replaces the sign-in screen with its own back-stack entry.
            launchRegistration()
        }

        override fun onLoginFailed(error: String) {
            // The module's error text is shown in a centred dialog with a single OK button.
            Utils.showMessageDialog(getString(R.string.sign_in_failed_title), error, DialogButton(getString(R.string.ok), null), null, null, Gravity.CENTER)
        }

        override fun onForgetPasswordClick(email: String) {
            // The typed e-mail pre-fills the forgot-password screen; its tag forgotpassword is
            // what onBackToSignInClickListener later looks up to read the e-mail back.
            val fragment = ForgotPasswordFragment.newInstance(email, viewModel.getForgotPasswordConfiguration(), resetPasswordListener)
            fm.beginTransaction().replace(R.id.fragment_container, fragment, "forgotpassword").addToBackStack("forgotpassword").commitAllowingStateLoss()
        }

        override fun onLoginSuccess(token: OktaAccessToken, email: String, password: String) {
            // A sign-in after a registration in this run is an ordinary one.
            viewModel.isFromRegistrationFlow = false
            // The answer comes through postSignInTokenLiveData, which closes this dialog.
            showProgressDialog()
            viewModel.postSignIn(token, email, password)
        }

        override fun onPasswordExpired(email: String, password: String) {
            // The e-mail and the expired password go to PasswordResetFragment as email and
            // temppwd.
            val fragment = PasswordResetFragment()
            fragment.arguments = Bundle().apply {
                putString("email", email)
                putString("temppwd", password)
            }
            fm.beginTransaction().replace(R.id.fragment_container, fragment, "passwordreset").addToBackStack("passwordreset").commitAllowingStateLoss()
        }
    }

    // The activity answers for signInActions too, so a sign-in screen the system recreates, which
    // newInstance did not build, takes them from its host.
    override fun onLoginFragmentPrepareOptions() = signInActions.onLoginFragmentPrepareOptions()
    override fun onRegistrationClick() = signInActions.onRegistrationClick()
    override fun onLoginFailed(error: String) = signInActions.onLoginFailed(error)
    override fun onForgetPasswordClick(email: String) = signInActions.onForgetPasswordClick(email)
    override fun onLoginSuccess(token: OktaAccessToken, email: String, password: String) = signInActions.onLoginSuccess(token, email, password)
    override fun onPasswordExpired(email: String, password: String) = signInActions.onPasswordExpired(email, password)

    /**
     * The password-reset screens: a sent reset e-mail (from forgot password or the expired-link
     * screen) shows the module's e-mail-sent screen, whose Sign In opens the sign-in screen afresh
     * (with the e-mail typed on the forgot-password screen); a reset from a link signs in with the new password
     * (auto sign-in is off in its configuration); a link that expires meanwhile opens the
     * expired-link screen.
     */
    private val resetPasswordListener = object : ResetPasswordListener() {
        override fun onBackToSignInClickListener() {
            // The e-mail is read from the forgot-password screen before the stack is cleared; with
            // that screen gone it is null and the new sign-in screen starts empty.
            val email = (fm.findFragmentByTag("forgotpassword") as? ForgotPasswordFragment)?.viewModel?.email
            clearAllStacks()
            // isFromCheckout true sets signInReturnsToCaller, but the new screen replaces the root
            // without an entry, so a sign-in from it pops only if the stack has entries again.
            fm.beginTransaction().replace(R.id.fragment_container, createNewLogInFragment(false, true, email, isForgotPasswordAuth = true), LoginFragment::class.java.name)
                .commitAllowingStateLoss()
        }

        override fun onForgotPasswordSuccessListener() {
            // Both sent-mail callbacks open the same screen.
            showPasswordResetSent()
        }

        override fun onResetPasswordExpiredSuccessListener() {
            showPasswordResetSent()
        }

        override fun onResetPasswordSuccessListener(data: String?, password: String) {
            // data carries the e-mail; with the new password it pre-fills a fresh root sign-in
            // screen, as nothing is added to the back stack.
            clearAllStacks()
            fm.beginTransaction().replace(R.id.fragment_container, createNewLogInFragment(false, email = data, password = password), LoginFragment::class.java.name)
                .commitAllowingStateLoss()
        }

        override fun onResetPasswordFailureListener(errorMessage: String?) {
            // Every failure, whatever its message, opens the expired-link screen.
            openResetLinkExpired()
        }
    }

    private fun showPasswordResetSent() {
        // The sent screen replaces the shown one with its own entry, and gets the same listener so
        // its Sign In reaches onBackToSignInClickListener.
        val fragment = PasswordResetSentFragment.newInstance(Settings.GetSingltone().appBanner.hostName, viewModel.getPasswordResetSentConfiguration(), resetPasswordListener)
        fm.beginTransaction().replace(R.id.fragment_container, fragment, "passwordresetsent").addToBackStack("passwordresetsent").commitAllowingStateLoss()
    }

    private fun openResetLinkExpired() {
        // Stacked over the shown screen instead of replacing it.
        addFragment(ResetPasswordExpiredFragment.newInstance(Settings.GetSingltone().appBanner.hostName, viewModel.getResetPasswordExpiryConfiguration(), resetPasswordListener),
            "resetpasswordexpired", callingTag())
    }

    // ---------------------------------------------------------------- app-to-app sign-in

    override fun onAccountSelected(app: AppsAccount) {
        // Choosing an account only logs; the sign-in itself arrives in
        // onAccountSelectedAndLoggedIn.
        LogAdapter.verbose(TAG, "Account of a sister app chosen")
    }

    override fun onAccountSelectedAndLoggedIn(token: OktaAccessToken, username: String) {
        // A sister-app sign-in has no password, so an empty one is sent with the token.
        showProgressDialog()
        viewModel.postSignIn(token, username, "")
    }

    override fun onContinueAsGuestSelected() {
        // A guest who declines the accounts lands on home.
        launchHomeFragment()
    }

    override fun onLoginFailed() {
        // A failed app-to-app sign-in falls back to the normal sign-in screen.
        launchLoginScreen()
    }

    private val registrationActions = object : RegistrationActions {
        override fun onRegistrationSuccess(email: String, password: String) {
            // Only logs; the sign-in that follows a registration arrives in
            // onPostRegistrationSignInSuccess.
            LogAdapter.verbose(TAG, "Registered $email")
        }

        override fun onPostRegistrationSignInSuccess(token: OktaAccessToken, email: String, password: String) {
            // The flag tells the view model this sign-in follows a registration;
            // signInReturnsToCaller false means it lands on home or a pending section.
            viewModel.isFromRegistrationFlow = true
            signInReturnsToCaller = false
            showProgressDialog()
            viewModel.postSignIn(token, email, password)
        }

        override fun onPostRegistrationSignInFail(email: String, error: String) {
            // The registration screen is popped, then a fresh sign-in screen with the e-mail is
            // stacked; the pop is queued first, so it runs before this replace.
            fm.popBackStack()
            fm.beginTransaction().replace(R.id.fragment_container, createNewLogInFragment(false, email = email), LoginFragment::class.java.name)
                .addToBackStack(LoginFragment::class.java.name).commitAllowingStateLoss()
        }

        override fun onRegistrationErrorSignInClicked() {
            // Back to the screen under registration, normally the sign-in screen.
            fm.popBackStack()
        }
    }

    private val registrationAnalyticsActions = object : RegistrationAnalyticsActions {
        // Registration analytics are only logged here.
        override fun trackRegistrationAction(screen: String, message: String) {
            LogAdapter.verbose(TAG, "Registration $screen: $message")
        }

        override fun trackRegistrationState() {
            LogAdapter.verbose(TAG, "Registration shown")
        }
    }

    // The same for a registration screen the system recreates.
    override fun onRegistrationSuccess(email: String, password: String) = registrationActions.onRegistrationSuccess(email, password)
    override fun onPostRegistrationSignInSuccess(token: OktaAccessToken, email: String, password: String) =
        registrationActions.onPostRegistrationSignInSuccess(token, email, password)
    override fun onPostRegistrationSignInFail(email: String, error: String) = registrationActions.onPostRegistrationSignInFail(email, error)
    override fun onRegistrationErrorSignInClicked() = registrationActions.onRegistrationErrorSignInClicked()
    override fun trackRegistrationAction(screen: String, message: String) = registrationAnalyticsActions.trackRegistrationAction(screen, message)
    override fun trackRegistrationState() = registrationAnalyticsActions.trackRegistrationState()

    /**
     * Registration for the zip code the shopper chose, against the customer service of the server
     * environment; the new account is signed in at once.
     */
    private fun launchRegistration() {
        // The server environment supplies the host url and headers; RegistrationSettings takes
        // positional values, and the url, bar colour and headers each fill more than one of them,
        // the first headers as a mutable copy.
        val env = Settings.getServerEnv().pennzoilEnv
        val settings = RegistrationSettings(
            Settings.GetSingltone().appBanner.hostName,
            viewModel.getZipCode(),
            env.hostUrl,
            env.hostUrl,
            ContextCompat.getColor(this, R.color.app_bar_color),
            ContextCompat.getColor(this, R.color.app_bar_color),
            env.getHeaders().toMutableList(),
            env.getHeaders(),
            env.getHeaders(),
            false,
            true,
            false,
            null,
            NWHandlerBaseNetworkModule.LOGGER
        )
        // The registration screen is told it was opened from signin and receives the private
        // action objects.
        val fragment = RegistrationFragment.newInstance("signin", settings, registrationActions, registrationAnalyticsActions)
        fm.beginTransaction().replace(R.id.fragment_container, fragment, "registration").addToBackStack("registration").commitAllowingStateLoss()
    }

    /**
     * A sign-in screen set up with the sign-in client of the stored configuration. Inside a flow
     * (isFromInside) or from checkout, a successful sign-in returns to the calling screen; otherwise
     * it opens home. section is opened after sign-in when given.
     */
    @JvmOverloads
    fun createNewLogInFragment(
        isFromInside: Boolean,
        isFromCheckout: Boolean = false,
        email: String? = null,
        section: String? = null,
        callingFragmentTag: String? = null,
        isForgotPasswordAuth: Boolean = false,
        password: String? = null
    ): LoginFragment {
        // Kept on the activity, so the sign-in screen created last decides how the next sign-in
        // answer is routed.
        signInReturnsToCaller = isFromInside || isFromCheckout
        // A null section keeps any section already pending.
        section?.let { pushSectionAfterSignIn = it }
        val configuration = SignInConfiguration().apply {
            displayName = getString(R.string.app_name)
            bannerName = Settings.GetSingltone().appBanner.hostName
            // Colour resource ids are passed here, not resolved colours as in the registration
            // settings.
            primaryColor = R.color.app_bar_color
            primaryBtnColor = R.color.app_bar_color
            clientMap = signInClientMap()
            this.isFromInside = isFromInside
            this.email = email
            this.password = password
            this.isForgotPasswordAuth = isForgotPasswordAuth
        }
        // callingFragmentTag is used only in this log line.
        LogAdapter.verbose(TAG, "Sign-in screen from ${callingFragmentTag ?: currentFragment?.tag}")
        // The private signInActions are passed, while the activity's own overrides serve a
        // recreated screen.
        return LoginFragment.newInstance(configuration, signInActions)
    }

    /** The sign-in client of the stored configuration. */
    private fun signInClientMap(): ClientMap {
        val okta = OktaPreferences(this)
        // A stored client map is used as it is; without one, a map is built from the separately
        // stored host name, uri, authentication url, client id and client secret.
        return okta.clientMap ?: ClientMap(okta.oktaHostName, okta.oktaUri, okta.oktaAuthnUrl, okta.clientId, okta.clientSecret)
    }

    fun launchLoginScreen() {
        drawer.closeDrawer(GravityCompat.START)
        // Both flags false: a sign-in from here opens home or the pending section, never the
        // caller.
        val loginFragment = createNewLogInFragment(false, false)
        fm.beginTransaction().replace(R.id.fragment_container, loginFragment, LoginFragment::class.java.name)
            .addToBackStack(LoginFragment::class.java.name).commitAllowingStateLoss()
    }

    // ---------------------------------------------------------------- cart, offers, flags

    /**
     * Reloads the cart (the edited order's while in modify-order mode) and refreshes the badge.
     */
    fun fetchCart() {
        val orderPreferences = OrderPreferences(this)
        // The edited order's number and store id go with the mode flag; the first argument is
        // always null here.
        cartRepository.fetchCart(null, orderPreferences.modifyOrderNumber, isInModifyOrderMode(), orderPreferences.modifyOrderStoreId)
            .observe(this, Observer { result ->
                if (result.status == DataWrapper.STATUS.SUCCESS) {
                    // A successful cart is wrapped again as a success for
                    // processCartAndEditOrderCoupons.
                    result.data?.let { viewModel.processCartAndEditOrderCoupons(DataWrapper(it, DataWrapper.STATUS.SUCCESS)) }
                }
                // The badge is refreshed after every answer, failed ones included.
                updateCartCount()
            })
    }

    fun fetchJ4UOffers() {
        // The outcome is only logged.
        viewModel.fetchJ4UOffers().observe(this, Observer { result ->
            LogAdapter.verbose(TAG, "Offers sync ${result.status}")
        })
    }

    fun fetchFeatureFlags() {
        // The answer is handled inside the view model.
        viewModel.fetchFeatureFlags()
    }

    private fun updateCartCount() {
        // setPackage limits the broadcast to this app; rebuilding the menu then redraws the badge
        // through onPrepareOptionsMenu.
        sendBroadcast(Intent(ACTION_UPDATE_CART_COUNT).setPackage(packageName))
        invalidateOptionsMenu()
    }

    /**
     * Leaves modify-order mode: the order preferences are cleared and the regular cart reloads.
     */
    fun endEditMode() {
        // Order matters: the preferences are cleared before fetchCart reads the mode and the order
        // number from them.
        OrderPreferences(this).clear(false)
        editOrderDetail = null
        showModiyOrderView(false)
        // This rechecks the mode, so the bar returns only once the preferences no longer report
        // edit mode.
        showHideBottomBarWhenRequired(true)
        fetchCart()
    }

    // ---------------------------------------------------------------- app update

    /**
     * Asks the content server for flagged versions; one matching this version and banner sets
     * appUpdateSetting and shows its message ("all" in banners stands for every banner).
     */
    private fun checkAppUpdate() {
        NetworkFactory.getGenericFactoryInstance().setCallBack(object : NWHandlerBaseNetworkModule.Delegate<List<AppUpdateVersion>> {
            override fun onSuccess(response: List<AppUpdateVersion>) {
                // The dialog work moves to the main thread with runOnUiThread.
                runOnUiThread { applyAppUpdate(response) }
            }

            override fun onError(networkError: NetworkError) {
                // A failed check is only logged and leaves appUpdateSetting null.
                LogAdapter.error(TAG, "App update check failed: ${networkError.errorString}")
            }
        }).handleAppUpdate().startNwConnection()
    }

    private fun applyAppUpdate(versions: List<AppUpdateVersion>) {
        val versionName = try {
            // versionName is null when the package lookup fails.
            packageManager.getPackageInfo(packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
        val banner = Settings.GetSingltone().appBanner.hostName
        // The first matching entry wins. A null os or banners list matches anything; otherwise
        // android in any case must be listed, and the app's banner or all. Example: os [iOS,
        // Android] with banners [all] matches; os [iOS] does not.
        val match = versions.firstOrNull { version ->
            version.version == versionName &&
                (version.os == null || version.os!!.any { it.equals("android", ignoreCase = true) }) &&
                (version.banners == null || version.banners!!.any { it.equals(banner, ignoreCase = true) || it.equals("all", ignoreCase = true) })
        } ?: return
        // A missing level is read as 0 through fromInt; title and message are kept for the dialog.
        val setting = AppUpdateSetting(AppUpdateSetting.AppUpdateLevel.fromInt(match.level ?: 0), match.title, match.message)
        appUpdateSetting = setting
        // The setting is stored even for NO_UPDATE so other code can read it; no dialog is shown
        // for that level or while finishing.
        if (setting.level == AppUpdateSetting.AppUpdateLevel.NO_UPDATE || isFinishing) return
        // An optional update is offered at most once a day.
        val stamps = TimeStampPreferences(this)
        // isAppUpdateAlertStale comes from TimeStampPreferences; any level other than optional
        // skips this check and shows on every start that reaches here.
        if (setting.level == AppUpdateSetting.AppUpdateLevel.OPTIONAL_UPDATE && !stamps.isAppUpdateAlertStale) return
        // The time is stamped before the dialog, for every level shown.
        stamps.setAppUpdateAlertTimestamp()
        // Update opens this package's store page.
        val update = DialogButton(getString(R.string.update_app)) { _, _ ->
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        }
        // Only an optional update gets Not now; any other level shows just Update.
        val later = if (setting.level == AppUpdateSetting.AppUpdateLevel.OPTIONAL_UPDATE) DialogButton(getString(R.string.not_now)) { dialog, _ -> dialog.dismiss() } else null
        Utils.showMessageDialog(setting.title ?: "", setting.message ?: "", update, later, null, Gravity.CENTER)
    }

    // ---------------------------------------------------------------- other apps

    fun isPackageInstalled(packageManager: PackageManager, packageName: String?): Boolean {
        // Null or empty names give false at once.
        if (packageName.isNullOrEmpty()) return false
        return try {
            // getPackageInfo throws NameNotFoundException for a package it cannot find, which
            // becomes false.
            packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * Opens the banner's own app when installed, else its store page.
     */
    fun launchOtherApps(packageName: String?, context: Context?) {
        // The given context starts the activity when present, otherwise this activity does.
        val from = context ?: this
        if (packageName.isNullOrEmpty()) return
        // getLaunchIntentForPackage gives null when the package has no launch entry, and the store
        // page opens instead.
        val launch = from.packageManager.getLaunchIntentForPackage(packageName)
        if (launch != null) {
            from.startActivity(launch)
        } else {
            from.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        }
    }

    // ---------------------------------------------------------------- pickup arrival and location

    fun isDugPhase2(): Boolean = Features.DUG_ARRIVAL_NOTIFICATION_PHASE2

    /**
     * Checks only fine location; launchLocation asks for fine and coarse together.
     */
    fun checkLocationPermissions(): Boolean =
        ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

    fun launchLocation() {
        // The answer comes back in onRequestPermissionsResult under REQUEST_LOCATION.
        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION), REQUEST_LOCATION)
    }

    /**
     * Starts the pickup-arrival flow of the fulfillment module for the order, in this activity's
     * container, with the arrival settings the content server gave.
     */
    fun startDugArrivalFlow(deepLinkClick: Boolean, dugArrivalTriggered: Boolean, storeNumber: String?, orderNumber: String?, fulfillmentOrderNumber: String?) {
        val json = AEMSupportPreferences(this).getDugArrivalPreferences()
        // The arrival settings are stored as JSON; empty JSON or a parse that does not give a
        // DugArrivalModel falls back to DugArrivalModel().
        val dugArrivalModel = (if (json.isNotEmpty()) Utils.fromJson(json, DugArrivalModel::class.java) as? DugArrivalModel else null) ?: DugArrivalModel()
        val config = Utils.getFulfilmentModuleConfig(
            // A link that leaves the error UI to the module (shopErrorDirectly) lets it show its error screen
            dugArrivalTriggered || deepLinkClick,
            deepLinkClick && !dugArrivalTriggered,
            currentFragment?.tag ?: "home",
            storeNumber,
            orderNumber,
            fulfillmentOrderNumber,
            dugArrivalModel,
            // Nothing until the location service has a real state: the module takes any state as a geofence hit
            GeoHelper.locationState.value.takeUnless { it is com.dornerel.fulfillment.geofence.LocationState.Nothing }
        )
        // The module runs the flow with this activity and the built configuration.
        startFulfillmentDugArrivalFlow(this, config)
    }

    override fun startLocationService() {
        // Set before binding, so a connection that completes later knows to subscribe.
        subscribeWhenBound = true
        if (locationService != null) {
            subscribeToLocationUpdates()
        } else if (!locationServiceBound) {
            // Binds once only; BIND_AUTO_CREATE starts the service if it is not running.
            locationServiceBound = bindService(Intent(this, ForegroundOnlyLocationService::class.java), locationServiceConnection, Context.BIND_AUTO_CREATE)
        }
    }

    override fun stopLocationService() {
        subscribeWhenBound = false
        // Updates stop even when no binding is kept.
        locationService?.unsubscribeToLocationUpdates()
        if (locationServiceBound) {
            // Unbinding only a bound connection matters, as unbindService throws for one it does
            // not know.
            unbindService(locationServiceConnection)
            locationServiceBound = false
            locationService = null
        }
    }

    private fun subscribeToLocationUpdates() {
        val settings = DugArrivalRepository.settings
        // Radius and frequency come from the repository's settings, or the DugArrivalModel
        // defaults when none are loaded; the frequency is widened to Long.
        locationService?.subscribeToLocationUpdates(
            settings?.geoFenceCircleRadius ?: DugArrivalModel.DEFAULT_VALUE_GEO_FENCE_CIRCLE_RADIUS,
            (settings?.locationShareApiCallFrequency ?: DugArrivalModel.DEFAULT_VALUE_LOCATION_SHARE_API_CALL_FREQUENCY).toLong()
        )
    }

    /**
     * Reminds the user, after delay ms, that the reserved slot is about to expire; with the app in
     * front the reminder shows as a dialog instead.
     */
    fun scheduleReservationReminder(delay: Long) {
        // Each call schedules under RESERVATION_REMINDER_TAG, with this activity's class passed to
        // the scheduler.
        NotificationScheduler.schedule(
            getString(R.string.reservation_reminder_title),
            getString(R.string.reservation_reminder_text),
            R.drawable.ic_notification,
            delay,
            RESERVATION_REMINDER_TAG,
            true,
            MainActivity::class.java
        )
        // The listener is registered for the same tag, with this activity as its lifecycle owner.
        NotificationScheduler.setListener(RESERVATION_REMINDER_TAG, this, object : NotificationScheduler.OnAppOnForegroundCallBack {
            override fun onAppOnForeground(workInfo: WorkInfo) {
                Utils.showMessageDialog(
                    getString(R.string.reservation_reminder_title),
                    getString(R.string.reservation_reminder_text),
                    DialogButton(getString(R.string.ok), null), null, null, Gravity.CENTER
                )
            }
        })
    }

    // ---------------------------------------------------------------- system

    /**
     * Screens ask for permissions through this activity (the scanner for the camera, pickup
     * arrival for location), so the answer goes on to the screen shown.
     */
    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // The super call runs first, then the shown fragment gets the answer, since a request made
        // through the activity reports only to the activity.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        @Suppress("DEPRECATION")
        currentFragment?.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The location prompt that the pickup screen's button starts answers to that screen.
        if (requestCode == REQUEST_LOCATION) (currentFragment as? DugEnableLocationSharingFragment)?.requestLocationPermissionResult(grantResults)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Runs only for changes the activity handles itself instead of being recreated; only a
        // HandleConfig screen is told.
        super.onConfigurationChanged(newConfig)
        (currentFragment as? HandleConfig)?.onOrientationChanged()
    }

    /**
     * Back closes the drawer first, then lets the screen step back; on a root screen other than
     * home it returns home, and on home it leaves the app.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // An open drawer takes Back first and nothing else happens.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START)
            return
        }
        val current = currentFragment
        when {
            // The pharmacy steps back through its own screens; from its first one (the vaccine list) Back returns home
            current is PharmacyHomeFragment && current.getCurrentFragment() !is com.dornerel.pharmacy.ui.VaccinesListFragment -> current.backPressed()
            // On the pharmacy's first screen Back returns home instead of popping.
            current is PharmacyHomeFragment -> launchHomeFragment()
            // With a back stack, a BaseFragment screen handles Back itself; any other screen pops
            // one entry at once.
            fm.backStackEntryCount > 0 && current is BaseFragment -> current.onBackPressed()
            fm.backStackEntryCount > 0 -> fm.popBackStackImmediate()
            // No back stack: a root screen other than home opens home, and home or an empty
            // container lets the system finish the activity.
            current != null && current !is HomeFragment -> launchHomeFragment()
            else -> super.onBackPressed()
        }
    }

    private fun showServiceError(errorCode: String?, message: String?) {
        // Skipped while finishing; an empty or null message falls back to the general service
        // text, and the error code only goes to the log.
        if (isFinishing) return
        val text = if (!TextUtils.isEmpty(message)) message!! else getString(R.string.service_problem_text_new)
        Utils.showMessageDialog(getString(R.string.service_problem_title), text, DialogButton(getString(R.string.ok), null), null, null, Gravity.CENTER)
        LogAdapter.error(TAG, "Service error $errorCode")
    }

    companion object {
        private const val TAG = "MainActivity"
        /**
         * Sent by updateCartCount to this package only.
         */
        const val ACTION_UPDATE_CART_COUNT = "com.dornerel.UPDATE_CART_COUNT"
        const val RESERVATION_REMINDER_TAG = "RESERVATION_REMINDER_TAG"
        /**
         * Shared by the bar slide and the fly animation, in milliseconds.
         */
        private const val ANIMATION_DURATION = 300L
        /**
         * Request code onRequestPermissionsResult checks to pass the location answer to the pickup
         * screen.
         */
        private const val REQUEST_LOCATION = 101

        const val SECTION_HOME = "home"
        const val SECTION_RESET_PASSWORD = "resetpassword"
        private const val RECOVERY_TOKEN = "recoveryToken"
        /**
         * The reset-link check error code that opens the expired-link screen instead of a service
         * error.
         */
        private const val RESET_LINK_EXPIRED_ERROR_CODE = "CSMS0040"
        const val SECTION_ACCOUNT = "account"
        const val SECTION_ORDERS = "myorders"
        /**
         * Matched ignoring case in homeArguments.
         */
        const val SECTION_DUG_ARRIVAL = "dugarrival"

        /**
         * Push sections that home opens itself (its ARG_COME_FROM values).
         */
        private val HOME_SECTIONS = setOf("fulfillment", "prebook", "shoppingcart", "shopbyhistory", "savings", "productdetail")
        /**
         * openSection compares lower-cased sections with these; at launch, sections in
         * HOME_SECTIONS go to home and are not checked against this set.
         */
        private val SIGNED_IN_SECTIONS = setOf(SECTION_ACCOUNT, SECTION_ORDERS, "orders", "refundorder", "reschedule", "shoppingcart", "cart", "shopbyhistory", "buyitagain")

        /**
         * Row ids that buildNavDrawerItems stores and displayView switches on; row 9 exists only
         * when BUILD_TYPE is not 0.
         */
        const val DRAWER_SIGN_IN_OUT = 0
        const val DRAWER_ACCOUNT = 1
        const val DRAWER_MY_ORDERS = 2
        const val DRAWER_SHOP_BY_AISLE = 3
        const val DRAWER_DEALS = 4
        const val DRAWER_BUY_IT_AGAIN = 5
        const val DRAWER_PRODUCT_RECALLS = 6
        const val DRAWER_CONTACT_US = 7
        const val DRAWER_FEEDBACK = 8
        const val DRAWER_DEVELOPER_SETTINGS = 9

        /**
         * True while an order is being edited (modify-order mode).
         */
        @JvmStatic
        fun isInModifyOrderMode(): Boolean =
            OrderPreferences(Settings.GetSingltone().appContext).isInModifyOrderMode
    }
}

/*
 * Backs the main screen's view model. It holds one instance each of the cart, order, offer,
 * profile, pre-book, subscription, checkout, A/B testing and SSO repositories, and exposes their
 * results as LiveData, navigation events and plain flags. Most fetch methods either push results
 * into a MutableLiveData field held here or return a fresh liveData builder that forwards a
 * repository Flow or LiveData once it is observed. Sign-in goes through postSignIn, which fetches
 * the profile and order count and ends in postSignInTokenLiveData. A/B test responses pass through
 * abTestingLiveData, which saves each experiment's choice and counts down blockingCalls. Cart
 * responses flow through processCartAndEditOrderCoupons into updateAppliedOffers, which syncs
 * offer state in offerRepository and the cart bogo UPC list in Settings.
 */
package com.dornerel.mcommerce.android.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import com.obdaria.core.analytics.audit.logError
import com.obdaria.core.analytics.audit.reportError
import com.auth0.android.jwt.JWT
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.authenticator.resetpassword.config.ResetPasswordConfig
import com.dornerel.authenticator.resetpassword.model.ResetPasswordRequest
import com.dornerel.authenticator.resetpassword.model.ResetPasswordResponse
import com.dornerel.authenticator.resetpassword.repo.ResetPasswordRepository
import com.dornerel.authenticator.sso.model.AppsAccount
import com.dornerel.authenticator.sso.model.SSOAccount
import com.dornerel.authenticator.sso.repository.SSOAccountRepository
import com.dornerel.authenticator.sso.repository.SSOAppRepository
import com.dornerel.authenticator.sso.viewmodel.SSOViewModel
import com.dornerel.authenticator.token.model.OktaAccessToken
import com.dornerel.core.component.data.Event
import com.dornerel.core.component.featureFlags.repository.FeaturesFlagRepository
import com.dornerel.coreui.customviews.ContentExperience
import com.dornerel.coreui.util.Banners
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.listener.CartItemUpdateEvent
import com.dornerel.mcommerce.android.listener.UserTypeChangedEvent
import com.dornerel.mcommerce.android.model.AppliedOffer
import com.dornerel.mcommerce.android.model.BaseProduct
import com.dornerel.mcommerce.android.model.CancelSubscriptionData
import com.dornerel.mcommerce.android.model.Cart
import com.dornerel.mcommerce.android.model.ClippedOffer
import com.dornerel.mcommerce.android.model.GetCartResponse
import com.dornerel.mcommerce.android.model.J4UOffersResponse
import com.dornerel.mcommerce.android.model.NewCartSummary
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.OrderObject
import com.dornerel.mcommerce.android.model.PossibleSubscriptionsStatus
import com.dornerel.mcommerce.android.model.ProductDetailsNavigationWrapper
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.ProductObject
import com.dornerel.mcommerce.android.model.SubscriptionStatus
import com.dornerel.mcommerce.android.model.SubscriptionsDetails
import com.dornerel.mcommerce.android.model.abtesting.ABTestingResponse
import com.dornerel.mcommerce.android.model.getJ4UOffers
import com.dornerel.mcommerce.android.model.getUniqueJ4UOfferIds
import com.dornerel.mcommerce.android.model.unavailabilityMessage
import com.dornerel.mcommerce.android.model.offer.ClipOfferResponse
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.model.order.OrderCountResponse
import com.dornerel.mcommerce.android.model.order.OrderHistoryResponse
import com.dornerel.mcommerce.android.model.order.PlaceOrderResponse
import com.dornerel.mcommerce.android.model.order.RescheduleOrderDetails
import com.dornerel.mcommerce.android.model.order.status.OrderStatusDetails
import com.dornerel.mcommerce.android.model.profile.ProfileData
import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.nwhandler.GeneralNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.HandleJ4UOffers
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import com.dornerel.mcommerce.android.nwhandler.UcaNetworkFactory
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.OktaPreferences
import com.dornerel.mcommerce.android.preferences.TimeStampPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.ABTestingRepository
import com.dornerel.mcommerce.android.repository.AEMAppMessagesRepository
import com.dornerel.mcommerce.android.repository.AccountRepository
import com.dornerel.mcommerce.android.repository.CartRepository
import com.dornerel.mcommerce.android.repository.CheckoutRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.DeliverySubscriptionRepository
import com.dornerel.mcommerce.android.repository.EcommTokenRepository
import com.dornerel.mcommerce.android.repository.GeoFenceRepository
import com.dornerel.mcommerce.android.repository.OfferRepository
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.repository.PreBookRepository
import com.dornerel.mcommerce.android.repository.ProfileRepository
import com.dornerel.mcommerce.android.repository.PromoRepository
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AdobeTargetUtils
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AppsFlyerWrapper
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.Features
import com.dornerel.mcommerce.android.util.FeaturesFlagRetriever
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.SSOHeaders
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.SingleLiveEvent
import com.dornerel.mcommerce.android.util.TimeUtil
import com.dornerel.mcommerce.android.util.UserSession
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.doInIo
import com.dornerel.mcommerce.android.util.doInUI
import de.greenrobot.event.EventBus
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import org.json.JSONObject

/**
 * Takes a Context that is kept in the context field. The init block uses it to build the SSO
 * repositories and to read the login state. SSOViewModel supplies initializeSSO, whose result
 * becomes ssoLiveData. Instances are created through the nested Factory.
 */
class MainActivityViewModel(context: Context) : BaseObservableViewModel(), SSOViewModel {

    val context: Context
    /**
     * Must stay declared above clipLiveData, whose initializer reads offerRepository.clipLiveData.
     * Kotlin runs property initializers top to bottom, so moving this line below would read an
     * uninitialized field during construction.
     */
    private val offerRepository = OfferRepository()
    /**
     * Likewise must come before abTestingLiveData, whose initializer maps
     * abTestingRepository.liveData.
     */
    private val abTestingRepository: ABTestingRepository = ABTestingRepository()
    private val geoFenceRepository: GeoFenceRepository = GeoFenceRepository()
    /**
     * Both flags start true only in an upgrade scenario. While a flag is true, the matching Target
     * response in abTestingLiveData saves a fallback value when the answer is unrecognized. It
     * then clears the flag, resynchronizes the Target flags and decrements blockingCalls once.
     * Later responses for that campaign skip these steps.
     */
    var isProductRedesignTargetCallBlocking = OktaPreferences.isUpgradeScenario()
    var isWysiWygTargetCallBlocking = OktaPreferences.isUpgradeScenario()
    /**
     * Counts outstanding calls the UI waits on. fetchStoreDetails and the WYSIWYG Target
     * request increment it, and Target responses decrement it.
     */
    var blockingCalls = 0

    /**
     * These getters read the geofence preferences held by geoFenceRepository on every call, so
     * they return the latest stored tracking state, arrival flag, store id and order ids.
     */
    fun isTrackingLocation(): Boolean {
        return geoFenceRepository.geoPrefs.isTrackingLocation
    }

    fun getGeoArrivalStatusUpdated(): Boolean {
        return geoFenceRepository.geoPrefs.geoArrivalStatusUpdated
    }

    fun getStoreId(): String {
        return geoFenceRepository.geoPrefs.storeId
    }

    fun getOrderId(): String {
        return geoFenceRepository.geoPrefs.orderId
    }

    fun getFfOrderId(): String {
        return geoFenceRepository.geoPrefs.ffOrderId
    }

    /**
     * Filled by fetchOrderHistory. Observers get whatever DataWrapper orderRepository posts into
     * it.
     */
    var orderHistoryLiveData: MutableLiveData<DataWrapper<OrderHistoryResponse>> = MutableLiveData()
    private lateinit var productObjects: MutableLiveData<DataWrapper<List<ProductObject>>>
    /**
     * profileLiveData receives the results of fetchProfile. postSignInTokenLiveData receives the
     * final outcome of postSignIn: either the token with SUCCESS, or null with FAILED plus the
     * network error's text and code.
     */
    val profileLiveData = MutableLiveData<DataWrapper<ProfileData>>()
    val postSignInTokenLiveData = MutableLiveData<DataWrapper<OktaAccessToken>>()

    /**
     * Filled by fetchEditOrderDetails through checkoutRepository.
     */
    val editOrder  = MutableLiveData<DataWrapper<EditOrder>>()

    /**
     * The navigation events are created lazily through the given initializers on first access, so
     * methods declared above them can still set them. Each open method only sets a value for the
     * observing screen to act on.
     */
    val productDetailsNav: SingleLiveEvent<ProductDetailsNavigationWrapper> by lazy(MainActivityViewModelProductDetailsNavClosure2)
    @JvmOverloads
    fun openProductDetails(product: ProductModel, position: Int, isProp65Clicked: Boolean = false) {
        val productUnavailableMessage = product.unavailabilityMessage
        if (productUnavailableMessage.isNotEmpty() && FeaturesFlagRetriever(Settings.GetSingltone().getAppContext()).channelAndItemAvailabilityEnabled()) {
            similarItemsNav.value = product
        } else {
            productDetailsNav.value = ProductDetailsNavigationWrapper(product, position, isProp65Clicked)
        }
    }

    val multiOffersNav: SingleLiveEvent<ProductModel> by lazy(MainActivityViewModelMultiOffersNavClosure2)
    fun openMultiOffers(product: ProductModel) {
        multiOffersNav.value = product
    }

    /**
     * Each emission of the repository's clip LiveData is transformed by the given function. As
     * with any androidx map, the transform runs only while this LiveData has active observers.
     */
    val clipLiveData: LiveData<Event<com.dornerel.core.component.data.DataWrapper<ClipOfferResponse>>> =
        offerRepository.clipLiveData.map(MainActivityViewModelClipLiveDataClosure::apply)

    val offerDetailsNav: SingleLiveEvent<OfferObject> by lazy(MainActivityViewModelOfferDetailsNavClosure2)
    /**
     * A box-top offer goes to boxTopNav instead of details only when three conditions hold: the
     * user has not opted in to box-top offers, offerSubPgm matches the compared code ignoring
     * case, and WYSIWYG is not enabled for the session. checkIfBoxTopOffer applies only the first
     * two tests.
     */
    fun openOfferDetails(offer: OfferObject) {
        if (!UserPreferences(Settings.GetSingltone().getAppContext()).isUserBoxTopOfferOptInFlag && offer.offerSubPgm.equals("07", ignoreCase = true) && !AdobeTargetUtils.getWysiwygEnabledForSession()) {
            boxTopNav.value = offer
        } else {
            offerDetailsNav.value = offer
        }
    }

    /**
     * These two fields, like isUserOnTrial, planId and subscriptionStatus below, are written by
     * subscriptionApiSuccess from the first subscription preference. Until that method runs, they
     * keep the defaults given here.
     */
    var isDeliverySubscriptionError = false
    var cancelSubscriptionData: CancelSubscriptionData? = null

    /**
     * Every response is returned unchanged, and only the listed campaign ids cause side effects;
     * any other id passes straight through. The PROD and QA ids of each experiment are handled the
     * same way. Because the transform runs only while abTestingLiveData is observed, the saves and
     * the blockingCalls decrement depend on an active observer.
     */
    val abTestingLiveData: LiveData<ABTestingResponse> = abTestingRepository.liveData.map { response: ABTestingResponse ->
        when (response.campaignId) {
            "DA-1556_ADB_ECOM_APP_ADD_LAST_ORDER", "QA_DA-1556_ADB_ECOM_APP_ADD_LAST_ORDER" -> abTestingRepository.saveAddLastOrderType(response.value)
            "ADB_ECOM_APP_DEALS_TOGGLE_TUTORIAL" -> abTestingRepository.saveDealsToggleTutorialType(response.value)
            "APP_Test_WYSIWYG_EOT-1013_PROD", "APP_Test_WYSIWYG_EOT-1013_QA" -> {
                // The WYSIWYG answer is read from the EOT_1013 key of the JSON value, and only "a"
                // and "control" are saved as given. For example, {"EOT_1013":"b"}, or a missing
                // key, which optString turns into an empty string, is logged. It is replaced by
                // "control" only while the blocking flag is still set; otherwise the stored type
                // is left as it was. A null value always stores "control".
                response.value?.let { json ->                    val jsonObject = JSONObject(json)
                    val aOrControl = jsonObject.optString("EOT_1013")
                    val possibleValues = listOf("a", "control")
                    if (possibleValues.contains(jsonObject.optString("EOT_1013"))) {
                        abTestingRepository.saveWysiwygType(aOrControl)
                    } else {
                        logError(TAG, "Adobe Target value unrecognized: $aOrControl")
                        if (isWysiWygTargetCallBlocking) abTestingRepository.saveWysiwygType("control")
                    }
                } ?: run {
                    logError(TAG, "Adobe Target failed or turned off with the following message: ${response.value}")
                    abTestingRepository.saveWysiwygType("control")
                }
                // Runs only once per blocking period, after the type has been saved. Clearing the
                // flag first means a repeated response for the same campaign leaves blockingCalls
                // alone.
                if (isWysiWygTargetCallBlocking) {
                    isWysiWygTargetCallBlocking = false
                    AdobeTargetUtils.synchronizeAdobeTargetFlags()
                    blockingCalls--
                }
            }
            "ShopApp_ProdCard_EOT-891_PROD", "ShopApp_ProdCard_EOT-891_QA" -> {
                // The product card experiment follows the same scheme, using the experience key,
                // which must be "New_ProductCards" or "Control". List.contains is case-sensitive,
                // so a value of "control" counts as unrecognized here. Both the fallback and the
                // null case store "Control".
                response.value?.let { value ->
                    val jsonObject = JSONObject(value)
                    val experienceString = jsonObject.optString("experience")
                    val possibleValues = listOf("New_ProductCards", "Control")
                    if (possibleValues.contains(jsonObject.optString("experience"))) {
                        abTestingRepository.saveProductRedesignType(experienceString)
                    } else {
                        logError(TAG, "Adobe Target value unrecognized: $experienceString")
                        if (isProductRedesignTargetCallBlocking) abTestingRepository.saveProductRedesignType("Control")
                    }
                } ?: run {
                    logError(TAG, "Adobe Target failed or turned off with the following message: ${response.value}")
                    abTestingRepository.saveProductRedesignType("Control")
                }
                // Mirrors the WYSIWYG block, using isProductRedesignTargetCallBlocking.
                if (isProductRedesignTargetCallBlocking) {
                    isProductRedesignTargetCallBlocking = false
                    AdobeTargetUtils.synchronizeAdobeTargetFlags()
                    blockingCalls--
                }
            }
        }
        // The response object is emitted as received, whatever the campaign and whatever the
        // outcome of the checks above.
        response
    }

    val similarItemsNav: SingleLiveEvent<ProductModel> by lazy(MainActivityViewModelSimilarItemsNavClosure2)
    fun openSimilarItems(productModel: ProductModel) {
        similarItemsNav.value = productModel
    }

    /**
     * When isFromRegistrationFlow is true, postSignIn runs onProfileSuccess before the profile
     * request and skips the order count request.
     */
    var isFromRegistrationFlow: Boolean = false
    var isUserOnTrial = false
    var planId: String = ""
    var subscriptionStatus: String = SubscriptionStatus.Fresh.name
    /**
     * getResetPasswordConfiguration places this token into its PUT request, so it must be set
     * before that call.
     */
    var recoveryToken: String = ""

    /**
     * cartRepository is internal, so it is visible across the module. The repositories below are
     * private to this class, and each is created once per view model.
     */
    internal val cartRepository: CartRepository = CartRepository()
    private val orderRepository: OrderRepository = OrderRepository()
    private val promoRepository: PromoRepository = PromoRepository()
    private val preBookRepository: PreBookRepository = PreBookRepository()
    private val profileRepository: ProfileRepository = ProfileRepository()
    /**
     * Declared nullable, so every use below goes through ?. or let and is skipped when the value
     * is null.
     */
    private val tokenRepository: EcommTokenRepository? = EcommTokenRepository(Settings.GetSingltone().getAppContext())
    private val ssoAppRepository: SSOAppRepository
    private val ssoAccountRepository: SSOAccountRepository
    private val accountRepository: AccountRepository = AccountRepository()
    /**
     * Assigned in init by initializeSSO, using the login state read at construction time.
     */
    val ssoLiveData: LiveData<com.dornerel.core.component.data.DataWrapper<List<AppsAccount>>>
    private val aemAppMessagesRepository: AEMAppMessagesRepository
    private val deliverySubscriptionRepository: DeliverySubscriptionRepository
    private val checkoutRepository: CheckoutRepository

    /**
     * context is assigned first because both SSO repositories are built from this.context. The
     * three repositories created afterwards do not use it.
     */
    init {
        this.context = context
        ssoAppRepository = SSOAppRepository(this.context)
        ssoAccountRepository = SSOAccountRepository(this.context)
        ssoLiveData = initializeSSO(ssoAppRepository, ssoAccountRepository, SSOHeaders.getSSOSetting(), LoginPreferences(this.context).isLoggedIn)
        aemAppMessagesRepository = AEMAppMessagesRepository()
        deliverySubscriptionRepository = DeliverySubscriptionRepository()
        checkoutRepository = CheckoutRepository()
    }

    /**
     * Returns true only when displayEndTS is non-null, non-empty, already past, and at most two
     * whole days past. TimeUnit.toDays truncates, so an end 36 hours ago gives a difference of 1
     * and returns true, while one 80 hours ago gives 3 and returns false. An end still in the
     * future fails the first check. The text must match yyyy-MM-dd'T'HH:mm:ss and is read in the
     * device's default time zone.
     */
    fun fireLiveTimeSurvey(displayEndTS : String?): Boolean {
        var displayResult = false
        displayEndTS?.let {
            if (displayEndTS != ""){
                val currentDate = Calendar.getInstance().timeInMillis
                //check if current date greater than survey end date
                if (currentDate >= SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(displayEndTS).time) {
                    //check if timestamp diff is within 2 days
                    val difference =
                        TimeUnit.MILLISECONDS.toDays(Calendar.getInstance().timeInMillis - (SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(displayEndTS)).time)
                    if(0 <= difference && 2 >= difference){
                        displayResult = true
                    }}
            }
        }
        return displayResult
    }

    fun fetchOrderHistory() {
        orderRepository.getOrderHistory(orderHistoryLiveData)
    }

    fun callErumsForNextAvailableSlots(): Boolean {
        return preBookRepository.callERumsNextAvailableSlots()
    }

    /**
     * Uses the promise-based slot call when Utils.isPpbcEnabled() is true, and the other call
     * otherwise. The MutableLiveData passed in is created here and not kept, so this method
     * returns no result and only starts the repository work.
     */
    fun nextAvailableSlotsSync() {
        if (Utils.isPpbcEnabled()) {
            preBookRepository.getPromiseNextAvailableSlots(MutableLiveData<DataWrapper<Boolean>>())
        } else {
            preBookRepository.getNextAvailableSlots(MutableLiveData<DataWrapper<Boolean>>())
        }
    }

    /**
     * The two true arguments are passed to ProfileRepository.fetchProfile unchanged, and the
     * result lands in profileLiveData.
     */
    fun fetchProfile() {
        profileRepository.fetchProfile(profileLiveData, true, true)
    }

    /**
     * The liveData block runs once the result has an active observer. Offline, it emits nothing:
     * observers never receive a value and blockingCalls is untouched. Online, blockingCalls is
     * raised before the store details request for the store id saved in UserPreferences is
     * forwarded.
     */
    fun fetchStoreDetails(): LiveData<DataWrapper<String>> = liveData {
        if (Utils.showNetworkNotAvailableError()) {
            // Nothing is emitted while offline
        } else {
            blockingCalls++
            emitSource(preBookRepository.fetchStoreDetails(UserPreferences(Settings.GetSingltone().getAppContext()).storeId))
        }
    }

    /**
     * Like the other Flow-backed fetches below, asLiveData collects the repository Flow on
     * Dispatchers.IO and emitSource forwards it. Each call returns a new LiveData, which starts
     * its own request when observed.
     */
    fun fetchReScheduleOrderDetails(orderId: String, storeId: String): LiveData<com.dornerel.core.component.data.DataWrapper<RescheduleOrderDetails>> =
        liveData {
            emitSource(orderRepository.fetchReScheduleOrderDetails(orderId, storeId).asLiveData(Dispatchers.IO))
        }

    fun fetchJ4UOffers(): LiveData<DataWrapper<J4UOffersResponse>> = liveData {
        // The second argument is true for users who are not registered.
        emitSource(offerRepository.fetchJ4UOffers(UserPreferences(Settings.GetSingltone().getAppContext()).storeId, !UserPreferences(Settings.GetSingltone().getAppContext()).isRegistered).asLiveData(Dispatchers.IO))
    }

    /**
     * Compares the current time with the last J4U sync time stored in TimeStampPreferences.
     * Example: a sync 2 hours ago gives 7,200,000 ms, which is under 10,800,000, so the result is
     * false and a verbose log is written. After onProfileSuccess stores 0, the difference is the
     * whole epoch time, so the result is true. A stored time in the future gives a negative
     * difference and false.
     */
    fun shouldSyncOffers(): Boolean {
        var shouldSyncOffers = false
        val lastSyncTime: Long = TimeStampPreferences(Settings.GetSingltone().getAppContext()).j4UOfferts
        val currentTime: Long = Date().time

        // Minimum sync interval is three hours
        if (currentTime - lastSyncTime >= 10800000) {
            shouldSyncOffers = true
        } else {
            LogAdapter.verbose(HandleJ4UOffers.TAG, "still less than the minimum sync duration", true)
        }

        return shouldSyncOffers
    }

    fun fetchDeliverySubscriptionDetails(): LiveData<DataWrapper<SubscriptionsDetails>> =
        liveData {
            emitSource(deliverySubscriptionRepository.fetchDeliverySubscriptionDetails().asLiveData(Dispatchers.IO))
        }

    fun fetchAemAppMessages() {
        // callAEMAppMessagesApi is started inside doInUI. The experiences it loads are read back
        // through getMessageExperiences.
        doInUI { aemAppMessagesRepository.callAEMAppMessagesApi() }
    }

    fun getMessageExperiences(vararg pageNames: String): LiveData<Map<String, ContentExperience>> {
        // The spread operator passes the caller's page names on as a vararg. The returned LiveData
        // holds one ContentExperience per key, as aemAppMessagesRepository builds the map.
        return aemAppMessagesRepository.getExperienceList(pageNames = *pageNames)
    }

    private lateinit var featureFlagRepository: FeaturesFlagRepository

    /**
     * Each call builds a new FeaturesFlagRepository from the core module config and the app
     * context, replacing the lateinit field before the fetch starts in doInIo. The field is
     * assigned only here, so reading it before the first call would throw
     * UninitializedPropertyAccessException.
     */
    fun fetchFeatureFlags() {
        val moduleConfig = Utils.getCoreComponentModuleConfig()

        featureFlagRepository = FeaturesFlagRepository(
            moduleConfig, Settings.GetSingltone().getAppContext()
        )
        doInIo {
            featureFlagRepository.fetchFeaturesFlag()
        }
    }

    /**
     * Trims both the given banner and the app's banner string resource, then removes every
     * non-word character (anything but letters, digits and underscore) and compares them ignoring
     * case. Example: " My-Store! " becomes MyStore, which matches mystore. A null banner returns
     * false.
     */
    fun accountIsForCurrentBanner(userBanner: String?): Boolean {
        userBanner?.let {
            val nonWordRegex = Regex("\\W")
            val banner1 = userBanner.trim().replace(nonWordRegex, "")
            val banner2 = Settings.GetSingltone().getAppContext()!!
                .getString(R.string.safeway).trim().replace(nonWordRegex, "")
            return banner1.equals(banner2, ignoreCase = true)
        }

        return false
    }



    /**
     * Checks three sources in order: the home address zip, then the selected DUG store zip, each
     * used only if it is neither null nor blank. After that comes the temporary zip from
     * UserPreferences, returned as is even when blank, and an empty string if it is null.
     */
    fun getZipCode(): String {
        val pref = preBookRepository.deliveryTypePreferences()
        val userP = preBookRepository.userPreferences()

        return if (!pref.homeAddressZipCode.isNullOrBlank()) {
            pref.homeAddressZipCode
        } else if (!pref.selectedDugStoreZip.isNullOrBlank()) {
            pref.selectedDugStoreZip
        } else {
            userP.temporaryZip ?: ""
        }
    }



    /**
     * Does nothing when the token has no raw value. In the registration flow, driveUpAndGoShowFlag
     * is set and onProfileSuccess runs at once, before the profile request. Otherwise
     * onProfileSuccess runs only after the profile response succeeds, and the order count is
     * requested too. Both requests use the access token's gid claim as the GUID, or an empty
     * string when the claim is missing.
     */
    fun postSignIn(token: OktaAccessToken, username: String, password: String) {
        val accessToken = token.getRawValue()
        if(accessToken != null) {
            if(isFromRegistrationFlow){
                DeliveryTypePreferences(Settings.GetSingltone().getAppContext()).driveUpAndGoShowFlag = true
                onProfileSuccess(token, username, password)
            }
            // The profile callback always saves the response through a new ProfileRepository. On
            // error, it clears the refresh token and the local SSO account and posts FAILED. In
            // the registration flow, this can follow the SUCCESS already posted by
            // onProfileSuccess, so observers may see both.
            NetworkFactory.getInstance(UcaNetworkFactory::class).setCallBack(object : NWHandlerBaseNetworkModule.Delegate<ProfileResponse> {
                private fun callOnSuccess(profileResponse: ProfileResponse) {
                    ProfileRepository().saveProfileDataFromResponse(profileResponse)
                    if(!isFromRegistrationFlow) {
                        onProfileSuccess(token, username, password)
                    }
                }

                override fun onError(error: NetworkError) {
                    tokenRepository?.clearRefreshToken()
                    ssoAccountRepository.setLocalSSOAccount(null)
                    postSignInTokenLiveData.postValue(DataWrapper(null, DataWrapper.STATUS.FAILED, error.errorString, error.errorCode))
                }

                override fun onSuccess(profileResponse: ProfileResponse) {
                    callOnSuccess(profileResponse)
                }
            }).fetchProfileData(getGuidFromToken(accessToken) ?: "", token).startNwConnection()
            if(!isFromRegistrationFlow) {
                // The order count result only updates UserPreferences.orderCount. A failure is
                // logged and does not affect postSignInTokenLiveData.
                NetworkFactory.getInstance(GeneralNetworkFactory::class).setCallBack(object : NWHandlerBaseNetworkModule.Delegate<OrderCountResponse> {

                    override fun onSuccess(response: OrderCountResponse) {
                        saveOrderSummaryToUserPrefs(response)
                    }

                    override fun onError(error: NetworkError) {
                        LogAdapter.error("OrderSummaryCount", "Failed to retrieve orderSummaryCount")
                    }
                }).fetchOrderCount(getGuidFromToken(accessToken) ?: "").startNwConnection()
            }
        }
    }

    private fun saveOrderSummaryToUserPrefs(response: OrderCountResponse) {
        val userPreferences = UserPreferences(Settings.GetSingltone().getAppContext())
        // Stores 0 when the order summary or its createdOrders count is missing.
        userPreferences.orderCount = response.orderSummary?.createdOrders ?: 0
    }

    /**
     * If saving profile data from the token fails, the error is reported and sign-in continues.
     * Resetting the J4U timestamp to 0 makes the next shouldSyncOffers call return true. Slots are
     * fetched for the profile's store only when it has a store id and callERumsNextAvailableSlots
     * allows it. SUCCESS is posted last through postValue, so this method may run on a network
     * callback thread.
     */
    private fun onProfileSuccess(token: OktaAccessToken, username: String, password: String) {
        try {
            profileRepository.saveProfileData(token)
        } catch (e: Exception) {
            reportError(e)
        }
        UserSession.getInstance().setLoginCredentials(username, password, true)
        EventBus.getDefault().post(UserTypeChangedEvent())
        TimeStampPreferences(Settings.GetSingltone().getAppContext()).setJ4UOfferts(0)
        val storeId = profileRepository.userStoreId
        if (storeId != null && preBookRepository.callERumsNextAvailableSlots()) {
            if (Utils.isPpbcEnabled()) {
                preBookRepository.getPromiseNextAvailableSlots(MutableLiveData<DataWrapper<Boolean>>(), storeId)
            } else {
                preBookRepository.getNextAvailableSlots(MutableLiveData<DataWrapper<Boolean>>(), storeId)
            }
        }
        postSignInTokenLiveData.postValue(DataWrapper(token, DataWrapper.STATUS.SUCCESS))
    }
    fun syncTokenAndConfiguration() {
        // A local SSO account is stored only when tokenRepository exists and its
        // syncTokenAndConfiguration returns true. The account is built from the app's banner
        // string, the account email and the current refresh token.
        tokenRepository?.let {
            if (it.syncTokenAndConfiguration()) {
                val ssoApp = Settings.GetSingltone().getAppContext().getString(R.string.safeway)

                val email = accountRepository.getEmail()
                val refreshToken = it.getRefreshToken()

                val account = SSOAccount(ssoApp, email, refreshToken)
                ssoAccountRepository.setLocalSSOAccount(account)
            }
        }
    }

    /**
     * Decodes the JWT payload and reads the gid claim as a string, returning null when the claim
     * is absent.
     */
    private fun getGuidFromToken(accessToken: String): String? {
        val jwt = JWT(accessToken)
        return jwt.getClaim("gid").asString()
    }

    /**
     * Reads only the first preference and its first opt choice; with no preferences, all fields
     * keep their previous values. Example: a first choice with subscriptionStatus Suspended sets
     * isDeliverySubscriptionError to true and subscriptionStatus to Suspended, while a missing
     * status resets it to Fresh. The user counts as on trial if either the choice's optStatus or
     * the first effective period's type is TRIAL.
     */
    fun subscriptionApiSuccess(data: SubscriptionsDetails) {
        data.preferences?.firstOrNull()?.let { activePrefs ->
            isDeliverySubscriptionError = activePrefs.optChoices?.firstOrNull()?.choice?.subscriptionStatus == SubscriptionStatus.Suspended.name
            planId = activePrefs.value ?: ""
            isUserOnTrial = activePrefs.optChoices?.firstOrNull()?.choice?.optStatus == PossibleSubscriptionsStatus.TRIAL.name || activePrefs.effectiveTimePeriods?.firstOrNull()?.type == PossibleSubscriptionsStatus.TRIAL.name
            subscriptionStatus = activePrefs.optChoices?.firstOrNull()?.choice?.subscriptionStatus ?: SubscriptionStatus.Fresh.name

            // Built only for PENDING_CANCELLATION choices whose reasonCode is not CHANGE_PLAN in
            // any letter case. A null reasonCode also qualifies, because Kotlin's nullable equals
            // returns false for null. Otherwise, or when there is no opt choice, the field is set
            // to null. The expiry date comes from the first effective period's endDate, passed to
            // TimeUtil.formattedDate with the two patterns. The fee is offer.fee.amount converted
            // to text.
            cancelSubscriptionData =
                activePrefs.optChoices?.firstOrNull()?.let { optChoice ->
                    if (
                        (optChoice.choice?.optStatus
                        == PossibleSubscriptionsStatus.PENDING_CANCELLATION.name)
                        && !optChoice.reasonCode.equals("CHANGE_PLAN", ignoreCase = true)
                    ) CancelSubscriptionData(
                        subscriptionType = activePrefs.type,
                        curentPlanExpiryDate = activePrefs.effectiveTimePeriods?.firstOrNull()?.endDate?.let { date1 ->
                                TimeUtil.formattedDate(date1, "yyyy-MM-dd", "yyyy-MM-dd'T'HH:mm:ss")
                            },
                        fee = activePrefs.offer?.fee?.amount?.toString()
                    ) else null
                }
        }
    }

    /**
     * Analytics are reported before the clip request; product and position are added to the map
     * only when given. The store id is read from preBookRepository at call time. The clip result
     * reaches clipLiveData through offerRepository rather than being returned here.
     */
    fun clipOffer(offer: OfferObject, product: ProductModel? = null, position: Int? = null) = doInIo {
        AnalyticsReporter.mapWith(DataKeys.OFFER, offer).apply {
            product?.let { this[DataKeys.PRODUCT] = it }
            position?.let { this[DataKeys.PRODUCT_POSITION] = it }
            AnalyticsReporter.reportAction(AnalyticsAction.OFFER_CLIPPED, this)
        }
        val storeId = preBookRepository.currentStoreId
        offerRepository.clipOffer(offer, storeId)
    }

    /**
     * Returns the Job from doInIo, so callers can join or cancel the analytics work.
     */
    fun offerDrawerAnalytics(): Job = doInIo(MainActivityViewModelOfferDrawerAnalyticsClosure())

    fun enableQuantityUpdate(): Boolean {
        return cartRepository.canAddToCart()
    }

    fun isStoreMFC(): Boolean {
        return cartRepository.isStoreMFC()
    }

    /**
     * Both overloads hand this view model and their arguments to a liveData block, which runs once
     * the returned LiveData is observed. The DataWrapper uses a star type because the payload type
     * varies.
     */
    fun updateItemInCart(product: ProductModel, newComment: String?, newSubstitutionValue: String): LiveData<DataWrapper<*>> = liveData(block = MainActivityViewModelUpdateItemInCartClosure(this, product, newSubstitutionValue, newComment))

    fun updateItemInCart(
        productModelList: List<ProductModel>,
        newQuantity: Int,
        position: Int
    ): LiveData<DataWrapper<*>> =
        liveData(block = MainActivityViewModelUpdateItemInCartClosure2(this, newQuantity, productModelList, position))

    /**
     * Acts only when Features.WYSIWYG1B is on and the response status is SUCCESS. A
     * GetCartResponse with isWYSIWYGEnabled, or an EditOrder whose isWYSIWYGEnabled is exactly
     * true, passes its item list to updateAppliedOffers; a null list is skipped. Any other cart or
     * edit order response clears the cart bogo UPCs and reverts the applied status. Other payload
     * types and failed responses change nothing.
     */
    internal fun processCartAndEditOrderCoupons(response: DataWrapper<*>) {
        val cartResponse = response.data
        if(Features.WYSIWYG1B && response.status == DataWrapper.STATUS.SUCCESS && (cartResponse is GetCartResponse && cartResponse.isWYSIWYGEnabled || cartResponse is EditOrder && cartResponse.isWYSIWYGEnabled == true)) {
            if (cartResponse is GetCartResponse) cartResponse.cartItemsList?.run { updateAppliedOffers(this) }
            if (cartResponse is EditOrder) cartResponse.orderItems?.run { updateAppliedOffers(this) }
        } else if (Features.WYSIWYG1B && response.status == DataWrapper.STATUS.SUCCESS && (cartResponse is GetCartResponse || cartResponse is EditOrder)) {
            Settings.clearCartBogoUpcsArray()
            // An empty id list is passed, so no offer counts as still in the cart.
            offerRepository.revertStatusOfAppliedOffersInUpc(emptyList())
        }
    }

    /**
     * Rebuilds cart offer state from scratch. The bogo UPC list is cleared first, so entries for
     * items gone from the cart do not remain, and null products are skipped. Only displayed
     * applied offers count. A CMS offer whose linkpluNumber matches the product's, ignoring case,
     * adds the product's UPC and end date to the bogo list; a null product value is compared as
     * empty. An offer with any other non-null source is tagged with the product UPC and kept,
     * while a null source is dropped. Every clipped offer is tagged and kept.
     */
    fun updateAppliedOffers(baseProductList: List<BaseProduct?>) {
        val appliedOffers: MutableList<AppliedOffer> = mutableListOf()
        val clippedOfferList = mutableListOf<ClippedOffer>()
        Settings.clearCartBogoUpcsArray()

        for (baseProduct in baseProductList) {
            baseProduct?.appliedOffers()?.let {
                for (appliedOffer in it) {
                    if (appliedOffer.display) {
                        if (appliedOffer.source == AppliedOffer.Source.CMS && appliedOffer.linkpluNumber?.equals(baseProduct.linkPluNumber() ?: "", ignoreCase = true) == true) Settings.addCartBogoUpc(baseProduct.upc(), appliedOffer.endDate)
                        else if (appliedOffer.source != null && appliedOffer.source != AppliedOffer.Source.CMS) {
                            appliedOffer.upc = baseProduct.upc()
                            appliedOffers.add(appliedOffer)
                        }
                    }
                }
            }
            baseProduct?.clippedOffers()?.let {
                for (clippedOffer in it) {
                    clippedOffer.upc = baseProduct.upc()
                    clippedOfferList.add(clippedOffer)
                }
            }
        }

        // Revert the applied status of offers no longer in the cart, then store the current cart offers
        val j4UOffers = getUniqueJ4UOfferIds(appliedOffers)
        offerRepository.revertStatusOfAppliedOffersInUpc(j4UOffers)
        offerRepository.addOrUpdateCartOffers(getJ4UOffers(appliedOffers))
        offerRepository.addOrUpdateCartOffers(clippedOfferList)

    }

    fun updateProductModel(productModel: ProductModel) {
        // Overwrites the model's quantity and max quantity with the values cached in Settings for
        // its product id.
        productModel.qty = Settings.getCartQtyByProductId(productModel.id)
        productModel.maxQty = Settings.getMaxQtyByProductId(productModel.id)
    }

    fun getTotalItemsInCart(): Int {
        return cartRepository.getTotalItemsInCart()
    }

    /**
     * EditOrder and PlaceOrderResponse are wrapped in a new Cart to compute their summary, and a
     * GetCartResponse carries its summary directly. Null or any other type yields null.
     */
    fun getCartSummaryFromDataWrapper(data: Any?): NewCartSummary? = when (data) {
        is EditOrder -> Cart(data).cartSummary
        is PlaceOrderResponse -> Cart(data).cartSummary
        is GetCartResponse -> data.summary
        is Cart -> data.cartSummary
        else -> null
    }

    /**
     * No event is posted when no summary can be derived. Null product ids become an empty list.
     * The event goes to the default EventBus for any subscriber.
     */
    fun sendCartUpdateEvent(data: Any, productIds: List<String>?) {
        val updatedCartSummary = getCartSummaryFromDataWrapper(data)
        if(updatedCartSummary!=null){
            EventBus.getDefault().post(CartItemUpdateEvent(null,  productIds ?: emptyList(), false, updatedCartSummary))
        }
    }

    /**
     * Unlike openOfferDetails, this ignores the WYSIWYG session state and never sets
     * offerDetailsNav. When either condition fails, nothing is emitted.
     */
    fun checkIfBoxTopOffer(offer: OfferObject) {
        if (!UserPreferences(Settings.GetSingltone().getAppContext()).isUserBoxTopOfferOptInFlag && offer.offerSubPgm.equals(
                "07",
                ignoreCase = true
            )
        ) {
            boxTopNav.value = offer
        }
    }

    val boxTopNav: SingleLiveEvent<OfferObject> by lazy(MainActivityViewModelBoxTopNavClosure2)

    /**
     * Outside an upgrade scenario, the Target flags are synchronized at once. In an upgrade
     * scenario with TARGET_WYSIWYG on, the stored WYSIWYG type is set to null instead. A
     * BUILD_TYPE of 0 sends the campaign ids named PROD; any other value sends the QA ids. The
     * deals tutorial request is sent in both cases. In both branches, blockingCalls is raised
     * before the WYSIWYG request goes out, so its response cannot decrement the counter first.
     */
    fun callABTestingRequests() {
        if(!OktaPreferences.isUpgradeScenario()) AdobeTargetUtils.synchronizeAdobeTargetFlags()
        else if(Features.TARGET_WYSIWYG) abTestingRepository.saveWysiwygType(null)
        abTestingRepository.loadAdobeTargetRequest("ADB_ECOM_APP_DEALS_TOGGLE_TUTORIAL", null)
        if(Constants.BUILD_TYPE == 0){
            abTestingRepository.loadAdobeTargetRequest("DA-1556_ADB_ECOM_APP_ADD_LAST_ORDER", null)
            if(Features.TARGET_WYSIWYG && isWysiWygTargetCallBlocking) blockingCalls++
            if(Features.TARGET_WYSIWYG) abTestingRepository.loadAdobeTargetRequest("APP_Test_WYSIWYG_EOT-1013_PROD", null)
            abTestingRepository.loadAdobeTargetRequest("PROD-A-A-ANDROID", null)
            abTestingRepository.loadAdobeTargetRequest("PROD-A-A-ANDROID-SINGLE", null)
        } else {
            abTestingRepository.loadAdobeTargetRequest("QA_DA-1556_ADB_ECOM_APP_ADD_LAST_ORDER", null)
            if(Features.TARGET_WYSIWYG) {
                // The WYSIWYG request counts as blocking while its flag is set; its response
                // decrements the counter.
                if(isWysiWygTargetCallBlocking) blockingCalls++
                abTestingRepository.loadAdobeTargetRequest("APP_Test_WYSIWYG_EOT-1013_QA", null)
            }
            abTestingRepository.loadAdobeTargetRequest("QA-A-A-ANDROID", null)
            abTestingRepository.loadAdobeTargetRequest("QA-A-A-ANDROID-SINGLE", null)
        }
    }

    /**
     * True only in modify order mode when the saved delivery type is Unattended, ignoring case; a
     * null delivery type gives false. Several display predicates at the end of the class depend on
     * it.
     */
    fun isInEditModeWithUnattendedDelivery(): Boolean {
        return MainActivity.isInModifyOrderMode() && orderRepository.orderPreferences().orderDeliveryType?.equals("Unattended", ignoreCase = true) == true
    }

    fun fetchOrderLatestStatus(orderId: String, storeId: String): LiveData<com.dornerel.core.component.data.DataWrapper<OrderStatusDetails>> = liveData {
        emitSource(orderRepository.fetchOrderLatestEventStatus(orderId, storeId).asLiveData(Dispatchers.IO))
    }

    val validateRecoveryTokenLiveData =
        MutableLiveData<com.dornerel.core.component.data.DataWrapper<ResetPasswordResponse>>()
    /**
     * getResetPasswordExpiryConfiguration, getPasswordResetSentConfiguration and
     * getForgotPasswordConfiguration each build the same DELETE configuration with no request
     * body, from the server environment's host, headers and a fixed banner. Changing one does not
     * change the others.
     */
    fun getResetPasswordExpiryConfiguration(): ResetPasswordConfig {
        return ResetPasswordConfig(
            Settings.getServerEnv().pennzoilEnv.hostUrl,
            NetworkModuleHttpMethods.DELETE,
            Settings.getServerEnv().pennzoilEnv.getHeaders(),
            Banners.findByBannerName(Settings.GetSingltone().getAppContext(), "vons"),
            null,
            NWHandlerBaseNetworkModule.LOGGER,
            false
        )
    }

    /**
     * Sends the recovery token in a POST built from the same host, headers and banner, and posts
     * the response into validateRecoveryTokenLiveData. A new ResetPasswordRepository is created on
     * each call.
     */
    fun validateRecoveryTokenForNativePasswordReset(recoveryToken: String) {
        val data = ResetPasswordRequest(recoveryToken = recoveryToken)
        val resetPasswordRepository = ResetPasswordRepository()
        resetPasswordRepository.validateRecoveryToken(
            ResetPasswordConfig(
                Settings.getServerEnv().pennzoilEnv.hostUrl,
                NetworkModuleHttpMethods.POST,
                Settings.getServerEnv().pennzoilEnv.getHeaders(),
                Banners.findByBannerName(Settings.GetSingltone().getAppContext(), "vons"),
                data,
                NWHandlerBaseNetworkModule.LOGGER,
                false
            ), validateRecoveryTokenLiveData
        )
    }

    /**
     * For an unavailable-items group row, the event carries every product id in that row's
     * productIdList. Otherwise it carries the row's own id, or an empty list when that id is null.
     * position must be a valid index into productList.
     */
    fun postCartItemRemoved(
        productList: List<ProductModel>,
        position: Int, data: Any
    ) {
        if (isUnavailableItems(productList, position)) {
            sendCartUpdateEvent(
                data, productList[position].productIdList
            )
        } else sendCartUpdateEvent(
            data, productList[position].id?.let { listOf(it) }
        )
    }

    /**
     * Returns, in list order, the products whose id appears in the productIdList of the row at
     * position. Duplicates in productList are all kept.
     */
    fun getRemovedItemsID(
        productList: List<ProductModel>,
        position: Int
    ): List<ProductModel> {
        val productModel: MutableList<ProductModel> = ArrayList()
        for (product in productList) {
            if (productList[position].productIdList.contains(product.id)) {
                productModel.add(product)
            }
        }
        return productModel
    }

    /**
     * A row counts as the unavailable-items group only when item availability is enabled for the
     * cart and its aisle name exactly equals the unavailable_items string; the comparison is
     * case-sensitive.
     */
    fun isUnavailableItems(productList: List<ProductModel>, position: Int): Boolean {
        return productList[position].itemAvailabilityEnabledForCart && productList[position].aisleName == getString(
            R.string.unavailable_items
        )
    }

    fun getPasswordResetSentConfiguration(): ResetPasswordConfig {
        return ResetPasswordConfig(
            Settings.getServerEnv().pennzoilEnv.hostUrl,
            NetworkModuleHttpMethods.DELETE,
            Settings.getServerEnv().pennzoilEnv.getHeaders(),
            Banners.findByBannerName(Settings.GetSingltone().getAppContext(), "vons"),
            null,
            NWHandlerBaseNetworkModule.LOGGER,
            false
        )
    }

    /**
     * Unlike the DELETE configurations, this one uses PUT. It carries a ResetPasswordRequest
     * holding the current recoveryToken field and the given expiresAt and stateToken, and passes
     * an extra true as its last argument. If recoveryToken was never set, the request holds its
     * default empty string.
     */
    fun getResetPasswordConfiguration(
        expiresAt: String,
        stateToken: String
    ): ResetPasswordConfig {
        return ResetPasswordConfig(
            Settings.getServerEnv().pennzoilEnv.hostUrl,
            NetworkModuleHttpMethods.PUT,
            Settings.getServerEnv().pennzoilEnv.getHeaders(),
            Banners.findByBannerName(Settings.GetSingltone().getAppContext(), "vons"),
            ResetPasswordRequest(
                "vons",
                null,
                null,
                recoveryToken,
                expiresAt,
                null,
                stateToken
            ),
            NWHandlerBaseNetworkModule.LOGGER,
            false,
            true
        )
    }

    fun getForgotPasswordConfiguration(): ResetPasswordConfig {
        return ResetPasswordConfig(
            Settings.getServerEnv().pennzoilEnv.hostUrl,
            NetworkModuleHttpMethods.DELETE,
            Settings.getServerEnv().pennzoilEnv.getHeaders(),
            Banners.findByBannerName(Settings.GetSingltone().getAppContext(), "vons"),
            null,
            NWHandlerBaseNetworkModule.LOGGER,
            false
        )
    }

    /**
     * The order preferences are cleared first, so nothing from an earlier order remains, and then
     * the new order is stored with the modify flag. isInEditModeWithUnattendedDelivery reads its
     * delivery type from these same preferences.
     */
    fun enterEditOrderMode(orderObject: OrderObject, modifyMode: Boolean = true) {
        orderRepository.orderPreferences().clear(true)
        orderRepository.orderPreferences().setModifyOrder(orderObject, modifyMode)
    }

    fun fetchEditOrderDetails(storeId: String, orderId: String) {
        checkoutRepository.getEditOrderCheckoutDetails(editOrder, storeId, orderId)
    }

    fun resetAppsFlyerMapNSection() {
        // Clears the deep link map held by the AppsFlyerWrapper singleton.
        AppsFlyerWrapper.getInstance().resetDeepLinkMap()
    }

    companion object {
        const val TAG = "MainActivityViewModel"
    }

    /**
     * modelClass is never consulted: every request returns a MainActivityViewModel built with the
     * stored context, cast to T.
     */
    class Factory(private val context: Context) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return MainActivityViewModel(context) as T
        }
    }

    /**
     * These predicates drive the product card. All except the stepper hide their element for
     * out-of-stock items, and those that check isInEditModeWithUnattendedDelivery hide restricted
     * products while it holds. Example: in modify mode with Unattended delivery, a restricted
     * in-stock product priced 3.0 shows the restricted overlay and the price text. Its offer text,
     * bogo text and stepper are hidden, and the similar link is not clickable.
     */
    fun isToShowRestrictedItemOverlay(product: ProductModel): Boolean = this.isInEditModeWithUnattendedDelivery() && product.restricted && !product.isItemOutOfStock
    fun isToShowPriceText(product: ProductModel): Boolean = product.price > 0 && !product.isItemOutOfStock
    fun isToShowSponsoredText(product: ProductModel): Boolean = product.showSponsored && !product.isItemOutOfStock
    fun isTextViewSimilarClickable(product: ProductModel): Boolean = !this.isInEditModeWithUnattendedDelivery() || !product.restricted || product.isItemOutOfStock
    /**
     * The bogo text is also hidden whenever WYSIWYG is enabled for the session.
     */
    fun isToShowBuyOneGetOneProductText(product: ProductModel): Boolean = !AdobeTargetUtils.getWysiwygEnabledForSession() && product.bogoAvailable && product.price > 0 && (!this.isInEditModeWithUnattendedDelivery() || !product.restricted) && !product.isItemOutOfStock
    fun isToShowOfferText(product: ProductModel): Boolean = product.offers.isNotEmpty() && product.price > 0 && (!this.isInEditModeWithUnattendedDelivery() || !product.restricted) && !product.isItemOutOfStock
    fun isToShowBuyItAgainText(product: ProductModel): Boolean = product.showBuyItAgain && !product.isItemOutOfStock
    /**
     * The stepper ignores stock state. Instead, it requires a non-zero price and an empty
     * unavailability message.
     */
    fun isToShowStepperView(product: ProductModel) = product.price != 0.0 && (!this.isInEditModeWithUnattendedDelivery() || !product.restricted) && product.unavailabilityMessage.isEmpty()
}

/*
 * ViewModel for a screen where the user picks delivery or store pickup, exposing data-binding
 * properties whose setters cascade into one another. Clearing or shortening pickUpZipCode empties
 * the store selection and list; assigning stores republishes the combined list and, in pickup
 * mode, starts loading unavailable items for the next page of stores. Repository calls write their
 * results into the public MutableLiveData fields handed to them. The init* values from initData
 * override saved preferences for titles, ZIP codes, store ids and banner, and updatePreference
 * saves the chosen option and records the banner that fetchCart checks.
 */
package com.dornerel.mcommerce.android.viewmodel

import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.db.DriveUpAndGoDBManager
import com.dornerel.mcommerce.android.model.Cart
import com.dornerel.mcommerce.android.model.DugObject
import com.dornerel.mcommerce.android.model.account.Store
import com.dornerel.mcommerce.android.model.erumsstore.DeliveryPreferenceResponse
import com.dornerel.mcommerce.android.model.fulfilment.UnavailableItem
import com.dornerel.mcommerce.android.model.fulfilment.UnavailableItemsResponse
import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.CartRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.DugRepository
import com.dornerel.mcommerce.android.repository.SelectServiceTypeRepository
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.FeaturesFlagRetriever
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UnavailableItemsLoadStatus

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Built through the nested Factory; each constructor argument except featuresFlagRetriever is
 * copied into a private field below.
 */
class SelectServiceTypeViewModel(
    deliveryPreferences: DeliveryTypePreferences,
    driveUpAndGoDBManager: DriveUpAndGoDBManager,
    dugRepository: DugRepository,
    selectServiceTypeRepository: SelectServiceTypeRepository,
    cartRepository: CartRepository,
    userPreferences: UserPreferences,
    private val featuresFlagRetriever: FeaturesFlagRetriever
) : BaseObservableViewModel() {

    private val deliveryPreferences: DeliveryTypePreferences = deliveryPreferences
    private val driveUpAndGoDBManager: DriveUpAndGoDBManager = driveUpAndGoDBManager
    private val dugRepository = dugRepository
    private val selectServiceTypeRepository = selectServiceTypeRepository
    private val cartRepository = cartRepository
    private val userPreferences = userPreferences

    /**
     * Passed to dugRepository.getDugStoresByZipCode as the target for the pickup store search by
     * ZIP code.
     */
    val dugStores = MutableLiveData<DataWrapper<List<DugObject>>>()
    val delPref = MutableLiveData<DataWrapper<DeliveryPreferenceResponse>>()
    /**
     * Passed to updateUCADeliveryPrefs as the target for the result of saving the chosen
     * preference.
     */
    val ucaDeliveryPrefsLiveData = MutableLiveData<DataWrapper<ProfileResponse>>()
    val store = MutableLiveData<DataWrapper<Store?>>()
    /**
     * Number of stores per unavailable-items request, so page n covers stores at indexes n*10
     * through n*10+9.
     */
    private val CHANNEL_AVAIL_PAGINATION_SIZE = 10

    /**
     * Overrides set only through initData; while null, each getter falls back to the value saved
     * in deliveryPreferences or userPreferences.
     */
    private var initZipCode: String? = null
    private var initDeliveryStoreId: String? = null
    private var initDeliveryBanner: String? = null
    private var initDugOnly: Boolean? = null

    /**
     * Set by updatePreference to the banner being saved and read by isSameBanner, which decides
     * whether fetchCart loads anything.
     */
    var bannerUpdated: String = ""
    /**
     * Guards arrangeDataForDugStoreList: while IN_PROGRESS or FAILURE no further page is
     * requested, and in the shown code nothing moves it back to NOT_STARTED after a failure.
     */
    var apiState: ApiStatus = ApiStatus.NOT_STARTED

    /**
     * Only stores the overrides and notifies no binding, so properties that are already bound keep
     * their old value until they are read again or notifyVariables runs.
     */
    fun initData(
        zipCode: String? = null,
        deliveryStoreId: String? = null,
        dugOnly: Boolean? = null,
        deliveryBanner: String? = null
    ) {
        initZipCode = zipCode
        initDeliveryStoreId = deliveryStoreId
        initDeliveryBanner = deliveryBanner
        initDugOnly = dugOnly
    }

    /**
     * Off-banner accounts get a fixed title; otherwise the label is followed by the override ZIP
     * code or, when none is set, the saved home ZIP, e.g. "<label> 94105".
     */
    @get:Bindable
    val deliveryTitle: String
        get() = if (isOffBannerCustomer) {
            getString(R.string.delivery_title_text)
        } else {
            "${getString(R.string.delivery_to_zipCode)} ${initZipCode ?: deliveryPreferences.homeAddressZipCode}"
        }

    @get:Bindable
    var pickUpZipCode: String? = ""
        set(pickUZip) {
            field = pickUZip
            // A null or shorter-than-five-character code clears the selected store and the list;
            // for example, deleting one digit of "94105" empties stores, and that setter in turn
            // resets the combined list.
            if ((pickUZip?.length ?: 0) <= 4) {
                isPickUpStoreSelected = false
                stores = emptyList()
            }
            notifyPropertyChanged(BR.pickUpZipCode)
        }

    /**
     * The initial value is read while the object is being built, before initData can run, so it
     * comes from deliveryPreferences.isOnlyDUG and not from a dugOnly override.
     */
    @get:Bindable
    var isPickUpSelected: Boolean = isDugOnly
        set(pick) {
            field = pick
            // Every assignment, false included, resets the ZIP field to the override or the saved
            // pickup-store ZIP, and through that setter can clear the store list.
            pickUpZipCode = initZipCode ?: deliveryPreferences.selectedDugStoreZip
            notifyPropertyChanged(BR.pickUpSelected)
        }

    @get:Bindable
    var isDeliverySelected: Boolean = false
        set(delivery) {
            // Only a real change notifies bindings and drops the combined list, so repeating the
            // same value keeps the loaded rows.
            if (field != delivery) {
                field = delivery
                notifyPropertyChanged(BR.deliverySelected)
                deliveryAndPickupStoreListWithUnavailableItems = emptyList()
            }
        }

    @get:Bindable
    var isPickUpStoreSelected: Boolean = false
        set(selectDugStore) {
            if (field != selectDugStore) {
                field = selectDugStore
                notifyPropertyChanged(BR.pickUpStoreSelected)
            }
        }

    @get:Bindable
    var showButton: Boolean = true
        set(showB) {
            field = showB
            notifyPropertyChanged(BR.showButton)
        }

    @get:Bindable
    var dugObject: DugObject? = null
        set(dugO) {
            // Choosing a different store also marks a pickup store as selected, which enables
            // whatever binds to isPickUpStoreSelected.
            if (field != dugO) {
                field = dugO
                isPickUpStoreSelected = true
                notifyPropertyChanged(BR.dugObject)
            }

        }

    /**
     * Prefers the dugOnly passed to initData and falls back to the saved preference.
     */
    @get:Bindable
    val isDugOnly: Boolean
        get() = initDugOnly ?: deliveryPreferences.isOnlyDUG

    @get:Bindable
    val accountBanner: String
        get() = initDeliveryBanner ?: userPreferences.accountBrand.orEmpty()

    /**
     * Uses the override banner first, then the account brand; with neither,
     * accountIsForCurrentBanner returns false, so the user counts as off-banner.
     */
    @get:Bindable
    val isOffBannerCustomer: Boolean
        get() = !accountIsForCurrentBanner(initDeliveryBanner ?: userPreferences.accountBrand)

    @get:Bindable
    var zipCodeErrorMessage: String = ""
        set(message) {
            field = message
            // Notifies BR.errorZipCode, the id layouts must bind to for this message.
            notifyPropertyChanged(BR.errorZipCode)
        }

    /**
     * storePageNumber is not reset here, so a newly assigned list is paged from whatever page the
     * previous list reached.
     */
    var stores: List<DugObject> = emptyList()
        @Bindable get
        set(newValue) {
            field = newValue
            // The plain store list is published at once so stores appear before their unavailable
            // items arrive.
            deliveryAndPickupStoreListWithUnavailableItems = newValue
            notifyPropertyChanged(BR.storesBindingList)
            if (isPickUpSelected) {
                arrangeDataForDugStoreList()
            }
        }

    /**
     * Collects rows across pages: in pickup mode each requested store followed by its item rows,
     * in delivery mode only item rows; it is cleared on page 0 or in delivery mode and is itself
     * the list published to bindings.
     */
    var unavailableItemList = ArrayList<Any>()
    @get:Bindable
    var deliveryAndPickupStoreListWithUnavailableItems = emptyList<Any>()
        set(value) {
            field = value
            notifyPropertyChanged(BR.deliveryAndPickupStoreListWithUnavailableItems)
        }
    /**
     * Counts pages already requested; it is raised when a request starts, before its result is
     * known.
     */
    var storePageNumber = 0
    /**
     * After each load, set to the index of the last store row in the published list.
     */
    var scrollPosition = 0

    @get:Bindable
    var loadingZipCodes: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.loadingZipCodes)
        }

    @get:Bindable
    var zipCodeError: Boolean = false
        set(value) {
            field = value
            // Notifies BR.errorZipCodeLive for this flag.
            notifyPropertyChanged(BR.errorZipCodeLive)
        }

    @get:Bindable
    var showZipCodeStatus: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.showZipCodeStatus)
        }

    private fun accountIsForCurrentBanner(userBanner: String?): Boolean {
        return if (userBanner == null) {
            false
        } else BannerUtils.isSameBanner(userBanner)
    }

    /**
     * Searches only when the code has exactly five characters, hiding the button and showing
     * loading first; nothing here clears loadingZipCodes again.
     */
    fun getDugStoreDetails() {
        pickUpZipCode?.let {
            if (it.length == 5) {
                showButton = false
                loadingZipCodes = true
                dugRepository.getDugStoresByZipCode(dugStores, pickUpZipCode, true)
            }
        }
    }

    /**
     * The liveData block returns without emitting when the last saved banner differs from the app
     * banner, so observers then receive no cart; otherwise the repository flow is collected on the
     * IO dispatcher.
     */
    fun fetchCart(): LiveData<DataWrapper<Cart>> {
        return liveData {
            if (!isSameBanner())
                return@liveData
            val data = cartRepository.fetchCart().asLiveData(Dispatchers.IO)
            emitSource(data)
        }
    }

    /**
     * Compares the banner recorded by the last updatePreference call, so it is meaningful only
     * after that call.
     */
    fun isSameBanner(): Boolean {
        return BannerUtils.isSameBanner(bannerUpdated)
    }

    /**
     * Updates the delivery preferences for the selected delivery store or pickup store.
     */
    fun updatePreference() {
        // Delivery saves the override store id, banner and ZIP, each falling back to the saved
        // value or the app banner's host name, with no address and true as the last argument.
        if (isDeliverySelected) {
            bannerUpdated = initDeliveryBanner ?: Settings.GetSingltone().appBanner.hostName
            selectServiceTypeRepository.updateUCADeliveryPrefs(
                ucaDeliveryPrefsLiveData,
                initDeliveryStoreId ?: userPreferences.deliveryStoreId,
                bannerUpdated,
                initZipCode ?: deliveryPreferences.homeAddressZipCode,
                null,
                true
            )
        } else {
            // Pickup takes the id, banner, ZIP and address from the chosen store; with no store
            // chosen, the id and ZIP are sent as empty strings and false as the last argument.
            bannerUpdated = dugObject?.banner ?: Settings.GetSingltone().appBanner.hostName
            selectServiceTypeRepository.updateUCADeliveryPrefs(
                ucaDeliveryPrefsLiveData,
                dugObject?.roNo ?: "",
                bannerUpdated,
                dugObject?.zipCode ?: "",
                dugObject?.fullAddress,
                false
            )
        }
    }

    fun disableShowPageFlag() {
        deliveryPreferences.driveUpAndGoShowFlag = false
    }

    fun getSelectedDugStoreZip(): String {
        return deliveryPreferences.selectedDugStoreZip
    }

    enum class ApiStatus {
        NOT_STARTED,
        IN_PROGRESS,
        SUCCESS,
        FAILURE
    }

    /**
     * Loads the unavailable items for the delivery store or for the next page of pickup stores.
     */
    fun arrangeDataForDugStoreList() {
        // Does nothing unless the channel and item availability feature is on.
        if (!featuresFlagRetriever.channelAndItemAvailabilityEnabled()) return
        viewModelScope.launch {
            val bpnsIds = Settings.getBpnsIds()
            val storeIds = mutableListOf<String>()
            when {
                // Delivery requests only the override delivery store; without an override storeIds
                // stays empty and the coroutine stops at the check below.
                isDeliverySelected -> {
                    unavailableItemList.clear()
                    initDeliveryStoreId?.let { storeIds.add(it) }
                }
                // Example with 23 stores: page 0 requests stores 0-9, the next call drops 10 and
                // requests 10-19, then 20-22, and a fourth call finds an empty slice and stops.
                storePageNumber == 0 -> {
                    unavailableItemList.clear()
                    storeIds.addAll(stores.take(CHANNEL_AVAIL_PAGINATION_SIZE).map { it.roNo })
                }
                else -> storeIds.addAll(
                    stores.drop(storePageNumber * CHANNEL_AVAIL_PAGINATION_SIZE)
                        .take(CHANNEL_AVAIL_PAGINATION_SIZE).map { it.roNo }
                )
            }
            if (storeIds.isEmpty() || bpnsIds.isNullOrEmpty()) return@launch
            // Each page's stores are set to IN_PROGRESS only after this check, so when a request
            // is already running, or an earlier one failed, they keep their status. Returning here
            // also leaves storePageNumber unchanged, so the same page is requested on the next
            // call.
            if (apiState == ApiStatus.IN_PROGRESS || apiState == ApiStatus.FAILURE ||
                storePageNumber * CHANNEL_AVAIL_PAGINATION_SIZE > stores.size
            ) return@launch
            // Marks only the stores in this page so their rows can show loading.
            stores.forEach {
                if (storeIds.contains(it.roNo))
                    it.unavailableItemsLoadStatus = UnavailableItemsLoadStatus.IN_PROGRESS
            }
            // Advanced before the request so the next call asks for the following page.
            storePageNumber += 1
            apiState = ApiStatus.IN_PROGRESS
            // The channel decides which unavailable-item lists the repository returns, and the
            // response's channel name is capitalized into the section heading.
            val channel = if (isDeliverySelected) "delivery" else "pickup"
            val dataWrapper = cartRepository.fetchUnavailableItems(
                channel, storeIds, bpnsIds
            )

            val storeListWithUnavailableItems: List<Any> =
                if (dataWrapper.status == com.dornerel.core.component.data.DataWrapper.STATUS.SUCCESS) {
                    apiState = ApiStatus.SUCCESS
                    val unavailableItemsMap = getUnavailableItemDetails(dataWrapper.data)
                    // Pickup appends each requested store, in the order of stores, followed by its
                    // item rows; stores with no entry in the map get a store row only.
                    if (!isDeliverySelected) {
                        stores.forEach {
                            if (storeIds.contains(it.roNo)) {
                                it.unavailableItemsLoadStatus = UnavailableItemsLoadStatus.LOADED
                                unavailableItemList.add(it)
                                unavailableItemsMap[it.roNo]?.let { item ->
                                    unavailableItemList.addAll(item)
                                }
                            }
                        }
                    } else {
                        // Delivery adds only the delivery store's item rows and no store row.
                        initDeliveryStoreId?.let {
                            unavailableItemsMap[it]?.let { deliveryUnavailableItems ->
                                unavailableItemList.addAll(deliveryUnavailableItems)
                            }
                        }
                    }
                    unavailableItemList
                } else {
                    // On failure every store, not only this page, is marked LOADED and a copy of
                    // the plain store list is published, hiding rows already collected without
                    // clearing unavailableItemList.
                    apiState = ApiStatus.FAILURE
                    stores.forEach { it.unavailableItemsLoadStatus = UnavailableItemsLoadStatus.LOADED }
                    stores.toList()
                }
            // UnavailableItem covers headings and items, so only store rows count; for [storeA,
            // heading, item, storeB] scrollPosition ends at 3.
            storeListWithUnavailableItems.forEachIndexed { index, item ->
                if (item !is UnavailableItem)
                    scrollPosition = index
            }
            deliveryAndPickupStoreListWithUnavailableItems = storeListWithUnavailableItems
        }
    }

    /**
     * Builds, per store id in the response, the rows to show under that store: a heading with the
     * count, then one row per item, first for items not offered on the channel and then for
     * out-of-stock items. Example: 2 not offered and 1 out of stock give 5 rows: heading, 2 items,
     * heading, 1 item. Rows start visible only in delivery mode. Stores with no items map to an
     * empty list, and stores with a null id are left out.
     */
    private fun getUnavailableItemDetails(unavailableItemsResponse: UnavailableItemsResponse?): HashMap<String, List<UnavailableItem>> {
        val unavailableItemsMap = HashMap<String, List<UnavailableItem>>()
        unavailableItemsResponse?.stores?.forEach {
            val unavailableItemList = mutableListOf<UnavailableItem>()
            it.notOfferedIds?.let { notAvailable ->
                if (notAvailable.isNotEmpty()) {
                    unavailableItemList.add(
                        UnavailableItem(
                            itemDescription = Settings.GetSingltone().appContext.getString(
                                R.string.unavailable_item_heading,
                                unavailableItemsResponse.channel?.capitalize(),
                                notAvailable.size
                            ),
                            itemType = 201,
                            storeId = it.id,
                            visibile = ObservableBoolean(isDeliverySelected)
                        )
                    )
                    notAvailable.forEach { notOfferedItem ->
                        unavailableItemList.add(
                            UnavailableItem(
                                itemId = notOfferedItem.id,
                                itemType = 202,
                                itemDescription = notOfferedItem.name,
                                storeId = it.id,
                                visibile = ObservableBoolean(isDeliverySelected)
                            )
                        )
                    }
                }
            }
            it.oosOfferedIds?.let { oosOffered ->
                if (oosOffered.isNotEmpty()) {
                    unavailableItemList.add(
                        UnavailableItem(
                            itemDescription = Settings.GetSingltone().appContext.getString(
                                R.string.oos_item_heading,
                                oosOffered.size
                            ),
                            itemType = 201,
                            storeId = it.id,
                            visibile = ObservableBoolean(isDeliverySelected)
                        )
                    )
                    oosOffered.forEach { oosItem ->
                        unavailableItemList.add(
                            UnavailableItem(
                                itemId = oosItem.id,
                                itemType = 202,
                                itemDescription = oosItem.name,
                                storeId = it.id,
                                visibile = ObservableBoolean(isDeliverySelected)
                            )
                        )
                    }
                }
            }
            // In pickup mode the final row of each store is flagged as its last; an empty list is
            // left as it is.
            if (!isDeliverySelected) unavailableItemList.lastOrNull()?.lastItem = true
            it.id?.let { roNo -> unavailableItemsMap[roNo] = unavailableItemList }
        }

        return unavailableItemsMap
    }

    /**
     * create ignores modelClass and always returns this ViewModel cast unchecked to T.
     */
    class Factory(
        private val delPref: DeliveryTypePreferences,
        private val dugDBM: DriveUpAndGoDBManager,
        private val dugRep: DugRepository,
        private val selSerTypeRepo: SelectServiceTypeRepository,
        private val cartRepository: CartRepository,
        private val up: UserPreferences,
        private val featuresFlagRetriever: FeaturesFlagRetriever
    ) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return SelectServiceTypeViewModel(
                delPref,
                dugDBM,
                dugRep,
                selSerTypeRepo,
                cartRepository,
                up,
                featuresFlagRetriever
            ) as T
        }
    }

    /**
     * Re-sends change events for a fixed set of binding ids after the base class sends its own.
     */
    override fun notifyVariables() {
        super.notifyVariables()
        notifyPropertyChanged(BR.persistDrawerLinkRetailerFromCart)
        notifyPropertyChanged(BR.pickUpZipCode)
        notifyPropertyChanged(BR.storesBindingList)
        notifyPropertyChanged(BR.isDeliverySelected)
        notifyPropertyChanged(BR.isPickUpSelected)
        notifyPropertyChanged(BR.isDugOnly)

    }

    /**
     * Reports the current pickup ZIP code, whatever its length, under af_zipcode; a null code
     * sends no event.
     */
    fun trackZipCode() {
        pickUpZipCode?.let {
            val properties: HashMap<String, String?> = HashMap()
            properties["af_zipcode"] = it
            AnalyticsReporter.reportAction(AnalyticsAction.APPSFLYER_ZIPCODE, null, properties)
        }
    }

}

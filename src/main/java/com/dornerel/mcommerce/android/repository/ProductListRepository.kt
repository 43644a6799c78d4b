/*
 * Loads product lists, product details and carousel data for views, either from network requests
 * or from local preferences and storage, and reports each result through a LiveData or a Flow that
 * the caller supplies. Each request method sets a callback on a network factory, picks a request
 * and starts it, so results arrive asynchronously and the methods return before any data is
 * posted. Failures become a FAILED wrapper holding an empty list plus the error text and code. The
 * store id and club card number are read from user preferences on every call.
 */
package com.dornerel.mcommerce.android.repository

import androidx.lifecycle.MutableLiveData

import com.dornerel.mcommerce.android.model.CatalogProductResponseObject
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.ProductObject
import com.dornerel.mcommerce.android.model.carousel.Mbox
import com.dornerel.mcommerce.android.model.carousel.MboxListResponse
import com.dornerel.mcommerce.android.model.catalog.CatalogProduct
import com.dornerel.mcommerce.android.nwhandler.BloomReachNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.CatalogNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.GeneralNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.preferences.MBoxPreferences
import com.dornerel.mcommerce.android.preferences.TimeStampPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Settings

import java.util.Date

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ProductListRepository {

    /**
     * Each repository instance builds its own preference wrappers when it is constructed, reading
     * the app context from the Settings singleton at that point.
     */
    val mBoxPreferences = MBoxPreferences(Settings.GetSingltone().getAppContext())
    val userPreferences = UserPreferences(Settings.GetSingltone().getAppContext())
    val timeStampPreferences = TimeStampPreferences(Settings.GetSingltone().getAppContext())

    /**
     * A limit of -1 is passed through unchanged to the local load. Results are posted to init, so
     * callers can pass their own LiveData or observe the default one.
     */
    fun fetchMostPopularProducts(
        init: MutableLiveData<DataWrapper<List<ProductObject>>> = MutableLiveData(),
        limit: Int = -1,
    ) {
        (GeneralNetworkFactory().setCallBack(object : NWHandlerBaseNetworkModule.Delegate<String> {
            // The response string is not read here. A successful request only starts the local
            // load, which posts to the same init.
            override fun onSuccess(response: String) {
                fetchMostPopularProductsFromDbOld(init, limit)
            }

            // On failure the local load is skipped, so observers get an empty FAILED result
            // instead of stored products.
            override fun onError(error: NetworkError) {
                init.postValue(
                    DataWrapper(
                        emptyList(),
                        DataWrapper.STATUS.FAILED,
                        error.errorString,
                        error.errorCode
                    )
                )
            }

        }) as GeneralNetworkFactory).fetchPopularItemsID().startNwConnection()
    }

    fun fetchMostPopularProductsFromDbOld(
        init: MutableLiveData<DataWrapper<List<ProductObject>>>, limit: Int
    ) {
        // The query runs on a new plain thread, and the results reach init through postValue,
        // which works from any thread. The cast drops the element type so that the closure can
        // accept init.
        Thread(ProductListRepositoryFetchMostPopularProductsFromDbOldClosure(init as MutableLiveData<DataWrapper<*>>, limit)).start()
    }

    /**
     * Same as the method above, but it produces ProductModel items through a different closure.
     */
    fun fetchMostPopularProductsFromDb(
        init: MutableLiveData<DataWrapper<List<ProductModel>>>, limit: Int
    ) {
        Thread(ProductListRepositoryFetchMostPopularProductsFromDbClosure(limit, init as MutableLiveData<DataWrapper<*>>)).start()
    }

    /**
     * Serves the carousel list from preferences while the stored copy is recent, and otherwise
     * downloads it and refreshes both the cache and its timestamp.
     */
    fun fetchMboxList(
        init: MutableLiveData<DataWrapper<List<Mbox>>> = MutableLiveData()
    ) {

        // For example, if the list was stored at 10:00 and it is now 12:01, the gap is 7,260,000
        // ms, which is over 7,200,000, so the list is fetched again. At exactly two hours the
        // check is still false because it uses a strict greater-than.
        if (mBoxIsStale())
            (GeneralNetworkFactory().setCallBack(object :
                NWHandlerBaseNetworkModule.Delegate<MboxListResponse> {

                override fun onSuccess(response: MboxListResponse) {
                    // A null map or null values become an empty list, so an empty response still
                    // counts as SUCCESS and is cached.
                    val list = response.genericList?.values?.toMutableList()
                        ?: emptyList()

                    // Observers are notified before the cache is written.
                    init.postValue(DataWrapper(list, DataWrapper.STATUS.SUCCESS))

                    //save to shared prefs and store timestamp locally
                    mBoxPreferences.setMboxList(list)
                    // The timestamp is written only on success. After an error the old timestamp
                    // stays, so the next call tries the network again.
                    timeStampPreferences.mboxListTs = Date().time
                }

                // An error does not fall back to the cached list, even when one exists.
                override fun onError(error: NetworkError) {
                    init.postValue(
                        DataWrapper(
                            emptyList(),
                            DataWrapper.STATUS.FAILED,
                            error.errorString,
                            error.errorCode
                        )
                    )
                }
            }) as GeneralNetworkFactory).fetchMBoxList().startNwConnection()
        else
            init.postValue(DataWrapper(mBoxPreferences.getMboxList(), DataWrapper.STATUS.SUCCESS))
    }

    // the cached mbox list is stale after two hours
    private fun mBoxIsStale() =
        (Date().time - timeStampPreferences.mboxListTs) > 7200000


    /**
     * This is true only when the stored id is non-null and has a non-whitespace character.
     */
    fun storeIdExists(): Boolean = !userPreferences.storeId.isNullOrBlank()

    /**
     * fetch a list of recommended products
     * based on specified adobe recommendation carousel
     */
    fun fetchAdobeRecsCarousel(
        init: MutableLiveData<DataWrapper<List<ProductModel>>> = MutableLiveData(),
        mBoxKey: String?,
        mBoxValue: String?,
        limit: Int? = null
    ) {
        // Both key and value may be null. The overload below sends an empty string when the value
        // is null, and passes the club card number only when it is non-blank, otherwise null.
        val mBox = Mbox(mBoxKey, mBoxValue)
        fetchAdobeRecsCarousel(init, mBox, limit)
    }

    /**
     * fetch a list of recommended products
     * based on specified adobe recommendation carousel
     */
    fun fetchAdobeRecsCarousel(
        init: MutableLiveData<DataWrapper<List<ProductModel>>> = MutableLiveData(),
        mBox: Mbox,
        limit: Int? = null
    ) {
        (GeneralNetworkFactory()
            .setCallBack(ProductListRepositoryFetchAdobeRecsCarouselClosure(init as MutableLiveData<DataWrapper<*>>, mBox)) as GeneralNetworkFactory)
            .fetchAdobeRecs(
                mBox.value?:"",
                userPreferences.storeId,
                takeIf{!userPreferences.coremaClubCardNumber.isNullOrBlank()}?.let{userPreferences.coremaClubCardNumber},
                limit
            )
            .startNwConnection()
    }

    /**
     * The start and end indexes and the sort option are forwarded unchanged, so the caller handles
     * paging.
     */
    fun getProductsByAisleByBloomReach(
        init: MutableLiveData<DataWrapper<List<ProductModel>>> = MutableLiveData(),
        categoryId: String,
        startIndex: Int, endIndex: Int, isDeals: Boolean, sortOption: String?
    ) {
        (BloomReachNetworkFactory().setCallBack(ProductListRepositoryGetProductsByAisleByBloomReachClosure(init as MutableLiveData<DataWrapper<*>>)) as BloomReachNetworkFactory)
            .fetchBloomReachProductsList(categoryId, startIndex, endIndex, isDeals, sortOption)
            .startNwConnection()
    }

    /**
     * Uses the same callback-and-paging pattern as the aisle query, keyed by product id.
     */
    fun getSimilarProducts(
        init: MutableLiveData<DataWrapper<List<ProductModel>>> = MutableLiveData(), productId: String,
        startIndex: Int, endIndex: Int
    ) {
        (BloomReachNetworkFactory().setCallBack(ProductListRepositoryGetSimilarProductsClosure(init as MutableLiveData<DataWrapper<*>>)) as BloomReachNetworkFactory)
            .fetchSimilarProducts(productId, startIndex, endIndex)
            .startNwConnection()
    }

    /**
     * The details request is scoped to the store id stored in user preferences.
     */
    fun getProductDetailsById(
        init: MutableLiveData<DataWrapper<CatalogProduct>> = MutableLiveData(), productId: String
    ) {
        (CatalogNetworkFactory().setCallBack(ProductListRepositoryGetProductDetailsByIdClosure(init as MutableLiveData<DataWrapper<*>>)) as CatalogNetworkFactory)
            .fetchCatalogProductDetails(productId, userPreferences.storeId).startNwConnection()
    }

    /**
     * Returns the same LiveData it was given, so callers can chain or store it. The data is posted
     * later, when the request completes.
     */
    fun fetchCatalogProductList(
        liveData: MutableLiveData<DataWrapper<List<ProductModel>>>, startId: Int,
        totalProducts: Int, departmentId: String, offerType: String
    ): MutableLiveData<DataWrapper<List<ProductModel>>> {
        (CatalogNetworkFactory().setCallBack(ProductListRepositoryFetchCatalogProductListClosure(liveData as MutableLiveData<DataWrapper<*>>)) as CatalogNetworkFactory)
            .fetchCatalogProductsList(startId, totalProducts, userPreferences.storeId, departmentId, offerType)
            .startNwConnection()
        return liveData
    }

    /**
     * The flow is cold, so the request runs only when it is collected. The closure gets the flow's
     * collector so that it can emit, and this DataWrapper comes from the core component package
     * rather than the one used above.
     */
    suspend fun fetchProductsByUPCs(
        upcs: List<String>
    ): Flow<com.dornerel.core.component.data.DataWrapper<CatalogProductResponseObject>> = flow {
        (CatalogNetworkFactory().setCallBack(ProductListRepositoryFetchProductsByUPCsClosure2x1(this)) as CatalogNetworkFactory)
            .fetchSuspendedBPNOrUPCProductsList(
                upcs,
                userPreferences.storeId,
                "UPC"
            ).startSuspendedNwConnection()
    }
    
}

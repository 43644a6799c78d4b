/*
 * Loads a user's purchase history into LiveData wrappers. A stored timestamp decides whether to
 * refresh from the network or read the local purchase-history table. With the AEM feature flag on,
 * a suspended request hands its response to insertPurchaseHistoryToDB, which replaces the table on
 * a worker thread, records the refresh time and then reads the table back. With the flag off, a
 * general request's success triggers the table read directly. Every read goes through
 * fetchProductsFromDB, whose ordering and filter depend on the sort option string. Results arrive
 * later via postValue, so callers must observe the returned LiveData rather than inspect it on
 * return.
 */
package com.dornerel.mcommerce.android.repository

import android.content.ContentValues
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.dornerel.mcommerce.android.db.BaseDBManager
import com.dornerel.mcommerce.android.db.EcommDBConstants
import com.dornerel.mcommerce.android.db.PurchaseHistoryDbManager
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.ProductObject
import com.dornerel.mcommerce.android.model.getChannelEligibility
import com.dornerel.mcommerce.android.model.order.PurchaseHistoryResponse
import com.dornerel.mcommerce.android.nwhandler.AEMNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.EndpointType
import com.dornerel.mcommerce.android.nwhandler.GeneralNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import com.dornerel.mcommerce.android.nwhandler.dataparser.ProductParser
import com.dornerel.mcommerce.android.preferences.OktaPreferences
import com.dornerel.mcommerce.android.preferences.TimeStampPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.FeaturesFlagRetriever
import com.dornerel.mcommerce.android.util.Settings
import org.json.JSONException
import java.util.Date

class PurchaseHistoryRepository {

    /**
     * Holds lastPurchaseHistoryts, the epoch-millisecond time of the last table rewrite, which is
     * compared against Date().time to judge staleness.
     */
    private var ts: TimeStampPreferences

    private var db: BaseDBManager
    private val oktaPreferences: OktaPreferences

    /**
     * All three collaborators are built from the Settings singleton's app context, so that context
     * must be set before this repository is constructed.
     */
    init {
        ts = TimeStampPreferences(Settings.GetSingltone().appContext)
        db = BaseDBManager()
        oktaPreferences = OktaPreferences(Settings.GetSingltone().appContext)
    }

    /**
     * Reuses the caller's LiveData when given, otherwise creates one, and returns it before any
     * network or DB result has been posted. Example on the AEM path: the window is 3600000 * 3 =
     * 10,800,000 ms, so a last refresh 2 hours ago (7,200,000 ms) reads the table and skips the
     * request.
     */
    suspend fun fetchPurchaseHistoryProducts(
        init: MutableLiveData<DataWrapper<List<ProductModel>>>?,
        selectedSortOption: String
    ):MutableLiveData<DataWrapper<List<ProductModel>>> {
        val products = when (init) {
            null -> MutableLiveData()
            else -> init
        }
        val historyTs = ts.lastPurchaseHistoryts
        // The flag chooses both the endpoint family and the staleness window. On the non-AEM
        // branch the window is 3600000 / 2 = 1,800,000 ms, i.e. 30 minutes.
        if(FeaturesFlagRetriever(Settings.GetSingltone().appContext).aemAllPastPurchases()) {
            // Refresh from the network only when the cached history is older than 3 hours
            if ((Date().time) - historyTs > 3600000 * 3) {
                NetworkFactory.getInstance(AEMNetworkFactory::class).setCallBack(
                    object:NWHandlerBaseNetworkModule.SuspendedDelegate<PurchaseHistoryResponse> {
                        override fun onError(error: NetworkError) {
                            super.onError(error)
                        }

                        // On success the response is written to the table, and the table, not the
                        // raw response, is what gets posted.
                        override suspend fun onSuccess(response: PurchaseHistoryResponse) {
                            insertPurchaseHistoryToDB(response, products,selectedSortOption)
                        }

                        override suspend fun onFailure(error: NetworkError) {
                            // A 404 is posted as SUCCESS with an empty list, so observers see an
                            // empty history. Any other status posts FAILED with the error's string
                            // and code. Neither case updates the timestamp, so the next call tries
                            // the network again.
                            if (error.httpStatus == 404) {
                                products.postValue(
                                    DataWrapper(
                                        emptyList<ProductModel>(),
                                        DataWrapper.STATUS.SUCCESS
                                    )
                                )
                            } else
                                products.postValue(
                                    DataWrapper(
                                        emptyList<ProductModel>(),
                                        DataWrapper.STATUS.FAILED,
                                        error.errorString,
                                        error.errorCode
                                    )
                                )
                        }
                    })
                    .fetchPurchaseHistoryList(EndpointType.TYPE_PAST_PURCHASES)
                .startSuspendedNwConnection()
            }else{
                fetchPurchaseHistoryProductsFromDB(products,selectedSortOption)
            }
        }else {
            // Refresh from the network only when the cached history is older than 30 minutes
            if ((Date().time - historyTs) > 3600000 / 2) {
                NetworkFactory.getInstance(GeneralNetworkFactory::class).setCallBack(
                    object : NWHandlerBaseNetworkModule.Delegate<String> {
                        // The error may be null here, so the message and code in the FAILED
                        // wrapper can both be null.
                        override fun onError(error: NetworkError?) {
                            products.postValue(
                                DataWrapper(
                                    emptyList<ProductModel>(),
                                    DataWrapper.STATUS.FAILED,
                                    error?.errorString,
                                    error?.errorCode
                                )
                            )
                        }

                        // The response string is not used. The list is read from the
                        // purchase-history table with the requested sort.
                        override fun onSuccess(response: String) {
                            fetchPurchaseHistoryProductsFromDB(products,selectedSortOption)
                        }
                    }).fetchCompletePurchaseHistory(
                    UserPreferences(Settings.GetSingltone().appContext).storeId
                ).startNwConnection()
            } else {
                fetchPurchaseHistoryProductsFromDB(products,selectedSortOption)
            }
        }
        return products
    }

    /**
     * Runs the query on a plain new Thread and parses rows with the
     * PRODUCT_WITH_CHANNEL_AVAILABILITY view type. Because it posts from that thread, postValue is
     * used rather than setValue. No limit is passed, so the default of -1 applies.
     */
    fun fetchPurchaseHistoryProductsFromDB(
        init: MutableLiveData<DataWrapper<List<ProductModel>>>,
        selectedSortOption: String
    ) {
        Thread(object : Runnable {
            override fun run() {
                init.postValue(
                    DataWrapper(
                        ProductModel.parse(
                            fetchProductsFromDB(
                                EcommDBConstants.TABLE_NAME_PURCHASE_HISTORY,
                                selectedSortOption
                            ), ProductModel.ViewType.PRODUCT_WITH_CHANNEL_AVAILABILITY
                        ), DataWrapper.STATUS.SUCCESS
                    )
                )

            }

        }).start()
    }

    @JvmOverloads
    suspend fun fetchLastOrderProducts(
        init: MutableLiveData<DataWrapper<List<ProductModel>>>?,
        limit: Int = -1
    ): MutableLiveData<DataWrapper<List<ProductModel>>> {
        val products = when (init) {
            null -> MutableLiveData()
            else -> init
        }
        // The LiveData is cast to a star-projected DataWrapper type to match the closure's
        // constructor. The same instance is returned, so values the closure posts reach the
        // caller.
        NetworkFactory.getInstance(AEMNetworkFactory::class).setCallBack(
            PurchaseHistoryRepositoryFetchLastOrderProductsClosure2(limit,products as MutableLiveData<DataWrapper<*>>)).fetchPurchaseHistoryList(EndpointType.TYPE_LAST_ORDER).startSuspendedNwConnection()
        return products
    }


    /**
     * Exactly two sort strings are special-cased. "Aisles" uses the aisle view ordered by
     * department, aisle, then product name. "Buy One, Get One Free" orders by promo type, display
     * type, then name, and passes true. Any other string, e.g. "Price", falls through to the
     * filtered query, and limit only takes effect there.
     */
    fun fetchProductsFromDB(table : String, sortBy : String, limit : Int = -1) : List<ProductObject>{
        // ASC is attached only to the last column, but SQL sorts the others ascending by default,
        // so the whole order is ascending.
        val sortAisle = EcommDBConstants.COLUMN_NAME_DEPT_NAME + "," + EcommDBConstants.COLUMN_NAME_AISLE_NAME + ", " + EcommDBConstants.COLUMN_NAME_PRODUCT_NAME + " ASC "
        val sortPromo = EcommDBConstants.COLUMN_NAME_PROMO_TYPE + "," + EcommDBConstants.COLUMN_NAME_DISPLAY_TYPE + "," + EcommDBConstants.COLUMN_NAME_PRODUCT_NAME +" ASC"
        when(sortBy){
            "Aisles"->return db.getCustomProductArrayForAisleView(table, null, null, sortAisle)
            "Buy One, Get One Free"->return db.getProductArray(table, null, null, sortPromo,true)
        }
        // Both placeholders bind to "0", keeping rows whose soft-delete flag is 0 and whose total
        // price is not 0.
        return db.getProductArray(table, EcommDBConstants.COLUMN_NAME_SOFT_DELETE + " = ? AND " + EcommDBConstants.COLUMN_NAME_TOTAL_PRICE + " != ?", arrayOf(0.toString(), 0.toString()), limit)
    }


    /**
     * Snapshots res.purchases and processes it on a new thread. Each item becomes one
     * ContentValues row. The table is then wiped and refilled, the time is stamped, and the table
     * is read back. When purchases is null, the table and timestamp stay untouched, but the
     * existing rows are still read and posted.
     */
    @Throws(JSONException::class)
    protected fun insertPurchaseHistoryToDB(
        res: PurchaseHistoryResponse,
        productObject: MutableLiveData<DataWrapper<List<ProductModel>>>,
        selectedSortOption: String
    ) {
        val listPurchaseItem = res.purchases
        object : Thread() {
            override fun run() {
                if (listPurchaseItem != null) {
                    val updProductList = ArrayList<ContentValues>()
                    var i = 0
                    val noOfProducts = listPurchaseItem.size
                    while (i < noOfProducts) {
                        try {
                            val cv = ContentValues()
                            // A null or empty id is stored as "0"; the aisle id below follows the
                            // same rule.
                            cv.put(
                                EcommDBConstants.COLUMN_NAME_PRODUCT_ID,
                                if (TextUtils.isEmpty(listPurchaseItem[i]?.id).not() && listPurchaseItem[i]?.id != null) listPurchaseItem[i]?.id else "0"
                            )
                            cv.put(
                                EcommDBConstants.COLUMN_NAME_AISLE_ID,
                                if (TextUtils.isEmpty(listPurchaseItem[i]?.aisleId)
                                        .not() && listPurchaseItem[i]?.aisleId != null
                                ) listPurchaseItem[i]?.aisleId else "0"
                            )
                            // Only a price of exactly 0.0 marks the item unavailable (1). A null
                            // price compares unequal to 0.0 and stores 0.
                            cv.put(
                                EcommDBConstants.COLUMN_NAME_IS_UNAVAILABLE,
                                if (listPurchaseItem[i]?.price == 0.0) 1 else 0
                            )
                            cv.put(
                                EcommDBConstants.COLUMN_NAME_PRODUCT_NAME, listPurchaseItem[i]?.name
                            )
                            cv.put(
                                EcommDBConstants.COLUMN_NAME_TOTAL_PRICE, listPurchaseItem[i]?.price
                            )
                            cv.put(
                                EcommDBConstants.COLUMN_NAME_DEPT_NAME,
                                listPurchaseItem[i]?.departmentName
                            )
                            cv.put(
                                EcommDBConstants.COLUMN_NAME_AISLE_NAME,
                                listPurchaseItem[i]?.aisleName
                            )
                            cv.put(
                                EcommDBConstants.COLUMN_NAME_SHELF_NAME,
                                listPurchaseItem[i]?.shelfName
                            )
                            cv.put(
                                EcommDBConstants.COLUMN_NAME_PROMO_DESCRIPTION,
                                listPurchaseItem[i]?.promoDescription
                            )
                            cv.put(
                                EcommDBConstants.COLUMN_NAME_PROMO_TEXT,
                                listPurchaseItem[i]?.promoText
                            )
                            // The promo end date is reformatted by ProductParser before storage
                            // rather than stored as received.
                            cv.put(
                                EcommDBConstants.COLUMN_NAME_PROMO_END_DATE,
                                ProductParser.getmonthDateYearFormat(listPurchaseItem[i]?.promoEndDate)
                            )
                            cv.put(
                                EcommDBConstants.COLUMN_NAME_PROMO_PRICE,
                                listPurchaseItem[i]?.basePrice
                            )
                            cv.put(
                                EcommDBConstants.COLUMN_NAME_PROMO_TYPE,
                                listPurchaseItem[i]?.promoType
                            )
                            cv.put(EcommDBConstants.COLUMN_NAME_PRODUCT_UPC, listPurchaseItem[i]?.upc)
                            cv.put(
                                EcommDBConstants.COLUMN_NAME_TRIGGER_QUANTITY, listPurchaseItem[i]?.triggerQuantity
                            )
                            cv.put(
                                EcommDBConstants.COLUMN_NAME_SUBSTITUTION_VALUE, listPurchaseItem[i]?.substitutionPreference
                            )
                            cv.put(
                                EcommDBConstants.COLUMN_NAME_PREVIOUS_QUANTITY,listPurchaseItem[i]?.previousPurchaseQty
                            )
                            cv.put(
                                EcommDBConstants.COLUMN_NAME_PRICE_PER, listPurchaseItem[i]?.pricePer
                            )
                            cv.put(
                                EcommDBConstants.COLUMN_NAME_SELL_BY_WEIGHT, listPurchaseItem[i]?.sellByWeight
                            )
                            cv.put(
                                EcommDBConstants.COLUMN_NAME_DISPLAY_TYPE,listPurchaseItem[i]?.displayType
                            )
                            cv.put(
                                EcommDBConstants.COLUMN_NAME_AVERAGE_WEIGHT,listPurchaseItem[i]?.averageWeight
                            )
                            // unitQuantity takes precedence, and unitOfMeasure is stored only when
                            // unitQuantity is null.
                            cv.put(
                                EcommDBConstants.COLUMN_NAME_UNIT_OF_MEASURE, if(listPurchaseItem[i]?.unitQuantity!= null) listPurchaseItem[i]?.unitQuantity else listPurchaseItem[i]?.unitOfMeasure
                            )
                            cv.put(
                                EcommDBConstants.COLUMN_NAME_RESTRICTED_VALUE, listPurchaseItem[i]?.restrictedValue
                            )
                            cv.put(
                                EcommDBConstants.COLUMN_NAME_SALES_RANK, listPurchaseItem[i]?.salesRank
                            )
                            // A missing inventory flag is stored as 0.
                            cv.put(
                                EcommDBConstants.COLUMN_NAME_INVENTORY_AVAILABLE, listPurchaseItem[i]?.inventoryAvailable?: 0
                            )
                            // Eligibility is derived per item by the getChannelEligibility
                            // extension, and a null item stores 0.
                            cv.put(
                                "channel_eligibility",
                                listPurchaseItem[i]?.let { it.getChannelEligibility() } ?: 0
                            )
                            updProductList.add(cv)

                        } catch (je: JSONException) {

                        }
                        // The increment sits outside the try, so an item that throws is skipped
                        // and the loop still advances instead of retrying it forever.
                        i++
                    }
                    val ph = PurchaseHistoryDbManager()
                    // A null selection clears every row first, so the table holds exactly the
                    // items from this response, and items absent from it disappear.
                    ph.deleteData(EcommDBConstants.TABLE_NAME_PURCHASE_HISTORY, null, null)
                    ph.addProducts(updProductList)
                    // The timestamp is written only after the rows are added, so the staleness
                    // window counts from a completed rewrite.
                    TimeStampPreferences(Settings.GetSingltone().appContext)
                        .lastPurchaseHistoryts = Date().time

                }

                // This read starts yet another thread to post the refreshed table to the caller's
                // LiveData.
                fetchPurchaseHistoryProductsFromDB(productObject,selectedSortOption)

            }

        }.start()
    }

}

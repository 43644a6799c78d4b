/*
 * Serves promo-code deals and offers to LiveData callers, reading them mostly from local database
 * managers. fetchDeals goes to the network only when the stored promo timestamp is more than four
 * hours old. On success it rereads the database instead of using the response; otherwise it reads
 * the database directly. Database reads run on new plain threads and post their results, so
 * callers observe the LiveData rather than a return value.
 */
package com.dornerel.mcommerce.android.repository

import androidx.lifecycle.MutableLiveData
import com.dornerel.mcommerce.android.db.OffersDBManager
import com.dornerel.mcommerce.android.db.PromosDBManager
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.ProductObject
import com.dornerel.mcommerce.android.model.PromoCode
import com.dornerel.mcommerce.android.nwhandler.GeneralNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import com.dornerel.mcommerce.android.preferences.TimeStampPreferences
import com.dornerel.mcommerce.android.util.Settings
import java.util.Date

class DealsRepository {

    /**
     * Created once per repository from the app context. It holds promoSpecialts, a millisecond
     * timestamp that the staleness check subtracts from the current time.
     */
    val timeStampPreferences = TimeStampPreferences(Settings.GetSingltone().getAppContext())

    /**
     * The default LiveData is new and nothing else references it. A caller that omits init
     * therefore cannot observe the result.
     */
    fun fetchDeals(init: MutableLiveData<DataWrapper<List<PromoCode>>> = MutableLiveData()) {
        when {
            isDealsStale() -> (NetworkFactory.getNetworkFactory(GeneralNetworkFactory::class).setCallBack(
                object :
                    NWHandlerBaseNetworkModule.Delegate<List<PromoCode>> {

                    // The response list is not posted. The deals are read back from the database
                    // instead.
                    override fun onSuccess(response: List<PromoCode>) {
                        fetchDealsFromDb(init)
                    }

                    // On failure an empty list is posted, not null, together with FAILED status.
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
                }) as GeneralNetworkFactory).fetchGetPromos().startNwConnection()
            else -> fetchDealsFromDb(init)
        }
    }

    fun fetchDealsFromDb(init: MutableLiveData<DataWrapper<List<PromoCode>>>) {
        Thread {
            init.postValue(DataWrapper(
                    PromosDBManager().findDealsCarouselPromoCodes(),
                    DataWrapper.STATUS.SUCCESS
                )
            )
        }.start()
    }

    fun fetchBannerDealAds() = PromosDBManager().findPromoBannerPromoCodes()

    // Deals are considered stale four hours after the last promo refresh
    private fun isDealsStale() = (((Date().time) - timeStampPreferences.promoSpecialts) > 4 * 1 * 60 * 60 * 1000)

    @Deprecated(message = "please getOffersByUpc from OfferRepository")
    fun getOffersByUpc(upc: String, isBogoAvailable: Boolean) = OffersDBManager().getOffersDetails(upc, isBogoAvailable)

    @Deprecated(message = "please fetchOffersByUpcFromDb from OfferRepository")
    fun fetchOffersByUpcFromDb(
            liveData: MutableLiveData<DataWrapper<List<OfferObject>>>,
            productObject: ProductObject
    ) {
        Thread {
            val list = getOffersByUpc(productObject.productUpc, false)
            // An empty offers list is reported as FAILED. Products with no offers and real
            // failures look the same to observers.
            val status = when (list.isEmpty()) {
                true -> DataWrapper.STATUS.FAILED
                else -> DataWrapper.STATUS.SUCCESS
            }

            liveData.postValue(
                    DataWrapper(list, status)
            )
        }.start()
    }
}

/*
 * Requests AEM support data and reports it through LiveData, skipping the request when the
 * timestamp preferences say no call is needed. On success it records the current time as the cache
 * time, saves dugArrivalStores as JSON in AEM support preferences, and then posts SUCCESS. On
 * error it posts FAILED with no data.
 */
package com.dornerel.mcommerce.android.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dornerel.mcommerce.android.model.AEMSupportModel
import com.dornerel.mcommerce.android.nwhandler.GeneralNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.TimeStampPreferences
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import java.util.Date

class DugArrivalRepository {

    val ts: TimeStampPreferences = TimeStampPreferences(Settings.GetSingltone().getAppContext())
    val aemSupportPreferences: AEMSupportPreferences=
        AEMSupportPreferences(Settings.GetSingltone().getAppContext())

    /**
     * The same LiveData is returned at once and filled later by the callback. When no call is
     * needed, it comes back untouched: a default one holds no value, and a passed one keeps its
     * old value.
     */
    fun callAEMSupportApi(liveData: MutableLiveData<DataWrapper<AEMSupportModel>> = MutableLiveData()): LiveData<DataWrapper<AEMSupportModel>> {
        if (ts.isAEMSupportCallNeeded){
            NetworkFactory.getInstance<GeneralNetworkFactory>()
                .setCallBack(object : NWHandlerBaseNetworkModule.Delegate<AEMSupportModel> {
                    override fun onSuccess(response: AEMSupportModel) {
                        ts.setAEMSupportApiCacheTime(Date().time)
                        aemSupportPreferences.setAemSupportResponse(Utils.toJson(response.dugArrivalStores))
                        liveData.value = DataWrapper(response,DataWrapper.STATUS.SUCCESS)
                    }

                    override fun onError(error: NetworkError) {
                        // The NetworkError's string and code are dropped, so observers see only
                        // the FAILED status.
                        liveData.value = DataWrapper(null, DataWrapper.STATUS.FAILED)
                    }
                })
                .handleAEMSupportApi().startNwConnection()
        }
        return liveData
    }


}

/*
 * Translates the callbacks of a vaccine data network request into DataWrapper emissions on the
 * supplied flow collector.
 */
package com.dornerel.pharmacy.repository

import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.featureFlags.utils.NetworkErrorWrapper
import com.dornerel.core.component.featureFlags.utils.SuspendedDelegate
import com.dornerel.pharmacy.model.VaccineDataResponse

import kotlinx.coroutines.flow.FlowCollector

class VaccineDataSuspendedDelegate(private val collector: FlowCollector<DataWrapper<VaccineDataResponse>>):
    SuspendedDelegate<VaccineDataResponse> {

    override suspend fun onSuccess(result: VaccineDataResponse) {
        // The safe-call chain yields null if any level is missing, so a response without a
        // manufacturer list counts as a failure.
        val manufactures = result?.root?.responsiveGrid?.vaccineSelection?.vaccineManufacturers
        if(result!=null && manufactures!=null){
            collector.emit(DataWrapper(result, DataWrapper.STATUS.SUCCESS))
        }else{
            collector.emit(DataWrapper(null, DataWrapper.STATUS.FAILED, "Rx-Vac-Data"))
        }
    }
    override suspend fun onError(error: NetworkErrorWrapper) {
        // Error details are not forwarded: every network error emits the same generic failure as a
        // missing configuration does.
        collector.emit(DataWrapper(null, DataWrapper.STATUS.FAILED, "", "Rx-Generic"))
    }
}

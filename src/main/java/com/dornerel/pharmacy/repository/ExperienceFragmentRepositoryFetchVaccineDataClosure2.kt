/*
 * Acts as a suspend block over a flow collector: it reads the vaccine content network
 * configuration from PharmacyDataHelper and, if one is present, starts a network request whose
 * outcome VaccineDataSuspendedDelegate emits into that same collector.
 */
package com.dornerel.pharmacy.repository

import com.dornerel.core.component.data.DataWrapper
import com.dornerel.pharmacy.repository.api.HandleGetVaccineData
import com.dornerel.pharmacy.model.VaccineDataResponse
import com.dornerel.pharmacy.util.PharmacyDataHelper

import kotlinx.coroutines.flow.FlowCollector

internal class ExperienceFragmentRepositoryFetchVaccineDataClosure2 :
    suspend (FlowCollector<DataWrapper<VaccineDataResponse>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<DataWrapper<VaccineDataResponse>>) {
        val config = PharmacyDataHelper.vaccineContentNWConfig
        if(config != null){
            // The collector is handed to the delegate, so the success and error callbacks emit
            // into the caller's flow instead of returning a value here.
            val getVaccineDataSR = HandleGetVaccineData(
                config, VaccineDataSuspendedDelegate(
                    collector)
            )
            getVaccineDataSR.startSuspendedNwConnection(PharmacyDataHelper.logging)
        }else{
            // No network configuration for vaccine content: report a generic failure
            collector.emit(DataWrapper(null, DataWrapper.STATUS.FAILED, "", "Rx-Generic"))
        }
    }
}

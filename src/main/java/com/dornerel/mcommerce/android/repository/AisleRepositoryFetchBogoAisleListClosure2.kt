package com.dornerel.mcommerce.android.repository

import android.content.ContentValues
import com.dornerel.mcommerce.android.model.AisleObject
import com.dornerel.mcommerce.android.model.catalog.CatalogAislesResponse
import com.dornerel.mcommerce.android.nwhandler.CatalogNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.util.LogAdapter

import java.util.ArrayList
import java.util.Date

import kotlinx.coroutines.flow.FlowCollector

typealias AisleArrayListWrapper = DataWrapper<ArrayList<AisleObject>>

internal class AisleRepositoryFetchBogoAisleListClosure2(
    private val repository: AisleRepository
) : suspend (FlowCollector<AisleArrayListWrapper>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<AisleArrayListWrapper>) {
        val lastBogoAisleListSyncDateTime = repository.ts.bogoSpecialts
        //Fetch latest Bogo Aisle list data from Catalog API if the last fetch is older than 3 hours
        if ((Date().time - lastBogoAisleListSyncDateTime) > 10800000) {
            val factory = CatalogNetworkFactory()
            factory.setCallBack(object : NWHandlerBaseNetworkModule.SuspendedDelegate<CatalogAislesResponse> {
                override suspend fun onSuccess(model: CatalogAislesResponse) {
                    val aislesList = arrayListOf<AisleObject>()
                    // A null departments list becomes an empty list, so an empty list is saved and
                    // an empty success is emitted. Sorting by name fixes the order the rows are
                    // saved in.
                    val filteredList = (model.departments ?: emptyList()).sortedBy { it.name }
                    filteredList.forEach {
                        aislesList.add(
                            repository.bogoDb.prepareContentValuesData(
                                it.id ?: "0",
                                it.name ?: "",
                                it.image ?: ""
                            )
                        )
                    }
                    //Update Aisle List into DB
                    repository.saveBogoAisleListIntoDB(aislesList)


                    // The emitted list is read back from the database after saving, so the network
                    // and cache branches emit the same kind of data.
                    val dbAisleList = repository.fetchBogoAisleListFromDB()
                    val successfulSuccessWrapper =
                        DataWrapper(dbAisleList as ArrayList<AisleObject>, DataWrapper.STATUS.SUCCESS)
                    collector.emit(successfulSuccessWrapper)
                }

                override suspend fun onFailure(error: NetworkError) {
                    LogAdapter.error("AisleRepository", "Error code: " + error.errorCode)
                    // On failure no data is emitted, only the error string and code.
                    val failureWrapper: AisleArrayListWrapper = DataWrapper(
                        null,
                        DataWrapper.STATUS.FAILED,
                        error.errorString,
                        error.errorCode
                    )
                    collector.emit(failureWrapper)
                }
            })
            // Only the "bogo" aisle type for the user's current store is requested.
            factory.fetchBogoOrClubCardAislesList(repository.userPreferences.storeId, "bogo")
                .startSuspendedNwConnection()
        } else {
            val bogoAisleList = repository.fetchBogoAisleListFromDB()
            val successWrapper = DataWrapper(bogoAisleList as ArrayList<AisleObject>, DataWrapper.STATUS.SUCCESS)
            collector.emit(successWrapper)
        }
    }
}

package com.dornerel.mcommerce.android.repository

import android.content.ContentValues
import com.dornerel.mcommerce.android.model.catalog.CatalogAislesResponse
import com.dornerel.mcommerce.android.nwhandler.AEMNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.BaseFactory
import com.dornerel.mcommerce.android.nwhandler.BloomReachNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.CatalogNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.ErumsNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.GeneralNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NimbusNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.OSSNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.SLOCNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.SVSSNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.UcaNetworkFactory
import com.dornerel.mcommerce.android.util.LogAdapter
import java.util.ArrayList
import java.util.Date
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.FlowCollector

/**
 * Serves club card aisles to a flow collector, from the local database while it is fresh and from
 * the network otherwise.
 */
class AisleRepositoryFetchClubCardAisleListClosure2(private val repository: AisleRepository) {
    suspend operator fun invoke(collector: FlowCollector<Any>) {
        val currentTime = Date().time
        val clubCardSpecialsTime = repository.ts.clubCardSpecialts
        // Refresh from the network once the stored club card aisles are older than three hours
        if ((currentTime - clubCardSpecialsTime) > 10800000) {
            val clubCardDelegate = ClubCardDelegate(collector)
            val factoryClass: KClass<*> = CatalogNetworkFactory::class
            // The class is fixed to CatalogNetworkFactory, so only that branch is taken; the cast
            // on the next line depends on it.
            val baseFactory: BaseFactory<*> = when (factoryClass) {
                ErumsNetworkFactory::class -> ErumsNetworkFactory()
                SLOCNetworkFactory::class -> SLOCNetworkFactory()
                BloomReachNetworkFactory::class -> BloomReachNetworkFactory()
                CatalogNetworkFactory::class -> CatalogNetworkFactory()
                UcaNetworkFactory::class -> UcaNetworkFactory()
                AEMNetworkFactory::class -> AEMNetworkFactory()
                OSSNetworkFactory::class -> OSSNetworkFactory()
                NimbusNetworkFactory::class -> NimbusNetworkFactory()
                SVSSNetworkFactory::class -> SVSSNetworkFactory()
                else -> GeneralNetworkFactory()
            }
            val factory = (baseFactory as CatalogNetworkFactory).setCallBack(clubCardDelegate) as CatalogNetworkFactory
            val storeId = repository.userPreferences.storeId
            // Only the club card aisles are requested here; the same factory call also serves the
            // bogo list.
            val aisles = factory.fetchBogoOrClubCardAislesList(storeId, "clubcard")
            // Nothing is emitted on this path; the delegate emits once the network call succeeds
            // or fails.
            aisles.startSuspendedNwConnection()
        } else {
            collector.emit(
                DataWrapper(
                    repository.fetchClubCardAisleListFromDB(),
                    DataWrapper.STATUS.SUCCESS
                )
            )
        }
    }

    private inner class ClubCardDelegate(private val collector: FlowCollector<Any>) :
        NWHandlerBaseNetworkModule.SuspendedDelegate<CatalogAislesResponse> {
        override suspend fun onSuccess(response: CatalogAislesResponse) {
            val contentValuesList = ArrayList<Any>()
            // Departments are sorted before being turned into rows, so rows are saved in the
            // comparator's order. A null department list saves an empty list.
            response.departments?.sortedWith(AisleRepositoryFetchClubCardAisleListSpecialInlinedSortedByClosure2x1x1())
                ?.forEach { aisle ->
                    contentValuesList.add(
                        repository.clubCardDb.prepareContentValuesData(
                            aisle.id ?: "0",
                            aisle.name
                                ?: "",
                            aisle.image
                                ?: ""
                        )
                    )
                }
            // The list is saved before the database is read back, so the emitted list holds the
            // fresh rows rather than the ones they replace.
            repository.saveClubCardAisleListIntoDB(contentValuesList)
            collector.emit(
                DataWrapper(
                    repository.fetchClubCardAisleListFromDB(),
                    DataWrapper.STATUS.SUCCESS
                )
            )
        }

        override suspend fun onFailure(error: NetworkError) {
            LogAdapter.error("AisleRepository", "Error code: " + error.errorCode)
            // A failure emits null data with the error string and code, and the stored rows are
            // not read.
            collector.emit(
                DataWrapper(
                    null,
                    DataWrapper.STATUS.FAILED,
                    error.errorString,
                    error.errorCode
                )
            )
        }

    }
}

/*
 * Emits recently cached aisles from the database, then starts a network fetch whose callback gets
 * the same collector, so collectors may receive cached data before fresh results.
 */
package com.dornerel.mcommerce.android.repository

import com.dornerel.mcommerce.android.db.EcommDBConstants
import com.dornerel.mcommerce.android.nwhandler.BloomReachNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import com.dornerel.mcommerce.android.util.LogAdapter
import kotlinx.coroutines.flow.FlowCollector
import java.util.Date

internal suspend fun AisleRepository.collectShopByAisle(collector: FlowCollector<Any?>) {
    val lastAisleDownloadTs: Long = ts.aisleDownloadts
    // Elapsed milliseconds since the stored download time; e.g. a timestamp two hours old gives
    // 7200000, which is below the limit, so the cached rows are emitted.
    val elapsedAisleDownloadTs: Long = Date().time - lastAisleDownloadTs
    // Show the cached aisles when the last download is less than three hours old
    if (elapsedAisleDownloadTs < 10800000) {
        LogAdapter.verbose("AisleRepository", "Fetch from DB and display", true)
        val condition: String = EcommDBConstants.TABLE_NAME_DEPT + "." +
                EcommDBConstants.COLUMN_NAME_PARENT_AISLE_ID + " = ? "
        val aisles =
            aisleDb.getAllPlDepartments(
                condition,
                arrayOf("0"), 1
            )
        collector.emit(DataWrapper(aisles, DataWrapper.STATUS.SUCCESS))
    }
    LogAdapter.debug("AisleRepository", "Sync shop by aisle list")
    // Runs whether or not the cache was emitted; the callback holds this repository and the
    // collector.
    NetworkFactory.getInstance<BloomReachNetworkFactory>()
        .setCallBack(AisleRepositoryFetchShopByAisleCallback(this, collector))
        .fetchAislesList()
        .startSuspendedNwConnection()
}

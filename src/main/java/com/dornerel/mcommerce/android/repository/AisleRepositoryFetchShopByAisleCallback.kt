/*
 * Handles the result of a shop-by-aisle network request for AisleRepository, storing departments
 * and then emitting top-level aisles to a flow collector. On success it writes the response,
 * records the download time, reads back rows whose parent aisle id equals "0" and emits them; on
 * failure it emits an empty list marked FAILED.
 */
package com.dornerel.mcommerce.android.repository

import com.dornerel.mcommerce.android.db.EcommDBConstants
import com.dornerel.mcommerce.android.model.ShopByAisleResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.util.LogAdapter
import java.util.ArrayList
import java.util.Date
import kotlinx.coroutines.flow.FlowCollector

class AisleRepositoryFetchShopByAisleCallback(
    private val repository: AisleRepository,
    private val collector: FlowCollector<Any>,
) : NWHandlerBaseNetworkModule.SuspendedDelegate<ShopByAisleResponse> {
    override suspend fun onSuccess(response: ShopByAisleResponse) {
        // String concatenation logs "null" rather than throwing when departments is null.
        LogAdapter.debug("AisleRepository", "Aisle list size: " + response.departments?.size)
        repository.insertAilesDataToDB(response.departments)
        // The timestamp is set only after the insert returns, so an insert that throws leaves the
        // previous download time in place.
        repository.ts.aisleDownloadts = Date().time
        val aisleDataList = repository.aisleDb.getAllPlDepartments(
            EcommDBConstants.TABLE_NAME_DEPT + "." + EcommDBConstants.COLUMN_NAME_PARENT_AISLE_ID + " = ? ",
            arrayOf("0"),
            1
        )
        collector.emit(DataWrapper(aisleDataList, DataWrapper.STATUS.SUCCESS))
    }

    override suspend fun onFailure(error: NetworkError) {
        LogAdapter.error("AisleRepository", "Error code: " + error.errorCode)
        // Data is an empty list rather than null, and the fourth argument is the HTTP status as
        // text instead of the error code logged above.
        collector.emit(
            DataWrapper(
                ArrayList<Any>(),
                DataWrapper.STATUS.FAILED,
                error.errorString,
                error.httpStatus.toString()
            )
        )
    }
}

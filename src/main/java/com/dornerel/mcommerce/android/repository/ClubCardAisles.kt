package com.dornerel.mcommerce.android.repository

import android.content.ContentValues
import com.dornerel.mcommerce.android.db.EcommDBConstants
import com.dornerel.mcommerce.android.model.AisleObject
import com.dornerel.mcommerce.android.model.BogoDepartmentResponse
import com.dornerel.mcommerce.android.model.catalog.CatalogAislesResponse
import com.dornerel.mcommerce.android.nwhandler.CatalogNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import kotlinx.coroutines.CompletableDeferred

/**
 * Requests the club card specials departments of the store from the catalog; the body of a successful
 * response is a BogoDepartmentResponse.
 */
class ClubCardAisles(private val storeId: String?) {

    suspend fun execute(): AisleResponse {
        val result = CompletableDeferred<AisleResponse>()
        // A null storeId is sent as an empty string; "clubcard" selects the club card list of the
        // same catalog call that BogoAisle makes with "bogo".
        CatalogNetworkFactory()
            .setCallBack(object : NWHandlerBaseNetworkModule.SuspendedDelegate<CatalogAislesResponse> {
                override suspend fun onSuccess(response: CatalogAislesResponse) {
                    // A missing departments list becomes empty, so a success never carries a null
                    // list.
                    result.complete(AisleResponse.success(BogoDepartmentResponse(response.departments ?: emptyList())))
                }

                override suspend fun onFailure(error: NetworkError) {
                    result.complete(AisleResponse.failure(error))
                }
            })
            .fetchBogoOrClubCardAislesList(storeId ?: "", "clubcard")
            .startSuspendedNwConnection()
        return result.await()
    }

    /**
     * The table rows of the departments, sorted by name and flagged as club card specials departments.
     */
    fun parseClubCardAisleResponse(departments: List<AisleObject>?): ArrayList<ContentValues> {
        // A null or empty list gives no rows.
        val rows = ArrayList<ContentValues>()
        // sortedBy places null names first and is stable, so departments with equal names stay in
        // response order.
        departments.orEmpty().sortedBy { it.name }.forEach {
            val values = ContentValues()
            // Null fields get placeholders (id "0", name and image ""), so each row fills all four
            // columns; departments without an id all share "0".
            values.put(EcommDBConstants.COLUMN_NAME_AISLE_ID, it.id ?: "0")
            values.put(EcommDBConstants.COLUMN_NAME_NAME, it.name ?: "")
            values.put(EcommDBConstants.COLUMN_NAME_IMAGE_LINK, it.image ?: "")
            // 1 marks a club card specials department; the BOGO column is left unset in these
            // rows.
            values.put(EcommDBConstants.COLUMN_NAME_IS_A_CLUB_SPEC_DEPT_PROD, 1)
            rows.add(values)
        }
        return rows
    }
}

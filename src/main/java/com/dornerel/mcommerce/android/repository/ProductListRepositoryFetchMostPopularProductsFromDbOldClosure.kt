/*
 * A Runnable that posts at most limit popular items with a non-zero total price as a SUCCESS
 * wrapper. The database result is passed on as returned, with no ProductModel conversion, and only
 * SUCCESS is ever posted.
 */
package com.dornerel.mcommerce.android.repository

import androidx.lifecycle.MutableLiveData
import com.dornerel.mcommerce.android.db.EcommDBConstants
import com.dornerel.mcommerce.android.db.PopularItemsDBManager

internal class ProductListRepositoryFetchMostPopularProductsFromDbOldClosure (private val liveData: MutableLiveData<DataWrapper<*>>, private val limit: Int) :Runnable {
    override fun run() {
        // Only items whose total price is not zero
        liveData.postValue(
            DataWrapper(
                PopularItemsDBManager().getAllPopularItem(
                    EcommDBConstants.COLUMN_NAME_TOTAL_PRICE + " != ?",
                    arrayOf(0.toString()),
                    limit
                )
                , DataWrapper.STATUS.SUCCESS
            )
        )
    }

}

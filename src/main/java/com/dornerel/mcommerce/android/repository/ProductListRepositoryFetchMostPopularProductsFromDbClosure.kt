/*
 * A Runnable that reads at most limit popular items from the local database and posts them,
 * converted to ProductModel, as a SUCCESS wrapper. The query runs on whichever thread executes
 * run().
 */
package com.dornerel.mcommerce.android.repository

import androidx.lifecycle.MutableLiveData
import com.dornerel.mcommerce.android.db.EcommDBConstants
import com.dornerel.mcommerce.android.db.PopularItemsDBManager
import com.dornerel.mcommerce.android.model.ProductModel

internal class ProductListRepositoryFetchMostPopularProductsFromDbClosure(private val limit: Int, private val liveData: MutableLiveData<DataWrapper<*>>): Runnable {
    override fun run() {
        // Only items whose total price is not zero
        val productsFromDB = PopularItemsDBManager().getAllPopularItem(
            EcommDBConstants.COLUMN_NAME_TOTAL_PRICE + " != ?",
            arrayOf(0.toString()),
            limit
        )
        liveData.postValue(
            DataWrapper(ProductModel.parse(productsFromDB), DataWrapper.STATUS.SUCCESS)
        )
    }
}

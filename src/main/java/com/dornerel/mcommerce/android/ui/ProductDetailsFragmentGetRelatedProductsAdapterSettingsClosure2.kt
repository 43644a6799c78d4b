/*
 * Refreshes the related products list when the given adapter is a ProductAdapter; the as? cast
 * makes any other adapter type a no-op instead of throwing.
 */
package com.dornerel.mcommerce.android.ui

import androidx.recyclerview.widget.RecyclerView
import com.dornerel.mcommerce.android.adapters.ProductAdapter
import com.dornerel.mcommerce.android.util.refreshList

internal object ProductDetailsFragmentGetRelatedProductsAdapterSettingsClosure2 : (RecyclerView.Adapter<*>) -> Unit {
    override fun invoke(adapter: RecyclerView.Adapter<*>) {
        (adapter as? ProductAdapter)?.refreshList()
    }
}

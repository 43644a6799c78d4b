/*
 * Gives the offer carousel adapter a new offer list; any other adapter type makes the cast throw,
 * and list elements are not type-checked here.
 */
package com.dornerel.mcommerce.android.ui

import androidx.recyclerview.widget.RecyclerView
import com.dornerel.mcommerce.android.adapters.OfferCarouselAdapter
import com.dornerel.mcommerce.android.model.OfferObject

internal object ProductDetailsFragmentGetProductOffersAdapterSettingsClosure2 : (RecyclerView.Adapter<*>, List<*>) -> Unit {
    override fun invoke(adapter: RecyclerView.Adapter<*>, items: List<*>) {
        (adapter as OfferCarouselAdapter).setOfferList(items as List<OfferObject>)
    }
}

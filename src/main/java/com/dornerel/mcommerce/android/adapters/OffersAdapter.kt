/*
 * Shows offers in a RecyclerView. setData copies the incoming list into the observable property,
 * whose change handler passes the old and new lists to autoNotify. Each bound row receives its
 * offer, plus a fresh view model that wraps that offer together with the shared main activity view
 * model.
 */
package com.dornerel.mcommerce.android.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import com.dornerel.coreui.customviews.carousel.utils.autoNotify
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import com.dornerel.mcommerce.android.viewmodel.OfferAdapterViewModel

import kotlin.properties.Delegates

class OffersAdapter(val mainActivityViewModel: MainActivityViewModel) : BaseMVVMAdapter(), BindableAdapter<List<OfferObject>> {


    /**
     * The handler runs on every assignment, even if the same contents are set again, and uses
     * plain equality as the item comparison.
     */
    var offersList by Delegates.observable(emptyList<OfferObject>()) { _, old, new ->
        autoNotify(old, new) { o, n -> o == n }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.offer_item, parent, false)

        return DataViewHolder(view)
    }

    override fun getItemCount(): Int {
        return offersList.size
    }

    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        holder.setItemModelData(offersList[position])
        // A new OfferAdapterViewModel is built on each bind, so a recycled holder never keeps the
        // view model of its earlier offer.
        holder.setViewModel(OfferAdapterViewModel(offersList[position], mainActivityViewModel))
    }

    override fun setData(data: List<OfferObject>) {
        // Copying means later edits to the caller's list do not change what the adapter holds.
        offersList = data.toMutableList()
    }


}

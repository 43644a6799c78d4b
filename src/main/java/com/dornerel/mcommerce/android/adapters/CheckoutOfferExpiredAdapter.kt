/*
 * Shows expired cart offers below a single header row. Position 0 is the header, which is inflated
 * from its own layout and left unbound. Each later position p binds a new
 * CheckoutOfferExpiredAdapterViewModel for objects[p - 1]. An empty list yields no rows at all,
 * not even the header.
 */
package com.dornerel.mcommerce.android.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.CartItem
import com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel
import com.dornerel.mcommerce.android.viewmodel.CheckoutOfferExpiredAdapterViewModel

class CheckoutOfferExpiredAdapter : BaseMVVMAdapter(), BindableAdapter<ArrayList<CartItem>> {

    var objects = ArrayList<CartItem>()

    /**
     * No notify call is made here, so rows already on screen change only on a later refresh.
     */
    override fun setData(data: ArrayList<CartItem>) {
        objects.clear()
        objects.addAll(data)
    }

    private val HEADER_VIEW = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder {
        return when (viewType) {
            HEADER_VIEW -> DataViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.checkout_offer_expired_header_layout,
                    parent,
                    false
                )
            )
            else ->
                DataViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(
                            R.layout.checkout_offer_expired_item_layout,
                            parent,
                            false
                        )
                )
        }
    }

    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        if (position > 0) {
            val item = objects[position - 1]
            holder.setViewModel(CheckoutOfferExpiredAdapterViewModel(item) as BaseObservableViewModel)
        }
    }

    override fun getItemCount(): Int {
        // With 3 objects this reports 4 rows: the header plus one row per object.
        return if (objects.size > 0) {
            objects.size + 1
        } else {
            0
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            HEADER_VIEW
        } else {
            super.getItemViewType(position)
        }
    }
}

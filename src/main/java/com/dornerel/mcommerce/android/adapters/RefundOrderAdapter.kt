package com.dornerel.mcommerce.android.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.mcommerce.android.model.RefundOrder

/**
 * Any other view type is a header's layout resource id, which is never 0.
 */
private const val TYPE_ORDER = 0

/**
 * The orders a customer can ask a refund for. An entry with a header layout
 * (headerView.layoutRes) is the list's header, inflated from it and handed to its binder; every
 * other entry is an order row (date, delivery type, order number and total) that tells the
 * listener when tapped.
 */
class RefundOrderAdapter(private val listener: ItemSelected) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), BindableAdapter<List<RefundOrder>> {

    interface ItemSelected {
        fun onItemClick(refundOrder: RefundOrder, position: Int)
    }

    private var orders: List<RefundOrder> = emptyList()

    override fun setData(data: List<RefundOrder>) {
        // A copy, so later changes to the caller's list need another setData.
        orders = ArrayList(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = orders.size

    /**
     * An entry whose headerView has a layoutRes is drawn as a header, whatever its order fields
     * hold.
     */
    override fun getItemViewType(position: Int): Int =
        orders[position].headerView.layoutRes ?: TYPE_ORDER

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_ORDER) {
            OrderViewHolder(inflater.inflate(android.R.layout.simple_list_item_2, parent, false))
        } else {
            HeaderViewHolder(DataBindingUtil.inflate(inflater, viewType, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val order = orders[position]
        when (holder) {
            is HeaderViewHolder -> {
                // A header without a binder shows its layout as inflated.
                order.headerView.binder?.invoke(holder.binding)
                holder.binding.executePendingBindings()
            }
            is OrderViewHolder -> {
                holder.title.text = "${order.getDisplayDate()}  ${order.getDisplayDeliveryType()}"
                // A null order id leaves just "#" before the total.
                holder.detail.text = "#${order.orderId.orEmpty()}  ${order.getFormattedTotal()}"
                holder.itemView.contentDescription = order.getContentDescriptionText()
                // The position is read at tap time, so it stays correct after inserts or removals.
                // If the row is gone it is NO_POSITION (-1). The order itself is the one captured
                // at bind time.
                holder.itemView.setOnClickListener { listener.onItemClick(order, holder.bindingAdapterPosition) }
            }
        }
    }

    private class HeaderViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    private class OrderViewHolder(itemView: android.view.View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(android.R.id.text1)
        val detail: TextView = itemView.findViewById(android.R.id.text2)
    }
}

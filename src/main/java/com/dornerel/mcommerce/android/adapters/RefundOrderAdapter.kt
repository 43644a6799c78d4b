package com.dornerel.mcommerce.android.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.RefundOrder

private const val TYPE_ORDER = 0

/**
 * Lists the orders a refund can be asked for. An entry whose headerView names a layout is drawn
 * from that layout through data binding (the list header); every other entry is an order row that
 * reports taps to the listener.
 */
class RefundOrderAdapter(private val listener: ItemSelected) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), BindableAdapter<List<RefundOrder>> {

    var items: List<RefundOrder> = listOf()

    interface ItemSelected {
        fun onItemClick(refundOrder: RefundOrder, position: Int)
    }

    override fun setData(data: List<RefundOrder>) {
        items = ArrayList(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int =
        items[position].headerView.layoutRes ?: TYPE_ORDER

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_ORDER) {
            OrderViewHolder(inflater.inflate(R.layout.refund_order_item, parent, false))
        } else {
            HeaderViewHolder(DataBindingUtil.inflate(inflater, viewType, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val refundOrder = items[position]
        when (holder) {
            is HeaderViewHolder -> {
                refundOrder.headerView.binder?.invoke(holder.binding)
                holder.binding.executePendingBindings()
            }
            is OrderViewHolder -> {
                holder.bannerImage.setImageResource(refundOrder.getStoreBannerImage())
                holder.deliveryType.text = refundOrder.getDisplayDeliveryType()
                holder.deliveryDate.text = refundOrder.getDisplayDate()
                holder.orderNumber.text = refundOrder.orderId
                holder.orderTotal.text = refundOrder.getFormattedTotal()
                holder.itemView.contentDescription = refundOrder.getContentDescriptionText()
                holder.itemView.setOnClickListener {
                    // The position is read at tap time, since rows above may have changed since binding.
                    val pos = holder.adapterPosition
                    if (pos != RecyclerView.NO_POSITION) listener.onItemClick(items[pos], pos)
                }
            }
        }
    }

    class HeaderViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    class OrderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val bannerImage: ImageView = view.findViewById(R.id.ivRefundOrderBanner)
        val deliveryType: TextView = view.findViewById(R.id.tvRefundOrderDeliveryType)
        val deliveryDate: TextView = view.findViewById(R.id.tvRefundOrderDate)
        val orderNumber: TextView = view.findViewById(R.id.tvRefundOrderNumber)
        val orderTotal: TextView = view.findViewById(R.id.tvRefundOrderTotal)
    }
}

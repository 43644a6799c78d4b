/*
 * Shows a mixed list of order-history rows in a RecyclerView, choosing a row layout from each
 * OrderDetails item's type. setData replaces the held orders and refreshes everything.
 * RecyclerView then asks getItemViewType for each position, and onCreateViewHolder inflates the
 * matching data-binding layout into a VHBase subclass. onBindViewHolder hands that holder the
 * order at the same position plus the current mEditClickListener. Rows with buttons forward taps,
 * with their order, to that listener, so the host must set it before rows are bound for taps to
 * reach it.
 */
package com.dornerel.mcommerce.android.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ChatBotRowBinding
import com.dornerel.mcommerce.android.databinding.EmptyOrderItemBinding
import com.dornerel.mcommerce.android.databinding.HeaderOrderItemBinding
import com.dornerel.mcommerce.android.databinding.OrderHistoryPastOrderBinding
import com.dornerel.mcommerce.android.databinding.OrderHistoryPendingOrderBinding
import com.dornerel.mcommerce.android.databinding.PastOrderItemBinding
import com.dornerel.mcommerce.android.databinding.PendingOrderItemBinding
import com.dornerel.mcommerce.android.model.order.OrderDetails

class OrderHistoryAdapter : BindableAdapter<Any?>, RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View-type codes that an item's OrderDetails.type is expected to hold; getItemViewType
     * returns that value unchanged, so any value outside 0..6 makes onCreateViewHolder throw.
     */
    companion object {
        const val TYPE_HEADER = 0
        const val TYPE_PENDING_ORDER = 1
        const val TYPE_PAST_ORDER = 2
        const val TYPE_EMPTY = 3
        const val TYPE_PENDING_ORDER_ERUM = 4
        const val TYPE_PAST_ORDER_ERUM = 5
        const val TYPE_CHAT_BOT = 6
    }

    /**
     * Backing list indexed by adapter position; its size is the item count, and setData changes it
     * in place.
     */
    var orders: MutableList<OrderDetails> = mutableListOf()
    /**
     * Entry point for untyped data: casts the value to a list of orders and delegates, so a value
     * of any other type fails the cast before the list is touched.
     */
    override fun setData(o: Any?) {
        setData(o as List<OrderDetails>)
    }

    /**
     * Copies the given items in place of the old ones, so later changes to the caller's list do
     * not show here, then redraws every row because no finer change range is computed.
     */
    fun setData(data: List<OrderDetails>) {
            orders.clear()
            orders.addAll(data)
            notifyDataSetChanged()
    }

    /**
     * Read at each bind and passed into the holder, so replacing it affects only rows bound
     * afterwards.
     */
    var mEditClickListener: OnEditClickListener? = null

    /**
     * Common base so onBindViewHolder can bind any row through one cast; each subclass decides
     * which fields of the order it uses.
     */
    abstract class VHBase(rootView: View) : RecyclerView.ViewHolder(rootView) {
        abstract fun bind(order: OrderDetails, editClickListener: OnEditClickListener? = null)
    }

    class VHHeader(val binding: HeaderOrderItemBinding) : VHBase(binding.root) {
        override fun bind(order: OrderDetails, editClickListener: OnEditClickListener?) {
            // Header rows show only the order's name as their title.
            binding.header = order.name
            binding.executePendingBindings()
        }
    }
    class VHPendingOrder(val binding: PendingOrderItemBinding) : VHBase(binding.root) {
        override fun bind(order: OrderDetails, editClickListener: OnEditClickListener?) {
            binding.order = order
            binding.executePendingBindings()
            // Set again on every bind so a recycled holder's button reports the order it now
            // shows, not the one it held before.
            binding.editButton.setOnClickListener {
                editClickListener?.onEditClicked(it, order)
            }
        }
    }

    class VHPastOrder(val binding: PastOrderItemBinding) : VHBase(binding.root) {
        override fun bind(order: OrderDetails, editClickListener: OnEditClickListener?) {
            binding.order = order
            binding.executePendingBindings()
        }
    }

    class VHEmpty(val binding: EmptyOrderItemBinding) : VHBase(binding.root) {
        override fun bind(order: OrderDetails, editClickListener: OnEditClickListener?) {
            // Empty-state rows show the name field as their message text.
            binding.empty = order.name
            binding.executePendingBindings()
        }
    }

    class VHPendingOrderErum(val binding: OrderHistoryPendingOrderBinding) : VHBase(binding.root) {
        override fun bind(order: OrderDetails, editClickListener: OnEditClickListener?) {
            binding.order = order
            // The layout also receives the listener directly, in addition to the two buttons wired
            // below.
            binding.clickListener = editClickListener
            binding.executePendingBindings()
            binding.cancelOrder.setOnClickListener {
                editClickListener?.onCancelClicked(it, order)
            }
            binding.editButton.setOnClickListener {
                editClickListener?.onEditClicked(it, order)
            }
        }
    }

    class VHPastOrderErum(val binding: OrderHistoryPastOrderBinding) : VHBase(binding.root) {
        override fun bind(order: OrderDetails, editClickListener: OnEditClickListener?) {
            binding.order = order
            binding.executePendingBindings()
        }
    }

     class VHChatBot(val binding:ChatBotRowBinding): VHBase(binding.root){
        override fun bind(order:OrderDetails, editClickListener: OnEditClickListener?) {
            // This row ignores the order and forwards taps with no arguments.
            binding.chatBotLayout.setOnClickListener{
                editClickListener?.onChatBotClicked()
            }
        }

    }

    /**
     * Maps each view-type code to its layout and holder; for example, type 4 inflates
     * order_history_pending_order into VHPendingOrderErum. Rows are inflated with attachToRoot
     * false because RecyclerView attaches them itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder

        when (viewType) {
            TYPE_HEADER -> {
                val binding: HeaderOrderItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                        R.layout.header_order_item, parent, false)
                holder = VHHeader(binding)
            }

            TYPE_PENDING_ORDER -> {
                val binding: PendingOrderItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                        R.layout.pending_order_item, parent, false)
                holder = VHPendingOrder(binding)
            }

            TYPE_PAST_ORDER -> {
                val binding: PastOrderItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                        R.layout.past_order_item, parent, false)
                holder = VHPastOrder(binding)
            }

            TYPE_EMPTY -> {
                var binding: EmptyOrderItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                        R.layout.empty_order_item, parent, false)
                holder = VHEmpty(binding)
            }

            TYPE_PENDING_ORDER_ERUM -> {
                var binding: OrderHistoryPendingOrderBinding= DataBindingUtil.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), R.layout.order_history_pending_order, parent, false)
                holder = VHPendingOrderErum(binding)
            }

            TYPE_PAST_ORDER_ERUM -> {
                var binding: OrderHistoryPastOrderBinding= DataBindingUtil.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), R.layout.order_history_past_order, parent, false)
                holder = VHPastOrderErum(binding)
            }

            TYPE_CHAT_BOT -> {
                var binding: ChatBotRowBinding= DataBindingUtil.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), R.layout.chat_bot_row, parent, false)
                holder = VHChatBot(binding)
            }

            else -> throw IllegalArgumentException("OrderHistoryAdapter - viewType $viewType is not handled!")
        }

        return holder
    }

    /**
     * The cast holds because every holder built in onCreateViewHolder extends VHBase.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
            (holder as VHBase).bind(orders[position], mEditClickListener)

    override fun getItemCount(): Int = orders.size

    /**
     * A null type falls back to the header layout; for example, type null gives 0 (header) and
     * type 2 gives a past-order row.
     */
    override fun getItemViewType(position: Int): Int {
        return orders[position].type ?: TYPE_HEADER
    }

    /**
     * Callbacks for row actions; onClickSnapEditOrder has an empty default, so implementers need
     * not override it.
     */
    interface OnEditClickListener {
        fun onEditClicked(view: View, order: OrderDetails)
        fun onCancelClicked(view: View, order: OrderDetails)
        fun onChatBotClicked()
        fun onClickSnapEditOrder(view: View, order: OrderDetails){}
    }
}

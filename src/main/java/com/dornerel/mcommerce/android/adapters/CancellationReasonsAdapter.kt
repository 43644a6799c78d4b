/*
 * Lists cancellation reasons as single-choice rows. A click on a row stores its adapter position
 * in selectedOption, whose observer redraws the old and new rows, and then the position is
 * reported to the delegate. Each bind marks a row checked only when its position equals
 * selectedOption. setData refills the held list in place, while setReasons swaps in the caller's
 * list without a notify call.
 */
package com.dornerel.mcommerce.android.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ItemCancelReasonBinding
import com.dornerel.mcommerce.android.model.ReasonItem
import kotlin.properties.Delegates

class CancellationReasonsAdapter(val delegate: OnReasonSelectedDelegate) :
    RecyclerView.Adapter<CancellationReasonsAdapter.ReasonViewHolder>(), BindableAdapter<List<ReasonItem>> {

    private var reasons: MutableList<ReasonItem> = ArrayList()

    /**
     * Starts at -1, meaning no row is selected. Rows are redrawn only when the new value is a
     * valid index: with 4 reasons, moving from 1 to 3 redraws rows 1 and 3, while 4 or -1 redraws
     * nothing.
     */
    var selectedOption: Int by Delegates.observable(-1) { _, oldValue, newValue ->
        if (reasons.isNotEmpty() && newValue >= 0 && reasons.size > newValue) {
            notifyItemChanged(oldValue)
            notifyItemChanged(newValue)
        }
    }

    fun getReasons() = reasons

    fun setReasons(reasons: MutableList<ReasonItem>) {
        this.reasons = reasons
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ReasonViewHolder(
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_cancel_reason, parent, false)
    )

    override fun onBindViewHolder(holder: ReasonViewHolder, position: Int) =
        holder.onBind(reasons[position])

    override fun getItemCount(): Int = reasons.size

    override fun setData(data: List<ReasonItem>) {
        // Clears and refills the held list itself, so a list earlier passed to setReasons or
        // returned by getReasons changes too.
        reasons.clear()
        reasons.addAll(data)
        notifyDataSetChanged()
    }

    interface OnReasonSelectedDelegate {
        fun onReasonSelected(position: Int)
    }

    inner class ReasonViewHolder(private val itemCancelReasonBinding: ItemCancelReasonBinding) :
        RecyclerView.ViewHolder(itemCancelReasonBinding.root) {
        init {
            itemCancelReasonBinding.root.setOnClickListener {
                selectedOption = bindingAdapterPosition
                delegate.onReasonSelected(selectedOption)
            }
        }

        fun onBind(reasonItem: ReasonItem) {
            itemCancelReasonBinding.model = reasonItem
            itemCancelReasonBinding.isChecked = bindingAdapterPosition == selectedOption
        }
    }
}

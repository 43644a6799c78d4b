package com.dornerel.mcommerce.android.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.mcommerce.android.databinding.ItemSubscriptionPlanBinding
import com.dornerel.mcommerce.android.model.SubscriptionsList

/**
 * The delivery subscription plans a customer can choose from; a tap on a plan tells the listener.
 */
class SubscriptionPlansAdapter(private val listener: PlanSelected) :
    RecyclerView.Adapter<SubscriptionPlansAdapter.PlanViewHolder>(), BindableAdapter<List<SubscriptionsList>> {

    interface PlanSelected {
        fun onItemClick(planObj: SubscriptionsList)
    }

    private var plans: List<SubscriptionsList> = emptyList()

    override fun setData(data: List<SubscriptionsList>) {
        // A copy, so changes to the caller's list show only after another setData.
        plans = ArrayList(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = plans.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlanViewHolder =
        PlanViewHolder(ItemSubscriptionPlanBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: PlanViewHolder, position: Int) {
        val plan = plans[position]
        holder.binding.tvPlanName.text = plan.planName
        // The listener gets the plan bound here and no position.
        holder.binding.root.setOnClickListener { listener.onItemClick(plan) }
    }

    class PlanViewHolder(val binding: ItemSubscriptionPlanBinding) : RecyclerView.ViewHolder(binding.root)
}

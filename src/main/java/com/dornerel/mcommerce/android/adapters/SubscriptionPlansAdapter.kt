package com.dornerel.mcommerce.android.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

import com.dornerel.mcommerce.android.databinding.ItemSubscriptionPlanBinding
import com.dornerel.mcommerce.android.model.SubscriptionsList

/**
 * Lists the delivery subscription plans; tapping a plan hands it to the listener.
 */
class SubscriptionPlansAdapter(private val listener: PlanSelected) :
    RecyclerView.Adapter<SubscriptionPlansAdapter.PlanViewHolder>(), BindableAdapter<ArrayList<SubscriptionsList>> {

    private var plans: List<SubscriptionsList> = listOf()

    interface PlanSelected {
        fun onItemClick(planObj: SubscriptionsList)
    }

    override fun setData(data: ArrayList<SubscriptionsList>) {
        plans = ArrayList(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = plans.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlanViewHolder =
        PlanViewHolder(ItemSubscriptionPlanBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: PlanViewHolder, position: Int) {
        val plan = plans[position]
        holder.binding.tvPlanName.text = plan.planName ?: plan.caption
        holder.binding.root.contentDescription = listOfNotNull(plan.planName, plan.pricingDetail, plan.description).joinToString(" ")
        holder.binding.root.setOnClickListener { listener.onItemClick(plan) }
        holder.binding.executePendingBindings()
    }

    class PlanViewHolder(val binding: ItemSubscriptionPlanBinding) : RecyclerView.ViewHolder(binding.root)
}

package com.dornerel.mcommerce.android.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.checkout.Promotion

/**
 * Lists the promo codes applied to the order; the remove icon of a row asks the listener to
 * delete that code.
 */
class CheckoutPromoCodeAppliedAdapter(private val listener: PromoOnDeletedListener) :
    RecyclerView.Adapter<CheckoutPromoCodeAppliedAdapter.PromoViewHolder>(), BindableAdapter<List<Promotion>> {

    var items: List<Promotion> = listOf()

    interface PromoOnDeletedListener {
        fun onPromoDeleted(promoCode: String?)
    }

    override fun setData(data: List<Promotion>) {
        items = ArrayList(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromoViewHolder =
        PromoViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.checkout_promo_code_applied_item, parent, false))

    override fun onBindViewHolder(holder: PromoViewHolder, position: Int) {
        val promotion = items[position]
        holder.code.text = promotion.code
        holder.description.text = promotion.description
        holder.description.visibility = if (promotion.description.isNullOrEmpty()) View.GONE else View.VISIBLE
        holder.delete.contentDescription =
            holder.itemView.context.getString(R.string.remove_promo_code_content_description, promotion.code ?: "")
        holder.delete.setOnClickListener { listener.onPromoDeleted(promotion.code) }
    }

    class PromoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val code: TextView = view.findViewById(R.id.tvAppliedPromoCode)
        val description: TextView = view.findViewById(R.id.tvAppliedPromoDescription)
        val delete: ImageView = view.findViewById(R.id.ivDeleteAppliedPromo)
    }
}

package com.dornerel.mcommerce.android.adapters

import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.checkout.Promotion

/**
 * The promo codes applied to the checkout or the edited order, each with its description and a
 * remove action that tells the listener which code to delete.
 */
class CheckoutPromoCodeAppliedAdapter(private val listener: PromoOnDeletedListener) :
    RecyclerView.Adapter<CheckoutPromoCodeAppliedAdapter.PromoViewHolder>(), BindableAdapter<List<Promotion>> {

    interface PromoOnDeletedListener {
        fun onPromoDeleted(promoCode: String?)
    }

    private var promotions: List<Promotion> = emptyList()

    override fun setData(data: List<Promotion>) {
        // A copy, so later changes to the caller's list only show after the next setData.
        promotions = ArrayList(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = promotions.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromoViewHolder {
        val context = parent.context
        val row = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        val code = TextView(context)
        // Zero width with weight 1 gives the code text all the width the remove label leaves.
        row.addView(code, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        val remove = TextView(context).apply { setText(R.string.remove_promo_code) }
        row.addView(remove, LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        ))
        return PromoViewHolder(row, code, remove)
    }

    override fun onBindViewHolder(holder: PromoViewHolder, position: Int) {
        val promotion = promotions[position]
        // Code and description go on separate lines. Null or blank parts are dropped, so a
        // promotion with neither shows an empty row.
        holder.code.text = listOfNotNull(promotion.code, promotion.description)
            .filter { it.isNotBlank() }.joinToString("\n")
        // The label followed by the code, so a screen reader can tell the remove actions apart. A
        // null code leaves only the label.
        holder.remove.contentDescription = "${holder.remove.text} ${promotion.code.orEmpty()}"
        // The code is passed on as it is, including null.
        holder.remove.setOnClickListener { listener.onPromoDeleted(promotion.code) }
    }

    class PromoViewHolder(row: LinearLayout, val code: TextView, val remove: TextView) :
        RecyclerView.ViewHolder(row)
}

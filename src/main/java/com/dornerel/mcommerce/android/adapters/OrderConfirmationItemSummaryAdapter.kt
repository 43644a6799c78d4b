/*
 * Renders a confirmed order's line items as RecyclerView rows: name, quantity, unit price, line
 * total and, for promo type P, the saving. setData replaces the list and redraws every row.
 * onCreateViewHolder must run before any bind, because it sets the context that loads the spoken
 * header labels. Amounts are always formatted as US currency, whatever the device locale.
 */
package com.dornerel.mcommerce.android.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.order.OrderItems
import com.dornerel.mcommerce.android.util.Settings

import java.text.NumberFormat
import java.util.Locale

class OrderConfirmationItemSummaryAdapter(var list: List<OrderItems> = emptyList()) :
    RecyclerView.Adapter<OrderConfirmationItemSummaryAdapter.ViewHolder>(), BindableAdapter<List<OrderItems>> {
    /**
     * Assigned in onCreateViewHolder from the app-wide settings object; reading it before that
     * throws an uninitialized property exception.
     */
    lateinit var mContext: Context

    override fun setData(data: List<OrderItems>) {
        list = data
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.recycler_view_order_confirmation, parent, false)
        val settings = Settings.GetSingltone()
        mContext = settings.appContext

        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Locale.US fixes the symbol and grouping, for example 1234.5 becomes $1,234.50.
        val currencyFormat = NumberFormat.getCurrencyInstance(Locale.US)

        holder.productName.text = list[position].name
        // A null line total is shown as $0.00.
        holder.productTotalPrice.text = currencyFormat.format(list[position].totalPrice ?: 0.0)
        holder.itemQuantity.text = list[position].quantity.toString()
        holder.productPrice.text = currencyFormat.format(list[position].price)
        // Saving is base total minus line total. For example, base 12.00 and total 9.50 show
        // $2.50, a null base shows $0.00, and a null total shows the full base amount.
        holder.savingAmount.text = currencyFormat.format(list[position].totalBasePrice?.minus(list[position].totalPrice ?: 0.0) ?: 0.0)
        // Savings are only shown for promo type "P"
        if (!list[position].promoType.equals("P", true)) {
            // The match ignores case, so "p" also counts; a null promoType never matches and hides
            // both savings views.
            holder.savingAmount.visibility = View.GONE
            holder.saving.visibility = View.GONE
        } else {
            holder.savingAmount.visibility = View.VISIBLE
            holder.saving.visibility = View.VISIBLE
        }

        // The whole row gets one spoken description, built from the same formatted values and the
        // localized quantity and price headers.
        holder.itemLayout.contentDescription = StringBuilder().append(list[position].name)
            .append(" ")
            .append(currencyFormat.format(list[position].totalPrice ?: 0.0))
            .append(" ")
            .append(mContext.getString(R.string.quantity_header_txt))
            .append(" ")
            .append(list[position].quantity)
            .append(" ")
            .append(mContext.getString(R.string.price_header_txt))
            .append(" ")
            .append(currencyFormat.format(list[position].price))
            .append(" ")
            .append( if(!list[position].promoType.equals("P", true)) {""} else {
                // For promo rows the savings header and amount follow an extra leading space;
                // other rows append an empty string, so their description ends with the separator
                // space.
                StringBuilder().append(" ")
                    .append(mContext.getString(R.string.savings_header_txt))
                    .append(" ")
                    .append(currencyFormat.format(list[position].totalBasePrice?.minus(list[position].totalPrice ?: 0.0) ?: 0.0)).toString();
            }
            ).toString()
    }

    /**
     * Looks up each row's views once when the holder is created, so binding only sets text and
     * visibility.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var productName: TextView = itemView.findViewById(R.id.product_name)
        internal var productTotalPrice: TextView = itemView.findViewById(R.id.total_item_price)
        internal var itemQuantity: TextView = itemView.findViewById(R.id.item_quantity)
        internal var productPrice: TextView = itemView.findViewById(R.id.item_price)
        internal var savingAmount: TextView = itemView.findViewById(R.id.saving_amount)
        internal var saving: TextView = itemView.findViewById(R.id.savings)
        internal var itemLayout : ConstraintLayout = itemView.findViewById(R.id.order_item_layout)

    }
}

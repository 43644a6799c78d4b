package com.dornerel.mcommerce.android.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.mcommerce.android.databinding.ProductCartItemBinding
import com.dornerel.mcommerce.android.databinding.ProductItemBinding
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.isProduct
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

/**
 * View types 0 to 2 match ProductModel.itemType values. Any other view type is a layout resource
 * id, and resource ids never fall in 0 to 2.
 */
private const val TYPE_PRODUCT = 0
private const val TYPE_CART_ITEM = 1
private const val TYPE_EMPTY = 2

/**
 * The product lists (search, aisles, deals, history, similar products) and the cart. A row with a
 * layout of its own (productModelForView.layoutRes: headers, footers, the checkout summary) is
 * inflated from it and handed to its binder; a cart line (itemType 1) is a ProductCartViewHolder
 * and any other product a ProductViewHolder card. isOnCheckout marks the lists shown in the cart
 * and checkout flow.
 */
class ProductAdapter @JvmOverloads constructor(
    private val viewModel: MainActivityViewModel,
    private val listener: ProductListener?,
    val isOnCheckout: Boolean = false
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), BindableAdapter<List<ProductModel>?> {

    var products: List<ProductModel>? = null
        private set

    override fun setData(data: List<ProductModel>?) {
        products = data
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = products?.size ?: 0

    override fun getItemViewType(position: Int): Int {
        // A null list or an out-of-range position falls back to the empty row.
        val model = products?.getOrNull(position) ?: return TYPE_EMPTY
        // A row's own layout takes precedence over its itemType.
        model.productModelForView.layoutRes?.let { return it }
        return when (model.itemType) {
            TYPE_PRODUCT -> TYPE_PRODUCT
            TYPE_CART_ITEM -> TYPE_CART_ITEM
            else -> TYPE_EMPTY
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_PRODUCT -> ProductViewHolder(ProductItemBinding.inflate(inflater, parent, false))
            TYPE_CART_ITEM -> ProductCartViewHolder(ProductCartItemBinding.inflate(inflater, parent, false))
            // A blank View for item types other than 0 and 1.
            TYPE_EMPTY -> EmptyViewHolder(View(parent.context))
            else -> LayoutViewHolder(DataBindingUtil.inflate(inflater, viewType, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null list has no rows, since getItemCount returns 0.
        val list = products ?: return
        val model = list[position]
        when (holder) {
            is ProductViewHolder -> holder.bind(viewModel, listener, model.showDivider, model, list, position)
            is ProductCartViewHolder -> holder.bind(viewModel, listener, model.showDivider, model, list, position)
            is LayoutViewHolder -> holder.bind(model)
        }
    }

    /**
     * Rebinds the rows that are not products (headers and footers), whose texts follow the list.
     */
    fun notifyHeaders() {
        // Only non-product rows are redrawn. Product rows keep their bound state.
        products?.forEachIndexed { index, model ->
            if (!model.isProduct) notifyItemChanged(index)
        }
    }

    /**
     * Removes the product at position from the cart: its quantity is set to 0 through the
     * listener, which updates the cart and the list.
     */
    fun removeItem(products: List<ProductModel>?, position: Int) {
        // Reads the list passed in, not the adapter's. A position outside that list does nothing.
        val model = products?.getOrNull(position) ?: return
        listener?.onQuantityUpdate(null, products, model, 0, position)
    }

    /**
     * The product id of the row at position, or null for a row without one.
     */
    fun getProductIdByPosition(position: Int): String? = products?.getOrNull(position)?.id

    /** The product pods in the list: every row but the headers and empty rows. */
    fun getTotalPodsCount(): Int = products?.count { it.itemType != TYPE_EMPTY } ?: 0

    private class LayoutViewHolder(private val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(model: ProductModel) {
            // A null binder leaves the layout as inflated. Pending bindings are still flushed
            // below.
            model.productModelForView.binder?.invoke(binding)
            // Applies values now, so the row is measured with them in this layout pass.
            binding.executePendingBindings()
        }
    }

    private class EmptyViewHolder(view: View) : RecyclerView.ViewHolder(view)
}

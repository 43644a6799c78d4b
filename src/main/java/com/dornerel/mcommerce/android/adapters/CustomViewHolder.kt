/*
 * Binds a ProductModel into a non-recyclable holder. When its view model asks for resize, the root
 * width is set from Utils.getPodsFullWidth, using the settings singleton's uiContext as a
 * MainActivity, or null if it is not one. Then its binder, if set, runs, and the bindings apply at
 * once.
 */
package com.dornerel.mcommerce.android.adapters

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils

class CustomViewHolder(private val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
    init {
        setIsRecyclable(false)
    }
    fun bind(productModel: ProductModel) {
        if (productModel.productModelForView.resize) {
            val layoutParams = binding.root.layoutParams
            layoutParams.width = Utils.getPodsFullWidth(Settings.GetSingltone().uiContext as? MainActivity)
        }
        productModel.productModelForView.binder?.invoke(binding)
        binding.executePendingBindings()
    }
}

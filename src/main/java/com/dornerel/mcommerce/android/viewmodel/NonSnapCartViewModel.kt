/*
 * Builds the list that the non-snap cart screen binds to, from cart data the repository posts into
 * one of two LiveData holders. A feature flag picks the path for fetching, deleting and reading
 * items: ProductModel when the redesign is on, ProductObject otherwise. Each read of the bindable
 * cartItems re-sorts the posted data and inserts header rows between groups. Calling notifyCart
 * after new data arrives is what makes the view pull a fresh list.
 */
package com.dornerel.mcommerce.android.viewmodel

import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.ProductObject
import com.dornerel.mcommerce.android.preferences.CartPreferences
import com.dornerel.mcommerce.android.repository.CartRepository
import com.dornerel.mcommerce.android.util.ComparatorUtils
import com.dornerel.mcommerce.android.util.Features
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.analytics.AbandonedCartAnalytics
import java.util.Collections

@Suppress("SENSELESS_COMPARISON")
class NonSnapCartViewModel(
    val repository: CartRepository,
    val cartPreferences: CartPreferences
) : BaseObservableViewModel() {

    val nonSnapCartLiveDataLegacy = MutableLiveData<DataWrapper<List<ProductObject>>>()
    val nonSnapCartLiveData = MutableLiveData<DataWrapper<List<ProductModel>>>()

    /**
     * This is recomputed on every read, not cached. Null or empty data gives a new empty list.
     * Otherwise the posted products are sorted, get aisle headers and have their quantity
     * overwritten.
     */
    val nonSnapCartItemsOld: ArrayList<ProductObject>
        get() = if (nonSnapCartLiveDataLegacy.value?.data.isNullOrEmpty()) {
            ArrayList()
        } else {
            nonSnapCartLiveDataLegacy.value?.data?.let { getProductArrayForCartOld(it) } ?: arrayListOf()
        }

    val nonSnapCartItems: List<ProductModel>
        get() = if (nonSnapCartLiveData.value?.data.isNullOrEmpty()) {
            ArrayList()
        } else {
            nonSnapCartLiveData.value?.data?.let { getProductArrayForCart(it) } ?: arrayListOf()
        }

    /**
     * The type is List<Any> because the flag decides which of the two element types comes back.
     */
    @get:Bindable
    val cartItems: List<Any>
        get() = if (productRedesignEnabled()) nonSnapCartItems else nonSnapCartItemsOld

    /**
     * The repository gets the LiveData itself to post into, and the flag decides which holder, and
     * so which getter, sees the result.
     */
    fun fetchCart() {
        if (productRedesignEnabled()) {
            repository.fetchNonSnapCartItem(nonSnapCartLiveData)
        } else {
            repository.fetchNonSnapCartItemOld(nonSnapCartLiveDataLegacy)
        }
    }

    fun deleteCartItem(productId: String) {
        // The analytics update looks only in the ProductModel list. When the id is not found
        // there, the counters stay unchanged but the repository delete still runs. For example,
        // price 2.5 and qty 2 lower totalCartValue by 5.0.
        nonSnapCartItems.find { it.id == productId } ?. let {
            AbandonedCartAnalytics.totalCartValue -= (it.price * it.qty)
            AbandonedCartAnalytics.productList.remove(productId)
            AbandonedCartAnalytics.sequentialCounter =  AbandonedCartAnalytics.sequentialCounter + 1
        }


        if (productRedesignEnabled()) {
            repository.deleteNonSnapCartItem(productId, nonSnapCartLiveData)
        } else {
            repository.deleteNonSnapCartItemOld(productId, nonSnapCartLiveDataLegacy)
        }
    }

    fun notifyCart() {
        // Refreshes the cart binding
        notifyPropertyChanged(BR.cartItems)
    }

    /**
     * Null input yields null. The list is copied before sorting, so the caller's order is kept,
     * but each product object is modified in place.
     */
    fun getProductArrayForCartOld(inList: List<ProductObject>?): ArrayList<ProductObject>? {
        if (inList == null) {
            return null
        }
        val products: MutableList<ProductObject> = inList.toMutableList()
        Collections.sort(products, ComparatorUtils.CART_COMPARATOR)
        val unavailableText = Settings.GetSingltone().appContext?.getString(R.string.unavailable_products)
        val outList = ArrayList<ProductObject>()
        var currentAisle = ""
        for (product in products) {
            // Under MFC an item counts as unavailable if its price is 0.0 or isUnAvailable is 1;
            // otherwise only a 0.0 price counts.
            var aisle = if (cartPreferences.isMFC && (product.price == 0.0 || product.isUnAvailable == 1) || (!cartPreferences.isMFC && product.price == 0.0)) {
                unavailableText
            }else {
                product.departmentName
            }
            // A header is added only when the label differs from the previous one, so grouping
            // depends on the comparator placing equal labels next to each other. A null label adds
            // no header. Sorted Dairy, Dairy, unavailable gives header, item, item, header, item.
            if (aisle != null && currentAisle != aisle) {
                currentAisle = aisle
                // Header row for the new aisle
                outList.add(
                    ProductObject().apply {
                        aisleName = currentAisle
                        itemType = 2
                    },
                )
            }
            product.apply {
                // Quantity comes from Settings by product id, not from the fetched data. itemType
                // 1 marks a product row, against 2 for a header.
                quantity = Settings.getCartQtyByProductId(productId).toFloat()
                itemType = 1
                outList.add(this)
            }
        }
        return outList
    }

    fun getProductArrayForCart(inList: List<ProductModel>?): List<ProductModel>? {
        if (inList == null) {
            return null
        }
        val outList = mutableListOf<ProductModel>()

        // Sorting on price != 0.0 puts false first, so zero-priced items lead, and groupBy keeps
        // first-seen key order. For example, X(0.0, Dairy), Y(2.5, Bakery) and Z(1.0, Dairy)
        // become header unavailable, X, header Bakery, Y, header Dairy, Z.
        var outListTemp = (inList).sortedWith(
            compareBy(
                { it.price != 0.0},
                { it.departmentName },
                { it.aisleName },
                { it.description }
            )
        ).groupBy { if (it.price == 0.0) {
            getString(R.string.unavailable_products)
        } else {
            // A null department becomes the empty key, so those items still get a header with an
            // empty name.
            it.departmentName ?: ""
        } }

        for ((key, value) in outListTemp) {
            // The group key goes into departmentName here, whereas the legacy headers use
            // aisleName.
            outList.add(ProductModel(itemType = 2, departmentName = key, viewType = ProductModel.ViewType.CART_ITEM))
            outList.addAll(value)
        }
        return outList

    }

    fun productRedesignEnabled(): Boolean = Features.CART_REDESIGN

    class Factory(private val repo: CartRepository, private val cartPreferences: CartPreferences) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return NonSnapCartViewModel(repo, cartPreferences) as T
        }
    }
}

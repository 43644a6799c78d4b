/*
 * Drives a screen that shows either the purchase history list or the last order's items, and
 * exposes data-binding properties for both. The refresh calls load rows into the inherited
 * productListLiveData according to viewType, while fetchLastOrder fills a separate
 * lastOrderListLiveData that feeds the "add last order" button. The button's text, colour and
 * enabled state are derived from that list and the two counters, and notifyNewList or
 * notifyVariables re-publishes them after a load. addLastOrderItemsToCart turns the last order
 * into cart requests and streams the repository's result back as LiveData.
 */
package com.dornerel.mcommerce.android.viewmodel

import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.Cart
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.ProductRequest
import com.dornerel.mcommerce.android.model.isProduct
import com.dornerel.mcommerce.android.repository.CartRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.MiscRepository
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.repository.PurchaseHistoryRepository
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AdobeTargetUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.doInUI
import kotlinx.coroutines.Dispatchers

class PurchaseHistoryViewModel(
    private val orderRepository: OrderRepository,
    private val repository: PurchaseHistoryRepository,
    private val cartRepository: CartRepository,
    private val miscRepository: MiscRepository
):
    BaseProductListViewModel() {

    /**
     * Held apart from productListLiveData so the last-order button keeps its data while the main
     * list shows purchase history.
     */
    var lastOrderListLiveData: MutableLiveData<DataWrapper<List<ProductModel>>> = MutableLiveData()

    /**
     * Starts at -1, which matches neither PURCHASE_HISTORY nor LAST_ORDER, so refreshData loads
     * nothing until a caller sets it.
     */
    @get:Bindable
    var viewType: Int = -1

    /**
     * The setter notifies only on a real change, so writing the same count again does not rebind
     * the view.
     */
    @get:Bindable
    var totalLastOrderCounts = 0
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.totalLastOrderCounts)
            }
        }

    @get:Bindable
    var totalLastOrderCountNotInsideCart = 0
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.totalLastOrderCountNotInsideCart)
            }
        }

    /**
     * Notifies dealsToggleTooltipEnabled rather than its own id, because
     * isDealsToggleTooltipEnabled reads this flag.
     */
    var isListLoadedOnce: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.dealsToggleTooltipEnabled)
        }

    override fun fetchData() {}

    /**
     * Picks the repository call by viewType; both write into productListLiveData, and only the
     * purchase-history call takes the current sort option.
     */
    override fun refreshData() {
        doInUI {
            when (viewType) {
                PURCHASE_HISTORY -> repository.fetchPurchaseHistoryProducts(productListLiveData, selectedSortOption)
                LAST_ORDER -> repository.fetchLastOrderProducts(productListLiveData)
                else -> {
                }
            }
        }
    }

    override fun setFilterType(): Int {
        return 1
    }

    override fun isDealsEnabled(): Boolean {
        return true
    }

    fun fetchLastOrder() {
        doInUI { repository.fetchLastOrderProducts(lastOrderListLiveData) }
    }

    /**
     * Returns a fresh ArrayList copy on every call, or an empty one when there is no wrapper or
     * data, so callers never get null.
     */
    @Bindable
    fun getLastOrderList(): java.util.ArrayList<ProductModel> {
        val ls = lastOrderListLiveData.value?.data
        return if (ls.isNullOrEmpty()) ArrayList() else ArrayList(ls)
    }

    @Bindable
    fun isLastOrderListEmpty(): Boolean = getLastOrderList().size == 0

    @Bindable
    fun isLastOrderAvailable(): Boolean = !isLastOrderListEmpty()

    /**
     * The button is enabled only when a last order exists and at least one of its items is not yet
     * in the cart.
     */
    @Bindable
    fun isLastOrderEnabled(): Boolean = isLastOrderAvailable() && totalLastOrderCountNotInsideCart != 0

    /**
     * For example, with 3 of 5 items missing from the cart the "add" string is used with count 3;
     * once none are missing the "added" string is used with the full count of 5. The placeholder
     * is swapped by literal text replacement, not by format arguments.
     */
    @Bindable
    fun getLastOrderText(): String? {
        val stringId =
            if (isLastOrderEnabled()) R.string.add_last_order_items_to_cart else R.string.add_last_order_items_added
        val count = if (isLastOrderEnabled() && totalLastOrderCountNotInsideCart != 0) {
            totalLastOrderCountNotInsideCart
        } else {
            totalLastOrderCounts
        }
        return Settings.GetSingltone().appContext.getString(stringId)
            .replace("%1\$s", lastOrderQuantityText(count))
    }

    @Bindable
    fun getLastOrderBackground(): Int {
        return if (isLastOrderEnabled()) {
            ContextCompat.getColor(Settings.GetSingltone().appContext, R.color.red)
        } else {
            ContextCompat.getColor(Settings.GetSingltone().appContext, R.color.light_gray)
        }
    }

    /**
     * The plural form is chosen from count, and count is also passed as the format argument.
     */
    private fun lastOrderQuantityText(count: Int): String {
        return Settings.GetSingltone().appContext.resources.getQuantityString(
            R.plurals.numberOfItems, count,
            count
        )
    }

    /**
     * An unset viewType yields an empty string rather than null.
     */
    @Bindable
    fun getEmptyListText(): String? {
        return if (viewType == PURCHASE_HISTORY) {
            Settings.GetSingltone().appContext.getString(R.string.empty_view_txt1)
        } else if (viewType == LAST_ORDER) {
            Settings.GetSingltone().appContext.getString(R.string.no_last_order)
        } else ""
    }

    override fun notifyNewList() {
        super.notifyNewList()
        notifyPropertyChanged(BR.viewType)
        notifyPropertyChanged(BR.listEmpty)
        notifyPropertyChanged(BR.noDealsAvailable)
        notifyPropertyChanged(BR.emptyListText)
        notifyPropertyChanged(BR.lastOrderText)
        notifyPropertyChanged(BR.lastOrderAvailable)
        notifyPropertyChanged(BR.lastOrderEnabled)
        notifyPropertyChanged(BR.totalLastOrderCounts)
        notifyPropertyChanged(BR.totalLastOrderCountNotInsideCart)
    }

    /**
     * Does the same as notifyNewList but also notifies productList.
     */
    override fun notifyVariables() {
        super.notifyVariables()
        notifyPropertyChanged(BR.productList)
        notifyPropertyChanged(BR.viewType)
        notifyPropertyChanged(BR.listEmpty)
        notifyPropertyChanged(BR.noDealsAvailable)
        notifyPropertyChanged(BR.emptyListText)
        notifyPropertyChanged(BR.lastOrderText)
        notifyPropertyChanged(BR.lastOrderAvailable)
        notifyPropertyChanged(BR.lastOrderEnabled)
        notifyPropertyChanged(BR.totalLastOrderCounts)
        notifyPropertyChanged(BR.totalLastOrderCountNotInsideCart)
    }

    /**
     * Every one of the four conditions must hold, so the tooltip stays hidden until the list has
     * loaded once.
     */
    @get:Bindable
    val isDealsToggleTooltipEnabled: Boolean
        get() = (AdobeTargetUtils.getDealsToggleTutorialVisibility() == View.VISIBLE &&
                super.isDealsVisible && miscRepository.isDealsToggleEnabled() && isListLoadedOnce)

    /**
     * The stored flag is persisted through miscRepository, and the notification makes the tooltip
     * getter be read again.
     */
    fun setDealsToggleTooltipShown(isShown: Boolean) {
        miscRepository.setDealsToggleTooltipShown(isShown)
        notifyPropertyChanged(BR.dealsToggleTooltipEnabled)
    }

    /**
     * Reads the mode from MainActivity, while isInModifyOrderMode below asks orderRepository.
     */
    @get:Bindable
    val isRadioGroupShown: Boolean
        get() = !MainActivity.isInModifyOrderMode()

    fun isInModifyOrderMode(): Boolean = orderRepository.isInModifyOrderMode

    /**
     * Each guard returns early: the feature must be visible, the app must not be in modify-order
     * mode, a last order must exist, and the main list must be non-empty with a first item whose
     * itemType is not 9.
     */
    fun addLastOrderView() {
        if (!AdobeTargetUtils.getAddLastOrderVisibility()) {
            return
        }
        if (MainActivity.isInModifyOrderMode() || !isLastOrderAvailable()) {
            return
        }
        if (productListLiveData.value?.data.isNullOrEmpty()) {
            return
        }
        if (productListLiveData.value!!.data!![0]!!.itemType == 9) {
            return
        }
        // Replaces data with a mutable copy of itself; it becomes null only when the copy is
        // empty.
        productListLiveData.value?.run {
            data = productListLiveData.value?.data?.toMutableList()?.run { ifEmpty { null } }
        }
    }

    /**
     * The liveData builder runs lazily, only once the returned LiveData has an active observer.
     */
    fun addLastOrderItemsToCart(): LiveData<DataWrapper<Cart>> = liveData {
        // Only product rows with a non-zero price are sent. When global substitutions are enabled
        // every item gets "NS"; otherwise an item keeps its own value, falling back to "TS".
        val requestItems = getLastOrderList().filter { it.isProduct && it.price != 0.0 }.map {ele ->
            ProductRequest(
                itemId = ele.id,
                quantity = ele.qty,
                substitutionValue = if (cartRepository.globalSubsEnabled()) "NS" else (ele.substitutionValue ?: "TS"),
                name = ele.description,
                price = ele.price,
                comment = ele.comment,
                upc = ele.upc
            )
        }
        // The repository flow is collected on Dispatchers.IO, and its emissions are forwarded as
        // the result.
        emitSource(cartRepository.updateCartGlobalSubs(requestItems).asLiveData(Dispatchers.IO))
    }

    companion object {
        const val PURCHASE_HISTORY = 0
        const val LAST_ORDER = 1
    }

    /**
     * Builds a PurchaseHistoryViewModel from the four repositories, whatever modelClass is
     * requested, and casts it to T.
     */
    class Factory(
        private val orderRepository: OrderRepository,
        private val purchaseHistoryRepo: PurchaseHistoryRepository,
        private val cartRepository: CartRepository,
        private val miscRepository: MiscRepository
    ): ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return PurchaseHistoryViewModel(orderRepository, purchaseHistoryRepo, cartRepository, miscRepository) as T
        }
    }
}

/*
 * Drives a promo-code details screen: it loads the catalog products for one deal and lists them
 * with an optional header item placed first. It starts with an empty successful list, so observers
 * have data before any fetch. A bindable flag expands or collapses the deal details text and
 * chooses the matching arrow icon.
 */
package com.dornerel.mcommerce.android.viewmodel

import androidx.databinding.Bindable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.PromoCode
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.PromoRepository

class PromoCodeDetailsViewModel(val repository: PromoRepository) : BaseProductListViewModel() {
    /**
     * Keeps the sort/filter header hidden on this screen.
     */
    override var showSortFilterHeader: Boolean = false
    /**
     * If this is null, fetchData passes a null deal ID to the repository.
     */
    var promoCode: PromoCode? = null
    var headerObject: ProductModel? = null
    @get:Bindable
    var expandDealsDetailsText: Boolean = false
        set(value) {
            // Both properties are notified because expandedDrawable is derived from this flag, so
            // the arrow icon changes along with the text.
            field = value
            notifyPropertyChanged(BR.expandDealsDetailsText)
            notifyPropertyChanged(BR.expandedDrawable)
        }

    init {
        productListLiveData.value = DataWrapper(arrayListOf(), DataWrapper.STATUS.SUCCESS)
    }

    @get:Bindable
    val expandedDrawable: Int
        get() = if (expandDealsDetailsText) R.drawable.ic_up_arrow else R.drawable.ic_down_arrow

    class Factory(val repository: PromoRepository) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return PromoCodeDetailsViewModel(repository) as T
        }
    }

    /**
     * Must be called before results arrive for the header to be put at the front of them.
     */
    fun injectHeader(headerModel: ProductModel) {
        headerObject = headerModel
    }

    // Puts the header item at the top of the loaded product list
    override fun getTransformationCallback(): (dataWrapper: DataWrapper<List<ProductModel>>?) -> Unit {
        return { dataWrapper ->
            if (dataWrapper != null) {
                // Copies the list before inserting. For example, [A, B] with header H becomes [H,
                // A, B]. If the data is null, null is stored back.
                val tempList = dataWrapper.getData()?.toMutableList()
                val header = headerObject
                if (header != null && tempList != null) {
                    tempList.add(0, header)
                }
                dataWrapper.setData(tempList)
            }
        }
    }

    override fun fetchData() {
        repository.fetchPromoCodeCatalogProductsDetails(productListLiveData, promoCode?.getDealID())
    }


    fun expandCollapseDealsDetailText() {
        expandDealsDetailsText = !expandDealsDetailsText
    }

    /**
     * Refreshing is a no-op for promo details.
     */
    override fun refreshData() {

    }

}

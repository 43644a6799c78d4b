/*
 * Backs a multi-offer view for one product, keeping its id, UPC, image URL and BOGO end date.
 * Assigning `offersList` stamps these values onto every offer and refreshes the bound list and
 * title. So the product fields must be set before the list is assigned. `fetchOffers` asks the
 * repository for offers by UPC and hands over `productOffersLiveData`. `Factory` builds the view
 * model with its repository.
 */
package com.dornerel.mcommerce.android.viewmodel

import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.OfferRepository
import com.dornerel.mcommerce.android.util.LogAdapter

class MultiOfferViewModel(val offerRepository: OfferRepository) :
    BaseObservableViewModel() {

    var bogoAvailable: Boolean = false

    // this will be used for offerList
    var productId: String? = null
    var productUpc: String? = null
    var productImageUrl: String? = null
    var cmsBogoEndDate: String? = null
    val productOffersLiveData = MutableLiveData<DataWrapper<List<OfferObject>>>()

    @get:Bindable
    var offersList: List<OfferObject>? = null
        set(value) {
            // `map` is used only for its side effect of mutating each `OfferObject` in place; the
            // mapped result is discarded.
            value?.map {
                it.productId = productId
                it.productImageUrl = productImageUrl
                it.productUpc = productUpc
                it.cmsBogoEndDate = cmsBogoEndDate
            }
            field = value
            notifyPropertyChanged(BR.offersList)
            // The title is derived from the list, so it must be refreshed whenever the list
            // changes.
            notifyPropertyChanged(BR.offerTitle)
        }

    @Bindable
    fun getOfferTitle(): String? {
        // Counts offers with status "C" against the total, e.g. 2 of 5 formats the string with "2"
        // and "5"; it returns null while `offersList` is null.
        return offersList?.run {
            getString(
                R.string.multiple_offers_clipped
            ).format(
                this.filter { it.status == "C" }.size.toString(), this.size.toString()
            )


        }


    }


    /**
     * Returns true after starting the repository call when `productUpc` is set; otherwise it logs
     * a warning and returns false.
     */
    fun fetchOffers(): Boolean {
        productUpc?.run {
            offerRepository.fetchOffersByUpcFromDb(
                productOffersLiveData,
                this, bogoAvailable
            )
            return true
        }

        LogAdapter.warning(
            javaClass.simpleName,
            "Product Upc does not exist. showing offers will be ignored"
        )
        return false
    }


    class Factory(
        private val offerRepository: OfferRepository
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * Ignores `modelClass` and casts a new `MultiOfferViewModel` to `T`.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return MultiOfferViewModel(
                offerRepository
            ) as T
        }
    }

}

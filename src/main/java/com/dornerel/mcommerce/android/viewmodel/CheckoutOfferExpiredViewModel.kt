/*
 * Loads the cart items whose offers are expiring for a given date and exposes them to data
 * binding. fetchProductsWithExpiringOffers hands the shared productsLiveData to the repository to
 * fill and returns it for observing. products reads its current value on demand, and
 * notifyVariables re-announces it so the bound list redraws.
 */
package com.dornerel.mcommerce.android.viewmodel

import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.model.CartItem
import com.dornerel.mcommerce.android.model.GetCartResponse
import com.dornerel.mcommerce.android.repository.CheckoutRepository
import com.dornerel.mcommerce.android.repository.DataWrapper

class CheckoutOfferExpiredViewModel(val repository: CheckoutRepository) : BaseObservableViewModel() {
    var productsLiveData = MutableLiveData<DataWrapper<GetCartResponse>>()
    fun fetchProductsWithExpiringOffers(date: String): MutableLiveData<DataWrapper<GetCartResponse>> {
        return repository.getProductsWithExpiringOffers(productsLiveData, date)
    }

    @get:Bindable
    val products: List<CartItem>
        get() {
            // Only a SUCCESS result yields items. Loading, error, no value or a null item list all
            // give an empty list, so the binding never sees null.
            return if (productsLiveData?.value?.status != null && productsLiveData.value?.status == DataWrapper.STATUS.SUCCESS) {
                (productsLiveData.value?.data?.cartItemsList as ArrayList<CartItem>? ?: ArrayList())
            } else {
                ArrayList()
            }
        }

    override fun notifyVariables() {
        super.notifyVariables()
        notifyPropertyChanged(BR.products)
    }

    class Factory(private val repo: CheckoutRepository) : ViewModelProvider.NewInstanceFactory() {
        /**
         * Returns this view model for any requested class; the cast is unchecked.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return CheckoutOfferExpiredViewModel(repo) as T
        }
    }
}

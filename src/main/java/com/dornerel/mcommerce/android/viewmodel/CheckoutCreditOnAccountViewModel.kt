/*
 * Holds the bindable state for applying credit on account to either a checkout or an order being
 * edited. Callers first seed it with setCheckoutCreditDetails or setOrderCreditDetails, which copy
 * the balance and applied amount plus the cart id or the order. isCheckout then selects which
 * repository call applyCreditOA makes, and therefore which LiveData receives the result. Setters
 * notify data binding so bound views refresh.
 */
package com.dornerel.mcommerce.android.viewmodel

import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.model.checkout.Checkout
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.repository.CheckoutRepository
import com.dornerel.mcommerce.android.repository.DataWrapper

class CheckoutCreditOnAccountViewModel(private val mCheckoutRepository: CheckoutRepository) :
    BaseObservableViewModel() {

    /**
     * Filled by the repository on the checkout path; orderCreditOA is filled on the edit-order
     * path.
     */
    val checkoutCreditOA = MutableLiveData<DataWrapper<Checkout>>()
    val orderCreditOA = MutableLiveData<DataWrapper<EditOrder>>()
    var cartId: String? = null

    @get:Bindable
    var isCheckout = true
        set(value) {
            // Notifies only on a real change, and does so under BR.checkout.
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.checkout)
            }
        }


    @get:Bindable
    var coaBalance = 0.0
        set(value) {
            field = value
            notifyPropertyChanged(BR.coaBalance)
        }

    @get:Bindable
    var appliedCOA = 0.0
        set(value) {
            field = value
            notifyPropertyChanged(BR.appliedCOA)
        }

    @get:Bindable
    var editOrder: EditOrder? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.editOrder)
        }

    fun setCheckoutCreditDetails(checkout: Checkout) {
        // A missing balance or order summary falls back to 0.0.
        coaBalance = checkout.coaBalance ?: 0.0
        appliedCOA = checkout.orderSummary?.appliedCoa ?: 0.0
        cartId = checkout.cartId
    }

    fun setOrderCreditDetails(editOrder: EditOrder) {
        coaBalance = editOrder.coaBalance ?: 0.0
        appliedCOA = editOrder.orderSummary?.appliedCoa ?: 0.0
        // this. is needed because the parameter shadows the property; assigning through the setter
        // also notifies binding.
        this.editOrder = editOrder
    }

    @get:Bindable
    var creditApplyButton = true
        set(value) {
            field = value
            notifyPropertyChanged(BR.creditApplyButton)
        }

    /**
     * Has no notifying setter; notifyVariables announces changes to it.
     */
    @get:Bindable
    var applyAmountEt = ""

    @get:Bindable
    var creditError = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.creditError)
        }

    @get:Bindable
    var creditErrorMessage = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.creditErrorMessage)
        }

    fun applyCreditOA() {
        if (isCheckout) {
            // substring(1) drops the first character, so text like "$5.00" is sent as "5.00". The
            // field must hold at least one character.
            mCheckoutRepository.applyCreditOA(
                checkoutCreditOA, cartId,
                applyAmountEt.substring(1)
            )
        } else {
            // An unset editOrder sends empty strings for the store, order and version.
            mCheckoutRepository.editApplyCreditOA(
                orderCreditOA,
                applyAmountEt.substring(1),
                editOrder?.storeId ?: "",
                editOrder?.orderId ?: "",
                editOrder?.versionNumber ?: ""
            )
        }
    }

    /**
     * After the base notifications, also refreshes the applied amount and the entry text.
     */
    override fun notifyVariables() {
        super.notifyVariables()
        notifyPropertyChanged(BR.appliedCOA)
        notifyPropertyChanged(BR.applyAmountEt)
    }

    /**
     * Always returns this view model for any requested class.
     */
    class Factory(private val repo: CheckoutRepository) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return CheckoutCreditOnAccountViewModel(
                repo
            ) as T
        }

    }

}

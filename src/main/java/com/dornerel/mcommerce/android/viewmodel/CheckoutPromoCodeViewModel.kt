/*
 * Holds the state for entering, applying and deleting promo codes, in either checkout mode or
 * order-edit mode. A caller first loads a Checkout or an EditOrder through setCheckoutDetails or
 * setEditOrderDetails. These fill the list of applicable promotions and the ids that
 * applyPromoCode and deletePromoCode later pass to CheckoutRepository. The mode picks which
 * repository call runs, and whether the result goes to promoCodes or to editOrderPromoCodes.
 * Setters notify data binding so bound views refresh.
 */
package com.dornerel.mcommerce.android.viewmodel

import android.content.Context
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.model.checkout.Checkout
import com.dornerel.mcommerce.android.model.checkout.Promotion
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.repository.CheckoutRepository
import com.dornerel.mcommerce.android.repository.DataWrapper

class CheckoutPromoCodeViewModel (private val mContext: Context, private val mRepository: CheckoutRepository) : BaseObservableViewModel() {

    /**
     * Receives the results of checkout-mode apply and delete calls; the repository is handed this
     * LiveData to post into.
     */
    val promoCodes = MutableLiveData<DataWrapper<Checkout>>()
    val editOrderPromoCodes = MutableLiveData<DataWrapper<EditOrder>>()
    @get:Bindable
    public var mode: Int = CHECKOUT_MODE
        set(value) {
            // Notifies only on an actual change, unlike the other setters here, which notify on
            // every assignment.
            if (field != value) {
                field = value
                this.notifyPropertyChanged(BR.mode)
            }
        }

    @get:Bindable
    public var showApplyButton: Boolean = true
        set(value) {
            field = value
            this.notifyPropertyChanged(BR.showApplyButton)
        }

    @get:Bindable
    var invalidPromoError: Boolean = false
        set(value) {
            field = value
            this.notifyPropertyChanged(BR.invalidPromoError)
        }

    @get:Bindable
    var invalidPromoMessage: String = ""
        set(value) {
            field = value
            this.notifyPropertyChanged(BR.invalidPromoMessage)
        }

    @get:Bindable
    var promoCodeEntered: String = ""
        set(value) {
            field = value
            this.notifyPropertyChanged(BR.promoCodeEntered)
        }

    @get:Bindable
    var promoCodeListVisibility: Boolean = false
        get() = !promoCodeList.isNullOrEmpty()

    @get:Bindable
    var promoCodeList: List<Promotion>? = null
        set(value) {
            field = value
            this.notifyPropertyChanged(BR.promoCodeList)
            this.notifyPropertyChanged(BR.promoCodeListVisibility)
        }

    fun setCheckoutDetails(checkout: Checkout) {
        // Drops null entries and promotions whose canBeApplied is false, and keeps those where it
        // is null. For example, [A(true), null, B(null), C(false)] becomes [A, B]. A null
        // orderSummary or promotions makes the list null, which hides it.
        promoCodeList = checkout.orderSummary?.promotions?.asSequence()
            ?.filterNotNull()
            ?.filter { it.canBeApplied ?: true }
            ?.toMutableList()
        cartId = checkout.cartId
        slotId = checkout.slots?.reservedSlot?.slotId
    }

    fun setEditOrderDetails(editOrder: EditOrder) {
        // Filters the same way as setCheckoutDetails, but stores storeId and orderId in place of
        // cartId for the order-edit repository calls.
        promoCodeList = editOrder.orderSummary?.promotions?.asSequence()
            ?.filterNotNull()
            ?.filter { it.canBeApplied ?: true }
            ?.toMutableList()
        storeId = editOrder.storeId
        orderId = editOrder.orderId
        slotId = editOrder.slots?.reservedSlot?.slotId
    }

    /**
     * These ids stay null until one of the set...Details methods runs, and they are passed to the
     * repository unchecked.
     */
    var cartId: String? = null
    var slotId: String? = null
    var storeId: String? = null
    var orderId: String? = null

    companion object {
        const val CHECKOUT_MODE = 1
        const val ORDER_MODE = 2
    }

    /**
     * Re-notifies the promo error and the list bindings on top of the base class's notifications.
     */
    override fun notifyVariables() {
        super.notifyVariables()
        notifyPropertyChanged(BR.invalidPromoError)
        notifyPropertyChanged(BR.promoCodeList)
        notifyPropertyChanged(BR.promoCodeListVisibility)
    }

    fun applyPromoCode() {
        // Trims surrounding whitespace from the entered code before sending it. Checkout mode
        // sends cartId and slotId; any other mode sends storeId, orderId and slotId.
        if (mode == CHECKOUT_MODE)
            mRepository.applyPromoCode(promoCodes, cartId, slotId, promoCodeEntered.trim())
        else {
            mRepository.applyEditCardPromoCode(editOrderPromoCodes, storeId, orderId, slotId, promoCodeEntered.trim())
        }
    }

    fun deletePromoCode(promoCodeToDelete: String) {
        // Deletes pass the code exactly as given, without trimming, and send no slotId.
        if (mode == CHECKOUT_MODE)
            mRepository.deletePromoCode(promoCodes, cartId, promoCodeToDelete)
        else {
            mRepository.deleteEditOrderPromoCode(editOrderPromoCodes, storeId, orderId, promoCodeToDelete)
        }
    }

    class Factory(private val c: Context, private val repo: CheckoutRepository) : ViewModelProvider.NewInstanceFactory() {
        /**
         * Ignores modelClass and always builds a CheckoutPromoCodeViewModel from the stored
         * context and repository.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return CheckoutPromoCodeViewModel(c,repo) as T
        }
    }
}

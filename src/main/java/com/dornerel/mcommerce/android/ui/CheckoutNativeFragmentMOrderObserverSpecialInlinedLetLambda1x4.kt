/*
 * Maps a place order error to the checkout section that caused it and, when one matches, flags the
 * errors and scrolls the fragment to that section.
 */
package com.dornerel.mcommerce.android.ui

import androidx.constraintlayout.widget.ConstraintLayout

import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.repository.DataWrapper

/**
 * Scrolls to the checkout section that caused the place order error
 */
internal class CheckoutNativeFragmentMOrderObserverSpecialInlinedLetLambda1x4(
    private val error: Any?,
    private val wrapper: DataWrapper<*>,
    private val observer: CheckoutNativeFragmentMOrderObserverClosure<*>
) : () -> Unit {
    override fun invoke() {
        var uiSection: ConstraintLayout? = null
        // error must be a NetworkError or the cast throws; codes 1 to 4 select payment, order
        // info, promo code and credit on account, so for example 3 picks promoCodeContainer.
        when (observer.fragment.mViewModel.verifyPlaceOrderErrors(error as NetworkError)) {
            1 -> {
                uiSection = observer.fragment.mBinding.paymentContainer
            }
            2 -> {
                uiSection = observer.fragment.mBinding.orderInfoContainer
            }
            3 -> {
                uiSection = observer.fragment.mBinding.promoCodeContainer
            }
            4 -> {
                uiSection = observer.fragment.mBinding.creditOnAccountContainer
            }
        }
        // Any other code leaves uiSection null, so neither notifyErrors nor the scroll happens.
        uiSection?.apply {
            observer.fragment.mViewModel.notifyErrors()
            observer.fragment.scrollToSection(uiSection)
        }

    }
}

/*
 * Reacts to each new checkout result from the view model. On success it marks loading finished and
 * shows the restricted-item and expired promo code popups. It then builds an analytics map of
 * fees, totals and section errors, reports it in checkout mode, refreshes view model state and
 * stops the screen load timer. On failure it shows an error dialog whose retry button restarts the
 * progress dialog and refetches the checkout.
 */
package com.dornerel.mcommerce.android.ui

import android.content.DialogInterface
import android.view.Gravity

import androidx.lifecycle.Observer

import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.checkout.Checkout
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.AnalyticsModuleHelper
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.analytics.DataKeys

/**
 * Observer to handle changes to checkout data
 */
class CheckoutNativeFragmentMCheckoutObserverClosure<T>(private val fragment: CheckoutNativeFragment) :
    Observer<DataWrapper<Checkout>> {
    override fun onChanged(wrapper: DataWrapper<Checkout>) {
        wrapper?.apply {
            // The progress dialog is closed for both outcomes, and the error retry reopens it.
            fragment.endProgressDialog()
            if (wrapper.status == DataWrapper.STATUS.SUCCESS) {

                fragment.mViewModel.loadingFinishedState = true
                // Defaults to true when the data, the delivery information or its flag is null.
                fragment.mViewModel.enableNotification =
                    wrapper?.data?.orderDeliveryInformation?.isMessageToBeSent ?: true

                fragment.displayUnattendedCustomerWithRestrictedItemPopup()
                fragment.displayExpiredPromoCodes()
                var map: HashMap<DataKeys, Any?>
                // fromOutside picks the action label and is cleared further down after every
                // success, so only the first success after entering from outside reports
                // "checkout".
                if (fragment.fromOutside) {
                    map = AnalyticsReporter.mapWith(DataKeys.ACTION, "checkout")
                    map[DataKeys.ACTION] =
                        "checkout"
                    fragment.fromLanding = false
                } else {
                    map = AnalyticsReporter.mapWith(DataKeys.ACTION, "checkoutlanding")
                    map[DataKeys.ACTION] = "checkoutLanding"
                }
                map[DataKeys.CHECKOUT_SHIPPING_FEE] = fragment.mViewModel.shippingFee
                map[DataKeys.CHECKOUT_FUEL_SURCHARGE_FEE] =
                    fragment.mViewModel.fuelSurcharge
                map[DataKeys.CHECKOUT_SERVICE_FEE] = fragment.mViewModel.serviceFee
                map[DataKeys.CHECKOUT_SUBTOTAL] = fragment.mViewModel.subTotal
                map[DataKeys.CHECKOUT_REVENUE] = fragment.mViewModel.revenue
                map[DataKeys.CHECKOUT_CLUB_CARD_SAVINGS] = fragment.mViewModel.clubCardSavings
                map[DataKeys.CHECKOUT_PROMO_CODE_SAVINGS] = fragment.mViewModel.promoCodeSavings
                // Bundle.getBoolean gives false for a missing key, while a null arguments bundle
                // leaves null in the map.
                map[DataKeys.CHECKOUT_GLOBAL_SUBSTITUTION_CHECKED_STATUS] =
                    fragment.arguments?.getBoolean("KEY_SUBSTITUTION_CHECKED_STATUS")
                map[DataKeys.CHECKOUT_TOTAL_COUPONS] =
                    fragment.arguments?.getString("checkout_total_coupons_tag")
                map[DataKeys.CART_ITEM_COUNT] =
                    fragment.mViewModel.cartUniqueItemCount
                // Delivery time is added only when a reserved slot with a start timestamp exists.
                if (fragment.mViewModel.checkout.value?.data?.slots?.reservedSlot?.slotStartTS != null)
                    map[DataKeys.CHECKOUT_DELIVERY_TIME] = fragment.mViewModel.orderTime

                // Collects the names of checkout sections with errors; for example, cart and
                // payment errors give "Cart,Payment" with length "2", and no errors give "zero"
                // for both entries.
                val accordioAnalytics: MutableList<String> = mutableListOf()
                if (fragment.mViewModel.cartError)
                    accordioAnalytics.add("Cart");
                if (fragment.mViewModel.getContactError())
                    accordioAnalytics.add("Contact");
                if (fragment.mViewModel.getOrderInfoError())
                    accordioAnalytics.add("Order Info");
                if (fragment.mViewModel.paymentError)
                    accordioAnalytics.add("Payment");
                // number of sections in error, taken before the "zero" placeholder is added
                val errorCount = accordioAnalytics.size
                if (errorCount == 0)
                    accordioAnalytics.add("zero");
                map[DataKeys.CHECKOUT_ACCORDION] =
                    accordioAnalytics.joinToString(separator = ",");
                map[DataKeys.CHECKOUT_ACCORDION_LENGTH] =
                    if (errorCount == 0) "zero" else (accordioAnalytics.size).toString()
                map[DataKeys.PROMO_CODE] = fragment.mViewModel.promoCodes
                // The map is built in every case but is only sent in checkout mode.
                if (fragment.mViewModel.isCheckoutMode) {
                    AnalyticsReporter.trackState(
                        AnalyticsScreen.CHECKOUT_LANDING,
                        map
                    )

                }
                // Reset whether or not the state was tracked.
                fragment.fromOutside = false
                fragment.mViewModel.apply {
                    notifyVariables()
                    updateEBT()
                }
                // The load timer is stopped only while the fragment is not hidden.
                if(!fragment.isHidden)
                    AnalyticsModuleHelper.stopScreenLoadTimer(AnalyticsScreen.CHECKOUT_LANDING)

            } else {
                // The retry lambda opens a new progress dialog before fetchCheckout, which pairs
                // with the endProgressDialog call made when the next result arrives.
                fragment.displayError(
                    wrapper.errorCode,
                    wrapper.message,
                    DialogInterface.OnClickListener { _, _ ->
                        fragment.apply {
                            startProgressDialog(context?.getString(R.string.please_wait), context)
                            fetchCheckout()
                        }
                    },
                    DialogInterface.OnClickListener { di, _ -> di.dismiss() },
                    Gravity.CENTER
                )
            }
        }
    }
}

/*
 * Observes the slot lists fetched for each date on the order info screen. It first works out
 * whether the date may hold items whose promotions expire, and in modes 3 and 4 it also
 * recalculates the view model's cart total. It then compares the response id with the view model's
 * last call id. The newest response stops the loading state and either refreshes the screen notes
 * or shows a retry dialog, while older successful responses only refresh their date's expiry flag
 * through dateCallsMap.
 */
package com.dornerel.mcommerce.android.ui

import android.content.DialogInterface
import android.view.Gravity

import androidx.lifecycle.Observer

import com.dornerel.mcommerce.android.model.slot.Slots
import com.dornerel.mcommerce.android.repository.DataWrapper

internal class OrderInfoFragmentMSlotsObserverClosure(private val fragment: OrderInfoFragment) : Observer<DataWrapper<Slots>?> {

    override fun onChanged(wrapper: DataWrapper<Slots>?) {
        wrapper?.let {
            // Mode 1 reads the flag from the slots data itself, modes 3 and 4 read it from the
            // order summary, and every other mode treats it as false.
            val possibleExpirePromoItems = when (fragment.viewModel.mode) {
                1 -> wrapper.data?.hasItemsWithPromoExpiry ?: false
                3, 4 -> {
                    // Each fee uses currentFee when present, else actualFee, else 0.00; for
                    // example, a null currentFee with an actualFee of 2.50 gives 2.50.
                    val serviceFee = with(wrapper.data?.orderSummary?.serviceFee) {
                        this?.currentFee ?: this?.actualFee ?: 0.00
                    }
                    val fuelSurcharge = with(wrapper.data?.orderSummary?.fuelSurcharge) {
                        this?.currentFee ?: this?.actualFee ?: 0.00
                    }
                    // The cart total is the base price plus both fees, with a missing base
                    // counting as 0.00: a base of 40.00, a fee of 2.50 and a surcharge of 1.00
                    // give 43.50.
                    fragment.viewModel.cartTotal = ((wrapper.data?.orderSummary?.totalBasePrice)
                            ?: 0.00) + serviceFee + fuelSurcharge
                    wrapper.data?.orderSummary?.hasItemsWithPromoExpiry ?: false
                }
                else -> false
            }

            // Only the response to the latest request updates the screen; others just refresh their date's expiry flag
            val topSlot = fragment.viewModel.lastCallId == wrapper.id
            if (topSlot) {
                fragment.viewModel.timeLoading = false
                fragment.stopScreenLoadTimer()
                if (it.status == DataWrapper.STATUS.SUCCESS) {
                    fragment.viewModel.notifyData()
                    if (fragment.viewModel.orderType != 1) {
                        fragment.binding.dugEarliestDeliveryNote.text = fragment.viewModel.dugEarliestNoteText()
                    }

                    fragment.binding.pickerNotePlease.text = fragment.viewModel.pickerPleaseNote()

                    if (fragment.viewModel.mode == 1 || fragment.viewModel.mode == 3 || fragment.viewModel.mode == 4) {
                        val orderSlotDate = fragment.viewModel.dateCallsMap[wrapper.id]
                        // The date item is replaced with a copy carrying the derived flag only
                        // when its stored flag differs from the response's flag and a date is
                        // mapped to this call id.
                        if (orderSlotDate?.possibleExpiryItems != wrapper.data?.hasItemsWithPromoExpiry) {
                            fragment.viewModel.dateCallsMap[wrapper.id]?.let { date -> fragment.updateDateItem(date.copy(possibleExpiryItems = possibleExpirePromoItems)) }
                        }
                    }

                } else {
                    fragment.displayError(wrapper.errorCode, wrapper.message,
                            DialogInterface.OnClickListener { _, _ -> fragment.viewModel.fetchAvailableSlotsByDate() },
                            DialogInterface.OnClickListener { di, _ -> di.dismiss() }, Gravity.CENTER)
                }
            } else {
                if (wrapper.status == DataWrapper.STATUS.SUCCESS) {
                    if (fragment.viewModel.mode == 1 || fragment.viewModel.mode == 3 || fragment.viewModel.mode == 4) {
                        val orderSlotDate = fragment.viewModel.dateCallsMap[wrapper.id]
                        if (orderSlotDate?.possibleExpiryItems != wrapper.data?.hasItemsWithPromoExpiry) {
                            fragment.viewModel.dateCallsMap[wrapper.id]?.let { date -> fragment.updateDateItem(date.copy(possibleExpiryItems = possibleExpirePromoItems)) }
                        }
                    }
                }
            }
        }
    }
}

/*
 * Observes the result of reserving the selected delivery slot. On success it records the reserve
 * action and shows any expired promo codes; otherwise it offers a retry that repeats the
 * reservation.
 */
package com.dornerel.mcommerce.android.ui

import android.content.DialogInterface
import android.view.Gravity

import androidx.lifecycle.Observer

import com.dornerel.mcommerce.android.model.checkout.Promotion
import com.dornerel.mcommerce.android.repository.DataWrapper

internal class OrderInfoFragmentMReserveObserverClosure(private val fragment: OrderInfoFragment) : Observer<DataWrapper<List<Promotion>>?> {

    override fun onChanged(wrapper: DataWrapper<List<Promotion>>?) {
        // A null emission is ignored entirely, which leaves any progress dialog open.
        wrapper?.let {
            fragment.endProgressDialog()
            if (it.status == DataWrapper.STATUS.SUCCESS) {
                fragment.trackReserveAction()
                fragment.displayExpiredPromoCodes()
            } else {
                // Any non-success status lands here, and retry reopens the progress dialog that
                // was just closed before reserving again.
                fragment.displayError(wrapper.errorCode, wrapper.message,
                        DialogInterface.OnClickListener { _, _ ->
                            fragment.startProgressDialog("Please wait...", fragment.context)
                            fragment.viewModel.reserveSelectedSlot()
                        },
                        DialogInterface.OnClickListener { di, _ -> di.dismiss() }, Gravity.CENTER)
            }
        }
    }
}

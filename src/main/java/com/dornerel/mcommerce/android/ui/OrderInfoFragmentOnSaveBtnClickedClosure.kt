/*
 * Observes the outcome of saving a rescheduled order. Success leaves the screen through back
 * navigation, an expired reschedule link opens a dedicated expired-link screen, and any other
 * failure shows a dialog whose retry runs the save again.
 */
package com.dornerel.mcommerce.android.ui

import android.content.DialogInterface
import android.view.Gravity

import androidx.lifecycle.Observer

import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.model.order.RescheduleOrderDetails
import com.dornerel.mcommerce.android.nwhandler.NetworkErrorMessages

internal class OrderInfoFragmentOnSaveBtnClickedClosure(private val fragment: OrderInfoFragment) : Observer<DataWrapper<RescheduleOrderDetails>> {

    override fun onChanged(wrapper: DataWrapper<RescheduleOrderDetails>) {
        // The progress dialog is closed before branching, so every outcome, including failure,
        // starts with it already gone.
        fragment.endProgressDialog()
        if (wrapper.status == DataWrapper.STATUS.SUCCESS) {
            fragment.onBackPressed()
        } else {
            // The expired-link case is detected only by matching the error code, not by the
            // status.
            if (wrapper.errorCode.equals(NetworkErrorMessages.EXPIRED_LINK_ERROR.errorCode)) {
                fragment.addFragment(RescheduleLinkExpiredFragment.newInstance(), "rescheduleExpireLink", "rescheduleOrderInfoUpdate")
            } else {
                fragment.displayError(wrapper.errorCode, wrapper.message,
                        DialogInterface.OnClickListener { _, _ -> fragment.onSaveBtnClicked() },
                        DialogInterface.OnClickListener { di, _ -> di.dismiss() }, Gravity.CENTER)
            }
        }
    }
}

/*
 * Observes availability forecast results for the order info screen and reacts only to failures,
 * showing an error dialog with a retry button and a dismiss button.
 */
package com.dornerel.mcommerce.android.ui

import android.content.DialogInterface
import android.view.Gravity

import androidx.lifecycle.Observer

import com.dornerel.mcommerce.android.model.slot.AvailabilityForecast
import com.dornerel.mcommerce.android.repository.DataWrapper

internal class OrderInfoFragmentAvailabilityLiveDataObserverClosure(private val fragment: OrderInfoFragment) : Observer<DataWrapper<AvailabilityForecast>> {

    override fun onChanged(wrapper: DataWrapper<AvailabilityForecast>) {
        // Any status other than FAILED is ignored by this observer, so a success triggers no
        // action here.
        if (wrapper.status == DataWrapper.STATUS.FAILED) {
            // Retry fetches the forecast again, observed as the first one was; the second button
            // only dismisses.
            fragment.displayError(wrapper.errorCode, wrapper.message,
                    DialogInterface.OnClickListener { _, _ -> fragment.viewModel.fetchAvailabilityForecastByDate().observe(fragment.viewLifecycleOwner, this) },
                    DialogInterface.OnClickListener { di, _ -> di.dismiss() }, Gravity.CENTER)
        }
    }
}

/*
 * Runs inside a LiveData builder to load the slot availability forecast. It raises the view
 * model's loading flag, asks the repository for a forecast flow, and passes that flow on as
 * LiveData. When Utils.isPpbcEnabled() is true, only the order type and today's date go to
 * getPromiseAvailabilityForecast. Otherwise getAvailabilityForecast also receives the delivery
 * type, order mode, the store id from UserPreferences and the maximum slot days from
 * AEMSupportPreferences. Each emitted value is stored on the view model and then triggers, in a
 * fixed order, the delivery-type check, the hours check, a date flag reset and a delivery-window
 * swap.
 */
package com.dornerel.mcommerce.android.viewmodel

import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map

import com.dornerel.mcommerce.android.model.slot.AvailabilityForecast
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils

import java.util.Calendar
import java.util.Locale

import kotlinx.coroutines.Dispatchers

internal class OrderInfoViewModelReturnAvailabilityForecastLiveDataClosure(
    private val viewModel: OrderInfoViewModel
) : suspend (LiveDataScope<DataWrapper<AvailabilityForecast>>) -> Unit {

    override suspend fun invoke(scope: LiveDataScope<DataWrapper<AvailabilityForecast>>) {
        viewModel.timeLoading = true

        // Loading of the slots depends on whether PPBC is enabled.
        val slotsResult = if (Utils.isPpbcEnabled()) {
            // Use PPBC/Promise based service.
            val orderType = if (viewModel.orderType == 2) "DUG".uppercase(
                Locale.US
            ) else "Delivery".uppercase(Locale.US)
            // The date string comes from the device clock at call time and is formatted with
            // requestFormat.
            val currentDate = OrderInfoViewModel.requestFormat.format(Calendar.getInstance().time)
            // The order type is DUG when orderType is 2 and DELIVERY otherwise. Locale.US keeps
            // the uppercasing independent of the device locale.
            viewModel.repository.getPromiseAvailabilityForecast(orderType, currentDate)
        } else {
            // Use promotions (legacy) based service.
            val currentDate = OrderInfoViewModel.requestFormat.format(Calendar.getInstance().time)
            // Generate the order type.
            val orderType =
                if (viewModel.orderType == 2) "DUG".uppercase(
                    Locale.US
                ) else "Delivery".uppercase(Locale.US)
            // Generate the delivery type.
            val deliveryType =
                if (viewModel.deliveryType == 1) "Unattended".uppercase(
                    Locale.US
                ) else "Attended".uppercase(
                    Locale.US
                )
            // Generate the order mode.
            val orderMode = if (viewModel.premiumOnly || (viewModel.hybridStore && viewModel.oversizedCart)) {
                "PREMIUM"
            } else {
                "STANDARD"
            }
            // Read the store id.
            val storeId = UserPreferences(Settings.GetSingltone().appContext).storeId

            // deliveryType 1 maps to UNATTENDED and any other value to ATTENDED. The mode is
            // PREMIUM if premiumOnly is set, or if the store is hybrid and the cart is oversized;
            // for example, false, true, true gives PREMIUM.
            viewModel.repository.getAvailabilityForecast(
                currentDate,
                orderType,
                deliveryType,
                orderMode,
                storeId,
                AEMSupportPreferences(
                    Settings.GetSingltone().appContext
                ).getMaxSlotDays()
            )
        }

        // The flow is collected on Dispatchers.IO, while the map lambda runs on the main thread
        // for each emitted wrapper.
        val slotsResultLiveData = slotsResult.asLiveData(Dispatchers.IO).map {
            // The forecast is stored first, and the calls below then run for every emission,
            // whatever the wrapper's state.
            viewModel.availabilityForecast = it

            // Check if the desired delivery type is available.
            viewModel.checkDeliveryTypeSlotsAvailable()

            // Check if the desired hours are available.
            viewModel.checkHoursEnabled(viewModel.deliveryType)

            // Reset flag for selectDateFirstTime
            viewModel.selectDateFirstTime = true

            // Swap delivery window to update displayed value.
            viewModel.swapDeliveryWindow(viewModel.deliveryWindow)

            // The wrapper passes through unchanged, so observers get exactly what was stored.
            it
        }

        // emitSource makes the builder's LiveData follow this source, replacing any source added
        // earlier in the same scope.
        scope.emitSource(slotsResultLiveData)
    }
}

/*
 * Fetches open appointment dates from the X-API and emits exactly one DataWrapper per outcome to
 * the collector this flow body is given. A HandlePharmacyXApiGetOpenDates request is built from
 * the five optional filters and the shared X-API network config, and its delegate turns success,
 * error-bearing responses and network errors into wrapped results. The wrapper's status plus error
 * code tell callers what happened: "Rx-xapi-dates" for a response carrying errors, "Rx-Generic"
 * for everything else that fails.
 */
package com.dornerel.pharmacy.repository

import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.featureFlags.utils.NetworkErrorWrapper
import com.dornerel.core.component.featureFlags.utils.SuspendedDelegate
import com.dornerel.pharmacy.model.XApiResponse
import com.dornerel.pharmacy.repository.api.HandlePharmacyXApiGetOpenDates
import com.dornerel.pharmacy.util.PharmacyDataHelper

import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow body that loads the open dates from the X-API and emits the result.
 * A generic failure is emitted when no network config is set or the call returns nothing.
 */
internal class PharmacyAppointmentRepositoryXApiOpenDatesClosure2(
    private val locationId: String?,
    private val serviceId: String?,
    private val storeId: String?,
    private val sizeValue: String?,
    private val manufacturerName: String?
) : suspend (FlowCollector<DataWrapper<XApiResponse>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<DataWrapper<XApiResponse>>) {
        // With no X-API network config set, this block is skipped and control falls through to the
        // generic failure at the end.
        PharmacyDataHelper.xApiNWConfig?.let {
            HandlePharmacyXApiGetOpenDates(
                locationId,
                serviceId,
                storeId,
                sizeValue,
                manufacturerName,
                it, object : SuspendedDelegate<XApiResponse> {
                    override suspend fun onSuccess(response: XApiResponse) {
                        // A response that reaches onSuccess still counts as failed when its errors
                        // list has any entry.
                        if (!response?.errors.isNullOrEmpty()) {
                            collector.emit(DataWrapper(null, DataWrapper.STATUS.FAILED, "", "Rx-xapi-dates"))
                        } else {
                            collector.emit(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
                        }
                    }

                    override suspend fun onError(error: NetworkErrorWrapper) {
                        // Transport or HTTP failures are not told apart here; all of them map to
                        // "Rx-Generic".
                        collector.emit(DataWrapper(null, DataWrapper.STATUS.FAILED, "", "Rx-Generic"))
                    }
                })
                .startSuspendedNwConnection(PharmacyDataHelper.logging)?.let {
                    // Only a non-null result from startSuspendedNwConnection returns here and
                    // skips the fallback emission below.
                    return
                }
        }
        // Reached when the config is null or the connection call returns null.
        collector.emit(DataWrapper(null, DataWrapper.STATUS.FAILED, "", "Rx-Generic"))
    }
}

/*
 * Fetches locations near the given coordinates for a service id, and emits the outcome as a
 * DataWrapper to the collector passed to invoke. It first reads the shared network config from
 * PharmacyDataHelper. Without that config, it emits a generic failure and makes no request.
 * Otherwise it starts HandleGetXApiLocations with a delegate: onSuccess turns server errors or
 * store data into a LocationInventoryResponse, and onError reports a generic failure. Store data
 * is passed through repository.mapStoreData with the request coordinates.
 */
package com.dornerel.pharmacy.repository

import com.google.android.gms.maps.model.LatLng
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.featureFlags.utils.NetworkErrorWrapper
import com.dornerel.core.component.featureFlags.utils.SuspendedDelegate
import com.dornerel.pharmacy.model.locations.LocationInventoryResponse
import com.dornerel.pharmacy.model.locations.XApiLocationsResponse
import com.dornerel.pharmacy.repository.api.HandleGetXApiLocations
import com.dornerel.pharmacy.util.PharmacyDataHelper

import kotlinx.coroutines.flow.FlowCollector

internal class LocationsRepositoryGetLocationsListClosure(
    private val repository: LocationsRepository,
    private val lat: String,
    private val long: String,
    private val serviceId: String
) : suspend (FlowCollector<DataWrapper<LocationInventoryResponse>>) -> Unit {

    override suspend operator fun invoke(actualSource: FlowCollector<DataWrapper<LocationInventoryResponse>>) {
        PharmacyDataHelper.xApiNWConfig?.let { networkConfig ->
            val locationsNWConnection = HandleGetXApiLocations(
                lat, long, serviceId, networkConfig,
                object : SuspendedDelegate<XApiLocationsResponse> {
                    override suspend fun onSuccess(data: XApiLocationsResponse) {
                        // The comparison ignores case, so "TRUE" or "true" gives true; a missing
                        // field or any other text gives false.
                        val isLocationsWithInv = data?.locationsWithInv?.equals("true", true) ?: false
                        val errors = data?.errors
                        if (!errors.isNullOrEmpty()) {
                            // Only the first error's code is checked; a 404 NOT_FOUND is treated
                            // as an empty result and emitted as SUCCESS rather than FAILED.
                            if (errors.firstOrNull()?.code.equals("404 NOT_FOUND", true))
                                actualSource.emit(
                                    DataWrapper(
                                        LocationInventoryResponse(),
                                        DataWrapper.STATUS.SUCCESS
                                    )
                                )
                            else {
                                // Only the first error's message is surfaced; the errors list is
                                // non-empty here.
                                actualSource.emit(
                                    DataWrapper(
                                        null,
                                        DataWrapper.STATUS.FAILED,
                                        errors[0].message,
                                        "Rx-AP-Loc"
                                    )
                                )
                            }
                            // Returning here stops the data branch from emitting a second value
                            // when errors were present.
                            return
                        }
                        data?.data?.let {
                            // The requested coordinates become the LatLng origin handed to
                            // mapStoreData along with the raw data.
                            val locations = repository.mapStoreData(
                                LatLng(
                                    lat.toDouble(),
                                    long.toDouble()
                                ), it
                            )
                            actualSource.emit(
                                DataWrapper(
                                    LocationInventoryResponse(locations, isLocationsWithInv),
                                    DataWrapper.STATUS.SUCCESS
                                )
                            )
                        } ?: kotlin.run {
                            // A response with neither errors nor data is reported as a failure
                            // with an empty message.
                            actualSource.emit(
                                DataWrapper(
                                    null,
                                    DataWrapper.STATUS.FAILED,
                                    "",
                                    "Rx-AP-Loc"
                                )
                            )
                        }
                    }

                    override suspend fun onError(errorWrapper: NetworkErrorWrapper) {
                        actualSource.emit(
                            DataWrapper(
                                null,
                                DataWrapper.STATUS.FAILED,
                                "",
                                "Rx-Generic"
                            )
                        )
                    }
                }
            )

            // When starting the connection returns null, a generic failure is emitted here; a
            // non-null result leaves any emission to the delegate callbacks.
            if (locationsNWConnection.startSuspendedNwConnection(PharmacyDataHelper.logging) == null) {
                actualSource.emit(
                    DataWrapper(
                        null,
                        DataWrapper.STATUS.FAILED,
                        "",
                        "Rx-Generic"
                    )
                )
            }

        } ?: kotlin.run {
            // With no network config, no request is attempted.
            actualSource.emit(
                DataWrapper(
                    null,
                    DataWrapper.STATUS.FAILED,
                    "",
                    "Rx-Generic"
                )
            )
        }
    }
}

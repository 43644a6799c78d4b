/*
 * Fetches pharmacy location inventory as a Flow and turns location records into a sorted, capped
 * list of stores. For a lat/long search with both coordinates present, it collects the
 * location-list flow directly. Otherwise it geocodes a search string through HandleGeoCoding and
 * feeds the first result's coordinates into that same flow. Each failure branch emits a FAILED
 * DataWrapper carrying an error code. mapStoreData converts LocationsData into Store objects with
 * distances in miles, sorts them, and keeps at most 20, numbering them from 1.
 */
package com.dornerel.pharmacy.repository

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.featureFlags.utils.NetworkErrorWrapper
import com.dornerel.core.component.featureFlags.utils.SuspendedDelegate
import com.dornerel.pharmacy.model.locations.GeoCoderResponse
import com.dornerel.pharmacy.model.locations.LocationInventoryResponse
import com.dornerel.pharmacy.model.locations.LocationsData
import com.dornerel.pharmacy.pharmacylist.map.Store
import com.dornerel.pharmacy.repository.api.HandleGeoCoding
import com.dornerel.pharmacy.util.PharmacyDataHelper
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow

class LocationsRepository {

    /**
     * Wraps the request closure in a cold flow; the closure gets the repository and the
     * coordinates as strings, and runs only when the flow is collected.
     */
    private fun getLocationsList(serviceId: String, lat: String, longitude: String): Flow<DataWrapper<LocationInventoryResponse>> {
        return flow(LocationsRepositoryGetLocationsListClosure(this, lat, longitude, serviceId))
    }

    /**
     * searchType defaults to a lat/long search, but when either coordinate is null the call still
     * takes the geocoding path.
     */
    suspend fun fetchXApiLocationList(
        searchType: StoresRequestType = StoresRequestType.STORES_FETCH_LAT_LONG,
        serviceId: String, latitude: String? = null, longitude: String? = null, searchZipOrAddress: String? = null
    ): Flow<DataWrapper<LocationInventoryResponse>> {
        return flow {
            // Both coordinates are required for the direct path; any other search type, or a
            // missing coordinate, falls through to geocoding.
            if (searchType == StoresRequestType.STORES_FETCH_LAT_LONG && latitude != null && longitude != null) {
                getLocationsList(serviceId, latitude, longitude).collect {
                    emit(it)
                }
            } else {
                // With no geocoding network config, the elvis after this block emits an Rx-Generic
                // failure.
                val callInfo = PharmacyDataHelper.geoCodingNWConfig
                callInfo?.let { nc ->
                    val configData = nc
                    // Picks the first non-null of the explicit search text, the customer's
                    // selected location zip, and the module's location search data.
                    val searchData =
                        searchZipOrAddress ?: PharmacyDataHelper.customerData?.selectedLocation?.zipCode
                        ?: PharmacyDataHelper.moduleData?.locationSearchData
                    if (searchData != null) {
                        // The delegate's callbacks emit straight into this flow's collector, so
                        // geocoding results and the follow-up location list reach the same
                        // subscriber.
                        HandleGeoCoding(
                            searchData,
                            configData,
                            object : SuspendedDelegate<GeoCoderResponse> {
                                override suspend fun onSuccess(response: GeoCoderResponse) {
                                    response?.let {
                                        val locationData =
                                            (response.results?.size ?: 0)
                                        // Zero geocoding results emits SUCCESS with null data
                                        // rather than a failure, so callers must treat null data
                                        // on success as "nothing found".
                                        if (locationData > 0) {
                                            // Only the first geocoding result is used, and its
                                            // coordinates are passed to the list request as
                                            // strings.
                                            val latitude =
                                                response.results?.first()?.geometry?.location?.lat
                                            val longitude =
                                                response.results?.first()?.geometry?.location?.lng
                                            if (latitude != null && longitude != null) {
                                                getLocationsList(
                                                    serviceId,
                                                    latitude.toString(),
                                                    longitude.toString()
                                                ).collect {
                                                    emit(it)
                                                }
                                            } else {
                                                // Rx-AP-Loc marks a result that has no coordinates,
                                                // so callers can tell it apart from the Rx-Generic
                                                // failures.
                                                emit(
                                                    DataWrapper(
                                                        null,
                                                        DataWrapper.STATUS.FAILED,
                                                        "",
                                                        "Rx-AP-Loc"
                                                    )
                                                )
                                            }
                                        } else {
                                            emit(DataWrapper(null, DataWrapper.STATUS.SUCCESS))
                                        }
                                    } ?: emit(
                                        DataWrapper(
                                            null,
                                            DataWrapper.STATUS.FAILED,
                                            "",
                                            "Rx-Generic"
                                        )
                                    )

                                }

                                // Every network error is reported as Rx-Generic, and the error
                                // details are not passed on.
                                override suspend fun onError(error: NetworkErrorWrapper) {
                                    emit(
                                        DataWrapper(
                                            null,
                                            DataWrapper.STATUS.FAILED,
                                            "",
                                            "Rx-Generic"
                                        )
                                    )
                                }
                            }).startSuspendedNwConnection(PharmacyDataHelper.logging)
                    } else {
                        emit(DataWrapper(null, DataWrapper.STATUS.FAILED, "", "Rx-Generic"))
                    }
                } ?: emit(DataWrapper(null, DataWrapper.STATUS.FAILED, "", "Rx-Generic"))
            }
        }
    }


    /**
     * Returns null for an empty input list. Otherwise it returns a list, which can be empty when
     * every record's headquarters flag isn't "N" (checked case-insensitively).
     */
    internal fun mapStoreData(userLatLng: LatLng? = null, response: List<LocationsData>): MutableList<Store>? {
        if (response.isNotEmpty()) {
            val tempLocationsData = mutableListOf<Store>()
            response.forEach { l ->
                if (l.headquarters.equals("N", true)) {
                    // distance in miles (meters * 0.000621371)
                    val distance: Double = if (userLatLng != null && l.latitude != null && l.longitude != null)
                        // The distance comes back in meters and is converted to miles, e.g. 5000 m
                        // * 0.000621371 ≈ 3.107. A missing user or store coordinate gives 0.0
                        // instead.
                        SphericalUtil.computeDistanceBetween(
                            userLatLng, LatLng(l.latitude.toDouble(), l.longitude.toDouble())
                        ) * 0.000621371
                    else 0.0
                    tempLocationsData.add(
                        Store(
                            l.locationId,
                            l.locationName,
                            DecimalFormat("#.#", DecimalFormatSymbols.getInstance(Locale.US)).format(distance).toDouble(),
                            l.latitude?.toDouble(),
                            l.longitude?.toDouble(),
                            "${l.address1} ${l.address2 ?: ""}\n${l.city}, ${l.state}, ${l.zip}",
                            l.state,
                            l.zip,
                            false,
                            l.locationName,
                            0,
                            0,
                            l.storeNumber,
                            false,
                            l.direction,
                            l.timeZoneId
                        )
                    )
                }

            }
            // sortWith sorts tempLocationsData in place, so sortedStoreList is the same list
            // object, not a copy.
            val sortedStoreList = tempLocationsData.apply { sortWith(LocationsRepositoryMapStoreDataInlinedCompareByClosure<Store>()) }
            val locationDataList = mutableListOf<Store>()
            // Keeps the first 20 sorted stores and sets each one's storeIndex to its 1-based
            // position; with 25 stores, indices 1 to 20 are assigned and the last 5 are dropped.
            for (index in 0 until minOf(20, sortedStoreList.size)) {
                sortedStoreList[index].let {
                    it.storeIndex = index + 1
                    locationDataList.add(sortedStoreList[index])
                }
            }
            return locationDataList
        }
        return null
    }

}

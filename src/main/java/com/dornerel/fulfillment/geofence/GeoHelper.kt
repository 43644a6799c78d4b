/*
 * Sends location and geofence-broken updates to the server through DugArrivalRepository, building
 * each request from the copy stored in GeoFencePreferences. updateLocation posts the stored
 * request with new coordinates, while updateGeoEvent publishes the state to locationState and
 * posts one GEO_FENCE_BROKEN event per process, guarded by isGeoBrokenUpdate. updateServer
 * collects results on the IO dispatcher and records success only when it is given preferences.
 */
package com.dornerel.fulfillment.geofence

import android.content.Context
import android.location.Location
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.fulfillment.dugarrival.model.DugArrivalStatusUpdateRequest
import com.dornerel.fulfillment.dugarrival.model.Event
import com.dornerel.fulfillment.dugarrival.repository.DugArrivalRepository
import com.dornerel.fulfillment.geofence.preferences.GeoFencePreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

object GeoHelper {
    private const val TAG = "GeoHelper"
    var isBackgroundGeofenceEnabled = false
    private var isGeoBrokenUpdate = false
    val locationState = MutableLiveData<LocationState>(LocationState.Nothing)

    val navigateToArrival = MutableLiveData<Boolean>(false)

    internal fun getRequestObject(context: Context, lat: String?, lng: String?): DugArrivalStatusUpdateRequest {
       val prefs = GeoFencePreferences(context)
       // Keeps every other stored field, and if the stored data is null, the returned request has
       // null data too.
       val request = prefs.requestObject.data?.copy(latitude = lat, longitude = lng)
       return prefs.requestObject.copy(data = request)
    }

    fun updateLocation(context: Context, location: Location) {
       val lat = location.latitude.toString()
       val lng = location.longitude.toString()
       GlobalScope.launch (Dispatchers.IO){
           updateServer(getRequestObject(context, lat, lng))
       }
    }

    fun updateGeoEvent(context: Context, state: LocationState) {
       if (isGeoBrokenUpdate)
           return
       // Assigns the LiveData value directly, so callers must be on the main thread.
       locationState.value = state
       val prefs = GeoFencePreferences(context)
       val request = prefs.requestObject.copy(event = Event.GEO_FENCE_BROKEN, data = prefs.requestObject.data?.copy(event = Event.GEO_FENCE_BROKEN))
       // Skipped when an earlier broken update already succeeded, yet the flag is still set so
       // later calls return early.
       if (!prefs.geoArrivalStatusUpdated) updateServer(request, prefs)
       isGeoBrokenUpdate = true
   }

    private fun updateServer(request: DugArrivalStatusUpdateRequest, prefs: GeoFencePreferences? = null) {
        GlobalScope.launch (Dispatchers.IO){
            DugArrivalRepository.updateDugArrivalEventStatus(request).collect {
                Log.d(TAG, "updateServer: ${it.data}")
                // Null data counts as failure, because null == false evaluates to false.
                val success = it.status == DataWrapper.STATUS.SUCCESS && it.data?.hasErrors == false
                if (isGeoBrokenUpdate)
                    prefs?.geoArrivalStatusUpdated = success
            }
        }
    }

    internal fun loadGeoFence(context: Context, service: ForegroundOnlyLocationService, radius: Int, interval: Long) {
        // Spreads the stored geofence list into the vararg before subscribing.
        service.loadGeoFence(*GeoFencePreferences(context).geoFence.toTypedArray())
        service.subscribeToLocationUpdates(radius, interval)
    }
}

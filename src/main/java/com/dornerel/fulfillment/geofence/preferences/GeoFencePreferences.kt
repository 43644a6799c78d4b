/*
 * Keeps the state of a geofence pick-up session in a private SharedPreferences file: flags, store
 * and order ids, and an end time. It also stores a status request object and the fence points as
 * Gson JSON strings. Every setter commits with apply(), so a change is visible to reads at once
 * and reaches disk in the background. clear() resets most of this state but leaves endTime as it
 * was.
 */
package com.dornerel.fulfillment.geofence.preferences

import android.content.Context
import android.content.SharedPreferences
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dornerel.fulfillment.dugarrival.model.DugArrivalStatusUpdateRequest

class GeoFencePreferences(context: Context) {
    companion object {
        const val GEO_FENCE_PREF = "geo_fence_pref"
        const val KEY_USER_PROMPTED = "key_user_prompted"
        const val KEY_REQUESTING_LOCATION_UPDATES = "key_requesting_location_updates"
        const val KEY_REQUEST_OBJECT = "key_request_object"
        const val KEY_GEO_BROKEN = "key_geo_broken"
        const val KEY_GEO_ARRIVAL_STATUS_UPDATED = "key_geo_arrival_status_updated"
        const val KEY_OSS_MESSAGE_CLICKED = "key_oss_message_clicked"
        const val KEY_END_TIME = "key_end_time"
        const val KEY_STORE_ID = "key_store_id"
        const val KEY_FF_ORDER_ID = "key_ff_order_id"
        const val KEY_ORDER_ID = "key_order_id"
        const val KEY_GEO_FENCE = "key_geo_fence"
    }

    private val settings: SharedPreferences =
        context.getSharedPreferences(GEO_FENCE_PREF, Context.MODE_PRIVATE)


    /**
     * The value is stored as JSON, so each read returns a newly built object. Changing that object
     * does not change the stored copy until it is assigned back.
     */
    var requestObject: DugArrivalStatusUpdateRequest
        get() = Gson().fromJson(
            settings.getString(KEY_REQUEST_OBJECT, ""),
            DugArrivalStatusUpdateRequest::class.java
        )
        set(value) = settings.edit().putString(KEY_REQUEST_OBJECT, Gson().toJson(value)).apply()

    var geoFence: List<LatLng>
        get() = Gson().fromJson(
            settings.getString(KEY_GEO_FENCE, ""),
            object : TypeToken<List<LatLng>>() {}.type
        )
        set(value) = settings.edit().putString(KEY_GEO_FENCE, Gson().toJson(value)).apply()

    var isTrackingLocation
        get() = settings.getBoolean(KEY_REQUESTING_LOCATION_UPDATES, false)
        set(value) = settings.edit().putBoolean(KEY_REQUESTING_LOCATION_UPDATES, value).apply()

    var geoBroken
        get() = settings.getBoolean(KEY_GEO_BROKEN, false)
        set(value) = settings.edit().putBoolean(KEY_GEO_BROKEN, value).apply()

    var geoArrivalStatusUpdated
        get() = settings.getBoolean(KEY_GEO_ARRIVAL_STATUS_UPDATED, false)
        set(value) = settings.edit().putBoolean(KEY_GEO_ARRIVAL_STATUS_UPDATED, value).apply()

    var ossMessageClicked
        get() = settings.getBoolean(KEY_OSS_MESSAGE_CLICKED, false)
        set(value) = settings.edit().putBoolean(KEY_OSS_MESSAGE_CLICKED, value).apply()

    var userPrompted
        get() = settings.getBoolean(KEY_USER_PROMPTED, false)
        set(value) = settings.edit().putBoolean(KEY_USER_PROMPTED, value).apply()

    var endTime
        get() = settings.getInt(KEY_END_TIME, 20)
        set(value) = settings.edit().putInt(KEY_END_TIME, value).apply()

    var storeId
        get() = settings.getString(KEY_STORE_ID, "")
        set(value) = settings.edit().putString(KEY_STORE_ID, value).apply()

    var orderId
        get() = settings.getString(KEY_ORDER_ID, "")
        set(value) = settings.edit().putString(KEY_ORDER_ID, value).apply()

    var ffOrderId
        get() = settings.getString(KEY_FF_ORDER_ID, "")
        set(value) = settings.edit().putString(KEY_FF_ORDER_ID, value).apply()

    /**
     * Each assignment is its own apply(), so the reset is not one atomic edit.
     */
    fun clear() {
        geoArrivalStatusUpdated = false
        ossMessageClicked = false
        geoBroken = false
        // This stores "[]", so geoFence later reads back an empty list.
        geoFence = emptyList()
        // A default-constructed request is stored in place of removing the key.
        requestObject = DugArrivalStatusUpdateRequest()
        userPrompted = false
        isTrackingLocation = false
        storeId = ""
        ffOrderId = ""
        orderId = ""
    }
}

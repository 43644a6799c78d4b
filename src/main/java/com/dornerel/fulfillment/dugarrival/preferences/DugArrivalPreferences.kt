package com.dornerel.fulfillment.dugarrival.preferences

import android.content.Context

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

class DugArrivalPreferences(context: Context) {

    companion object {
        private const val FILE_NAME = "DUG_ARRIVAL_PREFERENCES"
        private const val WAIT_TIMESTAMPS = "WAIT_TIMESTAMPS"
    }

    private val settings = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    /**
     * Fetch the wait timestamps persisted to disk
     *
     * @return a Map of timestamps keyed by their order ID
     */
    fun getWaitTimestamps(): Map<String, Long> {
        return try {
            // Gson returns null when nothing is stored yet, so a missing key also yields an empty
            // map.
            Gson().fromJson(settings.getString(WAIT_TIMESTAMPS, null), WaitTimestampsType().type)
                ?: emptyMap()
        } catch (exception: JsonSyntaxException) {
            emptyMap()
        }
    }

    /**
     * Add a new wait timestamp to our Map and persist to disk
     *
     * @param orderId The order ID the timestamp belongs to
     * @param timestamp The time stamp to store
     */
    fun setWaitTimestamp(
        orderId: String,
        timestamp: Long
    ) {
        val map = getWaitTimestamps()

        val mutableMap = map.toMutableMap()
        // An existing entry for the same order ID is replaced, so each order keeps one timestamp.
        mutableMap[orderId] = timestamp
        val json = Gson().toJson(mutableMap)

        val settingsEditor = settings.edit()
        settingsEditor.putString(WAIT_TIMESTAMPS, Gson().toJson(mutableMap))
        // apply() writes to disk in the background; the in-memory value is visible to reads at
        // once.
        settingsEditor.apply()
    }
}

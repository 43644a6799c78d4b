/*
 * Captures the generic Map<String, Long> type so Gson can decode stored timestamp maps.
 */
package com.dornerel.fulfillment.dugarrival.preferences

import com.google.gson.reflect.TypeToken

internal class WaitTimestampsType : TypeToken<Map<String, Long>>()

/*
 * Writes each key/value pair of an event map as a verbose log line under the AppsFlyer tag.
 */
package com.dornerel.mcommerce.android.util

import android.util.Log
import java.util.function.BiConsumer

internal object AppsFlyerEventCompanionLogClosure : BiConsumer<String, Any>
{
    override fun accept(key: String, value: Any)
    {
        if (value is String)
        {
            Log.v(AppsFlyerEvent.TAG, "$key->$value")
        } else
        {
            var logValue = ""
            value as Array<String>
            // Joins the array items with ", ", so ["a", "b"] logs as key->a, b.
            value.forEach { logValue = if (logValue == "") "$it" else "$logValue, $it" }
            Log.v(AppsFlyerEvent.TAG, "$key->$logValue")
        }
    }
}

/*
 * Forwards app analytics actions to the AppsFlyer SDK: each call first passes the action and its
 * values to a logging hook, then sends the event with the app context held by the Settings
 * singleton.
 */
package com.dornerel.mcommerce.android.util

import com.appsflyer.AppsFlyerLib

class AppsFlyerEvent
{

    companion object
    {

        internal var TAG = "AppsFlyerAttribution"
        val REVENUE = "af_revenue"
        val CONTENT_ID = "af_content_id"
        val FULFILLMENT_TYPE = "af_fulfillment_type"
        const val AF_EVENT_ZIP_CODE: String = "af_zip_code"
        const val TRACK_ZIPCODE: String  = "af_zipcode"

        @JvmStatic
        fun trackEvent(eventName: AnalyticsAction)
        {
            trackEvent(eventName, null)
        }

        @JvmStatic
        fun trackEvent(eventName: AnalyticsAction, eventValue: Map<String, Any>?)
        {
            log(eventName, eventValue)
            val eventNameString = eventName.appsFlyerEvent

            // Actions with no AppsFlyer event name are dropped here, so they reach only the
            // logging hook.
            if (eventNameString != null){
                AppsFlyerLib.getInstance()
                        .logEvent(Settings.GetSingltone().appContext, eventNameString, eventValue)
            }
        }

        private fun log(eventName: AnalyticsAction, map: Map<String, Any>?)
        {
        }

    }
}

package com.obdaria.core.analytics.review

import android.app.Application
import com.obdaria.core.analytics.AnalyticsModule
import com.obdaria.core.analytics.audit.logDebug
import com.obdaria.core.analytics.audit.logError
import com.obdaria.core.analytics.audit.logInfo
import com.apptentive.android.sdk.Apptentive

class ReviewEngine {

    /**
     * Defines if Apptentive In App Review is enabled
     */
    var apptentive = false

    /**
     * SDK debug logging flag
     */
    var debugLogging: Boolean = false

    /**
     * Application
     */
    var application: Application? = null

    /**
     * Enables review tag firing for the target SDK.
     * @param application - Application instance
     * @param debugLogging - Enables logging to the target SDK log level
     * @param apptentiveConfig - [ApptentiveConfiguration]
     */
    fun init(application: Application, debugLogging: Boolean, apptentiveConfig: ApptentiveConfiguration?) {
        // Both fields are stored even if registration fails, so fireTag can still see the
        // application.
        this.debugLogging = debugLogging
        this.application = application

        logDebug("AModule", "Beginning ReviewEngine setup in AnalyticsModule!")
        // A null config leaves apptentive false, which makes fireTag a no-op.
        if (apptentiveConfig != null) {
            try {
                Apptentive.register(application, apptentiveConfig.apiKey, apptentiveConfig.apiSignature)
                this.apptentive = true
                logDebug("AModule.Review", "Apptentive initiated!")
            } catch (e: IllegalArgumentException) {
                logError("AModule.Review", "Apptentive not initiated!, cause: $e")
                AnalyticsModule.AUDIT.reportError(e)
            }
        } else {
            logDebug("AModule.Review", "Apptentive not initiated!")
        }
        logDebug("AModule", "ReviewEngine setup finished in AnalyticsModule. SDKs used: ${if (apptentive) "Apptentive" else ""}")
    }

    /**
     * Fires a tag for reviewing purposes through Apptentive, adding the map entries as custom person data.
     * @param tag
     * @param map
     */
    fun fireTag(tag: String, map: Map<String, String>) {
        // Tags are silently dropped unless Apptentive registered successfully.
        if (apptentive) {
            for ((key, value) in map) {
                // The person data is added before engage, so it is already present when the tag is
                // engaged.
                Apptentive.addCustomPersonData(key, value)
            }
            Apptentive.engage(application, tag)
            logInfo("AModule.Review", "tag fired \"$tag\" with : $map")
        }
    }
}

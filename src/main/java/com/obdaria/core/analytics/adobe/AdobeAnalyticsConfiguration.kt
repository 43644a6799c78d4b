/*
 * Holds the user and session values for the analytics SDK and turns them into the key-value maps
 * sent with tracked actions and states. Both maps are rebuilt on each read from the current
 * fields: a fixed base of keys, then whichever optional identifiers and page names are set, then
 * customParameters last, so a custom key with the same name replaces the built value. The state
 * map also carries the accessibility flag and the current page's numbered subsections. The
 * companion keeps one shared instance that other code assigns and reads.
 */
package com.obdaria.core.analytics.adobe

import com.adobe.mobile.Config
import com.adobe.mobile.Visitor
import com.obdaria.core.analytics.model.TrackState

class AdobeAnalyticsConfiguration {
    /**
     * These strings are what the maps send under sf.loginstate; when no state is set, the maps
     * send "no" instead.
     */
    enum class LoginState(var value: String) {
        LOGGED_IN("logged in"), LOGGED_OUT("logged out")
    }

    /**
     * The SDK's configuration file in the app's assets, read when the analytics engine starts.
     */
    var configFileName: String = DEFAULT_CONFIG_FILE_NAME
    var banner: String? = null
    var appType: String? = null
    var channel: String? = null
    var loginState: LoginState? = null
    var appId: String? = null
    var householdId: String? = null
    var cardNumber: String? = null
    var customerId: String? = null
    /**
     * Sent only in the state map, as "no" unless changed.
     */
    var adaFlag: String = "no"
    var currentState: TrackState? = null
    var previousState: TrackState? = null
    var customParameters: Map<String, Any?> = emptyMap()
    val trackActionMap: Map<String, Any?>
        get() {
            var dictionary: Map<String, Any?> = mapOf(
                "sf.banner" to banner,
                "sf.loginstate" to (loginState?.value ?: "no"),
                "sf.sdkVersion" to Config.getVersion(),
                "sf.appID" to appId,
                "sf.platform" to "appand",
                "sf.visitorID" to Visitor.getMarketingCloudId(),
            )


            // Adds only the optional keys whose source is non-null, so an unset customer id leaves
            // its key out instead of sending a null value.
            if (checkNullableParameters().isNotEmpty()) {
                dictionary = dictionary + checkNullableParameters()
            }


            dictionary = dictionary + customParameters

            return dictionary
        }


    private fun checkNullableParameters(): Map<String, String> {
        var parameter: Map<String, String> = emptyMap()

        if (householdId != null) {
            parameter = parameter + ("sf.householdID" to householdId!!)
        }

        if (cardNumber != null) {
            parameter = parameter + ("sf.cardnumber" to cardNumber!!)
        }

        if (customerId != null) {
            parameter = parameter + ("sf.customerId" to customerId!!)
        }

        // A null state, page or page name omits the key.
        currentState?.page?.pageName?.let { parameter = parameter + ("sf.pagename" to it) }

        previousState?.page?.pageName?.let { parameter = parameter + ("sf.previouspage" to it) }

        return parameter
    }


    val trackStateMap: Map<String, Any?>
        get() {
            var dictionary: Map<String, Any?> =
                mapOf(
                    "sf.banner" to banner,
                    "sf.loginstate" to (loginState?.value ?: "no"),
                    "sf.sdkVersion" to Config.getVersion(),
                    "sf.appID" to appId,
                    "sf.platform" to "appand",
                    "sf.visitorID" to Visitor.getMarketingCloudId(),
                    "sf.adaFlag" to adaFlag
                )

            if (checkNullableParameters().isNotEmpty()) {
                dictionary = dictionary + checkNullableParameters()
            }

            if (currentState?.page?.subsections != null) {
                try {
                    // Numbers subsections from 1, so a list of two items becomes sf.subsection1
                    // and sf.subsection2.
                    dictionary = currentState?.page?.subsections?.indices?.fold(dictionary, { map, i ->
                        map + (("sf.subsection" + (i + 1)) to currentState?.page?.subsections?.get(i))
                    }) ?: dictionary
                } catch (ex: IndexOutOfBoundsException) {
                }
            }


            dictionary += customParameters

            return dictionary
        }

    companion object {
        const val DEFAULT_CONFIG_FILE_NAME = "ADBMobileConfig.json"

        @JvmStatic
        var configuration: AdobeAnalyticsConfiguration? = null
        set(value) {
            field = value
        }
    }
}

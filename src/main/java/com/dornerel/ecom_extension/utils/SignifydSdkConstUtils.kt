/*
 * Holds the log tag, the profiling status names matched against SDK results, and the fixed message
 * texts that SignifydUtils writes to the log. Error texts are logged either alone or followed by
 * two spaces, a colon and the caught exception's message, as in SignifydUtils' catch blocks.
 */
package com.dornerel.ecom_extension.utils

object SignifydSdkConstUtils {
    //Tag for Signifyd SDK log
    const val SIGNIFYD_SDK_TAG = "TDM_SIGNIFYD_SDK"

    //Signifyd TMX profiling status names
    const val SIGNIFYD_SDK_PROFILING_BLOCKED = "TMX_Blocked"
    /**
     * Compared for equality with the enum constant name of a profiling result's status in
     * isProfilingCompletedWithoutError; any other name is logged as an error and treated as
     * failure.
     */
    const val SIGNIFYD_SDK_PROFILING_COMPLETED_WITH_SUCCESS = "TMX_OK"
    const val SIGNIFYD_SDK_PROFILING_REQUEST_NOT_COMPLETED = "TMX_NotYet"

    // Signifyd SDK Constants
    const val SIGNIFYD_SDK_SETTINGS_NOT_AVAILABLE = "SignifydSettings not available"
    /**
     * Logged when the application context is null or the organization id or fingerprint server is
     * null or empty.
     */
    const val SIGNIFYD_SDK_SETTINGS_REQUIRED_DATA_NOT_AVAILABLE =
        "SignifydSettings required data not available"
    /**
     * Logged by startSignifydProfiling when the team id it receives is null or empty.
     */
    const val SIGNIFYD_SDK_INITIALIZATION_NOT_COMPLETED =
        "Signifyd SDK initialization not completed"
    const val SIGNIFYD_SDK_INITIALIZATION_ERROR = "Signifyd SDK initialization error"
    const val SIGNIFYD_SDK_INITIALIZED = "Signifyd SDK initialized"
    const val SIGNIFYD_SDK_TMX_PROFILING_STARTED = "Signifyd SDK profiling started"
    const val SIGNIFYD_SDK_PROFILING_COMPLETED_CALLBACK_RESULT_NOT_AVAILABLE =
        "Signifyd SDK profiling completed with no results"
    const val SIGNIFYD_SDK_PROFILING_COMPLETED_SUCCESS =
        "Signifyd SDK profiling completed with success"
    const val SIGNIFYD_SDK_PROFILING_COMPLETED_ERROR =
        "Signifyd SDK profiling completed with error"
    const val SIGNIFYD_SDK_PROFILING_RESULT_HANDLING_ERROR =
        "Signifyd SDK profiling completed and error occurred during handling the callback result"
    const val SIGNIFYD_SDK_TMX_CONFIG_ERROR = "TMXConfig object creation error"
    const val SIGNIFYD_SDK_TMX_PROFILING_CONNECTIONS_ERROR =
        "TMXProfilingConnections object creation error"
    const val SIGNIFYD_SDK_TMX_PROFILING_START_ERROR = "Signifyd SDK start profiling error"
    const val SIGNIFYD_SDK_TMX_PROFILING_CANCELLED_MANUALLY =
        "Signifyd SDK profiling cancelled manually"
    const val SIGNIFYD_SDK_TMX_PROFILING_CANCEL_ERROR = "Signifyd SDK cancel profiling error"
}

/*
 * Wraps the TMX profiling SDK in three steps. initializeSignifydSdkAndReturnTeamId validates
 * SignifydSettings, builds a TMXProfilingConnections, then a TMXConfig that takes it, and calls
 * init on the TMXProfiling singleton, returning the team id only after init succeeds. That team id
 * is then passed to startSignifydProfiling, which profiles under a fresh session id and keeps the
 * returned handle in one shared field used by cancelSignifydProfiling.
 * isProfilingCompletedWithoutError interprets the result delivered to the TMXEndNotifier.
 * Exceptions from the SDK calls are caught, logged with the breadcrumb flag set, and turned into
 * null or false.
 */
package com.dornerel.ecom_extension.utils

import android.Manifest.permission
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat

import com.dornerel.ecom_extension.config.SignifydSettings
import com.dornerel.ecom_extension.utils.SignifydSdkConstUtils.SIGNIFYD_SDK_INITIALIZATION_ERROR
import com.dornerel.ecom_extension.utils.SignifydSdkConstUtils.SIGNIFYD_SDK_INITIALIZATION_NOT_COMPLETED
import com.dornerel.ecom_extension.utils.SignifydSdkConstUtils.SIGNIFYD_SDK_INITIALIZED
import com.dornerel.ecom_extension.utils.SignifydSdkConstUtils.SIGNIFYD_SDK_PROFILING_COMPLETED_CALLBACK_RESULT_NOT_AVAILABLE
import com.dornerel.ecom_extension.utils.SignifydSdkConstUtils.SIGNIFYD_SDK_PROFILING_COMPLETED_ERROR
import com.dornerel.ecom_extension.utils.SignifydSdkConstUtils.SIGNIFYD_SDK_PROFILING_COMPLETED_SUCCESS
import com.dornerel.ecom_extension.utils.SignifydSdkConstUtils.SIGNIFYD_SDK_PROFILING_COMPLETED_WITH_SUCCESS
import com.dornerel.ecom_extension.utils.SignifydSdkConstUtils.SIGNIFYD_SDK_PROFILING_RESULT_HANDLING_ERROR
import com.dornerel.ecom_extension.utils.SignifydSdkConstUtils.SIGNIFYD_SDK_SETTINGS_NOT_AVAILABLE
import com.dornerel.ecom_extension.utils.SignifydSdkConstUtils.SIGNIFYD_SDK_SETTINGS_REQUIRED_DATA_NOT_AVAILABLE
import com.dornerel.ecom_extension.utils.SignifydSdkConstUtils.SIGNIFYD_SDK_TAG
import com.dornerel.ecom_extension.utils.SignifydSdkConstUtils.SIGNIFYD_SDK_TMX_CONFIG_ERROR
import com.dornerel.ecom_extension.utils.SignifydSdkConstUtils.SIGNIFYD_SDK_TMX_PROFILING_CANCELLED_MANUALLY
import com.dornerel.ecom_extension.utils.SignifydSdkConstUtils.SIGNIFYD_SDK_TMX_PROFILING_CANCEL_ERROR
import com.dornerel.ecom_extension.utils.SignifydSdkConstUtils.SIGNIFYD_SDK_TMX_PROFILING_CONNECTIONS_ERROR
import com.dornerel.ecom_extension.utils.SignifydSdkConstUtils.SIGNIFYD_SDK_TMX_PROFILING_STARTED
import com.dornerel.ecom_extension.utils.SignifydSdkConstUtils.SIGNIFYD_SDK_TMX_PROFILING_START_ERROR
import com.dalsalio.TrustDefender.TMXConfig
import com.dalsalio.TrustDefender.TMXEndNotifier
import com.dalsalio.TrustDefender.TMXProfiling
import com.dalsalio.TrustDefender.TMXProfilingConnections.TMXProfilingConnections
import com.dalsalio.TrustDefender.TMXProfilingHandle
import com.dalsalio.TrustDefender.TMXProfilingOptions

import java.util.UUID
import java.util.concurrent.TimeUnit

object SignifydUtils {
    /**
     * Handle of the latest profile call; each successful start overwrites it without cancelling
     * the earlier one, so cancel reaches only the newest session. It is not reset after cancel.
     */
    private var signifydProfilingHandler: TMXProfilingHandle? = null

    /**
     * Applies the timeout in seconds and the retry count from the settings (defaults 20 seconds
     * and 2 retries). A null return stops initialization.
     */
    private fun getProfilingConnections(signifydSettings: SignifydSettings): TMXProfilingConnections? {

        var tmxProfilingConnections: TMXProfilingConnections? = null
        try {
            tmxProfilingConnections = TMXProfilingConnections()
            tmxProfilingConnections.setConnectionTimeout(
                signifydSettings.profilingConnectionTimeOut, TimeUnit.SECONDS
            )
            tmxProfilingConnections.setRetryTimes(signifydSettings.profilingConnectionRetryCount)
        } catch (e: Exception) {
            LogAdapterUtils.error(
                SIGNIFYD_SDK_TAG,
                "$SIGNIFYD_SDK_TMX_PROFILING_CONNECTIONS_ERROR  : ${e.message}"
                , true
            )
            // Needed because the variable may already hold a partly configured object when a
            // setter throws.
            tmxProfilingConnections = null
        }
        return tmxProfilingConnections
    }

    private fun getTMXConfig(
        context: Application,
        signifydSettings: SignifydSettings,
        tmxProfilingConnections: TMXProfilingConnections
    ): TMXConfig? {
        var tmxConfig: TMXConfig? = null
        try {
            tmxConfig = TMXConfig()
            // The caller has already rejected a null or empty organization id or fingerprint
            // server, so these empty-string fallbacks do not take effect on that path.
            tmxConfig.setOrgId(signifydSettings.tmxConfigOrganizationId ?: "")
            tmxConfig.setFPServer(signifydSettings.tmxConfigFingerPrintServer ?: "")
            tmxConfig.setContext(context)
            tmxConfig.setProfilingConnections(tmxProfilingConnections)
            tmxConfig.setProfileTimeout(
                signifydSettings.profilingTimeOut, TimeUnit.SECONDS)

            // Location services are registered only if fine or coarse location permission is
            // granted; the helper returns null only for a null context, which cannot occur here,
            // so false is just a fallback.
            val isLocationPermissionAllowed = isSignifydRelatedLocationPermissionsGranted(context)
            tmxConfig.setRegisterForLocationServices(isLocationPermissionAllowed ?: false)
        } catch (e: Exception) {
            LogAdapterUtils.error(
                SIGNIFYD_SDK_TAG,
                "$SIGNIFYD_SDK_TMX_CONFIG_ERROR  : ${e.message}"
                , true
            )
            // Discards a partly configured object so initialization stops instead of using it.
            tmxConfig = null
        }
        return tmxConfig
    }

    /**
     * This function initializes Signifyd SDK and return Signifyd Team id on successful initialization
     *
     * @param context Represents Application's context object
     * @param signifydSettingsConfig this object hold the all the param required for initializing Signifyd SDK
     * @return Signifyd Team id if sdk initialization is successful else returns null
     */
    @JvmStatic
    fun initializeSignifydSdkAndReturnTeamId(
        context: Application?,
        signifydSettingsConfig: SignifydSettings?
    ): String? {
        // Checked separately so a missing settings object logs a different message from missing
        // fields.
        if (signifydSettingsConfig == null) {
            LogAdapterUtils.error(
                SIGNIFYD_SDK_TAG,
                SIGNIFYD_SDK_SETTINGS_NOT_AVAILABLE
                , true
            )
            return null
        }

        // signifydTeamId is not checked here; if it is null, a successful init still returns null.
        if (context == null
            || signifydSettingsConfig.tmxConfigOrganizationId.isNullOrEmpty()
            || signifydSettingsConfig.tmxConfigFingerPrintServer.isNullOrEmpty()
        ) {
            LogAdapterUtils.error(
                SIGNIFYD_SDK_TAG,
                SIGNIFYD_SDK_SETTINGS_REQUIRED_DATA_NOT_AVAILABLE
                , true
            )
            return null
        }

        // Order matters: the connections object must exist before the config, which takes it as a
        // required argument.
        val tmxProfilingConnections = getProfilingConnections(signifydSettingsConfig)
        if (tmxProfilingConnections == null) {
            return null
        }
        val tmxConfig = getTMXConfig(context, signifydSettingsConfig, tmxProfilingConnections)
        if (tmxConfig == null) {
            return null
        }

        try {
            // Runs only after both builders succeeded; a failure here falls through to the null
            // return at the end.
            TMXProfiling.getInstance().init(tmxConfig)
            LogAdapterUtils.verbose(SIGNIFYD_SDK_TAG,  SIGNIFYD_SDK_INITIALIZED)
            // This value is what startSignifydProfiling later requires to be non-empty.
            return signifydSettingsConfig.signifydTeamId
        }catch (e: Exception) {
            LogAdapterUtils.error(
                SIGNIFYD_SDK_TAG,
                "$SIGNIFYD_SDK_INITIALIZATION_ERROR  : ${e.message}"
                , true
            )
        }

        return null
    }

    /**
     * This function starts Signifyd SDK profiling with a session id derived from the team id
     *
     * @param teamId Signifyd team id used as prefix of the session id
     * @param notifier receives the profiling result
     * @return true if profiling was started successfully else false
     */
    @JvmStatic
    fun startSignifydProfiling(
        teamId: String? = null,
        notifier: TMXEndNotifier
    ): Boolean {
        // A null or empty team id is rejected, as it means initialization did not complete.
        if (teamId.isNullOrEmpty()) {
            LogAdapterUtils.error(
                SIGNIFYD_SDK_TAG,
                SIGNIFYD_SDK_INITIALIZATION_NOT_COMPLETED
                , true
            )
            return false
        }

        return try {
            // The session id is the team id, a hyphen and a random UUID, so team id "t1" gives
            // "t1-" followed by a 36-character UUID string, unique per call.
            val tmxProfilingOptions =
                TMXProfilingOptions().setSessionID("$teamId-${UUID.randomUUID()}")

            // Kept so cancelSignifydProfiling can stop this session; replaces any earlier handle.
            signifydProfilingHandler =
                TMXProfiling.getInstance().profile(tmxProfilingOptions, notifier)
            LogAdapterUtils.verbose(SIGNIFYD_SDK_TAG, SIGNIFYD_SDK_TMX_PROFILING_STARTED)
            // True only means the profile call returned; the outcome arrives later through the
            // notifier.
            true
        } catch (e: Exception) {
            LogAdapterUtils.error(
                SIGNIFYD_SDK_TAG,
                "$SIGNIFYD_SDK_TMX_PROFILING_START_ERROR  : ${e.message}"
                , true
            )
            false
        }
    }

    /**
     * This function cancels Signifyd SDK profiling
     *
     */
    @JvmStatic
    fun cancelSignifydProfiling() {
        // Does nothing when no profile call has succeeded yet, because the handle is still null.
        try {
            signifydProfilingHandler?.let {
                it.cancel()
                LogAdapterUtils.verbose(SIGNIFYD_SDK_TAG, SIGNIFYD_SDK_TMX_PROFILING_CANCELLED_MANUALLY)
            }
        } catch (e: Exception) {
            LogAdapterUtils.error(
                SIGNIFYD_SDK_TAG,
                "$SIGNIFYD_SDK_TMX_PROFILING_CANCEL_ERROR  : ${e.message}"
                , true
            )
        }
    }


    /**
     * Returns null only for a null context; otherwise true if either fine or coarse location is
     * granted, so coarse alone is enough. The inner return exits the whole function.
     */
    private fun isSignifydRelatedLocationPermissionsGranted(context: Context?): Boolean? {
        return context?.let {
            return (ContextCompat.checkSelfPermission(
                context, permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(
                        context, permission.ACCESS_COARSE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED)
        }
    }
    /**
     * This function verifies Signifyd SDK profiling response is Ok(or not)
     *
     * @param result Represents the object received TMX  Profiling onComplete callback
     * @return true if success response received from SDK otherwise return false
     */
    fun isProfilingCompletedWithoutError(
        result: TMXProfilingHandle.Result?
    ): Boolean {
        return  try {
            if (result != null) {
                // Compares the status enum's name with "TMX_OK"; any other status, such as
                // "TMX_NotYet" or "TMX_Blocked", goes to the error branch, which also logs the
                // session id.
                val isProfilingSuccessful = if (result.status.name == SIGNIFYD_SDK_PROFILING_COMPLETED_WITH_SUCCESS
                ) {
                    LogAdapterUtils.verbose(
                        SIGNIFYD_SDK_TAG,
                        "${SIGNIFYD_SDK_PROFILING_COMPLETED_SUCCESS} : ${result.status} : ${result.status.desc}"
                    )
                    true
                } else {
                    LogAdapterUtils.error(
                        SIGNIFYD_SDK_TAG,
                        "${SIGNIFYD_SDK_PROFILING_COMPLETED_ERROR} : ${result.sessionID} : ${result.status} : ${result.status.desc}"
                        , true
                    )
                    false
                }

                isProfilingSuccessful
            } else {
                // A null result is treated as a failed profiling run.
                LogAdapterUtils.error(
                    SIGNIFYD_SDK_TAG,
                    SIGNIFYD_SDK_PROFILING_COMPLETED_CALLBACK_RESULT_NOT_AVAILABLE
                    , true
                )
                false
            }
        } catch (e: Exception) {
            // Any exception while reading the result is logged and reported as failure rather than
            // thrown back to the notifier.
            LogAdapterUtils.error(
                SIGNIFYD_SDK_TAG,
                "$SIGNIFYD_SDK_PROFILING_RESULT_HANDLING_ERROR  : ${e.message}"
                , true
            )
            false
        }
    }
}

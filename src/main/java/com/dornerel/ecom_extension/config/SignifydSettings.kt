package com.dornerel.ecom_extension.config

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Seconds are not involved here; this is a count of retries passed to
 * TMXProfilingConnections.setRetryTimes, so 2 means up to two further attempts after the first.
 */
private const val SIGNIFYD_SDK_PROFILING_CONNECTION_RETRY_COUNT: Int = 2
/**
 * Read as seconds because getProfilingConnections passes it with TimeUnit.SECONDS.
 */
private const val SIGNIFYD_SDK_PROFILING_CONNECTION_TIME_OUT: Int = 20
/**
 * Read as seconds because getTMXConfig passes it to setProfileTimeout with TimeUnit.SECONDS.
 */
private const val SIGNIFYD_SDK_PROFILING_TIMEOUT: Int = 20

/**
 * Class to hold the input config for Signifyd SDK to be used for initialization and profiling
 *
 *@param tmxConfigOrganizationId organization id used for the TMX profiling config
 *@param tmxConfigFingerPrintServer fingerprint server used for the TMX profiling config
 *@param signifydTeamId Signifyd team id (session id is derived from this team id)
 *@param profilingConnectionTimeOut profiling connection timeout in seconds
 *@param profilingConnectionRetryCount number of profiling connection retries
 *@param profilingTimeOut profiling timeout in seconds
 */
@Parcelize
data class SignifydSettings @JvmOverloads constructor(
        val tmxConfigOrganizationId: String? = null,
        val tmxConfigFingerPrintServer: String? = null,
        val signifydTeamId: String? = null,
        val profilingConnectionTimeOut: Int = SIGNIFYD_SDK_PROFILING_CONNECTION_TIME_OUT,
        val profilingConnectionRetryCount: Int = SIGNIFYD_SDK_PROFILING_CONNECTION_RETRY_COUNT,
        val profilingTimeOut: Int = SIGNIFYD_SDK_PROFILING_TIMEOUT
) : Parcelable

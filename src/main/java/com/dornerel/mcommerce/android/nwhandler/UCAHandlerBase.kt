/*
 * Provides the shared base for network handlers that call one of two backend service families. A
 * subclass picks the family through getService and the path through getEndPoint, and may override
 * getVersion; these feed the URL and the versioned media-type headers. Parsed responses go to
 * whichever delegate was supplied: a plain Delegate through returnResult, or a SuspendedDelegate
 * through returnSuspendedResult and showError. Error bodies are read as JSON to pull out a display
 * message and an error code.
 */
package com.dornerel.mcommerce.android.nwhandler

import android.os.Build
import com.obdaria.core.analytics.audit.reportError
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.nwhandler.NetworkErrorMessages.ERROR_JSON_PARSE
import com.dornerel.mcommerce.android.nwhandler.NetworkErrorMessages.ERROR_SERVICE_PROBLEM
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.ServerEnv
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.TimeUtil
import java.util.Locale
import java.util.UUID
import org.json.JSONObject

private const val XSwyCorrelationId = "x-swy-correlation-id"
const val XSwyClientName = "x-swy-client-name"
private const val MobileAndroidShop = "mobile-android-shop"
private const val XSwyDate = "x-swy-date"
private const val UserAgent = "User-Agent"
private const val XSwyBanner = "x-swy-banner"

abstract class UCAHandlerBase<T> : NWHandlerBaseNetworkModule<T> {

  companion object {
    const val UCA_SERVICES = 1
    const val CWMS_SERVICES = 2
  }

  /**
   * Stays null when the suspended-delegate constructor is used, since that constructor chains to
   * this() with the default null.
   */
  val delegate: Delegate<T>?
  private var suspendedDelegate: SuspendedDelegate<T>? = null

  constructor(delegate: Delegate<T>? = null) : super(delegate) {
    this.delegate = delegate
  }

  /**
   * Chains to the primary constructor with a null delegate, so the superclass also receives null
   * and only the suspended delegate is set.
   */
  constructor(suspendedDelegate: SuspendedDelegate<T>?) : this() {
    this.suspendedDelegate = suspendedDelegate
  }

  protected open fun getVersion(): Version = Version.V1

  abstract fun getService(): Int

  /**
   * Joins the service base path and the endpoint. An unknown service value is logged and
   * contributes an empty prefix, so the URL is the endpoint alone; a null endpoint is appended by
   * StringBuilder as the text "null".
   */
  override fun getUrl(): String {
      val serverEnv: ServerEnv = Settings.getServerEnv()
      val urlSb = StringBuilder()
      urlSb.append(
        when (getService()) {
          UCA_SERVICES -> serverEnv.getUcaApiPath()
          CWMS_SERVICES -> serverEnv.getCWMSApiPath()
          else -> {
            LogAdapter.error(
              serverEnv.javaClass.simpleName,
              "The service should be either UCA_SERVICES, CWMS_SERVICES"
            )
            ""
          }
        }
      )
      urlSb.append(getEndPoint())
      return urlSb.toString()
    }

  abstract fun getEndPoint(): String?

  override fun getHeaders(): List<Pair<String, String>> {
    val headers: MutableList<Pair<String, String>> = ArrayList<Pair<String, String>>()
    // Keep the base headers except the ones set differently below
    super.getHeaders().forEach { (first, second) ->
      if (!setOf(
          HDR.Accept.toString(),
          HDR.ContentType.toString(),
          HDR.X_SWY_BANNER.toString()
        ).contains(first)
      ) {
        headers.add(Pair(first, second))
      }
    }

    // For Version.V1 the name lowercases to "v1", giving Accept "application/vnd.safeway.v1+json"
    // and, for PATCH, Content-Type "application/vnd.safeway.v1.merge-patch+json".
    val mediaType: String =
      "application/vnd.safeway." + getVersion().name.lowercase(Locale.getDefault())
    headers.add(Pair(HDR.Accept.toString(), "$mediaType+json"))
    headers.add(
      Pair(
        HDR.ContentType.toString(),
        if (getHttpMethod() == NetworkModuleHttpMethods.PATCH)
          "$mediaType.merge-patch+json"
        else
          "$mediaType+json;charset=UTF-8"
      )
    )
    // V2 sends the banner host name under the literal x-swy-banner name; every other version uses
    // the HDR constant.
    headers.add(
      Pair(
        when (getVersion()) {
          (Version.V1) -> HDR.X_SWY_BANNER.toString()
          (Version.V2) -> XSwyBanner
          else -> HDR.X_SWY_BANNER.toString()
        }, Settings.GetSingltone().appBanner.hostName
      )
    )
    // A new random UUID is made on each call, so each header list built carries its own
    // correlation id.
    headers.add(Pair(XSwyCorrelationId, UUID.randomUUID().toString()))
    // Same version split as the banner: V2 uses XSwyClientName, the rest use the HDR client-id
    // name.
    headers.add(
      Pair(
        when (getVersion()) {
          (Version.V1) -> HDR.X_SWY_CLIENT_ID.toString()
          (Version.V2) -> XSwyClientName
          else -> HDR.X_SWY_CLIENT_ID.toString()
        }, MobileAndroidShop
      )
    )
    headers.add(Pair(XSwyDate, TimeUtil.getDateUTC()))
    headers.add(Pair(UserAgent, mobileAppType()))
    headers.add(Pair(HDR.APIM_KEY.toString(), Settings.getServerEnv().ucaSubscriptionKey))
    return headers
  }

  /**
   * The result keeps a trailing space; any exception while reading Build values is reported and a
   * fixed fallback string is returned.
   */
  private fun mobileAppType(): String {
    return try {
      "Android ${Build.VERSION.RELEASE} ${Build.MODEL} "
    } catch (ex: Exception) {
      reportError(ex)
      "Android Unknown (error getting appversion)"
    }
  }

  override suspend fun returnSuspendedResult(res: BaseNetworkResult<T>) {
    // Content present means success; null content is turned into a JSON-parse failure carrying the
    // HTTP status. With no suspended delegate, nothing is called.
    res.outputContent?.let {
      suspendedDelegate?.onSuccess(it)
    } ?: suspendedDelegate?.run {
      val err = NetworkError(
        ERROR_JSON_PARSE.errorCode,
        ERROR_JSON_PARSE.errorMessage,
        res.httpStatusCode,
        handlerErrorLabelName
      )
      onFailure(err)
    }
  }

  override fun returnResult(res: BaseNetworkResult<T>) {
    res.outputContent?.let {
      delegate?.onSuccess(it)
    } ?: delegate?.run {
      val err = NetworkError(
        ERROR_JSON_PARSE.errorCode,
        ERROR_JSON_PARSE.errorMessage,
        res.httpStatusCode,
        handlerErrorLabelName
      )
      onError(err)
    }
  }

  override suspend fun showError(networkError: NetworkError) {
    // Only the suspended delegate hears about errors here; a plain delegate is not called.
    suspendedDelegate?.onFailure(networkError)
  }

  override fun getAPIErrorMessage(baseError: BaseNetworkError?): String {
    try {
      val errorString: String? = baseError?.errorString
      errorString?.let {
        val jObj = JSONObject(errorString)
        var errorMessage = ""
        // Checks keys in order subErrors, errors, errorMessage. Each message is followed by a
        // newline, so [{"message":"A"},{"message":"B"}] yields "A\nB\n"; the fallback applies only
        // when the array has no entries.
        when {
          jObj.has("subErrors") -> {
            val errors = jObj.getJSONArray("subErrors")
            val size = errors.length()
            for (i in 0 until size) {
              val err = errors.getJSONObject(i)
              val message = err.optString("message")
              errorMessage += message + "\n"
            }
            if (errorMessage.isEmpty()) {
              errorMessage = ERROR_SERVICE_PROBLEM.errorMessage
            }
          }
          jObj.has("errors") -> {
            val errors = jObj.getJSONArray("errors")
            val size = errors.length()
            for (i in 0 until size) {
              val err = errors.getJSONObject(i)
              val message = err.optString("message")
              errorMessage += message + "\n"
            }
            if (errorMessage.isEmpty()) {
              errorMessage = ERROR_SERVICE_PROBLEM.errorMessage
            }
          }
          jObj.has("errorMessage") -> {
            errorMessage = jObj.getString("errorMessage")
          }
          else -> {
            errorMessage = ERROR_SERVICE_PROBLEM.errorMessage
          }
        }
        return errorMessage
      }
      // Reached only when the error body is null.
      return ERROR_JSON_PARSE.errorMessage
    } catch (jsonEx: Exception) {
      reportError(jsonEx)
      return ERROR_JSON_PARSE.errorMessage
    }
  }

  override fun getAPIErrorCode(baseError: BaseNetworkError?): String {
    try {
      baseError?.errorString?.let {
        val jObj = JSONObject(it)
        // Only the first entry's code is used, and subErrors is never consulted. An empty errors
        // array makes getJSONObject(0) throw, so the catch returns the JSON-parse code.
        if (jObj.has("errors")) {
          val jsonObjectArray = jObj.getJSONArray("errors")
          return jsonObjectArray.getJSONObject(0).getString("code")
        } else if (jObj.has("errorCode")) {
          return jObj.getString("errorCode")
        } else {
          // Without a code in the body, the HTTP status is used, for example "404".
          return baseError.httpStatus.toString()
        }
      } ?: run {
        return ERROR_JSON_PARSE.errorCode
      }
    } catch (jsonEx: Exception) {
      reportError(jsonEx)
      return ERROR_JSON_PARSE.errorCode
    }
  }
}

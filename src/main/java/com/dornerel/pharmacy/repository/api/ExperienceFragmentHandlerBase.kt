/*
 * Serves as the base for handlers that fetch vaccination content fragments. It fixes the base path
 * and reports errors to the delegate using the raw error string. Subclasses add only the response
 * type, the endpoint and any other overrides.
 */
package com.dornerel.pharmacy.repository.api

import android.os.Parcelable
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.core.component.configuration.NetworkConfig
import com.dornerel.core.component.featureFlags.utils.NetworkErrorWrapper
import com.dornerel.core.component.featureFlags.utils.SuspendedDelegate

abstract class ExperienceFragmentHandlerBase<T>(
    private val networkConfig: NetworkConfig<Parcelable>,
    private val suspendedDelegate: SuspendedDelegate<T>,
) : PharmacyHandlerBase<T>(networkConfig, suspendedDelegate) {
    /**
     * This base path has no leading slash, while the subclass endpoints start with one.
     */
    override fun getBaseEndpoint(): String = "content/experience-fragments/xf/pharmacy/vaccinations"

    override suspend fun returnSuspendedError(error: BaseNetworkError) {
        // The parent's error handling runs first. Only after that does the delegate get this
        // wrapper, with the HTTP status used as the error code.
        super.returnSuspendedError(error)
        NetworkErrorWrapper(
            errorString = error.errorString,
            errorCode = error.httpStatus.toString(),
            httpStatusCode = error.httpStatus
        ).also {
            it.tag = errorLabelName
            suspendedDelegate.onError(it)
        }
    }
}

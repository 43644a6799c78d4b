/*
 * Finishes a failed request for a module as a suspend function of a CoroutineScope, and never uses
 * the scope. It takes the code and message from getErrorDetails where present, falls back to the
 * module's API parsers, and passes them on with the HTTP status and label.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.obdaria.core.analytics.audit.reportError
import com.dornerel.android.network.model.BaseNetworkError
import kotlinx.coroutines.CoroutineScope

/* Reports and logs a failed call, then hands its error details to processSuspendedError */
internal class NWHandlerBaseNetworkModuleReturnSuspendedErrorClosure2<T>(
    private val module: NWHandlerBaseNetworkModule<T>,
    private val error: BaseNetworkError
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        error.cause?.let { reportError(it) }
        NWHandlerBaseNetworkModule.LogEvent.ERROR.logEvent(module.TAG, error)
        val (errorCodeFromError, errorMsgFromError) = module.getErrorDetails(error)

        val errorCode = error.cause
        // Code and message fall back separately, so a subclass override such as
        // HandleZipCodeValidation's getAPIErrorMessage applies only when getErrorDetails gives no
        // message.
        val ecode = errorCodeFromError ?: module.getAPIErrorCode(error)

        val emsg = errorMsgFromError ?: module.getAPIErrorMessage(error)

        module.processSuspendedError(
            errorCode,
            ecode,
            emsg,
            error.httpStatus,
            module.errorLabelName
        )
    }
}

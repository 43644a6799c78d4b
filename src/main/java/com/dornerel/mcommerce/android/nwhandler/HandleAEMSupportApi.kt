/*
 * Loads a static JSON settings document from the banner host and parses it into AEMSupportModel
 * for a callback delegate. returnResult calls onSuccess when both content and delegate are
 * present, and otherwise onError with a JSON-parse NetworkError. Every API error maps to the same
 * service-problem message, whatever the error body says.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.model.AEMSupportModel
import com.dornerel.mcommerce.android.nwhandler.NetworkErrorMessages.ERROR_JSON_PARSE
import com.dornerel.mcommerce.android.nwhandler.NetworkErrorMessages.ERROR_SERVICE_PROBLEM
import com.dornerel.mcommerce.android.util.Settings

class HandleAEMSupportApi(
    val delegate: Delegate<AEMSupportModel>? = null
) :
    NWHandlerBaseNetworkModule<AEMSupportModel>(delegate) {

    init {
        isExpectingAck = false
    }

    override fun getResponseType(): Class<AEMSupportModel> {
        return AEMSupportModel::class.java
    }

    override fun getUrl(): String {
        return Settings.getServerEnv().bannerHost + endPoint
    }

    override fun returnResult(res: BaseNetworkResult<AEMSupportModel>) {
       // Null content is reported as a parse error with the HTTP status. A null delegate means the
       // result is dropped.
       if(res.outputContent != null && delegate != null){
           delegate.onSuccess(res.outputContent)
       } else {
           delegate?.onError(
               NetworkError(
                   ERROR_JSON_PARSE.errorCode, ERROR_JSON_PARSE.errorMessage,
                   res.httpStatusCode, handlerErrorLabelName
               )
           )
       }
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        // The error body is ignored entirely.
        return ERROR_SERVICE_PROBLEM.errorMessage
    }

}

/**
 * Top-level and public, appended to bannerHost in getUrl.
 */
const val endPoint = "/content/dam/data/mobile/settings/dugArrivalStores.json"

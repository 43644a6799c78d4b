/*
 * Provides the dug-arrival data layer as a singleton. initialize stores a network config, module
 * settings and preferences, and the other calls read them. getOrderDetails and
 * updateDugArrivalEventStatus each build a request handler with the stored config and return a
 * cold flow whose callbacks emit a SUCCESS or FAILED DataWrapper. Without a config, they emit only
 * a generic failure. getBringgToken passes no config and reads settings only for the debug flag,
 * and the timestamp pair keys preferences by the current order id, so initialize must run first.
 */
package com.dornerel.fulfillment.dugarrival.repository

import android.os.Parcelable

import com.dornerel.core.component.configuration.ModuleConfig
import com.dornerel.core.component.configuration.NetworkConfig
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.featureFlags.utils.NetworkErrorWrapper
import com.dornerel.core.component.featureFlags.utils.SuspendedDelegate
import com.dornerel.fulfillment.dugarrival.config.DugArrivalSetting
import com.dornerel.fulfillment.dugarrival.model.BringgData
import com.dornerel.fulfillment.dugarrival.model.BringgTokenResponse
import com.dornerel.fulfillment.dugarrival.model.DugArrivalResponse
import com.dornerel.fulfillment.dugarrival.model.DugArrivalStatusUpdateRequest
import com.dornerel.fulfillment.dugarrival.model.DugArrivalStatusUpdateResponse
import com.dornerel.fulfillment.dugarrival.preferences.DugArrivalPreferences
import com.dornerel.fulfillment.dugarrival.repository.api.HandleBringgGetToken
import com.dornerel.fulfillment.dugarrival.repository.api.HandleOSLMGetOrderDetails
import com.dornerel.fulfillment.dugarrival.repository.api.HandleOSLMUpdateOrderStatus

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

object DugArrivalRepository {
    /**
     * Null until initialize finds a matching entry; while null, the two OSLM calls skip the
     * request and emit only the generic failure.
     */
    var duArrivalNWConfig: NetworkConfig<Parcelable>? = null
    /**
     * Supplies orderId, fulfillmentOrderId and the debug flag; when null, the ids go out as null
     * and debug defaults to false.
     */
    var settings: DugArrivalSetting? = null
    /**
     * Backs the wait-timestamp pair; when null, reads return null and writes do nothing.
     */
    var preferences: DugArrivalPreferences? = null

    fun initialize(
        moduleConfig: ModuleConfig<Parcelable, DugArrivalSetting, Any>,
        dugArrivalPreferences: DugArrivalPreferences
    ) {
        // Takes the second half of the first pair keyed "oslm_network_config"; a null list or no
        // match leaves the config null.
        this.duArrivalNWConfig =
            moduleConfig.networkConfigs?.firstOrNull { it.first == ("oslm_network_config") }?.second
        this.settings = moduleConfig.moduleData
        this.preferences = dugArrivalPreferences
    }

    suspend fun getOrderDetails(): Flow<DataWrapper<DugArrivalResponse>> {
        return flow {
            // The flow is cold, so this reads the config and settings current at collection time,
            // not when the method was called.
            duArrivalNWConfig?.also {
                val dugArrivalRequest = HandleOSLMGetOrderDetails(
                    orderId = settings?.orderId,
                    fulfillmentOrderId = settings?.fulfillmentOrderId,
                    networkConfig = it,
                    suspendedDelegate = object : SuspendedDelegate<DugArrivalResponse> {
                        // This emit belongs to the enclosing flow builder, so each callback pushes
                        // its wrapper straight to this flow's collector.
                        override suspend fun onSuccess(dugArrivalResponse: DugArrivalResponse) {
                            emit(
                                DataWrapper(
                                    dugArrivalResponse,
                                    DataWrapper.STATUS.SUCCESS
                                )
                            )
                        }

                        // A null errorString becomes an empty message and a null errorCode becomes
                        // DA_GENERIC_ERR_CODE.
                        override suspend fun onError(networkError: NetworkErrorWrapper) {
                            emit(
                                DataWrapper(
                                    null,
                                    DataWrapper.STATUS.FAILED,
                                    networkError?.errorString.orEmpty(),
                                    networkError?.errorCode ?: DA_GENERIC_ERR_CODE
                                )
                            )
                        }
                    }
                )
                // A non-null result ends the flow here; a null result falls through, so the
                // generic failure below is emitted as well.
                if (dugArrivalRequest.startSuspendedNwConnection(
                        settings?.debugEnabled ?: false
                    ) != null
                ) return@flow
            }
            // No network config set: report a generic failure
            emit(
                DataWrapper(
                    null,
                    DataWrapper.STATUS.FAILED,
                    "",
                    DA_GENERIC_ERR_CODE
                )
            )
        }
    }

    suspend fun getBringgToken(bringgDetails: BringgData?): Flow<DataWrapper<BringgTokenResponse>> =
        flow {
            // Unlike the OSLM calls, this passes no network config and has no fallback emission,
            // so if neither callback fires the flow completes without a value.
            HandleBringgGetToken(
                uuid1 = bringgDetails?.externalServiceUuid1,
                uuid2 = bringgDetails?.externalServiceUuid2,
                serviceId = bringgDetails?.serviceId,
                baseUrl = bringgDetails?.baseUrl,
                userId = bringgDetails?.userId,
                networkConfig = null,
                suspendedDelegate = object : SuspendedDelegate<BringgTokenResponse> {
                    override suspend fun onSuccess(tokenResponse: BringgTokenResponse) {
                        emit(DataWrapper(tokenResponse, DataWrapper.STATUS.SUCCESS))
                    }

                    override suspend fun onError(networkError: NetworkErrorWrapper) {
                        emit(
                            DataWrapper(
                                null,
                                DataWrapper.STATUS.FAILED,
                                networkError?.errorString.orEmpty(),
                                networkError?.errorCode ?: DA_GENERIC_ERR_CODE
                            )
                        )
                    }
                }
            ).startSuspendedNwConnection(
                settings?.debugEnabled ?: false
            )
        }

    /**
     * Same shape as getOrderDetails, but sends the caller's request, which may be null, instead of
     * ids taken from settings.
     */
    suspend fun updateDugArrivalEventStatus(request: DugArrivalStatusUpdateRequest?): Flow<DataWrapper<DugArrivalStatusUpdateResponse>> {
        return flow {
            duArrivalNWConfig?.also {
                val statusUpdateRequest = HandleOSLMUpdateOrderStatus(
                    dugArrivalStatusUpdateRequest = request,
                    networkConfig = it,
                    suspendedDelegate = object : SuspendedDelegate<DugArrivalStatusUpdateResponse> {
                        override suspend fun onSuccess(statusUpdateResponse: DugArrivalStatusUpdateResponse) {
                            emit(
                                DataWrapper(statusUpdateResponse, DataWrapper.STATUS.SUCCESS)
                            )
                        }

                        override suspend fun onError(networkError: NetworkErrorWrapper) {
                            emit(
                                DataWrapper(
                                    null,
                                    DataWrapper.STATUS.FAILED,
                                    networkError?.errorString.orEmpty(),
                                    networkError?.errorCode ?: DA_GENERIC_ERR_CODE
                                )
                            )
                        }
                    }
                )
                // As in getOrderDetails, only a non-null result keeps the generic failure from
                // being emitted after the callback.
                if (statusUpdateRequest.startSuspendedNwConnection(
                        settings?.debugEnabled ?: false
                    ) != null
                ) return@flow
            }
            // No network config set: report a generic failure
            emit(
                DataWrapper(
                    null,
                    DataWrapper.STATUS.FAILED,
                    "",
                    DA_GENERIC_ERR_CODE
                )
            )
        }
    }

    /**
     * Looks up the current orderId in the stored map; null when settings, orderId, preferences or
     * the entry is missing.
     */
    fun getOrderConfirmedTimestamp(): Long? =
        settings?.orderId?.let { preferences?.getWaitTimestamps()?.get(it) }

    /**
     * Stores the timestamp under the current orderId for getOrderConfirmedTimestamp to read back;
     * without an orderId or preferences nothing is stored.
     */
    fun updateOrderTimestamp(timestamp: Long) {
        settings?.orderId?.let {
            preferences?.setWaitTimestamp(
                it, timestamp
            )
        }
    }
}

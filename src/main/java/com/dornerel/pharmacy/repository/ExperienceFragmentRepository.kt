/*
 * Turns network fetches for pharmacy vaccine content into cold flows of DataWrapper results.
 * fetchImmunizationConsentByState, fetchEligibilityByState and fetchConfirmation each read the
 * shared PharmacyDataHelper.vaccineContentNWConfig, build a handler with a SuspendedDelegate, and
 * start it with PharmacyDataHelper.logging. The delegate's callbacks emit into the enclosing flow.
 * A null config makes the flow emit a FAILED wrapper carrying "Rx-Generic" without building a
 * handler. Nothing runs until the returned flow is collected.
 */
package com.dornerel.pharmacy.repository

import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.featureFlags.utils.NetworkErrorWrapper
import com.dornerel.core.component.featureFlags.utils.SuspendedDelegate
import com.dornerel.pharmacy.model.ConfirmationResponse
import com.dornerel.pharmacy.model.VaccineDataResponse
import com.dornerel.pharmacy.model.eligibility.EligibilityResponse
import com.dornerel.pharmacy.model.immunizationconsent.ImmunizationConsentModel
import com.dornerel.pharmacy.repository.api.HandleCovidEligibilityByState
import com.dornerel.pharmacy.repository.api.HandleGetConfirmation
import com.dornerel.pharmacy.repository.api.HandleGetImmunizationConsentByState
import com.dornerel.pharmacy.util.PharmacyDataHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ExperienceFragmentRepository {

    /**
     * stateCodeName goes to the handler as its last constructor argument. A success emits the
     * model as SUCCESS. Any NetworkErrorWrapper becomes FAILED, with an empty third argument and
     * "Rx-Generic" as the fourth.
     */
    suspend fun fetchImmunizationConsentByState(stateCodeName:String): Flow<DataWrapper<ImmunizationConsentModel>> {
        return flow {

            PharmacyDataHelper.vaccineContentNWConfig?.let { nwConfig ->

                val pharmacyAdapterManager = HandleGetImmunizationConsentByState(nwConfig,
                    object : SuspendedDelegate<ImmunizationConsentModel> {
                        override suspend fun onSuccess(response: ImmunizationConsentModel) {
                            // emit runs on the flow's collector, and Kotlin's flow builder rejects
                            // emissions from a different coroutine. So this callback must be
                            // invoked within the coroutine running the flow block.
                            emit(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
                        }

                        override suspend fun onError(error: NetworkErrorWrapper) {
                            emit(DataWrapper(null, DataWrapper.STATUS.FAILED,"","Rx-Generic"))
                        }
                    }, stateCodeName
                )

                // The flow block suspends in this call, so any emissions the delegate makes during
                // it reach the collector before the flow completes.
                pharmacyAdapterManager.startSuspendedNwConnection(
                    PharmacyDataHelper.logging
                )

            } ?: emit(DataWrapper(null, DataWrapper.STATUS.FAILED,"","Rx-Generic"))

        }
    }
    /**
     * This has the same shape and error mapping as fetchImmunizationConsentByState, but it fetches
     * an EligibilityResponse through HandleCovidEligibilityByState.
     */
    suspend fun fetchEligibilityByState(stateCodeName:String): Flow<DataWrapper<EligibilityResponse>> {
        return flow {

            PharmacyDataHelper.vaccineContentNWConfig?.let { nwConfig ->

                val pharmacyAdapterManager = HandleCovidEligibilityByState(nwConfig,
                    object : SuspendedDelegate<EligibilityResponse> {
                        override suspend fun onSuccess(response: EligibilityResponse) {
                            emit(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
                        }

                        override suspend fun onError(error: NetworkErrorWrapper) {
                            emit(DataWrapper(null, DataWrapper.STATUS.FAILED,"","Rx-Generic"))
                        }
                    }, stateCodeName
                )

                pharmacyAdapterManager.startSuspendedNwConnection(
                    PharmacyDataHelper.logging
                )

            } ?: emit(DataWrapper(null, DataWrapper.STATUS.FAILED,"","Rx-Generic"))

        }
    }

    suspend fun fetchVaccineData(): Flow<DataWrapper<VaccineDataResponse>> {
        // The flow body is this closure instance rather than a lambda, so what gets emitted is
        // decided entirely by that class.
        return flow(ExperienceFragmentRepositoryFetchVaccineDataClosure2())
    }

    /**
     * Unlike the by-state fetches, this passes no state code to its handler.
     */
    suspend fun fetchConfirmation(): Flow<DataWrapper<ConfirmationResponse>> {
        return flow {

            PharmacyDataHelper.vaccineContentNWConfig?.let { nwConfig ->

                val pharmacyAdapterManager = HandleGetConfirmation(nwConfig,
                    object : SuspendedDelegate<ConfirmationResponse> {
                        override suspend fun onSuccess(response: ConfirmationResponse) {
                            // The safe-call chain turns a missing level into null. For example, a
                            // response that has a root but no responsiveGrid emits FAILED. That
                            // case passes "Rx-Vac-Data" as the third argument, whereas network
                            // errors pass "Rx-Generic" as the fourth.
                            val thankyouMultiDescription = response?.root?.responsiveGrid?.confirmation?.thankyouMultiDescription
                            if (thankyouMultiDescription != null && response != null) {
                                emit(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
                            } else {
                                emit(DataWrapper(null,
                                    DataWrapper.STATUS.FAILED, "Rx-Vac-Data"))
                            }
                        }

                        override suspend fun onError(error: NetworkErrorWrapper) {
                            emit(DataWrapper(null, DataWrapper.STATUS.FAILED,"","Rx-Generic"))
                        }
                    }
                )

                pharmacyAdapterManager.startSuspendedNwConnection(
                    PharmacyDataHelper.logging
                )

            } ?: emit(DataWrapper(null, DataWrapper.STATUS.FAILED,"","Rx-Generic"))

        }
    }
}

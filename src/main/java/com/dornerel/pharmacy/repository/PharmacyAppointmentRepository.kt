package com.dornerel.pharmacy.repository

import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.featureFlags.utils.NetworkErrorWrapper
import com.dornerel.core.component.featureFlags.utils.SuspendedDelegate
import com.dornerel.pharmacy.model.AppointmentPlusResponse
import com.dornerel.pharmacy.model.CreateAppointmentsResponseData
import com.dornerel.pharmacy.model.VaccinationTimeModel
import com.dornerel.pharmacy.model.XApiResponse
import com.dornerel.pharmacy.repository.api.HandlePharmacyConfirmAppointment
import com.dornerel.pharmacy.repository.api.HandlePharmacyGetSlotsByDate
import com.dornerel.pharmacy.repository.api.HandlePharmacyReserveAppointment
import com.dornerel.pharmacy.repository.api.RX_AP_CREATE_ERR_CODE
import com.dornerel.pharmacy.repository.api.RX_AP_TIME_SLOTS
import com.dornerel.pharmacy.repository.api.RX_AP_UPDATE_ERR_CODE
import com.dornerel.pharmacy.repository.api.RX_GENERIC_ERR_CODE
import com.dornerel.pharmacy.util.PharmacyDataHelper

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/**
 * Pharmacy Appointment Repository: open dates, time slots, reserving and confirming a slot.
 */
class PharmacyAppointmentRepository {

    /**
     * Open dates of one store for the requested vaccine, one page of [sizeValue] at a time.
     */
    suspend fun xApiOpenDates(
        locationId: String?,
        serviceId: String?,
        storeId: String?,
        sizeValue: String?,
        manufacturerName: String?
    ): Flow<DataWrapper<XApiResponse>> {
        return flow(PharmacyAppointmentRepositoryXApiOpenDatesClosure2(locationId, serviceId, storeId, sizeValue, manufacturerName))
    }

    /**
     * @param startDate :- date of the slots, yyyyMMdd
     * @return Flow with the open slots of that day.
     */
    suspend fun fetchAvailableSlotsByDate(
        startDate: String?,
        locationId: String?,
        serviceId: String?
    ): Flow<DataWrapper<AppointmentPlusResponse<List<VaccinationTimeModel>>>> {
        // Cold flow: nothing is sent until it is collected, and each collection sends the request
        // again.
        return flow {
            // Without appointmentNWConfig no request is made, and one failure with the generic
            // code is emitted.
            PharmacyDataHelper.appointmentNWConfig?.let {
                // The delegate is given this flow's collector, and the handler's answer reaches
                // the caller through it.
                HandlePharmacyGetSlotsByDate(startDate, locationId, serviceId, it,
                    AppointmentPlusDelegate(this, RX_AP_TIME_SLOTS)
                ).startSuspendedNwConnection(PharmacyDataHelper.logging)
                // Returns so that the failure below is not emitted as well.
                return@flow
            }
            emit(DataWrapper(null, DataWrapper.STATUS.FAILED, "", RX_GENERIC_ERR_CODE))
        }
    }

    /**
     * Holds the chosen slot for the customer; the answer carries the new appointment id.
     */
    suspend fun reserveAppointment(
        locationId: String?,
        serviceId: String?,
        employeeId: String?,
        date: String?,
        startTime: String?
    ): Flow<DataWrapper<AppointmentPlusResponse<CreateAppointmentsResponseData>>> {
        return flow {
            PharmacyDataHelper.appointmentNWConfig?.let {
                // The error code for a non-success answer differs per call: create for reserve,
                // update for confirm, time slots for the slot lookup.
                HandlePharmacyReserveAppointment(locationId, serviceId, employeeId, date, startTime, it,
                    AppointmentPlusDelegate(this, RX_AP_CREATE_ERR_CODE)
                ).startSuspendedNwConnection(PharmacyDataHelper.logging)
                return@flow
            }
            emit(DataWrapper(null, DataWrapper.STATUS.FAILED, "", RX_GENERIC_ERR_CODE))
        }
    }

    /**
     * Confirms the reserved appointment for the created customer.
     */
    suspend fun confirmAppointment(
        appointmentId: String?,
        customerId: String?,
        smsOptIn: Boolean?
    ): Flow<DataWrapper<AppointmentPlusResponse<CreateAppointmentsResponseData>>> {
        return flow {
            PharmacyDataHelper.appointmentNWConfig?.let {
                HandlePharmacyConfirmAppointment(appointmentId, customerId, smsOptIn, it,
                    AppointmentPlusDelegate(this, RX_AP_UPDATE_ERR_CODE)
                ).startSuspendedNwConnection(PharmacyDataHelper.logging)
                return@flow
            }
            emit(DataWrapper(null, DataWrapper.STATUS.FAILED, "", RX_GENERIC_ERR_CODE))
        }
    }

    /**
     * Only the result "success" counts; any other answer is a failure with the call's own error
     * code and keeps the response so its errors can be read. Transport errors use the generic code.
     */
    private class AppointmentPlusDelegate<T>(
        private val collector: FlowCollector<DataWrapper<AppointmentPlusResponse<T>>>,
        private val errorCode: String
    ) : SuspendedDelegate<AppointmentPlusResponse<T>> {

        override suspend fun onSuccess(response: AppointmentPlusResponse<T>) {
            // The match is exact and case-sensitive, so a null or differently cased result counts
            // as a failure.
            if (response?.result == "success") {
                collector.emit(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
            } else {
                collector.emit(DataWrapper(response, DataWrapper.STATUS.FAILED, "", errorCode))
            }
        }

        override suspend fun onError(error: NetworkErrorWrapper) {
            // The network error itself is dropped, and callers see only the generic code.
            collector.emit(DataWrapper(null, DataWrapper.STATUS.FAILED, "", RX_GENERIC_ERR_CODE))
        }
    }
}

/*
 * Turns the shared PharmacyDataHelper.customerData into a PdxRequest and sends it, emitting the
 * outcome on the flow's collector. Store, UTC appointment date and time, normalized patient,
 * dosage, additional info and vaccine are assembled from that data, with AddressUtils doing date,
 * phone and state conversions. HandlePdxData performs the network call, and its delegate receives
 * the collector to emit the response. If customerData is null nothing is emitted. If pdxNWConfig
 * is null, a FAILED wrapper is emitted instead.
 */
package com.dornerel.pharmacy.repository

import com.dornerel.core.component.data.DataWrapper
import com.dornerel.pharmacy.model.AdditionalInfo
import com.dornerel.pharmacy.model.PdxRequest
import com.dornerel.pharmacy.model.PdxResponse
import com.dornerel.pharmacy.model.Store
import com.dornerel.pharmacy.model.Vaccine
import com.dornerel.pharmacy.repository.api.HandlePdxData
import com.dornerel.pharmacy.util.AddressUtils
import com.dornerel.pharmacy.util.FeaturesPharmacy
import com.dornerel.pharmacy.util.PharmacyDataHelper

import java.util.Date
import java.util.Locale

import kotlinx.coroutines.flow.FlowCollector

// Builds the PDX immunization request from the stored customer data and sends it
internal class PdxRepositoryDataToPDXClosure2(
    private val repository: PdxRepository,
) : suspend (FlowCollector<DataWrapper<PdxResponse>>) -> Unit {

    /**
     * Runs as the body of the flow returned by dataToPDX, so the whole build-and-send runs each
     * time that flow is collected.
     */
    override suspend fun invoke(collector: FlowCollector<DataWrapper<PdxResponse>>) {
        val customerData = PharmacyDataHelper.customerData
        customerData?.let {
            // The second Store argument is always null here. Without a selected location, a
            // default Store() is sent.
            val store = it.selectedLocation?.let { store ->
                Store(
                    store.storeName,
                    null,
                    store.direction,
                    store.state,
                    store.zipCode,
                )
            } ?: Store()

            // Today's date in yyyy-MM-dd becomes acceptedAt.
            val pdxDate =
                AddressUtils.formatDateTime("yyyy-MM-dd", date = Date(System.currentTimeMillis()))

            // getAppointmentTimeInUTC parses yyyy-MM-dd and HH:mm:ss, so these two conversions
            // must produce those patterns from the stored yyyyMMdd date and hh:mm a time.
            val appointmentDate = it.selectedDateTime?.date?.let { date ->
                AddressUtils.formatDateTime("yyyy-MM-dd", "yyyyMMdd", date)
            }

            val appointmentTime = it.selectedDateTime?.getVaccineTime()?.let { timeStr ->
                    AddressUtils.formatDateTime("HH:mm:ss","hh:mm a",timeStr)
            }

            // Both parts are needed. If either is missing, appointmentDate and appointmentTime in
            // AdditionalInfo stay null. times[0] and times[1] depend on the two-element list
            // returned by getAppointmentTimeInUTC.
            val appointmentTimeZone = if (appointmentDate != null && appointmentTime != null) {
                repository.getAppointmentTimeInUTC(
                    appointmentDate, appointmentTime
                ).let { times ->
                    Pair(
                        times[0],
                        times[1]
                    )
                }
            } else{
                null
            }

            // The normalizations below are applied to the object returned by copy().
            val patient = it.customerProfile?.copy()?.apply {
                dateOfBirth = dateOfBirth?.let { dob ->
                    AddressUtils.formatDateTime("yyyy-MM-dd", "MM/dd/yyyy", dob)
                }

                // Any value containing "left" in any case maps to "left". Every other non-null
                // value maps to "right".
                preferredArm = preferredArm?.let { arm ->
                    if (arm.contains("Left", true)) {
                        "left"
                    } else {
                        "right"
                    }
                }

                // A type containing "mobile" becomes "cell". Others are only lowercased, so "Home"
                // becomes "home".
                phoneType = if (phoneType?.contains("Mobile", true) == true) {
                    "cell"
                } else {
                    phoneType?.lowercase(Locale.US)
                }

                phoneNumber = phoneNumber?.let { number ->
                    AddressUtils.getUnformattedPhoneNumber(number)
                }

                gender = gender?.lowercase(Locale.US)

                // With the consent feature on, the Boolean smsOptIn becomes "Yes" or "No". With it
                // off, both email and SMS consent are cleared.
                if (FeaturesPharmacy.SHOPPER_INFO_EMAIL_SMS_CONSENT.enabled) {
                    smsConsent = smsOptIn?.let { sms ->
                        if (sms) "Yes" else "No"
                    }
                } else {
                    emailAddress = null
                    smsConsent = null
                }

                // These fields are cleared before sending, so SMS consent travels only as
                // smsConsent.
                smsOptIn = null
                primaryProviderExists = null
                // Full state names are replaced by the codes returned from getStateCodeByName.
                state = state?.let {
                    AddressUtils.getStateCodeByName(it)
                }
                driverLicenseState = driverLicenseState?.let {
                    AddressUtils.getStateCodeByName(it)
                }
            }

            val dosage =
                it.dosageInfo?.copy()?.apply {
                    firstDoseDate = firstDoseDate?.let { dose ->
                        AddressUtils.formatDateTime("yyyy-MM-dd","MM/dd/yyyy",dose)
                    }
                }

            val additionalInfo = AdditionalInfo(
                acceptedAt = pdxDate,
                acceptedBy = PharmacyDataHelper.customerData?.signedBy,
                appointmentDate = appointmentTimeZone?.first,
                appointmentTime = appointmentTimeZone?.second,
                appointmentId = if (FeaturesPharmacy.APPOINTMENT_ID_TO_PDX.enabled) PharmacyDataHelper.customerData?.appointmentId else null
            )

            // Exactly one vaccine entry is sent, carrying only the drug name.
            val vaccine =
                Vaccine(drugName = customerData.selectedVaccine?.drugName, vaccineRequested = null)

            val pdxDataRequest = PdxRequest(
                additionalInfo = additionalInfo,
                answers = customerData.medicalQuestionnaireAnswers,
                documentDataList = null,
                dosage = dosage,
                formType = "Immunization",
                insurance = customerData.insuranceData,
                patient = patient,
                provider = customerData.providerProfile,
                store = store,
                vaccine = listOf(vaccine),
            ).apply {
                // Phone numbers on the provider and dosage are stripped of formatting after the
                // request is built.
                provider?.apply {
                    primaryCareProviderPhone = primaryCareProviderPhone?.let { phone ->
                        AddressUtils.getUnformattedPhoneNumber(phone)
                    }
                }

                this.dosage?.apply {
                    firstDosePharmacyPhone = firstDosePharmacyPhone?.let { phone ->
                        AddressUtils.getUnformattedPhoneNumber(phone)
                    }
                }
            }

            // With a config, the delegate gets the request and collector to emit the result.
            // Without one, a FAILED wrapper with code Rx-Generic is emitted.
            PharmacyDataHelper.pdxNWConfig?.let { config ->
                HandlePdxData(
                    config, pdxDataRequest, PdxRepositoryDataToPDXInvokeSuspendInlinedLetLambda2x1(pdxDataRequest, this, collector)
                ).startSuspendedNwConnection(false)
            } ?: collector.emit(DataWrapper(null, DataWrapper.STATUS.FAILED, "", "Rx-Generic"))

        }
    }
}

/*
 * Holds a customer's booking state in one mutable object: profiles, chosen slot and store,
 * insurance, questionnaire and vaccine, all defaulted so an empty instance is filled step by step.
 */
package com.dornerel.pharmacy.model

import java.util.ArrayList

/**
 * Both Filled flags start false and never follow the data fields, so callers set them separately.
 */
data class CustomerData(
    var customerId: Int? = null,
    var appointmentId: String? = null,

    var customerProfile: Patient? = null,
    var providerProfile: Provider? = null,
    var primaryProvideProfile: PrimaryProviderInfo? = null,
    var bannerName: String? = null,
    var previousSfPageName: String? = null,

    var selectedDateTime: VaccinationTimeModel? = null,
    var selectedLocation: com.dornerel.pharmacy.pharmacylist.map.Store? = null,
    var inventoryAvailable: Boolean=false,

    var insuranceData: Insurance? = null,
    var medicalQuestionnaireData: ArrayList<MedicalQuestionModel>? = null,
    var dosageInfo: Dosage? = null,
    var selectedVaccine: Vaccine?=null,
    var medicalQuestionnaireAnswers: ArrayList<Answer>?=null,
    var signedBy: String?=null,
    var insuranceInfoFilled: Boolean = false,
    var medicalQuestionnaireFilled: Boolean = false
)

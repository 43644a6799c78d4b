/*
 * Supplies pharmacy screens with two cold flows that each emit a DataWrapper carrying a status.
 * The vaccine list comes from a network call whose delegate callbacks emit straight into the flow,
 * and each vaccine is marked selected against the customer's chosen drug. The questionnaire is
 * either the customer's saved answers or a built-in default set regrouped by section, with a
 * header row before each group. Both depend on shared state in PharmacyDataHelper (network config,
 * customer data and logging), read each time a flow is collected.
 */
package com.dornerel.pharmacy.repository

import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.featureFlags.utils.NetworkErrorWrapper
import com.dornerel.core.component.featureFlags.utils.SuspendedDelegate
import com.dornerel.pharmacy.adapter.TYPE_HEADER
import com.dornerel.pharmacy.api.HandleGetVaccinesList
import com.dornerel.pharmacy.model.MedicalQuestionModel
import com.dornerel.pharmacy.model.VaccineListResponse
import com.dornerel.pharmacy.model.VaccineModel
import com.dornerel.pharmacy.util.MedicalQuestionnaireAnswerIndex
import com.dornerel.pharmacy.util.PharmacyDataHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Holds no instance state, so every result depends only on what PharmacyDataHelper holds when a
 * returned flow is collected.
 */
class VaccinesRepository {

    companion object {
        private const val DATE_COUNT = 365
    }

    // fetch vaccines list
    suspend fun fetchVaccinesList(): Flow<DataWrapper<ArrayList<VaccineModel>>> {
        // The flow is cold: no request is made until it is collected, and each new collection
        // repeats the network call.
        return flow{
            // With no network configuration, the let block is skipped and control falls through to
            // the generic failure emission at the end.
            PharmacyDataHelper.vaccineContentNWConfig?.let { networkConfiguration ->
                val handleGetVaccinesList = HandleGetVaccinesList(networkConfiguration,
                    object: SuspendedDelegate<VaccineListResponse> {
                    // emit is called from inside these callbacks, so they must run in the
                    // collecting coroutine, inside this flow block; emitting from another
                    // coroutine context breaks the flow invariant and throws.
                    override suspend fun onSuccess(response: VaccineListResponse) {
                        val itemsList = arrayListOf<VaccineModel>()
                        // Any missing segment of the response path gives a null container, which
                        // leads to a FAILED result with the list-specific code instead of the
                        // generic one.
                        val container = response?.root?.responsivegrid?.abs_generic_list?.container
                        container?.let {
                            // Each entry's value becomes one list item, in the container's
                            // iteration order; an empty container still emits SUCCESS with an
                            // empty list.
                            it.forEach { item ->
                                item.value.selected = item.value.vaccineName.equals(PharmacyDataHelper.customerData?.selectedVaccine?.drugName,true)
                                itemsList.add(item.value)
                            }
                            // Only one result is emitted per success, after every item has been
                            // flagged and collected.
                            emit(
                                DataWrapper(
                                    itemsList,
                                    DataWrapper.STATUS.SUCCESS
                                )
                            )
                        }?:emit(
                            DataWrapper(
                                null,
                                DataWrapper.STATUS.FAILED,
                                "Rx-Vac-List"
                            )
                        )

                    }

                    // The error details in errorResponse are not inspected; every network error
                    // maps to the same generic failure with an empty message.
                    override suspend fun onError(errorResponse: NetworkErrorWrapper) {
                        emit(
                            DataWrapper(
                                null,
                                DataWrapper.STATUS.FAILED, "",
                                "Rx-Generic"
                            )
                        )
                    }
                })
                // A non-null return ends the flow here, so the generic failure below is not
                // emitted on top of the callback's result; a null return falls through to that
                // failure.
                if(handleGetVaccinesList.startSuspendedNwConnection(PharmacyDataHelper.logging) != null) return@flow
            }

            // Reached when the configuration is missing or the connection call returns null, so a
            // collector always receives at least one emission.
            emit(
                DataWrapper(
                    null,
                    DataWrapper.STATUS.FAILED, "",
                    "Rx-Generic"
                )
            )
        }
    }

    // fetch questions list
    suspend fun fetchQuestionsList(): Flow<DataWrapper<ArrayList<MedicalQuestionModel>>> {
        // Emits exactly once: either the saved questionnaire or the default one, always with
        // SUCCESS status.
        return flow {
            // Saved questionnaire data is passed through unchanged, and header rows are not added
            // to it here; since emit returns Unit, the let result is non-null and the elvis branch
            // runs only when no saved data exists.
            PharmacyDataHelper.customerData?.medicalQuestionnaireData?.let {
                emit(
                    DataWrapper(
                        it,
                        DataWrapper.STATUS.SUCCESS
                    )
                )
            }?:emit(
                DataWrapper(
                    addCategories(
                    arrayListOf(
                        MedicalQuestionModel(
                            section = "Assessment Questions:",
                            question = "Do you have any of the following symptoms that are unusual to you?",
                            questionDetail = "- Cough\n- Shortness of breath\n- Sore throat\n- Chills\n- Congestion or runny nose",
                            showYes = true,
                            showNo = true
                        ),
                        MedicalQuestionModel(
                            section = "Assessment Questions:",
                            question = "Do you have diarrhea or nausea/vomiting?",
                            showYes = true,
                            showNo = true
                        ),
                        MedicalQuestionModel(
                            section = "Assessment Questions:",
                            question = "Do you have a fever?",
                            showYes = true,
                            showNo = true
                        ),
                        MedicalQuestionModel(
                            section = "Screening Questionnaire for Vaccination:",
                            question = "Are you sick today?",
                            showYes = true,
                            showNo = true,
                            answerIndex = MedicalQuestionnaireAnswerIndex.INDEX_1.index
                        ),
                        MedicalQuestionModel(
                            section = "Screening Questionnaire for Vaccination:",
                            question = "Do you have a serious allergy to ANY medications or food (e.g. eggs, gelatin, thimerosal, neomycin, gentamicin, etc.)?",
                            showAdditionalInfoView = true,
                            additionalInfoLabel = "If yes, please list:",
                            additionalInfoHint = "List allergies",
                            showYes = true,
                            showNo = true,
                            answerIndex = MedicalQuestionnaireAnswerIndex.INDEX_2.index
                        ),
                        MedicalQuestionModel(
                            section = "Screening Questionnaire for Vaccination:",
                            question = "Have you ever had a serious reaction or fainted after receiving any vaccination? ",
                            showYes = true,
                            showNo = true,
                            answerIndex = MedicalQuestionnaireAnswerIndex.INDEX_3.index
                        ),
                        MedicalQuestionModel(
                            section = "Screening Questionnaire for Vaccination:",
                            question = "Do you have sensitivity to latex (e.g. gloves or bandages)?",
                            showYes = true,
                            showNo = true,
                            answerIndex = MedicalQuestionnaireAnswerIndex.INDEX_4.index
                        ),
                        MedicalQuestionModel(
                            section = "Screening Questionnaire for Vaccination:",
                            question = "Do you have a seizure disorder or a brain disorder? (Tdap only) ",
                            showYes = true,
                            showNo = true,
                            answerIndex = MedicalQuestionnaireAnswerIndex.INDEX_5.index
                        ),
                        MedicalQuestionModel(
                            section = "Screening Questionnaire for Vaccination:",
                            question = "For women: Are you pregnant or are you considering becoming pregnant in the next month?",
                            showYes = true,
                            showNo = true,
                            answerIndex = MedicalQuestionnaireAnswerIndex.INDEX_6.index
                        ),
                        MedicalQuestionModel(
                            section = "Screening Questionnaire for Vaccination:",
                            question = "Do you have a medical condition or take medication(s) that may weaken your immune system?",
                            showAdditionalInfoView = true,
                            additionalInfoLabel = "If yes, please list:",
                            additionalInfoHint = "List conditions",
                            showYes = true,
                            showNo = true,
                            answerIndex = MedicalQuestionnaireAnswerIndex.INDEX_7.index
                        ),
                        MedicalQuestionModel(
                            section = "Immunization needs",
                            question = "Please check all that apply to you:",
                            checkList = arrayListOf(
                                "Asthma",
                                "Diabetes",
                                "Heart Disease",
                                "Tobacco Smoker",
                                "65 years or older"
                            ),
                            showAdditionalInfoView = true,
                            additionalInfoLabel = "If yes, when:",
                            additionalInfoHint = "Date: MM/DD/YYYY",
                            questionDetail = "If you checked any of the above, have you ever received a PNEUMOCOCCAL vaccine?",
                            showYes = true,
                            showNo = true,
                            answerIndex = MedicalQuestionnaireAnswerIndex.INDEX_8A.index
                        ),
                        MedicalQuestionModel(
                            section = "Immunization needs",
                            question = "Patients 50 and older: Have you ever received the SHINGLES vaccine?",
                            showYes = true,
                            showNo = true,
                            answerIndex = MedicalQuestionnaireAnswerIndex.INDEX_9.index
                        ),
                        MedicalQuestionModel(
                            section = "Immunization needs",
                            question = "How many years has it been since your last TETANUS vaccine?",
                            showYearsView = true,
                            answerIndex = MedicalQuestionnaireAnswerIndex.INDEX_10.index
                        ),
                        MedicalQuestionModel(
                            section = "Immunization needs",
                            question = "Patients 45 and under: Have you received the HPV (Human Papillomavirus) vaccine?",
                            showYes = true,
                            showNo = true,
                            answerIndex = MedicalQuestionnaireAnswerIndex.INDEX_11.index
                        ),
                        MedicalQuestionModel(
                            section = "Immunization needs",
                            question = "Patients aged 11 to 23: Have you received a meningitis vaccine?",
                            showYes = true,
                            showNo = true,
                            answerIndex = MedicalQuestionnaireAnswerIndex.INDEX_12.index
                        ),
                        MedicalQuestionModel(
                            section = "Immunization needs",
                            question = "Please indicate which vaccine(s) you would like more information about?",
                            viewWithoutButtons = true,
                            checkList = arrayListOf(
                                "Hepatitis A",
                                "Hepatitis B",
                                "MMR (Measles, Mumps, Rubella)",
                                "Travel Vaccines",
                                "Influenza (flu)",
                                "Pneumococcal (pneumonia)",
                                "Shingles",
                                "Tetanus",
                                "Other"
                            ),
                            showAdditionalInfoView = false,
                            answerIndex = MedicalQuestionnaireAnswerIndex.INDEX_13.index
                        )
                    )
                ),
                    DataWrapper.STATUS.SUCCESS
                )
            )
        }
    }

    // add categories: groups questions by section and puts a section header row before each group
    private fun addCategories(list: ArrayList<MedicalQuestionModel>): ArrayList<MedicalQuestionModel> {
        // Builds a new list and does not change the input list.
        val modifiedOrderList = arrayListOf<MedicalQuestionModel>()
        // groupBy keeps keys in order of first appearance and items in their original order within
        // each key. For the default set, 3 assessment, 7 screening and 6 immunization questions
        // give 3 headers plus 16 questions, for 19 rows. Questions of one section that were not
        // adjacent are pulled together under a single header.
        list.groupBy {
            // A question with a null section is grouped under an empty key and gets a header row
            // with an empty section title.
            it.section ?: ""
        }.forEach { item ->
            modifiedOrderList.add(MedicalQuestionModel(
                section = item.key,
                itemType = TYPE_HEADER
            ))
            // Questions follow their header directly, so adapter positions alternate between one
            // header and its group.
            modifiedOrderList.addAll(item.value)
        }
        // The returned list is what the adapter displays, with header rows marked by TYPE_HEADER
        // and every other row keeping the item type it already had.
        return modifiedOrderList
    }
}

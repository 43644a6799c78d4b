/*
 * Holds one medical questionnaire item: its question and answer, which yes, no and unsure buttons
 * appear, the chosen option, and optional extra-info, years, checklist and allergy fields.
 */
package com.dornerel.pharmacy.model

import com.dornerel.pharmacy.ui.CHOICES

/**
 * As a data class, equals and copy cover every constructor property, including the mutable lists,
 * and selectedOption starts at CHOICES.NONE until something is set.
 */
data class MedicalQuestionModel(
    val section: String? = null,
    var question: String? = null,
    var answer: String = "",
    var questionDetail: String = "",
    var checkList: ArrayList<String> = ArrayList<String>(),
    var showAdditionalInfoView: Boolean = false,
    var additionalInfoLabel: String = "",
    var additionalInfoHint: String = "",
    var additionalInfoValue: String = "",
    var showYes: Boolean = false,
    var showNo: Boolean = false,
    var showUnSure: Boolean = false,
    var selectedOption: CHOICES = CHOICES.NONE,
    var itemType: Int = 0,
    var showYearsView: Boolean = false,
    var noOfYears: String = "",
    var isDateField: Boolean = false,
    var viewWithoutButtons: Boolean = false,
    var allergyList : ArrayList<String> = ArrayList<String>(),

    val headerView: HeaderView = HeaderView(),
    val answerIndex: String? = null
)

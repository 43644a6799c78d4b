/*
 * View-type ids that the adapter compares against each questionnaire item's type.
 */
@file:JvmName("QuestionsListAdapterKt")

package com.dornerel.pharmacy.adapter

const val TYPE_QUESTION_VIEW = 0
const val TYPE_HEADER = 1

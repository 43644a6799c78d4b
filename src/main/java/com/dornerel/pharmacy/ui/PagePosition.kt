/*
 * Holds two page position constants, four and five.
 */
package com.dornerel.pharmacy.ui

object PagePosition {

    const val MEDICAL_QUESTIONNAIRE_SCREEN = 4
    const val CONFIRMATION_SCREEN = 5
}

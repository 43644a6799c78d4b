/*
 * Carries the consent text held inside the responsive grid section.
 */
package com.dornerel.pharmacy.model.immunizationconsent

data class Consent (
    val consentDescription: String? = null
)

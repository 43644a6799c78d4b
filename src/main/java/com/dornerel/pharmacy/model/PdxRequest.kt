/*
 * Bundles one request's patient, provider, store, insurance, dosage, vaccines, answers and
 * document data; every part may be null.
 */
package com.dornerel.pharmacy.model

data class PdxRequest(
    val additionalInfo: AdditionalInfo? = null,
    val answers: List<Answer>? = null,
    val documentDataList: Any? = null,
    val dosage: Dosage? = null,
    val formType: String? = null,
    val insurance: Insurance? = null,
    val patient: Patient? = null,
    val provider: Provider? = null,
    val store: Store? = null,
    val vaccine: List<Vaccine>? = null
)

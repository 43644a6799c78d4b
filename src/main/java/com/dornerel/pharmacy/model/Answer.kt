/*
 * An answer with notes, both empty by default, and an optional answer number.
 */
package com.dornerel.pharmacy.model

data class Answer(
    var answer: String = "",
    var answerNotes: String = "",
    var answerNumber: String? = null
)

/*
 * Fixed set of string keys running "1" to "13" in order, with "8a" placed between "8" and "9".
 */
package com.dornerel.pharmacy.util

enum class MedicalQuestionnaireAnswerIndex(val index: String) {
    INDEX_1("1"),
    INDEX_2("2"),
    INDEX_3("3"),
    INDEX_4("4"),
    INDEX_5("5"),
    INDEX_6("6"),
    INDEX_7("7"),
    INDEX_8("8"),
    INDEX_8A("8a"),
    INDEX_9("9"),
    INDEX_10("10"),
    INDEX_11("11"),
    INDEX_12("12"),
    INDEX_13("13")
}

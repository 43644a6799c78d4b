/*
 * Enum of four choice values: YES, NO, UNSURE and NONE.
 */
package com.dornerel.pharmacy.ui

enum class CHOICES {
    YES,NO,UNSURE,NONE
}

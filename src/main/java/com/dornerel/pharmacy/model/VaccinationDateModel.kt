/*
 * Pairs a fixed vaccine date with a mutable slot-availability flag that starts false.
 */
package com.dornerel.pharmacy.model

import java.util.Date

data class VaccinationDateModel(
  val vaccineDate: Date,
  var isSlotAvailable: Boolean = false) {

}

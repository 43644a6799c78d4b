/*
 * Gives the navigation actions out of the confirmation code screen; the one action carries no
 * arguments and leads to the pickup-finished destination.
 */
package com.dornerel.fulfillment.dugarrival.ui.confirmationcode

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dornerel.fulfillment.R

class ArrivalConfirmationCodeFragmentDirections private constructor() {
  companion object {
    fun actionArrivalConfirmationCodeFragmentToDugPickupFinishedFragment():
        NavDirections = ActionOnlyNavDirections(R.id.action_arrivalConfirmationCodeFragment_to_dugPickupFinishedFragment)
  }
}

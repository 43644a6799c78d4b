/*
 * Describes the one navigation action from this screen to the arrival confirmation code screen.
 * The action carries dugArrivalObject, packed into a Bundle using the same key and the same
 * Parcelable-then-Serializable order as NotifyStoreFragmentArgs.toBundle.
 */
package com.dornerel.fulfillment.dugarrival.ui.notifyStore

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dornerel.fulfillment.R
import com.dornerel.fulfillment.dugarrival.model.DugArrivalResponse
import java.io.Serializable

/**
 * The private constructor means the class is used only through its companion factory.
 */
class NotifyStoreFragmentDirections private constructor() {
  private data class
      ActionNotifyStoreFragmentToArrivalConfirmationCodeFragment(
    val dugArrivalObject: DugArrivalResponse
  ) : NavDirections {
    override fun getActionId(): Int =
        R.id.action_notifyStoreFragment_to_arrivalConfirmationCodeFragment

    // Throws UnsupportedOperationException when DugArrivalResponse implements neither Parcelable
    // nor Serializable, so the failure happens when the navigation reads the arguments.
    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(DugArrivalResponse::class.java)) {
        result.putParcelable("dug_arrival_object", this.dugArrivalObject as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(DugArrivalResponse::class.java)) {
        result.putSerializable("dug_arrival_object", this.dugArrivalObject as Serializable)
      } else {
        throw UnsupportedOperationException(DugArrivalResponse::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    /**
     * Returns the private data class typed as NavDirections, so callers see only the action id and
     * its arguments.
     */
    fun actionNotifyStoreFragmentToArrivalConfirmationCodeFragment(dugArrivalObject: DugArrivalResponse):
        NavDirections = ActionNotifyStoreFragmentToArrivalConfirmationCodeFragment(dugArrivalObject)
  }
}

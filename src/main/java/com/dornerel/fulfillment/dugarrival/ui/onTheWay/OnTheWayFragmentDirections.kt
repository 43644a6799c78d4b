/*
 * Builds the navigation action from the on-the-way screen to the notify-store screen and puts the
 * arrival response into its argument bundle under the key "dug_arrival_object". Callers get this
 * action only through the companion factory, because both the outer constructor and the action
 * class are private.
 */
package com.dornerel.fulfillment.dugarrival.ui.onTheWay

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dornerel.fulfillment.R
import com.dornerel.fulfillment.dugarrival.model.DugArrivalResponse
import java.io.Serializable

class OnTheWayFragmentDirections private constructor() {
  private data class ActionOnTheWayFragmentToNotifyStoreFragment(
    val dugArrivalObject: DugArrivalResponse
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_onTheWayFragment_to_notifyStoreFragment

    public override fun getArguments(): Bundle
      {
        val result = Bundle()
        // Parcelable is checked first and Serializable second. If the type is neither, building
        // the arguments throws UnsupportedOperationException rather than returning an empty
        // bundle.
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

  public companion object {
    public fun actionOnTheWayFragmentToNotifyStoreFragment(dugArrivalObject: DugArrivalResponse):
        NavDirections = ActionOnTheWayFragmentToNotifyStoreFragment(dugArrivalObject)
  }
}

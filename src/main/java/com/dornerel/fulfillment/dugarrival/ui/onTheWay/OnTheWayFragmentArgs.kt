/*
 * Holds the two arguments of the on-the-way screen and converts them to and from a Bundle under
 * the keys "dug_selected_eta" and "dug_arrival_object". The response object is stored as
 * Parcelable when its class allows it, otherwise as Serializable; any other type throws
 * UnsupportedOperationException. fromBundle requires both keys to be present and non-null, and
 * throws IllegalArgumentException otherwise.
 */
package com.dornerel.fulfillment.dugarrival.ui.onTheWay

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dornerel.fulfillment.dugarrival.model.DugArrivalResponse
import java.io.Serializable

data class OnTheWayFragmentArgs(
  val dugSelectedEta: String,
  val dugArrivalObject: DugArrivalResponse
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("dug_selected_eta", this.dugSelectedEta)
    // The check is on the declared class rather than the instance, and Parcelable wins when a
    // class implements both interfaces.
    if (Parcelable::class.java.isAssignableFrom(DugArrivalResponse::class.java)) {
      result.putParcelable("dug_arrival_object", this.dugArrivalObject as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DugArrivalResponse::class.java)) {
      result.putSerializable("dug_arrival_object", this.dugArrivalObject as Serializable)
    } else {
      throw UnsupportedOperationException(
        DugArrivalResponse::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum."
      )
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OnTheWayFragmentArgs {
      // Setting the class loader lets the bundle rebuild the app's own response class.
      bundle.classLoader = OnTheWayFragmentArgs::class.java.classLoader
      val __dugSelectedEta : String?
      if (bundle.containsKey("dug_selected_eta")) {
        __dugSelectedEta = bundle.getString("dug_selected_eta")
        if (__dugSelectedEta == null) {
          throw IllegalArgumentException("Argument \"dug_selected_eta\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"dug_selected_eta\" is missing and does not have an android:defaultValue")
      }
      val __dugArrivalObject : DugArrivalResponse?
      if (bundle.containsKey("dug_arrival_object")) {
        if (Parcelable::class.java.isAssignableFrom(DugArrivalResponse::class.java) ||
          Serializable::class.java.isAssignableFrom(DugArrivalResponse::class.java)) {
          // The cast is nullable, so a stored null reaches the explicit check below; a value of
          // another type fails here with ClassCastException.
          __dugArrivalObject = bundle.get("dug_arrival_object") as DugArrivalResponse?
        } else {
          throw UnsupportedOperationException(DugArrivalResponse::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__dugArrivalObject == null) {
          throw IllegalArgumentException("Argument \"dug_arrival_object\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"dug_arrival_object\" is missing and does not have an android:defaultValue")
      }
      // Both values are non-null at this point, because every other branch has already thrown.
      return OnTheWayFragmentArgs(__dugSelectedEta, __dugArrivalObject)
    }
  }
}

/*
 * Holds the single required argument of this screen and moves it into and out of a Bundle under
 * the key "dug_arrival_object". toBundle stores it as Parcelable when DugArrivalResponse
 * implements Parcelable, otherwise as Serializable, and throws when it is neither. fromBundle
 * rejects a missing key or a null value with IllegalArgumentException.
 */
package com.dornerel.fulfillment.dugarrival.ui.notifyStore

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dornerel.fulfillment.dugarrival.model.DugArrivalResponse
import java.io.Serializable

data class NotifyStoreFragmentArgs(
  val dugArrivalObject: DugArrivalResponse
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a type implementing both interfaces is always stored as
    // Parcelable.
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

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): NotifyStoreFragmentArgs {
      // Sets the bundle's class loader so the stored DugArrivalResponse class can be resolved when
      // it is read back.
      bundle.classLoader = NotifyStoreFragmentArgs::class.java.classLoader
      val __dugArrivalObject : DugArrivalResponse?
      if (bundle.containsKey("dug_arrival_object")) {
        if (Parcelable::class.java.isAssignableFrom(DugArrivalResponse::class.java) ||
            Serializable::class.java.isAssignableFrom(DugArrivalResponse::class.java)) {
          // Reads the value with a plain get, which works for either storage form because the cast
          // only requires a DugArrivalResponse.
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
      return NotifyStoreFragmentArgs(__dugArrivalObject)
    }
  }
}

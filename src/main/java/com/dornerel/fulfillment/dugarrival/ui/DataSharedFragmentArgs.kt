/*
 * Carries one required DugArrivalResponse between navigation destinations under the key
 * dug_arrival_object: toBundle writes it and fromBundle reads it back, throwing rather than
 * returning an incomplete object. The key matches NavHolderFragment's ARG_DUG_ARRIVAL_OBJECT, so
 * the start-destination Bundle built there can be read by fromBundle.
 */
package com.dornerel.fulfillment.dugarrival.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dornerel.fulfillment.dugarrival.model.DugArrivalResponse
import java.io.Serializable

data class DataSharedFragmentArgs(
  val dugArrivalObject: DugArrivalResponse
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The type is checked at run time and Parcelable is tried first, so a type that is both
    // Parcelable and Serializable is stored as a Parcelable.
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
    fun fromBundle(bundle: Bundle): DataSharedFragmentArgs {
      // Set before the get below so that unparceling resolves DugArrivalResponse with this class's
      // loader.
      bundle.classLoader = DataSharedFragmentArgs::class.java.classLoader
      val __dugArrivalObject : DugArrivalResponse?
      if (bundle.containsKey("dug_arrival_object")) {
        if (Parcelable::class.java.isAssignableFrom(DugArrivalResponse::class.java) ||
            Serializable::class.java.isAssignableFrom(DugArrivalResponse::class.java)) {
          __dugArrivalObject = bundle.get("dug_arrival_object") as DugArrivalResponse?
        } else {
          throw UnsupportedOperationException(DugArrivalResponse::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected just like an absent key, since the
        // property is non-null.
        if (__dugArrivalObject == null) {
          throw IllegalArgumentException("Argument \"dug_arrival_object\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"dug_arrival_object\" is missing and does not have an android:defaultValue")
      }
      return DataSharedFragmentArgs(__dugArrivalObject)
    }
  }
}

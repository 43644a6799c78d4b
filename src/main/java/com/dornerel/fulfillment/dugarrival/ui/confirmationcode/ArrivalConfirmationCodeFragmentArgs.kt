/*
 * Holds the one required navigation argument, a DugArrivalResponse, and moves it into and out of a
 * Bundle under the key "dug_arrival_object". Because the type is checked at runtime, toBundle and
 * fromBundle accept a Parcelable or Serializable response. Parcelable wins when the type
 * implements both. Reading the argument throws if the key is absent, the value is null, or the
 * type implements neither interface.
 */
package com.dornerel.fulfillment.dugarrival.ui.confirmationcode

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dornerel.fulfillment.dugarrival.model.DugArrivalResponse
import java.io.Serializable

data class ArrivalConfirmationCodeFragmentArgs(
    val dugArrivalObject: DugArrivalResponse
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // With the Parcelable check first, a class implementing both interfaces is always stored
        // as Parcelable.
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
        fun fromBundle(bundle: Bundle): ArrivalConfirmationCodeFragmentArgs {
            // Setting the app's class loader lets a parcelled DugArrivalResponse be unmarshalled
            // with the app's own classes.
            bundle.classLoader = ArrivalConfirmationCodeFragmentArgs::class.java.classLoader
            val __dugArrivalObject : DugArrivalResponse?
            if (bundle.containsKey("dug_arrival_object")) {
                if (Parcelable::class.java.isAssignableFrom(DugArrivalResponse::class.java) ||
                        Serializable::class.java.isAssignableFrom(DugArrivalResponse::class.java)) {
                    // Whichever way the value was stored, bundle.get returns it and the cast
                    // restores the type.
                    __dugArrivalObject = bundle.get("dug_arrival_object") as DugArrivalResponse?
                } else {
                    throw UnsupportedOperationException(DugArrivalResponse::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The key may be present but hold null, so the argument needs this check as well
                // as containsKey.
                if (__dugArrivalObject == null) {
                    throw IllegalArgumentException("Argument \"dug_arrival_object\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"dug_arrival_object\" is missing " +
                        "and does not have an android:defaultValue")
            }
            return ArrivalConfirmationCodeFragmentArgs(__dugArrivalObject)
        }
    }
}

/*
 * Carries a phase value through an Android Parcel by writing its constant name as a string and
 * rebuilding it in the CREATOR companion.
 */
package com.dornerel.fulfillment.dugarrival.config

import android.os.Parcel
import android.os.Parcelable

enum class DugArrivalPhase : Parcelable {
    PHASE_1,
    PHASE_2,
    PHASE_3;

    companion object CREATOR : Parcelable.Creator<DugArrivalPhase> {
        override fun createFromParcel(parcel: Parcel): DugArrivalPhase {
            // Looks the constant up by name, so reordering the constants is harmless, but a
            // renamed constant or a null string makes this throw.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<DugArrivalPhase?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }
}

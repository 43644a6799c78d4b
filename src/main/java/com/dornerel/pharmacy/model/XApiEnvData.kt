/*
 * Carries a status id and customer id between Android components as a Parcelable. writeToParcel
 * writes statusId then customerId, and the Parcel constructor reads them back in that same order,
 * so both must change together.
 */
package com.dornerel.pharmacy.model

import android.os.Parcel
import android.os.Parcelable

/** This data model holds the status and customer ids from x-api */
data class XApiEnvData(val statusId: String?, val customerId: String?) : Parcelable {
  constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString())

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(statusId)
    dest.writeString(customerId)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<XApiEnvData> {
    override fun createFromParcel(parcel: Parcel): XApiEnvData {
      return XApiEnvData(parcel)
    }

    override fun newArray(size: Int): Array<XApiEnvData?> {
      return arrayOfNulls(size)
    }
  }
}

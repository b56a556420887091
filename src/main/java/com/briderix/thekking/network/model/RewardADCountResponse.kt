/*
 * Holds a message and three integer counters (progress, max and point) and flattens them into an
 * Android Parcel so the object can pass between components. The Parcel constructor reads the
 * fields back in the same order that writeToParcel writes them.
 */
package com.briderix.thekking.network.model

import android.os.Parcel
import android.os.Parcelable

data class RewardADCountResponse(
    var msg: String? = "",
    var progress: Int = 0,
    var max: Int = 0,
    var point: Int = 0
): Parcelable {
    /**
     * The read order must stay msg, progress, max, point; any mismatch with writeToParcel would
     * shift every later value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(msg)
        dest.writeInt(progress)
        dest.writeInt(max)
        dest.writeInt(point)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RewardADCountResponse> {
        override fun createFromParcel(parcel: Parcel): RewardADCountResponse {
            return RewardADCountResponse(parcel)
        }

        override fun newArray(size: Int): Array<RewardADCountResponse?> {
            return arrayOfNulls(size)
        }
    }
}

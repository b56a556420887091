/*
 * Moves two nullable numbers through a Parcel, each preceded by an int flag: 1 means a value
 * follows, 0 means null and nothing follows.
 */
package com.briderix.thekking.network.model

import android.os.Parcel
import android.os.Parcelable

data class PointExchangeParameter(
    var use_point : Long? = 0,
    var request_point_type : Int? = 0
): Parcelable {
    /**
     * Flag reads must pair with the writes below; for example, use_point 500 and
     * request_point_type null write 1, 500L, 0 and read back as 500 and null.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Without the flag, a null could not be told apart from a real number.
        use_point?.let {
            parcel.writeInt(1); parcel.writeLong(it)
        } ?: parcel.writeInt(0)
        request_point_type?.let {
            parcel.writeInt(1); parcel.writeInt(it)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PointExchangeParameter> {
        override fun createFromParcel(parcel: Parcel): PointExchangeParameter {
            return PointExchangeParameter(parcel)
        }

        override fun newArray(size: Int): Array<PointExchangeParameter?> {
            return arrayOfNulls(size)
        }
    }
}

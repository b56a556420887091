/*
 * Holds a result of three nullable strings and a total, and passes them through an Android Parcel.
 * writeToParcel and createFromParcel use the same field order, and both must keep it.
 */
package com.briderix.thekking.network.model

import android.os.Parcel
import android.os.Parcelable

data class RenteLioResult(
    var _id: String? = null,
    var vid: String? = null,
    var code: String? = null,
    var total: Long = 0L
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<RenteLioResult> {
        override fun createFromParcel(parcel: Parcel): RenteLioResult {
            return RenteLioResult(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<RenteLioResult?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(_id)
        dest.writeString(vid)
        dest.writeString(code)
        dest.writeLong(total)
    }
}

/*
 * Wraps a single nullable string so it can travel through an Android Parcel, where it is written
 * and read back as one string.
 */
package com.briderix.thekking.network.model

import android.os.Parcel
import android.os.Parcelable

data class SingleData(
    var data: String? = null
): Parcelable {
    /**
     * A null data value is written as a null string and read back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(data)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SingleData> {
        override fun createFromParcel(parcel: Parcel): SingleData {
            return SingleData(parcel)
        }

        override fun newArray(size: Int): Array<SingleData?> {
            return arrayOfNulls(size)
        }
    }
}

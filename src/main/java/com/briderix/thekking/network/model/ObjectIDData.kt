/*
 * Wraps one nullable id string for Parcel transfer; writeToParcel stores just that string and the
 * secondary constructor reads it back.
 */
package com.briderix.thekking.network.model

import android.os.Parcel
import android.os.Parcelable

data class ObjectIDData(
    var _id: String?,
) : Parcelable {
    /**
     * A null _id comes back as null, since readString returns the null that writeString stored.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()
    ) {

    }

    companion object CREATOR : Parcelable.Creator<ObjectIDData> {
        override fun createFromParcel(parcel: Parcel): ObjectIDData {
            return ObjectIDData(parcel)
        }

        override fun newArray(size: Int): Array<ObjectIDData?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_id)
    }

    override fun describeContents(): Int {
        return 0
    }
}

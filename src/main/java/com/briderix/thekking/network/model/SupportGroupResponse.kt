/*
 * Holds a required _id and title and an optional pic, and writes them to a Parcel as three strings
 * in that order, which the Parcel constructor reads back.
 */
package com.briderix.thekking.network.model

import android.os.Parcel
import android.os.Parcelable

data class SupportGroupResponse(
    var _id: String,
    var title: String,
    var pic: String? = null
): Parcelable {
    /**
     * The two !! calls throw NullPointerException if a null is read for _id or title, while pic
     * may stay null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(_id)
        writeString(title)
        writeString(pic)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SupportGroupResponse> {
        override fun createFromParcel(parcel: Parcel): SupportGroupResponse {
            return SupportGroupResponse(parcel)
        }

        override fun newArray(size: Int): Array<SupportGroupResponse?> {
            return arrayOfNulls(size)
        }
    }
}

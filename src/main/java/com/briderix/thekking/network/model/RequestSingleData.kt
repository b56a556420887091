/*
 * Holds one optional string for a request and makes it Parcelable. writeToParcel writes that
 * string as the parcel's only field, and CREATOR rebuilds the object from it.
 */
package com.briderix.thekking.network.model

import android.os.Parcel
import android.os.Parcelable

data class RequestSingleData(
    var data: String? = null
) : Parcelable
{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(data)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RequestSingleData> {
            override fun createFromParcel(parcel: Parcel): RequestSingleData {
                // Reads back the one string that writeToParcel wrote, so a null data stays null
                // after the round trip.
                return RequestSingleData(parcel.readString())
            }

            override fun newArray(size: Int): Array<RequestSingleData?> {
                return arrayOfNulls(size)
            }
        }
    }
}

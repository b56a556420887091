/*
 * Holds the fields of a vote request and flattens them into an Android Parcel and back, with the
 * strings first and the Long count last.
 */
package com.briderix.thekking.network.model

import android.os.Parcel
import android.os.Parcelable

data class VoteRequestParamter (
    var _id : String? = null,
    var transaction : String? = null,
    var vid : String? = null,
    var voting : Long = 0
) :Parcelable{

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(_id)
        out.writeString(transaction)
        out.writeString(vid)
        out.writeLong(voting)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VoteRequestParamter> = object : Parcelable.Creator<VoteRequestParamter> {
            override fun createFromParcel(parcel: Parcel): VoteRequestParamter {
                // Reads follow writeToParcel's order exactly, so reordering either side would
                // shift values into the wrong fields; null strings round-trip as null.
                return VoteRequestParamter(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readLong())
            }

            override fun newArray(size: Int): Array<VoteRequestParamter?> = arrayOfNulls(size)
        }
    }
}

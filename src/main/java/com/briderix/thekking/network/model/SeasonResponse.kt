/*
 * Holds an edate string, one top VoteContents entry and a list of ranked VoteContents entries, and
 * writes them to a Parcel in that order. VoteContents.CREATOR reads each nested entry directly
 * from the same Parcel, so every nested read consumes exactly what the matching writeToParcel call
 * produced.
 */
package com.briderix.thekking.network.model

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class SeasonResponse(
    var edate: String,
    var top: VoteContents,
    var rank: ArrayList<VoteContents>
): Parcelable {
    /**
     * The !! makes reading fail with NullPointerException if a null string was written where edate
     * belongs.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        VoteContents.CREATOR.createFromParcel(parcel),
        ArrayList<VoteContents>().apply {
            // The list arrives as a count followed by that many entries; for example, a rank of
            // two items is an int 2 followed by two VoteContents blocks.
            val size = parcel.readInt()
            repeat(size) {
                this.add(VoteContents.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(edate)
        // top is written inline without a null marker, so the reader always expects one
        // VoteContents block here.
        top.writeToParcel(dest, flags)
        dest.writeInt(rank.size)
        rank.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SeasonResponse> {
        override fun createFromParcel(parcel: Parcel): SeasonResponse {
            return SeasonResponse(parcel)
        }

        override fun newArray(size: Int): Array<SeasonResponse?> {
            return arrayOfNulls(size)
        }
    }
}

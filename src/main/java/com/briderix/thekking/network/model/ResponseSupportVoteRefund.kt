/*
 * Holds a refund amount as a Long, defaulting to 0, together with its pid, and moves both across a
 * Parcel as a long then a string. The Parcel constructor reads that same order, and CREATOR
 * delegates to it.
 */
package com.briderix.thekking.network.model

import android.os.Parcel
import android.os.Parcelable

data class ResponseSupportVoteRefund(
    var refund: Long = 0L,
    var pid: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()
    )

    /**
     * The long goes first because the constructor calls readLong before readString, and swapping
     * either side would misread both fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(refund)
        parcel.writeString(pid)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ResponseSupportVoteRefund> {
            override fun createFromParcel(parcel: Parcel): ResponseSupportVoteRefund {
                return ResponseSupportVoteRefund(parcel)
            }

            override fun newArray(size: Int): Array<ResponseSupportVoteRefund?> {
                return arrayOfNulls(size)
            }
        }
    }
}

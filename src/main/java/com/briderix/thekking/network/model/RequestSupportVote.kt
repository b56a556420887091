/*
 * Bundles the fields of a support vote request into a Parcelable with two nullable ints and four
 * nullable strings. Each nullable int is written as a flag and, only when non-null, its value, so
 * the parcel length varies: for request = 3 and item = null it holds 1, 3, four strings, 0. The
 * Parcel constructor walks the same sequence and takes the value int only after a non-zero flag,
 * and CREATOR delegates to it.
 */
package com.briderix.thekking.network.model

import android.os.Parcel
import android.os.Parcelable

data class RequestSupportVote(
    var request: Int? = null,
    var gid: String? = null,
    var pid: String? = null,
    var code: String? = null,
    var date: String? = null,
    var item: Int? = null
) : Parcelable {
    /**
     * A non-zero flag triggers a second readInt, so the flags and values must stay in step with
     * writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt()
            .let { if (it == 0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt()
            .let { if (it == 0) null else parcel.readInt() }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable ints: presence flag, followed by the value only when present
        val request = request
        if (request == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(request)
        }
        // The strings sit between the two flagged ints, matching the read order gid, pid, code,
        // date.
        parcel.writeString(gid)
        parcel.writeString(pid)
        parcel.writeString(code)
        parcel.writeString(date)
        val item = item
        if (item == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(item)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RequestSupportVote> {
            override fun createFromParcel(parcel: Parcel): RequestSupportVote {
                return RequestSupportVote(parcel)
            }

            override fun newArray(size: Int): Array<RequestSupportVote?> {
                return arrayOfNulls(size)
            }
        }
    }
}

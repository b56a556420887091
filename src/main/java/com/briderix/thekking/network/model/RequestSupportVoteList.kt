/*
 * Describes a paged request for a support vote list, filtered by the active flag and by tid, with
 * skip and limit as offset and page size. The Boolean travels as an int, so writeToParcel and the
 * Parcel constructor convert in opposite directions around the same four-field order.
 */
package com.briderix.thekking.network.model

import android.os.Parcel
import android.os.Parcelable

import com.briderix.thekking.application.AppConfig

data class RequestSupportVoteList(
    var active: Boolean,
    var tid: String? = null,
    var skip: Int = 0,
    var limit: Int = AppConfig.SIZE_DEFAULT_LIST_LIMIT
) : Parcelable
{
    // Any non-zero int becomes true, so only 0 maps back to false.
    constructor(parcel: Parcel) : this(
        parcel.readInt()
            .let { it != 0 },
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // true is written as 1 and false as 0.
        parcel.writeInt(active.let { if (it) 1 else 0 })
        parcel.writeString(tid)
        parcel.writeInt(skip)
        parcel.writeInt(limit)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RequestSupportVoteList> {
            override fun createFromParcel(parcel: Parcel): RequestSupportVoteList {
                return RequestSupportVoteList(parcel)
            }

            override fun newArray(size: Int): Array<RequestSupportVoteList?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/*
 * Carries paging values (skip, limit) plus an optional board type and ID, and lets Android pass
 * them through a Parcel. writeToParcel and the Parcel constructor must handle the fields in the
 * same order. The nullable type is encoded as a presence flag followed by its value.
 */
package com.briderix.thekking.network.model

import android.os.Parcel
import android.os.Parcelable
import com.briderix.thekking.application.AppConfig

data class RequestBoard(
    var skip: Int = 0,
    var limit: Int = AppConfig.SIZE_DEFAULT_LIST_LIMIT,
    var type: Int? = null,  // 게시판 분류
    var tid: String? = null // 게시판 ID
    ) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(skip)
        parcel.writeInt(limit)
        // Example: skip=0, limit=20, type=null, tid="a" writes 0, 20, 0, "a"; with type=5 it
        // writes 0, 20, 1, 5, "a".
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(type!!)
        }
        parcel.writeString(tid)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RequestBoard> {
        override fun createFromParcel(parcel: Parcel): RequestBoard {
            return RequestBoard(parcel)
        }

        override fun newArray(size: Int): Array<RequestBoard?> {
            return arrayOfNulls(size)
        }
    }

}

/*
 * Describes a paged history query with optional type and action filters. It is packed into a
 * Parcel as skip, limit, then a presence flag and value for each nullable int. The constructor and
 * writeToParcel mirror each other exactly.
 */
package com.briderix.thekking.network.model

import android.os.Parcel
import android.os.Parcelable
import com.briderix.thekking.application.AppConfig

data class RequestHistory(
    var skip: Int = 0,
    var limit: Int = AppConfig.SIZE_DEFAULT_LIST_LIMIT,
    var type: Int? = null,
    var action: Int? = null
    ) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    /**
     * Example: skip=40, limit=20, type=2, action=null writes the five ints 40, 20, 1, 2, 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(skip)
        parcel.writeInt(limit)
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(type!!)
        }
        if (action == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(action!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RequestHistory> {
        override fun createFromParcel(parcel: Parcel): RequestHistory {
            return RequestHistory(parcel)
        }

        override fun newArray(size: Int): Array<RequestHistory?> {
            return arrayOfNulls(size)
        }
    }

}

/*
 * Holds paging values and two optional filters, type and category, and writes them to a Parcel in
 * a fixed order: skip, limit, then a 0/1 presence flag before each nullable int.
 */
package com.briderix.thekking.network.model

import android.os.Parcel
import android.os.Parcelable
import com.briderix.thekking.application.AppConfig

data class RequestBoardParamter(
    var skip: Int = 0,
    var limit: Int = AppConfig.SIZE_DEFAULT_LIST_LIMIT,
    var type: Int? = null,
    var category: Int? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(skip)
        parcel.writeInt(limit)
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(type!!)
        }
        // category is written after type to match the constructor's read order; swapping the two
        // blocks would shift every later read.
        if (category == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(category!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RequestBoardParamter> {
        override fun createFromParcel(parcel: Parcel): RequestBoardParamter {
            return RequestBoardParamter(parcel)
        }

        override fun newArray(size: Int): Array<RequestBoardParamter?> {
            return arrayOfNulls(size)
        }
    }

}

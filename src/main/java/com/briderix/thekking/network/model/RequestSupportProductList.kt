/*
 * Carries paging parameters for a product request keyed by gid: it starts at offset skip and is
 * capped at limit, which defaults to the app's standard list size. The Parcel constructor and
 * writeToParcel must agree on the field order, a string then two ints, for CREATOR to rebuild the
 * object.
 */
package com.briderix.thekking.network.model

import android.os.Parcel
import android.os.Parcelable

import com.briderix.thekking.application.AppConfig

data class RequestSupportProductList(
    var gid: String? = null,
    var skip: Int = 0,
    var limit: Int = AppConfig.SIZE_DEFAULT_LIST_LIMIT
) : Parcelable
{
    // Reads the fields in the exact order writeToParcel writes them; reordering either side shifts
    // every later value.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(gid)
        parcel.writeInt(skip)
        parcel.writeInt(limit)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RequestSupportProductList> {
            override fun createFromParcel(parcel: Parcel): RequestSupportProductList {
                return RequestSupportProductList(parcel)
            }

            override fun newArray(size: Int): Array<RequestSupportProductList?> {
                return arrayOfNulls(size)
            }
        }
    }
}

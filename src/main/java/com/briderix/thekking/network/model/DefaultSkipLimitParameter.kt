/*
 * Bundles an optional _id with skip and limit values into a Parcelable, written and read back as a
 * string followed by two ints in that same order.
 */
package com.briderix.thekking.network.model

import android.os.Parcel
import android.os.Parcelable

import com.briderix.thekking.application.AppConfig

/**
 * With no arguments, skip starts at 0 and limit takes AppConfig.SIZE_DEFAULT_LIST_LIMIT, and a
 * parcel round trip keeps whatever values were set.
 */
data class DefaultSkipLimitParameter(var _id: String? = null, var skip: Int = 0, var limit: Int = AppConfig.SIZE_DEFAULT_LIST_LIMIT): Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(_id)
        dest.writeInt(skip)
        dest.writeInt(limit)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DefaultSkipLimitParameter> {
        override fun createFromParcel(parcel: Parcel): DefaultSkipLimitParameter {
            val _id = parcel.readString()
            val skip = parcel.readInt()
            val limit = parcel.readInt()
            return DefaultSkipLimitParameter(_id, skip, limit)

        }

        override fun newArray(size: Int): Array<DefaultSkipLimitParameter?> {
            return arrayOfNulls(size)
        }
    }
}

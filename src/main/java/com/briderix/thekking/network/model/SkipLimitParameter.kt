/*
 * Holds a skip offset and a limit count and writes them to a Parcel as two ints in that order,
 * which the Parcel constructor reads back.
 */
package com.briderix.thekking.network.model

import android.os.Parcel
import android.os.Parcelable

import com.briderix.thekking.application.AppConfig

/**
 * A default instance has skip 0 and limit AppConfig.SIZE_DEFAULT_LIST_LIMIT; the count is never
 * checked to be positive.
 */
data class SkipLimitParameter(
    var skip: Int = 0,
    var limit: Int = AppConfig.SIZE_DEFAULT_LIST_LIMIT
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(skip)
        writeInt(limit)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SkipLimitParameter> {
        override fun createFromParcel(parcel: Parcel): SkipLimitParameter {
            return SkipLimitParameter(parcel)
        }

        override fun newArray(size: Int): Array<SkipLimitParameter?> {
            return arrayOfNulls(size)
        }
    }
}

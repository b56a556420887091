/*
 * Holds an optional data string together with skip and limit integers, and writes them to a Parcel
 * in the order data, skip, limit, which the Parcel constructor follows when reading.
 */
package com.briderix.thekking.network.model

import android.os.Parcel
import android.os.Parcelable

import com.briderix.thekking.application.AppConfig

/**
 * With no arguments, skip starts at 0 and limit takes AppConfig.SIZE_DEFAULT_LIST_LIMIT.
 */
data class SkipLimitDataParameter(
    var data: String? = null,
    var skip: Int = 0,
    var limit: Int = AppConfig.SIZE_DEFAULT_LIST_LIMIT
): Parcelable {
    /**
     * The values are read back as they were written, so the defaults do not apply when an instance
     * is restored from a Parcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(data)
        writeInt(skip)
        writeInt(limit)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SkipLimitDataParameter> {
        override fun createFromParcel(parcel: Parcel): SkipLimitDataParameter {
            return SkipLimitDataParameter(parcel)
        }

        override fun newArray(size: Int): Array<SkipLimitDataParameter?> {
            return arrayOfNulls(size)
        }
    }
}

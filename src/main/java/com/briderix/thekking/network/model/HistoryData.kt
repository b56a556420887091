/*
 * Holds one history record: three Int codes, an optional title and detail, a Long value and an
 * adate string. It is written to a Parcel and read back in constructor order.
 */
package com.briderix.thekking.network.model

import android.os.Parcel
import android.os.Parcelable

/**
 * value and adate have no defaults, so callers must pass them even when they leave out title and
 * detail; skipping those needs named arguments.
 */
data class HistoryData (
        var type: Int,
        var action: Int,
        var result: Int,
        var title: String? = null,
        var detail: String? = null,
        var value: Long,
        var adate: String
) : Parcelable {
    companion object {
        @JvmField val CREATOR = HistoryDataCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeInt(action)
        parcel.writeInt(result)
        // writeString accepts null, so the nullable title and detail need no separate presence
        // flag.
        parcel.writeString(title)
        parcel.writeString(detail)
        parcel.writeLong(value)
        parcel.writeString(adate)
    }

    class HistoryDataCreator : Parcelable.Creator<HistoryData> {
        override fun newArray(size: Int): Array<HistoryData?> {
            return arrayOfNulls(size)
        }
        override fun createFromParcel(parcel: Parcel): HistoryData? {
            // The reads mirror writeToParcel one for one: three ints, two strings, a long, then a
            // string.
            return HistoryData(parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readLong(),
                    parcel.readString())
        }
    }
}

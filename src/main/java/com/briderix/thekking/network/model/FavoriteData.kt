/*
 * Holds a favorite entry made of id, picture, name and code strings, two Int fields and a like
 * count. It is parcelled in constructor order. Every field is non-null, so unlike
 * FavoriteArtistParameter it writes no presence flags.
 */
package com.briderix.thekking.network.model

import android.os.Parcel
import android.os.Parcelable

data class FavoriteData (
        var _id: String,
        var pic: String,
        var name: String,
        var code: String,
        var type: Int,
        var unit: Int,
        var like_count: Long = 0
) : Parcelable {
    companion object {
        /**
         * Static creator that Android looks up when rebuilding FavoriteData from a Parcel.
         */
        @JvmField val CREATOR = FavoriteDataCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_id)
        parcel.writeString(pic)
        parcel.writeString(name)
        parcel.writeString(code)
        // The two Ints and the Long come after the four strings; createFromParcel must read them
        // in this same order, or each value would land in the wrong field.
        parcel.writeInt(type)
        parcel.writeInt(unit)
        parcel.writeLong(like_count)
    }

    class FavoriteDataCreator : Parcelable.Creator<FavoriteData> {
        override fun newArray(size: Int): Array<FavoriteData?> {
            return arrayOfNulls(size)
        }
        override fun createFromParcel(parcel: Parcel): FavoriteData? {
            return FavoriteData(parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readLong())
        }
    }
}

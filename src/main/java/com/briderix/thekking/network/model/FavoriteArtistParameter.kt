/*
 * Holds search and paging arguments: an optional keyword and type, a skip offset, and a page size
 * that defaults to AppConfig.SIZE_DEFAULT_LIST_LIMIT. Parcel writes and reads them in constructor
 * order, with a presence flag before the nullable Int.
 */
package com.briderix.thekking.network.model

import android.os.Parcel
import android.os.Parcelable
import com.briderix.thekking.application.AppConfig

data class FavoriteArtistParameter (
        var keyword: String? = null,
        var type: Int? = null,
        var skip: Int = 0,
        var limit: Int = AppConfig.SIZE_DEFAULT_LIST_LIMIT
) : Parcelable {
    companion object {
        @JvmField val CREATOR = FavoriteArtistParameterCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(keyword)
        // nullable type: presence flag, then the value
        val type = this.type
        // Example: type 3 is written as 1 then 3, and null as a single 0, so the reader consumes
        // either one int or two.
        if (type != null) {
            parcel.writeInt(1)
            parcel.writeInt(type)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(skip)
        parcel.writeInt(limit)
    }

    class FavoriteArtistParameterCreator : Parcelable.Creator<FavoriteArtistParameter> {
        override fun newArray(size: Int): Array<FavoriteArtistParameter?> {
            return arrayOfNulls(size)
        }
        override fun createFromParcel(parcel: Parcel): FavoriteArtistParameter? {
            // The presence flag is read first, and only when it is nonzero is the next int taken
            // as type; skip and limit follow in write order.
            return FavoriteArtistParameter(parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readInt(),
                    parcel.readInt())
        }
    }
}

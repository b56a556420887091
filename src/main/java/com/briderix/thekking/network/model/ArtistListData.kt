/*
 * Wraps an optional artist header and an optional reply under one id so they can be parcelled
 * together as a single list item. Each nested object is preceded by a 0/1 presence flag, and the
 * reader depends on the order id, header flag and body, reply flag and body.
 */
package com.briderix.thekking.network.model

import android.os.Parcel
import android.os.Parcelable

data class ArtistListData(
    var _id: String?,
    var header: ArtistDetail? = null,
    var reply : ArtistReply? = null
): Parcelable{

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else ArtistDetail.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else EventReply.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_id)
        if (header == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            header!!.writeToParcel(parcel, flags)
        }

        if (reply == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            reply!!.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    // Not written to the parcel
    var isHeader = false
    /**
     * Both flags come back false on an unparcelled copy, and because they sit outside the primary
     * constructor they play no part in equals, hashCode or copy.
     */
    var isEmpty = false

    companion object CREATOR : Parcelable.Creator<ArtistListData> {
        override fun createFromParcel(parcel: Parcel): ArtistListData {
            return ArtistListData(parcel)
        }

        override fun newArray(size: Int): Array<ArtistListData?> {
            return arrayOfNulls(size)
        }
    }
}

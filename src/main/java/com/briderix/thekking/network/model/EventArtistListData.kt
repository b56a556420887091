/*
 * Parcels an item that holds an optional EventVoteContents header and an optional EventReply under
 * a nullable _id. Each part is written as 1 plus its own fields, or as a lone 0 when absent, and
 * createFromParcel reads the flags in the same order.
 */
package com.briderix.thekking.network.model

import android.os.Parcel
import android.os.Parcelable

data class EventArtistListData(
    var _id: String?,
    var header: EventVoteContents? = null,
    var reply: EventReply? = null
) : Parcelable {
    /**
     * These flags are declared outside the constructor, so equals, hashCode and copy leave them
     * out, and because they are not parceled they come back false after createFromParcel.
     */
    var isEmpty = false
    var isHeader = false

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(_id)
        header?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        reply?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EventArtistListData> {
        override fun createFromParcel(parcel: Parcel): EventArtistListData {
            val _id = parcel.readString()
            val header =
                if (parcel.readInt() == 0) null
                else EventVoteContents.CREATOR.createFromParcel(parcel)

            val reply =
                if (parcel.readInt() == 0) null
                else EventReply.CREATOR.createFromParcel(parcel)

            return EventArtistListData(_id, header, reply)
        }

        override fun newArray(size: Int): Array<EventArtistListData?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Carries one event lounge record, with its list of vote contents, between Android components by
 * flattening it into a Parcel. writeToParcel writes the fields in a fixed order, then the contents
 * count, then each item. CREATOR reads them back in exactly that order, so adding, removing or
 * reordering a field means changing both sides together.
 */
package com.briderix.thekking.network.model

import android.os.Parcel
import android.os.Parcelable

data class EventLoungeResponse(var _id: String,
                               var status: Int,
                               var title: String,
                               var banner: String?,
                               var sdate: String,
                               var edate: String,
                               var top: Long = 0,
                               var vr1: Long = 0,
                               var vr2: Long = 0,
                               var vr3: Long = 0,
                               var bg: Int = 0,
                               var contents: ArrayList<EventVoteContents>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(_id)
            writeInt(status)
            writeString(title)
            writeString(banner)
            writeString(sdate)
            writeString(edate)
            writeLong(top)
            writeLong(vr1)
            writeLong(vr2)
            writeLong(vr3)
            writeInt(bg)
            // The count goes before the items so the reader knows how many to read back: two
            // contents write 2, then two item blocks, and the reader then repeats twice.
            writeInt(contents.size)
            contents.forEach {
                // Each item writes into the same parcel right after the previous one and gets the
                // same flags.
                it.writeToParcel(this, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<EventLoungeResponse> {
        override fun createFromParcel(parcel: Parcel): EventLoungeResponse {
            // The !! reads throw a NullPointerException if the parcel held null at that position;
            // banner is read without !! because it is declared nullable.
            return EventLoungeResponse(parcel.readString()!!,  // id
                    parcel.readInt(),  // status
                    parcel.readString()!!, // title
                    parcel.readString(),  // banner
                    parcel.readString()!!,  // sdate
                    parcel.readString()!!,  // edate
                    parcel.readLong(),    // top
                    parcel.readLong(),    // vr1
                    parcel.readLong(),    // vr2
                    parcel.readLong(),    // vr3
                    parcel.readInt(),     // bg
                    arrayListOf<EventVoteContents>().apply {
                        // The count read here is the one written by writeToParcel; a count of zero
                        // gives an empty list.
                        repeat(parcel.readInt()) {
                            add(EventVoteContents.CREATOR.createFromParcel(parcel))
                        }
                    }
            )
        }

        /**
         * Parcelable arrays start filled with nulls, which is why the element type is nullable.
         */
        override fun newArray(size: Int): Array<EventLoungeResponse?> {
            return arrayOfNulls(size)
        }
    }
}

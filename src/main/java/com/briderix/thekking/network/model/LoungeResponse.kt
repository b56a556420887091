/*
 * Holds a lounge record that Android can pass between components as a Parcelable. The secondary
 * constructor reads values in exactly the order writeToParcel writes them, so any field added,
 * removed or reordered must change in both places. The contents list travels as a count followed
 * by each VoteContents entry, and the CREATOR companion lets the framework rebuild instances.
 */
package com.briderix.thekking.network.model

import android.os.Parcel
import android.os.Parcelable

data class LoungeResponse(
    var _id: String,
    var type: Int,
    var status: Int,
    var title: String,
    var banner: String,
    var sdate: String,
    var edate: String,
    var ndate: String,
    var top: Long = 0,
    var vr1: Long = 0,
    var vr2: Long = 0,
    var vr3: Long = 0,
    var bg: Int = 0,
    var waiting: Boolean,
    var contents : ArrayList<VoteContents>
) : Parcelable {
    /**
     * Each string read is forced with !!, so a null string in the parcel throws
     * NullPointerException here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt() != 0,
        arrayListOf<VoteContents>().apply {
            // The count read first sets how many entries follow; a count of 3 reads three
            // VoteContents in order.
            repeat(parcel.readInt()) {
                add(VoteContents.CREATOR.createFromParcel(parcel))
            }
        }
        ) {


    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_id)
        parcel.writeInt(type)
        parcel.writeInt(status)
        parcel.writeString(title)
        parcel.writeString(banner)
        parcel.writeString(sdate)
        parcel.writeString(edate)
        parcel.writeString(ndate)
        parcel.writeLong(top)
        parcel.writeLong(vr1)
        parcel.writeLong(vr2)
        parcel.writeLong(vr3)
        parcel.writeInt(bg)
        // The Boolean is stored as 1 or 0, and the reader treats any non-zero value as true.
        parcel.writeInt(if (waiting) 1 else 0)

        // The size goes before the entries so the reader knows how many to read back.
        parcel.writeInt(contents.size)
        contents.forEach {
            it.writeToParcel(parcel, flags)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoungeResponse> {
        override fun createFromParcel(parcel: Parcel): LoungeResponse {
            return LoungeResponse(parcel)
        }

        override fun newArray(size: Int): Array<LoungeResponse?> {
            return arrayOfNulls(size)
        }
    }

}

/*
 * Holds an id, six optional strings and a Long total, and moves them between Android components
 * through Parcel. writeToParcel writes the seven strings and then the Long in constructor order,
 * and the nested creator reads them back in that same order, so the two lists must be changed
 * together.
 */
package com.briderix.thekking.network.model

import android.os.Parcel
import android.os.Parcelable

data class EventVoteContents (
        var _id: String,
        var name: String? = null,
        var pic: String? = null,
        var pic_sub: String? = null,
        var code: String? = null,
        var code_g: String? = null,
        var sub: String? = null,
        var total: Long = 0
) : Parcelable {
    companion object {
        @JvmField val CREATOR = EventVoteContentsCreator()
    }

    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_id)
        parcel.writeString(name)
        parcel.writeString(pic)
        parcel.writeString(pic_sub)
        parcel.writeString(code)
        parcel.writeString(code_g)
        parcel.writeString(sub)
        parcel.writeLong(total)
    }

    class EventVoteContentsCreator : Parcelable.Creator<EventVoteContents> {
        override fun newArray(size: Int): Array<EventVoteContents?> {
            return arrayOfNulls(size)
        }
        override fun createFromParcel(parcel: Parcel): EventVoteContents {
            return EventVoteContents(parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readLong())
        }
    }


    /**
     * These flags are declared in the body, so they are left out of equals, hashCode, copy and
     * toString and are not written to the parcel; an unparcelled copy starts with both set to
     * false.
     */
    var bAnimation:Boolean = false
    var isBanner:Boolean = false

}

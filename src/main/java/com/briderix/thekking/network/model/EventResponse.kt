/*
 * Parcels an event made of a required id and optional title, vid and pic, written as four strings
 * in declaration order.
 */
package com.briderix.thekking.network.model

import android.os.Parcel
import android.os.Parcelable

data class EventResponse(var _id: String,
                         var title: String? = null,
                         var vid: String? = null,
                         var pic: String? = null) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(_id)
            writeString(title)
            writeString(vid)
            writeString(pic)
        }
    }

    companion object CREATOR : Parcelable.Creator<EventResponse> {
        override fun createFromParcel(parcel: Parcel): EventResponse {
            // The arguments are read positionally in the order they were written; optional fields
            // that were never set were written as null and come back as null.
            return EventResponse(parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<EventResponse?> {
            return arrayOfNulls(size)
        }
    }
}

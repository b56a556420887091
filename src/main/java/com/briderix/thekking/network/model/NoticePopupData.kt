/*
 * Holds one notice popup entry so Android can pass it between components in a Parcel. CREATOR
 * calls the secondary constructor, which reads fields in the order writeToParcel writes them.
 */
package com.briderix.thekking.network.model

import android.os.Parcel
import android.os.Parcelable

data class NoticePopupData(
    var seq: Long,
    var _id: String,
    var pic: String,
    var vid: String? = null,
    var type: Int,
    var url: String? = null
) : Parcelable {
    /**
     * Reads seq, _id, pic, vid, type, url; _id and pic use !!, so a null in either throws
     * NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt(),
        parcel.readString()
    ) {

    }

    companion object CREATOR : Parcelable.Creator<NoticePopupData> {
        override fun createFromParcel(parcel: Parcel): NoticePopupData {
            return NoticePopupData(parcel)
        }

        override fun newArray(size: Int): Array<NoticePopupData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Must keep the constructor's field order, or every later value is read into the wrong field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(seq)
        parcel.writeString(_id)
        parcel.writeString(pic)
        parcel.writeString(vid)
        parcel.writeInt(type)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }
}

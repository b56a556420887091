/*
 * Holds one board entry with its text, picture list, date strings, status and category, and lets
 * Android pass it between components as a Parcelable. writeToParcel writes the fields in
 * constructor order, and CREATOR.createFromParcel reads them back in that same order, so adding,
 * removing or reordering a field means changing both together.
 */
package com.briderix.thekking.network.model

import android.os.Parcel
import android.os.Parcelable

data class BoardData(
    var _id: String,
    var seq: Long,
    var status: Int,
    var title: String,
    var content: String,
    var pics: List<String>?,
    var adate: String?,
    var sdate: String?,
    var edate: String?,
    var category: Int? = 0
) : Parcelable {
    /**
     * Kept only in memory: writeToParcel never writes it, so a copy rebuilt from a Parcel always
     * starts with false.
     */
    var isOpened: Boolean = false

    companion object CREATOR : Parcelable.Creator<BoardData> {
        override fun createFromParcel(parcel: Parcel): BoardData {
            return BoardData(
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                }
            )
        }

        override fun newArray(size: Int): Array<BoardData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(_id)
        dest.writeLong(seq)
        dest.writeInt(status)
        dest.writeString(title)
        dest.writeString(content)
        dest.writeStringList(pics)
        dest.writeString(adate)
        dest.writeString(sdate)
        dest.writeString(edate)
        // presence flag (0 = null), followed by the value when present
        val category = category
        if (category == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(category)
        }
    }
}

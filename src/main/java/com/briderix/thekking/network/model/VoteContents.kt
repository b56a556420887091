/*
 * Holds one vote entry's server fields plus two local flags, and flattens the six constructor
 * fields into an Android Parcel and back in a fixed order.
 */
package com.briderix.thekking.network.model

import android.os.Parcel
import android.os.Parcelable

data class VoteContents(
    var _id: String? = null,
    var name: String? = null,
    var pic: String? = null,
    var code: String? = null,
    var code_g: String? = null,
    var total: Long = 0
) :Parcelable{
    /**
     * Declared outside the constructor, so bAnimation and isBanner are not parceled and are left
     * out of equals, hashCode and copy; a recreated object starts with both false.
     */
    var bAnimation = false
    var isBanner = false
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(_id)
        out.writeString(name)
        out.writeString(pic)
        out.writeString(code)
        out.writeString(code_g)
        out.writeLong(total)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VoteContents> = object : Parcelable.Creator<VoteContents> {
            override fun createFromParcel(parcel: Parcel): VoteContents {
                // Arguments are read in the order they were written: five strings, then the Long.
                return VoteContents(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readLong()
                )
            }

            override fun newArray(size: Int): Array<VoteContents?> = arrayOfNulls(size)
        }
    }
}

/*
 * Holds one ranking entry (id, name, vote text, percent, pic string and voted flag) and
 * round-trips it through a Parcel. The Parcel constructor must read the fields in exactly the
 * order writeToParcel writes them, or values land in the wrong properties.
 */
package com.briderix.thekking.network.model

import android.os.Parcel
import android.os.Parcelable

data class RankingItemData(
        var id:String,
        var name:String,
        var vote:String,
        var percent:Int,
        var pic:String,
        var voted:Boolean
    ):Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt()!=0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(vote)
        parcel.writeInt(percent)
        parcel.writeString(pic)
        // voted is written as 1 or 0 and is read back as true for any nonzero int.
        parcel.writeInt(if (voted)1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<RankingItemData> = object : Parcelable.Creator<RankingItemData>{
            override fun createFromParcel(parcel: Parcel): RankingItemData {
                return RankingItemData(parcel)
            }

            override fun newArray(size: Int): Array<RankingItemData?> {
                return arrayOfNulls(size)
            }

        }
    }
}

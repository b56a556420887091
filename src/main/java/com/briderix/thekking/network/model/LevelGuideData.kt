/*
 * Holds one level's guide entry (level number, a min–max range, tip text and reward status) and
 * lets it be passed through an Android Parcel. writeToParcel and the Parcel constructor must
 * handle the constructor fields in the same order.
 */
package com.briderix.thekking.network.model

import android.os.Parcel
import android.os.Parcelable

data class LevelGuideData(
    var _id: String? = null,
    var lv: Int = 0,
    var min: Long = 0,
    var max: Long = 0,
    var tip: String? = null,
    var reward_received: Boolean? = null,
    var reward: String? = null
) : Parcelable {
    /**
     * isBanner sits outside the primary constructor, so it is not parceled and is skipped by the
     * data class's equals, hashCode and copy; a copy rebuilt from a parcel has it false.
     */
    var isBanner = false
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString(),
        if(parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_id)
        parcel.writeInt(lv)
        parcel.writeLong(min)
        parcel.writeLong(max)
        parcel.writeString(tip)
        // A nullable Boolean is written as a presence flag and then the value: true writes 1,1,
        // false writes 1,0 and null writes 0 alone; the constructor reads it back the same way.
        reward_received?.run {
            parcel.writeInt(1)
            parcel.writeInt(if (this) 1 else 0)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(reward)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LevelGuideData> {
        override fun createFromParcel(parcel: Parcel): LevelGuideData {
            return LevelGuideData(parcel)
        }

        override fun newArray(size: Int): Array<LevelGuideData?> {
            return arrayOfNulls(size)
        }
    }

}

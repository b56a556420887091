/*
 * Holds two required ints, ad and type, and writes them to a Parcel as two plain ints with no null
 * flags, since neither can be null.
 */
package com.briderix.thekking.network.model

import android.os.Parcel
import android.os.Parcelable

data class RequestRewardADCount(
    var ad: Int,
    var type : Int // 0 : 보상 광고 리스트 받아오기 , 1 : 보상 광고 보고 count down
    ) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    /**
     * Order matters: ad is written first and read first. describeContents returns 0 because only
     * ints are written and no file descriptors are included.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(ad)
        parcel.writeInt(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RequestRewardADCount> {
        override fun createFromParcel(parcel: Parcel): RequestRewardADCount {
            return RequestRewardADCount(parcel)
        }

        override fun newArray(size: Int): Array<RequestRewardADCount?> {
            return arrayOfNulls(size)
        }
    }

}

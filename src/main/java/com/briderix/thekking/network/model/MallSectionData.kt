/*
 * Holds one mall section, made of an Int type plus an optional banner list, event and mall list,
 * and moves it through an Android Parcel. Each nullable field is written as a 0/1 presence flag,
 * and lists add an Int length before their elements. The Parcel constructor reads that same
 * sequence, and CREATOR only delegates to it.
 */
package com.briderix.thekking.network.model

import android.os.Parcel
import android.os.Parcelable

data class MallSectionData(
    var mType: Int,
    var mBanner: ArrayList<BannerResponse>? = null,
    var mEvent: EventResponse? = null,
    var mMall: ArrayList<SupportGroupResponse>? = null
) : Parcelable {
    /**
     * Kotlin evaluates these arguments left to right, so the reads happen in the order
     * writeToParcel wrote them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        if (parcel.readInt()==0) null else {
            val length=parcel.readInt()
        ArrayList<BannerResponse>(length).apply {
            repeat(length){
                add(BannerResponse.CREATOR.createFromParcel(parcel))
            }
        }
    },
    if (parcel.readInt()==0) null else EventResponse.CREATOR.createFromParcel(parcel),
    if (parcel.readInt()==0) null else {
        val length=parcel.readInt()
        ArrayList<SupportGroupResponse>(length).apply {
            repeat(length){
            add(SupportGroupResponse.CREATOR.createFromParcel(parcel))
        }
    }}
    ) {
    }

    /**
     * Example: mBanner null, mEvent set and mMall empty writes mType, 0, 1, the event record, 1,
     * 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(mType)
        if (mBanner == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(mBanner!!.size)
            mBanner!!.forEach {
                it.writeToParcel(parcel,flags)
            }
        }
        if (mEvent == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            mEvent?.writeToParcel(parcel,flags)
        }
        if (mMall == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(mMall!!.size)
            mMall!!.forEach {
                it.writeToParcel(parcel,flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MallSectionData> {
        override fun createFromParcel(parcel: Parcel): MallSectionData {
            return MallSectionData(parcel)
        }

        override fun newArray(size: Int): Array<MallSectionData?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Bundles an int type code with six optional lists and one optional event, any of which may be
 * null. writeToParcel flattens them into a Parcel in a fixed order, and the Parcel constructor
 * reads them back in that same order. Each nested item is written by its own writeToParcel and
 * rebuilt by its type's CREATOR. No class names are written, so reader and writer must agree on
 * the type at every slot. Reordering or adding a field on only one side shifts every later read.
 */
package com.briderix.thekking.network.model

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class RankingSectionData(
        var mType:Int,
        var mBanner:ArrayList<BannerResponse>?=null,
        var mVote:ArrayList<LoungeResponse>?=null,
        var mSeason:ArrayList<VoteContents>?=null,
        var mEvent:EventResponse?=null,
        var mMall:ArrayList<SupportGroupResponse>?=null,
        var mNotice:ArrayList<BoardData>?=null,
        var mSupportVote:ArrayList<SupportVoteResponse>?=null
    ):Parcelable{
    // Each list is a presence flag, then its size, then its items
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        if (parcel.readInt()==0) null else {
            // size sets both the initial capacity and the loop count, so a size of 0 adds nothing.
            val size = parcel.readInt()
            ArrayList<BannerResponse>(size).apply {
                for (i in 0 until size) add(BannerResponse.CREATOR.createFromParcel(parcel))
            }
        },
        if (parcel.readInt()==0) null else {
            val size = parcel.readInt()
            ArrayList<LoungeResponse>(size).apply {
                for (i in 0 until size) add(LoungeResponse.CREATOR.createFromParcel(parcel))
            }
        },
        if (parcel.readInt()==0) null else {
            val size = parcel.readInt()
            ArrayList<VoteContents>(size).apply {
                for (i in 0 until size) add(VoteContents.CREATOR.createFromParcel(parcel))
            }
        },
        if (parcel.readInt()==0) null else {
            // The event is a single object, so its flag is followed directly by its fields with no
            // size.
            EventResponse.CREATOR.createFromParcel(parcel)
        },
        if (parcel.readInt()==0) null else {
            val size = parcel.readInt()
            ArrayList<SupportGroupResponse>(size).apply {
                for (i in 0 until size) add(SupportGroupResponse.CREATOR.createFromParcel(parcel))
            }
        },
        if (parcel.readInt()==0) null else {
            val size = parcel.readInt()
            ArrayList<BoardData>(size).apply {
                for (i in 0 until size) add(BoardData.CREATOR.createFromParcel(parcel))
            }
        },
        if (parcel.readInt()==0) null else {
            val size = parcel.readInt()
            ArrayList<SupportVoteResponse>(size).apply {
                for (i in 0 until size) add(SupportVoteResponse.CREATOR.createFromParcel(parcel))
            }
        }
    ) {
    }

    /**
     * Example: mType 3, with mBanner holding two items and everything else null, writes 3, 1, 2,
     * the two banners, then a 0 for each of the six remaining slots.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(mType)
        // Kotlin does not smart-cast a mutable property after a null check, so the accesses below
        // use !!.
        if (mBanner==null)parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(mBanner!!.size)
            mBanner!!.forEach {
                it.writeToParcel(parcel,flags)
            }
        }
        if (mVote==null)parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(mVote!!.size)
            mVote!!.forEach {
                it.writeToParcel(parcel,flags)
            }
        }
        if (mSeason==null)parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(mSeason!!.size)
            mSeason!!.forEach {
                it.writeToParcel(parcel,flags)
            }
        }
        // Matches the reader's event slot: a flag, then the object's own fields, with no count.
        if (mEvent==null)parcel.writeInt(0) else {
            parcel.writeInt(1)
            mEvent!!.writeToParcel(parcel,flags)
        }
        if (mMall==null)parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(mMall!!.size)
            mMall!!.forEach {
                it.writeToParcel(parcel,flags)
            }
        }
        if (mNotice==null)parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(mNotice!!.size)
            mNotice!!.forEach {
                it.writeToParcel(parcel,flags)
            }
        }
        if (mSupportVote==null)parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(mSupportVote!!.size)
            mSupportVote!!.forEach {
                it.writeToParcel(parcel,flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<RankingSectionData> = object : Parcelable.Creator<RankingSectionData>{
            override fun createFromParcel(parcel: Parcel): RankingSectionData {
                return RankingSectionData(parcel)
            }

            override fun newArray(size: Int): Array<RankingSectionData?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/*
 * Flattens a vote-lounge payload of five Long values and six lists into an Android Parcel and
 * rebuilds it. writeToParcel emits the Longs, then each list as an Int count followed by that many
 * element records written by the element's own writeToParcel. CREATOR.createFromParcel reads that
 * exact sequence back through each element type's CREATOR, so the two methods must change
 * together.
 */
package com.briderix.thekking.network.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The Longs default to 0, but the six lists have no default and are non-null, so every list must
 * be passed in and is always written, even when empty.
 */
data class MainVoteLoungeResponse(
    var vr1: Long=0L,
    var vr2: Long=0L,
    var vr3: Long=0L,
    var point1: Long=0L,
    var point2: Long=0L,
    var banner: ArrayList<BannerResponse>,
    var support: ArrayList<SupportGroupResponse>,
    var event_banner: ArrayList<EventResponse>,
    var notice: ArrayList<BoardData>,
    var vote: ArrayList<LoungeResponse>,
    var support_vote: ArrayList<SupportVoteResponse>

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(vr1)
        parcel.writeLong(vr2)
        parcel.writeLong(vr3)
        parcel.writeLong(point1)
        parcel.writeLong(point2)
        // The count prefix lets the reader find where each list ends: two banners write 2 then two
        // BannerResponse records, and the reader repeats twice before reading the support count.
        parcel.writeInt(banner.size)
        banner.forEach {
            it.writeToParcel(parcel,flags)
        }
        parcel.writeInt(support.size)
        support.forEach {
            it.writeToParcel(parcel,flags)
        }
        parcel.writeInt(event_banner.size)
        event_banner.forEach {
            it.writeToParcel(parcel,flags)
        }
        parcel.writeInt(notice.size)
        notice.forEach {
            it.writeToParcel(parcel,flags)
        }
        parcel.writeInt(vote.size)
        vote.forEach {
            it.writeToParcel(parcel,flags)
        }
        parcel.writeInt(support_vote.size)
        support_vote.forEach {
            it.writeToParcel(parcel,flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MainVoteLoungeResponse> {
        /**
         * Any read out of step with writeToParcel shifts every later value, since the Parcel holds
         * no field names.
         */
        override fun createFromParcel(parcel: Parcel): MainVoteLoungeResponse {
            val vr1=parcel.readLong()
            val vr2= parcel.readLong()
            val vr3=parcel.readLong()
            val point1=parcel.readLong()
            val point2=parcel.readLong()
            val bannerSize=parcel.readInt()
            // Capacity comes from the stored count; a count of 0 gives an empty list, matching an
            // empty list on the writing side.
            val banner=ArrayList<BannerResponse>(bannerSize)
            repeat(bannerSize){
                banner.add(BannerResponse.CREATOR.createFromParcel(parcel))
            }
            val supportSize=parcel.readInt()
            val support=ArrayList<SupportGroupResponse>(supportSize)
            repeat(supportSize){
                support.add(SupportGroupResponse.CREATOR.createFromParcel(parcel))
            }
            val eventBannerSize=parcel.readInt()
            val eventBanner=ArrayList<EventResponse>(eventBannerSize)
            repeat(eventBannerSize){
                eventBanner.add(EventResponse.CREATOR.createFromParcel(parcel))
            }
            val noticeSize=parcel.readInt()
            val notice=ArrayList<BoardData>(noticeSize)
            repeat(noticeSize){
                notice.add(BoardData.CREATOR.createFromParcel(parcel))
            }
            val voteSize=parcel.readInt()
            val vote=ArrayList<LoungeResponse>(voteSize)
            repeat(voteSize){
                vote.add(LoungeResponse.CREATOR.createFromParcel(parcel))
            }
            val supportVoteSize=parcel.readInt()
            val supportVote=ArrayList<SupportVoteResponse>(supportVoteSize)
            repeat(supportVoteSize){
                supportVote.add(SupportVoteResponse.CREATOR.createFromParcel(parcel))
            }
            // Arguments are positional and follow the declared property order, with the locals
            // eventBanner and supportVote filling event_banner and support_vote.
            return MainVoteLoungeResponse(vr1, vr2,vr3,point1,point2,banner,support,eventBanner,notice,vote, supportVote)
        }

        override fun newArray(size: Int): Array<MainVoteLoungeResponse?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Carries one support-vote project as returned by the network layer and lets it travel between
 * Android components as a Parcelable. writeToParcel flattens every constructor field in
 * declaration order, and CREATOR rebuilds an instance by reading the same sequence back. The two
 * lists therefore form a single format that must change together.
 */
package com.briderix.thekking.network.model

import android.os.Parcel
import android.os.Parcelable

data class SupportVoteResponse(
    var _id:String,
    var request:Int,                    //게시물 고유번호
    var name:String,                    //프로젝트 명
    var location:String?,               //장소
    var code:String?,                   //코드
    var sdate:String?,                  //펀딩 시작일
    var edate:String?,                  //펀딩 마감일
    var rdate:String?,                  //펀딩 최대 마감일
    var item:Int = 0,                   //펀딩 타입
    var pic:String?,
    var pic_sub:String?,
    var goal:Long = 0L,                 //투표 목표
    var progress:Long = 0L,             //투표 진행 결과
    var users:Long = 0L,                //투표자
    var use_point:Long = 0L,            //사용 킹
    var product:String?,                //보상 목록 JSONArray
    var result:String?,                 //킹가디언 보고서
    var my:Boolean = false,             //투표 했음 유무
    var guide:String,                   //가이드
    var memo:String,                    //킹가디언 메세지
    var hope:String,                    //입력해 주세요.
    var refund:Int = 0,                 //기금 돌려받기 옵션 설정 값
    var status:Int
) : Parcelable {
    override fun describeContents()=0

    /**
     * Writes all 23 fields strictly in constructor order, and createFromParcel reads them back by
     * position. Adding, removing or reordering a field here without the same change there shifts
     * every later value, for example reading a String where an Int was written.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out){
        writeString(_id)
        writeInt(request)
        writeString(name)
        writeString(location)
        writeString(code)
        writeString(sdate)
        writeString(edate)
        writeString(rdate)
        writeInt(item)
        writeString(pic)
        writeString(pic_sub)
        writeLong(goal)
        writeLong(progress)
        writeLong(users)
        writeLong(use_point)
        writeString(product)
        writeString(result)
        // The flag is stored as an Int, true as 1 and false as 0, and createFromParcel turns it
        // back into a Boolean with != 0.
        writeInt( if(my) 1 else 0 )
        writeString(guide)
        writeString(memo)
        writeString(hope)
        writeInt(refund)
        writeInt(status)
    }



    companion object{
        @JvmField val CREATOR:Parcelable.Creator<SupportVoteResponse> = object :Parcelable.Creator<SupportVoteResponse>{
            // Rebuilds the object with positional arguments, so no constructor defaults apply. The
            // !! on _id, name, guide, memo and hope matches their non-null types, while the
            // nullable strings may come back as null.
            override fun createFromParcel(parcel: Parcel): SupportVoteResponse = SupportVoteResponse(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt()
            )
            override fun newArray(size: Int): Array<SupportVoteResponse?> = arrayOfNulls(size)
        }
    }
}

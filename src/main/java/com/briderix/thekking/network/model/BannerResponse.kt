package com.briderix.thekking.network.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A banner of the lounges: type says what a tap opens (see BannerPagerAdapter.bannerAction), vid
 * the target id and url the web or outside link.
 */
data class BannerResponse(
    var _id: String?,
    var type: Int,
    var vid: String?,
    var url: String?,
    var title: String?,
    var pic: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_id)
        parcel.writeInt(type)
        parcel.writeString(vid)
        parcel.writeString(url)
        parcel.writeString(title)
        parcel.writeString(pic)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BannerResponse> {
        override fun createFromParcel(parcel: Parcel): BannerResponse {
            return BannerResponse(parcel.readString(), parcel.readInt(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<BannerResponse?> {
            return arrayOfNulls(size)
        }
    }
}

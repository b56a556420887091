/*
 * Holds an optional list of BannerResponse items for Parcel transfer, with each banner written in
 * turn into the same parcel. Each banner is written by its own writeToParcel and read back through
 * BannerResponse.CREATOR.
 */
package com.briderix.thekking.network.model

import android.os.Parcel
import android.os.Parcelable

data class PointLoungeResponse(
    var banner: List<BannerResponse>? = null
) : Parcelable {
    // A leading 0 marks a null list; otherwise the size follows, then each banner
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null
        else List(parcel.readInt()) { BannerResponse.CREATOR.createFromParcel(parcel) }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes 1, the count, then each banner, so an empty list writes 1 and 0 and reads back as
        // an empty list, not null.
        banner?.also {
            parcel.writeInt(1); parcel.writeInt(it.size); it.forEach { it!!.writeToParcel(parcel, flags) } }
        ?: parcel.writeInt(0)
    }

    /**
     * 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PointLoungeResponse> {
        override fun createFromParcel(parcel: Parcel): PointLoungeResponse {
            return PointLoungeResponse(parcel)
        }

        override fun newArray(size: Int): Array<PointLoungeResponse?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Carries one entry of ArtistDetail's member list as a Parcelable. The three strings are written
 * and read in the same order, name, code, pic, and reading a null for any of them throws at the !!
 * in the Parcel constructor.
 */
package com.briderix.thekking.network.model

import android.os.Parcel
import android.os.Parcelable

data class ArtistMember(
    var name: String,
    var code: String,
    var pic: String
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(code)
        parcel.writeString(pic)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ArtistMember> {
        override fun createFromParcel(parcel: Parcel): ArtistMember {
            return ArtistMember(parcel)
        }

        override fun newArray(size: Int): Array<ArtistMember?> {
            return arrayOfNulls(size)
        }
    }
}

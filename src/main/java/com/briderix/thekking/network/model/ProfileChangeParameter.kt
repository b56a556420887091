/*
 * Carries three optional strings, nick, pw and pic, through a Parcel; each is written and read in
 * that order, so any of them may be null.
 */
package com.briderix.thekking.network.model

import android.os.Parcel
import android.os.Parcelable

data class ProfileChangeParameter(
    var nick : String? = null,
    var pw : String? = null,
    var pic : String? = null
): Parcelable {
    /**
     * No presence flags are needed, because readString returns null wherever writeString stored
     * null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
    )

    /**
     * Order must match the constructor: nick, pw, then pic.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(nick)
        parcel.writeString(pw)
        parcel.writeString(pic)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProfileChangeParameter> {
        override fun createFromParcel(parcel: Parcel): ProfileChangeParameter {
            return ProfileChangeParameter(parcel)
        }

        override fun newArray(size: Int): Array<ProfileChangeParameter?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Pairs an optional numeric seq with a pw string and moves them through a Parcel. seq is preceded
 * by a 0/1 flag so that null survives the round trip, and the string follows.
 */
package com.briderix.thekking.network.model

import android.os.Parcel
import android.os.Parcelable

data class RequestDebugLogin(
    var seq: Long? = null, // 높은 권한을 가진 유저 pk
    var pw: String? = null
    ) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null seq writes only the 0 flag, so the reader must skip readLong in that case or it
        // would consume the string's data.
        if (seq == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(seq!!)
        }
        parcel.writeString(pw)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RequestDebugLogin> {
        override fun createFromParcel(parcel: Parcel): RequestDebugLogin {
            return RequestDebugLogin(parcel)
        }

        override fun newArray(size: Int): Array<RequestDebugLogin?> {
            return arrayOfNulls(size)
        }
    }

}

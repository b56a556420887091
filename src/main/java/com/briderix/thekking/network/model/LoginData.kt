/*
 * Carries a login request's fields, filling OS release, device model and time zone id from the
 * running device when no value is given. The class is Parcelable: writeToParcel writes the sixteen
 * constructor fields in a fixed order, and the Parcel constructor reads them back in that same
 * order. Nullable Int fields use a presence flag followed by the value.
 */
package com.briderix.thekking.network.model

import android.os.Build
import android.os.Parcel
import android.os.Parcelable

data class LoginData(
    var did: String? = null,
    var os: String = Build.VERSION.RELEASE,
    var device: String = Build.MODEL,
    var ver_code: Int = 117,
    var store: Int = 0,
    var tz: String = java.util.TimeZone.getDefault().id,
    var email: String? = "",
    var pw: String? = "",
    var nick: String? = null,
    var uid: String? = null,
    var recom: String? = null,
    var gender: Int? = null,
    var age: Int? = null,
    var atype: Int? = null,
    var token: String? = null,
    var lang: String? = null
) : Parcelable {
    /**
     * The debug login's seq and password, which IntroActivity sends with the login request once
     * debugLogin accepts them. Declared outside the primary constructor, so they are not parceled.
     */
    var devseq: Long? = null
    var devpass: String? = null

    /**
     * os, device and tz use !! because they are non-null; writeToParcel always writes a string for
     * them, so a parcel written by this class reads back without a null there.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if(parcel.readInt() == 0) null else parcel.readInt(),
        if(parcel.readInt() == 0) null else parcel.readInt(),
        if(parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString())

    /**
     * Any field added, removed or reordered here must change in the constructor above the same
     * way; otherwise every later read picks up the wrong value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(did)
        parcel.writeString(os)
        parcel.writeString(device)
        parcel.writeInt(ver_code)
        parcel.writeInt(store)
        parcel.writeString(tz)
        parcel.writeString(email)
        parcel.writeString(pw)
        parcel.writeString(nick)
        parcel.writeString(uid)
        parcel.writeString(recom)
        // With gender = 2 this writes 1 and then 2, while null writes only 0; the constructor
        // reads the flag first and reads a second int only when the flag is non-zero.
        gender?.run {
            parcel.writeInt(1)
            parcel.writeInt(this)
        } ?: run {
            parcel.writeInt(0)
        }
        age?.run {
            parcel.writeInt(1)
            parcel.writeInt(this)
        } ?: run {
            parcel.writeInt(0)
        }
        atype?.run {
            parcel.writeInt(1)
            parcel.writeInt(this)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(token)
        parcel.writeString(lang)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoginData> {
        override fun createFromParcel(parcel: Parcel): LoginData {
            return LoginData(parcel)
        }

        override fun newArray(size: Int): Array<LoginData?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Bundles an email and a language code for email verification and passes them as a Parcelable,
 * writing and reading email first and then lang.
 */
package com.briderix.thekking.network.model

import android.os.Parcel
import android.os.Parcelable

data class VerifyEmailData(
    var email:String?,      // 이메일
    var lang:String         // en-kr-sn-ch-def 중에 하나
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) = with(out){
        writeString(email)
        writeString(lang)
    }
    companion object {
        @JvmField val CREATOR : Parcelable.Creator<VerifyEmailData> = VerifyEmailDataCreator()
    }

    internal class VerifyEmailDataCreator : Parcelable.Creator<VerifyEmailData> {
        /**
         * lang is read with !! because its type is non-null, while email may be read back as null.
         */
        override fun createFromParcel(parcel: Parcel): VerifyEmailData  = VerifyEmailData(parcel.readString(), parcel.readString()!!)
        override fun newArray(size: Int): Array<VerifyEmailData?> = arrayOfNulls(size)
    }
}

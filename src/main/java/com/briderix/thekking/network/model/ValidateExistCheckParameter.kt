/*
 * Holds the optional nickname, email, verification code and referrer values sent for validation,
 * and moves them between components as a Parcelable by writing and reading the four strings in one
 * fixed order.
 */
package com.briderix.thekking.network.model

import android.os.Parcel
import android.os.Parcelable

data class ValidateExistCheckParameter(
    var nick:String? = null,      //닉네임 고유값 - Validate Network Check
    var email:String? = null,     //이메일  고유값 - Validate Network Check
    var verify:String? = null,    //이메일 & SMS 인증번호
    var recom:String? = null      //추천인 아이디
) : Parcelable {
    override fun describeContents()=0
    override fun writeToParcel(out: Parcel, flags: Int) = with(out){
        writeString(nick)
        writeString(email)
        writeString(verify)
        writeString(recom)
    }

    companion object {
        @JvmField
        val CREATOR:Parcelable.Creator<ValidateExistCheckParameter> = ValidateExistCheckParameterCreator()
    }
    internal class ValidateExistCheckParameterCreator: Parcelable.Creator<ValidateExistCheckParameter> {
        /**
         * Reads nick, email, verify and recom in the order writeToParcel wrote them. All four are
         * nullable, so a null written for any field comes back as null.
         */
        override fun createFromParcel(parcel: Parcel): ValidateExistCheckParameter
                = ValidateExistCheckParameter(parcel.readString(),parcel.readString(),parcel.readString(),parcel.readString())
        override fun newArray(size: Int): Array<ValidateExistCheckParameter?> = arrayOfNulls(size)
    }
}

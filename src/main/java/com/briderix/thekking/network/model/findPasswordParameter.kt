/*
 * Wraps a single nullable email string so it can travel between Android components as a
 * Parcelable.
 */
package com.briderix.thekking.network.model

import android.os.Parcel
import android.os.Parcelable

data class findPasswordParameter (
    var email : String?
) : Parcelable{
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(email)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<findPasswordParameter> = object : Parcelable.Creator<findPasswordParameter> {
            override fun createFromParcel(parcel: Parcel): findPasswordParameter {
                // A null email written by writeToParcel comes back as null, since the property
                // type is nullable and no non-null assertion is applied.
                return findPasswordParameter(parcel.readString())
            }

            override fun newArray(size: Int): Array<findPasswordParameter?> = arrayOfNulls(size)
        }
    }
}

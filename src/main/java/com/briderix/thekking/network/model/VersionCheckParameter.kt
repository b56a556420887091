/*
 * Holds the three version-check request values and flattens them into an Android Parcel and back
 * in one fixed order.
 */
package com.briderix.thekking.network.model

import android.os.Parcel
import android.os.Parcelable

data class VersionCheckParameter (
    var ver_code : Int = 114,
    var ver_name : String = "2.08.06",
    var store : Int = 0
) :Parcelable{
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(ver_code)
        out.writeString(ver_name)
        out.writeInt(store)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VersionCheckParameter> = object : Parcelable.Creator<VersionCheckParameter> {
            override fun createFromParcel(parcel: Parcel): VersionCheckParameter {
                // Reads mirror writeToParcel's order; the !! throws if the parcel's string slot is
                // null, which writeToParcel never writes since ver_name is non-null.
                return VersionCheckParameter(parcel.readInt(), parcel.readString()!!, parcel.readInt())
            }

            override fun newArray(size: Int): Array<VersionCheckParameter?> = arrayOfNulls(size)
        }
    }
}

/*
 * Pairs a tid string with an int type and round-trips both through a Parcel, string first and then
 * int. The Parcel constructor must keep this same order.
 */
package com.briderix.thekking.network.model

import android.os.Parcel
import android.os.Parcelable

data class ReportParameter(
        var tid:String,
        var type:Int
    ):Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tid)
        parcel.writeInt(type)
    }

    override fun describeContents(): Int {
       return 0
    }

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<ReportParameter> = object : Parcelable.Creator<ReportParameter>{
            override fun createFromParcel(parcel: Parcel): ReportParameter {
                return ReportParameter(parcel)
            }

            override fun newArray(size: Int): Array<ReportParameter?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/*
 * Holds one push on/off flag so Android can flatten it into a Parcel and rebuild it later through
 * CREATOR.
 */
package com.briderix.thekking.network.model

import android.os.Parcel
import android.os.Parcelable

data class PushStatusParameter(var push:Boolean):Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (push) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<PushStatusParameter> = object : Parcelable.Creator<PushStatusParameter>{
            override fun createFromParcel(parcel: Parcel): PushStatusParameter {
                return PushStatusParameter(parcel)
            }
            override fun newArray(size: Int): Array<PushStatusParameter?>
            {
                return arrayOfNulls(size)
            }
        }
    }
}

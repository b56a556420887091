/*
 * Holds one record of five strings and two ints and moves it through a Parcel; CREATOR builds it
 * with the secondary constructor, which reads the fields in writeToParcel's order.
 */
package com.briderix.thekking.network.model

import android.os.Parcel
import android.os.Parcelable

data class PointProductData(
    var _id: String,
    var store: Int,
    var name: String,
    var value: String,
    var bonus: String,
    var pid: String,
    var price: Int,
) : Parcelable {
    /**
     * Every string is read with !!, so a parcel carrying null for any of them throws
     * NullPointerException instead of building an object.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt()
    ) {

    }

    /**
     * Writes _id, store, name, value, bonus, pid, price; since the ints sit between strings,
     * moving one write without its read shifts every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_id)
        parcel.writeInt(store)
        parcel.writeString(name)
        parcel.writeString(value)
        parcel.writeString(bonus)
        parcel.writeString(pid)
        parcel.writeInt(price)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PointProductData> {
        override fun createFromParcel(parcel: Parcel): PointProductData {
            return PointProductData(parcel)
        }

        /**
         * Returns an array of nulls of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<PointProductData?> {
            return arrayOfNulls(size)
        }
    }
}

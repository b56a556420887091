/*
 * Wraps an optional store number as a Parcelable so that null can be told apart from any integer.
 * writeToParcel writes a presence flag before the value, and CREATOR reads the flag to decide
 * whether a second int follows.
 */
package com.briderix.thekking.network.model

import android.os.Parcel
import android.os.Parcelable

data class RequestStoreType(
    var store: Int? = null
) : Parcelable
{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag, followed by the value only when present
        val store = store
        if (store == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(store)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RequestStoreType> {
            override fun createFromParcel(parcel: Parcel): RequestStoreType {
                // A flag of 0 yields null without reading further; for store = 5 the parcel holds
                // 1 then 5, and the flag 1 makes the second readInt return 5.
                return RequestStoreType(parcel.readInt().let { if (it == 0) null else parcel.readInt() })
            }

            override fun newArray(size: Int): Array<RequestStoreType?> {
                return arrayOfNulls(size);
            }
        }
    }

}

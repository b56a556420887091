/*
 * Holds a nullable keyword and vid and writes them to a Parcel as two strings; the Parcel
 * constructor reads them back in that same order.
 */
package com.briderix.thekking.network.model

import android.os.Parcel
import android.os.Parcelable

data class SearchParameter(
    var keyword: String? = null,
    var vid: String? = null
): Parcelable {
    /**
     * A null written for either field is read back as null, so an empty SearchParameter
     * round-trips unchanged.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(keyword)
        writeString(vid)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SearchParameter> {
        override fun createFromParcel(parcel: Parcel): SearchParameter {
            return SearchParameter(parcel)
        }

        override fun newArray(size: Int): Array<SearchParameter?> {
            return arrayOfNulls(size)
        }
    }
}

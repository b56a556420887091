/*
 * Bundles an optional type and a vid string, and parcels them as a flag-prefixed int followed by
 * the string.
 */
package com.briderix.thekking.network.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Neither property has a default, so callers must pass both, though either may be null.
 */
data class RequestProgressVoteChecker(
    var type: Int?,
    var vid: String?
    ) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(type!!)
        }
        parcel.writeString(vid)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RequestProgressVoteChecker> {
        override fun createFromParcel(parcel: Parcel): RequestProgressVoteChecker {
            return RequestProgressVoteChecker(parcel)
        }

        override fun newArray(size: Int): Array<RequestProgressVoteChecker?> {
            return arrayOfNulls(size)
        }
    }

}

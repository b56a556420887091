/*
 * Parcelable entry held in BirthLoungeResponse.contents; every constructor field is nullable or
 * defaulted, so RenteLioContents() builds an empty entry.
 */
package com.briderix.thekking.network.model

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class RenteLioContents(
    var _id: String? = null,
    var name: String? = null,
    var pic: String? = null,
    var code: String? = null,
    var code_g: String? = null,
    var total: Long = 0,
    var refund: Int = 0,
) : Parcelable {
    // Local display state, not written to the parcel
    @IgnoredOnParcel
    var isBanner: Boolean = false
    /**
     * Like isBanner, this resets to false whenever the object is recreated from a parcel.
     */
    @IgnoredOnParcel
    var bAnimation: Boolean = false
}

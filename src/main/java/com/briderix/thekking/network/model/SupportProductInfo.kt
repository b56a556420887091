/*
 * Parcelable holder for a support product's goal and price, both defaulting to zero, plus optional
 * hope, memo and guide text.
 */
package com.briderix.thekking.network.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SupportProductInfo (
    var goal: Long = 0,
    var price: Long = 0,
    var hope: String? = null,
    var memo: String? = null,
    var guide: String? = null
) : Parcelable

package com.briderix.thekking.network.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Both ids default to null, so an empty instance can be built.
 */
@Parcelize
data class RenteLioRefundParameter(
    var vid: String? = null,//vote id
    var vcid: String? = null//내가 투표한 vote_contents id
    ) : Parcelable

/*
 * Parcelable pair of a nullable vid and a voting amount that defaults to zero.
 */
package com.briderix.thekking.network.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SupportVoteRequestParamter (
    var vid: String? = null,
    var voting: Long = 0
) : Parcelable

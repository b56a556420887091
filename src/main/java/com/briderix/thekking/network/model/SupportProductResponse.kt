/*
 * Parcelable support product summary in which only location is nullable and only goal has a
 * default, zero.
 */
package com.briderix.thekking.network.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SupportProductResponse(
    var _id: String,
    var status: Int,
    var title: String,
    var location: String?,
    var pic: String,
    var goal: Long = 0
) : Parcelable

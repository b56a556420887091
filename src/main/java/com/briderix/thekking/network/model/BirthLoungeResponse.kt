/*
 * Parcelable lounge record that carries its RenteLioContents list, so the whole object, nested
 * entries included, can travel in a Bundle.
 */
package com.briderix.thekking.network.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Kotlin callers may omit only the defaulted fields, while the nullable banner and detail still
 * need explicit arguments.
 */
@Parcelize
data class BirthLoungeResponse(
    var _id: String,
    var status: Int,
    var title: String,
    var banner: String?,
    var sdate: String,
    var ndate: String,
    var edate: String,
    var location: String,
    var top: Long = 0,
    var vr1: Long = 0,
    var vr2: Long = 0,
    var vr3: Long = 0,
    var goal: Int = 0,
    var detail: String?,
    var success: Boolean = false,
    var contents: ArrayList<RenteLioContents>,
) : Parcelable

/*
 * Parcelable wrapper around one nullable vid, which defaults to null.
 */
package com.briderix.thekking.network.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SupportRefundParameter (
    var vid: String? = null
) : Parcelable

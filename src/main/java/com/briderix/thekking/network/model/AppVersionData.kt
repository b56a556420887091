/*
 * Holds an os string, a version code and name, and force and update flags; @Parcelize generates
 * the Parcelable code.
 */
package com.briderix.thekking.network.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class AppVersionData(
	var os: String,
	var ver_code: Int,
	var ver_name: String,
	var force: Boolean,
	var update: Boolean
):Parcelable

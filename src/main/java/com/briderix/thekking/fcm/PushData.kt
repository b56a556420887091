/*
 * Display fields of one push message; alram switches sound and vibration, and whether a background
 * message is shown.
 */
package com.briderix.thekking.fcm

data class PushData(
    val seq: Int?,
    val body: String?,
    val title: String?,
    val image: String?,
    val alram: Boolean
)

/*
 * Formats numbers, dates and hashtags for display. Counts go through String.toComma, which strips
 * commas and regroups digits by thousands; prices put the Korean currency symbol in front. Dates
 * go to DateUtil, and empty input or a null result becomes an empty string.
 */
package com.briderix.thekking.common.extension

import android.content.Context
import android.text.SpannableString
import android.text.style.ForegroundColorSpan

import com.briderix.thekking.R
import com.briderix.thekking.util.DateUtil
import com.briderix.thekking.util.clog

import java.text.DecimalFormat
import java.util.Currency
import java.util.Locale
import java.util.regex.Pattern

fun Int.toPrice() = Currency.getInstance(Locale.KOREA).symbol + DecimalFormat("###,###").format(this)
fun Long.toPrice() = Currency.getInstance(Locale.KOREA).symbol + DecimalFormat("###,###").format(this)
/**
 * An empty string is priced as 0; other non-numeric text makes toLong throw. Example: "1500" gives
 * the symbol followed by "1,500".
 */
fun String.toPrice() = Currency.getInstance(Locale.KOREA).symbol + DecimalFormat("###,###").format(if (this.isEmpty()) "0".toLong() else this.toLong())
fun Int.toComma(): String = this.toString().toComma()
fun Long.toComma(): String = this.toString().toComma()
fun Long.toPoint(): String = this.toString().toComma() + " P"
fun Long.toVotingRights(context: Context): String = this.toString().toComma() + ' ' + context.getString(R.string.vr_count)
fun String.toComma(): String {
    // Commas are stripped first so already formatted text can be regrouped: "1,234567" becomes
    // "1234567", then "1,234,567".
    val string = this.replace(",".toRegex(), "")
    if (string.isEmpty()) return ""
    return DecimalFormat("###,###").format(string.toLong())
}
fun Int.toLevelIcon(context: Context): Int {
    clog(arrayOf("icon_lv_" + this + ".png"))
    // Looks up a drawable named icon_lv_ plus the level, e.g. 3 gives icon_lv_3; getIdentifier
    // returns 0 when no such drawable exists.
    return context.resources.getIdentifier("icon_lv_" + this, "drawable", "com.briderix.thekking")
}
fun Int.toLevel() = "LV.$this"

fun String.toDate(): String {
    if (this.isEmpty()) return ""
    return DateUtil.getDate(this) ?: ""
}

fun String.toDateTime(): String {
    if (this.isEmpty()) return ""
    return DateUtil.getDateTime(this) ?: ""
}

/**
 * The receiver is an array index, so it must lie within the array's bounds.
 */
fun Int.toLevelName(context: Context) = context.resources.getStringArray(R.array.level_name)[this].toString()
fun Int.toSupportETC(context: Context) = context.resources.getStringArray(R.array.support_etc)[this].toString()

fun String.toHashTag(): SpannableString {
    val numberString = SpannableString(this)
    // Each # followed by a run of non-whitespace is colored, the # included; e.g. "#news" in "hi
    // #news now".
    val matcher = Pattern.compile("#(\\S+)").matcher(numberString)
    while (matcher.find()) {
        numberString.setSpan(ForegroundColorSpan(-0xffff01), matcher.start(), matcher.end(), 0)
    }
    return numberString
}

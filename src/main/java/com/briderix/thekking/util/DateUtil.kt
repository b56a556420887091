/*
 * Converts timestamps of the form yyyy-MM-dd'T'HH:mm:ss into dotted display strings, and counts
 * whole days from now to such a timestamp. Each call builds its own SimpleDateFormat, so no
 * formatter state is shared between calls. Parsing uses the device's default time zone. Any text
 * after the seconds, such as fractions or an offset, is ignored.
 */
package com.briderix.thekking.util

import android.annotation.SuppressLint

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtil {
    @SuppressLint("SimpleDateFormat")
    @Throws(ParseException::class)
    fun getDateTime(datetime: String?): String {
        var result = ""

        if (datetime != null && !StringUtil.isEmpty(datetime)) {
            val iso8601Format: SimpleDateFormat =
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.KOREA)
            try {
                val  date  : Date = iso8601Format.parse(datetime)
                // A parse failure is caught here, so despite the Throws annotation the method
                // returns an empty string instead of throwing.
                result = SimpleDateFormat("yyyy.MM.dd HH:mm:ss").format(date)
            } catch (e: java.text.ParseException) {
                e.printStackTrace()
                result = ""
            }
        }

        return result
    }

    fun getDate(date: String?): String {
        var result = ""

        if(date != null && !StringUtil.isEmpty(date)) {
            val iso8601Format : SimpleDateFormat
                = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.KOREA)
            try {
                val dt: Date = iso8601Format.parse(date)
                // Drops the time part. getDate2 below keeps hours and minutes but drops seconds.
                result = SimpleDateFormat("yyyy.MM.dd").format(dt)
            } catch (e: java.text.ParseException) {
                e.printStackTrace()
                result = ""
            }
        }

        return result
    }

    @SuppressLint("SimpleDateFormat")
    fun getDate2(datetime: String?): String {
        var result = ""

        if (datetime != null && !StringUtil.isEmpty(datetime)) {
            val iso8601Format: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss",
                    Locale.KOREA)
            try {
                val date: Date = iso8601Format.parse(datetime)
                result = SimpleDateFormat("yyyy.MM.dd HH:mm").format(date)
            } catch (e: java.text.ParseException) {
                e.printStackTrace()
                result = ""
            }
        }

        return result
    }

    /**
     * Unlike the formatters, this method has no empty-string check. An empty string fails to parse
     * and yields 0.
     */
    fun getDateDiff(date: String?): Long {

        var diff = 0L

        if(date != null) {
            val iso8601Format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.KOREA)

            try {
                val time : Date = iso8601Format.parse(date)


                val utcMilliSeconds = time

                val calendar = Date()
                val curUtcMills = calendar.time


                diff = utcMilliSeconds.time - curUtcMills

                // Integer division truncates toward zero. A timestamp 36 hours ahead gives 1, one
                // 36 hours ago gives -1, and anything within 24 hours either way gives 0.
                diff /= (1000 * 60 * 60 * 24)


            } catch (e: java.text.ParseException) {
                e.printStackTrace()

            }
        }
        return diff
    }
}

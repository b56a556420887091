/*
 * Turns server timestamps into relative-age text and into differences in seconds.
 * getDayWeekTimeString measures the gap between a parsed timestamp and the device clock and picks
 * the largest unit that fits, from seconds up to years. It joins the number, a singular or plural
 * unit string resource and an "ago" suffix resource. getTimeLimit parses two timestamps written in
 * different patterns and returns the whole seconds between them. Both methods catch failures and
 * return a fallback value instead of throwing.
 */
package com.briderix.thekking.util;

import android.content.Context;

import com.briderix.thekking.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class TimeUtil {

    /*
     * Returns how long ago the given "yyyy-MM-dd'T'HH:mm:ss" time was, as a relative text
     * in seconds, minutes, hours, days, weeks, months or years.
     * Returns null if the text cannot be parsed.
     */
    public static String getDayWeekTimeString(Context context, String str)
    {
        String strResult = null;

        // The suffix is read once and appended to every result except the under-10-seconds text.
        String s_ago_eng = context.getString(R.string.t_popup_time_ago);

        try {
            long nHour, nMinute, nSecond, nDay;
            long lGap;

            Date createTime = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.KOREA).parse(str);
            Date serverNow = new Date();

            // The gap is positive when the timestamp is in the past; a future time gives a
            // negative gap, which falls into the under-10-seconds branch.
            lGap = serverNow.getTime() - createTime.getTime();

            // TimeUnit conversions truncate, so 119 seconds counts as 1 minute and 47 hours as 1
            // day.
            nSecond = TimeUnit.MILLISECONDS.toSeconds(lGap);
            nMinute = TimeUnit.MILLISECONDS.toMinutes(lGap);
            nHour = TimeUnit.MILLISECONDS.toHours(lGap);
            nDay = TimeUnit.MILLISECONDS.toDays(lGap);

            if (nSecond < 60) {
                // under 10 seconds counts as "now"
                if (nSecond < 10) {
                    strResult = context.getString(R.string.t_popup_time_now);
                }
                else {
                    // Number, unit and suffix are joined with no added spaces, so any spacing has
                    // to come from the string resources.
                    strResult = nSecond + context.getString(R.string.t_comm_second) + s_ago_eng;
                }
            } else if (nMinute < 60) {
                // Only exactly 1 uses the singular resource; every other count uses the plural
                // one, and the same rule holds for each unit below.
                if (nMinute == 1) {
                    strResult = nMinute + context.getString(R.string.t_comm_minute) + s_ago_eng;
                } else {
                    strResult = nMinute + context.getString(R.string.t_comm_minutes) + s_ago_eng;
                }

            } else if (nHour < 24) {
                if (nHour == 1) {
                    strResult = nHour + context.getString(R.string.t_comm_hour) + s_ago_eng;
                } else {
                    strResult = nHour + context.getString(R.string.t_comm_hours) + s_ago_eng;
                }

            } else if (nDay < 7) {
                if (nDay == 1) {
                    strResult = nDay + context.getString(R.string.t_comm_day) + s_ago_eng;
                } else {
                    strResult = nDay + context.getString(R.string.t_comm_days) + s_ago_eng;
                }

            } else if (nDay >= 7 && nDay < 365) {
                // A month counts as 30 days and is used only from day 30 on: 45 days gives 1
                // month, 13 days gives 1 week and 29 days gives 4 weeks.
                if (nDay >= 30) {
                    if ((nDay / 30) == 1) {
                        strResult = (nDay / 30) + context.getString(R.string.t_comm_month) + s_ago_eng;

                    } else {
                        strResult = (nDay / 30) + context.getString(R.string.t_comm_months) + s_ago_eng;
                    }

                } else {
                    if ((nDay / 7) == 1) {
                        strResult = (nDay / 7) + context.getString(R.string.t_comm_week) + s_ago_eng;

                    } else {
                        strResult = (nDay / 7) + context.getString(R.string.t_comm_weeks) + s_ago_eng;

                    }

                }

            } else {
                // A year counts as 365 days: 400 days gives 1 year and 800 days gives 2 years.
                if ((nDay / 365) == 1) {
                    strResult = (nDay / 365) + context.getString(R.string.t_comm_year) + s_ago_eng;


                } else {
                   strResult = (nDay / 365) + context.getString(R.string.t_comm_years) + s_ago_eng;
                }

            }
            return strResult;
        } catch (ParseException e) {
        }

        // Reached only after a parse failure, so it returns the initial null.
        return strResult;
    }

    /*
     * Returns the seconds from timeLine ("yyyy-MM-dd'T'HH:mm:ss") until limitTime ("yyyyMMddHHmmss"),
     * both read in the Asia/Seoul time zone. Returns 0 on failure.
     */
    public static int getTimeLimit(String limitTime, String timeLine) {
        try {
            String nowDate = limitTime; // yyyyMMddHHmmss

            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
            Calendar nowTIME = Calendar.getInstance(TimeZone.getTimeZone("Asia/Seoul"));

            Date date = dateFormat.parse(nowDate);
            nowTIME.setTime(date);
            SimpleDateFormat dateFormat2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss",Locale.KOREA);
            Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("Asia/Seoul"));

            Date date2 = dateFormat2.parse(timeLine);
            cal.setTime(date2);
            // The result is positive when limitTime is later than timeLine: a limitTime one minute
            // after timeLine gives 60. Dividing by 1000 drops any leftover milliseconds.
            int nDiffSec = (int)((nowTIME.getTimeInMillis() - cal.getTimeInMillis()) / 1000);
            return nDiffSec;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }
}

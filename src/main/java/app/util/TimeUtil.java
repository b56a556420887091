/*
 * Turns server timestamps into a localized "time ago" label, and measures the seconds between a
 * compact timestamp and an ISO-style one. Both methods parse with default-zone SimpleDateFormat
 * instances created per call.
 */
package app.util;

import android.content.Context;

import com.briderix.thekking.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class TimeUtil {
    /**
     * Measures now minus the timestamp and picks one unit, the largest that fits. Under 10 seconds
     * gives just_now with no "ago", and so does any future time. The other ranges are under 60
     * seconds, minutes, hours, 1 to 6 days, then weeks, months of 30 days and years of 365 days,
     * all floored. 45 days gives 45/30 = 1, so the label is "1" followed by the month and ago
     * strings. A ParseException gives null; other exceptions are not caught.
     */
    public static String getDayWeekTimeString(Context _context, String _date) {
        String result = null;
        String ago = _context.getString(R.string.ago);
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.KOREA).parse(_date);
            Date nowDate = new Date();
            Objects.requireNonNull(date);
            long diffInMS = nowDate.getTime() - date.getTime();
            long diffInSec = TimeUnit.MILLISECONDS.toSeconds(diffInMS);
            long diffInMin = TimeUnit.MILLISECONDS.toMinutes(diffInMS);
            long diffInHours = TimeUnit.MILLISECONDS.toHours(diffInMS);
            long diffInDays = TimeUnit.MILLISECONDS.toDays(diffInMS);
            if (diffInSec < 60) {
                if (diffInSec < 10) {
                    return _context.getString(R.string.just_now);
                }
                result = diffInSec + _context.getString(R.string.secs);
            } else if (diffInMin < 60) {
                if (diffInMin == 1) {
                    result = diffInMin + _context.getString(R.string.min);
                } else {
                    result = diffInMin + _context.getString(R.string.mins);
                }
            } else if (diffInHours < 24) {
                if (diffInHours == 1) {
                    result = diffInHours + _context.getString(R.string.hour);
                } else {
                    result = diffInHours + _context.getString(R.string.hours);
                }
            } else if (diffInDays >= 7) {
                if (diffInDays >= 365) {
                    if (diffInDays / 365 == 1) {
                        result = diffInDays / 365 + _context.getString(R.string.year);
                    } else {
                        result = diffInDays / 365 + _context.getString(R.string.years);
                    }
                } else if (diffInDays >= 30) {
                    if (diffInDays / 30 == 1) {
                        result = diffInDays / 30 + _context.getString(R.string.month);
                    } else {
                        result = diffInDays / 30 + _context.getString(R.string.months);
                    }
                } else {
                    if (diffInDays / 7 == 1) {
                        result = diffInDays / 7 + _context.getString(R.string.week);
                    } else {
                        result = diffInDays / 7 + _context.getString(R.string.weeks);
                    }
                }
            } else if (diffInDays == 1) {
                result = diffInDays + _context.getString(R.string.day);
            } else {
                result = diffInDays + _context.getString(R.string.days);
            }
        } catch (ParseException ignored) {
            return null;
        }
        return result + ago;
    }

    /**
     * Gives the seconds from the target to the current time, positive when the target is earlier.
     * For example, a _nowTime of 12:00:00 against a target of 11:59:00 on the same day gives 60.
     * Any failure gives 0, which also means the two times are equal. The int cast wraps for spans
     * over about 68 years.
     */
    public static int getTimeLimit(String _nowTime, String _target) {
        int result = 0;
        try {
            SimpleDateFormat sdFormat = new SimpleDateFormat("yyyyMMddHHmmss");
            // The calendar's time zone affects only its fields, not getTimeInMillis. So both
            // instants keep the default-zone parse that SimpleDateFormat gave them.
            Calendar nowCal = Calendar.getInstance(TimeZone.getTimeZone("Asia/Seoul"));
            nowCal.setTime(sdFormat.parse(_nowTime));
            SimpleDateFormat sdFormatT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.KOREA);
            Calendar targetCal = Calendar.getInstance(TimeZone.getTimeZone("Asia/Seoul"));
            targetCal.setTime(sdFormatT.parse(_target));
            result = (int) ((nowCal.getTimeInMillis() - targetCal.getTimeInMillis()) / 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}

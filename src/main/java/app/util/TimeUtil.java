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
     * Builds a relative label such as "3" + R.string.mins + R.string.ago. Under 10 seconds,
     * including any future time, it returns just_now without the "ago" suffix. Returns null if the
     * date does not parse.
     */
    public static String getDayWeekTimeString(Context _context, String _date) {
        String result = null;
        String ago = _context.getString(R.string.ago);
        try {
            // Parsed in the device's default time zone; Locale.KOREA only affects parsing symbols.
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
                StringBuilder sb = new StringBuilder();
                sb.append(diffInSec);
                sb.append(_context.getString(R.string.secs));
                result = sb.toString();
            } else if (diffInMin < 60) {
                // The singular resource is used only for exactly 1.
                if (diffInMin == 1) {
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append(diffInMin);
                    sb2.append(_context.getString(R.string.min));
                    result = sb2.toString();
                } else {
                    StringBuilder sb3 = new StringBuilder();
                    sb3.append(diffInMin);
                    sb3.append(_context.getString(R.string.mins));
                    result = sb3.toString();
                }
            } else if (diffInHours < 24) {
                if (diffInHours == 1) {
                    StringBuilder sb4 = new StringBuilder();
                    sb4.append(diffInHours);
                    sb4.append(_context.getString(R.string.hour));
                    result = sb4.toString();
                } else {
                    StringBuilder sb5 = new StringBuilder();
                    sb5.append(diffInHours);
                    sb5.append(_context.getString(R.string.hours));
                    result = sb5.toString();
                }
            } else if (diffInDays >= 7) {
                if (diffInDays >= 365) {
                    long j = 365;
                    if (diffInDays / j == 1) {
                        StringBuilder sb6 = new StringBuilder();
                        sb6.append(diffInDays / j);
                        sb6.append(_context.getString(R.string.year));
                        result = sb6.toString();
                    } else {
                        StringBuilder sb7 = new StringBuilder();
                        sb7.append(diffInDays / j);
                        sb7.append(_context.getString(R.string.years));
                        result = sb7.toString();
                    }
                } else if (diffInDays >= 30) {
                    long j2 = 30;
                    if (diffInDays / j2 == 1) {
                        StringBuilder sb8 = new StringBuilder();
                        sb8.append(diffInDays / j2);
                        sb8.append(_context.getString(R.string.month));
                        result = sb8.toString();
                    } else {
                        StringBuilder sb9 = new StringBuilder();
                        sb9.append(diffInDays / j2);
                        sb9.append(_context.getString(R.string.months));
                        result = sb9.toString();
                    }
                } else {
                    long j3 = 7;
                    if (diffInDays / j3 == 1) {
                        StringBuilder sb10 = new StringBuilder();
                        sb10.append(diffInDays / j3);
                        sb10.append(_context.getString(R.string.week));
                        result = sb10.toString();
                    } else {
                        StringBuilder sb11 = new StringBuilder();
                        sb11.append(diffInDays / j3);
                        sb11.append(_context.getString(R.string.weeks));
                        result = sb11.toString();
                    }
                }
            } else if (diffInDays == 1) {
                StringBuilder sb12 = new StringBuilder();
                sb12.append(diffInDays);
                sb12.append(_context.getString(R.string.day));
                result = sb12.toString();
            } else {
                StringBuilder sb13 = new StringBuilder();
                sb13.append(diffInDays);
                sb13.append(_context.getString(R.string.days));
                result = sb13.toString();
            }
        } catch (ParseException ignored) {
            return null;
        }
        StringBuilder sb14 = new StringBuilder();
        sb14.append(result);
        sb14.append(ago);
        return sb14.toString();
    }

    /**
     * Returns seconds from _target up to _nowTime, positive once the target has passed. _nowTime
     * is "yyyyMMddHHmmss", _target is "yyyy-MM-dd'T'HH:mm:ss". Any parse failure yields 0.
     */
    public static int getTimeLimit(String _nowTime, String _target) {
        int result = 0;
        try {
            SimpleDateFormat sdFormat = new SimpleDateFormat("yyyyMMddHHmmss");
            Calendar nowCal = Calendar.getInstance(TimeZone.getTimeZone("Asia/Seoul"));
            // Both strings are parsed in the device's default zone. setTime takes an absolute
            // instant, so the Seoul calendars do not shift either value.
            nowCal.setTime(sdFormat.parse(_nowTime));
            SimpleDateFormat sdFormatT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.KOREA);
            Calendar targetCal = Calendar.getInstance(TimeZone.getTimeZone("Asia/Seoul"));
            targetCal.setTime(sdFormatT.parse(_target));
            long nowTime2 = nowCal.getTimeInMillis();
            long targetTime2 = targetCal.getTimeInMillis();
            result = (int) ((nowTime2 - targetTime2) / 1000);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        return result;
    }
}

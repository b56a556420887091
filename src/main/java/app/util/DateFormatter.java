package app.util;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateFormatter {
    public static final DateFormatter INSTANCE = new DateFormatter();

    /**
     * Reformats a "yyyy-MM-dd'T'HH:mm:ss" timestamp to date only, "yyyy.MM.dd". Null, empty and
     * unparseable input all give "". Parsing reads from the start of the string, so a trailing
     * part such as ".123" milliseconds is ignored. Input and output both use the default time
     * zone, so the calendar day is not shifted.
     */
    @SuppressLint("SimpleDateFormat")
    public final String getDate(String date) {
        String strDate;
        String datePattern = "yyyy-MM-dd'T'HH:mm:ss";
        try {
            if (date != null) {
                if (!StringUtils.isEmpty(date)) {
                    try {
                        String oldDateString = date;
                        SimpleDateFormat dateFormat = new SimpleDateFormat(datePattern, Locale.KOREA);
                        Date d = dateFormat.parse(oldDateString);
                        strDate = new SimpleDateFormat("yyyy.MM.dd").format(d);
                        return strDate;
                    } catch (ParseException e) {
                        e.printStackTrace();
                        return "";
                    }
                }
            }
            return "";
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Same parsing as getDate but keeps 24-hour time to the second. It returns "" on failure
     * rather than throwing, despite the throws clause.
     */
    @SuppressLint("SimpleDateFormat")
    public final String getDateTime(String date) throws ParseException {
        String strDate;
        String datePattern = "yyyy-MM-dd'T'HH:mm:ss";
        if (date == null || StringUtils.isEmpty(date)) {
            return "";
        }
        try {
            String oldDateString = date;
            SimpleDateFormat dateFormat = new SimpleDateFormat(datePattern, Locale.KOREA);
            Date d = dateFormat.parse(oldDateString);
            strDate = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss").format(d);
            return strDate;
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Like getDateTime but drops the seconds, giving "yyyy.MM.dd HH:mm".
     */
    @SuppressLint("SimpleDateFormat")
    public final String getDate2(String date) {
        String strDate;
        String datePattern = "yyyy-MM-dd'T'HH:mm:ss";
        if (date == null || StringUtils.isEmpty(date)) {
            return "";
        }
        try {
            String oldDateString = date;
            SimpleDateFormat dateFormat = new SimpleDateFormat(datePattern, Locale.KOREA);
            Date d = dateFormat.parse(oldDateString);
            strDate = new SimpleDateFormat("yyyy.MM.dd HH:mm").format(d);
            return strDate;
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Gives whole days from now until the timestamp: positive for the future, negative for the
     * past, truncated toward zero. 36 hours ahead is 129600000 ms, which becomes 2160 min, then 36
     * h, then 1 day. 36 hours back gives -1, and anything within 24 hours either way gives 0. Null
     * or unparseable input also gives 0, so 0 alone does not mean "today".
     */
    @SuppressLint("SimpleDateFormat")
    public final long getDateDiff(String date) {
        String datePattern = "yyyy-MM-dd'T'HH:mm:ss";
        long result = 0;
        try {
            if (date != null) {
                try {
                    String oldDateString = date;
                    SimpleDateFormat dateFormat = new SimpleDateFormat(datePattern, Locale.KOREA);
                    Date orgDate = dateFormat.parse(oldDateString);
                    Date nowDate = new Date();
                    long diff = orgDate.getTime() - nowDate.getTime();
                    result = (diff / 1000) / 60;
                    result = (result / ((long) 60)) / ((long) 24);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            return result;
        } catch (Throwable th) {
            throw th;
        }
    }
}

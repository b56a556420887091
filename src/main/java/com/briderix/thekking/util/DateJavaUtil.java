/*
 * Turns timestamps into elapsed-time values: one method builds a localized relative label such as
 * minutes or days ago from string resources, and the other returns the signed number of seconds
 * between two timestamps given in different formats.
 */
package com.briderix.thekking.util;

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

public class DateJavaUtil {

	public static String getDayWeekTimeString(Context con, String time){

		String ago = con.getString(R.string.ago);

		String returnText = null;

		try {

			// The input must look like yyyy-MM-ddTHH:mm:ss; it is parsed in the device's default
			// time zone and compared with the current time.
			SimpleDateFormat sdFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.KOREA);
			Date startDate = sdFormat.parse(time);
			Date endDate = new Date();

			long duration = endDate.getTime() - Objects.requireNonNull(startDate).getTime();

			long diffInSeconds = TimeUnit.MILLISECONDS.toSeconds(duration);
            long diffInMinutes = TimeUnit.MILLISECONDS.toMinutes(duration);
            long diffInHours = TimeUnit.MILLISECONDS.toHours(duration);
            long diffInDays = TimeUnit.MILLISECONDS.toDays(duration);

            // The buckets are checked in order from smallest to largest unit, so each elapsed time
            // takes only the first unit that fits. A future timestamp gives a negative duration
            // and so falls in the just-now case.
            if (diffInSeconds < 60) {
				if (diffInSeconds < 10) {
					returnText = con.getString(R.string.just_now);
				} else {
					returnText = diffInSeconds + con.getString(R.string.secs) + ago;
				}

            } else if (diffInMinutes < 60) {
				if (diffInMinutes == 1) {
					returnText = diffInMinutes + con.getString(R.string.min) + ago;
				} else {
					returnText = diffInMinutes + con.getString(R.string.mins) + ago;
				}

            } else if (diffInHours < 24) {
				if (diffInHours == 1) {
					returnText = diffInHours + con.getString(R.string.hour) + ago;
				} else {
					returnText = diffInHours + con.getString(R.string.hours) + ago;
				}

            } else if (diffInDays < 7) {
				if (diffInDays == 1) {
					returnText = diffInDays + con.getString(R.string.day) + ago;
				} else {
					returnText = diffInDays + con.getString(R.string.days) + ago;
				}
            } else {

				// Months and years are approximated as 30 and 365 days: 45 days gives 1 month, and
				// 400 days gives 1 year.
				if (diffInDays >= 365) {
					long years = diffInDays / 365;
					if (years == 1) {
						returnText = years + con.getString(R.string.year) + ago;
					} else {
						returnText = years + con.getString(R.string.years) + ago;
					}
				} else if (diffInDays >= 30) {
					long month = (diffInDays / 30);
					if (month == 1) {
						returnText = month + con.getString(R.string.month) + ago;
					} else {
						returnText = month + con.getString(R.string.months) + ago;
					}
				} else {
					// This branch handles 7 to 29 days, so 20 days gives 2 weeks.
					long week = (diffInDays / 7);
					if (week == 1) {
						returnText = week + con.getString(R.string.week) + ago;
					} else {
						returnText = week + con.getString(R.string.weeks) + ago;
					}
				}
            }
        } catch (ParseException e) {
        }

		// A ParseException leaves returnText null, which is returned to the caller.
		return returnText;
	}


	public static int getTimeLimit(String serverTime, String regTime) {
		int timeRemains = 0;
		try {
			SimpleDateFormat serverTimeFormat = new SimpleDateFormat("yyyyMMddHHmmss");

			Calendar japanCalendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Seoul"));
			japanCalendar.setTime(serverTimeFormat.parse(serverTime));

			SimpleDateFormat regTimeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.KOREA);

			Calendar endCalendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Seoul"));
			endCalendar.setTime(regTimeFormat.parse(regTime));

			long endMiles = endCalendar.getTimeInMillis();
			long startMiles = japanCalendar.getTimeInMillis();
			// The result is positive when serverTime is later than regTime; a server time 90
			// seconds after regTime yields 90.
			long milesDiffence = startMiles - endMiles;
			timeRemains = (int) (milesDiffence / 1000);
		} catch (Exception e1) {
			// On any parse or other exception the method returns 0, which looks the same as two
			// equal times.
			e1.printStackTrace();
		}

		return timeRemains;
	}


}

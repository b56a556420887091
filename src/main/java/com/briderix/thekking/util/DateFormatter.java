/*
 * Converts server timestamps in the pattern yyyy-MM-dd'T'HH:mm:ss into display strings and day
 * counts. Each method builds its own parser and formatter on every call, parses the input and
 * reformats it in the device's default locale and time zone. getDate2, getDateTime and getDate
 * differ only in their output pattern. Null, empty or unparsable input gives an empty string, or 0
 * for getDateDiff. Callers reach the methods through INSTANCE, since the constructor is private.
 */
package com.briderix.thekking.util;

import android.annotation.SuppressLint;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateFormatter {

	public static final DateFormatter INSTANCE = new DateFormatter();

	@SuppressLint("SimpleDateFormat")
	@NotNull
	public final String getDate2(@Nullable String date) {
		String dateTmpFrom = "yyyy-MM-dd'T'HH:mm:ss";
		// Checking null first means StringUtil.isEmpty never receives null.
		if (date == null || StringUtil.isEmpty(date)) {
			return "";
		}
		String dateTmp ="";
		// Creating a new SimpleDateFormat on each call means no parser state is shared between
		// calls.
		SimpleDateFormat sdfFrom = new SimpleDateFormat(dateTmpFrom, Locale.KOREA);
		try {
			Date tmpDate = sdfFrom.parse(date);
			String dateTmpTo = "yyyy.MM.dd HH:mm";
			SimpleDateFormat sdfTo = new SimpleDateFormat(dateTmpTo);
			// Seconds are dropped, so an input ending in T09:05:59 comes out ending in 09:05.
			dateTmp = sdfTo.format(tmpDate);
		} catch (ParseException e) {
			e.printStackTrace();
			return "";
		}
		return dateTmp;


	}

	private DateFormatter() {
	}


	@SuppressLint("SimpleDateFormat")
	@NotNull
	public final String getDateTime(@Nullable String date) throws ParseException {
		String dateTmpFrom = "yyyy-MM-dd'T'HH:mm:ss";
		if (date == null || StringUtil.isEmpty(date)) {
			return "";
		}
		String dateTmp ="";
		SimpleDateFormat sdfFrom = new SimpleDateFormat(dateTmpFrom, Locale.KOREA);
		try {
			Date tmpDate = sdfFrom.parse(date);
			String dateTmpTo = "yyyy.MM.dd HH:mm:ss";
			SimpleDateFormat sdfTo = new SimpleDateFormat(dateTmpTo);
			dateTmp = sdfTo.format(tmpDate);
		} catch (ParseException e) {
			e.printStackTrace();
			return "";
		}
		return dateTmp;
	}


	@SuppressLint("SimpleDateFormat")
	public final String getDate(String date) {
		String dateTmpFrom = "yyyy-MM-dd'T'HH:mm:ss";
		if (date == null || StringUtil.isEmpty(date)) {
			return "";
		}
		String dateTmp ="";
		SimpleDateFormat sdfFrom = new SimpleDateFormat(dateTmpFrom, Locale.KOREA);
		try {
			Date tmpDate = sdfFrom.parse(date);
			String dateTmpTo = "yyyy.MM.dd";
			SimpleDateFormat sdfTo = new SimpleDateFormat(dateTmpTo);
			dateTmp = sdfTo.format(tmpDate);
		} catch (ParseException e) {
			e.printStackTrace();
			return "";
		}
		return dateTmp;
	}

	// whole days from now until endDate
	@SuppressLint("SimpleDateFormat")
	public final long getDateDiff(@Nullable  String endDate) {
		if (endDate != null) {
			String dateTmpFrom = "yyyy-MM-dd'T'HH:mm:ss";
			SimpleDateFormat sdfFrom = new SimpleDateFormat(dateTmpFrom, Locale.KOREA);
			try {
				Date endDateTmp = sdfFrom.parse(endDate);
				Date nowDate = new Date();
				long mills = endDateTmp.getTime() - nowDate.getTime();
				// Integer division truncates toward zero: an end 36 hours ahead gives 1, one 12
				// hours away in either direction gives 0, and one 30 hours in the past gives -1.
				long hours = mills / (1000 * 60 * 60 * 24);
				return hours;
			} catch (ParseException e) {
				e.printStackTrace();
				return 0;
			}
		}
		// Null input gives 0, the same value as an end less than a day away.
		return 0;
	}
}

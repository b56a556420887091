/*
 * Singleton reached through INSTANCE, with helpers that shift a calendar into another time zone's
 * wall time, read the locale the resources currently use, and force a language onto a context's
 * resources. Arguments are checked with Intrinsics, which throws on null.
 */
package com.briderix.thekking.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import com.briderix.thekking.application.AppData;

import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public final class LocaleUtil {

    public static final LocaleUtil INSTANCE = new LocaleUtil();

    private LocaleUtil() {
    }

    public final Calendar convertCalendar(Calendar calendar, TimeZone timeZone) {
        Intrinsics.checkNotNullParameter(calendar, "calendar");
        Intrinsics.checkNotNullParameter(timeZone, "timeZone");

        GregorianCalendar ret = new GregorianCalendar();
        // Adds the target zone's offset and subtracts the default zone's offset, both taken at the
        // original instant. Example: default UTC+9, target UTC, instant 03:00 UTC; the shift of
        // -9h gives 18:00 UTC the previous day, which ret reports in the default zone as 03:00.
        ret.setTimeInMillis(calendar.getTimeInMillis() + timeZone.getOffset(calendar.getTimeInMillis()) - TimeZone.getDefault().getOffset(calendar.getTimeInMillis()));

        // Reading the time makes the calendar compute its fields from the new millis before it is
        // returned.
        ret.getTime();
        return ret;
    }

    public static Locale get(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        Locale locale;
        Resources resources = context.getResources();

        // API 24 and above pick the first configured locale matching the locales the app's assets
        // provide; older releases read the single configuration locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = resources
                .getConfiguration()
                .getLocales()
                .getFirstMatch(resources.getAssets().getLocales());
        } else {
            locale = resources.getConfiguration().locale;
        }

        return locale;
    }

    public static void setLanguageResource(Context context, String language) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(language, "language");

        // An empty language leaves the configuration unchanged.
        if(StringUtil.isNotEmpty(language)) {
            AppData.Companion.getLanguage(context);
            Locale locale = new Locale(language);

            Resources resources = context.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
            Configuration configuration = resources.getConfiguration();
            // The Configuration from getResources is changed in place and then pushed back with
            // updateConfiguration, so later resource lookups through this context use the new
            // language.
            configuration.setLocale(locale);

            context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
        }
    }
}

/*
 * Static helpers that turn raw values into display text for the UI: dates, level names and icons,
 * points, prices, vote counts and hashtag highlighting. Most numeric formatters pass through
 * toComma, which groups digits in threes with "###,###". Resource-based helpers read arrays or
 * drawables from the given Context.
 */
package app.format;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.briderix.thekking.util.clog;
import com.briderix.thekking.util.DateFormatter;

import com.briderix.thekking.R;

import java.text.DecimalFormat;
import java.util.Currency;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class TextFormats {

    public static final String toDate(final String string) {
        // Empty input short-circuits to an empty string, so DateFormatter is never called with "".
        if (string.isEmpty()) return "";
        return DateFormatter.INSTANCE.getDate(string);
    }

    public static final String toDateTime(final String string) throws java.text.ParseException {
        if (string.isEmpty()) return "";
        return DateFormatter.INSTANCE.getDateTime(string);
    }

    public static final String toLevelName(final int level, final Context context)
    {
        // level is used directly as the array index, so a value outside the level_name array
        // throws ArrayIndexOutOfBoundsException.
        return context.getResources().getStringArray(R.array.level_name)[level].toString();
    }

    public static final int toLevelIcon(final int level, final Context context)
    {
        new clog("icon_lv_" + level + ".png");
        // getIdentifier returns 0 when no drawable named icon_lv_<level> exists in the package,
        // e.g. level 3 looks up icon_lv_3.
        return context.getResources().getIdentifier("icon_lv_" + level , "drawable", "com.briderix.thekking") ;
    }

    public static final String toLevel(final int level) {
        return "LV."+level;
    }

    public static final String toPoint(final long point) {
        return toComma(String.valueOf(point))+" P";
    }

    public static final String toPrice(final long price) {
        // The symbol comes from Currency for Locale.KOREA, rendered for the default display
        // locale, then the grouped amount, e.g. 12000 gives the symbol followed by 12,000.
        return Currency.getInstance(Locale.KOREA).getSymbol() + new DecimalFormat("###,###").format(price);
    }

    public static final String toPrice(final int price) {
        return Currency.getInstance(Locale.KOREA).getSymbol() + new DecimalFormat("###,###").format(price);
    }
    public static final String toPrice(final String str) {
        // An empty string is treated as 0; any other non-numeric text makes Long.parseLong throw
        // NumberFormatException.
        return Currency.getInstance(Locale.KOREA).getSymbol() + new DecimalFormat("###,###").format(Long.parseLong(str.isEmpty() ? "0" : str));
    }
    public static final String toVotingRights(final long value, final Context context) {
        return toComma(String.valueOf(value))+" "+ context.getString(R.string.vr_count);
    }

    public static final String toSupportETC(final int position, final Context context) {
        return context.getResources().getStringArray(R.array.support_etc)[position].toString();
    }

    public static final String toComma(final int value) {
        return toComma(String.valueOf(value));
    }

    public static final String toComma(final long value) {
        return toComma(String.valueOf(value));
    }

    public static final String toComma(final String str) {
        // Existing commas are stripped first, so already formatted input is reformatted rather
        // than rejected: "1,234567" becomes 1234567 and then "1,234,567".
        final String digits = str.replace(",", "");
        if (digits.isEmpty()) return "";
        final long value = Long.parseLong(digits);
        return new DecimalFormat("###,###").format(value);
    }

    public static final SpannableString toHashTag(final String hashtagintitle) {
        final SpannableString spannable = new SpannableString(hashtagintitle);
        // Each match runs from '#' to the next whitespace, so "#a #b c" colours "#a" and "#b" blue
        // and leaves "c" plain.
        final Matcher matcher = Pattern.compile("#(\\S+)").matcher(spannable);
        while (matcher.find()) {
            final int start = matcher.start();
            final int end = matcher.end();

            spannable.setSpan(new ForegroundColorSpan(Color.BLUE), start, end, 0);
        }
        return spannable;
    }
}

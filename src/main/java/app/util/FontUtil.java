/*
 * Loads typefaces from the assets "fonts/" folder and applies them, or sp text sizes, to
 * TextViews. A recursive pass updates the text views inside a ViewGroup tree.
 */
package app.util;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

public class FontUtil {
    public static Typeface getFont(Context _context, String fontname) {
        // fontname includes the extension, so "x.ttf" loads "fonts/x.ttf". A new Typeface is
        // created on each call; nothing is cached.
        return Typeface.createFromAsset(_context.getAssets(), "fonts/" + fontname);
    }

    public static void setFont(TextView target, String fontname, int style) {
        target.setTypeface(getFont(target.getContext(), fontname), style);
    }

    public static void setFontSize(TextView tv, int textSize) {
        // The size is taken as sp, so it follows the user's font scale.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) textSize);
    }

    public static Spanned setUnderlineText(String text) {
        // text is inserted into the markup as is, so any HTML it contains is interpreted too.
        return Html.fromHtml("<u>" + text + "</u>");
    }

    /**
     * The varargs list decides whether any work is done. A TextView child, including subclasses
     * like Button or EditText, is changed only when the list holds View, Button, CompoundButton,
     * TextView or EditText. An empty list changes nothing and descends into no nested group.
     * Nested ViewGroups are walked once per list entry. A null font keeps the typeface, and a size
     * of 0 or less keeps the size.
     */
    public static void setViewGroupFont(ViewGroup v, Typeface font, int size, Class<?>... excludes) {
        if (v != null) {
            int count = v.getChildCount();
            for (int i = 0; i < count; i++) {
                View child = v.getChildAt(i);
                for (Class<?> c : excludes) {
                    if (child instanceof TextView) {
                        if (c == View.class || c == Button.class || c == CompoundButton.class || c == TextView.class || c == EditText.class) {
                            if (font != null) {
                                ((TextView) child).setTypeface(font);
                            }
                            if (size > 0) {
                                ((TextView) child).setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) size);
                            }
                        }
                    } else if (child instanceof ViewGroup) {
                        setViewGroupFont((ViewGroup) child, font, size, excludes);
                    }
                }
            }
        }
    }
}

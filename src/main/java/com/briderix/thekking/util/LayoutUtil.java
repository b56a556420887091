/*
 * Static helpers for Android views: tinting backgrounds and images with color filters, resizing
 * views through their layout params, measuring on-screen positions, formatting numbers with
 * grouping separators, and toggling translucent status bars. The setLayoutColor and
 * setLayoutColorCode overloads funnel into the variants with an explicit PorterDuff mode,
 * defaulting to SRC_ATOP. Most of them change the view's existing background drawable in place, so
 * a view without a background throws. Resource ids are resolved through getColor, while the
 * ColorCode methods apply raw ARGB ints.
 */
package com.briderix.thekking.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.text.DecimalFormat;

public class LayoutUtil {

    public LayoutUtil() {
    }

    public static void clearLayoutColor(Context mContext, View mView) {


        // Removes the filter that the setLayoutColor helpers put on the background; a null
        // background throws.
        mView.getBackground().clearColorFilter();
    }

    /**
     * Branches on API level 23 (M). Newer releases delegate to ContextCompat.getColor with the
     * context; older ones call Resources.getColor(id) directly.
     */
    public static final int getColor(Context context, int id) {

        int finalColor = 0;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            finalColor = ContextCompat.getColor(context, id);

        } else {

            finalColor = context.getResources().getColor(id);

        }

        return finalColor;

    }

    public static int getLayoutTopOffeset(Activity mActivity, View webView, View notiTxtView) {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // Screen height minus webView's measured height is the space not covered by webView.
        // Example: a 1920 screen and a 1600 webView give 320, so notiTxtView at screen y 500
        // yields 180. webView must already be measured, or the whole screen height is subtracted.
        int height = displaymetrics.heightPixels - webView.getMeasuredHeight();
        int[] location = new int[2];
        notiTxtView.getLocationOnScreen(location);
        return location[1] - height;
    }

    public static Rect getViewScreenRect(View mView) {

        Rect mRect = new Rect();
        // When the view is not visible the call returns false, which is ignored here, so the rect
        // can be empty.
        mView.getGlobalVisibleRect(mRect);
        return mRect;
    }

    public static boolean isEllipsis(TextView mTextView) {
        boolean result = false;

        // Only the last line's ellipsis count is checked. Before layout getLayout is null, and the
        // result is false.
        if (mTextView.getLayout() != null)
            result = (mTextView.getLayout().getEllipsisCount(mTextView.getLineCount() - 1) > 0);

        return result;
    }

    /**
     * Formats with grouping, for example 1234567 becomes "1,234,567" and -1500 becomes "-1,500".
     * Integer.toString is never empty, so the empty check does not fire. DecimalFormat takes the
     * default locale's grouping symbol.
     */
    public static String makeStringComma(int p_int) {
        String p_string = Integer.toString(p_int);

        if (p_string.length() == 0) {
            return "";
        }

        long longval;

        longval = Long.parseLong(p_string);

        DecimalFormat formatter = new DecimalFormat("###,###");
        p_string = formatter.format(longval);

        return p_string;
    }

    /**
     * Same path as the int version; a null argument throws when it is unboxed.
     */
    public static String makeStringComma(Long p_long) {
        String p_string = Long.toString(p_long);

        if (p_string.length() == 0) {
            return "";
        }

        long longval;

        longval = Long.parseLong(p_string);

        DecimalFormat formatter = new DecimalFormat("###,###");
        p_string = formatter.format(longval);

        return p_string;
    }

    public static String makeStringComma(String p_string) {
        if (p_string != null) {
            // Existing commas are stripped first, so formatted input can be regrouped: "1,234,5"
            // becomes "12345" and then "12,345". Null or bare commas give ""; other non-digit text
            // makes parseLong throw NumberFormatException.
            p_string = p_string.replaceAll(",", "");
            if (p_string.length() == 0) {
                return "";
            }

            long longval;

            longval = Long.parseLong(p_string);

            DecimalFormat formatter = new DecimalFormat("###,###");
            p_string = formatter.format(longval);

            return p_string;
        } else {
            return "";
        }
    }

    public static ColorMatrixColorFilter setBrightness(int brightness) {
        ColorMatrix matrix = new ColorMatrix();
        // A 4x5 matrix that keeps R, G, B and alpha and adds brightness as an offset to each color
        // channel. With 40, a pixel (100,100,100) becomes (140,140,140), and results are clamped
        // to 0..255.
        matrix.set(new float[]{1, 0, 0, 0, brightness, 0, 1, 0, 0, brightness, 0, 0, 1, 0, brightness, 0, 0, 0, 1, 0});
        ColorMatrix cMatrix = new ColorMatrix();
        cMatrix.set(matrix);
        return new ColorMatrixColorFilter(cMatrix);
    }

    public static void setImageViewColorCode(ImageView mImageView, int colorCode) {

        Drawable drawable = mImageView.getDrawable();

        // The drawable is mutated directly; a view without an image throws here.
        drawable.setColorFilter(colorCode, PorterDuff.Mode.SRC_ATOP);

        mImageView.setImageDrawable(drawable);
    }

    public static void setLayoutColor(Context mContext, View mView, int colorId) {

        setLayoutColor(mContext, mView, colorId, PorterDuff.Mode.SRC_ATOP);

    }

    public static void setLayoutColor(Context mContext, View mView, int colorId, PorterDuff.Mode setFilterMode) {

        Drawable drawable = mView.getBackground();
        // A non-zero colorId is treated as a resource id and resolved. Zero is applied as the
        // literal color 0 with the given mode.
        if (colorId != 0 ) {
            drawable.setColorFilter(LayoutUtil.getColor(mContext, colorId), setFilterMode);
        } else {
            drawable.setColorFilter(colorId, setFilterMode);
        }

        mView.setBackground(drawable);

    }

    public static void setLayoutColor(Context mContext, View mView, Drawable d, int colorId, PorterDuff.Mode setFilterMode) {

        // Unlike the resource overload, colorId here is used as the color value itself. d replaces
        // the background, and invalidate forces a redraw.
        d.setColorFilter(colorId, setFilterMode);

        mView.setBackground(d);

        mView.invalidate();
    }

    public static void setLayoutColorCode(View mView, int colorCode) {

        setLayoutColorCode(mView, colorCode, PorterDuff.Mode.SRC_ATOP);

    }

    public static void setLayoutColorCode(View mView, int colorCode, PorterDuff.Mode setFilterMode) {

        Drawable drawable = mView.getBackground();

        drawable.setColorFilter(colorCode, setFilterMode);

        mView.setBackground(drawable);
    }

    public static void setLayoutParams(View mView, int width, int height) {

        // Gravity 0 and no margins are passed, so for LinearLayout params any earlier gravity is
        // reset to 0.
        setLayoutParams(mView, width, height, 0, null);

    }

    /**
     * Handles only LinearLayout, RelativeLayout and FrameLayout params; any other type, or null
     * params, leaves the view unchanged. Gravity is written only in the LinearLayout branch. mRect
     * carries margins (left, top, right, bottom), and null keeps the current margins. Calling
     * setLayoutParams again makes the change take effect.
     */
    public static void setLayoutParams(View mView, int width, int height, int gravity, Rect mRect) {

        if (mView.getLayoutParams() instanceof LinearLayout.LayoutParams) {

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mView.getLayoutParams();

            params.width = width;
            params.height = height;
            params.gravity = gravity;

            if (mRect != null)
                params.setMargins(mRect.left, mRect.top, mRect.right, mRect.bottom);

            mView.setLayoutParams(params);

        } else if (mView.getLayoutParams() instanceof RelativeLayout.LayoutParams) {

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mView.getLayoutParams();

            params.width = width;
            params.height = height;

            if (mRect != null)
                params.setMargins(mRect.left, mRect.top, mRect.right, mRect.bottom);

            mView.setLayoutParams(params);

        } else if (mView.getLayoutParams() instanceof FrameLayout.LayoutParams) {

            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mView.getLayoutParams();

            params.width = width;
            params.height = height;

            if (mRect != null)
                params.setMargins(mRect.left, mRect.top, mRect.right, mRect.bottom);

            mView.setLayoutParams(params);

        }
    }

    public static void setStatusBarTranslucent(Activity activity, boolean makeTranslucent) {
        // Does nothing below API 21. Otherwise it adds or clears FLAG_TRANSLUCENT_STATUS on the
        // window.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        if (makeTranslucent) {
            window.addFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    public static void setStatusBarTranslucent(Dialog dialog, boolean makeTranslucent) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = dialog.getWindow();
        if (makeTranslucent) {
            window.addFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}

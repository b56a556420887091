/*
 * Static screen and image helpers: unit conversions, bitmap flip and rotate, fit and aspect-ratio
 * math, display size queries and system bar heights. DpToPx and PxToDp read Resources.getSystem()
 * metrics, while DPToPixel, PxToSp and the display queries use the given context. Both bitmap
 * transforms recycle their input, so callers must keep only the returned bitmap. getScreenRatio
 * and getScreenSize cast the context to Activity and throw for any other kind of context.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;
import android.widget.ImageView;

import java.lang.reflect.Method;

public class ScreenUtil {
    /**
     * Scaled as COMPLEX_UNIT_DIP by this context's display and truncated. At density 2.75,
     * 10dp gives 27, where DpToPx rounds to 28.
     */
    public static int DPToPixel(Context context, float _inDP) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _inDP, context.getResources().getDisplayMetrics());
    }

    /**
     * Rounds to the nearest pixel using the system density. At density 2.75, 10dp is 27.5, which
     * rounds to 28.
     */
    public static int DpToPx(float _dp) {
        return Math.round(_dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * At density 2.75, 100px is 36.36, which rounds to 36dp.
     */
    public static int PxToDp(float _px) {
        return Math.round(_px / Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * scaledDensity includes the user's font scale, and the result is not rounded. With density 2
     * and font scale 1.5, scaledDensity is 3, so 30px gives 10sp.
     */
    public static float PxToSp(Context context, float _px) {
        return _px / context.getResources().getDisplayMetrics().scaledDensity;
    }

    /**
     * The scale of -1 on x mirrors left to right. The input is recycled after copying, so it must
     * not be drawn again.
     */
    public static Bitmap bitmapFlipHorizontal(Bitmap _modifiedBitmap) {
        Matrix matrix = new Matrix();
        matrix.setScale(-1.0f, 1.0f);
        Bitmap bmp = Bitmap.createBitmap(_modifiedBitmap, 0, 0, _modifiedBitmap.getWidth(), _modifiedBitmap.getHeight(), matrix, false);
        _modifiedBitmap.recycle();
        return bmp;
    }

    /**
     * The input bitmap is recycled unless it is returned as is. With filtering on, the result's size can grow to fit the
     * rotated bounds.
     */
    public static Bitmap bitmapRotate(Bitmap _modifiedBitmap, int resRotateDegree) {
        int iWidth = _modifiedBitmap.getWidth();
        int iHeight = _modifiedBitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.postRotate((float) resRotateDegree);
        Bitmap result = Bitmap.createBitmap(_modifiedBitmap, 0, 0, iWidth, iHeight, matrix, true);
        // A 0 degree rotation can return the very same object, and recycling it would break the
        // result.
        if (result != _modifiedBitmap) {
            _modifiedBitmap.recycle();
        }
        return result;
    }

    /**
     * Returns {left, top, width, height} of the drawn image inside the view, or all zeros with no
     * view or drawable. Only the x and y scale entries of the image matrix are read, and the image
     * is taken to be centered. View 1000x800, drawable 500x400 and scale 1.6 give a size of
     * 800x640 and an offset of (100, 80).
     */
    public static int[] getBitmapPositionInsideImageView(ImageView imgView) {
        int[] ret = new int[4];
        if (imgView == null || imgView.getDrawable() == null) {
            return ret;
        }
        float[] f = new float[9];
        imgView.getImageMatrix().getValues(f);
        float scaleX = f[0];
        float scaleY = f[4];
        Drawable d = imgView.getDrawable();
        int iH = d.getIntrinsicHeight();
        int iW = d.getIntrinsicWidth();
        int actW = Math.round(((float) iW) * scaleX);
        int actH = Math.round(((float) iH) * scaleY);
        ret[2] = actW;
        ret[3] = actH;
        int iX = (imgView.getWidth() - actW) / 2;
        int iY = (imgView.getHeight() - actH) / 2;
        ret[0] = iX;
        ret[1] = iY;
        return ret;
    }

    public static float getDimension(Context context, int id) {
        return context.getResources().getDimension(id);
    }

    public static int getDimensionPixelSize(Context context, int id) {
        return context.getResources().getDimensionPixelSize(id);
    }

    /**
     * Turns a percentage into an alpha-style value counted from opaque: 30 gives 0.7, 0 gives 1.0
     * and 100 gives 0.0.
     */
    public static float getOpacityText(int _opacity) {
        return 1.0f - (((float) _opacity) / 100.0f);
    }

    /**
     * Starts from getMetrics, then on API 14 to 16 calls getRawWidth and getRawHeight through
     * reflection, and on API 17 and up calls getRealSize the same way. A failed reflective call is
     * ignored and keeps the values from the step before.
     */
    public static Point getRealSize(Context context) {
        Point _spoint = new Point();
        Display d = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        d.getMetrics(displayMetrics);
        int realWidth = displayMetrics.widthPixels;
        int realHeight = displayMetrics.heightPixels;
        if (Build.VERSION.SDK_INT >= 14 && Build.VERSION.SDK_INT < 17) {
            try {
                Method mGetRawW = Display.class.getMethod("getRawWidth", new Class[0]);
                int realWidth2 = ((Integer) mGetRawW.invoke(d, new Object[0])).intValue();
                Method mGetRawH = Display.class.getMethod("getRawHeight", new Class[0]);
                realHeight = ((Integer) mGetRawH.invoke(d, new Object[0])).intValue();
                // Width is assigned only after both raw calls succeed, so a failure never mixes
                // raw and metric values.
                realWidth = realWidth2;
            } catch (Exception e) {
            }
        }
        if (Build.VERSION.SDK_INT >= 17) {
            try {
                Point realSize = new Point();
                Display.class.getMethod("getRealSize", new Class[]{Point.class}).invoke(d, new Object[]{realSize});
                realWidth = realSize.x;
                realHeight = realSize.y;
            } catch (Exception e) {
            }
        }
        _spoint.x = realWidth;
        _spoint.y = realHeight;
        return _spoint;
    }

    public static int[] getScaleSizeByHeight(int _oriWidth, int _oriHeight, int _newHeight) {
        // The ratio reduces to newHeight / oriHeight. For 400x300 scaled to 150, the ratio is 0.5,
        // giving {200, 150}. The int casts truncate.
        float resultRatio = (((float) _newHeight) / (((float) _oriHeight) / 100.0f)) / 100.0f;
        float resultRatio2 = resultRatio;
        return new int[]{(int) (((float) _oriWidth) * resultRatio), (int) (((float) _oriHeight) * resultRatio2)};
    }

    /**
     * A null bitmap gives {0, 0}. For 800x600 scaled to width 400, the ratio is 0.5, giving {400,
     * 300}.
     */
    public static int[] getScaleSizeByWidth(Bitmap _bitmap, int _newWidth) {
        if (_bitmap != null) {
            float oriWidth = (float) _bitmap.getWidth();
            float oriHeight = (float) _bitmap.getHeight();
            float resultRatio = (((float) _newWidth) / (oriWidth / 100.0f)) / 100.0f;
            return new int[]{(int) (oriWidth * resultRatio), (int) (oriHeight * resultRatio)};
        }
        return new int[2];
    }

    /**
     * Fits the source into the box while keeping its aspect ratio, and never enlarges it.
     * 2000x1000 into 800x600 gives 800x400. 1000x2000 first gives 800x1600; since 1600 is over
     * 600, it becomes 300x600. Integer math truncates, and the products can overflow for very
     * large sizes.
     */
    public static Point getScaled(int srcWidth, int srcHeight, int maxWidth, int maxHeight) {
        int hdiv;
        int wdiv;
        if (srcWidth > maxWidth) {
            wdiv = 0 + maxWidth;
            hdiv = ((maxWidth * srcHeight) / srcWidth) + 0;
        } else {
            wdiv = 0 + srcWidth;
            hdiv = 0 + srcHeight;
        }
        if (hdiv > maxHeight) {
            wdiv = (0 + (maxHeight * srcWidth)) / srcHeight;
            hdiv = 0 + maxHeight;
        }
        return new Point(wdiv, hdiv);
    }

    /**
     * Reduces the window size by its greatest common divisor using Euclid's algorithm. For
     * 1080x1920 the remainders are 1080, 840, 240 and 120, then 0. So the gcd is 120 and the
     * result is (9, 16).
     */
    public static Point getScreenRatio(Context _context) {
        Point point = new Point();
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) _context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        Integer w_density_pixels = metrics.widthPixels;
        Integer h_density_pixels = metrics.heightPixels;
        Integer a = null;
        Integer b = null;
        if (w_density_pixels.intValue() < h_density_pixels.intValue()) {
            a = w_density_pixels;
            b = h_density_pixels;
        } else {
            a = h_density_pixels;
            b = w_density_pixels;
        }
        while (a.intValue() % b.intValue() != 0) {
            Integer c = Integer.valueOf(a.intValue() % b.intValue());
            a = b;
            b = c;
        }
        Integer gcd = b;
        point.x = w_density_pixels.intValue() / gcd.intValue();
        point.y = h_density_pixels.intValue() / gcd.intValue();
        return point;
    }

    /**
     * Gives the size reported by Display.getSize without reflection, unlike getRealSize.
     */
    public static Point getScreenSize(Context context) {
        Point point = new Point();
        ((Activity) context).getWindowManager().getDefaultDisplay().getSize(point);
        return point;
    }

    /**
     * Same reduction as getScreenRatio for given numbers: 1920x1080 gives (16, 9). If one value is
     * 0, the result is 0 over 1. If both are 0, the modulo divides by zero and throws.
     */
    public static Point getSizeRatio(int w, int h) {
        Point point = new Point();
        Integer w_density_pixels = Integer.valueOf(w);
        Integer h_density_pixels = Integer.valueOf(h);
        Integer a = null;
        Integer b = null;
        if (w_density_pixels.intValue() < h_density_pixels.intValue()) {
            a = w_density_pixels;
            b = h_density_pixels;
        } else {
            a = h_density_pixels;
            b = w_density_pixels;
        }
        while (a.intValue() % b.intValue() != 0) {
            Integer c = Integer.valueOf(a.intValue() % b.intValue());
            a = b;
            b = c;
        }
        Integer gcd = b;
        point.x = w_density_pixels.intValue() / gcd.intValue();
        point.y = h_density_pixels.intValue() / gcd.intValue();
        return point;
    }

    public static int getSoftwareKeyHeight(Context context) {
        // Looks up the framework dimension by name. It gives 0 when the resource does not exist,
        // and it gives the resource value whether or not the bar is shown.
        int navigation_id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        if (navigation_id > 0) {
            return context.getResources().getDimensionPixelSize(navigation_id);
        }
        return 0;
    }

    public static int getStatusBarHeight(Context context) {
        int status_id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (status_id > 0) {
            return context.getResources().getDimensionPixelSize(status_id);
        }
        return 0;
    }

    public static void setFullScreen(Activity _activity) {
        // Replaces the decor view's visibility flags wholesale with this fixed value; it does not
        // add to the flags already set.
        _activity.getWindow().getDecorView().setSystemUiVisibility(4871);
    }
}

/*
 * Draws an image span centered vertically in its line when given ALIGN_CENTER, while the line
 * keeps the height of the surrounding text. The drawable is held through a weak reference and
 * fetched again from getDrawable once that reference is cleared; draw and getSize both go through
 * this cache.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import java.lang.ref.WeakReference;

public class CenterImageSpan extends ImageSpan {
    /**
     * コンストラクタ
     * @param context
     * @param nRlsId
     * @param verticalAlignment
     */
    public CenterImageSpan(Context context, int nRlsId, int verticalAlignment) {
        super(context, nRlsId, verticalAlignment);
        // Only ALIGN_CENTER is handled here. Any other value falls back to super.draw with that
        // alignment.
        mAlignment = verticalAlignment;
    }

    /**
     * 中央ALIGN
     */
    public static final int ALIGN_CENTER = -12;
    public final  Drawable getCachedDrawable() {
        WeakReference wr = this.mDrawable;
        Drawable d = null;

        if (wr != null)
            d = (Drawable)wr.get();

        if (d == null) {
            d = getDrawable();
            this.mDrawable = new WeakReference(d);
        }

        return d;
    }
    private WeakReference<Drawable> mDrawable;
    private int mAlignment;
    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        if (mAlignment == ALIGN_CENTER) {
            Drawable b = getCachedDrawable();
            canvas.save();

            // Centers on the line box: top 0, bottom 40 and an image 20 high give centerY 20 and a
            // shift of 10.
            int centerY = (top + bottom ) / 2;
            canvas.translate(x, centerY - b.getIntrinsicHeight() / 2);
            b.draw(canvas);
            canvas.restore();

        } else {
            super.draw(canvas, text, start, end, x, top, y, bottom, paint);
        }
    }
    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = getCachedDrawable();
        Rect rect = d.getBounds();

        // Copies the paint's own metrics so the image does not make the line taller; the width
        // reported is the right edge of the drawable's bounds.
        if (fm != null) {
            Paint.FontMetricsInt pfm = paint.getFontMetricsInt();
            fm.ascent = pfm.ascent;
            fm.descent = pfm.descent;
            fm.top = pfm.top;
            fm.bottom = pfm.bottom;
        }

        return rect.right;
    }

}

/*
 * ImageSpan that, when built with ALIGN_CENTER, draws its drawable centred between the line's top
 * and bottom instead of using ImageSpan's own alignment. The drawable is held only weakly and is
 * fetched again with getDrawable once it has been collected. getSize reports the drawable's right
 * bound as the span width and copies the paint's font metrics, so the image does not change the
 * line height.
 */
package com.briderix.thekking.common.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import java.lang.ref.WeakReference;

public class AlignedImageSpan extends ImageSpan {
    /**
     * Custom alignment value passed to the constructor and checked in draw; any other value falls
     * through to ImageSpan.draw.
     */
    public static final int ALIGN_CENTER = -12;

    /**
     * Weak reference, so the cached drawable can be collected; getCachedDrawable rebuilds it when
     * that happens.
     */
    private WeakReference<Drawable> mDrawable;
    private int mAlignment;

    public AlignedImageSpan(Context context, int resourceId, int verticalAlignment) {
        super(context, resourceId, verticalAlignment);
        mAlignment = verticalAlignment;
    }

    /**
     * Returns the cached drawable if it is still alive, otherwise fetches it again and caches the
     * new one.
     */
    public final Drawable getCachedDrawable() {
        WeakReference<Drawable> wr = mDrawable;
        Drawable d = null;

        if (wr != null)
            d = wr.get();

        if (d == null) {
            d = getDrawable();
            mDrawable = new WeakReference<Drawable>(d);
        }

        return d;
    }

    /**
     * Centres on intrinsic height. Example: top 0, bottom 40, height 24 gives transY 20 - 12 = 8.
     * save and restore keep the translate from leaking into later drawing.
     */
    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        if (mAlignment == ALIGN_CENTER) {
            Drawable b = getCachedDrawable();
            canvas.save();

            int transY = (top + bottom) / 2 - b.getIntrinsicHeight() / 2;
            canvas.translate(x, transY);
            b.draw(canvas);
            canvas.restore();
        } else {
            super.draw(canvas, text, start, end, x, top, y, bottom, paint);
        }
    }

    /**
     * Width is bounds.right, which equals the width when the bounds start at 0. Copying the text's
     * metrics into fm keeps the line sized to the text rather than the image.
     */
    @Override
    public int getSize(Paint paint, CharSequence text,
                       int start, int end,
                       Paint.FontMetricsInt fm) {
        Rect rect = getCachedDrawable().getBounds();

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

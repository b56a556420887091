/*
 * An image span that reports the surrounding text's font metrics, so the image does not change
 * line height. For the ALIGN_CENTER value it draws the image centred between the line's top and
 * bottom; other alignments use ImageSpan's own drawing. The drawable is held through a weak
 * reference and fetched again from getDrawable once it has been collected.
 */
package com.briderix.thekking.common.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import java.lang.ref.WeakReference;

public class CustomImageSpan extends ImageSpan
{
	private WeakReference<Drawable> mDrawable;
	private int mAlignment;
	public static final int ALIGN_CENTER=-12;

	public CustomImageSpan(Context context, int resourceId,int alignment)
	{
		super(context, resourceId, alignment);
		this.mAlignment=alignment;
	}

	@Override
	public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm)
	{
		Drawable d = getCachedDrawable();
		Rect rect = d.getBounds();

		// Copying the paint's metrics keeps the line at the text's height; the width returned is
		// the drawable's right bound.
		if (fm != null) {
			Paint.FontMetricsInt pfm = paint.getFontMetricsInt();
			fm.ascent = pfm.ascent;
			fm.descent = pfm.descent;
			fm.top = pfm.top;
			fm.bottom = pfm.bottom;
		}
		return rect.right;
	}

	@Override
	public void draw(Canvas canvas, CharSequence text, int start, int end, float x,
					 int top, int y, int bottom, Paint paint) {
		if(mAlignment == ALIGN_CENTER)  //居中
		{
			Drawable d = getCachedDrawable();
			canvas.save();
			// Example: top 0, bottom 60 and image height 40 give 30 - 20 = 10, so the image spans
			// 10 to 50.
			int transY =  (top + bottom) /2  - d.getIntrinsicHeight() / 2;
			canvas.translate(x, transY);
			d.draw(canvas);
			canvas.restore();
		}
		else
			super.draw(canvas, text, start, end, x, top, y, bottom, paint);
	}

	private Drawable getCachedDrawable() {
		WeakReference<Drawable> wr = mDrawable;
		Drawable d = null;

		if (wr != null)
			d = wr.get();

		if (d == null)
		{
			d = getDrawable();
			mDrawable = new WeakReference<Drawable>(d);
		}

		return d;
	}

}

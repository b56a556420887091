/*
 * Builds a matrix that scales the drawable to fit the view, multiplies that scale by a stored zoom
 * and centres the result. The matrix is rebuilt after every zoom, size or image change, so the
 * image always reflects the current view size, drawable size and factor.
 */
package com.briderix.thekking.common.custom;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

// 확대 배율을 지정할 수 있는 사진 뷰어 이미지
public class CustomImageViewer extends AppCompatImageView {

    /**
     * Multiplier applied on top of the fit scale; it is kept so later size or image changes
     * reapply it.
     */
    private float mZoom = 1f;

    public CustomImageViewer(Context context) {
        super(context);
        // The image matrix set in applyZoom only takes effect with the MATRIX scale type.
        setScaleType(ScaleType.MATRIX);
    }

    public CustomImageViewer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    /**
     * Shows the image fitted into the view and centred, scaled by zoom (1 = fitted).
     */
    public void setZoom(float zoom) {
        mZoom = zoom;
        applyZoom();
    }

    public float getZoom() {
        return mZoom;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Before the first layout, width and height are 0 and applyZoom returns early, so the
        // first real matrix is built here.
        applyZoom();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        applyZoom();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        applyZoom();
    }

    private void applyZoom() {
        Drawable d = getDrawable();
        int w = getWidth(), h = getHeight();
        if (d == null || w == 0 || h == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) return;
        // Example: a 1000x500 view and a 200x200 image give min(5, 2.5) = 2.5; a zoom of 2 makes
        // 5, so the image is drawn at 1000x1000.
        float fit = Math.min((float) w / d.getIntrinsicWidth(), (float) h / d.getIntrinsicHeight()) * mZoom;
        Matrix m = new Matrix();
        m.postScale(fit, fit);
        // Continuing the example, the offsets are (1000-1000)/2 = 0 and (500-1000)/2 = -250, so
        // the overflow is cropped equally at the top and bottom.
        m.postTranslate((w - d.getIntrinsicWidth() * fit) / 2f, (h - d.getIntrinsicHeight() * fit) / 2f);
        setImageMatrix(m);
    }
}

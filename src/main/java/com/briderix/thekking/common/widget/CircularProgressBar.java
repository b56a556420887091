/*
 * Draws a circular progress ring in a square sized to the view's smaller side. It draws a full
 * background circle in the progress color, then a gradient arc starting at 12 o'clock whose sweep
 * encodes the progress, and optionally the percentage in the centre. Progress is stored only as
 * the sweep angle. setProgress converts progress to degrees, either at once or through a
 * decelerating ValueAnimator that updates the angle and invalidates on each frame, and the text is
 * converted back from that angle. Each setter changes one drawing parameter and requests a redraw.
 */
package com.briderix.thekking.common.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

public class CircularProgressBar extends View {

    /**
     * Shared by the progress arc and the text; each drawing step resets the style, shader and
     * color it needs.
     */
    private final Paint mPaint;
    private final Paint mPaintBackground;

    private final float mStartAngle = -90f;   // always 12 o`clock
    /**
     * Current arc sweep in degrees and the only stored form of the progress.
     */
    private float mSweepAngle = 0;
    private float mMaxSweepAngle = 360;

    /**
     * Stroke width in pixels, animation length in milliseconds, and the progress value that maps
     * to a full 360-degree sweep.
     */
    private int mStrokeWidth = 20, mAnimationDuration = 400, mMaxProgress = 100;
    private boolean mDrawText = true;
    private boolean mRoundedCorners = true;

    private int mViewWidth, mViewHeight;

    private int mProgressColor = Color.parseColor("#D8D8D8");

    private int mTextColor = Color.BLACK;

    public CircularProgressBar(Context context) {
        this(context, null);
    }

    public CircularProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintBackground = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The size is re-read on every draw, so the ring follows layout changes without a size
        // callback.
        initMeasurments();
        drawOutlineArc(canvas);

        // Text comes after the arc because drawText clears the shader and switches mPaint to fill;
        // drawOutlineArc restores the stroke and gradient on the next pass.
        if(mDrawText) {
            drawText(canvas);
        }
    }

    private void initMeasurments() {
        mViewWidth = getWidth();
        mViewHeight = getHeight();
    }

    private void drawOutlineArc(Canvas canvas) {

        int size = Math.min(mViewWidth, mViewHeight);
        // Insets the bounds by half the stroke so a stroke centred on the oval edge stays inside
        // the view: a 200 px view with a 20 px stroke gives an oval from 10 to 190.
        float mdiff = mStrokeWidth / 2F;

        RectF rect = new RectF(mdiff, mdiff, size - mdiff, size - mdiff);

        mPaintBackground.setColor(mProgressColor);
        mPaintBackground.setStrokeWidth(mStrokeWidth);
        mPaintBackground.setAntiAlias(true);

        mPaintBackground.setStrokeCap(mRoundedCorners ? Paint.Cap.ROUND : Paint.Cap.BUTT);
        mPaintBackground.setStyle(Paint.Style.STROKE);

        // The background ring is a full circle, so its start angle of 0 has no visible effect.
        canvas.drawArc(rect, 0, mMaxSweepAngle, false, mPaintBackground);

        mPaint.setColor(mProgressColor);
        mPaint.setStrokeWidth(mStrokeWidth);
        mPaint.setAntiAlias(true);

        mPaint.setStrokeCap(mRoundedCorners ? Paint.Cap.ROUND : Paint.Cap.BUTT);
        mPaint.setStyle(Paint.Style.STROKE);

        int []cs = {Color.parseColor("#FF5AB3"),Color.parseColor("#5BB9FE"),Color.parseColor("#5BB9FE")};
        // The gradient runs diagonally across the whole view: pink at the top-left, reaching blue
        // 80% of the way along.
        mPaint.setShader(new LinearGradient(0,0,mViewWidth,mViewHeight, cs, new float[]{0f, 0.8f, 1f}, Shader.TileMode.CLAMP));

        // -90 degrees puts the start at 12 o'clock, and a positive sweep runs clockwise.
        canvas.drawArc(rect, -90, mSweepAngle, false, mPaint);
    }

    private void drawText(Canvas canvas) {

        mPaint.setTextSize(Math.min(mViewWidth, mViewHeight) / 5F);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setStrokeWidth(0);
        mPaint.setShader(null);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mTextColor);

        int xPos = (canvas.getWidth() / 2);
        // Centres the text vertically. Ascent is negative, so subtracting the mean of descent and
        // ascent moves the baseline down by half the glyph height.
        int yPos = (int) (canvas.getHeight() / 2 - ((mPaint.descent() + mPaint.ascent()) / 2));
        canvas.drawText(calcProgressFromSweepAngle(mSweepAngle) + "%", xPos, yPos, mPaint);
    }

    private float calcSweepAngleFromProgress(long progress) {
        // Degrees per progress unit times progress: with the defaults, 360 / 100 = 3.6, so
        // progress 50 gives 180 degrees.
        return (mMaxSweepAngle / mMaxProgress) * progress;
    }

    private int calcProgressFromSweepAngle(float sweepAngle) {
        // Inverse of the conversion above, truncated toward zero: a sweep of 179.9 gives 49, so
        // values shown mid-animation round down.
        return (int) (mMaxProgress * sweepAngle / mMaxSweepAngle);
    }

    /**
     * Set progress, optionally animated
     *
     * @param setProgress progress to set
     */
    public void setProgress(long setProgress, boolean animateFromZeroPoint, boolean animate) {

        // When animating, the start is either 0 or the current sweep, and the end is the target
        // sweep.
        if(animate) {

            ValueAnimator animator = ValueAnimator.ofFloat(animateFromZeroPoint ? 0 : mSweepAngle, calcSweepAngleFromProgress(setProgress));
            animator.setInterpolator(new DecelerateInterpolator());
            animator.setDuration(mAnimationDuration);

            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mSweepAngle = (float) animation.getAnimatedValue();
                    invalidate();
                }
            });
            animator.start();

        } else {

            mSweepAngle = calcSweepAngleFromProgress(setProgress);
            invalidate();
        }
    }

    public void setProgressColor(int color) {
        mProgressColor = color;
        invalidate();
    }

    public void setProgressWidth(int mProgressWidth) {
        mStrokeWidth = mProgressWidth;
        invalidate();
    }

    public void setTextColor(int color) {
        mTextColor = color;
        invalidate();
    }

    public void useRoundedCorners(boolean mAlphaGradient) {
        this.mRoundedCorners = mAlphaGradient;
        invalidate();
    }

    public void showProgressText(boolean isShow) {
        this.mDrawText = isShow;
        invalidate();
    }
}

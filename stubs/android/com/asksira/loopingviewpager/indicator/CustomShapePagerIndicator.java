// Stand-in for loopingviewpager's CustomShapePagerIndicator (com.asksira:loopingviewpager, not
// served): a row of dots made by the unselected-view delegate, with the view made by the highlighter
// delegate laid over the dot of the current page and moved along as the pager scrolls.
package com.asksira.loopingviewpager.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class CustomShapePagerIndicator extends FrameLayout {
    public interface ViewDelegate<P extends ViewGroup> {
        View create(P parent);
    }

    private final LinearLayout dots;
    private ViewDelegate<FrameLayout> highlighterViewDelegate;
    private ViewDelegate<LinearLayout> unselectedViewDelegate;
    private View highlighter;
    private int position;
    private float progress;

    public CustomShapePagerIndicator(Context context) {
        this(context, null);
    }

    public CustomShapePagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        dots = new LinearLayout(context);
        dots.setOrientation(LinearLayout.HORIZONTAL);
        addView(dots, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setHighlighterViewDelegate(ViewDelegate<FrameLayout> delegate) {
        highlighterViewDelegate = delegate;
    }

    public void setUnselectedViewDelegate(ViewDelegate<LinearLayout> delegate) {
        unselectedViewDelegate = delegate;
    }

    public void updateIndicatorCounts(int count) {
        dots.removeAllViews();
        if (highlighter != null) removeView(highlighter);
        highlighter = null;
        if (unselectedViewDelegate != null) {
            for (int i = 0; i < count; i++) dots.addView(unselectedViewDelegate.create(dots));
        }
        if (highlighterViewDelegate != null && count > 0) {
            highlighter = highlighterViewDelegate.create(this);
            addView(highlighter);
        }
        onPageScrolled(Math.min(position, Math.max(count - 1, 0)), 0f);
    }

    /** Moves the highlighter from the dot of selectingPosition towards the next one by progress. */
    public void onPageScrolled(int selectingPosition, float progress) {
        this.position = selectingPosition;
        this.progress = progress;
        placeHighlighter();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        placeHighlighter();
    }

    private void placeHighlighter() {
        int count = dots.getChildCount();
        if (highlighter == null || count == 0 || position >= count) return;
        View from = dots.getChildAt(position);
        float x = from.getLeft();
        if (position + 1 < count) x += progress * (dots.getChildAt(position + 1).getLeft() - from.getLeft());
        else if (progress >= 0.5f) x = dots.getChildAt(0).getLeft();
        highlighter.setTranslationX(dots.getLeft() + x);
        for (int i = 0; i < count; i++) dots.getChildAt(i).setSelected(i == Math.round(position + progress) % count);
    }
}

// Stand-in for loopingviewpager's LoopingViewPager (com.asksira:loopingviewpager, not served): a
// ViewPager that wraps from the last item to the first and back (LoopingPagerAdapter's copies), tells
// an indicator the list position and scroll progress, and scrolls on by itself while resumed.
package com.asksira.loopingviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class LoopingViewPager extends ViewPager {
    /**
     * In this stub the interval is fixed at five seconds and the constructor hands its attributes
     * only to ViewPager. The library's LoopingViewPager reads its infinite, auto-scroll and
     * interval settings from layout attributes, while here looping depends only on the adapter and
     * auto-scrolling starts with resumeAutoScroll.
     */
    private static final long AUTO_SCROLL_INTERVAL_MS = 5000;

    public interface IndicatorProgressListener {
        void onIndicatorProgress(int selectingPosition, float progress);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable autoScroll = new Runnable() {
        @Override
        public void run() {
            wrapAround();
            PagerAdapter adapter = getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                int next = getCurrentItem() + 1;
                setCurrentItem(next < adapter.getCount() ? next : 0, true);
            }
            handler.postDelayed(this, AUTO_SCROLL_INTERVAL_MS);
        }
    };
    private IndicatorProgressListener indicatorProgressListener;

    public LoopingViewPager(Context context) {
        this(context, null);
    }

    public LoopingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                reportProgress(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                reportProgress(position, 0f);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == SCROLL_STATE_IDLE) wrapAround();
            }
        });
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        reset();
    }

    /** Number of dots an indicator needs: the real items. */
    public int getIndicatorCount() {
        PagerAdapter adapter = getAdapter();
        if (adapter instanceof LoopingPagerAdapter) return ((LoopingPagerAdapter<?>) adapter).getListCount();
        return adapter == null ? 0 : adapter.getCount();
    }

    public void setOnIndicatorProgress(IndicatorProgressListener listener) {
        indicatorProgressListener = listener;
    }

    /** Back to the first item. */
    public void reset() {
        PagerAdapter adapter = getAdapter();
        int first = adapter instanceof LoopingPagerAdapter && ((LoopingPagerAdapter<?>) adapter).loops() ? 1 : 0;
        if (adapter != null && adapter.getCount() > 0) setCurrentItem(first, false);
    }

    public void resumeAutoScroll() {
        handler.removeCallbacks(autoScroll);
        handler.postDelayed(autoScroll, AUTO_SCROLL_INTERVAL_MS);
    }

    public void pauseAutoScroll() {
        handler.removeCallbacks(autoScroll);
    }

    @Override
    protected void onDetachedFromWindow() {
        pauseAutoScroll();
        super.onDetachedFromWindow();
    }

    /** From a copy at either end to the real item that it copies. */
    private void wrapAround() {
        PagerAdapter adapter = getAdapter();
        if (!(adapter instanceof LoopingPagerAdapter) || !((LoopingPagerAdapter<?>) adapter).loops()) return;
        int count = adapter.getCount();
        int current = getCurrentItem();
        if (current == 0) setCurrentItem(count - 2, false);
        else if (current == count - 1) setCurrentItem(1, false);
    }

    private void reportProgress(int position, float progress) {
        PagerAdapter adapter = getAdapter();
        if (indicatorProgressListener == null || adapter == null) return;
        int listPosition = adapter instanceof LoopingPagerAdapter
                ? ((LoopingPagerAdapter<?>) adapter).getListPosition(position) : position;
        indicatorProgressListener.onIndicatorProgress(listPosition, progress);
    }
}

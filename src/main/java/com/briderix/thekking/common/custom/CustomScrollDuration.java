/*
 * A Scroller that stretches or shortens every scroll passed to this startScroll by a settable
 * factor.
 */
package com.briderix.thekking.common.custom;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

// viewpager 스크롤 부드럽게
public class CustomScrollDuration extends Scroller {

    private double mScrollFactor = 1.0;

    public CustomScrollDuration(Context context) {
        super(context);
    }

    public CustomScrollDuration(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    /**
     * 스크롤 시간 배율 설정
     *
     * @param scrollFactor 클 수록 느림
     */
    public void setScrollDurationFactor(double scrollFactor) {
        mScrollFactor = scrollFactor;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The cast truncates, so a 250 ms scroll becomes 500 ms at factor 2.0 and 83 ms at 0.333,
        // while the default 1.0 leaves it unchanged.
        super.startScroll(startX, startY, dx, dy, (int) (duration * mScrollFactor));
    }
}

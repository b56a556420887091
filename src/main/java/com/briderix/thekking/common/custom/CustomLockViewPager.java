/*
 * A ViewPager that ignores touch swipes while locked, which it is from construction; setLock
 * switches this at runtime.
 */
package com.briderix.thekking.common.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

// 락카가 가능한 뷰 페이저
public class CustomLockViewPager extends ViewPager {

    private boolean mIsLock = true;

    public CustomLockViewPager(Context context) {
        super(context);
    }

    public CustomLockViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 페이지 이동 락 설정
     *
     * @param lock
     */
    public void setLock(boolean lock) {
        mIsLock = lock;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (! mIsLock) {
            return super.onTouchEvent(ev);
        }

        // Returning false in both handlers neither consumes nor intercepts the gesture, so child
        // views still get touches while swipe paging is blocked.
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (! mIsLock) {
            return super.onInterceptTouchEvent(ev);
        }

        return false;
    }
}

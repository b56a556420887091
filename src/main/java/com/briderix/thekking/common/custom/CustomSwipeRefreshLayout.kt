/*
 * A pull-to-refresh layout that intercepts every touch while refreshing, so its children get no
 * input until setRefreshing(false). mIsRefreshing mirrors the last setRefreshing call and is
 * cleared when a listener is set.
 */
package com.briderix.thekking.common.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.briderix.thekking.R
import com.briderix.thekking.util.LayoutUtil

class CustomSwipeRefreshLayout : SwipeRefreshLayout {

    var mIsRefreshing = false

    constructor(context: Context?) : super(context!!)

    /**
     * Only this constructor, which XML inflation uses, applies the white spinner on an accent
     * background. A null context throws at the !! in either constructor.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {

        setColorSchemeResources(R.color.white)
        setProgressBackgroundColorSchemeColor(LayoutUtil.getColor(context, R.color.colorAccent))
    }

    override fun setOnRefreshListener(listener: OnRefreshListener?) {

        super.setOnRefreshListener(listener)

        mIsRefreshing = false
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {

        if (mIsRefreshing) {

            return true
        } else {

            return super.onInterceptTouchEvent(ev)
        }
    }

    override fun setRefreshing(refreshing: Boolean) {

        super.setRefreshing(refreshing);

        mIsRefreshing = refreshing
    }
}

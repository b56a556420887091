/*
 * A banner ad view that hands every AdItem call to an AdController built from a placement id, then
 * pauses or resumes that controller as window focus and visibility change. Resuming needs the view
 * to be VISIBLE and load() to have been called first, which loadRequested records. The view tree
 * focus listener is registered only by the XML constructor. Detaching from the window destroys the
 * controller and removes that listener, and measuring takes its final size from the controller.
 */
package com.tnkfactory.ad;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.tnkfactory.ad.pub.R;
import com.tnkfactory.ad.pub.internal.AdController;
import com.tnkfactory.ad.pub.internal.AdFactory;

public class BannerAdView extends RelativeLayout implements AdItem {

    public static final int DEFAULT_FLAGS = 0;

    public AdController controller;

    public boolean loadRequested = false;

    public ViewTreeObserver.OnWindowFocusChangeListener focusListener = null;

    public BannerAdView(Context context, String placementId) {
        super(context);
        this.controller = AdFactory.from(this).createController(placementId);
    }

    /**
     * XML 레이아웃용 생성자
     */
    public BannerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // DEFAULT_FLAGS (0) is passed as both defStyleAttr and defStyleRes, so only the attributes
        // written in the layout are read, and the array is recycled once the id is taken.
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.AdView, DEFAULT_FLAGS, DEFAULT_FLAGS);

        String placementId = ta.getString(R.styleable.AdView_placement_id);
        ta.recycle();

        this.controller = AdFactory.from(this).createController(placementId);

        registerFocusListener();
    }

    /**
     * 노출 가능한 상태 확인: focus, visibility 최상위 컨텍스트에서 함께 판단
     */
    public final void registerFocusListener() {
    	// The focus listener API exists from API 18 on; below that, only the onWindowFocusChanged
    	// override drives pause and resume.
    	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            focusListener = new ViewTreeObserver.OnWindowFocusChangeListener() {
                @Override
                public void onWindowFocusChanged(boolean hasFocus) {
                    handleWindowFocus(hasFocus);
                }
            };
            getViewTreeObserver().addOnWindowFocusChangeListener(focusListener);
        }
    }

    /**
     * Gaining focus resumes only if the view is VISIBLE and load() was called, while losing focus
     * pauses even when nothing was loaded.
     */
    public final void handleWindowFocus(boolean hasFocus) {
        if (this.controller == null) return;

    	if (hasFocus) {
    		if (getVisibility() == VISIBLE && loadRequested) this.controller.resume();
    	} else {
			this.controller.pause();
    	}
    }


    @Override
    public String getPlacementId() {
        return this.controller != null ? this.controller.placementId : null;
    }

    @Override
    public Object getValue(String key) {
        return this.controller != null ? this.controller.values.get(key) : null;
    }

    @Override
    public void setValue(String key, Object value) {
        if (this.controller != null) this.controller.values.put(key, value);
    }

    @Override
    public void setListener(AdListener listener) {
        if (this.controller != null) this.controller.listener = listener;
    }

    @Override
    public String getTransactionId() {
        return this.controller != null ? this.controller.getTransactionId() : null;
    }

    @Override
    public boolean isLoaded() {
        return this.controller != null && this.controller.isLoaded();
    }

    @Override
    public boolean isEmpty() {
        return this.controller == null || this.controller.isEmpty();
    }

    @Override
    public boolean isInvalidated() {
        return this.controller == null || this.controller.isInvalidated();
    }

    @Override
    public void load() {
        if (this.controller != null) {
            // The flag is set before loading so that later focus or visibility events are allowed
            // to resume the controller.
            loadRequested = true;
            this.controller.load(this.getContext());
        }
    }

    @Override
    public void show() {
    	// no-op
    }


    @Override
    public void show(Context ctx) {
        // no-op
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (this.controller != null) {
            // The controller is destroyed but still referenced, and the listener is removed only
            // on this non-null path.
            this.controller.destroy();
            // focus listener release
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                if (focusListener != null) getViewTreeObserver().removeOnWindowFocusChangeListener(focusListener);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (this.controller != null) {
            // The controller returns {width, height}, which replaces the size RelativeLayout just
            // measured.
            int[] size = this.controller.measure(widthMeasureSpec, heightMeasureSpec);
            setMeasuredDimension(size[0], size[1]);
        }
    }

	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		super.onWindowFocusChanged(hasWindowFocus);
        // On API 18+ the tree listener also calls handleWindowFocus, so one focus change can reach
        // it twice.
        handleWindowFocus(hasWindowFocus);
	}

	@Override
	public void setVisibility(int visibility) {
		super.setVisibility(visibility);
		// Both INVISIBLE and GONE pause the controller.
		if (visibility == VISIBLE) {
			if (this.controller != null && loadRequested) this.controller.resume();
		} else {
			if (this.controller != null) this.controller.pause();
		}
	}
}

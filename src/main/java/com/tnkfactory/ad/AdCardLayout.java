package com.tnkfactory.ad;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * You can customize video-ad-end-card using this class.
 */
public abstract class AdCardLayout extends AdLayout {

    /**
     * Subclasses get parentLayout() returning null and a no-op removeFromParent(); only
     * setCardImage must be implemented.
     */
    public AdCardLayout(Context context) {
        super(context);
    }
    
    /**
     * @hide
     */
    public AdLayout parentLayout() { return null; } // hide this method.
    
    /**
     * @hide 
     */
    public void removeFromParent() {} // hide this method.
    
    /**
     * Set the background image of this layout.
     * @param bitmap
     *  Background image (Bitmap).
     */
    public abstract void setCardImage(Bitmap bitmap);

}

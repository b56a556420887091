/*
 * Rotates a view about the vertical axis with a 3D camera, moving the angle from fromDegrees to
 * toDegrees around a pivot, and can also scale it about that same pivot. The pivot is given as a
 * fraction of the parent's size. initialize turns it into pixels and creates the camera that
 * applyTransformation needs; the animation framework calls initialize before the first frame.
 */
package com.tnkfactory.ad;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class FlipAnimation extends Animation
{
    private float fromDegrees  = 0.f;
    private float toDegrees    = 0.f;
    private float pivotX       = 0.f;
    private float pivotY       = 0.f;
	private float minScale     = 1.f;
	/**
	 * 1 grows from minScale to full size, 2 shrinks from full size to minScale, and 3 shrinks to
	 * minScale at the midpoint and grows back. Any other value keeps scale 1.
	 */
	private int   scaleType    = 0;
    private Camera camera      = null;
    
    public FlipAnimation(float fromDegrees, float toDegrees, float pivotX, float pivotY, float minScale, int scaleType) {
        this.fromDegrees = fromDegrees;
        this.toDegrees   = toDegrees;
        this.pivotX      = pivotX;
        this.pivotY      = pivotY;
        this.minScale    = minScale;
        this.scaleType   = scaleType;
    }
    
    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        pivotX = resolveSize(Animation.RELATIVE_TO_PARENT, pivotX, width, parentWidth);
        pivotY = resolveSize(Animation.RELATIVE_TO_PARENT, pivotY, height, parentHeight);
        camera = new Camera();
    }
    
    private float computeScale(float interpolatedTime) {
    	float scale = 1.f;
    	if(scaleType == 1) {
    		scale = minScale + ((1.f - minScale) * (interpolatedTime));
    	}
    	else if(scaleType == 2) {
    		scale = 1.f - ((1.f - minScale) * (interpolatedTime));
    	}
    	else if(scaleType == 3) {
    		// With minScale 0.5, t = 0.25 gives 1 - 0.5 * 0.5 = 0.75, t = 0.5 gives 0.5, and t =
    		// 0.75 gives 0.5 + 0.5 * 0.5 = 0.75.
    		boolean isReverse = (interpolatedTime > 0.5f);
    		if(isReverse) {	// scale back up
    			scale = minScale + ((1.f - minScale) * (2.f * (interpolatedTime - 0.5f)));
    		} else {		// scale down
    			scale = 1.f - ((1.f - minScale) * (2.f * interpolatedTime));
    		}
    	}
    	return scale;
    }
    
    @Override
    public void applyTransformation(float interpolatedTime, Transformation transformation) {
        float degrees = fromDegrees + ((toDegrees - fromDegrees) * interpolatedTime);
        final float px = pivotX;
        final float py = pivotY;
        Camera camera = this.camera;
        final Matrix matrix = transformation.getMatrix();
 
        camera.save();
        camera.rotateY(degrees);
        camera.getMatrix(matrix);
        camera.restore();
 
        // Moves the pivot to the origin before the rotation and back after it, so the view turns
        // around the pivot and not its top-left corner.
        matrix.preTranslate(-px, -py);
        matrix.postTranslate(px, py);
        
        // Scaling is applied before the rotation, about the same pivot.
        matrix.preScale(computeScale(interpolatedTime), computeScale(interpolatedTime), px, py);
    }    
}

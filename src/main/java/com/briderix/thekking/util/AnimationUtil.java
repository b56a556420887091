/*
 * Helpers that set up view animations and chain them. init and initSet apply settings and an
 * optional AnimationCallback to one animation or to a new AnimationSet by forwarding each listener
 * event to the callback. sequence replaces the listeners on a list of animations so that the end
 * of each one starts the next on the same view. AnimationCallback has empty methods, so callers
 * override only the events they need. loadMotion and setMotion load an interpolator resource, and
 * setMotion also attaches it.
 */
package com.briderix.thekking.util;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

import java.util.ArrayList;

public class AnimationUtil
{
    /**
     * Changes and returns the same Animation so calls can be chained; with a null callback, any
     * listener already set stays in place.
     */
    public static Animation init(Animation anim, int duration, boolean fillAfter, final AnimationCallback listner)
    {
        anim.setFillAfter(fillAfter);
        anim.setDuration(duration);
        if(listner != null) {
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    listner.onAnimationEnd(animation);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    listner.onAnimationRepeat(animation);
                }

                @Override
                public void onAnimationStart(Animation animation) {
                    listner.onAnimationStart(animation);
                }
            });
        }

        return anim;
    }

    public static AnimationSet initSet(final AnimationCallback listner, boolean shareInterpolator)
    {
        // With shareInterpolator true, the children use the set's interpolator instead of their
        // own.
        AnimationSet set = new AnimationSet(shareInterpolator);
        if(listner != null) {
            set.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    listner.onAnimationEnd(animation);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    listner.onAnimationRepeat(animation);
                }

                @Override
                public void onAnimationStart(Animation animation) {
                    listner.onAnimationStart(animation);
                }
            });
        }

        return set;
    }

    public static Interpolator loadMotion(Context context, int interpolatorID)
    {
        return AnimationUtils.loadInterpolator(context, interpolatorID);
    }

    // plays the animations on the view one after another
    public static void sequence(final View parent, final ArrayList<Animation> animList, final AnimationCallback listner)
    {
        // Overwrites every listener the animations already carried, including one attached through
        // init or initSet.
        for(int i = 0; i < animList.size(); i++) {
            final int index = i;
            animList.get(i).setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // Only the first animation reports its start, so the callback sees a single
                    // start for the whole chain; repeats are never forwarded.
                    if (index == 0 && listner != null) {
                        listner.onAnimationStart(animation);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // For a list of three, the end of index 0 starts index 1, the end of index 1
                    // starts index 2, and the end of index 2 reports the end to the callback with
                    // that last animation.
                    if ((index + 1) < animList.size()) {
                        parent.startAnimation(animList.get(index + 1));
                    } else {
                        if (listner != null) {
                            listner.onAnimationEnd(animation);
                        }
                    }
                }
            });
        }
        // An empty list throws IndexOutOfBoundsException here.
        parent.startAnimation(animList.get(0));
    }

    public static void setMotion(Context context, Animation anim, int interpolatorID)
    {
        Interpolator interpolator = AnimationUtils.loadInterpolator(context, interpolatorID);
        anim.setInterpolator(interpolator);
    }

    public static abstract class AnimationCallback {
        public void onAnimationEnd(Animation animation) {}
        public void onAnimationRepeat(Animation animation) {}
        public void onAnimationStart(Animation animation) {}
    }
}

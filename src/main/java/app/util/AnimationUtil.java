/*
 * Static helpers that configure android.view.animation objects and route their listener events
 * into one AnimationCallback. init and initSet set timing or interpolator sharing and attach a
 * listener that forwards each event to the callback. sequence plays a list of animations one after
 * another on one view by starting the next animation from the previous one's end event. loadMotion
 * and setMotion load an interpolator from a resource id.
 */
package app.util;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

import java.util.ArrayList;

public class AnimationUtil {
    /**
     * The empty bodies let a subclass override only the events it needs; nothing here is abstract.
     */
    public static abstract class AnimationCallback {
        public void onEnd(Animation animation) {
        }

        public void onRepeat(Animation animation) {
        }

        public void onStart(Animation animation) {
        }
    }

    /**
     * Changes the passed animation in place and returns that same object, so calls can be chained.
     * A null listener leaves any listener already on the animation in place. A non-null one
     * replaces it, because an Animation holds a single listener.
     */
    public static Animation init(Animation animation, int duration, boolean isFill, final AnimationCallback listner) {
        animation.setFillAfter(isFill);
        animation.setDuration((long) duration);
        if (listner != null) {
            animation.setAnimationListener(new Animation.AnimationListener() {
                public void onAnimationEnd(Animation animation) {
                    listner.onEnd(animation);
                }

                public void onAnimationRepeat(Animation animation) {
                    listner.onRepeat(animation);
                }

                public void onAnimationStart(Animation animation) {
                    listner.onStart(animation);
                }
            });
        }
        return animation;
    }

    /**
     * With isShareInterpolator true, the set's own interpolator is used for its children.
     */
    public static AnimationSet initSet(final AnimationCallback listner, boolean isShareInterpolator) {
        AnimationSet animSet = new AnimationSet(isShareInterpolator);
        if (listner != null) {
            animSet.setAnimationListener(new Animation.AnimationListener() {
                public void onAnimationEnd(Animation animation) {
                    listner.onEnd(animation);
                }

                public void onAnimationRepeat(Animation animation) {
                    listner.onRepeat(animation);
                }

                public void onAnimationStart(Animation animation) {
                    listner.onStart(animation);
                }
            });
        }
        return animSet;
    }

    public static Interpolator loadMotion(Context context, int effect) {
        return AnimationUtils.loadInterpolator(context, effect);
    }

    /**
     * Overwrites the listener of every animation in the list, so any listener attached earlier
     * through init is lost. The list must not be empty, or get(0) throws. With three animations,
     * the end of index 0 starts index 1, the end of 1 starts 2, and the end of 2 calls onEnd.
     * onStart is reported only for index 0, and onRepeat is never forwarded.
     */
    public static void sequence(final View view, ArrayList<Animation> animList, final AnimationCallback listner) {
        final ArrayList<Animation> arrayList = animList;
        for (int i = 0; i < animList.size(); i++) {
            // Each anonymous listener needs its own final copy of the position to know which
            // animation follows it.
            final int index = i;
            arrayList.get(i).setAnimationListener(new Animation.AnimationListener() {
                public void onAnimationRepeat(Animation animation) {
                }

                public void onAnimationStart(Animation animation) {
                    AnimationCallback animationCallback;
                    if (index == 0 && (animationCallback = listner) != null) {
                        animationCallback.onStart(animation);
                    }
                }

                public void onAnimationEnd(Animation animation) {
                    if (index + 1 < arrayList.size()) {
                        view.startAnimation(arrayList.get(index + 1));
                    } else {
                        AnimationCallback animationCallback = listner;
                        if (animationCallback != null) {
                            animationCallback.onEnd(animation);
                        }
                    }
                }
            });
        }
        // Only the first animation is started here; every later one is started from the end event
        // before it.
        view.startAnimation(arrayList.get(0));
    }

    /**
     * effect is an interpolator resource id. The interpolator is loaded and set on anim directly,
     * with no return value.
     */
    public static void setMotion(Context context, Animation anim, int effect) {
        anim.setInterpolator(AnimationUtils.loadInterpolator(context, effect));
    }
}

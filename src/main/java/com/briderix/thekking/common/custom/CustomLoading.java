/*
 * Shows and hides one non-cancelable loading dialog through CustomDialog under the fixed tag
 * "LOADING", which is how hide finds the dialog that show opened. Every public overload routes
 * into the private show method. Once the dialog view exists, its frame fades in after the given
 * start delay, and when the view is destroyed the animators are cancelled. The static bRunning
 * flag is true from dialog creation until hide or destruction.
 */
package com.briderix.thekking.common.custom;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.briderix.thekking.R;
import com.briderix.thekking.application.AppConfig;
import com.briderix.thekking.util.AnimUtil;

public class CustomLoading {

    static boolean bRunning;
    /**
     * The delay is passed only to fit the private signature; the closing branch never reads it.
     */
    public static synchronized void hide(final Context context){
        show(context, false, AppConfig.TIME_LOADING_START_DELAY);
    }

    public static synchronized void show(final Context context){
        show(context, true, AppConfig.TIME_LOADING_START_DELAY);
    }
    public static synchronized void show(final Context context, int startDelay){
        show(context, true, startDelay);
    }

    /**
     * Because these methods are static synchronized, overlapping show and hide calls are
     * serialized on the class monitor; the listener callbacks hold no lock.
     */
    private static synchronized void show(final Context context, boolean show, final int startDelay){
        if(show) {
            // A null context only stops showing; hiding still forwards the context to closeDialog.
            if(context == null)
                return;

            CustomDialog.showDialog(context, R.layout.dialog_loading, "LOADING", new CustomDialog.OnCreateDialogListener() {
                LinearLayout linear;
                ObjectAnimator anim1;
                ObjectAnimator anim2;

                @Override
                public void onCreatedView(Dialog dialog, String tag) {
                    bRunning = true;
                    dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    // With no dimming behind it and cancel disabled, the user cannot dismiss the
                    // overlay with the back key.
                    dialog.setCancelable(false);

                    linear = (LinearLayout) dialog.findViewById(R.id.layout_frame);
                    // Hidden so nothing appears before the fade-in animator starts.
                    linear.setVisibility(View.INVISIBLE);

                    ImageView container = (ImageView) dialog.findViewById(R.id.iv_image);

                    linear.post(new Runnable() {
                        @Override
                        public void run() {
                            anim1 = ObjectAnimator.ofFloat(linear, View.ALPHA, 0, 1);
                            anim1.setInterpolator(AnimUtil.loadMotion(context, android.R.anim.decelerate_interpolator));
                            anim1.setDuration(300L);
                            // With a startDelay of 500, the fade runs from about 500 to 800 ms
                            // after this runnable runs.
                            anim1.setStartDelay(startDelay);
                            anim1.addListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animation) {
                                    linear.setVisibility(View.VISIBLE);
                                }

                                @Override
                                public void onAnimationEnd(Animator animation) {

                                }

                                @Override
                                public void onAnimationCancel(Animator animation) {

                                }

                                @Override
                                public void onAnimationRepeat(Animator animation) {

                                }

                            });
                            anim1.start();
                        }
                    });
                }

                @Override
                public void onDestroyedView(Dialog dialog, String tag) {
                    // Cancelling stops a pending or running fade when the dialog closes early.
                    if(anim1 != null) {
                        anim1.cancel();
                        anim1 = null;
                    }

                    if(anim2 != null) {
                        anim2.cancel();
                        anim2 = null;
                    }

                    bRunning = false;
                }
            });

        } else {
            bRunning = false;
            CustomDialog.closeDialog(context, "LOADING");
        }
    }

}

/*
 * Shows and hides a single loading dialog, identified by the tag "LOADING" and drawn from the
 * dialog_loading layout, through DialogHelper. show asks DialogHelper for the dialog and passes a
 * callback; once the view is created, the callback hides the content frame and fades it in after a
 * start delay. hide closes the dialog by the same tag. The callback's teardown cancels the running
 * animation, and the static flag tracks whether the dialog's view is currently alive.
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

import androidx.annotation.NonNull;

import com.briderix.thekking.R;
import com.briderix.thekking.application.AppConstants;
import com.briderix.thekking.util.AnimationUtil;

/**
 * LOADING DIALOG
 *
 */
public class LoadingDialog {
    /**
     * Set to true when the dialog view is created, and to false when it is destroyed or when hide
     * is called; nothing in this class reads it.
     */
    static boolean bRunning = false;

    /**
     * The delay argument is passed but has no effect, because setLoading ignores nStartDelay when
     * closing.
     */
    public static synchronized void hide (@NonNull Context context) {
        setLoading(context, false, AppConstants.TIME_LOADING_START_DELAY);
    }

    public static synchronized void show (@NonNull Context context) {
        show(context, AppConstants.TIME_LOADING_START_DELAY);
    }

    public static synchronized void show (@NonNull Context context, int nStartDelay) {
        setLoading(context, true,  nStartDelay);
    }

    /**
     * bShow chooses between showing and closing; nStartDelay, in milliseconds, only matters when
     * showing, and the null-context guard also applies only to that branch.
     */
    public static synchronized void setLoading(@NonNull final Context paramContext, boolean bShow, final int nStartDelay) {
        if (bShow) {
            if (paramContext == null)  return;

            DialogHelper.showDialog(paramContext, R.layout.dialog_loading, "LOADING", new DialogHelper.DialogCallback() {
                LinearLayout linear;
                ObjectAnimator anim1, anim2;

                @Override
                public void onCreatedView(Dialog dialog, String strTag) {
                    LoadingDialog.bRunning = true;
                    // Clearing the dim flag leaves the screen underneath unshaded while loading.
                    dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    // Without this, the back key could dismiss the dialog; with it, the dialog is
                    // meant to close through hide.
                    dialog.setCancelable(false);

                    linear = (LinearLayout)dialog.findViewById(R.id.layout_frame);
                    // Starting invisible keeps the frame hidden during the start delay; it becomes
                    // visible when the fade starts.
                    linear.setVisibility(View.INVISIBLE);

                    ImageView iv = dialog.findViewById(R.id.iv_image);
                    // Posting queues the fade to run on the UI thread after the current work, once
                    // the frame is in place.
                    linear.post(()-> fadeIn(paramContext, nStartDelay));
                }

                @Override
                public void onDestroyedView(Dialog dialog, String strTag) {
                    // Cancelling here stops a delayed fade from acting on a view that has already
                    // been dismissed.
                    if (anim1 != null) {anim1.cancel(); anim1 = null;}
                    if (anim2 != null) {anim2.cancel(); anim2 = null;}
                    LoadingDialog.bRunning = false;
                }

                // Animates alpha from 0 to 1 over 300 ms after nStartDelay ms; for example, with a
                // delay of 500, the frame appears at 500 ms and is fully opaque at 800 ms.
                private void fadeIn(Context context, int nStartDelay) {
                    anim1 = ObjectAnimator.ofFloat(linear, View.ALPHA, 0.0f, 1.0f);
                    anim1.setInterpolator(AnimationUtil.loadMotion(context, android.R.anim.decelerate_interpolator));
                    anim1.setDuration(300);
                    anim1.setStartDelay(nStartDelay);
                    anim1.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {
                            linear.setVisibility(View.VISIBLE);
                        }
                        @Override
                        public void onAnimationEnd(Animator animator) {
                        }
                        @Override
                        public void onAnimationCancel(Animator animator) {
                        }
                        @Override
                        public void onAnimationRepeat(Animator animator) {
                        }
                    });
                    anim1.start();
                };
            });
        } else {
            // Clearing the flag here makes it false immediately, rather than waiting for
            // onDestroyedView.
            LoadingDialog.bRunning = false;
            DialogHelper.closeDialog(paramContext, "LOADING");
        }
    }
}

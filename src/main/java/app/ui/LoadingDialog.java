/*
 * Shows and hides one app-wide loading dialog through DialogHelper, using the tag "LOADING" for
 * both. show builds a listener that, once the dialog exists, makes it non-cancelable, removes the
 * background dim and fades its frame in after a start delay. hide, and the dialog's own teardown,
 * clear bRunning; the teardown also cancels the animation. All entry points synchronize on the
 * class.
 */
package app.ui;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.config.AppConstants;
import app.util.AnimationUtil;

import com.briderix.thekking.R;

public class LoadingDialog {
    /**
     * True from when the dialog view is created until it is torn down or hide is called.
     */
    public static boolean bRunning;

    public synchronized static void hide(Context context) {
        toggleLoading(context, false, AppConstants.TIME_LOADING_START_DELAY);
    }

    public synchronized static void show(Context context) {
        toggleLoading(context, true, AppConstants.TIME_LOADING_START_DELAY);
    }

    public synchronized static void show(Context context, final int startDelay) {
        toggleLoading(context, true, startDelay);
    }

    /**
     * startDelay is used only when showing; hiding ignores it and closes at once.
     */
    public synchronized static void toggleLoading(Context context, boolean isLoading, final int startDelay) {
        if (isLoading) {
            if (context == null) return;
            DialogHelper.showDialog(context, R.layout.dialog_loading, "LOADING", new DialogHelper.DialogListener() {
                // アニメーション用
                public ObjectAnimator anim1;
                public ObjectAnimator anim2;
                // 画面フレーム;
                public LinearLayout linear;

                // Fades alpha from 0 to 1 over 300 ms after startDelay. The frame stays invisible
                // until the animation actually starts, so a dialog closed within the delay never
                // shows its content.
                private void startAnimation(Context context, final int startDelay) {

                    anim1 = ObjectAnimator.ofFloat(linear, View.ALPHA, 0f, 1f);
                    TimeInterpolator interpolator = AnimationUtil.loadMotion(context, android.R.anim.decelerate_interpolator);
                    anim1.setInterpolator(interpolator);
                    anim1.setDuration(300);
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
                @Override
                public void onCreatedView(final Dialog dialog, String strTag) {
                    bRunning = true;


                    // Overrides the 0.6 dim set in DialogHelper, so nothing behind the dialog is
                    // darkened.
                    dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    // The back key does not dismiss this dialog.
                    dialog.setCancelable(false);

                    linear = dialog.findViewById(R.id.layout_frame);
                    linear.setVisibility(View.INVISIBLE);

                    // 画像
                    ImageView iv_image = dialog.findViewById(R.id.iv_image);

                    // Posted so the fade starts after the frame has been laid out; context and
                    // startDelay are the values captured from toggleLoading.
                    linear.post(() -> startAnimation( context,  startDelay));
                }

                @Override
                public void onDestroyedView(Dialog dialog, String strTag) {
                    // Cancels any pending or running fade, including one still waiting out its
                    // start delay.
                    if (anim1 != null) {
                        anim1.cancel();
                        anim1 = null;
                    }
                    if (anim2 != null) {
                        anim2.cancel();
                        anim2 = null;
                    }
                    bRunning = false;
                }
            });
        } else {
            // Cleared before closing, so bRunning reads false even if no dialog was on screen.
            bRunning = false;
            DialogHelper.closeDialog(context, "LOADING");
        }
    }

}

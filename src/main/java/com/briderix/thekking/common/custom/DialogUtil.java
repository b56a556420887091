/*
 * Shows and closes full-screen transparent dialogs, inflated from a layout resource, through
 * framework DialogFragments looked up by fragment tag. showDialog replaces any fragment with that
 * tag in one transaction, and closeDialog dismisses and removes it. The layout and tag survive
 * recreation through the arguments and the saved state. The listener is only a field, so a
 * recreated fragment has none and sends no callbacks. The context passed in must be an Activity
 * because it is cast to one.
 */
package com.briderix.thekking.common.custom;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.briderix.thekking.R;
import com.briderix.thekking.util.LayoutUtil;

@SuppressWarnings("unused")
public class DialogUtil {
    /**
     * Bundle keys used by both the fragment arguments and the saved state.
     */
    private static final String LAYOUT = "LAYOUT";
    private static final String TAG = "TAG";

    private static final String CANCEL = "CANCEL =";


    /**
     * onCreatedView hands over the built Dialog so the caller can find and bind its views;
     * onDestroyedView passes that same Dialog when the view goes away.
     */
    public interface DialogListener {
        void onCreatedView(Dialog dialog, String tag);
        void onDestroyedView(Dialog dialog, String tag);
    }

    public static class CustomDialogFragment extends DialogFragment {
        /**
         * Not saved to any bundle, so it is null after the fragment is recreated.
         */
        private DialogListener mListener;
        private String mTag;
        private int mLayout;
        /**
         * Saved in onActivityCreated so onDestroyView can report the same Dialog to the listener.
         */
        private Dialog mDialog;
        /**
         * The listener is set directly on the instance, while the layout and tag go into the
         * arguments that onCreateDialog reads.
         */
        public static CustomDialogFragment newInstance(int layout, String tag, DialogListener listener) {
            CustomDialogFragment fragment = new CustomDialogFragment();
            Bundle args = new Bundle();
            args.putInt(LAYOUT, layout);
            args.putString(TAG, tag);
            fragment.setArguments(args);
            fragment.mListener = listener;
            return fragment;
        }

        /**
         * onCreateDialog has already run by this point, so mTag is set when the listener is
         * called.
         */
        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);

            mDialog = getDialog();
            if (mListener != null)
                mListener.onCreatedView(mDialog, mTag);
        }

        /**
         * Reads the layout and tag from saved state when the fragment is being restored, otherwise
         * from the arguments set by newInstance.
         */
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            if (savedInstanceState == null) {
                mTag = getArguments().getString(TAG);
                mLayout = getArguments().getInt(LAYOUT);
            } else {
                mTag = savedInstanceState.getString(TAG);
                mLayout = savedInstanceState.getInt(LAYOUT);
            }

            Dialog dialog = new Dialog(getActivity(), R.style.TransparentDialogStyle);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            LayoutUtil.setStatusBarTranslucent(dialog, true);

            Window window = dialog.getWindow();
            // Transparent background with a 0.5 dim. Clearing the translucent-status flag and
            // setting a transparent status bar colour lets the dialog draw behind the status bar.
            window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            window.setDimAmount(0.5f);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(android.graphics.Color.TRANSPARENT);

            View decorView = window.getDecorView();
            // These flags lay the content out as if fullscreen, under the system bars.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

            // Inflated without a parent, so the window attributes set below decide the size rather
            // than the root's layout params.
            View wmlView = LayoutInflater.from(getActivity()).inflate(mLayout, null);
            dialog.setContentView(wmlView);

            WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();

            // Copies the current attributes so only width, height, gravity and soft-input mode
            // change.
            wmlp.copyFrom(window.getAttributes());

            DisplayMetrics displaymetrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

            //가로모드일때 사이즈 맞추기
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
                wmlp.width = displaymetrics.heightPixels;
            else
                wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
            wmlp.gravity = Gravity.CENTER;
            wmlp.height = WindowManager.LayoutParams.MATCH_PARENT;
            wmlp.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN;
            window.setAttributes(wmlp);

            return dialog;
        }

        /**
         * The dismiss message is cleared only for retained instances and before super; the
         * listener is notified after super.
         */
        @Override
        public void onDestroyView() {
            if (getDialog() != null && getRetainInstance())
                getDialog().setDismissMessage(null);

            super.onDestroyView();
            if (mListener != null)
                mListener.onDestroyedView(mDialog, mTag);
        }

        /**
         * Keeps the layout and tag so onCreateDialog can rebuild the same dialog after recreation.
         */
        @Override
        public void onSaveInstanceState(Bundle outState) {
            super.onSaveInstanceState(outState);
            outState.putInt(LAYOUT, mLayout);
            outState.putString(TAG, mTag);
        }
    }

    /**
     * Synchronized on the class. Each pass dismisses the dialog and also removes it through the
     * transaction, committing with state loss allowed so it can run after state is saved.
     */
    public static synchronized void closeDialog(Context context, String tag) {
        if (context == null)
            return;

        FragmentManager fm = ((Activity) context).getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        if (ft == null)
            return;

        Fragment dialog = fm.findFragmentByTag(tag);
        // The loop ends when committing the same transaction again throws
        while (dialog != null) {
            try {
                ((DialogFragment) dialog).dismissAllowingStateLoss();
                ft.remove(dialog);
                ft.commitAllowingStateLoss();
            } catch (Exception ex) {
                break;
            }
        }
    }

    /**
     * Removal of an old fragment with this tag and the add of a new one happen in one fade
     * transaction. All exceptions are swallowed, so a failed show produces no error.
     */
    public static synchronized void showDialog(Context context, int layout, String tag, DialogListener listener) {
        if (context == null)
            return;

        FragmentManager fm = ((Activity) context).getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment dialog = ((Activity) context).getFragmentManager().findFragmentByTag(tag);
        if (dialog != null) {
            try {
                ft.remove(dialog);
            } catch (Exception ex) {
            }
        }
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        try {
            ft.add(CustomDialogFragment.newInstance(layout, tag, listener), tag);
            ft.commitAllowingStateLoss();
        } catch (Exception ex) {
        }
    }
}

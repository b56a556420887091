/*
 * Shows and closes full-screen translucent dialogs, inflated from a layout resource, through
 * framework DialogFragments looked up by fragment tag. show replaces any fragment with the same
 * tag in one transaction, and close dismisses and removes it. The layout and tag survive
 * recreation through the arguments and the saved state. The listener is only a field and is absent
 * after recreation. On UPSIDE_DOWN_CAKE and newer the window gets a dark translucent background
 * instead of a transparent one, and the dim amount is 0.6. The context must be an Activity because
 * it is cast to one.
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
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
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
public class TranslucentDialogUtil {
    /**
     * Bundle keys shared by the fragment arguments and the saved state.
     */
    private static final String LAYOUT = "LAYOUT";
    private static final String TAG = "TAG";

    private static final String CANCEL = "CANCEL =";


    /**
     * onCreatedView gives the caller the built Dialog for binding views; onDestroyedView reports
     * that same Dialog on teardown.
     */
    public interface TranslucentDialogListener {
        void onCreatedView(Dialog dialog, String tag);

        void onDestroyedView(Dialog dialog, String tag);
    }

    public static class TranslucentDialogFragment extends DialogFragment {
        /**
         * Not saved to any bundle, so it is null after recreation and no callbacks fire.
         */
        private TranslucentDialogListener mListener;
        private String mTag;
        private int mLayout;
        /**
         * Saved so onDestroyView reports the same Dialog that onActivityCreated reported.
         */
        private Dialog mDialog;

        /**
         * The listener goes straight onto the instance; the layout and tag go into the arguments.
         */
        public static TranslucentDialogFragment newInstance(int layout, String tag, TranslucentDialogListener listener) {
            TranslucentDialogFragment fragment = new TranslucentDialogFragment();
            Bundle args = new Bundle();
            args.putInt(LAYOUT, layout);
            args.putString(TAG, tag);
            fragment.setArguments(args);
            fragment.mListener = listener;
            return fragment;
        }

        /**
         * Runs after onCreateDialog, so mTag is already filled when the listener is called.
         */
        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);

            mDialog = getDialog();
            if (mListener != null)
                mListener.onCreatedView(mDialog, mTag);
        }

        /**
         * Takes the layout and tag from saved state when restoring, otherwise from the newInstance
         * arguments.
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
            // The background colour depends on the SDK level: a parsed dark colour on
            // UPSIDE_DOWN_CAKE and newer, transparent below it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#bb000000")));
            } else {
                window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            }

            // A 0.6 dim. The flag changes and transparent status bar colour let the window draw
            // behind the status bar.
            window.setDimAmount(0.6f);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(android.graphics.Color.TRANSPARENT);

            View decorView = window.getDecorView();
            // Lays the content out under the system bars as if fullscreen.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

            // Inflated with no parent, so the window attributes below control the size.
            View view = LayoutInflater.from(getActivity()).inflate(mLayout, null);
            dialog.setContentView(view);

            WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();

            // Starts from the current attributes so only the fields set below change.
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
         * Clears the dismiss message only for retained instances, then calls super, then notifies
         * the listener.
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
         * Persists the layout and tag for onCreateDialog to read on recreation.
         */
        @Override
        public void onSaveInstanceState(Bundle outState) {
            super.onSaveInstanceState(outState);
            outState.putInt(LAYOUT, mLayout);
            outState.putString(TAG, mTag);
        }
    }

    /**
     * Synchronized on the class. Dismisses the dialog and removes it in the transaction,
     * committing with state loss allowed.
     */
    public static synchronized void close(Context context, String tag) {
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
     * One fade transaction removes any fragment with this tag and adds the new one. Exceptions are
     * swallowed, so a failed show leaves no trace.
     */
    public static synchronized void show(Context context, int layout, String tag, TranslucentDialogListener listener) {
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
            ft.add(TranslucentDialogFragment.newInstance(layout, tag, listener), tag);
            ft.commitAllowingStateLoss();
        } catch (Exception ex) {
        }
    }
}

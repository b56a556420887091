/*
 * Shows and removes full-screen dialogs as tagged fragments on an Activity's framework
 * FragmentManager. showDialog replaces any fragment under the same tag with a new
 * LoadingDialogFragment built from a layout resource, and closeDialog dismisses and removes it.
 * Both commit with state loss allowed, so they can run after the Activity has saved its state. The
 * fragment passes its dialog to a DialogListener once the activity is created and again when its
 * view is destroyed. Both static methods synchronize on the class and cast the context to
 * Activity, so the context has to be one.
 */
package app.ui;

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
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.briderix.thekking.util.LayoutUtil;

import com.briderix.thekking.R;

public class DialogHelper {
    /**
     * Bundle keys for the tag and the layout id, used both in the fragment arguments and in its
     * saved state.
     */
    private static final String TAG = "TAG";
    private static final String LAYOUT = "LAYOUT";
    private static final String CANCEL = "CANCEL =";

    /**
     * Callbacks get the dialog and the tag it was shown under; onCreatedView runs after the
     * content view is set, so views in the layout can be found.
     */
    public interface DialogListener {
        public void onCreatedView(Dialog dialog, String strTag);
        public void onDestroyedView(Dialog dialog, String strTag);
    }

    /**
     * 对话框出さない
     * @param context
     * @param strTag
     */
    public synchronized static void closeDialog(Context context, String strTag) {

        if (context == null)
            return;

        FragmentManager fragmentManager = ((Activity)context).getFragmentManager();

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (fragmentTransaction == null)
            return;

        // Only the fragment now registered under the tag is dismissed, and the transaction also
        // removes it, which frees the tag for the next showDialog.
        Fragment lastInstanceOfDialog = fragmentManager.findFragmentByTag(strTag);

        while (lastInstanceOfDialog != null) {
            try {
                DialogFragment dialogFragment = (DialogFragment)lastInstanceOfDialog;
                dialogFragment.dismissAllowingStateLoss();

                fragmentTransaction.remove(lastInstanceOfDialog);
                fragmentTransaction.commitAllowingStateLoss();

            } catch (Exception e) {
                return;
            }
        }
    }

    /**
     * 对话框出力
     * @param context
     * @param strTag
     * @param dialogListener
     * @param nLayout
     */
    public synchronized static void showDialog(Context context, int nLayout, String strTag, DialogListener dialogListener) {

        if (context == null) return;

        FragmentTransaction fragmentTransaction = ((Activity)context).getFragmentManager().beginTransaction();

        Fragment lastInstanceOfDialog = ((Activity) context).getFragmentManager().findFragmentByTag(strTag);
        // Removing the old fragment and adding the new one share one transaction, so both commit
        // together.
        if (lastInstanceOfDialog != null)
        {
            try {
                fragmentTransaction.remove(lastInstanceOfDialog);
            } catch (Exception e) {

            }
        }
        // Fade transition for the add; if creating or committing throws, the exception is dropped
        // and no dialog appears.
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        try {
            Fragment loadingDialogFragment = LoadingDialogFragment.newInstance(nLayout, strTag, dialogListener);
            fragmentTransaction.add(loadingDialogFragment, strTag);
            fragmentTransaction.commitAllowingStateLoss();
        } catch (Exception e) {

        }
    }


    /**
     * describe: ダイアログフラグメント<br/>
     */
    public static class LoadingDialogFragment extends DialogFragment {

        /**
         * Tag and layout are restored from the arguments or saved state in onCreateDialog.
         * mListener lives only in this field, so an instance the framework recreates has none, and
         * the null checks skip both callbacks.
         */
        private String mTag;
        private int mLayout;
        private DialogListener mListener;
        /**
         * Kept because the dialog is detached from the fragment after super.onDestroyView, when
         * onDestroyedView is called.
         */
        private Dialog mDialog;

        /**
         * インスタンス作成
         * @param nLayout リソースID
         * @param strTag タグ
         * @param dialogListener ダイアログリスナー
         * @return 新しいダイアログフラグメント
         */
        public static LoadingDialogFragment newInstance(int nLayout, String strTag, DialogListener dialogListener) {

            LoadingDialogFragment loadingDialogFragment = new LoadingDialogFragment();

            Bundle bundle = new Bundle();
            bundle.putInt(LAYOUT, nLayout);
            bundle.putString(TAG, strTag);

            loadingDialogFragment.setArguments(bundle);
            loadingDialogFragment.mListener = dialogListener;
            return loadingDialogFragment;
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);

            mDialog = getDialog();

            if (mListener != null)
                mListener.onCreatedView(mDialog, mTag);
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Bundle bundle;
            // After recreation the saved state is used instead of the arguments; both carry the
            // same two keys, written by newInstance and by onSaveInstanceState.
            if (savedInstanceState == null) {
                mTag = getArguments().getString(TAG);
                bundle = getArguments();
            } else {
                bundle = savedInstanceState;
                mTag = savedInstanceState.getString(TAG);
            }
            mLayout = bundle.getInt(LAYOUT);

            Dialog dialog  = new Dialog(getActivity(), R.style.MyDialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            LayoutUtil.setStatusBarTranslucent(dialog, true);

            Window dialogWindow = dialog.getWindow();
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogWindow.setDimAmount(0.6f);

            // 状态栏颜色设置

            dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            dialogWindow.setStatusBarColor(Color.TRANSPARENT);

            // Together with the transparent status bar, lets the content lay out under the bar so
            // it covers the whole screen.
            dialogWindow.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

            View contentView = LayoutInflater.from(getActivity()).inflate(mLayout, null);
            dialog.setContentView(contentView);

            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialogWindow.getAttributes());
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // In landscape the width is the display height, the shorter side, so the dialog keeps
            // its portrait width: on a 1920x1080 landscape display it is 1080 wide.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
                lp.width = dm.heightPixels;
            else {
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            }

            lp.gravity = Gravity.CENTER;
            // set dialog size
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            // Pans instead of resizing when the keyboard opens, since the height is fixed to the
            // screen.
            lp.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN;
            dialogWindow.setAttributes(lp);

            return dialog;
        }

        @Override
        public void onDestroyView() {
            // For a retained instance the dismiss message is cleared, so destroying the view does
            // not dismiss the dialog.
            if (getDialog() != null && getRetainInstance()) {
                getDialog().setDismissMessage(null);
            }

            super.onDestroyView();

            if (mListener != null)
                mListener.onDestroyedView(mDialog, mTag);
        }

        @Override
        public void onSaveInstanceState(Bundle outState) {
            super.onSaveInstanceState(outState);
            // Saved so onCreateDialog can rebuild the same layout and tag after recreation.
            outState.putInt(LAYOUT, mLayout);
            outState.putString(TAG, mTag);
        }
    }
}

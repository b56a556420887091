/*
 * Shows and dismisses full-screen dialogs built from a layout resource. Each dialog is a
 * DialogFragment kept under a tag in the activity's FragmentManager. showDialog replaces any
 * fragment already under that tag with a new MainDialog. MainDialog restores its layout id and tag
 * from arguments or saved state, builds a transparent edge-to-edge window, and tells the listener
 * when the dialog is ready and when its view goes away. closeDialog finds the fragment by the same
 * tag and dismisses it. The context passed to either method must be an Activity, since it is cast
 * to one.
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
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.briderix.thekking.R;
import com.briderix.thekking.util.LayoutUtil;

public class CustomDialog
{

	/**
	 * Both callbacks receive the same Dialog and the tag it was shown under: once after the
	 * activity is created and once when the view is destroyed.
	 */
	public interface OnCreateDialogListener
	{
		void onCreatedView(Dialog dialog, String tag);

		void onDestroyedView(Dialog dialog, String tag);
	}

	private static final String LAYOUT = "LAYOUT";
	private static final String TAG = "TAG";
	private static final String CANCEL = "CANCEL =";

	public CustomDialog()
	{

	}

	public static class MainDialog extends DialogFragment
	{

		private int mLayout;
		private Dialog mDialog;
		private String mTag;
		/**
		 * The listener lives only in this field and is not saved, so after the system re-creates
		 * the fragment it is null and callbacks are skipped.
		 */
		private OnCreateDialogListener mListener;

		public static MainDialog newInstance(int layout, String tag, OnCreateDialogListener listener)
		{
			MainDialog f = new MainDialog();

			Bundle args = new Bundle();
			args.putInt(LAYOUT, layout);
			args.putString(TAG, tag);
			f.setArguments(args);

			f.mListener = listener;

			return f;
		}

		@Override
		public void onSaveInstanceState(Bundle outState)
		{
			super.onSaveInstanceState(outState);
			outState.putInt(LAYOUT, mLayout);
			outState.putString(TAG, mTag);
		}

		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState)
		{
			// Arguments supply the values on first creation; after re-creation, the state written
			// in onSaveInstanceState is used instead.
			if (savedInstanceState == null)
			{
				mTag = getArguments().getString(TAG);
				mLayout = getArguments().getInt(LAYOUT);
			}
			else
			{
				mTag = savedInstanceState.getString(TAG);
				mLayout = savedInstanceState.getInt(LAYOUT);
			}

			Dialog dialog = new Dialog(getActivity(), R.style.MyDialog);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

			LayoutUtil.setStatusBarTranslucent(dialog, true);

			Window dialogWindow = dialog.getWindow();

			dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			dialogWindow.setDimAmount(0.5f);

			// Translucent status is cleared and system-bar drawing enabled so that the transparent
			// status bar colour and the fullscreen layout flags take effect, letting the layout
			// draw behind the status bar.
			dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			dialogWindow.setStatusBarColor(Color.TRANSPARENT);
			dialogWindow.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

			dialog.setContentView(LayoutInflater.from(getActivity()).inflate(mLayout, null));

			final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
			layoutParams.copyFrom(dialogWindow.getAttributes());

			// 高宽
			DisplayMetrics dm = new DisplayMetrics();
			getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
			final int orientation = getResources().getConfiguration().orientation;
			// In landscape the width is set to the screen's shorter side, so a display reporting
			// 2340x1080 gives a dialog 1080 pixels wide; in portrait it fills the width.
			if (orientation == Configuration.ORIENTATION_LANDSCAPE)
			{
				layoutParams.width = dm.heightPixels;
			}
			else
			{
				layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
			}

			layoutParams.gravity = Gravity.CENTER;
			layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;

			// Pan mode shifts the window instead of resizing it when the keyboard opens.
			layoutParams.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN;

			dialogWindow.setAttributes(layoutParams);

			return dialog;
		}

		@Override
		public void onDestroyView()
		{
			// For a retained instance the dismiss message is cleared, so tearing down the view
			// does not send a dismiss for the dialog.
			if (getDialog() != null && getRetainInstance())
			{
				getDialog().setDismissMessage(null);
			}
			super.onDestroyView();
			if (mListener != null)
			{
				mListener.onDestroyedView(mDialog, mTag);
			}
		}

		@Override
		public void onActivityCreated(Bundle savedInstanceState)
		{
			super.onActivityCreated(savedInstanceState);
			// The dialog is captured after the parent call so that the same instance is later
			// passed to onDestroyedView.
			mDialog = getDialog();
			if (mListener != null)
			{
				mListener.onCreatedView(mDialog, mTag);
			}
		}
	}

	public synchronized static void showDialog(Context mContext, int layout, String tag, OnCreateDialogListener listener)
	{
		if (mContext == null)
		{
			return;
		}

		// Removing the previous fragment and adding the new one in one transaction keeps at most
		// one dialog per tag. commitAllowingStateLoss lets this run after the activity has saved
		// its state, though that change is then not restored. Exceptions are ignored and the
		// method returns normally.
		final FragmentTransaction transaction = ((Activity) mContext).getFragmentManager().beginTransaction();
		Fragment prev = ((Activity) mContext).getFragmentManager().findFragmentByTag(tag);
		if (prev != null)
		{
			try
			{
				transaction.remove(prev);
			}
			catch (Exception e)
			{
			}
		}
		transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
		try
		{
			DialogFragment df = MainDialog.newInstance(layout, tag, listener);

			transaction.add(df, tag);
			transaction.commitAllowingStateLoss();
		}
		catch (Exception e)
		{
		}
	}

	public synchronized static void closeDialog(Context mContext, String tag)
	{
		if (mContext == null)
		{
			return;
		}

		FragmentManager manager = ((Activity) mContext).getFragmentManager();
		final FragmentTransaction transaction = manager.beginTransaction();
		if (transaction == null)
		{
			return;
		}

		// Dismisses the fragment found under the tag, if there is one; when no fragment is under
		// the tag, nothing happens.
		Fragment df = manager.findFragmentByTag(tag);
		while (true)
		{
			if (df != null)
			{
				try
				{
					((DialogFragment) df).dismissAllowingStateLoss();
					transaction.remove(df);
					transaction.commitAllowingStateLoss();
				}
				catch (Exception e)
				{
					break;
				}
			}
			else
			{
				break;
			}
		}
	}

}

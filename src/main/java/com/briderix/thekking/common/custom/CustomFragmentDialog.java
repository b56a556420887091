/*
 * Shows and closes full-screen dialogs inflated from a layout resource, each held as a
 * DialogFragment under a tag in the activity's FragmentManager. show swaps any fragment under that
 * tag for a new MainFragmentDialog. The fragment rebuilds its layout id and tag from arguments or
 * saved state and builds an edge-to-edge window. It reports creation and view destruction to the
 * listener. close looks up the same tag and dismisses the fragment. Both entry points cast the
 * context to an Activity, and they do nothing when it is null.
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

public class CustomFragmentDialog
{

	/**
	 * Both callbacks get the dialog captured in onActivityCreated and the tag it was shown under.
	 */
	public interface OnCreateDialogListener
	{

		/**
		 * 创建时
		 */
		void onCreatedView(Dialog dialog, String tag);

		/**
		 * 销毁时
		 */
		void onDestroyedView(Dialog dialog, String tag);
	}

	private static final String LAYOUT = "LAYOUT";
	private static final String TAG = "TAG";
	private static final String CANCEL = "CANCEL =";

	public CustomFragmentDialog()
	{
	}

	public static class MainFragmentDialog extends DialogFragment
	{

		private int mLayout;
		private String mTag;
		/**
		 * Kept only in this field and not saved, so a fragment re-created by the system has no
		 * listener and its callbacks are skipped.
		 */
		private OnCreateDialogListener mListener;

		private Dialog mDialog;

		public static MainFragmentDialog newInstance(int layout, String tag, OnCreateDialogListener listener)
		{
			MainFragmentDialog f = new MainFragmentDialog();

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
			// On first creation the values come from the arguments; after re-creation they come
			// from the bundle written by onSaveInstanceState.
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
			// From API level 34 the window background is a colour parsed from a hex string instead
			// of transparent; the dim amount is 0.6 on every version.
			if(Build.VERSION.SDK_INT >= 34) {
				dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#bb000000")));
			}else {
				dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			}

			dialogWindow.setDimAmount(0.6f);

			// Clearing translucent status and enabling system-bar drawing lets the transparent
			// status bar and the fullscreen layout flags apply, so content can extend under the
			// status bar.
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
			// In landscape the width becomes the display's shorter side, so a display reporting
			// 2340x1080 gives a dialog 1080 pixels wide; in portrait it fills the width. Height
			// always fills the screen.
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
			layoutParams.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN;

			dialogWindow.setAttributes(layoutParams);


			return dialog;
		}

		@Override
		public void onDestroyView()
		{
			// A retained instance has its dismiss message cleared, so destroying the view does not
			// also send a dismiss.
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
			// Stored after the parent call so that onDestroyedView receives the same dialog
			// instance.
			mDialog = getDialog();
			if (mListener != null)
			{
				mListener.onCreatedView(mDialog, mTag);
			}
		}
	}

	public synchronized static void show(Context mContext, int layout, String tag, OnCreateDialogListener listener)
	{
		if (mContext == null)
		{
			return;
		}

		// The old fragment under the tag is removed and the new one added in one transaction, so
		// at most one dialog per tag exists. Committing with state loss allowed works after the
		// activity has saved its state, and exceptions are ignored.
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
			DialogFragment df = MainFragmentDialog.newInstance(layout, tag, listener);

			transaction.add(df, tag);
			transaction.commitAllowingStateLoss();
		}
		catch (Exception e)
		{
		}
	}

	public synchronized static void close(Context mContext, String tag)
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

		// Only a fragment found under the given tag is dismissed and removed; with none, the
		// method returns without change.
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

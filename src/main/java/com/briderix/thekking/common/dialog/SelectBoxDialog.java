/*
 * Shows a cancelable pop-up list built from an array of string resource IDs and reports the tapped
 * entry back to the caller. open hands the layout to DialogUtil.showDialog, and its onCreatedView
 * callback sets up the optional title, adds one inflated button row per menu ID, colors the
 * preselected row and fades the rows in with growing delays. A tap on the outer dialog view
 * cancels without notifying anyone, while a tap on a row cancels first and then calls the
 * listener.
 */
package com.briderix.thekking.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.briderix.thekking.R;
import com.briderix.thekking.application.AppConstants;
import com.briderix.thekking.common.custom.DialogUtil;
import com.briderix.thekking.util.FontUtil;
import com.briderix.thekking.util.StringUtils;

import compat.ColorCompat;

public class SelectBoxDialog
{
    /**
     * Receives the row's position in arrMenu together with the string resource ID stored at that
     * position.
     */
    public interface OnSelectListener {
        public void OnSelected(int nIndex, int nMenuID);
    }

    public static void open(final Context context, final int[] arrMenu, final int nSel, final OnSelectListener listener) {
        // Delegates with a null title, which hides the title view.
        open(context, arrMenu, nSel, null, listener);
    }

    public static void open(final Context context, final int[] arrMenu, final int nSel, final String title, final OnSelectListener listener) {
        DialogUtil.showDialog(context, R.layout.main_ab_select_box, "SELECT_BOX", new DialogUtil.DialogListener() {
            @Override
            public void onCreatedView(final Dialog dialog, String tag) {
                dialog.setCancelable(true);

                LinearLayout           llDialogView = (LinearLayout)dialog.findViewById(R.id.llDialogView);
                LinearLayout           llMenu       = (LinearLayout)dialog.findViewById(R.id.llMenu);
                TextView               tvTitle      = (TextView) llDialogView.findViewById(R.id.tvTitle);

                // A null or empty title hides the view entirely, so it takes no space above the
                // rows.
                if (StringUtils.isNotEmpty(title)) {
                    FontUtil.setFontSize(tvTitle, AppConstants.SIZE_TITLE_BIG);
                    tvTitle.setText(title);
                    tvTitle.setVisibility(View.VISIBLE);
                } else {
                    tvTitle.setVisibility(View.GONE);
                }

                // Closing this way never reaches the listener, so callers see no selection event
                // for a dismissal.
                llDialogView.setOnClickListener(v -> dialog.cancel());

                for(int i = 0; i < arrMenu.length; i++) {
                    int menuID = arrMenu[i];
                    final int index = i;
                    View v = LayoutInflater.from(context).inflate(R.layout.main_select_box_item, null);
                    // Rows start fully transparent so the animation below reveals them: each one
                    // waits 100 ms more than the one before, with the first row at 100 ms and the
                    // third at 300 ms, and fades over 200 ms.
                    v.setAlpha(0.0f);

                    Button bt = (Button)v.findViewById(R.id.btTag);
                    FontUtil.setFontSize(bt, AppConstants.SIZE_FONT_DEFAULT);

                    final String s = context.getString(menuID);
                    // An nSel that matches no index, such as -1, leaves every row in its default
                    // color.
                    if (nSel == i) {
                        bt.setTextColor(ColorCompat.getColor(context, R.color.app_select));
                    }
                    bt.setText(s);

                    llMenu.addView(v);

                    // fade the items in one after another
                    ViewCompat.animate(v).alpha(1.0f).setDuration(200).setStartDelay((i + 1) * 100);

                    // The dialog is cancelled before the listener runs, and listener must be
                    // non-null or the tap throws.
                    bt.setOnClickListener(v1 -> {
                        dialog.cancel();
                        listener.OnSelected(index, menuID);
                    });
                }
            }

            @Override
            public void onDestroyedView(Dialog dialog, String tag) {

            }
        });
    }
}

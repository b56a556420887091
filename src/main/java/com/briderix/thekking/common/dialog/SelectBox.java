/*
 * Shows a cancellable list dialog of menu items built from string resource ids, through
 * CustomDialog with a fixed layout and the tag "SELECT_BOX". Each array entry becomes one button
 * showing the resolved string. The entry at the given selection index is tinted with the accent
 * color, and the items fade in one after another. Tapping the outer frame or picking an item
 * cancels the dialog, and a pick then reports both the position and the resource id to the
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

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import com.briderix.thekking.R;
import com.briderix.thekking.application.AppConfig;
import com.briderix.thekking.common.custom.CustomDialog;
import com.briderix.thekking.util.AppFont;
import com.briderix.thekking.util.StringUtil;

/**
 * 선택 상자 다이얼로그
 */
public class SelectBox {
    /**
     * Receives the zero-based position of the chosen item and the string resource id stored at
     * that position in the menu array.
     */
    public interface OnSelectedListener {
        public void OnSelected(int nIdx, int nIdxMenu);
    }

    /**
     * Same as the titled overload but passes null as the title.
     */
    public static void open(Context context, final int[] arrMenu, int nSel, final OnSelectedListener listener) {
        open(context, arrMenu, nSel, null, listener);
    }

    public static void open(Context context, final int[] arrMenu, int nSel, String title, final OnSelectedListener listener) {
        CustomDialog.showDialog(context, R.layout.dialog_select_box, "SELECT_BOX", new CustomDialog.OnCreateDialogListener() {
            @Override
            public void onCreatedView(final Dialog dialog, String tag) {
                dialog.setCancelable(true);

                LinearLayout layoutFrame = (LinearLayout) dialog.findViewById(R.id.layout_frame);
                LinearLayout layoutList = (LinearLayout) dialog.findViewById(R.id.layout_list);

                // The title is styled and shown only for a non-empty title; otherwise it is set to
                // GONE so it takes no space in the layout.
                boolean showTitle = StringUtil.isNotEmpty(title);
                TextView tv_title = (TextView) layoutFrame.findViewById(R.id.tv_title);
                if (showTitle) {
                    AppFont.setFontSize(tv_title, AppConfig.SIZE_TITLE_BIG);
                    tv_title.setText(title);
                    tv_title.setVisibility(View.VISIBLE);
                } else {
                    tv_title.setVisibility(View.GONE);
                }

                // A tap on the outer frame cancels the dialog without calling the listener.
                layoutFrame.setOnClickListener(v -> dialog.cancel());

                for (int i = 0; i < arrMenu.length; i++) {
                    final int position = i;
                    final int menu = arrMenu[i];

                    View itemView = LayoutInflater.from(context).inflate(R.layout.item_list_select_box, null);
                    itemView.setAlpha(0);

                    Button button = (Button) itemView.findViewById(R.id.button);
                    AppFont.setFontSize(button, AppConfig.SIZE_FONT_DEFAULT);
                    final String menuString = context.getString(menu);
                    // Only the button whose index equals nSel is tinted, so a value outside
                    // 0..length-1, such as -1, leaves every item in the default color.
                    if (nSel == i) {
                        button.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
                    }
                    button.setText(menuString);

                    layoutList.addView(itemView);

                    // Staggers the fade-in: item i starts after (i + 1) * 100 ms and lasts 200 ms,
                    // so the third item (i = 2) starts at 300 ms and is fully opaque at 500 ms.
                    ViewCompat.animate(itemView).alpha(1.0f).setDuration(200).setStartDelay((i + 1) * 100);

                    // The dialog is cancelled before the listener runs; the listener is called
                    // without a null check, so it must be non-null.
                    button.setOnClickListener(v -> {
                        dialog.cancel();
                        listener.OnSelected(position, menu);
                    });
                }
            }

            @Override
            public void onDestroyedView(Dialog dialog, String tag) {

            }
        });
    }
}

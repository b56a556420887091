/*
 * Shows a list dialog built from string resource ids. Each id becomes a button added to
 * layout_list, and the buttons fade in one after another. Tapping a button cancels the dialog and
 * reports the button's position and resource id to the SelectListener. Tapping the surrounding
 * frame only cancels the dialog.
 */
package app.notice.popup;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import app.config.AppConstants;
import app.ui.DialogHelper;
import app.util.FontUtil;
import app.util.StringUtils;

import com.briderix.thekking.R;

public class SelectBox {

    public static void open(
            Context context,
            final int arrMenu[],
            final int nSel,
            final SelectBox.SelectListener listener) {
        SelectBox.open(context, arrMenu, nSel, null, listener);
    }

    public static void open(
            Context context,
            final int arrMenu[],
            final int nSel,
            String strTitle,
            final SelectBox.SelectListener listener) {
        final String TAG = "SELECT_BOX";
        DialogHelper.showDialog(context, R.layout.dialog_select_box, TAG, new DialogHelper.DialogListener() {
            @Override
            public void onCreatedView(Dialog dlg, String tag) {
                dlg.setCancelable(true);

                final LinearLayout layoutFrame = (LinearLayout) dlg.findViewById(R.id.layout_frame);
                final LinearLayout layoutList = (LinearLayout) dlg.findViewById(R.id.layout_list);

                TextView textView = (TextView) layoutFrame.findViewById(R.id.tv_title);
                // A null or empty title hides the title view entirely.
                if (StringUtils.isNotEmpty(strTitle)) {
                    FontUtil.setFontSize(textView, AppConstants.SIZE_TITLE_BIG);
                    textView.setText(strTitle);
                    textView.setVisibility(View.VISIBLE);
                } else {
                    textView.setVisibility(View.GONE);
                }

                // This cancels without calling the listener, so a dismissal is not reported as a
                // selection.
                layoutFrame.setOnClickListener( v -> dlg.cancel());

                int nIndex = 0;

                for (int resId : arrMenu) {
                    View frame = LayoutInflater.from(context).inflate(R.layout.item_list_select_box, null);
                    // Each item starts invisible so the animation below can fade it in.
                    frame.setAlpha(0);

                    Button btnMenu = (Button) frame.findViewById(R.id.button);
                    FontUtil.setFontSize(btnMenu, AppConstants.SIZE_FONT_DEFAULT);

                    String strMenu = context.getString(resId);

                    // Only the item at position nSel gets the accent colour. An nSel outside
                    // 0..length-1, such as -1, highlights nothing.
                    if (nSel == nIndex)
                        btnMenu.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));

                    btnMenu.setText(strMenu);

                    layoutList.addView(frame);

                    // Item k starts fading in after (k + 1) * 100 ms and takes 200 ms. For three
                    // items, item 0 starts at 100 ms and item 2 finishes at 300 + 200 = 500 ms.
                    ViewCompat.animate(frame).alpha(1).setDuration(200).setStartDelay((nIndex + 1) * 100);

                    // The lambda needs an effectively final copy because nIndex keeps changing.
                    final int nIndexInner = nIndex;

                    btnMenu.setOnClickListener(
                            v -> {
                                // The dialog is cancelled before the listener runs. The listener
                                // is called without a null check, so it must not be null.
                                dlg.cancel();
                                listener.OnSelected(nIndexInner, resId);
                            });

                    ++nIndex;
                }
            }

            @Override
            public void onDestroyedView(Dialog dlg, String tag) {

            }
        });
    }

    /**
     * Callback for a tap on a menu button.
     */
    public interface SelectListener {
        /**
         * The second argument receives the string resource id of the tapped item, not an array.
         */
        void OnSelected(int nIndex, int arrMenu);
    }
}

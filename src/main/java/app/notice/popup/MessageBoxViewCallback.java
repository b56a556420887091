/*
 * Fills in the views of dialog_messagebox_base once DialogHelper reports that the dialog's view
 * exists. It sets the message, the button labels and whether the dialog can be cancelled. In
 * single-button mode it hides the No button and its separator line. Each button calls the
 * ChoiceListener first and then cancels the dialog. MessageBox.Companion.open creates one of these
 * for every box it shows.
 */
package app.notice.popup;

import android.app.Dialog;
import android.text.Spannable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.config.AppConstants;
import app.ui.DialogHelper;
import app.util.FontUtil;

import com.briderix.thekking.R;

public final class MessageBoxViewCallback implements DialogHelper.DialogListener {

    private final Spannable msg;

    private final String yesText;

    private final String noText;

    private final MessageBox.ChoiceListener listener;

    /**
     * When false, only the Yes button and no separator line are shown.
     */
    private boolean twoButton;

    /**
     * Passed to Dialog.setCancelable. When false, the back key does not dismiss the box, so a
     * button has to be pressed.
     */
    private boolean bDialogCancel;

    public MessageBoxViewCallback(
            boolean bDialogCancel,
            Spannable msg,
            String yesText,
            String noText,
            boolean twoButton,
            MessageBox.ChoiceListener listener) {
        this.bDialogCancel = bDialogCancel;
        this.msg = msg;
        this.yesText = yesText;
        this.noText = noText;
        this.twoButton = twoButton;
        this.listener = listener;
    }


    @Override
    public void onCreatedView(final Dialog dlg, String tag) {
        if (dlg != null)
        dlg.setCancelable(bDialogCancel);
        if (null != dlg) {
            View root = dlg.findViewById(R.id.layout_root);
            // The layout must contain tv_msg on the dialog and layout_root holding btn_ok,
            // btn_line and btn_cancel. Otherwise the casts or calls below throw.
            TextView tvMsg = (TextView)dlg.findViewById(R.id.tv_msg);
            tvMsg.setText(msg);
            FontUtil.setFontSize(tvMsg, AppConstants.SIZE_FONT_DEFAULT);

            Button btnYes = (Button)root.findViewById(R.id.btn_ok);
            View btnLine = root.findViewById(R.id.btn_line);
            Button btnNo = (Button)root.findViewById(R.id.btn_cancel);


            // A null or empty label keeps the layout's default text. For example,
            // MessageBox.open(context, msg, listener) passes null for both labels.
            if (yesText != null && yesText.length() > 0)
                btnYes.setText(yesText);

            if (noText != null && noText.length() > 0)
                btnNo.setText(noText);

            if (!twoButton) {
                btnLine.setVisibility(View.GONE);
                btnNo.setVisibility(View.GONE);
            }

            // The listener runs before cancel, so it runs while the dialog is still showing.
            // Cancel runs even when the listener is null.
            btnYes.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.OnYes();
                    }
                    dlg.cancel();
                }
            });

            // The No button is wired even when it is hidden, because the hidden button cannot be
            // clicked.
            btnNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.OnNo();
                    }
                    dlg.cancel();
                }
            });
        }
    }

    /**
     * Nothing is held that needs releasing.
     */
    @Override
    public void onDestroyedView(Dialog dlg, String tag) {
    }
}

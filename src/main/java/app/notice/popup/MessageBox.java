package app.notice.popup;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;

import app.ui.DialogHelper;

import com.briderix.thekking.R;

/**
 * Static entry points live in Companion; an instance is only needed to reach getListener.
 */
public final class MessageBox {

    public static final Companion Companion = new Companion();

    public MessageBox() {
    }

    /**
     * Callback for boxes where only the Yes/OK button matters.
     */
    public interface ConfirmListener {
        void OnYes();
    }

    /**
     * Redeclares OnYes and adds OnNo; every box is driven through this two-button interface.
     */
    public interface ChoiceListener extends ConfirmListener {
        @Override
        void OnYes();

        void OnNo();
    }

    /**
     * Wraps a ConfirmListener so it can be passed where a ChoiceListener is required. A null
     * listener is allowed: both buttons then only close the box.
     */
    public final ChoiceListener getListener(ConfirmListener listener) {
        return new ConfirmAdapter(listener);
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Open Choice MessageBox
         *
         * @param context       the context
         * @param msg           the msg
         * @param yes           the yes
         * @param no            the no
         * @param bDialogCancel the dialog cancel
         * @param listener      the listener
         */
        public final void open(
                Context context,
                Spannable msg,
                String yes,
                String no,
                int reserved,
                boolean twoButton,
                boolean bDialogCancel,
                ChoiceListener listener) {
            // Every message box is shown under this same tag.
            final String TAG = "MESSAGE_BOX";
            // Null or empty yes/no texts keep the button labels from the layout, because the
            // callback only sets non-empty text.
            DialogHelper.showDialog(
                    context,
                    R.layout.dialog_messagebox_base,
                    TAG,
                    new MessageBoxViewCallback(
                            bDialogCancel,
                            msg,
                            yes,
                            no,
                            twoButton,
                            listener));
        }


        /**
         * Open Choice MessageBox
         *
         * @param context  the context
         * @param msg      the msg
         * @param yes      the yes
         * @param no       the no
         * @param listener the listener
         */
        public final void open(
                Context context,
                Spannable msg,
                String yes,
                String no,
                ChoiceListener listener) {
            // Defaults: two buttons, and the box can be cancelled (setCancelable true).
            open(context, msg, yes, no, 0, true, true, listener);
        }

        /**
         * Open Choice MessageBox
         *
         * @param context  the context
         * @param msg      the msg
         * @param yes      the yes
         * @param no       the no
         * @param listener the listener
         */
        public final void open(
                Context context,
                String msg,
                String yes,
                String no,
                ChoiceListener listener) {
            // String messages are wrapped in a SpannableString so all overloads share the
            // Spannable path.
            open(context, new SpannableString(msg), yes, no, 0, true, true, listener);
        }

        /**
         * Open Choice MessageBox
         *
         * @param context  the context
         * @param msg      the msg
         * @param yes      the yes
         * @param no       the no
         * @param reserved reserved
         * @param listener the listener
         */
        public final void open(
                Context context,
                String msg,
                String yes,
                String no,
                int reserved,
                ChoiceListener listener) {
            open(context, new SpannableString(msg), yes, no, reserved, true, true, listener);
        }

        /**
         * Open Choice MessageBox
         *
         * @param context       the context
         * @param msg           the msg
         * @param yes           the yes
         * @param no            the no
         * @param bDialogCancel the dialog cancel
         * @param listener      the listener
         */
        public final void open(
                Context context,
                String msg,
                String yes,
                String no,
                boolean bDialogCancel,
                ChoiceListener listener) {
            open(context, new SpannableString(msg), yes, no, 0, true, bDialogCancel, listener);
        }

        /**
         * Open Choice MessageBox
         *
         * @param context the context
         * @param msg     the msg
         * @param listener    the ok listener
         */
        public final void open(
                Context context,
                String msg,
                ChoiceListener listener) {
            // Both labels are null, so the layout's own Yes/No texts are shown.
            open(
                    context,
                    new SpannableString(msg),
                    null,
                    null,
                    0,
                    true,
                    true,
                    listener);
        }

        /**
         * Open MessageBox
         *
         * @param context the context
         * @param message the message
         */
        public final void openSingle(Context context, String message) {
            // Single-button box: twoButton false hides the No button and its divider. The label is
            // the "ok" string from the com.tapjoy.android resources; with a null context it is
            // null and the layout's label stays.
            open(
                    context,
                    new SpannableString(message),
                    context != null ? context.getString(R.string.ok) : null,
                    null,
                    0,
                    false,
                    true,
                    new MessageBox().getListener(null)
            );
        }

        /**
         * Open MessageBox
         *
         * @param context the context
         * @param message the message
         */
        public final void openSingle(Context context, String message, ConfirmListener listener) {
            // The ConfirmListener is adapted to a ChoiceListener whose OnNo does nothing.
            open(
                    context,
                    new SpannableString(message),
                    context != null ? context.getString(R.string.ok) : null,
                    null,
                    0,
                    false,
                    true,
                    new MessageBox().getListener(listener)
            );
        }

        /**
         * Open MessageBox
         *
         * @param context the context
         * @param message the message
         */
        public final void openSingle(Context context, String message, int reserved, ConfirmListener listener) {
            open(
                    context,
                    new SpannableString(message),
                    context != null ? context.getString(R.string.ok) : null,
                    null,
                    reserved,
                    false,
                    true,
                    new MessageBox().getListener(listener)
            );
        }

        /**
         * Open MessageBox
         *
         * @param context  the context
         * @param message  the message
         * @param btn_name the btn name
         * @param listener the listener
         */
        public final void openSingle(
                Context context,
                String message,
                String btn_name,
                ConfirmListener listener) {
            // btn_name replaces the OK label; null or empty keeps the layout's label.
            open(
                    context,
                    new SpannableString(message),
                    btn_name,
                    null,
                    0,
                    false,
                    true,
                    new MessageBox().getListener(listener));
        }

        /**
         * Open MessageBox
         *
         * @param context  the context
         * @param message  the message
         * @param close    the close
         * @param reserved reserved
         * @param listener the listener
         */
        public final void openSingle(
                Context context,
                String message,
                String close,
                int reserved,
                ConfirmListener listener) {
            open(
                    context,
                    new SpannableString(message),
                    close,
                    null,
                    reserved,
                    false,
                    true,
                    new MessageBox().getListener(listener));
        }
    }
}

/*
 * Turns a one-button ConfirmListener into the two-callback ChoiceListener that
 * MessageBoxViewCallback expects. MessageBox.getListener uses it for single-button boxes.
 */
package app.notice.popup;

public final class ConfirmAdapter implements MessageBox.ChoiceListener {

    private final MessageBox.ConfirmListener listener;

    public ConfirmAdapter(MessageBox.ConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void OnYes() {
        MessageBox.ConfirmListener confirmListener = this.listener;
        // A null listener is allowed, and then pressing Yes only closes the box.
        if (confirmListener != null) {
            confirmListener.OnYes();
        }

    }

    /**
     * Single-button boxes have no No action, so this callback does nothing.
     */
    @Override
    public void OnNo() {
    }
}

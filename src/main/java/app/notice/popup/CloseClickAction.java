/*
 * Closes the photo viewer dialog when its close button is clicked. PhotoDialogCallback passes it
 * as a Kotlin function to GlobalKt.setClickAnimationListener, and clicking cancels the dialog.
 */
package app.notice.popup;

import android.app.Dialog;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CloseClickAction extends Lambda implements Function1 {

    public final Dialog dialog;

    @Override
    public Object invoke(Object view) {
        // Kotlin calls this untyped bridge, which casts the argument to a View and returns
        // Unit.INSTANCE.
        this.invoke((View) view);
        return Unit.INSTANCE;
    }

    public final void invoke(View it) {
        this.dialog.cancel();
    }

    public CloseClickAction(Dialog dialog) {
        // The value 1 is the arity passed to the Kotlin Lambda base class, which matches the
        // one-argument Function1.
        super(1);
        this.dialog = dialog;
    }
}

/*
 * Runs on the UI thread after the photo fails to load. It copies the drawable currently shown in
 * the source ImageView into the viewer and resets the zoom to 1.0. The Context receiver is
 * required by Anko's runOnUiThread but is not used.
 */
package app.notice.popup;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SetFallbackImageAction extends Lambda implements Function1 {

    public final ImageLoadListener listener;

    @Override
    public Object invoke(Object receiver) {
        this.invoke((Context) receiver);
        return Unit.INSTANCE;
    }

    public final void invoke(Context receiver) {
        // The viewer shows whatever the source view holds at this moment. If that drawable is
        // null, the viewer is left empty.
        this.listener.ivImage.setImageDrawable(this.listener.callback.imageView.getDrawable());
        this.listener.ivImage.setZoom(1.0F);
    }

    public SetFallbackImageAction(ImageLoadListener listener) {
        super(1);
        this.listener = listener;
    }
}

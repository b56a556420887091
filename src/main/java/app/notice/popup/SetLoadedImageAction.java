/*
 * Runs on the UI thread once Glide delivers the photo. It puts the loaded drawable into the viewer
 * and resets the zoom to 1.0, so every image opens unzoomed.
 */
package app.notice.popup;

import android.content.Context;
import android.graphics.drawable.Drawable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SetLoadedImageAction extends Lambda implements Function1 {

    public final Drawable res;

    public final ImageLoadListener listener;

    @Override
    public Object invoke(Object receiver) {
        this.invoke((Context) receiver);
        return Unit.INSTANCE;
    }

    /**
     * The Context receiver is only there to match Anko's runOnUiThread and is ignored.
     */
    public final void invoke(Context receiver) {
        this.listener.ivImage.setImageDrawable(this.res);
        this.listener.ivImage.setZoom(1.0F);
    }

    public SetLoadedImageAction(Drawable res, ImageLoadListener listener) {
        super(1);
        // This is the non-null drawable checked by ImageLoadListener.onResourceReady before this
        // action is created.
        this.res = res;
        this.listener = listener;
    }
}

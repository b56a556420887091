/*
 * Receives Glide's result for the photo viewer's image. It hands the drawable to the UI thread
 * through Anko's runOnUiThread, using the context of the PhotoDialogCallback. On success it shows
 * the loaded drawable in the CustomImageViewer. On failure it shows the drawable that was already
 * in the source view.
 */
package app.notice.popup;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.briderix.thekking.common.custom.CustomImageViewer;

import org.jetbrains.anko.AnkoKt;

public final class ImageLoadListener implements RequestListener<Drawable>  {

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Fall back to the image currently shown in the source view
        AnkoKt.runOnUiThread(this.callback.context, new SetFallbackImageAction(this));
        // Returning false lets Glide go on with its normal failure handling.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable res, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // A null resource changes nothing, so the viewer keeps whatever it shows.
        if (res != null) {
            AnkoKt.runOnUiThread(this.callback.context, new SetLoadedImageAction(res, this));
        }

        // Returning true tells Glide that the resource was handled here, so the target does not
        // get it.
        return true;
    }

    public ImageLoadListener(PhotoDialogCallback callback, CustomImageViewer ivImage) {
        this.callback = callback;
        this.ivImage = ivImage;
    }

    public final PhotoDialogCallback callback;

    public final CustomImageViewer ivImage;
}

/*
 * Fills the dialog_viewer dialog with a full-size photo. It starts a Glide load of the URL and
 * wires the close button. ImageLoadListener places the result, or the drawable of the source
 * ImageView if loading fails, into the CustomImageViewer. Its public fields are read by
 * ImageLoadListener and by SetFallbackImageAction.
 */
package app.notice.popup;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;

import com.briderix.thekking.common.extension.GlobalKt;
import app.ui.DialogHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.briderix.thekking.R;
import com.briderix.thekking.common.custom.CustomImageViewer;

public final class PhotoDialogCallback implements DialogHelper.DialogListener  {

    @Override
    public void onCreatedView(Dialog dlg, String tag) {
        dlg.setCancelable(true);
        CustomImageViewer ivImage = (CustomImageViewer) dlg.findViewById(R.id.iv_image);
        ImageView ivClose = (ImageView)dlg.findViewById(R.id.btn_close);
        // DiskCacheStrategy.NONE means the image is fetched again on each open. submit() loads
        // into a target not tied to any view, so the image reaches the viewer only through
        // ImageLoadListener.
        Glide.with(this.context).load(this.url).diskCacheStrategy(DiskCacheStrategy.NONE)
                .addListener(new ImageLoadListener(this, ivImage)).submit();
        GlobalKt.setClickAnimationListener(ivClose, new CloseClickAction(dlg));
    }

    @Override
    public void onDestroyedView(Dialog dlg, String tag) {
    }

    public PhotoDialogCallback(Context context, String url, ImageView imageView) {
        this.context = context;
        this.url = url;
        this.imageView = imageView;
    }

    /**
     * Used for the Glide request and by ImageLoadListener to post work to the UI thread.
     */
    public final Context context;

    public final String url;

    /**
     * The thumbnail that was tapped. Its current drawable is the fallback when the load fails.
     */
    public final ImageView imageView;
}

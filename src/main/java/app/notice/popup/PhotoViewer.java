/*
 * Single entry point that opens the PHOTO_VIEWER dialog for a URL. It passes the context, URL and
 * source ImageView to PhotoDialogCallback, which does the loading and display.
 */
package app.notice.popup;

import android.content.Context;
import android.widget.ImageView;

import app.ui.DialogHelper;

import com.briderix.thekking.R;

public final class PhotoViewer {

    /**
     * Created once in the static initializer below. The constructor is private, so this is the
     * only instance.
     */
    public final static PhotoViewer INSTANCE;

    private PhotoViewer() {
    }

    public final void open(ImageView iv, String url) {
        // Takes the context from the ImageView, so the view must already be attached to a context.
        Context context = iv.getContext();
        PhotoViewer.INSTANCE.open(context, iv, url);
    }

    public final void open(Context context, ImageView iv, String url) {
        String TAG = "PHOTO_VIEWER";
        DialogHelper.showDialog(
                context,
                R.layout.dialog_viewer,
                TAG,
                new PhotoDialogCallback(
                        context,
                        url,
                        iv));
    }

    static {
        PhotoViewer viewer = new PhotoViewer();
        INSTANCE = viewer;
    }
}

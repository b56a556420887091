/*
 * Lets the user pick an image from the gallery or take one with the camera, sends it to a cropper,
 * and reports the cropped file path to a ResultListener. The host Activity calls openGallery or
 * openCarmera, then must forward its onActivityResult here. Gallery and camera results both go to
 * cropImage, and the third request code delivers the final output. tempFile is shared state:
 * openCarmera creates it as the camera target, and cropImage reuses it, or creates one, as the
 * crop destination. freeSize controls whether the crop is forced to a square.
 */
package app.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.config.AppConstants;
import app.config.AppDirectories;
import app.constants.RequestCodes;
import app.ui.ToastUtils;

import com.briderix.thekking.R;
import com.soundcloud.android.crop.Crop;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class ImagePicker {

    private Activity mContext;
    private boolean freeSize;
    private final ResultListener mListener;

    /**
     * Set by openCarmera or cropImage, and reset to null only after a crop error deletes it.
     */
    private File tempFile;

    public interface ResultListener {
        /**
         * Called with true and the cropped path on success, or with false and null when the crop
         * fails.
         */
        void OnResult(boolean isChangedFile, String filePath);
    }

    public ImagePicker(Activity context, boolean freeSize, ResultListener listener) {
        Intrinsics.checkNotNullParameter(context, "mContext");
        Intrinsics.checkNotNullParameter(listener, "mListener");



        this.mContext = context;
        this.freeSize = freeSize;
        this.mListener = listener;
    }

    public ImagePicker(Activity activity, boolean freeSize, ResultListener resultListener, int defaultsMask, DefaultConstructorMarker marker) {
        // Default-argument bridge: when bit 2 of defaultsMask is set, freeSize was omitted and
        // becomes false.
        this(activity, (defaultsMask & 2) != 0 ? false : freeSize, resultListener);
    }

    public final File createImageFile() throws IOException {
        // The name is "gg_", the time as HHmmss and "_", followed by createTempFile's random
        // suffix and ".jpeg". The images directory must exist, or createTempFile throws
        // IOException.
        String format = new SimpleDateFormat("HHmmss").format(new Date());
        String imageFileName = "gg_" + format + '_';
        String tempPath = AppDirectories.INSTANCE.getImagesPath(mContext);

        File image = File.createTempFile(imageFileName, ".jpeg", new File(tempPath));
        new CLog("createImageFile : " + image.getAbsolutePath());
        return image;
    }

    public final void cropImage(Uri srcPath) {

        // An existing tempFile is reused, so after a camera shot the source and the destination
        // are the same file.
        if (this.tempFile == null)
            try {
                this.tempFile = this.createImageFile();
            } catch (IOException e) {
                // Shows the save error with the suffix " : 01" and starts no crop.
                ToastUtils.show(this.mContext, this.mContext.getString(R.string.error_save_failed) + " : 01", 0);
                e.printStackTrace();
                return;
            }

        Uri uri = Uri.fromFile(this.tempFile);

        // The same limit caps both width and height.
        int maxSize = AppConstants.Companion.getSIZE_MAX_PROFILE_IMAGE_WIDTH();

        boolean isFreeSize = this.getFreeSize();

        // srcPath is passed as is, even when a gallery result carried no data and it is null.
        Crop newCropper = Crop.of(srcPath, uri);

        if(!isFreeSize)
            newCropper = newCropper.asSquare();

        newCropper.withMaxSize(maxSize, maxSize)
            .start(this.mContext);
    }


    public final boolean getFreeSize() {

        return this.freeSize;
    }

    public final Activity getMContext() {

        return this.mContext;
    }

    public final ResultListener getMListener() {

        return this.mListener;
    }

    public final File getTempFile() {

        return this.tempFile;
    }

    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {

        // 갤러리에서 선택한 경우
        if (requestCode == RequestCodes.INSTANCE.getREQUEST_ALBUMS()) {

            // A result that is not OK from the gallery or camera does nothing and never calls the
            // listener.
            if (resultCode == Activity.RESULT_OK) {

                Uri uri = intent != null ? intent.getData() : null;

                cropImage(uri);
            }
        }
        // 카메라에서 촬영한 경우
        else if (requestCode == RequestCodes.INSTANCE.getREQUEST_CARMERA()) {

            if (resultCode == Activity.RESULT_OK) {

                // Relies on tempFile having been set by openCarmera on this same instance.
                cropImage(Uri.fromFile(this.tempFile));

            }
        }
        // 자른 경우
        else if (requestCode == Crop.REQUEST_CROP) {

            // With an OK result and a readable output path the listener gets true and returns
            // early. An OK result without an intent or path falls through to the false callback
            // below.
            if (resultCode == Activity.RESULT_OK) {

                if (intent != null) {

                    Uri output = Crop.getOutput(intent);

                    Intrinsics.checkNotNullExpressionValue(output, "Crop.getOutput(it)");

                    String path = output.getPath();

                    if (path != null) {

                        File mFile = new File(path);

                        String filePath = mFile.toString();
                        mListener.OnResult(true, filePath);
                        return;
                    }
                }
            }

            // 자르기 오류인 경우
            else if (resultCode == Crop.RESULT_ERROR) {
                ToastUtils.show(mContext, Crop.getError(intent).getLocalizedMessage(), Toast.LENGTH_SHORT);

                // tempFile is cleared only when it existed and was deleted, so the next crop
                // creates a fresh file.
                if (this.tempFile != null)
                    if (this.tempFile.exists() == true && this.tempFile.delete() == true)
                        this.tempFile = null;
            }

            else {
                // Any other result code, such as a cancel, returns without a callback.
                return;
            }

            mListener.OnResult(false, null);
        }

    }


    /**
     * The output file is created before launching. If that fails, a load error is shown and the
     * camera is not started.
     */
    @SuppressLint("SimpleDateFormat")
    public final void openCarmera() {

        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File file = null;

        try {
            file = createImageFile();

            tempFile = file;
        } catch (IOException e) {
            ToastUtils.show(mContext, mContext.getString(R.string.error_image_load_default), Toast.LENGTH_SHORT).show();
            return;
        }

        if (file != null) {

            // 각 version 별 사용 가능한 Uri파싱 method 사용
            Uri photoUri;

            // API 24 and above get a content URI from FileProvider; older releases get a plain
            // file URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                photoUri = FileProvider.getUriForFile(mContext, "com.briderix.thekking.fileprovider", file);
            } else {
                photoUri = Uri.fromFile(file);
            }

            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);

            // 캡쳐 인텐트 요청
            mContext.startActivityForResult(cameraIntent, RequestCodes.INSTANCE.getREQUEST_CARMERA());
        }
    }

    public final void openGallery() {
        Intent albumIntent = new Intent(Intent.ACTION_PICK);
        // ACTION_PICK is limited to image content, and the result comes back under REQUEST_ALBUMS.
        albumIntent.setType(MediaStore.Images.Media.CONTENT_TYPE);

        mContext.startActivityForResult(albumIntent, RequestCodes.INSTANCE.getREQUEST_ALBUMS());
    }

    public final void setFreeSize(boolean freeSize) {

        this.freeSize = freeSize;
    }

    public final void setMContext(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "<set-?>");

        this.mContext = activity;
    }

    public final void setTempFile(File file) {

        this.tempFile = file;
    }
}

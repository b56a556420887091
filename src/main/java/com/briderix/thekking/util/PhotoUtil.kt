/*
 * Lets an activity take an image from the camera or the gallery, crop it, and pass the cropped
 * file's path to a listener. openCarmera or openGallery starts the first activity. The host must
 * forward onActivityResult here, which sends the chosen image to cropImage, and the crop result
 * then reaches OnResult. tempFile is shared across these steps: it receives the camera capture and
 * also serves as the crop destination. freeSize selects free-aspect cropping instead of square
 * cropping.
 */
package com.briderix.thekking.util

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.widget.Toast

import androidx.core.content.FileProvider

import com.soundcloud.android.crop.Crop
import com.briderix.thekking.R
import com.briderix.thekking.application.AppConfig
import com.briderix.thekking.application.AppPath
import com.briderix.thekking.common.custom.CustomToast
import com.briderix.thekking.defined.IntentCode

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

class PhotoUtil(var mContext: Activity,
                var freeSize: Boolean = false,
                val mListener : OnPhotoGetListener) {

    /**
     * Set by openCarmera or lazily by cropImage. It is cleared only after a crop error deletes the
     * file.
     */
    var tempFile : File? = null

    interface OnPhotoGetListener {
        fun OnResult(bSuccess : Boolean, path : String?)
    }

    fun openCarmera() {
        val intent : Intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        // If the file cannot be created, a toast is shown and the method returns before any camera
        // activity starts.
        val file : File? =  try {
            createImageFile().apply {
                tempFile = this
            }
        } catch (e: IOException) {
            CustomToast.show(mContext, mContext.getString(R.string.error_image_load_default), Toast.LENGTH_SHORT).show()
            return
        }

       file?.also {
            if(Build.VERSION.SDK_INT >= 24) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(
                        mContext,
                        "com.briderix.thekking.fileprovider",
                        it))

                mContext.startActivityForResult(intent, IntentCode.REQUEST_CARMERA)
            }
            else {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile!!))
                mContext.startActivityForResult(intent, IntentCode.REQUEST_CARMERA)
            }
        }
    }

    @Throws(IOException::class)
    fun createImageFile() : File {
        // createTempFile adds random characters after this prefix, so two files created in the
        // same second still get distinct names.
        val timeStamp: String = SimpleDateFormat("HHmmss").format(Date())
        val imgFile : String = "gg_${timeStamp}_"
        val storageDir: File? = AppPath.getImagesPath(mContext)
        return File.createTempFile(imgFile,
                ".jpeg",
                storageDir).apply {
            clog("createImageFile : $absolutePath")
        }
    }

    fun cropImage(photoUri : Uri?) {

        // When no file exists yet, as on a first gallery pick, one is created here to serve as the
        // crop destination.
        if(tempFile == null) {
            try {
                tempFile = createImageFile()
            }
            catch (e: IOException) {
                CustomToast.show(mContext, mContext.getString(R.string.error_save_failed) + " : 01", Toast.LENGTH_SHORT)
                e.printStackTrace()
                return
            }
        }

        //all image automatic size.
        val destinationUri  = Uri.fromFile(tempFile!!)
        // In the camera flow, photoUri also points at tempFile, so the cropped image is written
        // over the captured one.
        val size = AppConfig.SIZE_MAX_PROFILE_IMAGE_WIDTH
        if(freeSize) {
            Crop.of(photoUri, destinationUri)
                    .withMaxSize(size, size)
                    .start(mContext)
        }
        else {
            Crop.of(photoUri, destinationUri)
                    .asSquare()
                    .withMaxSize(size, size)
                    .start(mContext)
        }
    }

    fun openGallery() {
        val intent : Intent = Intent(Intent.ACTION_PICK)
        intent.setType(MediaStore.Images.Media.CONTENT_TYPE)
        mContext.startActivityForResult(intent, IntentCode.REQUEST_ALBUMS)
    }

    fun onActivityResult(requestCode : Int, resultCode : Int, data: Intent?) {
        if(requestCode == IntentCode.REQUEST_ALBUMS) {
            if (resultCode == Activity.RESULT_OK) {
                cropImage(data?.data)
            }
        }
        else if (requestCode == IntentCode.REQUEST_CARMERA) {
            if (resultCode == Activity.RESULT_OK) {
                cropImage(Uri.fromFile(tempFile!!))
            }
        }
        else if (requestCode == Crop.REQUEST_CROP) {
            if (resultCode == Activity.RESULT_OK) {
                data?.also {
                    Crop.getOutput(it).path?.also { path ->
                        val file : File = File(path)
                        mListener.OnResult(true, file.toString())
                        // also is inline, so this return exits onActivityResult and skips the
                        // failure callback that follows.
                        return
                    }
                }

                // Reached only when the crop succeeded but data or its output path is null.
                mListener.OnResult(false, null)
            }
            else if (resultCode == Crop.RESULT_ERROR) {
                CustomToast.show(mContext, Crop.getError(data).localizedMessage, Toast.LENGTH_SHORT)
                // The reference is cleared only if the deletion succeeds. Otherwise a later
                // cropImage reuses the same file as its destination.
                tempFile?.also { if(it.exists()) if(it.delete()) tempFile = null }
                mListener.OnResult(false, null)
            }
        }
    }

}

/*
 * Shows one image in a dialog tagged "PHOTO_VIEWER" and loads the full image from url after the
 * dialog view exists. If the load succeeds, the loaded image is shown. If it fails, the viewer
 * shows the drawable already displayed by the source ImageView. Either way, setZoom(1f) is called
 * on the main thread after the image is set.
 */
package com.briderix.thekking.common.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.briderix.thekking.R
import com.briderix.thekking.common.custom.CustomDialog
import com.briderix.thekking.common.extension.setClickAnimationListener
import com.briderix.thekking.databinding.DialogViewerBinding
import org.jetbrains.anko.runOnUiThread

object PhotoViewer {
    fun open(iv: ImageView, url: String?) {
        // The dialog is opened with the ImageView's own context.
        open(iv.context!!, iv, url)
    }

    fun open(context: Context, iv: ImageView, url: String?) {
        CustomDialog.showDialog(
            context,
            R.layout.dialog_viewer,
            "PHOTO_VIEWER",
            object : CustomDialog.OnCreateDialogListener {
                override fun onCreatedView(dlg: Dialog, tag: String) {
                    val binding = DialogViewerBinding.bind(dlg.findViewById(R.id.layout_root))
                    dlg.setCancelable(true)
                    // DiskCacheStrategy.NONE stores nothing on disk, so reopening the viewer
                    // fetches the url again unless Glide's memory cache still holds it; a null url
                    // goes to onLoadFailed.
                    Glide.with(context).load(url)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .addListener(object : RequestListener<Drawable> {
                            override fun onResourceReady(
                                resource: Drawable,
                                model: Any,
                                target: Target<Drawable>,
                                dataSource: DataSource,
                                isFirstResource: Boolean
                            ): Boolean {
                                // Both callbacks post their view changes to the UI thread before
                                // touching the binding.
                                context.runOnUiThread {
                                    binding.ivImage.setImageDrawable(resource)
                                    binding.ivImage.setZoom(1f)
                                }
                                // Returning true means the image is shown only through the
                                // binding, not through the submit() target.
                                return true
                            }

                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>,
                                isFirstResource: Boolean
                            ): Boolean {
                                context.runOnUiThread {
                                    // On failure the viewer falls back to the image currently
                                    // shown in the source ImageView, which may be null if it shows
                                    // nothing.
                                    binding.ivImage.setImageDrawable(iv.drawable)
                                    binding.ivImage.setZoom(1f)
                                }
                                // Returning false still lets Glide finish its failure handling
                                // after the fallback has been posted.
                                return false
                            }
                        }).submit()

                    // Besides this button, back or outside-touch also closes the viewer because
                    // the dialog is cancelable.
                    binding.btnClose.setClickAnimationListener {
                        dlg.cancel()
                    }
                }

                override fun onDestroyedView(dlg: Dialog, tag: String) {

                }
            })
    }
}

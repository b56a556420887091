/*
 * Shows a picture notice in a dialog, but only once its image has loaded; a notice can come from
 * data the caller already holds or be fetched by id. Both paths skip a finishing or destroyed
 * Activity, load the image with Glide, and build the dialog through CustomDialog on the UI thread,
 * tagged with the notice's _id. In the data path, both buttons record the notice's seq through
 * ignoreNotice before closing. In the id path, the buttons only close the dialog. If the image
 * fails to load, no dialog appears.
 */
package com.briderix.thekking.common.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.app.Dialog
import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.gson.Gson
import com.briderix.thekking.R
import com.briderix.thekking._frame.web.WebActivity
import com.briderix.thekking.application.AppData
import com.briderix.thekking.common.custom.CustomDialog
import com.briderix.thekking.common.custom.CustomLoading
import com.briderix.thekking.common.extension.setClickAnimationListener
import com.briderix.thekking.common.model.NoticeIgnore
import com.briderix.thekking.databinding.DialogNoticeBinding
import com.briderix.thekking.defined.def
import com.briderix.thekking.network.API
import com.briderix.thekking.network.ResponseCallback
import com.briderix.thekking.network.model.NoticePopupData
import com.briderix.thekking.network.model.ObjectIDData
import com.briderix.thekking.util.SPUtil
import com.briderix.thekking.util.StringUtil
import org.jetbrains.anko.runOnUiThread

object NoticePopup {

    /**
     * Records that notice seq was dismissed, stored as JSON under "IGNORE_NOTICE_POPUP". The
     * stored date is overwritten with today on every call; a dismissal on a new day starts a new
     * ignore_list, so the list holds one day's entries.
     */
    private fun ignoreNotice(today: String?, seq: Long) {
        // A missing or empty stored value starts a fresh record with an empty list instead of
        // parsing.
        var json = SPUtil.getString("IGNORE_NOTICE_POPUP")
        val ignore :NoticeIgnore?
        if (StringUtil.isNotEmpty(json)) {
            ignore = Gson().fromJson(json, NoticeIgnore::class.java)
            // Example: stored date "D1" and today "D2" replaces the list with an empty one, so
            // after the add it holds only this seq; with matching dates the seq is appended to the
            // existing list, duplicates included.
            if (ignore != null && ignore.date != today) ignore.ignore_list = arrayListOf()
        } else {
            ignore = NoticeIgnore()
            ignore.ignore_list = arrayListOf()
        }
        if (ignore != null)
            ignore.date = today
        // A record parsed with today's date but no ignore_list field keeps it null, so the seq is
        // not added and the record is written back unchanged apart from its date.
        if (ignore?.ignore_list != null)
            ignore.ignore_list?.add(seq)
        // The whole record is serialized and replaces the previous preference value.
        json = Gson().toJson(ignore)
        SPUtil.write("IGNORE_NOTICE_POPUP", json)
    }

    /**
     * 전달받은 공지 데이터의 이미지를 불러와 공지 팝업 표시
     */
    fun open(context: Context, today:String, obj: NoticePopupData, listener : ((String) -> Unit) ?= null) {
        // Returning here keeps Glide.with from being called on an Activity that is closing or
        // gone; a non-Activity context skips both checks.
        if (context is Activity) {
            if (context.isFinishing) {
                return
            }
            if (context.isDestroyed) {
                return
            }
        }
        // The image address is the notice image base URL with obj.pic appended; RESOURCE caches
        // the decoded image on disk, and submit() starts the load without a view target.
        Glide.with(context).load(API.URL.FS_NOTICE_POPUP+obj.pic)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .addListener(object : RequestListener<Drawable>{
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // Dialog creation is posted to the UI thread so the views are built on the
                    // main thread whichever thread delivers this callback.
                    context.runOnUiThread {
                        CustomDialog.showDialog(
                            context, R.layout.dialog_notice, obj._id,
                            object : CustomDialog.OnCreateDialogListener {
                                @SuppressLint("SetTextI18n", "SourceLockedOrientationActivity")
                                override fun onCreatedView(dlg: Dialog, tag: String) {
                                    val binding = DialogNoticeBinding.bind(dlg.findViewById(R.id.layout_frame))
                                    // Back or outside-touch also closes the dialog, but these
                                    // paths do not call ignoreNotice, so the notice is not
                                    // recorded.
                                    dlg.setCancelable(true)
                                    binding.ivImage.setImageDrawable(resource)
                                    // The image only becomes tappable when the notice has a url.
                                    if (StringUtil.isNotEmpty(obj.url)) {
                                        binding.ivImage.setOnClickListener {
                                            val language = AppData.getLanguage(context)
                                            obj.url?.let {
                                                val url = it + (if (it.contains("?")) "&" else "?") + "lang=$language"
                                                // The cast requires the context to be an
                                                // AppCompatActivity; any other context throws when
                                                // the image is tapped.
                                                WebActivity.open(context as AppCompatActivity, url)
                                            }
                                         }
                                    }
                                    binding.btnCancel.text = context.getString(R.string.never)
                                    // The second button appears only when vid is non-empty and
                                    // differs from def.OBJECT_ID_NULL; otherwise it and its
                                    // separator are hidden, leaving only the cancel button.
                                    if (!StringUtil.isEmpty(obj.vid) && obj.vid != def.OBJECT_ID_NULL) {
                                        binding.layoutSep.visibility = View.VISIBLE
                                        binding.btnOk.visibility = View.VISIBLE
                                        binding.btnOk.text = context.getString(R.string.move_vote)
                                        binding.btnOk.setClickAnimationListener {
                                            // The check above has already tested vid, so the
                                            // caller's listener receives it first; the seq is then
                                            // recorded and the dialog closed.
                                            listener?.invoke(obj.vid!!)
                                            ignoreNotice(today, obj.seq)
                                            dlg.cancel()
                                        }
                                    } else {
                                        binding.layoutSep.visibility = View.GONE
                                        binding.btnOk.visibility = View.GONE
                                    }
                                    // The cancel button, labelled with R.string.never, records the
                                    // seq for today so later checks can skip this notice.
                                    binding.btnCancel.setClickAnimationListener {
                                        ignoreNotice(today, obj.seq)
                                        dlg.cancel()
                                    }
                                }

                                override fun onDestroyedView(dlg: Dialog, tag: String) {

                                }
                            })

                    }
                    // Returning true tells Glide the image has been consumed here, so it does not
                    // deliver it to the submit() target.
                    return true
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false leaves failure handling to Glide; no dialog is shown and
                    // nothing is recorded.
                    return false
                }
            })
            .submit()
    }


    /**
     * tid로 공지를 조회한 뒤 공지 팝업 표시
     */
    fun open(context: Context, tid: String) {
        // With no API service available the method returns before showing the loading indicator.
        val service = API.with(context) ?: return
        // The indicator is hidden first in the callback, so a failed response or a null body still
        // clears it.
        CustomLoading.show(context, 0)
        service.getPopupNoticeTarget(ObjectIDData(tid))?.enqueue(object : ResponseCallback<NoticePopupData?>(context, true) {
            override fun onResponse(
                bSuccess: Boolean,
                responseData: NoticePopupData?,
                errorMsg: String?
            ) {
                CustomLoading.hide(context)
                if (!bSuccess) return
                if (responseData == null) return
                // The Activity may have closed while the request was in flight, so it is checked
                // again before Glide.with.
                if (context is Activity && (context.isFinishing || context.isDestroyed)) return
                Glide.with(context).load(API.URL.FS_NOTICE_POPUP + responseData.pic)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .addListener(object : RequestListener<Drawable> {
                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            context.runOnUiThread {
                                // Dialog setup matches the data-based open, except that nothing is
                                // passed to a listener and no seq is recorded.
                                CustomDialog.showDialog(
                                    context, R.layout.dialog_notice, responseData._id,
                                    object : CustomDialog.OnCreateDialogListener {
                                        @SuppressLint("SetTextI18n", "SourceLockedOrientationActivity")
                                        override fun onCreatedView(dlg: Dialog, tag: String) {
                                            val binding = DialogNoticeBinding.bind(dlg.findViewById(R.id.layout_frame))
                                            dlg.setCancelable(true)
                                            binding.ivImage.setImageDrawable(resource)
                                            if (StringUtil.isNotEmpty(responseData.url)) {
                                                binding.ivImage.setOnClickListener {
                                                    val language = AppData.getLanguage(context)
                                                    responseData.url?.let {
                                                        val url = it + (if (it.contains("?")) "&" else "?") + "lang=$language"
                                                        WebActivity.open(context as AppCompatActivity, url)
                                                    }
                                                }
                                            }
                                            binding.btnCancel.text = context.getString(R.string.never)
                                            // The same vid test as in the data path decides
                                            // whether the second button is shown.
                                            if (!StringUtil.isEmpty(responseData.vid) && responseData.vid != def.OBJECT_ID_NULL) {
                                                binding.layoutSep.visibility = View.VISIBLE
                                                binding.btnOk.visibility = View.VISIBLE
                                                binding.btnOk.text = context.getString(R.string.move_vote)
                                                // In this path the second button only closes the
                                                // dialog; the vid is not passed on.
                                                binding.btnOk.setClickAnimationListener {
                                                    dlg.cancel()
                                                }
                                            } else {
                                                binding.layoutSep.visibility = View.GONE
                                                binding.btnOk.visibility = View.GONE
                                            }
                                            // Cancelling here does not call ignoreNotice, so a
                                            // notice opened by id is never marked as dismissed.
                                            binding.btnCancel.setClickAnimationListener {
                                                dlg.cancel()
                                            }
                                        }

                                        override fun onDestroyedView(dlg: Dialog, tag: String) {

                                        }
                                    })

                            }
                            // Returning true keeps Glide from also delivering the image to the
                            // submit() target.
                            return true
                        }

                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            return false
                        }
                    }).submit()
            }
        })
    }
}

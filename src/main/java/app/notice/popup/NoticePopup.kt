/*
 * Shows notice popups as dialogs that are built only once their image has finished loading through
 * Glide, so a popup never appears without its picture. One entry point first fetches the notice by
 * id from the API behind a loading indicator, then follows the same image-then-dialog path. The
 * other takes an already fetched notice and also records dismissed notices in shared preferences
 * under "IGNORE_NOTICE_POPUP". Both build the same dialog_notice layout: the image opens its url
 * in WebActivity, and the ok button and separator are shown only when a vid is present.
 */
package app.notice.popup

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.app.main.ViewIds
import app.config.CustomerStore
import app.network.BaseCallback
import app.network.MainApiProvider
import com.app.main.notice.format.setClickAnimationListener
import app.model.DateIgnoreList
import app.ui.DialogHelper
import app.ui.LoadingDialog
import app.util.PrefsUtils
import app.util.StringUtils
import app.request.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.gson.Gson
import com.briderix.thekking.R
import com.briderix.thekking._frame.web.WebActivity
import com.briderix.thekking.network.model.NoticePopupData
import com.briderix.thekking.network.model.ObjectIDData
import org.jetbrains.anko.runOnUiThread

/**
 * Stateless singleton; each open call builds its own request and dialog, and nothing is shared
 * between calls.
 */
object NoticePopup {

    /**
     * Fetches the notice with the given tid and shows it; any API failure or null data only hides
     * the loading indicator and shows no dialog.
     */
    fun open(context: Context, tid: String) {
        // Shown before the request so the user sees progress; every path that follows hides it
        // again.
        LoadingDialog.show(context, 0)

        // If the provider or the call is null, the chain yields null and the elvis branch hides
        // the loading indicator, so it is never left on screen.
        MainApiProvider.with(context)?.getPopupNoticeTarget(ObjectIDData(tid))?.enqueue(object : BaseCallback<NoticePopupData>(context, true) {
            override fun onResponse(success: Boolean, data: NoticePopupData?, message: String?) {

                // Hidden before the success check so that failed responses also clear the
                // indicator.
                LoadingDialog.hide(context)

                if (success && data != null) {
                    // The image URL is the storage prefix joined with data.pic; submit() loads it
                    // with no view target, and only the listener consumes the result.
                    Glide.with(context)
                            .load(MainApiProvider.StorageUrls.FS_NOTICE_POPUP + data.pic)
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .addListener(object : RequestListener<Drawable> {
                                // Returning false lets Glide handle the failure as usual; because
                                // the dialog is built only in onResourceReady, a failed image
                                // means no popup.
                                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                                    return false
                                }

                                // Returning true tells Glide the listener has consumed the
                                // resource, which is already passed into the dialog below.
                                override fun onResourceReady(drawable: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {

                                    if (drawable != null) {

                                        // Listener callbacks may not run on the main thread, and
                                        // building the dialog needs it.
                                        context.runOnUiThread {

                                            DialogHelper.showDialog(context, R.layout.dialog_notice, data._id, object : DialogHelper.DialogListener {
                                                override fun onCreatedView(dlg: Dialog, tag: String) {

                                                    // A cancelable dialog can also be closed with back
                                                    // or an outside touch, and that path runs neither
                                                    // button listener.
                                                    dlg.setCancelable(true)

                                                    dlg.findViewById<ImageView>(ViewIds.iv_image).setImageDrawable(drawable)

                                                    if (StringUtils.isNotEmpty(data.url)) {
                                                        dlg.findViewById<ImageView>(ViewIds.iv_image).setOnClickListener(object : View.OnClickListener {
                                                            override fun onClick(view: View?) {
                                                                val language = CustomerStore.getLanguage(context)
                                                                data.url?.also {
                                                                    // Requires context to be an AppCompatActivity, or
                                                                    // the cast throws. The language is appended as a query
                                                                    // parameter, e.g. "/n" with "en" becomes
                                                                    // "/n?lang=en".
                                                                    WebActivity.open(context as AppCompatActivity, it + (if (it.contains("?")) "&" else "?") + "lang=" + language)
                                                                }

                                                            }
                                                        })
                                                    }

                                                    // In this entry point the cancel button only closes
                                                    // the dialog; nothing is written to preferences.
                                                    dlg.findViewById<Button>(ViewIds.btn_cancel).apply {
                                                        text = context.getString(R.string.never)
                                                    }

                                                    // an all-zero vid is handled like an empty one
                                                    if (StringUtils.isEmpty(data.vid) || data.vid == "000000000000000000000000") {
                                                        // Without a vid, the separator and ok button are
                                                        // removed, leaving cancel as the only button.
                                                        dlg.findViewById<View>(ViewIds.layout_sep).visibility = View.GONE
                                                        dlg.findViewById<Button>(ViewIds.btn_ok).visibility = View.GONE
                                                    } else {
                                                        dlg.findViewById<View>(ViewIds.layout_sep).visibility = View.VISIBLE
                                                        dlg.findViewById<Button>(ViewIds.btn_ok).let {
                                                            it.visibility = View.VISIBLE
                                                            it.text = context.getString(R.string.move_vote)
                                                            // Here the ok button only closes the dialog and
                                                            // passes the vid nowhere.
                                                            it.setClickAnimationListener {
                                                                dlg.cancel()
                                                            }
                                                        }
                                                    }

                                                    dlg.findViewById<Button>(ViewIds.btn_cancel).setClickAnimationListener {
                                                        dlg.cancel()
                                                    }
                                                }

                                                // No cleanup is needed when the dialog goes away.
                                                override fun onDestroyedView(dlg: Dialog, tag: String) {

                                                }
                                            })
                                        }
                                    }
                                    return true
                                }
                            })
                            .submit()
                }
            }
        }) ?: LoadingDialog.hide(context)
    }

    /**
     * Shows an already loaded notice; today is stored as the ignore-list date, and listener
     * receives the vid when the ok button is used.
     */
    @SuppressLint("SimpleDateFormat")
    fun open(context: Context, today: String, obj: NoticePopupData, listener: ((String) -> Unit)? = null) {
        Glide.with(context)
                .load(MainApiProvider.StorageUrls.FS_NOTICE_POPUP + obj.pic)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .addListener(object : RequestListener<Drawable> {
                    // Returning false leaves failure handling to Glide, and no dialog is shown.
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                        return false
                    }

                    // Returning true marks the resource as consumed here, because the drawable
                    // goes straight into the dialog.
                    override fun onResourceReady(drawable: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {

                        if (drawable != null) {

                            // Dialog creation is moved to the main thread, because Glide callbacks
                            // can arrive on other threads.
                            context.runOnUiThread {

                                DialogHelper.showDialog(context, R.layout.dialog_notice, obj._id, object : DialogHelper.DialogListener {
                                    override fun onCreatedView(dlg: Dialog, tag: String) {

                                        // Back or an outside touch closes the dialog without
                                        // calling ignoreNotice, so the notice is not recorded on
                                        // that path.
                                        dlg.setCancelable(true)

                                        dlg.findViewById<ImageView>(ViewIds.iv_image).setImageDrawable(drawable)

                                        if (StringUtils.isNotEmpty(obj.url)) {
                                            dlg.findViewById<ImageView>(ViewIds.iv_image).setOnClickListener(object : View.OnClickListener {
                                                override fun onClick(view: View?) {
                                                    val language = CustomerStore.getLanguage(context)
                                                    obj.url?.also {
                                                        // Requires context to be an AppCompatActivity, or
                                                        // the cast throws. The language is appended as a query
                                                        // parameter, e.g. "/n" with "en" becomes
                                                        // "/n?lang=en".
                                                        WebActivity.open(context as AppCompatActivity, it + (if (it.contains("?")) "&" else "?") + "lang=" + language)
                                                    }

                                                }
                                            })
                                        }

                                        dlg.findViewById<Button>(ViewIds.btn_cancel).apply {
                                            text = context.getString(R.string.never)
                                        }

                                        // stores the notice seq in the ignore list, stamped with today's date
                                        fun ignoreNotice(seq: Long) {

                                            // Holds the list read from preferences, or a new one
                                            // when nothing is stored.
                                            var h: DateIgnoreList? = null

                                            PrefsUtils.readString(context, "IGNORE_NOTICE_POPUP").also { ig_list ->

                                                if (StringUtils.isNotEmpty(ig_list)) {
                                                    // Parses the stored JSON, keeping entries saved on
                                                    // earlier calls.
                                                    h = Gson().fromJson(ig_list, DateIgnoreList::class.java)
                                                } else {
                                                    h = DateIgnoreList()
                                                    h?.ignore_list = arrayListOf()
                                                }

                                                // The date is overwritten on every call, so the
                                                // stored list always carries the most recent date.
                                                h?.date = today

                                                // Appends to the existing entries; for example, a
                                                // stored list [3] with seq 7 becomes [3, 7], stamped
                                                // with today.
                                                h?.ignore_list?.add(seq)

                                                val ignore_json_string = Gson().toJson(h)

                                                // The whole object is written back under the same
                                                // key, replacing the previous JSON.
                                                PrefsUtils.write(context, "IGNORE_NOTICE_POPUP", ignore_json_string)
                                            }
                                        }

                                        // an all-zero vid is handled like an empty one
                                        if (StringUtils.isEmpty(obj.vid) || obj.vid == "000000000000000000000000") {
                                            dlg.findViewById<View>(ViewIds.layout_sep).visibility = View.GONE
                                            dlg.findViewById<Button>(ViewIds.btn_ok).visibility = View.GONE
                                        } else {
                                            dlg.findViewById<View>(ViewIds.layout_sep).visibility = View.VISIBLE
                                            dlg.findViewById<Button>(ViewIds.btn_ok).let {
                                                it.visibility = View.VISIBLE
                                                it.text = context.getString(R.string.move_vote)
                                                it.setClickAnimationListener {
                                                    // This branch is reached only when
                                                    // StringUtils.isEmpty(vid) was false and vid differs
                                                    // from the all-zero value. The listener runs first,
                                                    // then the seq is recorded, then the dialog closes.
                                                    listener?.invoke(obj.vid!!)
                                                    ignoreNotice(obj.seq)
                                                    dlg.cancel()
                                                }
                                            }
                                        }

                                        // Choosing the "never" button records this notice's seq
                                        // before closing the dialog.
                                        dlg.findViewById<Button>(ViewIds.btn_cancel).setClickAnimationListener {
                                            ignoreNotice(obj.seq)
                                            dlg.cancel()
                                        }
                                    }

                                    // Nothing needs releasing when the dialog is destroyed.
                                    override fun onDestroyedView(dlg: Dialog, tag: String) {

                                    }
                                })
                            }
                        }
                        return true
                    }
                })
                .submit()
    }
}

/*
 * Asks the user to confirm a report and, once confirmed, sends it to the server. open passes the
 * layout to DialogHelper with a ReportDialogCallback, whose OK button calls report and then
 * cancels the dialog. report builds the request from tid and type, shows a loading dialog and
 * enqueues a ReportResponseCallback. That callback hides the loading dialog on every response, and
 * only on success shows a toast and runs the optional listener.
 */
package app.notice.popup

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.widget.Button
import com.briderix.thekking.common.extension.setClickAnimationListener
import app.network.BaseCallback
import app.network.MainApiProvider
import app.ui.DialogHelper
import app.ui.LoadingDialog
import app.ui.ToastUtils
import com.briderix.thekking.R
import com.briderix.thekking.network.model.ReportParameter
import okhttp3.ResponseBody

object ReportHelper {
    @SuppressLint("SimpleDateFormat")
    fun open(context: Context, type: Int, tid: String, listener: (() -> (Unit))? = null) {
        // "REPORT" is the tag that DialogHelper passes back to the callback's onCreatedView and
        // onDestroyedView.
        DialogHelper.showDialog(context, R.layout.dialog_report, "REPORT", ReportDialogCallback(context, type, tid, listener))
    }

    fun report(context: Context, type: Int, tid: String, listener: (() -> (Unit))?) {
        val parameters = ReportParameter(tid, type)
        // ReportResponseCallback.onResponse hides this loading dialog again; with no call it is hidden at once.
        LoadingDialog.show(context, 0)
        MainApiProvider.INSTANCE.with(context)?.report(parameters)?.enqueue(ReportResponseCallback(context, listener, context, true)) ?: LoadingDialog.hide(context)
    }

    private class ReportResponseCallback constructor(
        private val context: Context,
        private val listener: (() -> (Unit))?,
        baseContext: Context,
        loading: Boolean
    ) : BaseCallback<ResponseBody?>(baseContext, loading) {
        /**
         * On failure only the loading dialog is hidden, and the listener is not called.
         */
        override fun onResponse(success: Boolean, response: ResponseBody?, message: String?) {
            LoadingDialog.hide(context)
            if (success) {
                ToastUtils.show(context, context.getString(R.string.msg_repored))
                listener?.invoke()
            }
        }
    }

    private class ReportDialogCallback constructor(
        private val context: Context,
        private val type: Int,
        private val tid: String,
        private val listener: (() -> (Unit))?
    ) : DialogHelper.DialogListener {
        override fun onCreatedView(dlg: Dialog, tag: String) {
            dlg.setCancelable(true)
            dlg.findViewById<Button>(R.id.btn_ok).setClickAnimationListener {
                ReportHelper.report(context, type, tid, listener)
                // The request is already enqueued, so cancelling the dialog here does not stop it,
                // because the response callback keeps the context rather than the dialog.
                dlg.cancel()
            }
            dlg.findViewById<Button>(R.id.btn_cancel).setClickAnimationListener {
                dlg.cancel()
            }
        }

        override fun onDestroyedView(dlg: Dialog, tag: String) {
        }
    }
}

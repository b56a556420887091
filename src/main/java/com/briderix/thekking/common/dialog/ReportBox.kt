/*
 * Asks the user to confirm a report in a dialog, then sends it for a content id `tid` and a report
 * kind. `open` shows the dialog, and its OK button calls `report` and closes the dialog at once.
 * `report` shows a loading indicator and enqueues the request. On success it shows a toast,
 * records `tid` in `AppData.ignoreContent` and runs the caller's listener.
 */
package com.briderix.thekking.common.dialog

import android.app.Dialog
import android.content.Context
import com.briderix.thekking.R
import com.briderix.thekking.application.AppData
import com.briderix.thekking.common.custom.CustomDialog
import com.briderix.thekking.common.custom.CustomLoading
import com.briderix.thekking.common.custom.CustomToast
import com.briderix.thekking.common.enums.TYPE_REPORT
import com.briderix.thekking.common.extension.setClickAnimationListener
import com.briderix.thekking.databinding.DialogReportBinding
import com.briderix.thekking.network.API
import com.briderix.thekking.network.ResponseCallback
import com.briderix.thekking.network.model.ReportParameter
import okhttp3.ResponseBody

object ReportBox {

    /**
     * 신고 확인 다이얼로그를 띄웁니다.
     */
    fun open(
        context: Context,
        @TYPE_REPORT type:Int,
        tid:String,
        listener: () -> Unit)
    {
        CustomDialog.showDialog(context, R.layout.dialog_report, "REPORT", object  : CustomDialog.OnCreateDialogListener {
            override fun onCreatedView(dlg: Dialog, tag: String) {
                // Views are bound from the dialog's `layout_frame`, so `dialog_report` must
                // contain a view with that id.
                val binding = DialogReportBinding.bind(dlg.findViewById(R.id.layout_frame))

                dlg.setCancelable(true)

                binding.btnOk.setClickAnimationListener{
                    report(context, type, tid, listener)
                    // The dialog closes right away without waiting for the asynchronous request,
                    // so the outcome shows only through the toast and the listener.
                    dlg.cancel()
                }

                binding.btnCancel.setClickAnimationListener{
                    dlg.cancel()
                }
            }

            override fun onDestroyedView(dlg: Dialog, tag: String) {

            }
        })
    }

    /**
     * `listener` may be null. It runs only when the server reports success, and never on failure
     * or when no service or call could be built.
     */
    fun report(context: Context, @TYPE_REPORT type:Int, tid:String, listener: (() -> Unit)?) {
        val parameter = ReportParameter(tid, type)
        CustomLoading.show(context, 0)
        val service = API.with(context)
        // Every exit path hides the loading indicator shown above: the two else branches below and
        // the response callback.
        if (service != null) {
            val call = service.report(parameter)
            if(call!= null) {
                call.enqueue(object : ResponseCallback<ResponseBody>(context, true){
                    override fun onResponse(bSuccess: Boolean, responseData: ResponseBody?, errorMsg: String?) {
                        CustomLoading.hide(context)
                        if(bSuccess) {
                            CustomToast.show(context, context.getString(R.string.msg_repored))
                            // `tid` is added before the listener runs, so the listener already
                            // finds it in `AppData.ignoreContent`.
                            AppData.ignoreContent.add(tid)
                            listener?.invoke()
                        }

                    }
                })
            } else {
                CustomLoading.hide(context)
            }
        } else {
            CustomLoading.hide(context)
        }
    }

}

/*
 * Shows a message-box dialog with one or two buttons. Every overload ends in the full `open`,
 * which hands the `dialog_messagebox_base` layout to `CustomDialog.showDialog` under the tag
 * "MESSAGE_BOX" and fills it once the view is created. The single-button overloads wrap their
 * yes-only listener with `getListener`, so all paths deliver clicks through one yes/no interface.
 * Each button click calls its listener first and then cancels the dialog.
 */
package com.briderix.thekking.common.dialog

import android.app.Dialog
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import com.briderix.thekking.R
import com.briderix.thekking.application.AppConfig
import com.briderix.thekking.common.custom.CustomDialog
import com.briderix.thekking.databinding.DialogMessageboxBaseBinding
import com.briderix.thekking.util.AppFont

class MsgBox {
    companion object{
        /**
         * When `context` is null, `getString` is skipped and the label is null, so the OK button
         * keeps its layout text. With no listener, OK only closes the box.
         */
        fun openSingle(context: Context?, msg: String) {
            open(context, SpannableString(msg), context?.getString(R.string.ok), null, 0, false, true, MsgBox().getListener(null))
        }

        fun openSingle(context: Context?, msg: String, btn_name: String,  listener: OnYesClickListener) {
            open(context, SpannableString(msg), btn_name, null, 0, false, true, MsgBox().getListener(listener))
        }

        fun openSingle(context: Context?, msg: String, listener: OnYesClickListener) {
            open(context, SpannableString(msg), context?.getString(R.string.ok), null, 0, false, true, MsgBox().getListener(listener))
        }

        fun openSingle(context: Context?, msg: String, res: Int, listener: OnYesClickListener) {
            open(context, SpannableString(msg), context?.getString(R.string.ok), null, res, false, true, MsgBox().getListener(listener))
        }

        fun openSingle(context: Context?, msg: String, close:String, res: Int, listener: OnYesClickListener) {
            open(context, SpannableString(msg), close, null, res, false, true, MsgBox().getListener(listener))
        }


        /**
         * Both labels are null here, so both buttons keep the texts from the layout and both stay
         * visible.
         */
        fun open(context: Context?, msg: String, listener: OnMsgBoxClickListener) {
            open(context, SpannableString(msg), null, null, 0, true, true, listener)
        }

        fun open(context: Context?, msg: String, yes: String, no: String, listener: OnMsgBoxClickListener ) {
            open(context, SpannableString(msg), yes, no, 0, true, true, listener)
        }

        fun open(context: Context?, msg: Spannable, yes: String, no: String, listener: OnMsgBoxClickListener) {
            open(context, msg, yes, no, 0, true, true, listener)
        }

        fun open(context: Context?, msg: String, yes: String, no: String, bDialogCancel: Boolean, listener: OnMsgBoxClickListener) {
            open(context, SpannableString(msg), yes, no, 0, true, bDialogCancel, listener)
        }

        fun open(context: Context?, msg: String, yes: String, no: String, res: Int,  listener: OnMsgBoxClickListener) {
            open(context, SpannableString(msg), yes, no, res, true, true, listener)
        }

        /**
         * The `twoButton` flag picks single or double mode. When `bDialogCancel` is true, the box
         * can be dismissed without a click, e.g. by back press, and then neither `OnYes` nor
         * `OnNo` runs.
         */
        fun open(context:Context?, msg: Spannable, yes: String?, no: String?, res:Int, twoButton: Boolean, bDialogCancel:Boolean, listener: OnMsgBoxClickListener?) {
            CustomDialog.showDialog(context, R.layout.dialog_messagebox_base, "MESSAGE_BOX", object : CustomDialog.OnCreateDialogListener {
                override fun onCreatedView(dlg: Dialog?, tag: String?) {
                    // If `CustomDialog` supplies no dialog, nothing is bound and no listener ever
                    // fires.
                    dlg ?: return
                    dlg.setCancelable(bDialogCancel)

                    dlg.let{

                        val binding = DialogMessageboxBaseBinding.bind(it.findViewById(R.id.layout_frame))

                        binding.tvMsg.setText(msg)
                        AppFont.setFontSize(binding.tvMsg, AppConfig.SIZE_FONT_DEFAULT)
                        // A label replaces the layout text only when it is non-null and non-empty.
                        // For example, "" and null both leave the default.
                        if(yes != null) {
                            if(yes.length>0){
                                binding.btnOk.text = yes
                            }
                        }
                        if(no != null) {
                            if(no.length>0) {
                                binding.btnCancel.text = no
                            }
                        }

                        // Single-button mode hides the divider as well as Cancel, so OK is the
                        // only button left.
                        if(!twoButton) {
                            binding.btnLine.visibility = View.GONE
                            binding.btnCancel.visibility = View.GONE
                        }

                        // The listener runs before `cancel()`, so the callback executes while the
                        // dialog is still showing.
                        binding.btnOk.setOnClickListener {

                            listener?.OnYes()
                            dlg.cancel()

                        }

                        binding.btnCancel.setOnClickListener {

                            listener?.OnNo()
                            dlg.cancel()

                        }
                    }
                }

                override fun onDestroyedView(dlg: Dialog?, tag: String?) {}

            })
        }

    }

    // Wraps a yes-only listener so it can be used where a yes/no listener is expected
    fun getListener(listener: com.briderix.thekking.common.dialog.MsgBox.OnYesClickListener?): OnMsgBoxClickListener {
        // `OnNo` is empty because the single-button overloads hide Cancel. A yes-only caller never
        // needs a no-branch.
        return object : OnMsgBoxClickListener {

            override fun OnYes() {
                listener?.OnYes()
            }

            override fun OnNo() {
            }
        }
    }


    /**
     * Extending `OnYesClickListener` means any yes/no listener also satisfies the yes-only type.
     */
    interface OnMsgBoxClickListener: OnYesClickListener{
        fun OnNo()
    }

    interface OnYesClickListener{
        fun OnYes()
    }
}

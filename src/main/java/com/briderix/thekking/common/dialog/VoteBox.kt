/*
 * Wraps the vote-related network calls and builds the point-picking dialogs that feed them. open
 * and openRenteLio first ask the server whether the vote is in progress and only then show a
 * dialog, while openSupportVote shows its dialog at once. In each dialog the step buttons grow a
 * running point count, which is capped at the user's balance. OK enforces a minimum, asks for
 * confirmation through MsgBox, and sends the request through vote, voteBirth or voteSupport. On
 * success a result message appears, and its Yes calls the caller's listener, posts a customer data
 * refresh on EventBus and closes the dialog.
 */
package com.briderix.thekking.common.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import com.briderix.thekking.R
import com.briderix.thekking.common.custom.CustomDialog
import com.briderix.thekking.common.custom.CustomLoading
import com.briderix.thekking.common.custom.CustomToast
import com.briderix.thekking.common.enums.TYPE_VOTE
import com.briderix.thekking.common.extension.setClickAnimationListener
import com.briderix.thekking.common.extension.toComma
import com.briderix.thekking.common.extension.toVotingRights
import com.briderix.thekking.common.model.EventBusMsg
import com.briderix.thekking.common.wrapper.ViewAction
import com.briderix.thekking.databinding.DialogVoteBoxMinBinding
import com.briderix.thekking.databinding.DialogVoteBoxNormalBinding
import com.briderix.thekking.databinding.DialogVoteBoxSpecialBinding
import com.briderix.thekking.defined.def
import com.briderix.thekking.network.API
import com.briderix.thekking.network.ResponseCallback
import com.briderix.thekking.network.model.BirthLoungeResponse
import com.briderix.thekking.network.model.RenteLioContents
import com.briderix.thekking.network.model.RenteLioResult
import com.briderix.thekking.network.model.LoungeResponse
import com.briderix.thekking.network.model.ObjectIDData
import com.briderix.thekking.network.model.RequestProgressVoteChecker
import com.briderix.thekking.network.model.ResponseSupportVoteRefund
import com.briderix.thekking.network.model.SingleData
import com.briderix.thekking.network.model.SupportVoteRequestParamter
import com.briderix.thekking.network.model.SupportVoteResponse
import com.briderix.thekking.network.model.VoteContents
import com.briderix.thekking.network.model.VoteRequestParamter
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

/**
 * Holds only the Context used for loading spinners, API access, dialogs and string resources.
 * Every method is asynchronous and reports back through a listener from the network callback or a
 * dialog click.
 */
class VoteBox (val mContext: Context) {
    /**
     * Sends type and vote_id to the validation endpoint and hands the listener only the success
     * flag; the response body is ignored. The defaults apply only when the arguments are omitted,
     * so an explicit null is sent as null. msg is passed straight through to ResponseCallback.
     */
    fun isProgress(type:Int? = -1, vote_id:String? = def.OBJECT_ID_NULL, msg:Boolean = true, listener: (bResult:Boolean)->Unit) {
        CustomLoading.show(mContext)
        val data = RequestProgressVoteChecker(type, vote_id)
        API.with(mContext)?.validateProgressVote(data)?.enqueue(object : ResponseCallback<ResponseBody>(mContext, msg) {
            override fun onResponse(bSuccess: Boolean, o: ResponseBody?, msg: String?) {
                // The spinner is hidden before the listener runs because the listener in open and
                // openRenteLio goes on to show a dialog.
                CustomLoading.hide(mContext)
                listener(bSuccess)
            }
        })
    }

    /**
     * Same contract as isProgress, but the id is wrapped in ObjectIDData, and a null id is
     * replaced with def.OBJECT_ID_NULL before sending.
     */
    fun isProgressRenteLio(vote_id:String?, msg:Boolean = true, listener: (bResult:Boolean)->Unit) {
        CustomLoading.show(mContext)
        val data = ObjectIDData(vote_id ?: def.OBJECT_ID_NULL)

        API.with(mContext)?.validateProgressRenteLio(data)?.enqueue(object : ResponseCallback<ResponseBody>(mContext, msg) {
            override fun onResponse(bSuccess: Boolean, o: ResponseBody?, msg: String?) {
                CustomLoading.hide(mContext)
                listener(bSuccess)
            }
        })
    }
    /**
     * The listener is called only when the request succeeds and the body is non-null. On failure
     * nothing is called back, so a caller's dialog simply stays open.
     */
    fun vote(parameter: VoteRequestParamter, listener: (vote:VoteContents?)->Unit) {
        CustomLoading.show(mContext)
        API.with(mContext)?.vote(parameter)?.enqueue(object : ResponseCallback<VoteContents>(mContext, true) {
            override fun onResponse(bSuccess: Boolean, vote: VoteContents?, msg: String?) {
                CustomLoading.hide(mContext)
                if (bSuccess && vote != null) {
                    listener(vote)
                }
            }
        })
    }

    /**
     * Same contract as vote, for the birth lounge endpoint: the listener runs only on success with
     * a non-null RenteLioResult.
     */
    fun voteBirth(parameter: VoteRequestParamter, listener: (result:RenteLioResult?)->Unit) {
        CustomLoading.show(mContext)
        API.with(mContext)?.voteBirth(parameter)?.enqueue(object : ResponseCallback<RenteLioResult>(mContext, true) {
            override fun onResponse(bSuccess: Boolean, result: RenteLioResult?, msg: String?) {
                CustomLoading.hide(mContext)
                if (bSuccess && result != null) {
                    listener(result)
                }
            }
        })
    }

    /**
     * Requests a refund for vid. On success it shows a one-button message with refund.refund
     * inserted into msg_refund. The caller's listener and the user data refresh run only after the
     * user taps Yes, and a failed request calls nothing.
     */
    fun refunSupportVote(vid:String?, listener: ()->Unit) {
        CustomLoading.show(mContext, 0)
        API.with(mContext)?.requestVoteSupportRefund(SingleData(vid))?.enqueue(object : ResponseCallback<ResponseSupportVoteRefund>(mContext, true) {
            override fun onResponse(bSuccess: Boolean, refund: ResponseSupportVoteRefund?, msg: String?) {
                CustomLoading.hide(mContext)
                if (bSuccess && refund != null) {
                    // Nothing after this line runs until the user dismisses the message, so the
                    // listener fires after the refund is acknowledged, not when the response
                    // arrives.
                    MsgBox.openSingle(mContext, mContext.getString(R.string.msg_refund).format(refund.refund),
                        object : MsgBox.OnYesClickListener {
                            override fun OnYes() {
                                listener()
                                EventBus.getDefault().post(EventBusMsg.CustomerDataRefresh()) // 유저 정보 갱신 요청
                            }
                        }
                    )
                }
            }
        })
    }

    /**
     * Unlike vote and voteBirth, this calls the listener on any successful response, even when the
     * body is null. openSupportVote guards this case with res?.let.
     */
    fun voteSupport(parameter: SupportVoteRequestParamter, listener: (result:SupportVoteResponse?)->Unit) {
        CustomLoading.show(mContext, 0)
        API.with(mContext)?.voteSupport(parameter)?.enqueue(object : ResponseCallback<SupportVoteResponse>(mContext, true) {
            override fun onResponse(bSuccess: Boolean, result: SupportVoteResponse?, msg: String?) {
                CustomLoading.hide(mContext)
                if (bSuccess) {
                    listener(result)
                }
            }
        })
    }

    /**
     * vr1 and vr2 are two separate balances, and data.type decides which one the dialog may spend.
     * The listener gets the VoteContents on a completed vote and null on cancel or when the
     * progress check fails. If the vote request itself fails, the listener is not called and the
     * dialog stays open.
     */
    fun open(vr1: Long, vr2: Long, data: LoungeResponse, contents: VoteContents, listener: (vote:VoteContents?)->Unit) {
        // Uses msg's default of true, and the dialog is only built after the server confirms the
        // vote is in progress.
        isProgress(data.type, data._id) { bResult ->
            if (bResult) {
                // Only NORMAL uses the normal layout. Any other type, including null, gets the
                // special layout and spends vr2 instead of vr1.
                val layout = if(data.type == TYPE_VOTE.NORMAL) R.layout.dialog_vote_box_normal else R.layout.dialog_vote_box_special

                // The same "VOTE_BOX" tag is used by all three dialogs in this class.
                CustomDialog.showDialog(mContext, layout, "VOTE_BOX", object : CustomDialog.OnCreateDialogListener {
                    // my_point is the spendable cap and point is the current selection. Both live
                    // on this listener object, so each shown dialog keeps its own count, starting
                    // from 0.
                    var my_point = 0L
                    var point = 0L

                    override fun onCreatedView(dlg: Dialog?, tag: String?) {
                        // This must be set before any button can be pressed, because every
                        // updateInfo call clamps point against it.
                        my_point = if(data.type== TYPE_VOTE.NORMAL) vr1 else vr2

                        dlg?.let { dlg ->
                            if (data.type== TYPE_VOTE.NORMAL) {
                                // Both vote layouts must have a layout_frame view whose children
                                // match their binding classes, or bind fails here.
                                val binding = DialogVoteBoxNormalBinding.bind(dlg.findViewById(R.id.layout_frame))
                                // 몸통
                                binding.tvTarget.text = contents.name
                                // Shows the whole balance, formatted by toVotingRights, next to
                                // the target's name.
                                binding.tvMyVr.text = my_point.toVotingRights(mContext)

                                // 플러스버튼
                                binding.btnPlus1.setClickAnimationListener { point += 1; updateInfo(binding) }
                                binding.btnPlus2.setClickAnimationListener { point += 10; updateInfo(binding) }
                                // Steps add 1, 10 or 100 and are clamped afterwards. For example,
                                // with my_point 250, pressing +100 three times gives 100, 200,
                                // then 300, which is cut down to 250.
                                binding.btnPlus3.setClickAnimationListener { point += 100; updateInfo(binding) }
                                // The max button selects the whole balance. With a zero balance
                                // this leaves point at 0, which OK then rejects.
                                binding.btnPlus4.setClickAnimationListener { point = my_point; updateInfo(binding) }
                                // Clearing resets to 0, and updateInfo redraws the count.
                                binding.ivClear.setClickAnimationListener { point = 0; updateInfo(binding) }

                                binding.btnOk.setOnClickListener {
                                    // The minimum for this dialog is 1 point. Pressing OK with
                                    // nothing selected shows a toast, shakes the layout and sends
                                    // no request.
                                    if (point < 1) {
                                        CustomToast.show(mContext, mContext.getString(R.string.error_empty_voting), Gravity.CENTER)
                                        ViewAction.makeShake(binding.layoutRoot)
                                        return@setOnClickListener
                                    }

                                    // The confirmation prints point as a raw number, while the
                                    // result message below formats it with toComma.
                                    val msg =  mContext.getString(R.string.msg_vote).format(data.title, contents.name , point)
                                    MsgBox.open(mContext, msg,
                                        object : MsgBox.OnMsgBoxClickListener {
                                            override fun OnYes() {
                                                // point is read when Yes is tapped, so the value
                                                // sent is whatever is selected at that moment. The
                                                // transaction field is always null from this dialog.
                                                val param = VoteRequestParamter(data._id, transaction= null, contents._id, point)

                                                // vote shows its own spinner. On failure this block
                                                // never runs, so the selection stays on screen for
                                                // another try.
                                                vote(param) { vote ->
                                                    vote?.let {
                                                        MsgBox.openSingle(mContext, mContext.getString(R.string.msg_voted).format(contents.name, point.toComma()),
                                                            object : MsgBox.OnYesClickListener {
                                                                override fun OnYes() {
                                                                    listener(vote)
                                                                    EventBus.getDefault().post(EventBusMsg.CustomerDataRefresh()) // 유저 정보 갱신 요청
                                                                    // The dialog closes only after the caller's listener
                                                                    // and the refresh post, once the user acknowledges
                                                                    // the result.
                                                                    dlg.cancel()
                                                                }
                                                            }
                                                        )
                                                    }
                                                }
                                            }

                                            // Declining closes only the confirmation, and the
                                            // chosen point value is kept.
                                            override fun OnNo() {}
                                        }
                                    )
                                }

                                // Cancelling reports null so the caller can tell it apart from a
                                // completed vote.
                                binding.btnCancel.setOnClickListener {
                                    listener(null)
                                    dlg.cancel()
                                }

                            } else {
                                // This branch repeats the normal branch line for line with the
                                // special binding type. Any change to one branch needs the same
                                // change in the other.
                                val binding = DialogVoteBoxSpecialBinding.bind(dlg.findViewById(R.id.layout_frame))
                                // 몸통
                                binding.tvTarget.text = contents.name
                                binding.tvMyVr.text = my_point.toVotingRights(mContext)

                                // 플러스버튼
                                binding.btnPlus1.setClickAnimationListener { point += 1; updateInfo(binding) }
                                binding.btnPlus2.setClickAnimationListener { point += 10; updateInfo(binding) }
                                binding.btnPlus3.setClickAnimationListener { point += 100; updateInfo(binding) }
                                binding.btnPlus4.setClickAnimationListener { point = my_point; updateInfo(binding) }
                                binding.ivClear.setClickAnimationListener { point = 0; updateInfo(binding) }

                                binding.btnOk.setOnClickListener {
                                    if (point < 1) {
                                        CustomToast.show(mContext, mContext.getString(R.string.error_empty_voting), Gravity.CENTER)
                                        ViewAction.makeShake(binding.layoutRoot)
                                        return@setOnClickListener
                                    }

                                    val msg =  mContext.getString(R.string.msg_vote).format(data.title, contents.name , point)
                                    MsgBox.open(mContext, msg,
                                        object : MsgBox.OnMsgBoxClickListener {
                                            override fun OnYes() {
                                                val param = VoteRequestParamter(data._id, transaction= null, contents._id, point)

                                                vote(param) { vote ->
                                                    vote?.let {
                                                        MsgBox.openSingle(mContext, mContext.getString(R.string.msg_voted).format(contents.name, point.toComma()),
                                                            object : MsgBox.OnYesClickListener {
                                                                override fun OnYes() {
                                                                    listener(vote)
                                                                    EventBus.getDefault().post(EventBusMsg.CustomerDataRefresh()) // 유저 정보 갱신 요청
                                                                    dlg.cancel()
                                                                }
                                                            }
                                                        )
                                                    }
                                                }
                                            }

                                            override fun OnNo() {}
                                        }
                                    )
                                }

                                binding.btnCancel.setOnClickListener {
                                    listener(null)
                                    dlg.cancel()
                                }
                            }
                        }
                    }

                    // Nothing to release here; the point state goes away with this listener
                    // object.
                    override fun onDestroyedView(dlg: Dialog?, tag: String?) { }

                    // Clamps point to the balance before every redraw, so point never goes above
                    // my_point. There are two overloads only because the two binding classes are
                    // distinct types.
                    private fun updateInfo(binding: DialogVoteBoxNormalBinding) {
                        if (point > my_point) point = my_point
                        binding.tvVr.text = point.toComma() // 천단위 콤마
                    }

                    private fun updateInfo(binding: DialogVoteBoxSpecialBinding) {
                        if (point > my_point) point = my_point
                        binding.tvVr.text = point.toComma() // 천단위 콤마
                    }
                })
            } else {
                // When the vote is not in progress, no dialog is shown and the caller gets null at
                // once.
                listener(null)
            }
        }
    }

    /**
     * my_point is taken as given rather than chosen by type. data may be null, in which case its
     * id and title are passed on as null. The listener takes no arguments and runs on success, on
     * cancel and on a failed progress check alike.
     */
    fun openRenteLio(my_point: Long, data: BirthLoungeResponse?, contents: RenteLioContents, listener: ()->Unit) {
        isProgressRenteLio(data?._id) { bResult ->
            if (bResult) {
                // Uses the compact layout, which openSupportVote shares.
                CustomDialog.showDialog(mContext, R.layout.dialog_vote_box_min, "VOTE_BOX", object : CustomDialog.OnCreateDialogListener {
                    // Only point is per-dialog state here; the cap is the my_point parameter
                    // captured by the handlers.
                    var point = 0L

                    override fun onCreatedView(dlg: Dialog?, tag: String?) {
                        dlg?.let { dlg ->
                            val binding = DialogVoteBoxMinBinding.bind(dlg.findViewById(R.id.layout_frame))

                            // 몸통
                            binding.tvTarget.text = contents.name
                            binding.tvMyVr.text = my_point.toVotingRights(mContext)

                            // 플러스버튼
                            binding.btnPlus1.setClickAnimationListener { point += 10; updateInfo(binding) }
                            binding.btnPlus2.setClickAnimationListener { point += 100; updateInfo(binding) }
                            binding.btnPlus3.setClickAnimationListener { point += 1000; updateInfo(binding) }
                            binding.btnPlus4.setClickAnimationListener { point = my_point; updateInfo(binding) }
                            binding.ivClear.setClickAnimationListener { point = 0; updateInfo(binding) }

                            binding.btnOk.setOnClickListener {
                                // The minimum is 10 points. A balance below 10 can never pass:
                                // pressing max with a balance of 7 selects 7, and this check
                                // rejects it.
                                if (point < 10) {
                                    CustomToast.show(mContext, mContext.getString(R.string.error_empty_voting), Gravity.CENTER)
                                    ViewAction.makeShake(binding.layoutRoot)
                                    return@setOnClickListener
                                }

                                val msg =  mContext.getString(R.string.msg_vote).format(data?.title, contents.name , point)
                                MsgBox.open(mContext, msg,
                                    object : MsgBox.OnMsgBoxClickListener {
                                        override fun OnYes() {
                                            // Uses the same VoteRequestParamter as open, but it is
                                            // sent through voteBirth, which returns a
                                            // RenteLioResult.
                                            val param = VoteRequestParamter(data?._id, transaction= null, contents._id, point)

                                            // If voteBirth fails, this block never runs and the
                                            // dialog stays open with the selection intact.
                                            voteBirth(param) { result ->
                                                result?.let {
                                                    MsgBox.openSingle(mContext, mContext.getString(R.string.msg_voted).format(contents.name, point.toComma()),
                                                        object : MsgBox.OnYesClickListener {
                                                            override fun OnYes() {
                                                                listener()
                                                                EventBus.getDefault().post(EventBusMsg.CustomerDataRefresh()) // 유저 정보 갱신 요청
                                                                // Closes the dialog after the listener and the
                                                                // refresh post, the same order as in open.
                                                                dlg.cancel()
                                                            }
                                                        }
                                                    )
                                                }
                                            }
                                        }

                                        // Declining keeps the dialog open with the current
                                        // selection.
                                        override fun OnNo() {}
                                    }
                                )
                            }

                            binding.btnCancel.setOnClickListener {
                                // Cancelling calls the same no-argument listener as a completed
                                // vote, so the caller cannot tell the two apart.
                                listener()
                                dlg.cancel()
                            }
                        }
                    }

                    override fun onDestroyedView(dlg: Dialog?, tag: String?) { }

                    private fun updateInfo(binding: DialogVoteBoxMinBinding) {
                        if (point > my_point) point = my_point
                        binding.tvVr.text = point.toComma() // 천단위 콤마
                    }
                })
            } else {
                // A failed progress check also just calls the listener, and no dialog is shown.
                listener()
            }
        }
    }


    /**
     * There is no progress check: the dialog opens immediately. name is shown as the target, and
     * data's id identifies the support vote being joined. The listener gets the
     * SupportVoteResponse only after a successful, non-null response that the user has
     * acknowledged.
     */
    fun openSupportVote(name:String?, my_point: Long, data: SupportVoteResponse?, listener: (vote:SupportVoteResponse?)->Unit) {
        CustomDialog.showDialog(mContext, R.layout.dialog_vote_box_min, "VOTE_BOX", object : CustomDialog.OnCreateDialogListener {
            var point = 0L

            override fun onCreatedView(dlg: Dialog?, tag: String?) {
                dlg?.let { dlg ->
                    val binding = DialogVoteBoxMinBinding.bind(dlg.findViewById(R.id.layout_frame))

                    // 몸통
                    binding.tvTarget.text = name
                    binding.tvMyVr.text = my_point.toVotingRights(mContext)

                    // 플러스버튼
                    binding.btnPlus1.setClickAnimationListener { point += 10; updateInfo(binding) }
                    binding.btnPlus2.setClickAnimationListener { point += 100; updateInfo(binding) }
                    binding.btnPlus3.setClickAnimationListener { point += 1000; updateInfo(binding) }
                    binding.btnPlus4.setClickAnimationListener { point = my_point; updateInfo(binding) }
                    binding.ivClear.setClickAnimationListener { point = 0; updateInfo(binding) }

                    // The shared compact layout's OK label is replaced with the participate title
                    // for this dialog only.
                    binding.btnOk.text = mContext.getString(R.string.title_participate)
                    binding.btnOk.setOnClickListener {
                        // Same minimum of 10 points as openRenteLio, with the same toast and shake
                        // on rejection.
                        if (point < 10) {
                            CustomToast.show(mContext, mContext.getString(R.string.error_empty_voting), Gravity.CENTER)
                            ViewAction.makeShake(binding.layoutRoot)
                            return@setOnClickListener
                        }

                        // This confirmation shows only the comma-formatted amount, not a title or
                        // a target name.
                        val msg =  mContext.getString(R.string.msg_support_vote).format(point.toComma())
                        MsgBox.open(mContext, msg,
                            object : MsgBox.OnMsgBoxClickListener {
                                override fun OnYes() {
                                    // data?._id is null when data is null, and the request is sent
                                    // with that null id.
                                    val param = SupportVoteRequestParamter(data?._id, point)

                                    voteSupport(param) { res ->
                                        res?.let {
                                            // The acknowledged amount comes from the response's
                                            // use_point, not from the locally selected point.
                                            MsgBox.openSingle(mContext, mContext.getString(R.string.msg_support_voted).format(res.use_point.toComma()),
                                                object : MsgBox.OnYesClickListener {
                                                    override fun OnYes() {
                                                        listener(res)
                                                        // Same refresh request as the other dialogs, posted
                                                        // after the listener runs.
                                                        EventBus.getDefault().post(EventBusMsg.CustomerDataRefresh()) // 유저 정보 갱신 요청
                                                        dlg.cancel()
                                                    }
                                                }
                                            )
                                        }
                                    }
                                }

                                override fun OnNo() {}
                            }
                        )
                    }

                    // Unlike the other two dialogs, cancelling here does not call the listener at
                    // all.
                    binding.btnCancel.setOnClickListener {
                        dlg.cancel()
                    }
                }
            }

            override fun onDestroyedView(dlg: Dialog?, tag: String?) { }

            // Same clamp-and-redraw as the other overloads, against this method's my_point
            // parameter.
            private fun updateInfo(binding: DialogVoteBoxMinBinding) {
                if (point > my_point) point = my_point
                binding.tvVr.text = point.toComma() // 천단위 콤마
            }
        })
    }
}

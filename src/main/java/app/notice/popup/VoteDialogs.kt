/*
 * Builds the popups for spending voting rights and the server calls behind them. A popup keeps a
 * point counter on its listener object. The plus, max and clear controls change it, and each
 * change is capped at the user's balance. OK checks a minimum, asks for confirmation through
 * MessageBox and sends the request. On success it shows a result message. When that message is
 * confirmed, it calls the caller's callback, posts VoteUpdateEvent on the default EventBus and
 * cancels the dialog. The lounge popups first run a progress check and open only if it succeeds.
 * Each request shows LoadingDialog before it is enqueued and hides it in its response handler.
 */
package app.notice.popup

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.TextView
import app.format.setClickAnimationListener
import app.format.toComma
import app.format.toVotingRights
import app.model.VoteUpdateEvent
import app.network.BaseCallback
import app.network.MainApiProvider
import app.reward.ViewAnimator
import app.ui.DialogHelper
import app.ui.LoadingDialog
import app.ui.ToastUtils
import com.briderix.thekking.R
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
 * Holds only the Context, used for dialogs, strings and the API provider. Nothing else is shared
 * between calls, because each dialog keeps its own counter on its own listener object.
 */
class VoteDialogs(val mContext: Context) {
    // Asks the server whether the vote is still in progress
    fun isProgress(type: Int? = -1, id: String? = "000000000000000000000000", msg: Boolean = true, callback: (isSuccess: Boolean) -> Unit) {
        // The loading dialog opens here and closes in onResponse, so it covers the whole round
        // trip.
        LoadingDialog.show(mContext)
        // Only the success flag reaches the caller and the response body is ignored. If the caller
        // omits them, type -1 and the default id string are sent.
        MainApiProvider.with(mContext)?.validateProgressVote(RequestProgressVoteChecker(type,id))?.enqueue(object : BaseCallback<ResponseBody>(mContext, msg) {
            override fun onResponse(success: Boolean, body: ResponseBody?, message: String?) {
                LoadingDialog.hide(mContext)
                callback(success)
            }
        })
    }

    // Asks the server whether the birthday vote is still in progress
    fun isProgressRenteLio(id: String?, msg: Boolean = true, callback: (isSuccess: Boolean) -> Unit) {
        LoadingDialog.show(mContext)
        // A null id is replaced with the same default id string that isProgress uses. As in
        // isProgress, only the success flag is forwarded.
        MainApiProvider.with(mContext)?.validateProgressRenteLio(ObjectIDData(id?: "000000000000000000000000"))?.enqueue(object : BaseCallback<ResponseBody>(mContext, msg) {
            override fun onResponse(success: Boolean, body: ResponseBody?, message: String?) {
                LoadingDialog.hide(mContext)
                callback(success)
            }
        })
    }

    /**
     * Runs the progress check, then the lounge vote dialog. The callback gets null on a failed
     * check or on cancel, and gets the server's VoteContents after a confirmed vote. Which balance
     * is used depends on data.type.
     */
    fun open(myDstrVr: Long, myVr: Long, data: LoungeResponse, speons: VoteContents, callback: (VoteContents?) -> Unit) {
        // The lounge type and id are sent for the check. The dialog is built only inside this
        // callback, so nothing is shown until the server answers.
        isProgress(data.type, data._id) { isSuccess ->
            if (isSuccess.not()) {
                // A failed check reports null, the same value as cancel, so the caller can handle
                // both cases alike.
                callback(null)
                return@isProgress
            }
            // Type 0 picks the normal layout and any other type picks the special one. All the
            // dialogs here use the tag VOTE_BOX.
            DialogHelper.showDialog(mContext, if (data.type == 0) R.layout.dialog_vote_box_normal else R.layout.dialog_vote_box_special, "VOTE_BOX", object : DialogHelper.DialogListener {
                // Lives on the listener object, so every click lambda below reads and changes the
                // same counter for this dialog.
                var point: Long = 0
                @SuppressLint("SetTextI18n")
                override fun onCreatedView(dlg: Dialog?, tag: String?) {
                    if (dlg != null) {
                        // Type 0 caps the vote at myDstrVr and every other type at myVr. That
                        // value is shown as the balance and also used as the limit in updateInfo.
                        val my_vr: Long = if (data.type == 0) myDstrVr else myVr
                        val layout_root = dlg.findViewById<View>(R.id.layout_root)
                        val tv_msg = dlg.findViewById<TextView>(R.id.tv_msg)
                        val btn_ok = layout_root.findViewById<Button>(R.id.btn_ok)
                        val btn_cancel = layout_root.findViewById<Button>(R.id.btn_cancel)
                        val tv_vr = layout_root.findViewById<TextView>(R.id.tv_vr)
                        val tv_my_vr = layout_root.findViewById<TextView>(R.id.tv_my_vr)
                        val tv_target = layout_root.findViewById<TextView>(R.id.tv_target)
                        val btn_plus_1 = layout_root.findViewById<Button>(R.id.btn_plus_1)
                        val btn_plus_2 = layout_root.findViewById<Button>(R.id.btn_plus_2)
                        val btn_plus_3 = layout_root.findViewById<Button>(R.id.btn_plus_3)
                        val btn_plus_4 = layout_root.findViewById<Button>(R.id.btn_plus_4)
                        val iv_clear = layout_root.findViewById<View>(R.id.iv_clear)

                        tv_target.text = speons.name
                        tv_my_vr.text = toVotingRights(my_vr, mContext)

                        // Every control changes point and then calls this, so the cap is applied
                        // in one place. For example, with a balance of 25 and point at 20,
                        // pressing +10 gives 30, which is cut back to 25 and shown.
                        val updateInfo = {
                            if (point > my_vr) {
                                point = my_vr
                            }
                            tv_vr.text = toComma(point)
                        }
                        // Steps in this dialog are 1, 10 and 100.
                        btn_plus_1.setClickAnimationListener {
                            point += 1
                            updateInfo()
                        }
                        btn_plus_2.setClickAnimationListener {
                            point += 10

                            updateInfo()
                        }
                        btn_plus_3.setClickAnimationListener {
                            point += 100
                            updateInfo()
                        }
                        btn_plus_4.setClickAnimationListener {
                            // The max control spends the whole balance.
                            point = my_vr
                            updateInfo()
                        }
                        iv_clear.setClickAnimationListener {
                            point = 0
                            updateInfo()
                        }
                        btn_ok.setOnClickListener {
                            // A lounge vote needs at least 1 point. Below that, the dialog shakes
                            // and stays open.
                            if (point < 1) {
                                ToastUtils.show(mContext, mContext.getString(R.string.error_empty_voting), Gravity.CENTER)
                                ViewAnimator.makeShake(layout_root)
                            } else {
                                // The confirmation message is formatted with the lounge title, the
                                // target's name and the chosen point. Choosing No leaves the vote
                                // dialog open with its counter unchanged.
                                MessageBox.open(mContext, String.format(mContext.getString(R.string.msg_vote), data.title, speons.name, point), object : MessageBox.ChoiceListener {
                                    override fun OnNo() {

                                    }

                                    override fun OnYes() {
                                        // The request is built from the lounge id, null, the
                                        // target's id and the point. vote calls back only on
                                        // success with a non-null body, so a failed request leaves
                                        // this dialog open.
                                        vote(VoteRequestParamter(data._id, null, speons._id, point)) {
                                            it?.let {
                                                // The result message shows the point chosen on this
                                                // device, not a figure read from the response.
                                                MessageBox.openSingle(mContext, String.format(mContext.getString(R.string.msg_voted), speons.name, toComma(point)), object : MessageBox.ConfirmListener {
                                                    override fun OnYes() {
                                                        // The order matters. The caller gets the result
                                                        // first, then VoteUpdateEvent is posted so other
                                                        // screens can refresh, and only then is the dialog
                                                        // closed.
                                                        callback(it)
                                                        EventBus.getDefault().post(VoteUpdateEvent())
                                                        dlg.cancel()
                                                    }
                                                })
                                            }
                                        }
                                    }
                                })
                            }

                        }
                        btn_cancel.setOnClickListener {
                            // Cancel reports null and closes the dialog, so the caller always
                            // hears back once the dialog has opened.
                            callback(null)
                            dlg.cancel()
                        }

                    }
                }

                override fun onDestroyedView(dialog: Dialog?, tag: String?) {

                }
            })

        }
    }

    /**
     * Same flow as open, but with the minimal layout, a single balance, steps of 10, 100 and 1000,
     * and a minimum of 10. The callback takes no argument and runs on a failed check, on cancel
     * and after a confirmed vote alike.
     */
    fun openRenteLio(myVr: Long, response: BirthLoungeResponse?, speons: RenteLioContents, callback: () -> Unit) {

        // The check sends only the id. When response is null, isProgressRenteLio substitutes its
        // default id.
        isProgressRenteLio(response?._id) { isSuccess ->
            if (isSuccess.not()) {
                callback()
                return@isProgressRenteLio
            }
            DialogHelper.showDialog(mContext, R.layout.dialog_vote_box_min, "VOTE_BOX", object : DialogHelper.DialogListener {
                var point: Long = 0
                private var my_point: Long = 0

                @SuppressLint("SetTextI18n")
                override fun onCreatedView(dlg: Dialog?, tag: String?) {
                    if (dlg != null) {
                        val layout_root = dlg.findViewById<View>(R.id.layout_root)
                        val tv_msg = dlg.findViewById<TextView>(R.id.tv_msg)
                        val btn_ok = layout_root.findViewById<Button>(R.id.btn_ok)
                        val btn_cancel = layout_root.findViewById<Button>(R.id.btn_cancel)
                        val tv_vr = layout_root.findViewById<TextView>(R.id.tv_vr)
                        val tv_my_vr = layout_root.findViewById<TextView>(R.id.tv_my_vr)
                        val tv_target = layout_root.findViewById<TextView>(R.id.tv_target)
                        val btn_plus_1 = layout_root.findViewById<Button>(R.id.btn_plus_1)
                        val btn_plus_2 = layout_root.findViewById<Button>(R.id.btn_plus_2)
                        val btn_plus_3 = layout_root.findViewById<Button>(R.id.btn_plus_3)
                        val btn_plus_4 = layout_root.findViewById<Button>(R.id.btn_plus_4)
                        val iv_clear = layout_root.findViewById<View>(R.id.iv_clear)

                        tv_target.text = speons.name
                        tv_my_vr.text = toVotingRights(myVr, mContext)

                        // Caps point at myVr. For example, with a balance of 1500 and point at
                        // 1000, pressing +1000 gives 2000, which is cut to 1500.
                        val updateInfo = {
                            if (point > myVr) {
                                point = myVr
                            }
                            tv_vr.text = toComma(point)
                        }
                        btn_plus_1.setClickAnimationListener {
                            point += 10
                            updateInfo()
                        }
                        btn_plus_2.setClickAnimationListener {
                            point += 100
                            updateInfo()
                        }
                        btn_plus_3.setClickAnimationListener {
                            point += 1000
                            updateInfo()
                        }
                        btn_plus_4.setClickAnimationListener {
                            point = myVr
                            updateInfo()
                        }
                        iv_clear.setClickAnimationListener {
                            point = 0
                            updateInfo()
                        }
                        btn_ok.setOnClickListener {
                            // Requires at least 10. The steps are all multiples of 10, but max can
                            // give less: with a balance of 5, max sets point to 5, and this check
                            // then refuses it.
                            if (point < 10) {
                                ToastUtils.show(mContext, mContext.getString(R.string.error_empty_voting), Gravity.CENTER)
                                ViewAnimator.makeShake(layout_root)
                            } else {
                                // If response is null, its title is passed into the message as
                                // null.
                                MessageBox.open(mContext, String.format(mContext.getString(R.string.msg_vote), response?.title, speons.name, point), object : MessageBox.ChoiceListener {
                                    override fun OnNo() {

                                    }

                                    override fun OnYes() {
                                        // The id is taken from the nullable response. The
                                        // RenteLioResult returned by voteBirth only gates the
                                        // success message and is not passed on.
                                        voteBirth(VoteRequestParamter(response?._id, null, speons._id, point)) {
                                            it?.let {
                                                MessageBox.openSingle(mContext, String.format(mContext.getString(R.string.msg_voted), speons.name, toComma(point)), object : MessageBox.ConfirmListener {
                                                    override fun OnYes() {
                                                        // Gives no result to the caller. The caller only
                                                        // learns that the dialog has closed after a vote.
                                                        callback()
                                                        EventBus.getDefault().post(VoteUpdateEvent())
                                                        dlg.cancel()
                                                    }
                                                })
                                            }
                                        }
                                    }
                                })
                            }

                        }
                        btn_cancel.setOnClickListener {
                            callback()
                            dlg.cancel()
                        }

                    }
                }

                override fun onDestroyedView(dialog: Dialog?, tag: String?) {

                }
            })

        }
    }

    /**
     * Opens the support vote dialog straight away, with no progress check. The listener runs only
     * after a confirmed, successful vote and receives the server response. Cancel closes the
     * dialog without calling it.
     */
    fun openSupportVote(name: String?, my_point: Long, spon: SupportVoteResponse?, listener: (response: SupportVoteResponse?) -> Unit) {
        DialogHelper.showDialog(mContext, R.layout.dialog_vote_box_min, "VOTE_BOX", object : DialogHelper.DialogListener {
            var point: Long = 0
            @SuppressLint("SetTextI18n")
            override fun onCreatedView(dlg: Dialog?, tag: String?) {
                if (dlg != null) {
                    val layout_root = dlg.findViewById<View>(R.id.layout_root)
                    val btn_ok = layout_root.findViewById<Button>(R.id.btn_ok)
                    val btn_cancel = layout_root.findViewById<Button>(R.id.btn_cancel)
                    val tv_vr = layout_root.findViewById<TextView>(R.id.tv_vr)
                    val tv_my_vr = layout_root.findViewById<TextView>(R.id.tv_my_vr)
                    val tv_target = layout_root.findViewById<TextView>(R.id.tv_target)
                    val btn_plus_1 = layout_root.findViewById<Button>(R.id.btn_plus_1)
                    val btn_plus_2 = layout_root.findViewById<Button>(R.id.btn_plus_2)
                    val btn_plus_3 = layout_root.findViewById<Button>(R.id.btn_plus_3)
                    val btn_plus_4 = layout_root.findViewById<Button>(R.id.btn_plus_4)
                    val iv_clear = layout_root.findViewById<View>(R.id.iv_clear)
                    // name and my_point come from the caller, so this dialog's labels and limit do
                    // not depend on spon.
                    tv_target.text = name
                    tv_my_vr.text = toVotingRights(my_point, mContext)

                    val updateInfo = {
                        if (point > my_point) {
                            point = my_point
                        }
                        tv_vr.text = toComma(point)
                    }
                    btn_plus_1.setClickAnimationListener {
                        point += 10
                        updateInfo()
                    }
                    btn_plus_2.setClickAnimationListener {
                        point += 100
                        updateInfo()
                    }
                    btn_plus_3.setClickAnimationListener {
                        point += 1000
                        updateInfo()
                    }
                    btn_plus_4.setClickAnimationListener {
                        point = my_point
                        updateInfo()
                    }
                    iv_clear.setClickAnimationListener {
                        point = 0
                        updateInfo()
                    }
                    // This dialog shares its layout with openRenteLio, so the OK label is replaced
                    // in code.
                    btn_ok.text = mContext.getString(R.string.title_participate)
                    btn_ok.setOnClickListener {
                        // Same minimum of 10 as the birthday vote. A balance below 10 can never
                        // pass.
                        if (point < 10) {
                            ToastUtils.show(mContext, mContext.getString(R.string.error_empty_voting), Gravity.CENTER)
                            ViewAnimator.makeShake(layout_root)
                        } else {
                            // This confirmation shows only the amount, not a title or a target.
                            MessageBox.open(mContext, String.format(mContext.getString(R.string.msg_support_vote), toComma(point)), object : MessageBox.ChoiceListener {
                                override fun OnNo() {

                                }

                                override fun OnYes() {
                                    // spon may be null, in which case a null id is sent.
                                    voteSupport(SupportVoteRequestParamter(spon?._id, point)) {
                                        // voteSupport can pass a null response on success, and
                                        // this check then skips the message, the listener and the
                                        // dismissal.
                                        it?.let {
                                            // The message uses the server's use_point, so it can
                                            // differ from the point chosen here.
                                            MessageBox.openSingle(mContext, String.format(mContext.getString(R.string.msg_support_voted), toComma(it.use_point)), object : MessageBox.ConfirmListener {
                                                override fun OnYes() {
                                                    listener(it)
                                                    EventBus.getDefault().post(VoteUpdateEvent())
                                                    dlg.cancel()
                                                }
                                            })
                                        }

                                    }
                                }
                            })
                        }

                    }
                    // Only closes the dialog. The listener is not called on cancel.
                    btn_cancel.setOnClickListener {
                        dlg.cancel()

                    }
                }
            }

            override fun onDestroyedView(dialog: Dialog?, tag: String?) {

            }
        })

    }

    /**
     * Asks the server to refund a support vote by id. Only a successful response with a body
     * produces a message showing the refunded amount.
     */
    fun refunSupportVote(id: String?, callback: () -> Unit) {
        // Passes an extra argument to LoadingDialog.show, as voteSupport also does.
        LoadingDialog.show(mContext, 0)
        MainApiProvider.with(mContext)?.run {
            requestVoteSupportRefund(SingleData(id))?.enqueue(object : BaseCallback<ResponseSupportVoteRefund>(mContext, true) {
                override fun onResponse(success: Boolean, response: ResponseSupportVoteRefund?, message: String?) {
                    LoadingDialog.hide(mContext)
                    if (success && response != null) {
                        MessageBox.openSingle(mContext, "${String.format(mContext.getString(R.string.msg_refund), response.refund)}", object : MessageBox.ConfirmListener {
                            // The callback and VoteUpdateEvent wait until the refund message is
                            // confirmed. On failure neither of them fires.
                            override fun OnYes() {
                                callback()
                                EventBus.getDefault().post(VoteUpdateEvent())
                            }
                        })
                    }
                }
            })
        }

    }

    /**
     * Sends a lounge vote. The listener runs only when the call succeeds with a non-null
     * VoteContents, so callers never receive null.
     */
    fun vote(parameter: VoteRequestParamter, listener: (response: VoteContents) -> Unit) {
        LoadingDialog.show(mContext)
        val api = MainApiProvider.with(mContext)
        // If MainApiProvider.with returns null, no request is sent and the listener is not called.
        api?.vote(parameter)?.enqueue(object : BaseCallback<VoteContents>(mContext, true) {
            override fun onResponse(success: Boolean, response: VoteContents?, message: String?) {
                LoadingDialog.hide(mContext)
                if (success && response != null) {
                    listener(response)

                }
            }
        })
    }

    /**
     * Sends a birthday vote and calls the listener only on success with a non-null body.
     */
    fun voteBirth(parameter: VoteRequestParamter, listener: (response: RenteLioResult) -> Unit) {
        LoadingDialog.show(mContext)
        MainApiProvider.with(mContext)?.run {
            // Inside run the API object is the innermost receiver, so this voteBirth resolves to
            // the API method that returns a call, not to this function.
            voteBirth(parameter)?.enqueue(object : BaseCallback<RenteLioResult>(mContext, true) {
                override fun onResponse(success: Boolean, response: RenteLioResult?, message: String?) {
                    LoadingDialog.hide(mContext)
                    if (success && response != null) {
                        listener(response)
                    }
                }
            })
        }
    }

    /**
     * Sends a support vote. Unlike vote and voteBirth, it calls the listener on any successful
     * response, even when the body is null.
     */
    fun voteSupport(parameter: SupportVoteRequestParamter, listener: (response: SupportVoteResponse?) -> Unit) {
        LoadingDialog.show(mContext, 0)
        MainApiProvider.with(mContext)?.run {
            // As in voteBirth, this voteSupport resolves to the API method on the run receiver.
            voteSupport(parameter)?.enqueue(object : BaseCallback<SupportVoteResponse>(mContext, true) {
                override fun onResponse(success: Boolean, response: SupportVoteResponse?, message: String?) {
                    LoadingDialog.hide(mContext)
                    if (success) {
                        listener(response)
                    }
                }
            })
        }
    }
}

/*
 * Shows two dialogs for searching within a lounge: a keyword box and a result list. open checks
 * the trimmed keyword, shaking the field and showing a toast when it is empty, and otherwise
 * passes it to openResult with the same LoungeResponse. openResult sends the keyword and the
 * lounge's _id to the vote search API while a loading dialog is up. It fills a VoteRankingAdapter
 * with the returned VoteContents and shows the empty layout when the adapter ends up with no data.
 * Both dialogs go through DialogHelper with the tag "SEARCH_BOX", and their views are wired only
 * in onCreatedView.
 */
package app.search

import android.app.Dialog
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.briderix.thekking.R
import com.briderix.thekking.network.model.LoungeResponse
import com.briderix.thekking.network.model.SearchParameter
import com.briderix.thekking.network.model.VoteContents
import app.activity.AnimatedActivity
import app.network.BaseCallback
import app.network.MainApiProvider
import app.ranking.vote.VoteRankingAdapter
import app.reward.ViewAnimator
import app.ui.DialogHelper
import app.ui.LoadingDialog
import app.ui.ToastUtils

object SearchDialog {

    fun open(context: AnimatedActivity, obj: LoungeResponse) {
        DialogHelper.showDialog(context, R.layout.dialog_serach_box, "SEARCH_BOX", object : DialogHelper.DialogListener {
            override fun onCreatedView(dialog: Dialog?, s: String?) {
                dialog?.apply {
                    findViewById<TextView>(R.id.tv_title).text = obj.title
                    findViewById<Button>(R.id.btn_ok).setOnClickListener {
                        // Trimming makes whitespace-only input count as empty; for example "  "
                        // becomes "" and takes the first branch.
                        val keyword = findViewById<EditText>(R.id.ed_search).text.toString().trim()
                        when {
                            keyword.isEmpty() -> {
                                ViewAnimator.makeShake(findViewById<EditText>(R.id.ed_search))
                                (ToastUtils.show(context, context.getString(R.string.error_empty_search_keyword)))
                                return@setOnClickListener
                            }

                            keyword.length <1 -> {
                                ViewAnimator.makeShake(findViewById<EditText>(R.id.ed_search))
                                (ToastUtils.show(context, context.getString(R.string.error_length_search_keyword)))
                                return@setOnClickListener
                            }

                            else -> {
                                // Cancel on this box is not called here, so it is left to the user
                                // or to DialogHelper.
                                openResult(context, keyword, obj)
                            }
                        }
                    }
                    findViewById<Button>(R.id.btn_cancel).setOnClickListener {
                        dialog?.cancel()
                    }
                }
            }

            override fun onDestroyedView(dialog: Dialog?, s: String?) {
            }

        })
    }

    fun openResult(context: AnimatedActivity, keywrod: String, obj: LoungeResponse) {

        DialogHelper.showDialog(context, R.layout.dialog_serach_result_box, "SEARCH_BOX", object : DialogHelper.DialogListener {
            // This is assigned in onCreatedView before the request is enqueued, so the callback
            // below always finds it initialized.
            lateinit var mAdapter: VoteRankingAdapter

            override fun onCreatedView(dialog: Dialog?, s: String?) {
                dialog?.apply {
                    findViewById<TextView>(R.id.tv_keywrod).text = keywrod
                    // The empty layout is hidden up front and shown only after a response leaves
                    // the list without data.
                    findViewById<View>(R.id.layout_empty).visibility = View.GONE

                    mAdapter = VoteRankingAdapter(context, obj)

                    findViewById<RecyclerView>(R.id.list).adapter = mAdapter

                    // The request carries the typed keyword together with the lounge's _id, so
                    // results are limited to the lounge the dialog was opened from.
                    var searchParameter = SearchParameter(
                            keywrod,
                            obj._id
                    )

                    LoadingDialog.show(context)

                    var call = MainApiProvider.with(context)?.getVoteSerachList(searchParameter)

                    call?.enqueue(object : BaseCallback<List<VoteContents>>(context, true) {
                        override fun onResponse(isSuccess: Boolean, response: List<VoteContents>?, error: String?) {
                            // The loading dialog is hidden before the success check, so it closes
                            // on failed responses too.
                            LoadingDialog.hide(context)
                            if (isSuccess) {
                                response?.let {
                                    mAdapter.addAll(it)
                                    // addAll only stores the items, and this call makes the list
                                    // redraw with them.
                                    mAdapter.notifyDataSetChanged()
                                }
                            }

                            // This check runs whether or not the request succeeded, so a failure
                            // with no data also shows the empty layout.
                            if (mAdapter.getDataCount() < 1) {
                                findViewById<View>(R.id.layout_empty).visibility = View.VISIBLE
                            }
                        }
                    })

                    // Cancelling closes only the result dialog; nothing here stops the request,
                    // and its callback still updates this dialog's views.
                    findViewById<Button>(R.id.btn_cancel).setOnClickListener {
                        dialog?.cancel()
                    }
                }
            }

            override fun onDestroyedView(dialog: Dialog?, s: String?) {
            }

        })
    }
}

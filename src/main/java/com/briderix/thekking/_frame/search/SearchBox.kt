/*
 * Runs a two-step keyword search inside one lounge (a LoungeResponse) through custom dialogs. open
 * shows an input dialog titled with the lounge title and checks the trimmed keyword. On a valid
 * keyword it calls openResult, which shows a second dialog and requests the matching VoteContents
 * for that keyword and the lounge _id. The results go into a RankingSearchListAdapter, or an empty
 * placeholder is shown. Both dialogs are shown with the same "SEARCH_BOX" tag.
 */
package com.briderix.thekking._frame.search

import android.app.Activity
import android.app.Dialog
import android.view.View
import com.briderix.thekking.R
import com.briderix.thekking._frame.search.adapter.RankingSearchListAdapter
import com.briderix.thekking.common.custom.CustomDialog
import com.briderix.thekking.common.custom.CustomLoading
import com.briderix.thekking.common.custom.CustomToast
import com.briderix.thekking.common.wrapper.ViewAction
import com.briderix.thekking.databinding.DialogSerachBoxBinding
import com.briderix.thekking.databinding.DialogSerachResultBoxBinding
import com.briderix.thekking.network.API
import com.briderix.thekking.network.ResponseCallback
import com.briderix.thekking.network.model.LoungeResponse
import com.briderix.thekking.network.model.SearchParameter
import com.briderix.thekking.network.model.VoteContents

object SearchBox {
    fun openResult(context : Activity, keywrod : String, obj : LoungeResponse){

        CustomDialog.showDialog(context, R.layout.dialog_serach_result_box, "SEARCH_BOX",
            object : CustomDialog.OnCreateDialogListener {
                // Assigned in onCreatedView before the request is queued, so the response callback
                // below always finds it set.
                lateinit var mAdapter : RankingSearchListAdapter
                override fun onCreatedView(dlg: Dialog?, tag: String?) {
                    dlg?.also {
                        val binding = DialogSerachResultBoxBinding.bind(it.findViewById(R.id.layout_frame))
                        binding.tvKeywrod.text = keywrod
                        // Kept hidden while the request is in flight so the placeholder does not
                        // appear before any answer has arrived.
                        binding.layoutEmpty.root.visibility = View.GONE
                        mAdapter = RankingSearchListAdapter(context, obj)
                        binding.list.adapter = mAdapter
                        // The search is limited to this lounge by passing its _id along with the
                        // keyword.
                        val parameter = SearchParameter(keywrod, obj._id)

                        CustomLoading.show(context)

                        API.with(context)?.getVoteSerachList( parameter )?.enqueue(object : ResponseCallback<List<VoteContents>>(context, true){
                            override fun onResponse(bSuccess: Boolean, responseData: List<VoteContents>?, errorMsg: String?) {
                                // Hiding the loading first means it is dismissed on success and on
                                // failure alike.
                                CustomLoading.hide(context)
                                if(bSuccess && responseData != null){
                                    mAdapter.addAll(responseData)
                                    mAdapter.notifyDataSetChanged()
                                }
                                // This checks the adapter's row count rather than responseData, so
                                // a failed call, a null body and an empty list all end with the
                                // placeholder shown.
                                if( mAdapter.getDataCount() < 1){
                                    binding.layoutEmpty.root.visibility = View.VISIBLE
                                }
                            }
                        })
                        binding.btnCancel.setOnClickListener {
                            // Closes only the result dialog. The input dialog opened by open is
                            // not cancelled here.
                            dlg?.cancel()
                        }
                    }

                }

                override fun onDestroyedView(dlg: Dialog?, tag: String?) {
                }
            })
    }

    fun open(context : Activity, obj : LoungeResponse){
        CustomDialog.showDialog(context, R.layout.dialog_serach_box, "SEARCH_BOX",
            object : CustomDialog.OnCreateDialogListener {
                override fun onCreatedView(dlg: Dialog?, tag: String?) {
                    dlg?.also {
                        val binding = DialogSerachBoxBinding.bind(it.findViewById(R.id.layout_frame))
                        binding.tvTitle.text = obj.title
                        binding.btnOk.setOnClickListener {
                            // Trimming makes input of spaces only count as empty, so it is
                            // rejected with a shake and a toast instead of starting a search.
                            val keywrod = binding.edSearch.text.toString().trim()
                            if( keywrod.isEmpty() ) {
                                ViewAction.makeShake(binding.edSearch)
                                CustomToast.show(context, context.getString(R.string.error_empty_search_keyword))
                                return@setOnClickListener
                            }
                            if( keywrod.length < 1 ) {
                                ViewAction.makeShake(binding.edSearch)
                                CustomToast.show(context, context.getString(R.string.error_length_search_keyword))
                                return@setOnClickListener
                            }
                            // The input dialog is not cancelled before the result dialog opens, so
                            // after the result dialog closes the user can edit the keyword and
                            // search again.
                            openResult( context, keywrod , obj )
                        }
                        binding.btnCancel.setOnClickListener {
                            dlg?.cancel()
                        }
                    }

                }

                override fun onDestroyedView(dlg: Dialog?, tag: String?) {
                }
            })
    }
}

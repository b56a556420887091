/*
 * Shows the detail of one support vote campaign, picked by the id kept in mTID. initActivity reads
 * that id, binds the views and calls getInfo. getInfo fetches the campaign from the API, keeps the
 * response in mData and calls updateInfo to fill the screen. updateInfo shows either the open
 * layout with a vote button or the closed layout with a result and refund state. A finished vote
 * stores the returned data, renders again and sets a REFRESH result for the screen that called
 * open.
 */
package com.briderix.thekking._frame._main.fragment.mall.support

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.app.ActivityCompat

import com.briderix.thekking.R
import com.briderix.thekking._frame.artist.ArtistActivity
import com.briderix.thekking._frame.point.PointActivity
import com.briderix.thekking._frame.web.WebActivity
import com.briderix.thekking.application.AppData
import com.briderix.thekking.common.activity._BaseActivity
import com.briderix.thekking.common.custom.CustomLoading
import com.briderix.thekking.common.dialog.MsgBox
import com.briderix.thekking.common.dialog.VoteBox
import com.briderix.thekking.common.enums.REQUEST_SUPPORT
import com.briderix.thekking.common.enums.STATUS_SUPPORT
import com.briderix.thekking.common.extension.setClickAnimationListener
import com.briderix.thekking.common.extension.intoArtist
import com.briderix.thekking.common.extension.intoArtistGroup
import com.briderix.thekking.common.extension.toComma
import com.briderix.thekking.common.extension.toSupportETC
import com.briderix.thekking.databinding.ActivitySupportVoteDetailBinding
import com.briderix.thekking.databinding.LayoutTopTitleNaviBinding
import com.briderix.thekking.defined.IntentCode
import com.briderix.thekking.defined.MODEL
import com.briderix.thekking.defined.def
import com.briderix.thekking.network.API
import com.briderix.thekking.network.ResponseCallback
import com.briderix.thekking.network.model.ObjectIDData
import com.briderix.thekking.network.model.SupportVoteResponse
import com.briderix.thekking.util.ActivityUtil
import com.briderix.thekking.util.DateUtil
import com.briderix.thekking.util.StringUtil

/**
 * The layout shown depends on mData.status: only STATUS_SUPPORT.ACTIVE gets the vote button, and
 * every other state shows the result and refund area.
 */
class SupportVoteDetailAcitvity :_BaseActivity(R.layout.activity_support_vote_detail, _BaseActivity.ACTIVITY_ANIMATION.SIDE_LEFT){
    private lateinit var binding : ActivitySupportVoteDetailBinding
    private lateinit var naviBinding: LayoutTopTitleNaviBinding
    /**
     * Campaign id, read in initActivity and written back in onSaveInstanceState; a null id is sent
     * to the API as def.OBJECT_ID_NULL.
     */
    var mTID : String? = ""
    /**
     * Null until getInfo succeeds, then replaced by the data VoteBox returns after each vote.
     */
    var mData : SupportVoteResponse? = null

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Uses the same key that initActivity passes to ActivityUtil.getString with
        // savedInstanceState, so a recreated screen fetches the same campaign.
        outState.putString(MODEL.TID, mTID)
    }

    override fun initActivity(savedInstanceState: Bundle?) {
        binding = ActivitySupportVoteDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The top navigation is an included layout, so it is bound from its root view by id and
        // not inflated.
        naviBinding = LayoutTopTitleNaviBinding.bind(binding.root.findViewById(R.id.layout_top_navi))

        mTID = ActivityUtil.getString(this, savedInstanceState, MODEL.TID)

        // Only the back button is shown in the navigation bar.
        naviBinding.btnClose.visibility = View.INVISIBLE
        naviBinding.btnBack.setClickAnimationListener {
            onBackPressed()
        }

        // Runs after both bindings exist, because updateInfo writes to them.
        getInfo()
    }
    fun getInfo() {
        //데이터 가져오고
        CustomLoading.show(mContext)
        // The loading view shown above is hidden in onResponse, on success and on failure alike.
        API.with(mContext)?.let {
            it.getSupportVoteDetail(ObjectIDData(mTID ?: def.OBJECT_ID_NULL))?.let {
                it.enqueue(object : ResponseCallback<SupportVoteResponse>(mContext, true) {
                    override fun onResponse(bSuccess: Boolean, responseData: SupportVoteResponse?, errorMsg: String?) {
                        CustomLoading.hide(mContext)
                        // A failed request closes the screen; a success with no body leaves the
                        // views unfilled.
                        if (bSuccess) {
                            responseData?.let {
                                mData = it
                                updateInfo()
                            }
                        } else {
                            onBackPressed()
                        }
                    }
                })
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    /**
     * Can run more than once: after a vote it runs again with the new mData, so each view it
     * touches is set again.
     */
    fun updateInfo() {
        // 아티스트 이름
        var strArtistName = mData?.name
        // Adds a suffix to the name based on the request type; any other request value adds none.
        when(mData?.request){
            REQUEST_SUPPORT.BIRTHDAY -> {
                strArtistName += "_${mContext.getString(R.string.request_1)}"
            }
            REQUEST_SUPPORT.COMEBACK -> {
                strArtistName += "_${mContext.getString(R.string.request_2)}"
            }
            // DEBUT picks its text by item: 0 uses request_3_0, 50 uses request_3_1 and 150 uses
            // request_3_2, with item filled into the format.
            REQUEST_SUPPORT.DEBUT -> {

                if((mData?.item ?: 0) == 0){
                    strArtistName += "_${mContext.getString(R.string.request_3_0)}"
                }else{
                    if((mData?.item ?: 0) >= 100){
                        strArtistName += "_${java.lang.String.format(mContext.getString(R.string.request_3_2), mData?.item)}"
                    }else{
                        strArtistName += "_${java.lang.String.format(mContext.getString(R.string.request_3_1), mData?.item)}"
                    }
                }
            }
            REQUEST_SUPPORT.ETC -> {
                // ETC gets its text from item.toSupportETC.
                strArtistName += "_${mData?.let { it.item.toSupportETC(mContext) }}"
            }
        }

        binding.tvName.text = strArtistName

        //캠페인 기간
        binding.tvDate.text = String.format(mContext.getString(R.string.desc_recruit_range), DateUtil.getDate(mData?.sdate), DateUtil.getDate(mData?.edate))

        //상품명
        binding.tvProduct.text = mData?.product

        // 지역명
        binding.tvLocation.text = mData?.location

        //이미지
        if(StringUtil.isNotEmpty(mData?.pic_sub) && mData?.pic_sub != def.OBJECT_ID_NULL) {
            // pic_sub is used only when it is non-empty and not def.OBJECT_ID_NULL; otherwise the
            // image comes from pic.
            binding.ivImage.intoArtistGroup(mData?.pic_sub, false)
        }else{
            binding.ivImage.intoArtist(mData?.pic, false)
        }

        binding.ivImage.setOnClickListener {
            ArtistActivity.open(mContext, mData?.code)
        }

        // Replaces the click-animation listener set in initActivity with a plain listener that has
        // the same action.
        naviBinding.btnBack.setOnClickListener { onBackPressed() }
        naviBinding.btnClose.visibility = View.INVISIBLE
        binding.tvDate.text = String.format(mContext.getString(R.string.desc_recruit_range), DateUtil.getDate(mData?.sdate), DateUtil.getDate(mData?.edate))
        // Progress as a percentage of goal. For example, progress 250 and goal 1000 give 25.0.
        // Missing values count as 0, and a goal of 0 gives 0.0 without dividing.
        var percentMoney = if ((mData?.goal ?: 0L) == 0L) 0.0 else ((mData?.progress ?: 0).toDouble() / (mData?.goal ?: 0).toDouble())*100

        // 펀딩이 0보다는 큰데 1%보다 적을경우 1% 보이게
        if((mData?.progress ?: 0).toDouble() > 0 && percentMoney < 1.0){percentMoney = 1.0}

        // toInt drops the fraction, so 25.9 shows as "25%".
        binding.tvProgress.text = percentMoney.toInt().toComma()+"%"
        binding.tvGoal.text = mData?.goal?.toComma()
        binding.tvUser.text = mData?.users?.toComma()
        binding.tvDesc.text = mData?.guide

        // Any status but ACTIVE, or no data at all, shows the closed layout. Only ACTIVE gets the
        // vote button.
        if(mData == null || mData?.status != STATUS_SUPPORT.ACTIVE){
            // Closed layout: the progress bar, vote button and goal row are hidden, and the result
            // area is shown.
            binding.layoutProgress.visibility = View.GONE
            binding.tvComplete.visibility = View.VISIBLE
            binding.btnVote.visibility = View.GONE
            binding.layoutResultDetail.visibility = View.VISIBLE
            binding.layoutGoal.visibility = View.GONE
            //펀딩 모집 완료 혹은 실패

            if((mData?.progress ?: 0) < (mData?.goal ?: 0)){
                binding.tvComplete.setBackgroundTintList(ActivityCompat.getColorStateList(mContext, R.color.failed))
                if(mData != null && mData?.refund == 1){
                    binding.tvComplete.text = getString(R.string.request_refund)
                    binding.tvComplete.setBackgroundTintList(ActivityCompat.getColorStateList(mContext, R.color.mainColor))

                    binding.tvComplete.setClickAnimationListener {
                        val box = VoteBox(mContext)
                        // After a refund succeeds, the label turns to the failed color, shows
                        // completed_refund and drops its click listener, so it cannot be tapped
                        // again on this screen.
                        box.refunSupportVote(mData?._id){
                            binding.tvComplete.setBackgroundTintList(ActivityCompat.getColorStateList(mContext, R.color.failed))
                            binding.tvComplete.text = getString(R.string.completed_refund)
                            binding.tvComplete.setOnClickListener(null)
                        }
                    }

                }else if(mData?.refund == 2){
                    binding.tvComplete.text = getString(R.string.completed_refund)
                    binding.tvComplete.setOnClickListener(null)
                }else{
                    binding.tvComplete.text = getString(R.string.recruitment_failed)
                    binding.tvComplete.setOnClickListener(null)
                }
            }

            binding.btnDetail.setClickAnimationListener {
                // Opens the campaign's result value in WebActivity.
                WebActivity.open(mContext, mData?.result)
            }

        }else{
            binding.tvComplete.visibility = View.GONE
            binding.layoutResultDetail.visibility = View.GONE

            binding.btnVote.setOnClickListener {

                // With vr3 below 10 the vote box does not open; the dialog can only send the user
                // to PointActivity.
                if(AppData.get().vr3 < 10){
                    val strAlertMsg = mContext.getString(R.string.msg_min_vote_not_enough)
                    val yes = mContext.getString(R.string.yes)
                    val no = mContext.getString(R.string.no)
                    MsgBox.open(mContext, strAlertMsg, yes, no, object :
                        MsgBox.OnMsgBoxClickListener {
                        override fun OnYes() {
                            PointActivity.open(mContext, PointActivity.TYPE.MAIN)

                        }
                        override fun OnNo() {
                        }
                    })

                    return@setOnClickListener
                }

                val myData = AppData.get()
                // The callback gets the updated campaign, which replaces mData and is rendered at
                // once.
                VoteBox(mContext).openSupportVote(strArtistName, myData.vr3, mData){
                    mData = it
                    updateInfo()
                    // Tells the activity that started this one through open to reload its data.
                    mContext.setResult(IntentCode.RESULT.REFRESH)
                }
            }
        }
    }

    companion object {
        fun open(context: _BaseActivity, tid : String?) {
            val bundle = Bundle()
            bundle.putString(MODEL.TID, tid)

            val intent = Intent(context, SupportVoteDetailAcitvity::class.java)
            intent.putExtras(bundle)
            // If this activity is already in the task, the activities above it are closed.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // Started for a result with IntentCode.REQUEST; IntentCode.RESULT.REFRESH is set only
            // after a vote.
            context.startActivityForResult(intent, IntentCode.REQUEST)
        }
    }
}

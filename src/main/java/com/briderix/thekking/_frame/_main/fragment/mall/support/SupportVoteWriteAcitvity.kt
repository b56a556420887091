/*
 * Lets the user fill in and submit a support-vote request for one product. On start it reads TID
 * and GID, loads the product info with TID, shows its goal, price, memo and hope text, and builds
 * mParameter from GID and TID. The artist comes from FavoriteActivity and arrives as a
 * FavoriteData event. That event sets the artist code and clears any chosen category. Each
 * category button first asks the server through validateExistContents, and a date picker fills in
 * the date. mParameter stays null until the product info loads, so dates, codes and items chosen
 * before then are dropped, and submitting only reports missing parameters.
 */
package com.briderix.thekking._frame._main.fragment.mall.support

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Button

import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.briderix.thekking.R
import com.briderix.thekking._frame._main.fragment.mall.support.adapter.DebutListAdapter
import com.briderix.thekking._frame._main.fragment.mall.support.adapter.ETCListAdapter
import com.briderix.thekking._frame.profile.FavoriteActivity
import com.briderix.thekking.common.activity._BaseActivity
import com.briderix.thekking.common.custom.CustomDialog
import com.briderix.thekking.common.custom.CustomLoading
import com.briderix.thekking.common.custom.CustomToast
import com.briderix.thekking.common.enums.REQUEST_SUPPORT
import com.briderix.thekking.common.enums.TYPE_ARTIST
import com.briderix.thekking.common.enums.TYPE_UNIT
import com.briderix.thekking.common.extension.intoVote
import com.briderix.thekking.common.extension.setClickAnimationListener
import com.briderix.thekking.common.extension.toComma
import com.briderix.thekking.common.model.EventBusMsg
import com.briderix.thekking.databinding.ActivitySupportVoteWriteBinding
import com.briderix.thekking.databinding.LayoutTopTitleNaviBinding
import com.briderix.thekking.defined.IntentCode
import com.briderix.thekking.defined.MODEL
import com.briderix.thekking.defined.def
import com.briderix.thekking.network.API
import com.briderix.thekking.network.ResponseCallback
import com.briderix.thekking.network.model.FavoriteData
import com.briderix.thekking.network.model.ObjectIDData
import com.briderix.thekking.network.model.RequestSupportVote
import com.briderix.thekking.network.model.SupportProductInfo
import com.briderix.thekking.util.ActivityUtil
import com.briderix.thekking.util.StringUtil
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog

import java.util.ArrayList
import java.util.Calendar

import okhttp3.ResponseBody

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SupportVoteWriteAcitvity : _BaseActivity(R.layout.activity_support_vote_write, _BaseActivity.ACTIVITY_ANIMATION.SIDE_LEFT) {
    companion object {
        /**
         * Puts tid and gid in the extras and starts the screen for a result with
         * IntentCode.REQUEST; a successful submission answers with IntentCode.RESULT.REFRESH.
         * FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing instance in the task
         * instead of stacking a second copy.
         */
        fun open(context: _BaseActivity, gid: String?, tid: String?) {
            val bundle = Bundle().apply {
                putString(MODEL.TID, tid)
                putString(MODEL.GID, gid)
            }
            val activity = context as FragmentActivity
            val intent = Intent(activity, SupportVoteWriteAcitvity::class.java)
            intent.putExtras(bundle)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            activity.startActivityForResult(intent, IntentCode.REQUEST)
        }
    }

    private lateinit var binding : ActivitySupportVoteWriteBinding
    private lateinit var naviBinding : LayoutTopTitleNaviBinding
    /**
     * Product id, sent to getSuppordProductInfo and stored as pid in mParameter.
     */
    var mTID : String? = ""
    var mGID : String? = ""
    var mData : SupportProductInfo? = null
    /**
     * Stays null until getInfo succeeds, and every setter reaches it through ?., so changes made
     * before the load are ignored.
     */
    var mParameter : RequestSupportVote? = null
    /**
     * Stays null until an artist event arrives, and validateExistContents refuses every category
     * until then.
     */
    var mSelectedArtistCode : String? = null

    /**
     * Keeps TID and GID across recreation; initActivity passes savedInstanceState to
     * ActivityUtil.getString to read them back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(MODEL.TID, mTID)
        outState.putString(MODEL.GID, mGID)
    }

    /**
     * Pairs with the register call in initActivity, so EventBus stops holding and calling this
     * destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * The navi binding is looked up inside binding.root, so the main binding must be inflated and
     * set first. Registering with EventBus before anything else makes sure artist events can be
     * received, and getInfo runs last because its callback writes into the bound views.
     */
    override fun initActivity(savedInstanceState: Bundle?) {
        binding = ActivitySupportVoteWriteBinding.inflate(layoutInflater)
        setContentView(binding.root)
        naviBinding = LayoutTopTitleNaviBinding.bind(binding.root.findViewById(R.id.layout_top_navi))
        EventBus.getDefault().register(this)
        mTID = ActivityUtil.getString(this, savedInstanceState, MODEL.TID)
        mGID = ActivityUtil.getString(this, savedInstanceState, MODEL.GID)

        // The back arrow is the only header control left active.
        naviBinding.btnClose.visibility = View.INVISIBLE
        naviBinding.btnBack.setClickAnimationListener {
            onBackPressed()
        }

        initLayout()
        getInfo()
    }

    /**
     * Falls back to def.OBJECT_ID_NULL when mTID is null. A failed response closes the screen
     * through onBackPressed. A successful one fills the views and creates a fresh mParameter.
     */
    fun getInfo() {
        CustomLoading.show(mContext)
        API.with(mContext)?.getSuppordProductInfo(ObjectIDData(mTID ?: def.OBJECT_ID_NULL))?.enqueue(object : ResponseCallback<SupportProductInfo>(mContext, true) {
            override fun onResponse(bSuccess: Boolean, responseData: SupportProductInfo?, errorMsg: String?) {
                CustomLoading.hide(mContext)
                if(bSuccess){
                    responseData?.let {  info->
                        mData = info
                        binding.tvGoal.text = info.goal.toComma()
                        // The price is shown with a leading minus sign in front of the toComma
                        // text.
                        binding.tvPrice.text = "-"+info.price.toComma()
                        // mParameter is created only here, so every later selection depends on
                        // this load having succeeded.
                        mParameter = RequestSupportVote(gid = mGID, pid = mTID)
                        binding.tvDesc.text = info.memo
                        binding.tvDescSupportVote1.text = info.hope
                    }
                }else{
                    onBackPressed()
                }
            }
        })
    }

    fun initLayout() {
        binding.layoutArtist.setClickAnimationListener {
            // The chosen artist reaches this screen as a FavoriteData event handled by
            // eventSelectArtist.
            FavoriteActivity.open(mContext, FavoriteActivity.TYPE_MODE.ARTIST_SELECTOR)
        }
        binding.btnCalander.setClickAnimationListener {
            val now = Calendar.getInstance()
            // monthOfYear is zero-based, so it is shifted by one. For example, monthOfYear 2 and
            // dayOfMonth 5 give tvMonth "03", tvDay "05" and a date ending in "0305" in the
            // yyyyMMdd form stored on mParameter.
            val dpd = DatePickerDialog.newInstance(object : DatePickerDialog.OnDateSetListener {
                override fun onDateSet(view: DatePickerDialog?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
                    binding.tvYear.text = "" + year
                    binding.tvMonth.text = String.format("%02d", monthOfYear + 1)
                    binding.tvDay.text = String.format("%02d", dayOfMonth)
                    mParameter?.apply {
                        date = String.format("%04d%02d%02d", year, monthOfYear + 1, dayOfMonth)
                    }
                }
            }, now[Calendar.YEAR], now[Calendar.MONTH], now[Calendar.DAY_OF_MONTH])
            dpd.show(supportFragmentManager, "Datepickerdialog")

            // Only dates 30 to 90 days from today can be picked
            val weekends = ArrayList<Calendar>()
            // The range is inclusive, which gives 61 selectable days. Calendar.add rolls over
            // month and year ends, so day 30 from late in a month lands in a later month.
            for (i in 30..90) {
                val c = Calendar.getInstance()
                c.set(now[Calendar.YEAR], now[Calendar.MONTH], now[Calendar.DAY_OF_MONTH])
                c.add(Calendar.DATE, i)
                weekends += c
            }
            dpd.selectableDays = weekends.toTypedArray()
        }

        // Unselected tint and text colour, shared by all four category handlers below.
        val colorBg = ActivityCompat.getColorStateList(mContext, R.color.unselectGrayBack)
        val colorText = ActivityCompat.getColor(mContext, R.color.unselectGray)
        // Each category button works the same way: validate the REQUEST_SUPPORT type with the
        // server, and only on success highlight this button and grey the others. Items 1 and 2
        // also put the default labels back on items 3 and 4, because those two show the chosen
        // sub-option.
        binding.btnItem1.setClickAnimationListener {
            validateExistContents(REQUEST_SUPPORT.BIRTHDAY){
                binding.btnItem1.backgroundTintList = ActivityCompat.getColorStateList(mContext, R.color.mainColor)
                binding.btnItem1.setTextColor(Color.WHITE)

                binding.btnItem2.backgroundTintList = colorBg
                binding.btnItem2.setTextColor(colorText)
                binding.btnItem4.backgroundTintList = colorBg
                binding.btnItem4.setTextColor(colorText)
                binding.btnItem3.backgroundTintList = colorBg
                binding.btnItem3.setTextColor(colorText)
                binding.btnItem3.text = getString(R.string.debutday)
                binding.btnItem4.text = "..."
            }
        }

        binding.btnItem2.setClickAnimationListener {
            validateExistContents(REQUEST_SUPPORT.COMEBACK){
                binding.btnItem2.backgroundTintList = ActivityCompat.getColorStateList(mContext, R.color.mainColor)
                binding.btnItem2.setTextColor(Color.WHITE)

                binding.btnItem1.backgroundTintList = colorBg
                binding.btnItem1.setTextColor(colorText)
                binding.btnItem4.backgroundTintList = colorBg
                binding.btnItem4.setTextColor(colorText)
                binding.btnItem3.backgroundTintList = colorBg
                binding.btnItem3.setTextColor(colorText)
                binding.btnItem3.text = getString(R.string.debutday)
                binding.btnItem4.text = "..."
            }
        }

        // Validation stores request as DEBUT before the debut dialog opens, so cancelling the
        // dialog keeps that request while the earlier highlight stays. The button is highlighted
        // and relabelled only once a value is picked.
        binding.btnItem3.setClickAnimationListener {
            validateExistContents(REQUEST_SUPPORT.DEBUT){
                openDebutSelectDialog {
                    binding.btnItem3.backgroundTintList = ActivityCompat.getColorStateList(mContext, R.color.mainColor)
                    binding.btnItem3.setTextColor(Color.WHITE)
                    binding.btnItem3.text = it

                    binding.btnItem1.backgroundTintList = colorBg
                    binding.btnItem1.setTextColor(colorText)
                    binding.btnItem2.backgroundTintList = colorBg
                    binding.btnItem2.setTextColor(colorText)
                    binding.btnItem4.backgroundTintList = colorBg
                    binding.btnItem4.setTextColor(colorText)
                    binding.btnItem4.text = "..."
                }
            }
        }

        // Like item 3, but the choice comes from the support_etc string list, and the picked label
        // replaces the "..." text.
        binding.btnItem4.setClickAnimationListener {
            validateExistContents(REQUEST_SUPPORT.ETC){
                openETCSelectDialog {
                    binding.btnItem4.backgroundTintList = ActivityCompat.getColorStateList(mContext, R.color.mainColor)
                    binding.btnItem4.setTextColor(Color.WHITE)
                    binding.btnItem4.text = it

                    binding.btnItem1.backgroundTintList = colorBg
                    binding.btnItem1.setTextColor(colorText)
                    binding.btnItem2.backgroundTintList = colorBg
                    binding.btnItem2.setTextColor(colorText)
                    binding.btnItem3.backgroundTintList = colorBg
                    binding.btnItem3.setTextColor(colorText)
                    binding.btnItem3.text = getString(R.string.debutday)

                }
            }
        }


        binding.btnWrite.setClickAnimationListener {
            registrationSupportVote()
        }
    }

    /**
     * Fills the shared dialog_select_debut layout with the support_etc strings. A pick stores the
     * adapter's idx in mParameter.item, passes the label to listner, and then cancels the dialog.
     */
    fun openETCSelectDialog(listner: ((String) -> Unit)? = null) {
        CustomDialog.showDialog(mContext, R.layout.dialog_select_debut, "SELECT_BOX", object : CustomDialog.OnCreateDialogListener {
            override fun onCreatedView(dlg: Dialog?, tag: String?) {
                dlg?.let { dialog ->
                    val adapter = ETCListAdapter(mContext) { idx, value ->
                        mParameter?.item = idx
                        listner?.invoke(value)
                        dialog.cancel()
                    }
                    dialog.findViewById<RecyclerView>(R.id.list)?.adapter = adapter

                    mContext.resources.getStringArray(R.array.support_etc).forEach {
                        adapter.add(it)
                    }
                    adapter.notifyDataSetChanged()

                    dialog.findViewById<Button>(R.id.btn_cancel)?.setOnClickListener {
                        dialog.cancel()
                    }

                }
            }

            override fun onDestroyedView(dlg: Dialog?, tag: String?) {
            }

        })

    }

    /**
     * Lists 0 through 30, then 100 through 1000 in steps of 100, which makes 41 entries in all. A
     * pick stores the adapter's idx in mParameter.item before passing the text to listner.
     */
    fun openDebutSelectDialog(listner: ((String) -> Unit)? = null) {
        CustomDialog.showDialog(mContext, R.layout.dialog_select_debut, "SELECT_BOX", object : CustomDialog.OnCreateDialogListener {
            override fun onCreatedView(dlg: Dialog?, tag: String?) {
                dlg?.let { dialog ->
                    val adapter = DebutListAdapter(mContext) { idx, value ->
                        mParameter?.item = idx
                        listner?.invoke(value)
                        dialog.cancel()
                    }
                    dialog.findViewById<RecyclerView>(R.id.list)?.adapter = adapter

                    for(i in 0 until 31){
                        adapter.add(i)
                    }
                    for(i in 1..10){
                        adapter.add(i*100)
                    }
                    adapter.notifyDataSetChanged()

                    dialog.findViewById<Button>(R.id.btn_cancel)?.setOnClickListener {
                        dialog.cancel()
                    }

                }
            }

            override fun onDestroyedView(dlg: Dialog?, tag: String?) {
            }

        })

    }

    /**
     * The three checks match the three sources of data: date comes from the picker, code from the
     * artist event, and request from validateExistContents. The returns inside the inline apply
     * leave the whole function. When mParameter is null or API.with yields no call, control
     * reaches the final empty-parameter toast.
     */
    fun registrationSupportVote() {
        mParameter?.apply {
            if(StringUtil.isEmpty(this.date)) {
                CustomToast.show(mContext, mContext.getString(R.string.error_empty_parameter), Gravity.CENTER)
                return
            }
            if(StringUtil.isEmpty(this.code)) {
                CustomToast.show(mContext, mContext.getString(R.string.error_empty_parameter), Gravity.CENTER)
                return
            }
            if(this.request == null){
                CustomToast.show(mContext, mContext.getString(R.string.error_empty_parameter), Gravity.CENTER)
                return
            }
            CustomLoading.show(mContext, 0)
            val call = API.with(mContext)?.registrationSupportVote(this)
            if (call != null) {
                call.enqueue(object : ResponseCallback<ResponseBody>(mContext, true) {
                    override fun onResponse(bSuccess: Boolean, responseData: ResponseBody?, errorMsg: String?) {
                        CustomLoading.hide(mContext)
                        if (bSuccess) {
                            // Posts the refresh event and sets the REFRESH result before finish,
                            // so the caller sees the result. A failed response only hides the
                            // loader and keeps the screen open.
                            EventBus.getDefault().post(EventBusMsg.CustomerDataRefresh())
                            CustomToast.show(mContext, mContext.getString(R.string.msg_write_complete), Gravity.CENTER)
                            setResult(IntentCode.RESULT.REFRESH)
                            finish()
                        }
                    }
                })
                return
            }
        }
        CustomToast.show(mContext, mContext.getString(R.string.error_empty_parameter), Gravity.CENTER)
    }

    /**
     * Sends its own RequestSupportVote built from request, mGID, mTID and the artist code,
     * separate from mParameter. Only a successful reply records request in mParameter and runs
     * listner. With no artist selected, or no API call, the error toast asks for a favorite
     * artist.
     */
    fun validateExistContents(request: Int, listner: (() -> Unit)? = null){
        mSelectedArtistCode?.let { code->
            CustomLoading.show(mContext, 0)
            val vote = RequestSupportVote(request, mGID, mTID, code)
            val call = API.with(mContext)?.validateProgressSupportVote(vote)
            if (call != null) {
                call.enqueue(object : ResponseCallback<ResponseBody>(mContext, true) {
                    override fun onResponse(bSuccess: Boolean, responseData: ResponseBody?, errorMsg: String?) {
                        CustomLoading.hide(mContext)
                        if(bSuccess){
                            mParameter?.request = request
                            listner?.invoke()
                        }
                    }
                })
                return
            }
        }
        CustomToast.show(mContext, mContext.getString(R.string.error_empty_favorite_artist), Gravity.CENTER)
    }

    /**
     * Delivered on the main thread because the handler updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventSelectArtist(obj: FavoriteData) {
        updateSelectOption(obj)
    }

    /**
     * Clearing request forces the user to validate a category again for the new artist. Both the
     * highlight and the labels are reset to match. The code is also kept in mSelectedArtistCode,
     * because mParameter may still be null here.
     */
    fun updateSelectOption(obj: FavoriteData) {
        mSelectedArtistCode = obj.code
        mParameter?.apply {
            code = obj.code
            request = null
        }
        binding.btnArtist.intoVote(obj.pic, true)

        // For a GROUP, btnItem1 is hidden and btnDummy is shown in its place.
        if(obj.unit == TYPE_UNIT.GROUP) {
            binding.btnItem1.visibility = View.GONE
            binding.btnItem3.visibility = View.VISIBLE
            binding.btnDummy.visibility = View.VISIBLE
        }else if(obj.type == TYPE_ARTIST.SINGER){
            binding.btnItem1.visibility = View.VISIBLE
            binding.btnItem3.visibility = View.VISIBLE
            binding.btnDummy.visibility = View.GONE
        }else{
            binding.btnItem1.visibility = View.VISIBLE
            binding.btnItem3.visibility = View.VISIBLE
            binding.btnDummy.visibility = View.GONE
        }

        // All four buttons go back to the unselected look with their default labels, since the
        // previous highlight belonged to the request that was just cleared.
        val colorBg = ActivityCompat.getColorStateList(mContext, R.color.unselectGrayBack)
        val colorText = ActivityCompat.getColor(mContext, R.color.unselectGray)

        binding.btnItem1.backgroundTintList = colorBg
        binding.btnItem1.setTextColor(colorText)
        binding.btnItem2.backgroundTintList = colorBg
        binding.btnItem2.setTextColor(colorText)
        binding.btnItem3.backgroundTintList = colorBg
        binding.btnItem3.setTextColor(colorText)
        binding.btnItem3.text = getString(R.string.debutday)
        binding.btnItem4.backgroundTintList = colorBg
        binding.btnItem4.setTextColor(colorText)
        binding.btnItem4.text = "..."
    }

}

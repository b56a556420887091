/*
 * Shows a level guide list in which each row gives a level's number, name, point range, icon and a
 * reward checkbox, while banner items use their own layout. Rows are coloured by whether their
 * position is odd or even. The customer's level from CustomerStore decides which rows show the
 * reward checkbox. Tapping a row opens a dialog with that level's reward and tip. Tapping the
 * checkbox plays an animation and then sends a reward request; on success, once the user confirms
 * the message, the item is marked received, every row is rebound and a ReloadCustomerEvent is
 * posted.
 */
package com.briderix.thekking._frame.board.adapter

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import api.service.ApiClient
import api.service.BaseCallback
import com.briderix.thekking.R
import com.briderix.thekking.application.CustomerStore
import com.briderix.thekking.common.adapter.BaseRecyclerAdapter
import com.briderix.thekking.common.custom.DialogUtil
import com.briderix.thekking.common.custom.LoadingDialog
import com.briderix.thekking.common.dialog.MessageDialog
import com.briderix.thekking.common.extension.toComma
import com.briderix.thekking.common.extension.toLevel
import com.briderix.thekking.common.extension.toLevelIcon
import com.briderix.thekking.common.extension.toLevelName
import com.briderix.thekking.common.wrapper.ViewAnimations
import com.briderix.thekking.network.model.LevelGuideData
import com.briderix.thekking.network.model.SingleData
import compat.ColorCompat
import event.ReloadCustomerEvent
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

class LevelGuideAdapter(val mContext: Context) : BaseRecyclerAdapter() {

    private val inflater: LayoutInflater

    init {
        inflater = LayoutInflater.from(mContext)
    }

    /**
     * Banner items get view type 0 and all other items get 1, and onCreateViewHolder chooses the
     * layout from this value.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position) as LevelGuideData
        return if (!item.isBanner) 1 else 0
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val holder = viewHolder as LevelGuideViewHolder
        val obj = getItem(position) as LevelGuideData
        val view = viewHolder.itemView

        // The item at position 0 gets no data binding here, so it shows only its inflated layout.
        if (position > 0) {
            // Rows at position 10 and beyond show only the lower bound, followed by "~" and a
            // blank.
            val max = if (position > 9) " " else obj.max.toComma()
            view.findViewById<TextView>(R.id.tv_1).text = obj.lv.toLevel()
            view.findViewById<TextView>(R.id.tv_2).text = obj.lv.toLevelName(mContext)
            view.findViewById<TextView>(R.id.tv_3).text = String.format("${obj.min.toComma()}~$max")

            // 짝수는 배경색을 다르게 한다.
            (if (position % 2 == 0) {
                view.findViewById<LinearLayout>(R.id.layout_tv_1).setBackgroundColor(ColorCompat.getColor(mContext, R.color.colorPrimaryLight2))
                view.findViewById<TextView>(R.id.tv_2).setBackgroundColor(ColorCompat.getColor(mContext, R.color.colorPrimaryLight2))
                view.findViewById<TextView>(R.id.tv_3).setBackgroundColor(ColorCompat.getColor(mContext, R.color.colorPrimaryLight2))
            } else {
                // Odd rows also set all three colours, because a recycled view may still carry the
                // even-row colour.
                view.findViewById<LinearLayout>(R.id.layout_tv_1).setBackgroundColor(ColorCompat.getColor(mContext, R.color.colorPrimary9))
                view.findViewById<TextView>(R.id.tv_2).setBackgroundColor(ColorCompat.getColor(mContext, R.color.colorPrimary9))
                view.findViewById<TextView>(R.id.tv_3).setBackgroundColor(ColorCompat.getColor(mContext, R.color.colorPrimary9))
            })

            val tv1 = view.findViewById<TextView>(R.id.tv_1)
            // On its first bind, tv_1 saves its original compound drawables as a tag on itself,
            // and each later bind restores them from that tag. This undoes the clearing done for
            // position 1 when the view is reused for another row.
            if (tv1.getTag(R.id.tv_1) == null) tv1.setTag(R.id.tv_1, tv1.compoundDrawables)
            val icons = tv1.getTag(R.id.tv_1) as Array<*>
            tv1.setCompoundDrawables(icons[0] as Drawable?, icons[1] as Drawable?, icons[2] as Drawable?, icons[3] as Drawable?)

            // 버튼 이미지도 두개 중 하나 선택
            val user = CustomerStore.get().level
            // The checkbox shows only for positions 2 through the customer's level, and only when
            // reward_received is known. For example, a customer at level 4 sees it on positions 2,
            // 3 and 4, with the pinkon image when true and pinkoff when false.
            if (user >= position && 1 < position) {
                if (obj.reward_received != null) {
                    view.findViewById<ImageView>(R.id.btn_reward).setImageResource(if (obj.reward_received!!) R.drawable.selector_checkbox_pinkon else R.drawable.selector_checkbox_pinkoff)
                    view.findViewById<ImageView>(R.id.btn_reward).visibility = View.VISIBLE
                } else {
                    view.findViewById<ImageView>(R.id.btn_reward).visibility = View.INVISIBLE
                }
            } else {
                view.findViewById<ImageView>(R.id.btn_reward).visibility = View.INVISIBLE

                // 첫 레벨은 레벨 텍스트의 아이콘을 표시하지 않음
                if (position == 1) {
                    view.findViewById<TextView>(R.id.tv_1).setCompoundDrawables(null, null, null, null)
                }
            }

            // 레벨 아이콘
            view.findViewById<ImageView>(R.id.iv_lv).setImageResource(obj.lv.toLevelIcon(mContext))

            // Positions 0 and 1 clear both listeners, so a recycled view keeps no handler tied to
            // another row's item.
            if (position > 1) {
                view.findViewById<ImageView>(R.id.btn_reward).setOnClickListener { v -> onRewardClick(position, obj, v) }

                view.setOnClickListener { v -> onDetailClick(obj, v) }
            } else {
                view.findViewById<ImageView>(R.id.btn_reward).setOnClickListener(null)
                view.setOnClickListener(null)
            }
        }
    }

    private fun onRewardClick(position: Int, obj: LevelGuideData, v: View) {
        // The reward request is sent only from the animation's callback, after the overshoot.
        ViewAnimations.makeOvershoot(v) { requestLevelReward(position, obj) }
    }

    private fun onDetailClick(obj: LevelGuideData, v: View) {
        openDetail(obj)
    }

    // 보상 상세
    fun openDetail(obj: LevelGuideData) {
        // The dialog fills tv_guide1 with the reward and tv_guide2 with the tip, and its cancel
        // button cancels the dialog. onDestroyedView does nothing.
        DialogUtil.showDialog(mContext, R.layout.dlg_level_up_reward_info, "LEVEL_UP_REWARD_INFO", object : DialogUtil.DialogListener {
            override fun onCreatedView(dialog: Dialog?, tag: String?) {
                if (dialog != null) {
                    dialog.findViewById<TextView>(R.id.tv_guide1).text = obj.reward
                    dialog.findViewById<TextView>(R.id.tv_guide2).text = obj.tip
                    dialog.findViewById<Button>(R.id.btn_cancel).setOnClickListener { dismiss(dialog, it) }
                }
            }

            override fun onDestroyedView(dialog: Dialog?, tag: String?) {
            }

            private fun dismiss(dialog: Dialog, v: View) {
                dialog.cancel()
            }
        })
    }

    fun requestLevelReward(position: Int, obj: LevelGuideData) {
        // The loading dialog is hidden at the start of onResponse, whatever the result.
        LoadingDialog.show(mContext, 0)
        // The level number is sent as a string wrapped in SingleData.
        ApiClient.with(mContext)?.requestLevelReward(SingleData(obj.lv.toString()))?.enqueue(object : BaseCallback<ResponseBody>(mContext, true) {
            override fun onResponse(result: Boolean, data: ResponseBody?, message: String?) {
                LoadingDialog.hide(mContext)
                if (result) {
                    // The reward text is put into the msg_level_reward_received string.
                    val msg = String.format(mContext.getString(R.string.msg_level_reward_received), obj.reward)
                    MessageDialog.openSingle(mContext, msg, object : MessageDialog.YesListener {
                        // The local item changes only after the user taps yes on the message, and
                        // it is found by the position captured when the row was bound.
                        override fun OnYes() {
                            (getItem(position) as LevelGuideData).reward_received = true
                            // The whole list is rebound so this row's checkbox switches to the
                            // pinkon image.
                            notifyDataSetChanged()

                            EventBus.getDefault().post(ReloadCustomerEvent())
                        }
                    })
                }
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LevelGuideViewHolder {
        // View type 0 inflates the banner layout, and any other value inflates the level row.
        val view = inflater.inflate(if (viewType == 0) R.layout.item_levelup_guide_banner else R.layout.item_levelup_guide, parent, false)
        return LevelGuideViewHolder(mContext, view)
    }

    /**
     * The holder keeps no view references, so each bind looks up its children with findViewById.
     */
    inner class LevelGuideViewHolder(context: Context, itemView: View) : RecyclerView.ViewHolder(itemView)
}

/*
 * Shows a level guide table in a RecyclerView, where banner items become a header row and all
 * other items become level rows with level text, name, point range and icon. onBindViewHolder
 * fills only the level rows. It stripes them gray and white and decides for each row whether a
 * gift button appears by comparing the row position with the user's level from AppData. Tapping
 * the gift runs requestLevelReward, which calls the server and, after the user confirms the
 * message, marks the item received, redraws the list and posts a customer refresh event. Tapping a
 * row opens a dialog with that level's reward and tip.
 */
package com.briderix.thekking._frame.board.adapter

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.briderix.thekking.R
import com.briderix.thekking.application.AppData
import com.briderix.thekking.common.adapter._BaseRecyclerViewAdapter
import com.briderix.thekking.common.custom.CustomDialog
import com.briderix.thekking.common.custom.CustomLoading
import com.briderix.thekking.common.dialog.MsgBox
import com.briderix.thekking.common.extension.toComma
import com.briderix.thekking.common.extension.toLevel
import com.briderix.thekking.common.extension.toLevelIcon
import com.briderix.thekking.common.extension.toLevelName
import com.briderix.thekking.common.model.EventBusMsg
import com.briderix.thekking.common.wrapper.ViewAction
import com.briderix.thekking.databinding.DialogLevelRewardDetailBinding
import com.briderix.thekking.databinding.ItemLevelupGuideBinding
import com.briderix.thekking.databinding.ItemLevelupGuideHeaderBinding
import com.briderix.thekking.network.API
import com.briderix.thekking.network.ResponseCallback
import com.briderix.thekking.network.model.LevelGuideData
import com.briderix.thekking.network.model.SingleData

import okhttp3.ResponseBody

import org.greenrobot.eventbus.EventBus

class LevelGuideListAdapter(val mContext: Context) : _BaseRecyclerViewAdapter<LevelGuideData>() {

    private val inflater: LayoutInflater = LayoutInflater.from(mContext)

    /**
     * Banner items map to view type 0 (header) and every other item maps to 1; onCreateViewHolder
     * relies on these two numbers.
     */
    override fun getItemViewType(position: Int): Int {
        return if (getItem(position).isBanner) {
            0
        } else {
            1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return if (viewType == 0) {
            LevelGuideHeaderViewHolder(ItemLevelupGuideHeaderBinding.inflate(inflater, parent, false))
        } else {
            LevelGuideViewHolder(ItemLevelupGuideBinding.inflate(inflater, parent, false))
        }

    }

    /**
     * Position 0 is never bound, so the item there shows only its layout defaults. Holders are
     * recycled across positions, which is why the branches below set visibility, drawables and
     * listeners again on every bind.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)

        val `object` = getItem(position)

        if( position > 0 ) {
            if (viewHolder is LevelGuideViewHolder) {

                viewHolder.run {
                    var maxText = `object`.max.toComma()

                    // From position 10 onward the upper bound is blanked, so the range reads like
                    // "min~ " instead of "min~max".
                    if (position > 9) {
                        maxText = " "
                    }

                    binding.apply {
                        tv1.text = `object`.lv.toLevel()
                        // On the first bind of a view, the layout's compound drawables are stored
                        // in a tag. Later binds restore them from the tag because position 1
                        // clears them, and a recycled view would otherwise keep the cleared state.
                        if (tv1.getTag(R.id.tv_1) == null) tv1.setTag(R.id.tv_1, tv1.compoundDrawables)
                        val icons = tv1.getTag(R.id.tv_1) as Array<*>
                        tv1.setCompoundDrawables(icons[0] as Drawable?, icons[1] as Drawable?, icons[2] as Drawable?, icons[3] as Drawable?)
                        tv2.text = `object`.lv.toLevelName(mContext)
                        tv3.text = String.format(`object`.min.toComma() + "~" + maxText)

                        // Backgrounds alternate by position: position 2 is gray, position 3 is
                        // white, and so on.
                        if (position % 2 == 0) {
                            layoutTv1.setBackgroundColor(
                                ContextCompat.getColor(mContext, R.color.levelupguide_gray)
                            )
                            tv2.setBackgroundColor(
                                ContextCompat.getColor(
                                    mContext,
                                    R.color.levelupguide_gray
                                )
                            )
                            tv3.setBackgroundColor(
                                ContextCompat.getColor(
                                    mContext,
                                    R.color.levelupguide_gray
                                )
                            )
                        } else {
                            layoutTv1.setBackgroundColor(
                                ContextCompat.getColor(
                                    mContext,
                                    R.color.white
                                )
                            )
                            tv2.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
                            tv3.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
                        }
                        // The gift shows only for rows from position 2 up to the user's level.
                        // With level 3, positions 2 and 3 can show it and position 4 cannot. A
                        // null reward_received hides it even when the position qualifies.
                        if (AppData.get().level >= position && position > 1) {

                            if (`object`.reward_received != null) {
                                btnReward.visibility = View.VISIBLE
                                val isAble = `object`.reward_received as Boolean
                                // A false value means the reward can still be claimed, so the
                                // active gift icon is used; true switches to the disabled icon.
                                if (!isAble) {
                                    btnReward.setImageResource(R.drawable.icon_gift)
                                } else {
                                    btnReward.setImageResource(R.drawable.icon_gift_unable)
                                }
                            } else {
                                btnReward.visibility = View.INVISIBLE
                            }

                        } else {
                            btnReward.visibility = View.INVISIBLE
                            // Only position 1 has its level text drawables removed in this branch.
                            if (position == 1) {
                                tv1.setCompoundDrawables(null, null, null, null)
                            }
                        }
                        ivLv.setImageResource(`object`.lv.toLevelIcon(mContext))
                        // Rows at position 1 get no click handling, and clearing the listeners
                        // here removes any left behind by a recycled holder.
                        if (position > 1) {
                            btnReward.setOnClickListener { view ->
                                ViewAction.makeOvershoot(view) {
                                    requestLevelReward(position, `object`)
                                }
                            }
                            root.setOnClickListener { openDetail(`object`) }
                        } else {
                            btnReward.setOnClickListener(null)
                            root.setOnClickListener(null)
                        }
                    }
                }
            }
        }

    }

    /**
     * Sends the row's level as a string to the reward API while a loading view is shown. The
     * loading view is hidden on every response, but the list changes only on success, and only
     * after the user taps yes on the message. At that point, position is used to look up the item
     * again.
     */
    fun requestLevelReward(position: Int, obj: LevelGuideData) {

        CustomLoading.show(mContext, 0)
        API.with(mContext)?.requestLevelReward(SingleData(obj.lv.toString()))?.enqueue(
            object : ResponseCallback<ResponseBody?>(mContext, true) {
                override fun onResponse(bSuccess: Boolean, responseData: ResponseBody?, errorMsg: String?) {
                    CustomLoading.hide(mContext)

                    if (bSuccess) {
                        MsgBox.openSingle(mContext, String.format(mContext.getString(R.string.msg_level_reward_received), obj.reward),
                            object : MsgBox.OnYesClickListener {
                                override fun OnYes() {
                                    // Marking the item received makes the next bind show the
                                    // disabled gift icon.
                                    getItem(position).reward_received = true
                                    notifyDataSetChanged()
                                    // Listeners on the default EventBus are told to reload
                                    // customer data after the reward is granted.
                                    EventBus.getDefault().post(EventBusMsg.CustomerDataRefresh())
                                } // 커스토머 데이터 갱신
                            }
                        )
                    }
                }
            }
        )


    }

    /**
     * Opens the reward detail dialog under the tag "LEVEL_UP_REWARD_INFO" and fills in its views
     * in onCreatedView; onDestroyedView does nothing.
     */
    fun openDetail(obj: LevelGuideData) {

        CustomDialog.showDialog(mContext, R.layout.dialog_level_reward_detail, "LEVEL_UP_REWARD_INFO",
            object : CustomDialog.OnCreateDialogListener {

                override fun onCreatedView(dlg: Dialog?, tag: String?) {

                    dlg?.run {

                        // The dialog's views are bound starting from layout_frame inside the
                        // dialog's own layout.
                        DialogLevelRewardDetailBinding.bind(findViewById(R.id.layout_frame)).run {


                            tvGuide1.text = obj.reward
                            tvGuide2.text = obj.tip

                            btnOk.setOnClickListener {
                                dlg.cancel()
                            }


                        }



                    }

                }

                override fun onDestroyedView(dlg: Dialog?, tag: String?) {

                }
            }
        )

    }

    /**
     * The header holder carries no bind logic, so its row appears exactly as inflated.
     */
    inner class LevelGuideHeaderViewHolder(val binding: ItemLevelupGuideHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
    }


    inner class LevelGuideViewHolder(val binding: ItemLevelupGuideBinding) :
        RecyclerView.ViewHolder(binding.root)


}

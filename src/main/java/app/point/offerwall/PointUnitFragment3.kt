/*
 * Builds a points screen that lists two ways to earn, an offerwall and a rewarded video, as rows
 * in a vertical list, and wires a click handler to each row. Both handlers first ask
 * VoteDialogs.isProgress with typeVote and stop when it reports false. The offerwall path then
 * shows a one-button message, shows a loading dialog, initializes Tapjoy and requests placement
 * content. The video path fetches reward counts, asks yes or no, and requests an AdMob ad through
 * mAdmobReward, which initLayout must assign before any row can be clicked.
 */
package app.point.offerwall

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import app.ViewIds
import app.config.CustomerStore
import app.menu.MenuType
import app.notice.popup.MessageBox
import app.notice.popup.VoteDialogs
import app.reward.RewardAdHelper
import app.reward.RewardAdManager
import app.reward.TapjoyAdManager
import app.ui.LoadingDialog
import app.ui.ToastUtils
import app.ui.base.BaseFragment

import com.briderix.thekking.R

import org.koin.android.ext.android.inject

class PointUnitFragment3 : BaseFragment() {
    val app: CustomerStore by inject()
    /**
     * Assigned only in initLayout; reading it earlier throws because it is lateinit.
     */
    lateinit var mAdmobReward: RewardAdManager
    val typeVote = 1

    init {
        fragmentType = MenuType.POINT_UNIT
        layout = R.layout.fragment_point_unit_3
    }

    /**
     * Inflates a row without attaching it, so the icon and title can be set before it joins
     * layout_list_items. Id 0 sets the offerwall icon and 1 the video icon; any other id keeps the
     * layout's default icon. Needs the fragment view to exist, since requireView throws otherwise.
     */
    fun addAdsItem(id: Int, title: String): View {
        val inflater = LayoutInflater.from(mContext)
        val parent = requireView().findViewById<LinearLayout>(ViewIds.layout_list_items)
        val layoutItem = inflater.inflate(R.layout.item_point_ads, parent, false)

        when(id) {
            0 -> layoutItem.findViewById<ImageView>(ViewIds.iv_icon).setImageResource(R.drawable.icon_free_charge)
            1 -> layoutItem.findViewById<ImageView>(ViewIds.iv_icon).setImageResource(R.drawable.icon_ad_video)
        }

        layoutItem.findViewById<TextView>(ViewIds.tv_name).text = title

        // The row is appended last and returned so the caller can attach its click listener.
        requireView().findViewById<LinearLayout>(ViewIds.layout_list_items)?.addView(layoutItem)

        return layoutItem
    }

    override fun initLayout() {
        mAdmobReward = RewardAdManager(mContext, app)

        // Offerwall
        addAdsItem(0, getString(R.string.title_offerwall_1)).setOnClickListener {
            VoteDialogs(mContext).isProgress(typeVote, null) { isProgress ->
                if (!isProgress) return@isProgress

                // The same string fills all three format slots of the question.
                val massage = String.format(getString(R.string.msg_question_offerwall), getString(R.string.vr_special), getString(R.string.vr_special), getString(R.string.vr_special))

                MessageBox.openSingle(mContext, massage, getString(R.string.ok), object: MessageBox.ConfirmListener {
                    override fun OnYes() {
                        LoadingDialog.show(context, 0)

                        val mTapJoyAdManager = TapjoyAdManager(mContext, app)
                        mTapJoyAdManager.init { isSuccess ->
                            if (isSuccess) {
                                // The placement may be null, in which case requestContent is
                                // skipped. Its content is shown once the ready callback fires.
                                val mTJPlacement = mTapJoyAdManager.getTapJoyPlacementReady("special_vr") { onContentReady ->
                                    onContentReady.showContent()
                                }

                                mTJPlacement?.requestContent()
                            } else {
                                // On a failed init the loading dialog is closed and an error toast
                                // is shown.
                                LoadingDialog.hide(context)

                                ToastUtils.show(context, getString(R.string.error_init_ad))
                            }
                        }
                    }
                })
            }
        }

        // Reward Ads
        addAdsItem(1, getString(R.string.title_reward_ads)).setOnClickListener {
            VoteDialogs(mContext).isProgress(typeVote, null) { isProgress ->
                if (!isProgress) return@isProgress

                RewardAdHelper.getRewardCount(mContext, 0, 3) { rewardResponse ->
                    val point = rewardResponse.point
                    // The remaining count is max minus progress: with max 3 and progress 1, the
                    // prompt shows 2 left.
                    val count = rewardResponse.max - rewardResponse.progress
                    val massage = String.format(getString(R.string.msg_question_reward_vr2_limit), point, count)

                    MessageBox.open(mContext, massage, getString(R.string.yes), getString(R.string.no), object: MessageBox.ChoiceListener {
                        override fun OnYes() {
                            val message = String.format(getString(R.string.msg_reward_vr2), point)
                            val adsId = getString(R.string.admob_reward_k_vote)

                            mAdmobReward.requestAds(adsId, message)
                        }

                        // Choosing no requests no ad.
                        override fun OnNo() {}
                    })
                }
            }
        }


    }
}

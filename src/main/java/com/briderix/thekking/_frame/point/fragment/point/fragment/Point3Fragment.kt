/*
 * Builds a list of point-earning rows inside the fragment's layout and attaches an ad flow to each
 * row. The offerwall row asks for confirmation, then initializes TapJoy and requests the "gold"
 * placement. The first reward row asks for confirmation and passes the AdMob ad to AdmobReward.
 * The second reward row loads and shows a Unity rewarded video; when the video completes, it
 * requests a server reward, stores the returned customer data and posts an update event. Both
 * reward rows first read the reward count from ADChecker for their ad network. The rows can only
 * be built while the view binding exists, which is from onCreateView until onDestroyView.
 */
package com.briderix.thekking._frame.point.fragment.point.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.briderix.thekking.R
import com.briderix.thekking.common.activity._BaseActivity
import com.briderix.thekking.common.custom.CustomLoading
import com.briderix.thekking.common.custom.CustomToast
import com.briderix.thekking.common.dialog.MsgBox
import com.briderix.thekking.common.enums.FT
import com.briderix.thekking.common.enums.TYPE_AD
import com.briderix.thekking.common.enums.TYPE_ADS
import com.briderix.thekking.common.enums.TYPE_POINT
import com.briderix.thekking.common.fragment._BaseFragment
import com.briderix.thekking.common.model.EventBusMsg
import com.briderix.thekking.common.wrapper.ADChecker
import com.briderix.thekking.common.wrapper.AdmobReward
import com.briderix.thekking.common.wrapper.TapJoyManager
import com.briderix.thekking.application.AppData
import com.briderix.thekking.databinding.FragmentPointUnit3Binding
import com.briderix.thekking.databinding.ItemPointAdsBinding
import com.briderix.thekking.network.API
import com.briderix.thekking.network.ResponseCallback
import com.briderix.thekking.network.model.CustomerData
import com.briderix.thekking.network.model.SingleData
import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds
import com.unity3d.ads.UnityAdsShowOptions

import org.greenrobot.eventbus.EventBus

class Point3Fragment : _BaseFragment(R.layout.fragment_point_unit_3) {

    init {
        // This is set in the initializer, so the type is already fixed when the constructor
        // returns and before any lifecycle callback runs.
        fragmentType = FT.POINT_UNIT
    }

    /**
     * Created in initLayout and used only by the first reward row's click handler, so reading it
     * before initLayout has run would throw.
     */
    lateinit var mAdmobReward: AdmobReward
    private var _binding: FragmentPointUnit3Binding? = null

    /**
     * Dereferences the nullable backing field, so any access outside the window from onCreateView
     * to onDestroyView throws a NullPointerException.
     */
    private val binding get() = _binding!!
    val typeVote = 1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The cast throws ClassCastException unless the host activity is a _BaseActivity.
        mContext = requireActivity() as _BaseActivity
        _binding = FragmentPointUnit3Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initLayout(view: View) {
        mAdmobReward = AdmobReward(mContext)

        // The three rows appear in the order of these addAdsItem calls, because each call appends
        // to the end of the list.
        addAdsItem(TYPE_ADS.OFFERWALL, getString(R.string.title_offerwall_1)).setOnClickListener {
            // The same currency label fills all three placeholders of the question text.
            MsgBox.openSingle(
                mContext,
                String.format(
                    getString(R.string.msg_question_offerwall),
                    getString(R.string.vr_special),
                    getString(R.string.vr_special),
                    getString(R.string.vr_special)
                ),
                getString(R.string.ok),
                object : MsgBox.OnYesClickListener {
                    override fun OnYes() {
                        // The loading indicator stays up until TapJoy reports its result or
                        // initialization fails.
                        CustomLoading.show(context, 0)
                        TapJoyManager(mContext).apply {
                            init { isConnect ->
                                if (isConnect) {
                                    // The lambda receives the placement and calls showContent on
                                    // it. requestContent is called only when the returned
                                    // placement is not null.
                                    getTapJoyPlacementReady("gold") {
                                        it.showContent()
                                    }?.requestContent()
                                } else {
                                    // These calls use the fragment's nullable context, not
                                    // mContext.
                                    CustomLoading.hide(context)
                                    CustomToast.show(context, getString(R.string.error_init_ad))
                                }
                            }
                        }
                    }
                })
        }

        addAdsItem(TYPE_ADS.REWARD, "${getString(R.string.title_reward_ads)}_1").setOnClickListener {
            // The callback's argument supplies the point value, message and counts used by both
            // dialogs below. The last format argument is max - progress, so max 5 and progress 2
            // give 3.
            ADChecker.getRewardCount(mContext, TYPE_AD.ADMOB, TYPE_POINT.VOTE_SPECIAL) {
                var msg =
                    String.format(
                        getString(R.string.msg_question_reward_vr2_limit),
                        it.point,
                        it.msg,
                        it.max - it.progress
                    )
                MsgBox.open(
                    mContext,
                    msg,
                    getString(R.string.yes),
                    getString(R.string.no),
                    object : MsgBox.OnMsgBoxClickListener {
                        override fun OnYes() {
                            // This local msg shadows the question text above and is the text
                            // passed along with the AdMob request.
                            val s = getString(R.string.msg_reward_vr2)
                            val msg = String.format(s, it.point)

                            // No loading indicator is shown on this path; the ad unit id comes
                            // from a string resource.
                            mAdmobReward.requestAds(getString(R.string.admob_reward_gold), msg)
                        }

                        override fun OnNo() {
                            return
                        }
                    })

            }


        }

        addAdsItem(TYPE_ADS.REWARD, "${getString(R.string.title_reward_ads)}_2").setOnClickListener {
            // Same flow as the AdMob row, but the count is read for Unity and the ad is loaded and
            // shown directly here.
            ADChecker.getRewardCount(mContext, TYPE_AD.UNITY, TYPE_POINT.VOTE_SPECIAL) {
                var msg =
                    String.format(
                        getString(R.string.msg_question_reward_vr2_limit),
                        it.point,
                        it.msg,
                        it.max - it.progress
                    )
                MsgBox.open(
                    mContext,
                    msg,
                    getString(R.string.yes),
                    getString(R.string.no),
                    object : MsgBox.OnMsgBoxClickListener {
                        override fun OnYes() {
                            // Hidden again when the ad starts showing, when loading or showing
                            // fails, or when the reward request answers.
                            CustomLoading.show(mContext)

                            val s = getString(R.string.msg_reward_vr2)
                            val msg = String.format(s, it.point)

                            // The video is shown only after it has loaded, by calling show from
                            // the load callback with the same placement id.
                            UnityAds.load("rewardedVideo", object : IUnityAdsLoadListener {
                                override fun onUnityAdsAdLoaded(placementId: String?) {
                                    UnityAds.show(
                                        mContext,
                                        "rewardedVideo",
                                        UnityAdsShowOptions(),
                                        object : IUnityAdsShowListener {
                                            override fun onUnityAdsShowFailure(
                                                p0: String?,
                                                p1: UnityAds.UnityAdsShowError?,
                                                p2: String?
                                            ) {
                                                CustomLoading.hide(mContext)
                                                MsgBox.openSingle(
                                                    mContext,
                                                    getString(R.string.error_ad_load)
                                                )
                                            }

                                            override fun onUnityAdsShowStart(p0: String?) {
                                                // Hiding the indicator here keeps it off the screen
                                                // while the video plays.
                                                CustomLoading.hide(mContext)
                                            }

                                            override fun onUnityAdsShowClick(p0: String?) {

                                            }

                                            override fun onUnityAdsShowComplete(
                                                p0: String?,
                                                p1: UnityAds.UnityAdsShowCompletionState?
                                            ) {
                                                // Only the COMPLETED state leads to a reward
                                                // request. A null state or any other state ends here
                                                // with no message to the user.
                                                p1?.let {
                                                    val type = "rewardedVideo"
                                                    if (it == UnityAds.UnityAdsShowCompletionState.COMPLETED) {
                                                        val service = API.with(mContext)
                                                        // If API.with returns null, the safe calls skip the
                                                        // request and nothing more happens.
                                                        val call = service?.requestReward(SingleData(type))
                                                        call?.enqueue(object :
                                                            ResponseCallback<CustomerData?>(mContext, true) {
                                                            override fun onResponse(
                                                                bSuccess: Boolean,
                                                                responseData: CustomerData?,
                                                                errorMsg: String?
                                                            ) {
                                                                CustomLoading.hide(mContext)
                                                                // On failure or a null body this handler shows
                                                                // nothing beyond hiding the loading indicator.
                                                                if (bSuccess && responseData != null) {
                                                                    // The new data is stored before the event is posted,
                                                                    // so subscribers that read AppData see the updated
                                                                    // values. The success message then shows the point
                                                                    // value from the reward count.
                                                                    AppData.set(responseData)
                                                                    EventBus.getDefault()
                                                                        .post(EventBusMsg.CustomerDataUpdate())
                                                                    MsgBox.openSingle(mContext, msg)
                                                                }
                                                            }
                                                        })
                                                    }
                                                }
                                            }
                                        })

                                }

                                override fun onUnityAdsFailedToLoad(
                                    p0: String?,
                                    p1: UnityAds.UnityAdsLoadError?,
                                    p2: String?
                                ) {
                                    // A load failure shows the same error dialog as a show
                                    // failure.
                                    CustomLoading.hide(mContext)
                                    MsgBox.openSingle(
                                        mContext,
                                        getString(R.string.error_ad_load)
                                    )
                                }
                            })

                        }

                        override fun OnNo() {
                            return
                        }
                    })

            }


        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view hierarchy once the view is destroyed, while the
        // fragment instance may live on.
        _binding = null
    }

    /**
     * OFFERWALL gets the free-charge icon and REWARD the video icon. Any other value keeps the
     * layout's default icon. The root is returned so the caller can attach the click handler.
     */
    fun addAdsItem(type: Int, title: String): View {
        // Inflating with the list as parent but without attaching gives the row the list's layout
        // params; the row is then added to the list explicitly below.
        val itemBinding = ItemPointAdsBinding.inflate(
            LayoutInflater.from(mContext),
            binding.layoutListItems, false
        )
        when (type) {
            TYPE_ADS.OFFERWALL -> {
                itemBinding.ivIcon.setImageResource(R.drawable.icon_free_charge)
            }

            TYPE_ADS.REWARD -> {
                itemBinding.ivIcon.setImageResource(R.drawable.icon_ad_video)
            }
        }
        itemBinding.tvName.text = title
        binding.layoutListItems.addView(itemBinding.root)
        // The caller attaches its click listener to this returned root.
        return itemBinding.root

    }
}

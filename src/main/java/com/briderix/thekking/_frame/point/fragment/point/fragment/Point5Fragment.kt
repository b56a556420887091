/*
 * Builds the rows of a point-charging screen from ad sources: a TapJoy offerwall, a TNK offerwall
 * added just when the app language is Korean, and AdMob and Unity rewarded videos. initLayout
 * calls addAdsItem for each row, which inflates it into layoutListItems and returns its root so a
 * click handler can be attached. Offerwall taps confirm in a dialog and then open the offerwall.
 * Reward taps first ask ADChecker for the reward count, then confirm with yes/no before playing
 * the ad. A completed Unity ad requests the reward from the server, stores the returned customer
 * data in AppData and posts a CustomerDataUpdate event.
 */
package com.briderix.thekking._frame.point.fragment.point.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.briderix.thekking.R
import com.briderix.thekking.application.AppData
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
import com.briderix.thekking.databinding.FragmentPointUnit5Binding
import com.briderix.thekking.databinding.ItemPointAdsBinding
import com.briderix.thekking.network.API
import com.briderix.thekking.network.ResponseCallback
import com.briderix.thekking.network.model.CustomerData
import com.briderix.thekking.network.model.SingleData
import com.tnkfactory.ad.TnkOfferwall
import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds
import com.unity3d.ads.UnityAdsShowOptions

import org.greenrobot.eventbus.EventBus

import java.util.Locale

/**
 * 포인트 충전 - 단위 5
 */
class Point5Fragment : _BaseFragment(R.layout.fragment_point_unit_5) {

    /**
     * Holds the view binding only between onCreateView and onDestroyView, so the fragment keeps no
     * views after they are destroyed.
     */
    private var _binding: FragmentPointUnit5Binding? = null
    /**
     * Throws a NullPointerException if read outside that window, for example from an ad callback
     * that fires after onDestroyView.
     */
    private val binding get() = _binding!!

    val typeVote = 1

    /**
     * Created in initLayout; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var mAdmobReward: AdmobReward

    init {
        // Sets the inherited fragmentType at construction, before any lifecycle callback runs.
        fragmentType = FT.POINT_UNIT
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // requireActivity throws if the fragment is not attached, and the cast fails if the host
        // is not a _BaseActivity.
        mContext = requireActivity() as _BaseActivity

        // Not attached to the container here, because the fragment manager adds the returned root
        // itself.
        _binding = FragmentPointUnit5Binding.inflate(inflater, container, false)

        return binding.root
    }

    override fun initLayout(view: View) {

        // Built before the click handlers are set, because the AdMob row's handler calls it.
        mAdmobReward = AdmobReward(mContext)

        // Compares the stored app language with the Korean language code "ko".
        val isKo = AppData.getLanguage(mContext) == Locale.KOREA.language

        // The "_1" suffix is added only in Korean, where a second "_2" offerwall row follows; in
        // any other language the single row has no suffix.
        addAdsItem(TYPE_ADS.OFFERWALL, getString(R.string.title_offerwall_1)+(if(isKo)"_1" else "")).setOnClickListener {
            // All three placeholders of the question text are filled with the same vr_normal
            // string.
            val msg = String.format(getString(R.string.msg_question_offerwall),
                getString(R.string.vr_normal),
                getString(R.string.vr_normal),
                getString(R.string.vr_normal)
            )
            MsgBox.openSingle(mContext, msg, getString(R.string.ok), object : MsgBox.OnYesClickListener {
                override fun OnYes() {
                    // Shown before TapJoy initialises; the failure branch below hides it again.
                    CustomLoading.show(this@Point5Fragment.context, 0)
                    TapJoyManager(mContext).apply {
                        init {bSuccess ->
                            if(bSuccess)
                                // If getTapJoyPlacementReady returns null, the safe call skips
                                // requestContent; otherwise the listener shows the content once
                                // the placement is ready.
                                getTapJoyPlacementReady("heart", listener = { // heart 는 tapjoy 플레이스먼트 이름
                                    it.showContent()
                                })?.requestContent()
                            else {
                                // Hides the loading before the error toast so the user is not left
                                // with a spinner.
                                CustomLoading.hide(this@Point5Fragment.context)
                                CustomToast.show(this@Point5Fragment.context, getString(R.string.error_init_ad))
                            }
                        }
                    }
                }
            })
        }

        if(isKo) {
            // The TNK offerwall row is created only when isKo is true.
            addAdsItem(TYPE_ADS.OFFERWALL, getString(R.string.title_offerwall_1)+"_2").setOnClickListener {
                val msg = String.format(getString(R.string.msg_question_offerwall),
                    getString(R.string.vr_normal),
                    getString(R.string.vr_normal),
                    getString(R.string.vr_normal)
                )
                MsgBox.openSingle(mContext, msg, getString(R.string.ok), object : MsgBox.OnYesClickListener {
                    override fun OnYes() {
                        TnkOfferwall(mContext).apply {
                            // Identifies the user to the offerwall by the AppData seq turned into
                            // a string.
                            setUserName(AppData.get().seq.toString())
                            setCOPPA(false)
                            startOfferwallActivity(mContext)
                        }
                    }
                })
            }
        }

        // 애드몹 보상형 리워드 광고
        addAdsItem(TYPE_ADS.REWARD, getString(R.string.title_reward_ads)+"_1").setOnClickListener {
            // 리워드 제한 체크
            ADChecker.getRewardCount(mContext, TYPE_AD.ADMOB, TYPE_POINT.VOTE_NORMAL) {cnt->
                var gotoNum = cnt.point

                // The arguments are the point amount, cnt.msg and the views left; for example, max
                // 10 and progress 3 show 7 remaining.
                val msg = String.format(getString(R.string.msg_question_reward_vr_limit), gotoNum, cnt.msg, cnt.max - cnt.progress)
                MsgBox.open(mContext, msg, getString(R.string.yes), getString(R.string.no), object : MsgBox.OnMsgBoxClickListener {
                    override fun OnYes() {
                        // Passes the AdMob ad unit id and a success message already formatted with
                        // the point amount.
                        mAdmobReward.requestAds(getString(R.string.admob_reward_heart),
                            String.format(getString(R.string.msg_reward_vr1), gotoNum)
                        )
                    }
                    override fun OnNo() {}
                })
            }
        }

        // 유니티 보상형 리워드 광고
        addAdsItem(TYPE_ADS.REWARD, getString(R.string.title_reward_ads)+"_2").setOnClickListener {
            // 리워드 제한 체크
            ADChecker.getRewardCount(mContext, TYPE_AD.UNITY, TYPE_POINT.VOTE_NORMAL) {cnt->
                var gotoNum = cnt.point

                val msg = String.format(getString(R.string.msg_question_reward_vr_limit), gotoNum, cnt.msg, cnt.max - cnt.progress)
                MsgBox.open(mContext, msg, getString(R.string.yes), getString(R.string.no), object : MsgBox.OnMsgBoxClickListener {
                    override fun OnYes() {
                        // The same placement id is used to load, to show and as the body of the
                        // reward request.
                        val placementId = "rewardedVideo"
                        // Loading is shown before the ad loads. It is hidden when the show starts,
                        // when loading or showing fails, or when the reward response arrives.
                        CustomLoading.show(mContext)
                        // Formatted before the asynchronous load, so the completion callback can
                        // show it later.
                        val resultMsg = String.format(getString(R.string.msg_reward_vr1), gotoNum)
                        // Showing happens only inside the load callback, so show is never called
                        // before the ad has loaded.
                        UnityAds.load(placementId, object : IUnityAdsLoadListener {
                            override fun onUnityAdsAdLoaded(p0: String?) {
                                UnityAds.show(mContext, placementId,  UnityAdsShowOptions(), object : IUnityAdsShowListener {
                                    // A show failure hides the loading and reports the same error
                                    // text as a load failure.
                                    override fun onUnityAdsShowFailure(p0: String?, error: UnityAds.UnityAdsShowError?, message: String?) {
                                        CustomLoading.hide(mContext)
                                        MsgBox.openSingle(mContext, getString(R.string.error_ad_load))
                                    }
                                    override fun onUnityAdsShowStart(p0: String?) { CustomLoading.hide(mContext) }
                                    override fun onUnityAdsShowClick(p0: String?) {}
                                    override fun onUnityAdsShowComplete(p0: String?, state: UnityAds.UnityAdsShowCompletionState?) {
                                        state?.run {
                                            // The server request runs only for COMPLETED; any
                                            // other state, or a null state, grants nothing.
                                            if (this == UnityAds.UnityAdsShowCompletionState.COMPLETED) {
                                                // API.with may return null, in which case no request
                                                // is sent.
                                                val service = API.with(mContext)?.requestReward(SingleData(placementId))
                                                service?.enqueue(object : ResponseCallback<CustomerData>(mContext, true) {
                                                    override fun onResponse(bSuccess: Boolean, responseData: CustomerData?, errorMsg: String?) {
                                                        // Hides the loading whether or not the request
                                                        // succeeded.
                                                        CustomLoading.hide(mContext)
                                                        if (bSuccess && responseData != null) {
                                                            // Stores the new customer data first, so listeners
                                                            // of the event below read the updated values.
                                                            AppData.set(responseData)
                                                            EventBus.getDefault().post(EventBusMsg.CustomerDataUpdate())
                                                            MsgBox.openSingle(mContext, resultMsg)
                                                        }
                                                    }
                                                })
                                            }
                                        }
                                    }
                                })
                            }
                            // A load failure hides the loading and shows an error, and show is
                            // never reached.
                            override fun onUnityAdsFailedToLoad(p0: String?, error: UnityAds.UnityAdsLoadError?, message: String?) {
                                CustomLoading.hide(mContext)
                                MsgBox.openSingle(mContext, getString(R.string.error_ad_load))
                            }
                        })
                    }
                    override fun OnNo() {}
                })
            }
        }
    }

    /**
     * Rows are appended in call order, so the screen lists them in the order initLayout creates
     * them.
     */
    fun addAdsItem(type: Int, title : String) : View {
        // Inflated with the list as parent so its layout params apply, but not attached; addView
        // below attaches it.
        val listBinding = ItemPointAdsBinding.inflate(LayoutInflater.from(mContext), binding.layoutListItems, false)
        // An unknown type leaves the icon as it is in the item layout.
        when(type) {
            TYPE_ADS.OFFERWALL -> { listBinding.ivIcon.setImageResource(R.drawable.icon_free_charge)
            } // 여유충전
            TYPE_ADS.REWARD -> { listBinding.ivIcon.setImageResource(R.drawable.icon_ad_video) } // 광고시청
            else -> {}
        }
        listBinding.tvName.text = title
        binding.layoutListItems.addView(listBinding.root)
        return listBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding once the view is gone, so the destroyed views are no longer held.
        _binding = null
    }
}

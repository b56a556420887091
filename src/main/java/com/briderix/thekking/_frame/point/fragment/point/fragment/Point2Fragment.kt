/*
 * Builds a points screen with two tabs: a charge tab listing ways to earn pink points through ads,
 * and an exchange tab listing two conversions out of pink points. initLayout creates the reward-ad
 * wrapper, adds rows to each tab's container and wires the tab clicks. It reads binding, so it
 * must run after onCreateView. Charge rows open a confirmation dialog before launching an
 * offerwall or a rewarded video. The AdmobReward instance lives from initLayout until
 * onDestroyView releases it, just before the binding is cleared.
 */
package com.briderix.thekking._frame.point.fragment.point.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.briderix.thekking.R
import com.briderix.thekking.application.AppData
import com.briderix.thekking.common.activity._BaseActivity
import com.briderix.thekking.common.custom.CustomLoading
import com.briderix.thekking.common.custom.CustomToast
import com.briderix.thekking.common.dialog.ExchangeBox
import com.briderix.thekking.common.dialog.MsgBox
import com.briderix.thekking.common.enums.FT
import com.briderix.thekking.common.enums.TYPE_AD
import com.briderix.thekking.common.enums.TYPE_ADS
import com.briderix.thekking.common.enums.TYPE_POINT
import com.briderix.thekking.common.fragment._BaseFragment
import com.briderix.thekking.common.wrapper.ADChecker
import com.briderix.thekking.common.wrapper.AdmobReward
import com.briderix.thekking.common.wrapper.TapJoyManager
import com.briderix.thekking.databinding.FragmentPointUnit2Binding
import com.briderix.thekking.databinding.ItemPointAdsBinding
import com.briderix.thekking.databinding.ItemPointExchangeBinding
import com.tnkfactory.ad.TnkOfferwall
import java.util.Locale

class Point2Fragment : _BaseFragment(R.layout.fragment_point_unit_2) {
    private var _binding: FragmentPointUnit2Binding? = null
    /**
     * Non-null accessor that throws if read before onCreateView or after onDestroyView, so it is
     * only valid while the view exists.
     */
    private val binding get() = _binding!!

    /**
     * onDestroyView calls release on this, so initLayout must have run before the view is
     * destroyed, or that access throws UninitializedPropertyAccessException.
     */
    lateinit var mAdmobReward: AdmobReward

    init {
        fragmentType = FT.POINT_UNIT
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Stores the host activity as the context used by dialogs, inflaters and ad wrappers; the
        // cast throws ClassCastException if the host is not a _BaseActivity.
        mContext = requireActivity() as _BaseActivity

        // attachToRoot is false because the fragment framework attaches the returned root itself.
        _binding = FragmentPointUnit2Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Released while the binding still exists, before super and before the binding is cleared.
        mAdmobReward.release()
        super.onDestroyView()
        _binding = null
    }

    override fun initLayout(view: View) {
        mAdmobReward = AdmobReward(mContext)

        // Locale.KOREA.language is "ko". This flag adds the " 1" suffix to the first title and the
        // second offerwall row, so numbering appears only when there are two rows.
        val isKrr = AppData.getLanguage(mContext) == Locale.KOREA.language

        addAdsItem(TYPE_ADS.OFFERWALL, getString(R.string.title_offerwall_1) + (if (isKrr) " 1" else "")).setOnClickListener {
            var msg = getString(R.string.msg_question_offerwall)
            // The same pink point name fills all three arguments; if the resource has more than
            // three placeholders, format throws.
            msg = String.format(msg,
                getString(R.string.pink_point),
                getString(R.string.pink_point),
                getString(R.string.pink_point)
            )
            MsgBox.openSingle(mContext, msg, getString(R.string.ok), object : MsgBox.OnYesClickListener{
                override fun OnYes() {
                    // The loading indicator is shown before TapJoy initialises, and the failure
                    // branch below hides it again.
                    CustomLoading.show(context, 0)
                    val tapJoyManager = TapJoyManager(mContext)
                    tapJoyManager.init {
                        if (it) {
                            // Asks for the "pink" placement. The callback shows its content once
                            // ready, and the safe call skips requestContent when no placement is
                            // returned.
                            tapJoyManager.getTapJoyPlacementReady("pink") {tjPlacement ->
                                tjPlacement.showContent()
                            }?.requestContent()
                        }
                        else {
                            CustomLoading.hide(context)
                            CustomToast.show(context, getString(R.string.error_init_ad))
                        }
                    }
                }
            })
        }


        // Korean users get a second offerwall
        if (isKrr) {
            addAdsItem(TYPE_ADS.OFFERWALL, getString(R.string.title_offerwall_1) + " 2").setOnClickListener {
                var msg = getString(R.string.msg_question_offerwall)
                msg = String.format(msg,
                    getString(R.string.pink_point),
                    getString(R.string.pink_point),
                    getString(R.string.pink_point)
                )
                MsgBox.openSingle(mContext, msg, getString(R.string.ok), object : MsgBox.OnYesClickListener{
                    override fun OnYes() {
                        // This offerwall needs no init step; the user is identified by AppData's
                        // seq converted to text.
                        val tnkOfferwall = TnkOfferwall(mContext)
                        tnkOfferwall.setUserName(AppData.get().seq.toString())
                        tnkOfferwall.setCOPPA(false)
                        tnkOfferwall.startOfferwallActivity(mContext)
                    }
                })
            }
        }

        addAdsItem(TYPE_ADS.REWARD, getString(R.string.title_reward_ads)).setOnClickListener {
            // The dialog is built only inside this callback, once the AdMob pink reward info has
            // arrived; the remaining count is max minus progress, e.g. max 10 and progress 3 gives
            // 7.
            ADChecker.getRewardCount(mContext, TYPE_AD.ADMOB, TYPE_POINT.PINK) {
                var msg = getString(R.string.msg_question_reward_pink_limit)
                val pink = it.point
                msg = String.format(msg, pink, it.msg, it.max - it.progress)

                MsgBox.open(mContext, msg, getString(R.string.yes), getString(R.string.no), object : MsgBox.OnMsgBoxClickListener {
                    override fun OnYes() {
                        // pink is captured from the outer callback, so the success message shows
                        // the same amount the question did.
                        val msg2 = getString(R.string.msg_reward_pink).format(pink)
                        mAdmobReward.requestAds(getString(R.string.admob_reward_pink), msg2)
                    }

                    override fun OnNo() {}
                })

            }
        }

        addExchangeButton()
        addExchangeStarButton()

        // The screen opens on the charge tab; the second tab's listener below repeats the same
        // steps with the tabs swapped.
        selectTab1(this)
        binding.includeTab.tvTab1.setOnClickListener {
            selectTab1(this)
        }

        binding.includeTab.tvTab2.setOnClickListener {
            binding.layoutListItems1.visibility = View.GONE
            binding.layoutListItems2.visibility = View.VISIBLE

            selectTab(binding.includeTab.tvTab2)
            clearTab(binding.includeTab.tvTab1)
        }

        binding.includeTab.tvTab1.text = getString(R.string.charge)
        binding.includeTab.tvTab2.text = getString(R.string.exchage)
    }

    /**
     * Shows the charge list and hides the exchange list, then restyles both tab labels.
     */
    private fun selectTab1(fragment: Point2Fragment) {
        fragment.binding.layoutListItems1.visibility = View.VISIBLE
        fragment.binding.layoutListItems2.visibility = View.GONE

        fragment.selectTab(fragment.binding.includeTab.tvTab1)
        fragment.clearTab(fragment.binding.includeTab.tvTab2)
    }

    /**
     * A selected tab gets the selected background, grey text and full opacity.
     */
    fun selectTab(view: TextView) {
        view.setBackgroundResource(R.drawable.shape_tab_selected)
        view.setTextColor(Color.parseColor("#6C6C6C"))
        view.alpha = 1f
    }

    fun clearTab(view: TextView) {
        // Resource id 0 removes the background; white text at half opacity marks the tab as
        // inactive.
        view.setBackgroundResource(0)

        view.setTextColor(Color.parseColor("#FFFFFF"))
        view.alpha = 0.5f
    }

    /**
     * Inflates a row with the charge list as parent for layout params without attaching it, then
     * adds it explicitly. It returns the root so the caller can set the click action. Types other
     * than OFFERWALL and REWARD keep the layout's default icon.
     */
    fun addAdsItem(type: Int, title: String): View {
        val binding = ItemPointAdsBinding.inflate(LayoutInflater.from(mContext), this.binding.layoutListItems1, false)

        when(type) {
            TYPE_ADS.OFFERWALL -> {
                binding.ivIcon.setImageResource(R.drawable.icon_free_charge)
            }
            TYPE_ADS.REWARD -> {
                binding.ivIcon.setImageResource(R.drawable.icon_ad_video)
            }
        }

        binding.tvName.text = title

        this.binding.layoutListItems1.addView(binding.root)

        return binding.root
    }

    fun addExchangeButton() {
        // Layout params come from layoutListItems2, but the row is added to layoutListExchange.
        val binding = ItemPointExchangeBinding.inflate(LayoutInflater.from(mContext), this.binding.layoutListItems2, false)

        binding.ivIcon1.setImageResource(R.drawable.icon_star_orange_small)
        binding.ivIcon2.setImageResource(R.drawable.icon_heart_small)

        binding.root.setOnClickListener {
            // Opens an exchange dialog converting pink points to VOTE_NORMAL;
            // addExchangeStarButton differs only in its second icon and its VOTE_STAR target.
            ExchangeBox(mContext).fromPinkToNVR(TYPE_POINT.VOTE_NORMAL)
        }

        this.binding.layoutListExchange.addView(binding.root)
    }

    fun addExchangeStarButton() {
        val binding = ItemPointExchangeBinding.inflate(LayoutInflater.from(mContext), this.binding.layoutListItems2, false)

        binding.ivIcon1.setImageResource(R.drawable.icon_star_orange_small)
        binding.ivIcon2.setImageResource(R.drawable.icon_star_star_small)

        binding.root.setOnClickListener {
            ExchangeBox(mContext).fromPinkToNVR(TYPE_POINT.VOTE_STAR)
        }

        this.binding.layoutListExchange.addView(binding.root)
    }
}

/*
 * Shows a full-screen dialog that reports progress toward a step milestone, with a native ad slot.
 * onAttach injects dependencies, sets up the view model and starts the ad load before any view
 * exists. onCreate reads the step count and optional milestone from the arguments, and
 * onCreateView builds the ad view holder. onViewCreated then fills in the title, description and
 * image. The loaded ad and any load error come back as LiveData and reach the binding and the ad
 * holder, so both must exist by the time those observers deliver.
 */
package com.zenvitec.buzzad.benefit.pop.pedometer

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.zenvitec.buzzad.benefit.core.ad.AdError
import com.zenvitec.buzzad.benefit.pop.PopContentActivity
import com.zenvitec.buzzad.benefit.pop.R
import com.zenvitec.buzzad.benefit.pop.application.BuzzAdPopInternal
import com.zenvitec.buzzad.benefit.pop.databinding.BenefitPopPedometerRewardBottomSheetBinding
import com.zenvitec.buzzad.benefit.pop.presentation.DefaultPopNativeAdViewHolder
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdEventListener
import com.zenvitec.buzzad.benefit.presentation.reward.RewardResult
import com.zenvitec.buzzresource.setImageViewSaturation
import com.zenvitec.dagger.base.ViewModelFactory
import com.zenvitec.pedometer.model.Milestone
import javax.inject.Inject

class PedometerRewardBottomSheet : DialogFragment(), NativeAdEventListener {

    companion object {
        val TAG = "PedometerRewardBottomSheet"
        val KEY_STEP = "KEY_STEP"
        val KEY_MILESTONE = "KEY_MILESTONE"

        @JvmStatic
        fun newInstance(currentStep: Long, milestone: Milestone?): PedometerRewardBottomSheet {
            return PedometerRewardBottomSheet().apply {
                arguments = Bundle()
                    .apply {
                        putLong(KEY_STEP, currentStep)
                        milestone?.let {
                            putParcelable(KEY_MILESTONE, it)
                        }
                    }
            }
        }
    }

    lateinit var viewModel: PedometerRewardBottomSheetViewModel
    @Inject
    lateinit var pedometerConfig: PedometerConfig
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private lateinit var pedometerAdViewHolder: DefaultPopNativeAdViewHolder
    private var binding: BenefitPopPedometerRewardBottomSheetBinding? = null
    /**
     * Throws if it is read before onCreateView or after onDestroyView has cleared binding.
     */
    private val requireBinding get() = binding!!
    private var step: Long = 0
    private var milestone: Milestone? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to any other host throws, so this dialog only works inside PopContentActivity.
        if (activity !is PopContentActivity) {
            throw IllegalStateException("Activity is not PopContentActivity")
        }
        // Injection has to happen before initViewModel, because viewModelFactory is a lateinit
        // field that injection fills.
        BuzzAdPopInternal.getPedometerComponent().inject(this)

        initViewModel()
        // A new load starts on every attach, even when initViewModel returned early because the
        // view model already existed.
        viewModel.loadAd()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getLong returns 0 when the key is absent, so a missing step count reads as 0.
        step = arguments?.getLong(KEY_STEP) ?: 0
        milestone = arguments?.getParcelable(KEY_MILESTONE)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BenefitPopPedometerRewardBottomSheetBinding.inflate(inflater, container, false)
        val view = requireBinding.root
        // The ad holder is only created when a context is present, and onNativeAdLoaded and
        // onParticipated both depend on it.
        context?.let {
            pedometerAdViewHolder = DefaultPopNativeAdViewHolder(it).apply {
                setOnNativeAdListener(this@PedometerRewardBottomSheet)
            }
            view.findViewById<ViewGroup>(R.id.nativeAdContainer).addView(pedometerAdViewHolder.getView())
        }
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs once the dialog exists, setting the slide animation style and stretching the window
        // to fill the screen.
        dialog?.window?.attributes?.windowAnimations =
            R.style.Animation_Zenvitec_PopBottomSheetDialogAnimation
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding when the view is destroyed, so the fragment holds no view past
        // its lifetime.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindPedometerImage()

        milestone?.let {
            val step = this.step
            val milestoneStep = it.step

            // For example, 7000 steps against a 5000-step milestone shows success with the
            // milestone's points. 3000 steps shows "in progress" with 2000 steps remaining and a
            // fully desaturated image.
            if (step >= milestoneStep) {
                requireBinding.textPedometerRewardTitle.text = getString(R.string.pop_pedometer_dialog_success)
                requireBinding.textPedometerRewardDescription.text = String
                    .format(pedometerConfig.bottomSheetSuccessString, it.point.toString())
                setImageViewSaturation(requireBinding.imagePedometerReward, 1f)
            } else {
                requireBinding.textPedometerRewardTitle.text = getString(R.string.pop_pedometer_dialog_todo)
                requireBinding.textPedometerRewardDescription.text = String
                    .format(pedometerConfig.bottomSheetInProgressString, milestoneStep - step)
                setImageViewSaturation(requireBinding.imagePedometerReward, 0f)
            }
        }

        // Tapping either the close button or the background dismisses the dialog.
        // dismissAllowingStateLoss does not throw when the state has already been saved.
        requireBinding.closeButton.setOnClickListener { onCloseButtonClick(it) }
        requireBinding.rootView.setOnClickListener { onRootViewClick(it) }
    }

    private fun bindPedometerImage() {
        requireBinding.imagePedometerReward.setImageResource(pedometerConfig.bottomSheetImageResId)
    }

    private fun onRootViewClick(view: View?) {
        dismissAllowingStateLoss()
    }

    private fun onCloseButtonClick(view: View?) {
        dismissAllowingStateLoss()
    }

    private fun initViewModel() {
        // Skips the setup when onAttach runs again, so observers are not registered a second time.
        if (::viewModel.isInitialized) {
            return
        }

        // The view model is scoped to this fragment's ViewModelStore and is built by the injected
        // factory.
        viewModel = ViewModelProvider(this, viewModelFactory).get(PedometerRewardBottomSheetViewModel::class.java)
        observeViewModel(viewModel)
    }

    private fun observeViewModel(viewModel: PedometerRewardBottomSheetViewModel) {
        // The observers use the fragment itself as lifecycle owner, so values arrive only while
        // the fragment is at least started, which is after the view exists.
        viewModel.nativeAd.observe(this, Observer { onNativeAdLoaded(it) })
        viewModel.nativeAdError.observe(this, Observer { onNativeAdErrorChanged(it) })
    }

    private fun onNativeAdLoaded(nativeAd: NativeAd) {
        requireBinding.nativeAdContainer.visibility = View.VISIBLE
        pedometerAdViewHolder.bind(nativeAd)
    }

    private fun onNativeAdErrorChanged(error: AdError?) {
        // A null error is ignored. INVISIBLE hides the ad but keeps its space in the layout.
        error ?: return

        requireBinding.nativeAdContainer.visibility = View.INVISIBLE
    }

    override fun onParticipated(nativeAd: NativeAd) {
        // Rebinds the holder with the ad that the listener passes in.
        pedometerAdViewHolder.bind(nativeAd)
    }

    /**
     * The remaining listener callbacks do nothing here.
     */
    override fun onClicked(nativeAd: NativeAd) {}
    override fun onRewardRequested(nativeAd: NativeAd) {}
    override fun onImpressed(nativeAd: NativeAd) {}
    override fun onRewarded(nativeAd: NativeAd, nativeAdRewardResult: RewardResult) {}
}

/*
 * Runs the pedometer screen: it switches between an intro layout and a dashboard that shows the
 * step count, one progress view per milestone, a native ad and a reward bottom sheet. onAttach
 * injects dependencies, creates the view model, registers every LiveData observer with the
 * fragment as lifecycle owner, clears pedometer state and loads an ad if already activated.
 * onCreateView builds the ad adapter and reads the event session, and onViewCreated binds config,
 * switch state and milestone progress. Turning the switch on asks for ACTIVITY_RECOGNITION on API
 * 29+ before activating, and turning it off asks for confirmation first.
 */
package com.zenvitec.buzzad.benefit.pop.pedometer

import android.Manifest
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.SwitchCompat
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvitec.buzzad.benefit.pop.PopConfig
import com.zenvitec.buzzad.benefit.pop.PopContentActivity
import com.zenvitec.buzzad.benefit.pop.R
import com.zenvitec.buzzad.benefit.pop.application.BuzzAdPopInternal
import com.zenvitec.buzzad.benefit.pop.bi.PopEventSession
import com.zenvitec.buzzad.benefit.pop.bi.PopEventTracker
import com.zenvitec.buzzad.benefit.pop.databinding.BenefitPopPedometerFragmentBinding
import com.zenvitec.buzzad.benefit.pop.util.toFormattedNumberString
import com.zenvitec.buzzad.benefit.presentation.feed.ad.AdsAdapter
import com.zenvitec.buzzad.benefit.presentation.feed.interstitial.FeedInterstitialDialog
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdEventListener
import com.zenvitec.buzzad.benefit.presentation.reward.RewardResult
import com.zenvitec.dagger.base.ViewModelFactory
import com.zenvitec.lib.BuzzLog
import com.zenvitec.pedometer.model.Milestone
import java.io.Serializable
import javax.inject.Inject

/**
 * Acts as the ad adapter's NativeAdEventListener, but only onParticipated does anything.
 */
class PedometerFragment : Fragment(), NativeAdEventListener {
    val TAG = "PedometerFragment"

    /**
     * Assigned once in initViewModel, which guards against a second assignment so observers are
     * not registered twice.
     */
    lateinit var pedometerViewModel: PedometerViewModel
    @Inject
    lateinit var pedometerConfig: PedometerConfig
    @Inject
    lateinit var popConfig: PopConfig
    /**
     * Created in onCreateView only when a context is present; the nativeAd observer and
     * onParticipated replace its contents.
     */
    private lateinit var pedometerAdAdapter: AdsAdapter<AdsAdapter.NativeAdViewHolder>
    /**
     * Read from the arguments in onCreateView and passed to every trackEvent call; it stays null
     * when no arguments carry one.
     */
    private var popEventSession: PopEventSession? = null
    private var _binding: BenefitPopPedometerFragmentBinding? = null

    // Only valid between onCreateView and onDestroyView
    private val binding get() = _binding!!

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * The order matters: injection fills viewModelFactory, which initViewModel needs, and the view
     * model must exist before its state is cleared or an ad is loaded.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (activity !is PopContentActivity) {
            throw IllegalStateException("Activity is not PopContentActivity")
        }
        BuzzAdPopInternal.getPedometerComponent().inject(this)
        initViewModel()
        pedometerViewModel.clearPedometerState()
        if(pedometerViewModel.isActivated) {
            pedometerViewModel.loadAd()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = BenefitPopPedometerFragmentBinding.inflate(inflater, container, false)
        val view = binding.root
        // The adapter is built and attached only when the fragment has a context.
        context?.let { context ->
            pedometerAdAdapter = popConfig.getFeedConfig().buildAdsAdapter()
            pedometerAdAdapter.setOnNativeAdEventListener(this)

            val adView: RecyclerView = view.findViewById(R.id.nativeAdContainer)
            adView.adapter = pedometerAdAdapter
            adView.layoutManager = LinearLayoutManager(context)
        }
        // Reading the session here, before onViewCreated, lets bindSwitchState's FEED_SHOW event
        // carry it.
        readEventSessionFromArguments()
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.backButton.setOnClickListener {
            activity?.supportFragmentManager?.popBackStack()
        }

        binding.tutorialButton.setOnClickListener {
            pedometerViewModel.navigateToTutorial(
                activity ?: return@setOnClickListener,
                pedometerConfig.tutorialUrl,
                popEventSession
            )
        }

        // Seeds the progress views from the view model's current values, with a missing step count
        // treated as 0.
        val milestones = pedometerViewModel.milestoneList
        val step = pedometerViewModel.step.value ?: 0L
        updatePedometerProgress(milestones, step)

        bindPedometerConfig()
        bindSwitchState()
        // The click listener runs after the switch has toggled, so isChecked is the new state.
        // While a permission request is pending it returns with the switch left checked, and the
        // rationale dialog's cancel or onRequestPermissionsResult settles it later.
        binding.switchPedometer.setOnClickListener {
            if (binding.switchPedometer.isChecked) {
                if (checkActivityRecognitionPermission()) {
                    return@setOnClickListener
                } else {
                    pedometerViewModel.trackEvent(
                        PopEventTracker.EventType.PEDOMETER_ENABLE,
                        PopEventTracker.EventName.PEDOMETER,
                        popEventSession
                    )
                    setPedometerLayout(true)
                    pedometerViewModel.activate()
                    pedometerViewModel.loadAd()
                }
            } else {
                showDeactivateDialog()
            }
        }
    }

    /**
     * Returns true only when a permission request was started, which tells the caller to wait. It
     * returns false below API 29, when the permission is already granted, or when there is no
     * activity, and in each of those cases the caller activates at once.
     */
    private fun checkActivityRecognitionPermission(): Boolean {
        val activity = activity ?: return false
        if (Build.VERSION.SDK_INT >= 29 && ContextCompat.checkSelfPermission(activity, Manifest.permission.ACTIVITY_RECOGNITION) != PackageManager.PERMISSION_GRANTED) {
            requestActivityRecognitionPermission(activity)
            return true
        }

        return false
    }

    @TargetApi(29)
    private fun requestActivityRecognitionPermission(activity: Activity) {
        // When Android says a rationale should be shown, the dialog explains first. OK then
        // requests the permission, and cancelling unchecks the switch again.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACTIVITY_RECOGNITION)) {
            if (!activity.isFinishing) {
                AlertDialog.Builder(activity)
                    .setTitle(R.string.pop_pedometer_dialog_permission_title)
                    .setMessage(R.string.pop_pedometer_dialog_permission_description)
                    .setPositiveButton(android.R.string.ok) { _, _ ->
                        requestPermissions(arrayOf(Manifest.permission.ACTIVITY_RECOGNITION), REQUEST_ACTIVITY_RECOGNITION)
                    }
                    .setOnCancelListener {
                        binding.switchPedometer.isChecked = false
                    }
                    .show()
            }
        } else {
            requestPermissions(arrayOf(Manifest.permission.ACTIVITY_RECOGNITION), REQUEST_ACTIVITY_RECOGNITION)
        }
    }

    /**
     * Every observer uses the fragment as owner and writes through binding, so each update reaches
     * the views that currently exist.
     */
    @SuppressLint("SetTextI18n")
    private fun observeViewModel(viewModel: PedometerViewModel) {
        // Updates the step text and the existing progress views, but never creates them.
        viewModel.step.observe(this) { step ->
            BuzzLog.d(TAG, "step = ${step.toFormattedNumberString()}")
            binding.textStepCount.text = formatStepCount(step)
            updatePedometerProgressViews(viewModel.milestoneList, step)
        }

        // Goes through updatePedometerProgress, so the first non-null list builds the milestone
        // views and later lists only refresh them.
        viewModel.milestones.observe(this) { milestones ->
            BuzzLog.d(TAG, "milestones")
            val step = viewModel.step.value ?: 0L
            updatePedometerProgress(milestones, step)
        }

        // Refreshes progress first so the claimed milestone shows its new state behind the sheet
        // that opens next.
        viewModel.showRequestRewardSuccessBottomSheet.observe(this) { milestone ->
            val milestones = viewModel.milestoneList
            val step = viewModel.step.value ?: 0L
            updatePedometerProgressViews(milestones, step)
            showRewardBottomSheet(viewModel.step.value ?: 0L, milestone)
        }

        viewModel.showRequestRewardErrorToast.observe(this) {
            showToast(R.string.pop_pedometer_toast_error)
        }

        // Each loaded ad replaces the adapter's contents with a one-item list and makes the
        // container visible.
        viewModel.nativeAd.observe(this) { nativeAd ->
            binding.nativeAdContainer.visibility = View.VISIBLE
            val ads = ArrayList<NativeAd>()
            ads.add(nativeAd)
            pedometerAdAdapter.setAds(ads)
        }

        // Only a non-null error hides the container.
        viewModel.nativeAdError.observe(this) { error ->
            if (error != null) {
                binding.nativeAdContainer.visibility = View.GONE
            }
        }

        viewModel.activationFailure.observe(this) {
            setPedometerLayout(false)
        }

        // Without a configured intro unit ID the signal is ignored, whatever its value.
        viewModel.showIntroInterstitialAd.observe(this) { shouldShow ->
            val introInterstitialAdUnitId = popConfig.pedometerConfig?.pedometerIntroUnitId
            if (introInterstitialAdUnitId.isNullOrEmpty()) {
                return@observe
            }
            if (shouldShow) {
                showIntroInterstitialAd(introInterstitialAdUnitId)
            }
        }
    }

    /**
     * Starts FeedInterstitialDialog as an activity without animation, marked as a non-exit ad.
     * popConfig.launcher must be Serializable or the cast throws ClassCastException.
     */
    private fun showIntroInterstitialAd(introInterstitialUnitId: String) {
        context?.let {
            Intent(it, FeedInterstitialDialog::class.java).apply {
                putExtra(FeedInterstitialDialog.KEY_UNIT_ID, introInterstitialUnitId)
                putExtra(FeedInterstitialDialog.KEY_LAUNCHER, popConfig.launcher as Serializable)
                putExtra(FeedInterstitialDialog.KEY_IS_EXIT_AD, false)
                addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            }.also { intent ->
                it.startActivity(intent)
            }
        }
    }

    private fun initViewModel() {
        if (::pedometerViewModel.isInitialized) {
            return
        }
        // The provider is scoped to this fragment, so a repeated call while the fragment lives
        // returns the same instance.
        pedometerViewModel = ViewModelProvider(this, viewModelFactory).get(PedometerViewModel::class.java)
        observeViewModel(pedometerViewModel)
    }

    /**
     * The switch mirrors the activation state, and the FEED_SHOW event is named PEDOMETER_MAIN
     * when activated or PEDOMETER_INTRO otherwise before the matching layout is shown.
     */
    private fun bindSwitchState() {
        binding.switchPedometer.isChecked = pedometerViewModel.isActivated
        if (binding.switchPedometer.isChecked) {
            pedometerViewModel.trackEvent(PopEventTracker.EventType.FEED_SHOW, PopEventTracker.EventName.PEDOMETER_MAIN, popEventSession)
        } else {
            pedometerViewModel.trackEvent(PopEventTracker.EventType.FEED_SHOW, PopEventTracker.EventName.PEDOMETER_INTRO, popEventSession)
        }
        setPedometerLayout(binding.switchPedometer.isChecked)
    }

    private fun bindPedometerConfig() {
        binding.apply {
            title.setText(pedometerConfig.toolbarTitle)
            imagePedometerIntro.setImageResource(pedometerConfig.introImageResId)
            textPedometerIntroTitle.setText(pedometerConfig.introTitle)
            textPedometerIntroDescription.setText(pedometerConfig.introDescription)

            context?.let {
                tintSwitch(it, switchPedometer)
            }

            // The switch is hidden when isPedometerPop is true, so activation cannot be toggled
            // from this screen in that mode.
            switchPedometer.visibility = if (pedometerViewModel.isPedometerPop) View.GONE else View.VISIBLE
        }
    }

    /**
     * An empty container means the views have not been built yet, so they are created; otherwise
     * the existing ones are refreshed in place.
     */
    private fun updatePedometerProgress(milestones: List<Milestone>?, step: Long) {
        if (binding.layoutPedometerProgress.childCount <= 0) {
            initPedometerProgressViews(milestones, step)
            return
        }
        updatePedometerProgressViews(milestones, step)
    }

    /**
     * Adds one PedometerProgressView per milestone in list order, sized 80 dp wide with a 12 dp
     * top margin, and a null list or missing context leaves the container untouched.
     */
    private fun initPedometerProgressViews(milestones: List<Milestone>?, step: Long) {
        val context = context
        if (milestones == null || context == null) {
            BuzzLog.w(TAG, "initPedometerProgressView failure: invalid milestones")
            return
        }
        binding.layoutPedometerProgress.removeAllViews()

        for (milestone in milestones) {
            val progressView = PedometerProgressView(context)
            progressView.milestone = milestone
            binding.layoutPedometerProgress.addView(progressView)

            // The params are read after addView because the LinearLayout gives the child its
            // LayoutParams on add, and they are changed in place before the next layout pass.
            val params = progressView.layoutParams as LinearLayout.LayoutParams
            params.width = context.dpToPx(DIMEN_MILESTONE_PROGRESS_WIDTH)
            params.topMargin = context.dpToPx(DIMENS_MILESTONE_PROGRESS_TOP_MARGIN)

            // Converting to Int keeps only the low 32 bits of the Long step count.
            progressView.setCount(step.toInt())
            progressView.setProgressColor(
                pedometerConfig.milestoneProgressColor,
                pedometerConfig.milestoneProgressGuideColor
            )
            pedometerConfig.milestoneRewardIconResId?.let { progressView.setMilestoneRewardIcon(it) }
            progressView.setOnClickListener { view ->
                onMilestoneProgressClicked(view)
            }
            progressView.setRewardAvailableTextColor(pedometerConfig.rewardAvailableTextColor)
            progressView.setRewardAvailableBackground(pedometerConfig.rewardAvailableBackgroundResId)
        }
    }

    /**
     * A list whose size differs from the number of child views is logged and ignored; views are
     * only built when the container is empty.
     */
    private fun updatePedometerProgressViews(milestones: List<Milestone>?, step: Long) {
        val milestoneTotal = milestones?.size ?: 0
        if (milestones == null || milestoneTotal != binding.layoutPedometerProgress.childCount) {
            BuzzLog.w(TAG, "updatePedometerProgressView failure: invalid milestones")
            return
        }

        val viewTotal = binding.layoutPedometerProgress.childCount
        // An empty milestone list with no views passes the size check above and stops here.
        if (viewTotal <= 0) {
            return
        }

        // The i-th view is paired with the i-th milestone, matching the order
        // initPedometerProgressViews added them.
        for (i in 0 until viewTotal) {
            val progressView = binding.layoutPedometerProgress.getChildAt(i) as PedometerProgressView
            progressView.setCount(step.toInt())
            progressView.milestone = milestones[i]
        }
    }

    /**
     * Only REWARD_AVAILABLE and IN_PROGRESS react. The reward request reports back through the
     * showRequestRewardSuccessBottomSheet and showRequestRewardErrorToast observers, while
     * IN_PROGRESS opens the sheet with the current step.
     */
    private fun onMilestoneProgressClicked(view: View?) {
        val progressView = view as PedometerProgressView
        when (progressView.state) {
            PedometerProgressView.ProgressState.REWARD_AVAILABLE -> {
                pedometerViewModel.requestReward()
            }
            PedometerProgressView.ProgressState.IN_PROGRESS -> {
                val step = pedometerViewModel.step.value ?: 0L
                val milestone = progressView.milestone
                showRewardBottomSheet(step, milestone)
            }
            else -> return
        }
    }

    /**
     * Any sheet already shown under the same tag is removed in the same transaction, and the
     * transaction is added to the back stack so Back closes the new sheet.
     */
    private fun showRewardBottomSheet(step: Long, milestone: Milestone?) {
        val activity = activity ?: return
        if (activity.isFinishing) {
            return
        }

        val transaction = activity.supportFragmentManager.beginTransaction()
        activity.supportFragmentManager.findFragmentByTag(PedometerRewardBottomSheet.TAG)?.let {
            transaction.remove(it)
        }
        transaction.addToBackStack(null)

        PedometerRewardBottomSheet
            .newInstance(step, milestone)
            .apply {
                setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_Zenvitec_FullscreenDialog)
            }
            .show(transaction, PedometerRewardBottomSheet.TAG)
    }

    private fun setPedometerLayout(activated: Boolean) {
        if (activated) {
            showDashboardLayout()
            return
        }
        showDescriptionLayout()
    }

    private fun showDashboardLayout() {
        binding.layoutPedometerDescription.visibility = View.GONE
        binding.layoutPedometerDashboard.visibility = View.VISIBLE
    }

    /**
     * The description layout also hides the ad container, and the dashboard does not show it
     * again; only the nativeAd observer does that.
     */
    private fun showDescriptionLayout() {
        binding.layoutPedometerDescription.visibility = View.VISIBLE
        binding.layoutPedometerDashboard.visibility = View.GONE
        binding.nativeAdContainer.visibility = View.GONE

    }

    /**
     * Thumb colors come straight from config, while the track colors get alpha 77 of 255, about
     * 30%. For example, an active color of 0xFF2196F3 gives a checked track of 0x4D2196F3. The
     * checked state is listed first because a ColorStateList uses the first matching entry, and
     * the empty state set matches every other state.
     */
    private fun tintSwitch(context: Context, switchCompat: SwitchCompat) {
        val enabledColor = pedometerConfig.switchThumbActiveColor
        val enabledTrackColor = Color.argb(77, Color.red(enabledColor), Color.green(enabledColor), Color.blue(enabledColor))
        val disabledThumbColor = pedometerConfig.switchThumbInactiveColor
        val disabledTrackColor = pedometerConfig.switchTrackInactiveColor
        val disabledTrackColorWithAlpha = Color.argb(77, Color.red(disabledTrackColor), Color.green(disabledTrackColor), Color.blue(disabledTrackColor))
        val thumbStates = arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf())
        val thumbColors = intArrayOf(enabledColor, disabledThumbColor)
        val trackColors = intArrayOf(enabledTrackColor, disabledTrackColorWithAlpha)
        DrawableCompat.setTintList(switchCompat.thumbDrawable, ColorStateList(thumbStates, thumbColors))
        DrawableCompat.setTintList(switchCompat.trackDrawable, ColorStateList(thumbStates, trackColors))
    }

    /**
     * The switch is already unchecked when this opens. Confirming deactivates and shows the intro
     * layout, while cancelling by Back or touching outside checks the switch again.
     */
    private fun showDeactivateDialog() {
        val activity = activity ?: return
        if (activity.isFinishing) {
            return
        }
        AlertDialog.Builder(activity)
            .setMessage(R.string.pop_pedometer_dialog_deactivate)
            .setPositiveButton(
                R.string.pop_pedometer_dialog_button
            ) { dialog, which ->
                pedometerViewModel.trackEvent(PopEventTracker.EventType.PEDOMETER_DISABLE, PopEventTracker.EventName.PEDOMETER, popEventSession)
                setPedometerLayout(false)
                pedometerViewModel.deactivate()
            }
            .setCancelable(true)
            .setOnCancelListener {
                binding.switchPedometer.isChecked = true
            }
            .create().show()
    }

    private fun showToast(messageRes: Int) {
        Toast.makeText(context, messageRes, Toast.LENGTH_SHORT).show()
    }

    /**
     * Puts the grouped step number, for example 12,345, into the localized unit string.
     */
    private fun formatStepCount(step: Long): String {
        return String.format(getString(R.string.pop_pedometer_steps_unit_formatted), step.toLong().toFormattedNumberString())
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel: 80 dp at density 2.75 gives 220.5,
     * which becomes 220.
     */
    private fun Context.dpToPx(dpValue: Float): Int {
        val metrics = resources.displayMetrics
        return (dpValue * metrics.density + 0.5f).toInt()
    }

    private fun readEventSessionFromArguments() {
        arguments?.let {
            // A parcelable of another type, or a missing key, leaves the session null.
            popEventSession = it.getParcelable<Parcelable>(EXTRA_POP_EVENT_SESSION) as? PopEventSession
        }
    }

    /**
     * Replaces the adapter's ads with the participated ad so its row is rebound. The remaining
     * listener callbacks take no action.
     */
    override fun onParticipated(nativeAd: NativeAd) {
        val nativeAds = ArrayList<NativeAd>()
        nativeAds.add(nativeAd)
        pedometerAdAdapter.setAds(nativeAds)
    }

    override fun onRewarded(
        nativeAd: NativeAd,
        nativeAdRewardResult: RewardResult
    ) {

    }

    override fun onImpressed(nativeAd: NativeAd) {

    }

    override fun onClicked(nativeAd: NativeAd) {

    }

    override fun onRewardRequested(nativeAd: NativeAd) {

    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            REQUEST_ACTIVITY_RECOGNITION -> {
                // An empty grantResults array, which happens when the request is interrupted,
                // counts as a denial. A grant repeats the same steps as the switch click path.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    pedometerViewModel.trackEvent(PopEventTracker.EventType.PEDOMETER_ENABLE, PopEventTracker.EventName.PEDOMETER, popEventSession)
                    setPedometerLayout(true)
                    pedometerViewModel.activate()
                    pedometerViewModel.loadAd()
                } else {
                    // Denial reverts the switch so it matches the still-inactive pedometer.
                    binding.switchPedometer.isChecked = false
                }
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    companion object {
        /**
         * Request code that onRequestPermissionsResult matches to recognize this fragment's
         * permission request.
         */
        private const val REQUEST_ACTIVITY_RECOGNITION = 2000
        /**
         * Argument key under which callers store the PopEventSession that
         * readEventSessionFromArguments reads.
         */
        const val EXTRA_POP_EVENT_SESSION = "com.zenvitec.buzzad.benefit.pop.pedometer.PedometerFragment.EXTRA_POP_EVENT_SESSION"
        private const val DIMEN_MILESTONE_PROGRESS_WIDTH = 80f
        private const val DIMENS_MILESTONE_PROGRESS_TOP_MARGIN = 12f

        @JvmStatic
        fun newInstance(): PedometerFragment {
            return PedometerFragment()
        }
    }
}

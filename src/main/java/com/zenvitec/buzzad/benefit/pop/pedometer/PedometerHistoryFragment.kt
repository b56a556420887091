/*
 * Shows a pedometer step history screen with the current step count, 7- and 30-day totals with bar
 * charts, and one native ad in a RecyclerView. onAttach injects dependencies, obtains the view
 * model and starts the ad load before any view exists. onCreateView inflates the binding, wires
 * the ad adapter and reads the event session argument. onViewCreated then sets click handlers,
 * fills static labels and subscribes to the view model's LiveData. The binding exists only between
 * onCreateView and onDestroyView, so every _binding read must fall inside that span.
 */
package com.zenvitec.buzzad.benefit.pop.pedometer

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvitec.buzzad.benefit.pop.PopConfig
import com.zenvitec.buzzad.benefit.pop.PopContentActivity
import com.zenvitec.buzzad.benefit.pop.R
import com.zenvitec.buzzad.benefit.pop.application.BuzzAdPopInternal
import com.zenvitec.buzzad.benefit.pop.bi.PopEventSession
import com.zenvitec.buzzad.benefit.pop.databinding.BenefitPopPedometerHistoryFragmentBinding
import com.zenvitec.buzzad.benefit.pop.util.toFormattedNumberString
import com.zenvitec.buzzad.benefit.presentation.feed.ad.AdsAdapter
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdEventListener
import com.zenvitec.buzzad.benefit.presentation.reward.RewardResult
import com.zenvitec.dagger.base.ViewModelFactory
import com.zenvitec.lib.BuzzLog
import javax.inject.Inject

class PedometerHistoryFragment : Fragment(), NativeAdEventListener {
    @Inject
    lateinit var pedometerConfig: PedometerConfig

    @Inject
    lateinit var popConfig: PopConfig

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private var popEventSession: PopEventSession? = null
    /**
     * Assigned in onAttach through initViewModel, so it is ready before any view callback reads
     * it.
     */
    lateinit var pedometerHistoryViewModel: PedometerHistoryViewModel
    private lateinit var pedometerAdAdapter: AdsAdapter<AdsAdapter.NativeAdViewHolder>
    private var binding: BenefitPopPedometerHistoryFragmentBinding? = null
    val TAG = "PedometerFragment"
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView, when
     * binding is null.
     */
    private val _binding get() = binding!!

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The activity type is checked before injection, so a different host fails here without
        // any dependency setup.
        if (activity !is PopContentActivity) {
            throw IllegalStateException("Activity is not PopContentActivity")
        }
        // Injection must come before initViewModel, because reading the lateinit viewModelFactory
        // earlier throws UninitializedPropertyAccessException.
        BuzzAdPopInternal.getPedometerComponent().inject(this)
        initViewModel()
        // This runs on every attach, even when initViewModel returns early for a view model that
        // already exists.
        pedometerHistoryViewModel.loadAd()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = BenefitPopPedometerHistoryFragmentBinding.inflate(inflater, container, false)
        val view = _binding.root
        // The adapter is only assigned inside this block, and the ad observer and onParticipated
        // both rely on it.
        context?.let { context ->
            pedometerAdAdapter = popConfig.feedConfig.buildAdsAdapter()
            pedometerAdAdapter.setOnNativeAdEventListener(this)
            view.findViewById<RecyclerView>(R.id.nativeAdContainer).apply {
                adapter = pedometerAdAdapter
                layoutManager = LinearLayoutManager(context)
            }
        }
        // Sets popEventSession, which the tutorial button later passes to the view model; it stays
        // null when there are no arguments.
        readSessionArgument()
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference lets the view hierarchy be released while the fragment instance
        // itself is kept.
        binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        _binding.backButton.setOnClickListener {
            // Goes back by popping the host activity's fragment back stack rather than finishing
            // the activity.
            activity?.supportFragmentManager?.popBackStack()
        }
        _binding.tutorialButton.setOnClickListener {
            activity?.let {
                pedometerHistoryViewModel.navigateToTutorial(
                    context = it,
                    tutorialUrl = pedometerConfig.tutorialUrl,
                    popEventSession = popEventSession,
                )
            }
        }

        bindViews()
        observeViewModel(pedometerHistoryViewModel)
    }

    private fun bindViews() {
        _binding.layoutStepHistory.isVisible = true
        _binding.barChartWeek.setColor(pedometerConfig.stepHistoryPrimaryColor)
        _binding.barChartMonth.setColor(pedometerConfig.stepHistoryPrimaryColor)
        _binding.title.text = getString(R.string.pop_pedometer_step_history_title)
        // For example, day 7 puts "7" into the step history string resource and appends " :".
        _binding.textRecent7DaysTitle.text = formatStepsTitle(7)
        _binding.textRecent30DaysTitle.text = formatStepsTitle(30)
    }

    private fun initViewModel() {
        // onAttach can run again for the same instance, so this guard keeps the view model from
        // being fetched twice.
        if (::pedometerHistoryViewModel.isInitialized) return

        pedometerHistoryViewModel =
            ViewModelProvider(
                this,
                viewModelFactory,
            )[PedometerHistoryViewModel::class.java]
    }

    @SuppressLint("SetTextI18n")
    private fun observeViewModel(viewModel: PedometerHistoryViewModel) {
        // Observers use the view lifecycle owner, so they are registered for each new view and
        // removed with it. LiveData delivers the latest values to each new view once started.
        viewModel.step.observe(viewLifecycleOwner) { step ->
            BuzzLog.d(TAG, "step = ${step.toFormattedNumberString()}")
            _binding.textStepCount.text = formatStepCount(step)
            // History is requested again on every step value, so the chart and total observers
            // below can receive fresh data.
            viewModel.getStepHistory()
        }
        viewModel.stepHistoryMonth.observe(viewLifecycleOwner) { stepHistoryList ->
            _binding.barChartMonth.setChartData(stepHistoryList)
        }
        viewModel.stepHistoryWeek.observe(viewLifecycleOwner) { stepHistoryList ->
            _binding.barChartWeek.setChartData(stepHistoryList)
        }
        viewModel.stepCountWeek.observe(viewLifecycleOwner) { stepCount ->
            _binding.textRecent7DaysSteps.text = formatStepCount(stepCount)
        }
        viewModel.stepCountMonth.observe(viewLifecycleOwner) { stepCount ->
            _binding.textRecent30DaysSteps.text = formatStepCount(stepCount)
        }
        viewModel.nativeAd.observe(viewLifecycleOwner) {
            _binding.nativeAdContainer.isVisible = true
            // The ad list is replaced with a one-item list each time, never appended to.
            pedometerAdAdapter.setAds(arrayListOf(it))
        }
        viewModel.nativeAdError.observe(viewLifecycleOwner) { error ->
            if (error == null) { return@observe }
            _binding.nativeAdContainer.isVisible = false
        }
    }

    /**
     * The count is first turned into text by toFormattedNumberString and then substituted into the
     * steps unit format string.
     */
    private fun formatStepCount(stepCount: Long): String =
        String.format(
            getString(R.string.pop_pedometer_steps_unit_formatted),
            stepCount.toFormattedNumberString(),
        )

    private fun formatStepsTitle(day: Int): String =
        getString(
            R.string.pop_pedometer_step_history_steps,
            day.toString(),
        ) + " :"

    private fun readSessionArgument() {
        arguments?.let { bundle ->
            popEventSession = bundle.getParcelable<Parcelable>(EXTRA_POP_EVENT_SESSION) as? PopEventSession
        }
    }

    companion object {
        /**
         * newInstance sets no arguments, so a caller that wants a session must put it under this
         * key itself.
         */
        const val EXTRA_POP_EVENT_SESSION = "com.zenvitec.buzzad.benefit.pop.pedometer.PedometerHistoryFragment.EXTRA_POP_EVENT_SESSION"

        @JvmStatic
        fun newInstance() = PedometerHistoryFragment()
    }

    /**
     * Click, impression and reward callbacks do nothing here; only participation changes the
     * screen.
     */
    override fun onClicked(nativeAd: NativeAd) {
    }

    override fun onImpressed(nativeAd: NativeAd) {
    }

    override fun onRewardRequested(nativeAd: NativeAd) {
    }

    override fun onRewarded(
        nativeAd: NativeAd,
        nativeAdRewardResult: RewardResult,
    ) {
    }

    override fun onParticipated(nativeAd: NativeAd) {
        // Replaces the adapter's list with the participated ad, so its row is redrawn with the new
        // state.
        pedometerAdAdapter.setAds(arrayListOf(nativeAd))
    }
}

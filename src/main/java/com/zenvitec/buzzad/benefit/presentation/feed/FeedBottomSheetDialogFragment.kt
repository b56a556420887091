/*
 * Shows a feed inside a full-height bottom-sheet dialog and routes the feed's menu clicks to a
 * settings screen, a roulette game or an inquiry page. onAttach reads the FeedConfig argument and
 * injects dependencies from a component built for that config. The dialog's show listener then
 * swaps in a custom sheet behavior, stretches the sheet to full height and sets its peek height.
 * onViewCreated adds the feed child fragment once and observes the activity-scoped FeedViewModel
 * for menu clicks. Cancel and dismiss both notify that view model, but only after injection has
 * happened.
 */
package com.zenvitec.buzzad.benefit.presentation.feed

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import com.zenvitec.buzzad.benefit.presentation.bi.FeedEventTracker
import com.zenvitec.buzzad.benefit.presentation.feed.di.FeedComponentProvider
import com.zenvitec.buzzad.benefit.presentation.feed.game.FeedGameStartListener
import com.zenvitec.buzzad.benefit.presentation.feed.game.SdkFeedGame
import com.zenvitec.buzzad.benefit.presentation.feed.settings.SettingsFragment
import com.zenvitec.buzzad.benefit.presentation.feed.toolbar.menu.MenuType
import com.zenvitec.buzzad.benefit.presentation.feed.viewmodel.FeedViewModel
import com.zenvitec.buzzad.benefit.util.InquiryManager
import com.zenvitec.buzzresource.bottomsheet.ZenvitecViewPagerBottomSheetBehavior
import com.zenvitec.dagger.base.Injection
import com.zenvitec.lib.BuzzLog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject

class FeedBottomSheetDialogFragment : BottomSheetDialogFragment() {

    companion object {
        const val TAG = "com.zenvitec.buzzad.benefit.presentation.feed.BottomSheetFeedFragment"
        const val FEED_CONFIG = "com.zenvitec.buzzad.benefit.presentation.feed.FeedBottomSheetDialogFragment.FEED_CONFIG"
        const val ENTRY_POINT = "com.zenvitec.buzzad.benefit.presentation.feed.FeedBottomSheetDialogFragment.ENTRY_POINT"
    }

    @Inject
    lateinit var feedViewModelFactory: FeedViewModelFactory

    @Inject
    lateinit var buzzRoulette: SdkFeedGame

    @Inject
    lateinit var feedEventTracker: FeedEventTracker

    private lateinit var feedConfig: FeedConfig
    private lateinit var container: ViewGroup
    /**
     * The ViewModel is keyed to the activity, not this fragment, so other fragments on the same
     * activity get the same instance; creating it needs the injected factory, so it must not be
     * touched before onAttach has injected.
     */
    private val feedViewModelHolder = lazy {
        ViewModelProvider(requireActivity(), feedViewModelFactory).get(FeedViewModel::class.java)
    }
    private val feedViewModel: FeedViewModel by feedViewModelHolder

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val args: Bundle? = arguments
        // With no config, the fragment returns before injection, leaving feedConfig and the
        // injected fields uninitialized; onCancel, dismiss and onViewCreated check for this case.
        if (args == null || !args.containsKey(FEED_CONFIG)) {
            BuzzLog.e(TAG, "FeedConfig should be set for FeedBottomSheetDialogFragment.")
            dismiss()
            return
        }

        feedConfig = (arguments!!.getSerializable(FEED_CONFIG) as FeedConfig)

        // The component provider is registered under this key elsewhere, and its absence is
        // treated as a fatal state.
        val feedComponentProvider: FeedComponentProvider =
                Injection.providerMap["BuzzAdBenefit"] as FeedComponentProvider?
                        ?: throw IllegalStateException("BuzzAdBenefit must be initialized first")
        // Injection happens here because the component depends on feedConfig, which was read just
        // above.
        feedComponentProvider.getFeedComponent(feedConfig).inject(this)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Without injection, reading feedViewModel would build the ViewModel from an uninitialized
        // factory and throw, so the factory's initialization stands in as the injection check.
        if (this::feedViewModelFactory.isInitialized) {
            feedViewModel.onFeedFragmentDestroyed()
        }
    }

    /**
     * Reached from onAttach when the config is missing and from the sheet callback when the sheet
     * is hidden, besides ordinary callers.
     */
    override fun dismiss() {
        super.dismiss()
        if (this::feedViewModelFactory.isInitialized) {
            feedViewModel.onFeedFragmentDestroyed()
        }
    }

    override fun getTheme(): Int {
        return R.style.Theme_Zenvitec_BottomSheetDialog
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = BottomSheetDialog(requireContext(), theme)
        // Sheet setup waits for the show event because the design_bottom_sheet view is looked up
        // in the shown dialog; if it is not found, nothing is changed.
        bottomSheetDialog.setOnShowListener { dialogInterface ->
            val dialog = dialogInterface as BottomSheetDialog
            val bottomSheet: View? = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                setupBottomSheetBehavior(bottomSheet, savedInstanceState)
                matchParentHeight(bottomSheet)
                updatePeekHeight(bottomSheet)
                bottomSheet.requestLayout()
            }
        }
        // When the child back stack holds an entry, such as the settings screen, the back key
        // removes that entry and is consumed instead of closing the dialog.
        bottomSheetDialog.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK && childFragmentManager.backStackEntryCount >=1) {
                childFragmentManager.popBackStack()
                true
            } else
                false
        }
        return bottomSheetDialog
    }

    private fun updatePeekHeight(bottomSheet: View) {
        if (isAdded) {
            val behavior = BottomSheetBehavior.from(bottomSheet)
            val metrics = DisplayMetrics()
            val display = requireActivity().windowManager.defaultDisplay
            display?.getMetrics(metrics)
            // The peek height leaves 100dp above the sheet. For example, a 2000px-tall display at
            // density 3 gives 100dp = 300px, so the peek height is 1700px.
            behavior.peekHeight = metrics.heightPixels - dpToPx(100f)
        }
    }

    /**
     * Uses the system-wide density rather than this fragment's context, and truncates the result
     * toward zero.
     */
    private fun dpToPx(dp: Float) = (dp * Resources.getSystem().displayMetrics.density).toInt()

    private fun setupBottomSheetBehavior(bottomSheet: View, savedInstanceState: Bundle?) {
        val layoutParams = bottomSheet.layoutParams as CoordinatorLayout.LayoutParams
        // A fresh ZenvitecViewPagerBottomSheetBehavior replaces whatever behavior the sheet's
        // layout params held. When the dialog is being recreated from saved state, it opens
        // expanded.
        val behavior = ZenvitecViewPagerBottomSheetBehavior<View>()

        behavior.apply {
            if(savedInstanceState != null) {
                state = BottomSheetBehavior.STATE_EXPANDED
            }
            isHideable = true
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Dragging the sheet fully down hides it, and that ends the whole dialog
                    // fragment.
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        dismiss()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }
            })
        }

        layoutParams.behavior = behavior
    }

    private fun matchParentHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.bz_fragment_feed_bottom_sheet_dialog,
            container,
            true
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is the missing-config path from onAttach, where dismiss is already pending, so no
        // child fragment or observer is set up.
        if (!this::feedConfig.isInitialized) {
            return
        }

        container = view.findViewById(R.id.container)

        addFeedFragment()
        observeClickedMenu()
    }

    private fun addFeedFragment() {
        val fragmentTag = "com.zenvitec.buzzad.benefit.presentation.feed.FeedBottomSheetFeedFragment"
        // After recreation the FragmentManager restores the child under this tag, so the lookup
        // prevents adding a second feed fragment.
        val feedFragment = childFragmentManager.findFragmentByTag(fragmentTag)
        if (feedFragment == null) {
            val feedFragment = FeedBottomSheetFeedFragment()
            val args = Bundle().apply {
                putSerializable("com.zenvitec.buzzad.benefit.presentation.feed.FeedBottomSheetFeedFragment.FEED_CONFIG", feedConfig)
                // The entry point is forwarded as-is and may be null if the caller did not supply
                // one.
                putParcelable("com.zenvitec.buzzad.benefit.presentation.feed.FeedBottomSheetFeedFragment.ENTRY_POINT", arguments?.getParcelable(ENTRY_POINT))
            }
            feedFragment.arguments = args
            childFragmentManager.beginTransaction()
                .add(container.id, feedFragment, fragmentTag)
                .commit()
        }
    }

    private fun observeClickedMenu() {
        // Observing with the view's lifecycle stops delivery when the dialog's view is destroyed
        // and avoids piling up observers across view recreations.
        feedViewModel.clickedMenu.observe(viewLifecycleOwner) {
            handleMenuType(it)
        }
    }

    private fun handleMenuType(menuType: MenuType) {
        // Menu types other than these three are ignored here.
        when (menuType) {
            MenuType.SETTINGS -> showSettings()
            MenuType.ROULETTE -> startRoulette()
            MenuType.INQUIRY -> showInquiry()
            else -> {}
        }
    }

    private fun showInquiry() {
        InquiryManager.showInquiryPage(requireActivity(), feedConfig.unitId)
    }

    private fun startRoulette() {
        // Only a successful start is tracked, as a SHOW event for the roulette; a failed start is
        // silently dropped.
        buzzRoulette.start(requireActivity(), object : FeedGameStartListener {
            override fun onSuccess() {
                feedEventTracker.trackEvent(FeedEventTracker.EventType.SHOW, FeedEventTracker.EventName.ROULETTE)
            }

            override fun onFailure() {}
        })
    }

    private fun showSettings() {
        val settingsFragment = SettingsFragment.newInstance()
        val args = Bundle().apply {
            putSerializable("com.zenvitec.buzzad.benefit.presentation.feed.settings.EXTRA_FEED_CONFIG", feedConfig)
        }
        settingsFragment.arguments = args
        // Settings is stacked over the feed in the same container and recorded on the back stack,
        // so the key listener in onCreateDialog can pop it. Because of commitAllowingStateLoss,
        // this transaction can be lost if state is saved right after it.
        childFragmentManager
            .beginTransaction()
            .setCustomAnimations(
                R.anim.zenvitec_slide_in_from_right_to_left,
                R.anim.zenvitec_slide_out_from_left_to_right,
                R.anim.zenvitec_slide_in_from_right_to_left,
                R.anim.zenvitec_slide_out_from_left_to_right
            )
            .add(container.id, settingsFragment)
            .addToBackStack(null)
            .commitAllowingStateLoss()
    }
}

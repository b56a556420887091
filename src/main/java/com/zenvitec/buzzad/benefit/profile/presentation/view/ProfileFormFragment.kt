/*
 * Shows a bottom sheet form that collects a birth year and a gender and forwards every user action
 * to an activity-scoped ProfileFormViewModel. The caller must call setUnitId before the fragment
 * is created, because onCreate reads that argument to build the ViewModel and dismisses at once
 * without it. onCreate starts the ViewModel and observes its validation flags and close signal.
 * onViewCreated then wires the spinner, radio group and buttons to it. Dismissal happens only when
 * the ViewModel reports close, and it notifies the ViewModel and finishes a
 * ProfileFormDummyActivity host.
 */
package com.zenvitec.buzzad.benefit.profile.presentation.view

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.zenvitec.buzzad.benefit.base.R
import com.zenvitec.buzzad.benefit.base.databinding.BzProfileFormFragmentBinding
import com.zenvitec.buzzad.benefit.profile.presentation.viewmodel.ProfileFormViewModel
import com.zenvitec.buzzad.benefit.profile.presentation.viewmodel.ProfileFormViewModelFactory
import com.zenvitec.lib.BuzzLog
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ProfileFormFragment : BottomSheetDialogFragment() {

    companion object {}

    interface OnDismissListener {
        fun onDismiss()
    }

    /**
     * Non-null only between onCreateView and onDestroyView; getBinding throws outside that window.
     */
    private var binding: BzProfileFormFragmentBinding? = null
    private val getBinding get() = binding!!
    /**
     * Stays uninitialized when the unit id argument is missing, which is why onDismiss and
     * onViewCreated check it first.
     */
    private lateinit var viewModel: ProfileFormViewModel

    override fun getTheme(): Int {
        return R.style.Theme_Zenvitec_RoundCornerBottomSheetDialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BuzzLog.d("ProfileFormFragment", "onCreate")
        val unitId = arguments?.getString("KEY_UNIT_ID")
        if (unitId == null) {
            dismiss()
            return
        }
        // The provider is scoped to the host activity, so a ViewModel already stored there is
        // returned as is and the factory, with this unit id, is used only when none exists yet;
        // with no attached activity this throws.
        viewModel = activity?.let { ViewModelProvider(it, ProfileFormViewModelFactory(it, unitId)).get(ProfileFormViewModel::class.java) } ?: throw Exception("Invalid Activity")
        viewModel.init()

        viewModel.isBirthYearInvalid().observe(this) {
            onBirthYearInvalidChanged(this, it)
        }

        viewModel.isGenderInvalid().observe(this) {
            onGenderInvalidChanged(this, it)
        }

        // Only a true value dismisses; false is ignored.
        viewModel.close.observe(this) {
            onCloseChanged(this, it)
        }

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Passing theme applies the rounded-corner style returned by getTheme to the sheet.
        return BottomSheetDialog(requireContext(), theme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = BzProfileFormFragmentBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Guards the path where onCreate dismissed before assigning the ViewModel.
        if (::viewModel.isInitialized) {
            viewModel.onDismiss()
        }
        (activity as? ProfileFormDummyActivity)?.finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a ViewModel no listeners are attached, so the controls do nothing.
        if (!::viewModel.isInitialized) {
            return
        }

        context?.let {
            // The prompt string takes position 0 ahead of the years, so if birthYears holds two
            // entries the spinner has three rows.
            val items = arrayOf(getString(R.string.bz_profile_select_birth_year)) +
                viewModel.birthYears.toList()
            val adapter = ArrayAdapter(
                it,
                R.layout.bz_profile_form_birth_year_spinner_item,
                items
            )
            adapter.setDropDownViewResource(R.layout.bz_profile_form_birth_year_spinner_dropdown_item)
            getBinding.birthYear.adapter = adapter
        }

        getBinding.birthYear.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Sends the displayed text of the chosen row, so choosing the prompt sends the
                // prompt text itself, and a null view sends the string "null".
                viewModel.setBirthYear((view as? TextView)?.text.toString())
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        getBinding.gender.setOnCheckedChangeListener { group, checkedId ->
            onGenderChecked(this, group, checkedId)
        }

        getBinding.skipButton.setOnClickListener {
            onSkipClicked(this, it)
        }

        getBinding.submitButton.setOnClickListener {
            onSubmitClicked(this, it)
        }
    }

    /**
     * Replaces the whole arguments bundle; it must run before the fragment is added, since
     * onCreate reads this key.
     */
    fun setUnitId(unitId: String) {
        arguments = Bundle().apply {
            putString("KEY_UNIT_ID", unitId)
        }
    }

    private fun onGenderChecked(fragment: ProfileFormFragment, group: RadioGroup, checkedId: Int) {
        // Only the two radio ids are mapped; any other id, such as a cleared group, leaves the
        // ViewModel's gender unchanged.
        when (checkedId) {
            R.id.radioMan -> {
                fragment.viewModel.setGender(ProfileFormViewModel.Gender.MALE)
            }
            R.id.radioWoman -> {
                fragment.viewModel.setGender(ProfileFormViewModel.Gender.FEMALE)
            }
        }
    }

    /**
     * The ViewModel's validation result decides whether the birth year guide and divider use error
     * or normal colors.
     */
    private fun onBirthYearInvalidChanged(fragment: ProfileFormFragment, isInvalid: Boolean) {
        if (isInvalid) {
            fragment.showBirthYearError()
        } else {
            fragment.hideBirthYearError()
        }
    }

    private fun onGenderInvalidChanged(fragment: ProfileFormFragment, isInvalid: Boolean) {
        if (isInvalid) {
            fragment.showGenderError()
        } else {
            fragment.hideGenderError()
        }
    }

    private fun onCloseChanged(fragment: ProfileFormFragment, isClose: Boolean) {
        if (isClose) {
            fragment.dismiss()
        }
    }

    /**
     * Submitting does not dismiss directly; the sheet closes only if the ViewModel then sets close
     * to true.
     */
    private fun onSubmitClicked(fragment: ProfileFormFragment, view: View) {
        fragment.viewModel.submit()
    }

    private fun onSkipClicked(fragment: ProfileFormFragment, view: View) {
        fragment.viewModel.skip()
    }

    fun showBirthYearError() {
        // When detached there is no context, so the colors are left as they were.
        context?.let { context ->
            getBinding.birthYearGuide.setTextColor(ContextCompat.getColor(context, R.color.bz_profile_guide_error))
            getBinding.birthYearDivider.setBackgroundColor(ContextCompat.getColor(context, R.color.bz_profile_divider_error))
        }
    }

    fun hideBirthYearError() {
        context?.let { context ->
            getBinding.birthYearGuide.setTextColor(ContextCompat.getColor(context, R.color.bz_profile_guide_normal))
            getBinding.birthYearDivider.setBackgroundColor(ContextCompat.getColor(context, R.color.bz_profile_divider_normal))
        }
    }

    fun showGenderError() {
        context?.let { context ->
            getBinding.genderGuide.setTextColor(ContextCompat.getColor(context, R.color.bz_profile_guide_error))
            getBinding.genderDivider.setBackgroundColor(ContextCompat.getColor(context, R.color.bz_profile_divider_error))
        }
    }

    fun hideGenderError() {
        context?.let { context ->
            getBinding.genderGuide.setTextColor(ContextCompat.getColor(context, R.color.bz_profile_guide_normal))
            getBinding.genderDivider.setBackgroundColor(ContextCompat.getColor(context, R.color.bz_profile_divider_normal))
        }
    }
}

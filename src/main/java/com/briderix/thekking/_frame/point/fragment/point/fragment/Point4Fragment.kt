/*
 * Shows a single offerwall row. After the user confirms the dialog, it initializes TapJoy and
 * requests the "star" placement, showing that placement's content once it is ready. If
 * initialization fails, it hides the loading indicator and shows an error toast. The rows live in
 * layoutListItems1 and depend on the view binding, which exists only from onCreateView until
 * onDestroyView.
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
import com.briderix.thekking.common.enums.TYPE_ADS
import com.briderix.thekking.common.fragment._BaseFragment
import com.briderix.thekking.common.wrapper.TapJoyManager
import com.briderix.thekking.databinding.FragmentPointUnit4Binding
import com.briderix.thekking.databinding.ItemPointAdsBinding

class Point4Fragment : _BaseFragment(R.layout.fragment_point_unit_4) {
    init {
        fragmentType = FT.POINT_UNIT
    }

    private var _binding: FragmentPointUnit4Binding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The cast fails unless the host activity is a _BaseActivity.
        mContext = requireActivity() as _BaseActivity
        _binding = FragmentPointUnit4Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initLayout(view: View) {

        addAdsItem(TYPE_ADS.OFFERWALL, getString(R.string.title_offerwall_1)).setOnClickListener {
            // The star-point label fills all three placeholders of the question text.
            MsgBox.openSingle(
                mContext,
                String.format(
                    getString(R.string.msg_question_offerwall),
                    getString(R.string.star_point),
                    getString(R.string.star_point),
                    getString(R.string.star_point)
                ),
                getString(R.string.ok),
                object : MsgBox.OnYesClickListener {
                    override fun OnYes() {
                        CustomLoading.show(context, 0)
                        TapJoyManager(mContext).apply {
                            init { isConnect ->
                                if (isConnect) {
                                    // The placement's content is shown from the lambda;
                                    // requestContent runs only when a non-null placement is
                                    // returned.
                                    getTapJoyPlacementReady("star") {
                                        it.showContent()
                                    }?.requestContent()
                                } else {
                                    // Hides the indicator that was shown before initialization
                                    // started.
                                    CustomLoading.hide(context)
                                    CustomToast.show(context, getString(R.string.error_init_ad))
                                }
                            }
                        }
                    }
                })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view references once the view is destroyed.
        _binding = null
    }


    /**
     * OFFERWALL gets the free-charge icon and REWARD the video icon. Items are appended in call
     * order.
     */
    fun addAdsItem(type: Int, title: String): View {
        // The row takes layout params from layoutListItems1 without being attached, then is
        // appended explicitly, so rows keep call order.
        val itemBinding = ItemPointAdsBinding.inflate(
            LayoutInflater.from(mContext),
            binding.layoutListItems1, false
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
        binding.layoutListItems1.addView(itemBinding.root)
        return itemBinding.root

    }

}

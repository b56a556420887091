/*
 * Shows the play tab as one placeholder image picked by the app language, inside a scroll layout
 * that takes every touch, so the content never scrolls. The view binding exists only between
 * onCreateView and onDestroyView, so initLayout has to run in that window or the binding getter
 * throws.
 */
package com.briderix.thekking._frame._main.fragment.play

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.briderix.thekking.R
import com.briderix.thekking.application.AppData
import com.briderix.thekking.common.activity._BaseActivity
import com.briderix.thekking.common.enums.FT
import com.briderix.thekking.common.fragment._BaseFragment
import com.briderix.thekking.databinding.FragmentPlayBinding

class PlayFragment : _BaseFragment(R.layout.fragment_play) {

    private var _binding: FragmentPlayBinding? = null
    /**
     * The non-null assertion throws if this is read before onCreateView or after onDestroyView has
     * cleared the field.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater : LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) : View {
        mContext = requireActivity() as _BaseActivity
        _binding = FragmentPlayBinding.inflate(inflater, container, false)

        fragmentType = FT.PLAY

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun initLayout(view: View) {
        // Returning true consumes every touch, so the scroll layout never gets to scroll.
        binding.layoutScroll.setOnTouchListener { _, _ -> true }
        val language = AppData.getLanguage(mContext)
        // The drawable name ends with the language code; for a language of "en" it is
        // "img_empty_play_en". getIdentifier returns 0 when no drawable has that name.
        val imgResId = mContext.resources.getIdentifier(
            "img_empty_play_$language",
            "drawable", "com.briderix.thekking"
        )
        binding.ivEmpty.setImageResource(imgResId)
    }

}

/*
 * Builds a two-tab points screen: a charge tab lists in-app products fetched from the server, and
 * an exchange tab holds conversion buttons. initLayout adds the exchange rows, requests the
 * product list and shows the charge tab first. Tab clicks switch the visibility of
 * layoutListItems1 and layoutListItems2 and restyle the labels through selectTab and clearTab.
 * Each product from the response becomes one row in addProductItem, which records it, draws its
 * bonus text with icon spans and starts billing on buy. The view binding exists only between
 * onCreateView and onDestroyView.
 */
package com.briderix.thekking._frame.point.fragment.point.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.briderix.thekking.R
import com.briderix.thekking._frame.point.activity.GoogleBilling
import com.briderix.thekking.application.AppData
import com.briderix.thekking.common.activity._BaseActivity
import com.briderix.thekking.common.custom.CustomImageSpan
import com.briderix.thekking.common.dialog.ExchangeBox
import com.briderix.thekking.common.enums.FT
import com.briderix.thekking.common.enums.TYPE_POINT
import com.briderix.thekking.common.enums.TYPE_STORE
import com.briderix.thekking.common.extension.setClickAnimationListener
import com.briderix.thekking.common.extension.toPrice
import com.briderix.thekking.common.fragment._BaseFragment
import com.briderix.thekking.databinding.FragmentPointUnit1Binding
import com.briderix.thekking.databinding.ItemPointExchangeBinding
import com.briderix.thekking.databinding.ItemPointInappProductBinding
import com.briderix.thekking.network.API
import com.briderix.thekking.network.ResponseCallback
import com.briderix.thekking.network.model.PointProductData
import com.briderix.thekking.network.model.RequestStoreType
import com.briderix.thekking.util.StringUtil

class Point1Fragment : _BaseFragment(R.layout.fragment_point_unit_1) {
    init {
        fragmentType = FT.POINT_UNIT
    }
    /**
     * Cleared in onDestroyView so the destroyed view is not kept; the binding getter asserts
     * non-null, so any use outside that window throws.
     */
    private var _binding : FragmentPointUnit1Binding? = null
    private val binding get() = _binding!!

    /**
     * Set before the request is sent, so getProductList sends at most one request per fragment
     * instance; it stays true whatever the response is.
     */
    var mIsInappLoaded: Boolean = false
    /**
     * Assigned in initLayout and appended to by addProductItem, so initLayout must run before any
     * product row is added.
     */
    lateinit var mArrayProudcts: ArrayList<PointProductData>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // mContext is the context that the inflaters, the dialog, the API call and billing below
        // all use.
        mContext = requireActivity() as _BaseActivity
        _binding = FragmentPointUnit1Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }


    override fun initLayout(view: View) {
        mArrayProudcts = arrayListOf()

        addExchangeButton(TYPE_POINT.VOTE_NORMAL)
        addExchangeButton(TYPE_POINT.VOTE_STAR)

        // VOTE_SPECIAL is offered only when AppData reports gold.
        if (AppData.get().gold) addExchangeButton(TYPE_POINT.VOTE_SPECIAL)

        getProductList() // 상품 데이터 로드

        // The charge tab is the one shown first.
        selectTab1()

        binding.includeTab.tvTab1.setOnClickListener {
            selectTab1()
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

    private fun selectTab1(){
        binding.layoutListItems1.visibility = View.VISIBLE
        binding.layoutListItems2.visibility = View.GONE
        selectTab(binding.includeTab.tvTab1)
        clearTab(binding.includeTab.tvTab2)
    }

    /**
     * Selected look: tab drawable, grey text, full opacity.
     */
    fun selectTab(view: TextView) {
        view.setBackgroundResource(R.drawable.shape_tab_selected)
        view.setTextColor(Color.parseColor("#6C6C6C"))
        view.setAlpha(1f)
    }

    fun clearTab(view: TextView) {
        // Resource id 0 removes the background, so a cleared tab shows only its half-transparent
        // white text.
        view.setBackgroundResource(0)
        view.setTextColor(Color.parseColor("#FFFFFF"))
        view.setAlpha(0.5f)
    }

    /**
     * The local binding shadows the fragment's one, which is reached as this.binding. The row
     * takes its layout params from layoutListItems2 but is attached to layoutListExchange.
     */
    fun addExchangeButton(type: Int) {
        val binding = ItemPointExchangeBinding.inflate(
            LayoutInflater.from(mContext),
            binding.layoutListItems2,
            false
        )

        // A type with no branch keeps the row layout's default icon; initLayout never passes PINK.
        when (type) {
            TYPE_POINT.PINK -> binding.ivIcon2.setImageResource(R.drawable.icon_star_orange_small)
            TYPE_POINT.VOTE_NORMAL -> binding.ivIcon2.setImageResource(R.drawable.icon_heart_small)
            TYPE_POINT.VOTE_SPECIAL -> binding.ivIcon2.setImageResource(R.drawable.icon_orange_light)
            TYPE_POINT.VOTE_STAR -> binding.ivIcon2.setImageResource(R.drawable.icon_star_star_small)
        }

        binding.btnMenuPolicy.setOnClickListener {
            // Each row's dialog gets the type captured when the row was built.
            ExchangeBox(mContext).fromBlueToAll(type)
        }

        this.binding.layoutListExchange.addView(binding.root)
    }

    fun getProductList() {
        if (mIsInappLoaded) {
            return
        }

        mIsInappLoaded = true

        val data = RequestStoreType(TYPE_STORE.GOOGLE)

        var call = API.with(mContext)?.getPointProducts(data)

        // The call runs asynchronously, so product rows appear only after the response, in the
        // order the server returns them.
        call?.enqueue(object : ResponseCallback<List<PointProductData>>(mContext, true) {
            override fun onResponse(
                bSuccess: Boolean,
                aResult: List<PointProductData>?,
                reason: String?
            ) {
                // On failure or a null body no rows are added, and the charge list stays empty.
                if (bSuccess == false || aResult == null) {
                    return
                }

                aResult.forEachIndexed { idx, it ->
                    addProductItem(it)
                }
            }
        })
    }

    fun addProductItem(obj: PointProductData) {
        mArrayProudcts.add(obj)

        val binding = ItemPointInappProductBinding.inflate(
            LayoutInflater.from(mContext),
            this.binding.layoutListItems1,
            false
        )

        binding.tvName.text = obj.name

        // 메시지 파싱
        if (StringUtil.isNotEmpty(obj.value)) {
            // Joins the base amount and the bonus, e.g. value "100{B}" and bonus "10{H}" give
            // "100{B} + 10{H}".
            var str = String.format(obj.value + " + ")
            str += obj.bonus

            var spannable = SpannableStringBuilder(str)

            val codes = listOf("{B}", "{H}", "{G}", "{S}")
            val icons = listOf(
                R.drawable.icon_bonus_blue,
                R.drawable.icon_bonus_heart,
                R.drawable.icon_bonus_gold,
                R.drawable.icon_bonus_star
            )

            // Every occurrence of every code gets an image span over exactly the code's
            // characters. Indexes come from str, which has the same text as spannable, so the
            // positions line up.
            codes.forEachIndexed { i, code ->
                var start = str.indexOf(code)
                while (start >= 0) {
                    spannable.setSpan(
                        CustomImageSpan(mContext, icons[i], CustomImageSpan.ALIGN_CENTER),
                        start,
                        start + code.length,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    // In "100{B} + 10{H}", {B} is spanned over 3 to 6 and {H} over 11 to 14; the
                    // search resumes past each match, so repeated codes each get their own icon.
                    start = str.indexOf(code, start + code.length)
                }
            }

            binding.tvDesc.setText(spannable, TextView.BufferType.SPANNABLE)
        } else {
            // With no value, the whole bonus area is hidden and tvDesc is left unset.
            binding.layoutBonus.visibility = View.GONE
        }

        // 가격
        binding.btnBuy.setText(obj.price.toPrice())

        binding.btnBuy.setClickAnimationListener {
            // Each row's buy button opens billing for that row's own pid.
            GoogleBilling.open(mContext, obj.pid)
        }

        // Rows are appended under the charge tab one per product.
        this.binding.layoutListItems1.addView(binding.root)
    }

}

/*
 * Shows two tabbed lists: a charge list of point products fetched from the server, and an exchange
 * list of four fixed buttons. initLayout builds the exchange buttons, starts the product request
 * once, and wires the two tabs to switch which list container is visible. When the response
 * arrives, each product is inflated into the charge list by addProductItem and also stored in
 * mArrayProudcts. Its bonus text gets icons over the {B} and {P} markers, and its price button
 * opens billing with the product's pid.
 */
package app.point.offerwall

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.config.CustomerStore
import app.format.setClickAnimationListener
import app.format.toPrice
import app.menu.MenuType
import app.network.BaseCallback
import app.network.MainApiProvider
import app.notice.popup.PointExchanger
import app.ui.CenterImageSpan
import app.ui.base.BaseFragment
import app.util.StringUtils
import com.briderix.thekking.R
import com.briderix.thekking._frame.point.activity.GoogleBilling
import com.briderix.thekking.network.model.PointProductData
import com.briderix.thekking.network.model.RequestStoreType
import org.koin.android.ext.android.inject

open class PointUnitFragment : BaseFragment() {

    val app: CustomerStore by inject()

    /**
     * Every product passed to addProductItem is appended here, so initLayout must assign it before
     * the response arrives or the lateinit access throws.
     */
    lateinit var mArrayProudcts: ArrayList<PointProductData>
    /**
     * Set before the request is sent, so getProductList issues at most one request per fragment
     * instance, even if the response fails.
     */
    var mIsInappLoaded = false

    init {
        // Fragment type and layout id are recorded at construction, before any view exists.
        setFragmentType(MenuType.POINT_UNIT)
        setLayout(R.layout.fragment_point_unit_1)
    }

    override fun initLayout() {
        // Starts empty, so the list holds only products from the response below.
        mArrayProudcts = arrayListOf()
        // Each call appends one button to the exchange container, so they appear in the order 1,
        // 2, 4, 3; the number picks the icon and is passed on to the exchanger.
        addExchangeButton(1)
        addExchangeButton(2)
        addExchangeButton(4)
        addExchangeButton(3)
        // The request is asynchronous, so products may be added after the tab setup below has run.
        getProductList()

        // Shows the charge list and highlights the first tab
        fun selectChargeTab() {
            requireView().findViewById<LinearLayout>(R.id.layout_list_items1).visibility = VISIBLE
            requireView().findViewById<LinearLayout>(R.id.layout_list_items2).visibility = GONE
            selectTab(requireView().findViewById(R.id.tv_tab1))
            clearTab(requireView().findViewById(R.id.tv_tab2))
        }

        // Starts with the charge list shown and the first tab highlighted, the same state a click
        // on tab 1 restores.
        selectChargeTab()
        requireView().findViewById<TextView>(R.id.tv_tab1).setOnClickListener {
            selectChargeTab()
        }
        requireView().findViewById<TextView>(R.id.tv_tab2).setOnClickListener {
            // Mirror of selectChargeTab: shows the exchange list and highlights the second tab.
            requireView().findViewById<LinearLayout>(R.id.layout_list_items1).visibility = GONE
            requireView().findViewById<LinearLayout>(R.id.layout_list_items2).visibility = VISIBLE
            selectTab(requireView().findViewById(R.id.tv_tab2))
            clearTab(requireView().findViewById(R.id.tv_tab1))
        }

        requireView().findViewById<TextView>(R.id.tv_tab1).text = getString(R.string.charge)
        requireView().findViewById<TextView>(R.id.tv_tab2).text = getString(R.string.exchage)
    }

    /**
     * Selected style: tab background drawable, grey text, full opacity.
     */
    fun selectTab(view: TextView) {
        view.setBackgroundResource(R.drawable.shape_tab_selected)
        view.setTextColor(Color.parseColor("#6C6C6C"))
        view.alpha = 1f
    }

    /**
     * Cleared style: resource 0 removes the background, with white text at half opacity.
     */
    fun clearTab(view: TextView) {
        view.setBackgroundResource(0)
        view.setTextColor(Color.parseColor("#FFFFFF"))
        view.alpha = 0.5f
    }

    fun addExchangeButton(type: Int) {
        // The items2 container is given only for layout params (attachToRoot is false); the view
        // is actually added to layout_list_exchange at the end.
        val v = LayoutInflater.from(mContext).inflate(
            R.layout.item_point_exchange,
            requireView().findViewById<LinearLayout>(R.id.layout_list_items2),
            false
        )

        // Any other type leaves the icon from the item layout unchanged.
        when (type) {
            3 -> v.findViewById<ImageView>(R.id.iv_icon2)
                .setImageResource(R.drawable.icon_orange_light)
            2 -> v.findViewById<ImageView>(R.id.iv_icon2)
                .setImageResource(R.drawable.icon_heart_small)
            4 -> v.findViewById<ImageView>(R.id.iv_icon2)
                .setImageResource(R.drawable.icon_star_star_small)
            1 -> v.findViewById<ImageView>(R.id.iv_icon2)
                .setImageResource(R.drawable.icon_star_orange_small)
        }

        v.findViewById<LinearLayout>(R.id.btn_menu_policy).setOnClickListener {
            // A new PointExchanger is created on each click, with the button's type.
            PointExchanger(mContext).fromBlueToAll(app, type)
        }
        requireView().findViewById<LinearLayout>(R.id.layout_list_exchange).addView(v)
    }

    fun addProductItem(obj: PointProductData) {
        // Appended before inflating, so the list keeps products in response order.
        mArrayProudcts!!.add(obj)

        val v = LayoutInflater.from(mContext).inflate(
            R.layout.item_point_inapp_product,
            requireView().findViewById<LinearLayout>(R.id.layout_list_items1),
            false
        )

        val tvName = v.findViewById<TextView>(R.id.tv_name)
        tvName.text = obj.name

        // If value is empty, the whole bonus row is hidden and bonus is never read.
        if (StringUtils.isNotEmpty(obj.value)) {
            // For example, value "100" shows as "100+".
            v.findViewById<TextView>(R.id.tv_desc1).text = String.format("${obj.value}" + "+")
            var bonus = obj.bonus
            val tv_desc2 = v.findViewById<TextView>(R.id.tv_desc2)

            // Replace the {B} and {P} placeholders in the bonus text with icons
            val span = SpannableStringBuilder(bonus)
            // Only the first occurrence of each marker is covered. For bonus "Get {B}50", indexOf
            // returns 4, so the icon spans characters 4 to 7 and replaces "{B}".
            if (bonus!!.indexOf("{B}") >= 0) {
                span.setSpan(
                    CenterImageSpan(mContext, R.drawable.icon_bonus, CenterImageSpan.ALIGN_CENTER),
                    bonus.indexOf("{B}"),
                    bonus.indexOf("{B}") + 3,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
            if (bonus.indexOf("{P}") >= 0) {
                span.setSpan(
                    CenterImageSpan(mContext, R.drawable.icon_point_star_pink, CenterImageSpan.ALIGN_CENTER),
                    bonus.indexOf("{P}"),
                    bonus.indexOf("{P}") + 3,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
            tv_desc2.setText(span, TextView.BufferType.SPANNABLE)
        } else {
            v.findViewById<LinearLayout>(R.id.layout_bonus).visibility = GONE
        }

        val tvPrice = v.findViewById<TextView>(R.id.btn_buy)
        tvPrice.text = obj.price.toPrice()
        // The product's pid is handed to billing on the animated click.
        tvPrice.setClickAnimationListener {
            GoogleBilling.open(mContext, obj.pid)
        }

        requireView().findViewById<LinearLayout>(R.id.layout_list_items1)?.addView(v)
    }

    fun getProductList() {
        if (mIsInappLoaded) {
            return
        }
        mIsInappLoaded = true

        val params = RequestStoreType(0)
        MainApiProvider.with(mContext)
                ?.getPointProducts(params)
                ?.enqueue(object :
                        BaseCallback<List<PointProductData>>(mContext, true) {
                    override fun onResponse(
                        success: Boolean,
                        data: List<PointProductData>?,
                        errorMessage: String?
                    ) {
                        if (!success)
                            return
                        // A successful response with null data adds nothing; a failed one returns
                        // above, and the load flag stays set.
                        data?.forEach { obj ->
                            addProductItem(obj)
                        }
                    }
                })
    }
}

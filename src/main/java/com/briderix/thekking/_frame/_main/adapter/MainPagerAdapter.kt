/*
 * Feeds a ViewPager three fixed pages (ranking, point, mall) through the activity's support
 * fragment manager, resuming only the page on screen.
 */
package com.briderix.thekking._frame._main.adapter

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter

import com.briderix.thekking._frame._main.fragment.mall.MallFragment
import com.briderix.thekking._frame._main.fragment.point.PointFragment
import com.briderix.thekking._frame._main.fragment.ranking.RankingFragment
import com.briderix.thekking.common.fragment._BaseFragment

class MainPagerAdapter(val mContext:AppCompatActivity)
    : FragmentStatePagerAdapter(mContext.supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * The fragments are built once with the adapter, and getItem hands back these same instances,
     * so positions 0 to 2 follow this order.
     */
    val fragments = arrayListOf<_BaseFragment>(
        RankingFragment(),
        PointFragment(),
        MallFragment()
    )

    override fun getItem(position: Int): Fragment = fragments[position]
    override fun getCount(): Int = fragments.size
}

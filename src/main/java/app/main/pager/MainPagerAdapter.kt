/*
 * Backs a view pager with three fixed pages whose instances are built once with the adapter and
 * returned by index, so page 0 is ranking, 1 is point and 2 is mall.
 */
package app.main.pager

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.briderix.thekking._frame._main.fragment.mall.MallFragment
import com.briderix.thekking._frame._main.fragment.point.PointFragment
import com.briderix.thekking._frame._main.fragment.ranking.RankingFragment
import app.fragment.LayoutFragment

/**
 * Only the page on screen is moved to the resumed state.
 */
class MainPagerAdapter(val mContext: AppCompatActivity) : FragmentPagerAdapter(mContext.supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    val fragments: ArrayList<LayoutFragment> = arrayListOf<LayoutFragment>(
            RankingFragment(),
            PointFragment(),
            MallFragment()
    )

    override fun getCount(): Int { return fragments.size }

    override fun getItem(i: Int): Fragment {
        return fragments[i]
    }
}

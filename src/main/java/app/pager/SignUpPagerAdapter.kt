/*
 * Serves a fixed list of RankingVoteUnitFragment pages by position through the host activity's
 * supportFragmentManager.
 */
package app.pager

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.b0_2
import com.briderix.thekking._frame._main.fragment.ranking.vote.fragment.RankingVoteUnitFragment

class SignUpPagerAdapter(
    val mContext: AppCompatActivity,
    val mFragmensts: ArrayList<RankingVoteUnitFragment>) : b0_2(mContext.supportFragmentManager, 1) {
    override fun getCount(): Int = mFragmensts.count()

    /**
     * A position outside 0 until getCount throws IndexOutOfBoundsException.
     */
    override fun getItem(position: Int): RankingVoteUnitFragment = mFragmensts.get(position)
}

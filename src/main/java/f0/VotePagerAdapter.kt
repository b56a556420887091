/*
 * Pages a caller-supplied list of vote fragments: the count is read from the list on each call and
 * getItem returns the fragment at that index.
 */
package f0

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentPagerAdapter
import com.briderix.thekking._frame._main.fragment.ranking.vote.fragment.VoteUnitFragment

class VotePagerAdapter(val mContext: AppCompatActivity, val mFragmensts: ArrayList<VoteUnitFragment>) : FragmentPagerAdapter(mContext.supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int {
        return mFragmensts.size
    }

    override fun getItem(i: Int): VoteUnitFragment {
        return mFragmensts[i]
    }
}

/*
 * Serves a fixed list of VoteUnitFragment pages to a pager through the activity's support fragment
 * manager, resuming only the page currently shown.
 */
package com.briderix.thekking._frame._main.fragment.ranking.vote.ranking.adapter

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentStatePagerAdapter

import com.briderix.thekking._frame._main.fragment.ranking.vote.fragment.VoteUnitFragment

class VoteAdapter(
        val mContext: AppCompatActivity, // FragmentActivity 가 아닌 AppCompatActivity 로 해주자..
        val mFragmensts: ArrayList<VoteUnitFragment>
) : FragmentStatePagerAdapter(mContext.supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * Returns the held instance at position, so the list must cover every index below getCount().
     */
    override fun getItem(position: Int): VoteUnitFragment {
        return mFragmensts[position]
    }

    override fun getCount(): Int {
        return mFragmensts.size
    }
}

/*
 * Manages an ordered list of BaseFragment pages for a ViewPager and makes itself that pager's
 * adapter when one is given. Adding a page appends it, refreshes the pager, keeps every page alive
 * and selects the page. Removing a page moves the pager back first and drops the page from the
 * list only after a delay.
 */
package com.dalnolin.planet._main.stage_editor.adapter

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.b0_2
import androidx.viewpager.widget.ViewPager
import fragment.BaseFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Behavior 1: only the current fragment is resumed
class FragmentListPagerAdapter (val mContext: AppCompatActivity, val pager: ViewPager? = null): b0_2(mContext.supportFragmentManager, 1) {
    var list: ArrayList<BaseFragment> = ArrayList()

    init {
        pager?.let { it.adapter = this }
    }

    internal fun add(fragment: Any) {
        list.add(fragment as BaseFragment)
    }

    fun addFragment(fragment: BaseFragment?) {
        if (fragment != null) {
            add(fragment)
            notifyDataSetChanged()
            // The limit equals the page count, so no page is destroyed while the user swipes away
            // from it.
            pager?.offscreenPageLimit = count

            // The new fragment is the last entry and matches its own type, so the pager ends on
            // it.
            list.forEachIndexed { index, it ->
                if (it.getFragmentType() == fragment.getFragmentType()) {
                    pager?.currentItem = index
                }
            }
        }
    }

    override fun getCount(): Int {
        return list.size
    }

    override fun getItem(position: Int): BaseFragment {
        return list[position]
    }

    override fun getItemPosition(obj: Any): Int {
        val index = list.indexOf(obj)

        // POSITION_NONE makes the pager drop pages that are no longer in the list after a removal.
        return if (index == -1) POSITION_NONE else index
    }

    fun removePagerFragment(pager: ViewPager, adapter: FragmentListPagerAdapter) {
        val pagerAdapter = adapter
        val list = pagerAdapter.list

        // The last remaining page is never removed.
        if (list.size > 1) {
            val fragment = list[pager.currentItem]
            pager.currentItem = pager.currentItem - 1

            // Remove the fragment after a short delay, once the pager has moved back
            CoroutineScope(Dispatchers.Main).launch {
                delay(100)
                list.remove(fragment)
                pagerAdapter.notifyDataSetChanged()
                pager.offscreenPageLimit = pagerAdapter.count
            }
        }
    }
}

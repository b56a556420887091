/*
 * Serves a ViewPager a mutable list of fragments that can grow and shrink while shown, attaching
 * itself to the pager when one is passed in. addFragment appends a page, refreshes, widens the
 * offscreen limit so that every page stays alive, and jumps to the page with the same
 * fragmentType. getItemPosition returns POSITION_NONE for fragments no longer in the list, which
 * lets notifyDataSetChanged drop removed pages.
 */
package com.dalnolin.planet._main.stage_editor.adapter

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import com.briderix.thekking.common.fragment._BaseFragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DefaultFragmentPagerAdapter(val mContext: AppCompatActivity, val pager: ViewPager? = null)
    : FragmentStatePagerAdapter(mContext.supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
{

    var list = ArrayList<_BaseFragment>()

    init {
        pager?.let {
            it.adapter = this
        }
    }

    override fun getItem(position: Int): _BaseFragment =
        list[position]

    /**
     * The cast throws ClassCastException for anything that is not a _BaseFragment.
     */
    internal fun add(fragment: Any) {
        list.add(fragment as _BaseFragment)
    }

    fun addFragment(fragment: _BaseFragment?) {
        fragment?.let {
            add(it)
            notifyDataSetChanged()
            pager?.setOffscreenPageLimit(count)

            // If several fragments share the type, the last matching index wins, because the loop
            // keeps reassigning currentItem.
            list.forEachIndexed { index, item ->
                if (item.fragmentType == it.fragmentType) {
                    pager?.currentItem = index
                }
            }
        }
    }

    /**
     * Acts on the pager and adapter it is given, not on this instance. When more than one page
     * exists, it steps back one page and then removes the previously current fragment after 100 ms
     * on the main thread.
     */
    fun removePagerFragment(pager: ViewPager, adapter: DefaultFragmentPagerAdapter) {
        val list = adapter.list
        if(list.size > 1) {
            val curFragment = list[pager.currentItem]
            pager.currentItem = pager.currentItem - 1
            CoroutineScope(Dispatchers.Main).launch {
                delay(100)
                list.remove(curFragment)
                adapter.notifyDataSetChanged()
                pager.setOffscreenPageLimit(adapter.count)
            }
        }
    }

    override fun getItemPosition(`object`: Any): Int {
        val index = list.indexOf(`object`)
        return if (index == -1) POSITION_NONE else index
    }

    override fun getCount(): Int = list.size
}

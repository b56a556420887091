/*
 * Keeps an ordered list of LayoutFragment pages for a ViewPager and, when a pager is given, makes
 * itself that pager's adapter on construction. addFragment appends a page, refreshes, raises the
 * offscreen limit to the page count and selects the page of the added type. removePagerFragment
 * moves the pager back one page, then drops the old page after a short delay.
 */
package com.dalnolin.planet._main.stage_editor.adapter

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.M_2
import androidx.viewpager.widget.ViewPager
import app.fragment.LayoutFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Behavior 1: only the current fragment is brought to the resumed state
class FragmentPagerListAdapter(
    val mContext: AppCompatActivity,
    val pager: ViewPager? = null
) : M_2(mContext.supportFragmentManager, 1) {

    var list: ArrayList<LayoutFragment> = ArrayList()

    init {
        pager?.adapter = this
    }

    /**
     * The cast throws ClassCastException for anything that is not a LayoutFragment, and no refresh
     * happens here.
     */
    internal fun add(fragment: Any) {
        list.add(fragment as LayoutFragment)
    }

    fun addFragment(fragment: LayoutFragment?) {
        if (fragment != null) {
            add(fragment)
            notifyDataSetChanged()
            pager?.offscreenPageLimit = this.count
            // Later matches overwrite earlier ones, so with types [A, B, A], adding an A selects
            // index 2.
            list.forEachIndexed { index, frag ->
                if (frag.fragmentType == fragment.fragmentType) {
                    pager?.currentItem = index
                }
            }
        }
    }

    override fun getItem(position: Int): LayoutFragment = list[position]
    override fun getCount(): Int = list.size
    /**
     * indexOf uses equals, so a page no longer in the list gets POSITION_NONE.
     */
    override fun getItemPosition(obj: Any): Int {
        val index = list.indexOf(obj)
        return if (index == -1) POSITION_NONE else index
    }

    fun removePagerFragment(pager: ViewPager, adapter: FragmentPagerListAdapter) {
        val list = adapter.list
        // With one page or none, nothing is removed.
        if (list.size > 1) {
            val fragment = list[pager.currentItem]
            pager.currentItem = pager.currentItem - 1
            // Give the pager time to move to the previous page before removing this one
            CoroutineScope(Dispatchers.Main).launch {
                delay(100)
                // Removal is by the captured reference, not by index, so it still finds the page
                // after the pager has moved.
                list.remove(fragment)
                adapter.notifyDataSetChanged()
                pager.offscreenPageLimit = adapter.count
            }
        }
    }
}

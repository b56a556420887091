/*
 * Keeps a list of BaseFragment pages for a ViewPager and attaches itself as the pager's adapter
 * when built. Adding a fragment refreshes the pager, keeps every page loaded offscreen and jumps
 * to the matching page; removal steps back one page, then drops the old fragment on the main
 * thread.
 */
package app.ui.fragment.pager

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.ui.base.BaseFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FragmentPageAdapter(val mContext: AppCompatActivity, val pager: ViewPager?=null) : FragmentPagerAdapter(mContext.supportFragmentManager,BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    var list = java.util.ArrayList<BaseFragment>()
    init {
        pager?.adapter = this
    }
    internal fun add(fragment: Any){

        // The cast throws ClassCastException for anything that is not a BaseFragment.
        list.add(fragment as BaseFragment)
    }
    fun addFragment(fragment:BaseFragment?){
        if(fragment!=null){
            add(fragment)
            notifyDataSetChanged()
            pager?.offscreenPageLimit = count
            for((i,o) in list.withIndex()){
                // With several matching types, the loop ends on the last match.
                if(o.fragmentType === fragment.fragmentType){

                    pager?.currentItem = i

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

    override fun getItemId(position: Int): Long {
        // The id follows the fragment instance, not its position.
        return System.identityHashCode(list[position]).toLong()
    }

    override fun getItemPosition(obj: Any): Int {
        val indexOf = list.indexOf(obj)
        return if(indexOf == -1){
            // Returning POSITION_NONE makes the pager drop the page of a removed fragment.
            POSITION_NONE
        }
        else
            indexOf
    }


    fun removePagerFragment(pager:ViewPager,adapter: FragmentPageAdapter){

        val list = adapter.list
        // At least one page always stays.
        if(list.size > 1){
            // Captured before moving, so the page that was showing is the one removed.
            val fragment = list[pager.currentItem]
            pager.currentItem = pager.currentItem - 1
                // remove the fragment shortly after the pager has moved to the previous page
                CoroutineScope(Dispatchers.Main).launch {
                    delay(100L)
                    list.remove(fragment)
                    adapter.notifyDataSetChanged()
                    pager.offscreenPageLimit = adapter.count
                }

        }

    }
}

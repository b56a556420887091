/*
 * Base fragment that inflates a layout id chosen by subclasses, runs a created listener once and
 * forwards visibility changes to a visibleFragment hook. Subclasses set layout before onCreateView
 * and override initLayout, update or visibleFragment as needed.
 */
package app.ui.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.activity.AnimatedActivity
import app.menu.MenuType

/**
 *  기반 Fragment 클래스
 */
open class BaseFragment : Fragment()
{
    internal var layout = 0
    var fragmentType: MenuType? = null
    /**
     * Set in onCreateView by casting the inflater's context, so a host that is not an
     * AnimatedActivity makes the cast throw ClassCastException.
     */
    internal lateinit var mContext: AnimatedActivity
    internal var mCreatedListener: (() -> Unit)? = null
    var mIsCreated = false
    var mIsFirst = true
    /*
     * Fragment 생성 리스너 등록
     */
    open fun addOnCreatedListener(listener: () -> Unit) {
        mCreatedListener = listener
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        super.onCreateView(inflater, container, savedInstanceState)
        mContext = inflater.context as AnimatedActivity
        return inflater.inflate(layout, container, false)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    /*
     * 레이아웃 초기화
     */
    open fun initLayout()
    {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        // mIsCreated limits the listener to one call per instance, while initLayout below runs on
        // every view creation.
        if (!mIsCreated)
        {
            mIsCreated = true
            if (mCreatedListener != null)
                mCreatedListener!!()
        }

        initLayout()

    }

    /*
     * Fragment 갱신
     */
    open fun update(vararg obj: Any): Boolean
    {
        return true
    }


    /*
     * Fragment가 보여질때 호출됨
     */
    open fun visibleFragment(isFirst : Boolean)
    {

    }

    override fun setMenuVisibility(menuVisible: Boolean)
    {
        super.setMenuVisibility(menuVisible)
        if (menuVisible)
        {
            // visibleFragment runs only when the menu becomes visible on a fragment that is
            // already visible; it gets true on the first such call and false afterward.
            if (isVisible)
            {
                this.visibleFragment(mIsFirst)
                if (mIsFirst)
                    mIsFirst = false
            }
        }
    }
}

package com.briderix.thekking.common.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.briderix.thekking.common.activity.BaseAppCompatActivity
import com.briderix.thekking.common.activity._BaseActivity
import com.briderix.thekking.common.enums.FT

open class _BaseFragment(val layout:Int) : Fragment(layout)  {
    var mIsFirst = true // 첫 번째 표시를 구분하기 위함
    var mIsCreated:Boolean = false
    internal var mCreatedListener:(() -> Unit)? = null
    var fragmentType: FT? = null
    internal lateinit var mContext: _BaseActivity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Casting the inflater's context means only a _BaseActivity can host this fragment; any
        // other host throws ClassCastException here.
        mContext = inflater.context as _BaseActivity
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The created listener fires only on the first view creation; a recreated view still runs
        // initLayout but skips the listener.
        if (!mIsCreated) {
            mIsCreated = true
            this.mCreatedListener?.invoke()
        }
        initLayout(view)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // 레이아웃 생성이 처음 완료되었을 때 호출될 리스너 추가
    open fun addOnCreatedListener(listener: () -> Unit) {
        // Only one listener is kept; adding another replaces the previous one.
        this.mCreatedListener = listener
    }

    // 다른 액티비티에서 콜백을 받아야 할 때 액티비티에서 호출되는 함수
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    open fun update(context: BaseAppCompatActivity, vararg obj: Any?):Boolean {
        return true
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (menuVisible) {
            // visibleFragment runs only while the fragment is already visible; mIsFirst is
            // cleared only once it has been passed as true.
            if (isVisible) {
                visibleFragment(mIsFirst)
                if (mIsFirst)
                    mIsFirst = false
            }
        }
    }

    // 이 함수를 구현해서 로직을 짜야 한다.
    // 생성할 때 초기화 해야 할 부분을 여기서 구현해야 한다.
    open fun initLayout(view: View) {}
    open fun visibleFragment(isFirst: Boolean) {}
}

package com.briderix.thekking._frame._main

import android.view.View

// Click callback for the bottom menu icons; does nothing beyond the click animation
object ClickAnimationListener : (View?) -> Unit {
    override fun invoke(view: View?) {
    }
}

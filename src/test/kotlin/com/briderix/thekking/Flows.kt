package com.briderix.thekking

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.briderix.thekking._frame._main.MainActivity
import standin.host.Host

/** Test helper: a user's steps on the top screen, from the program's start. */
object Flows {

    fun view(id: Int): View? = Host.dialog()?.findViewById<View>(id) ?: Host.top().findViewById(id)

    fun shown(id: Int) = view(id)?.isShown == true

    fun type(id: Int, text: String) {
        (view(id) as EditText).setText(text)
    }

    /** Taps a view and lets the program run until its answer settles. */
    fun tap(id: Int) {
        view(id)!!.performClick()
        repeat(20) { Host.step() }
    }

    /** The start, then the login screen's e-mail login, up to the main screen. */
    fun loginByEmail(email: String = "fan@example.com", pw: String = "fan12345"): Activity {
        Host.launch()
        Host.waitUntil { shown(R.id.ed_email) }
        type(R.id.ed_email, email)
        type(R.id.ed_pw, pw)
        view(R.id.btn_login)!!.performClick()
        Host.waitUntil { Host.top() is MainActivity }
        return Host.top()
    }
}

// Stand-in for the Android host around the program under Robolectric: the launcher and the
// activity manager's part. It starts the stand-in server and points the program's settings at it,
// launches the manifest's launcher activity as the launcher does, and starts each activity that the
// program asks for (Robolectric only records startActivity), letting the main looper run. As the
// activity manager does, it pauses and stops the screen beneath a started one, and when the top one
// finishes, hands its result to the screen that started it for a result, then resumes the one beneath.
package standin.host

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import java.time.Duration
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import standin.server.StandInServer

object Host {
    /** The wire key that the program (through native-lib) and the server share in a run. */
    const val KEY = "standin-key-0016"

    val server: StandInServer by lazy {
        answersOnTheMainThread()
        System.setProperty("thekking.publicKey", KEY)
        StandInServer.start(0).also {
            System.setProperty("thekking.apiServer", it.url())
            System.setProperty("thekking.fsUrl", it.url() + "fs/")
        }
    }

    /**
     * On a device Retrofit hands each answer to the main thread; it tells a device by the VM's name,
     * which a JVM doesn't have. Its platform is chosen once, as Android's here.
     */
    private fun answersOnTheMainThread() {
        val vm = System.getProperty("java.vm.name")
        System.setProperty("java.vm.name", "Dalvik")
        try {
            Class.forName("retrofit2.Platform", true, Host::class.java.classLoader)
        } finally {
            System.setProperty("java.vm.name", vm)
        }
    }

    /** A started screen: who started it with which request, for the result that it hands back. */
    private class Screen(val controller: ActivityController<out Activity>, val caller: Screen?, val request: Intent, val requestCode: Int) {
        val activity: Activity get() = controller.get()
        /** Resumed on top, else stopped beneath another. */
        var resumed = true
    }

    private val started = ArrayList<Screen>()

    /** The request codes of the started intents (-1: no result wanted), as the program asked. */
    private val requestCodes = java.util.IdentityHashMap<Intent, Int>()

    /** The launcher's part: the manifest's MAIN/LAUNCHER activity, then the looper runs. */
    fun launch(): Activity {
        server
        started.clear()
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        start(intent)
        settle()
        return top()
    }

    private fun start(intent: Intent) {
        val caller = started.lastOrNull()
        caller?.takeIf { it.resumed }?.let { it.controller.pause(); it.resumed = false }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<out Activity>
        started.add(Screen(Robolectric.buildActivity(type, intent).setup(), caller, intent, requestCodes.remove(intent) ?: -1))
        caller?.controller?.stop()
    }

    /**
     * An activity that the host has no screen for, started for a result: the sign-in stand-in's
     * screen answers at once, signed in when GoogleSignIn has an account, else cancelled.
     */
    private fun answerOutside(intent: Intent) {
        val requestCode = requestCodes.remove(intent) ?: -1
        val caller = started.lastOrNull() ?: return
        if (requestCode < 0 || intent.action != GoogleSignInClient.ACTION_SIGN_IN) return
        val code = if (GoogleSignIn.signedInAccount != null) Activity.RESULT_OK else Activity.RESULT_CANCELED
        shadowOf(caller.activity).receiveResult(intent, code, null)
    }

    /** Runs the looper; starts each activity the program asked for; closes finished ones. */
    fun settle() {
        val app = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            started.lastOrNull()?.let { top ->
                while (true) shadowOf(top.activity).nextStartedActivityForResult?.let { requestCodes[it.intent] = it.requestCode } ?: break
            }
            val next = app.nextStartedActivity ?: break
            if (next.component == null) answerOutside(next) else start(next)
        }
        requestCodes.clear()
        closeFinished()
    }

    /**
     * Closes the finished screens, the top one first: its result goes to the screen that started it
     * for one, and the screen beneath, if it is the new top, is restarted and resumed around that.
     */
    private fun closeFinished() {
        while (true) {
            val done = started.lastOrNull { it.activity.isFinishing } ?: return
            val wasTop = done === started.last()
            started.remove(done)
            if (done.resumed) done.controller.pause()
            val below = started.lastOrNull()?.takeIf { wasTop && !it.activity.isFinishing && !it.resumed }
            below?.controller?.restart()
            val caller = done.caller?.takeIf { it in started && done.requestCode >= 0 }
            caller?.let { shadowOf(it.activity).receiveResult(done.request, shadowOf(done.activity).resultCode, shadowOf(done.activity).resultIntent) }
            below?.let { it.controller.resume(); it.resumed = true }
            if (done.resumed) done.controller.stop()
            done.controller.destroy()
        }
    }

    /** The activity on top. */
    fun top(): Activity = started.last { !it.activity.isFinishing }.activity

    /** The dialog on top: the last shown over the top activity that is still showing, if any. */
    fun dialog(): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && activityOf(it.context) === top() }

    private fun activityOf(context: android.content.Context): Activity? = when (context) {
        is Activity -> context
        is android.content.ContextWrapper -> activityOf(context.baseContext)
        else -> null
    }

    /**
     * Lets time pass (the looper's clock 50 ms a step, so animations and delays run) while answers
     * arrive, until [done] holds, at most 10 s of real time.
     */
    fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            step()
        }
    }

    /** One step: the looper's clock 50 ms on, started activities started, a little real time. */
    fun step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        settle()
        Thread.sleep(5)
    }

    /** What the top screen shows: the open dialog if any, else the activity. */
    fun screen(): String {
        val dialog = dialog()
        val root = dialog?.window?.decorView ?: top().window.decorView
        val lines = ArrayList<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            when (v) {
                is EditText -> lines.add("[field] " + (v.text.ifEmpty { v.hint ?: "" }))
                is Button -> lines.add("[button] " + v.text)
                is TextView -> if (v.text.isNotBlank()) lines.add(v.text.toString())
            }
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        val title = (if (dialog != null) "dialog over " else "") + top().javaClass.simpleName
        return "== " + title + "\n" + lines.joinToString("\n")
    }
}

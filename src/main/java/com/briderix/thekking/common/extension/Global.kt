/*
 * Top-level extension helpers for Android views, contexts and OkHttp request building, each
 * independent of the others and holding no shared state. Several defer their work with postDelayed
 * or a coroutine delay, so the effect lands after the call has returned. The click helpers all
 * funnel into the four-argument setClickAnimationListener, which routes the click through
 * ViewAction.makeOvershoot. The activity launchers take the target class from a reified type
 * parameter.
 */
package com.briderix.thekking.common.extension

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.os.SystemClock
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.briderix.thekking.application.AppConfig
import com.briderix.thekking.common.wrapper.ViewAction

import java.io.File

import kotlin.math.round

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Converts using the system display metrics rather than any Context, and truncates: at density
 * 2.75, 10.dp() gives 27.5, returned as 27.
 */
fun Int.dp() = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    this.toFloat(),
    Resources.getSystem().displayMetrics
).toInt()


fun Context.getColorCompat(@ColorRes colorRes: Int): Int = ContextCompat.getColor(this, colorRes)


/**
 * FLAG_ACTIVITY_CLEAR_TOP means that if T is already in the task, the activities above it are
 * finished rather than a second copy being stacked.
 */
inline fun <reified T : Activity> Context.startActivity() {
    startActivity(Intent(this, T::class.java).apply {
        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    })
}

inline fun <reified T : Activity> Context.startActivity(bundle: Bundle) {
    startActivity(Intent(this, T::class.java).apply {
        putExtras(bundle)
        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    })
}

inline fun <reified T : Activity> FragmentActivity.startActivityForResult(requestCode: Int) {
    startActivityForResult(Intent(this, T::class.java).apply { addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP) }, requestCode)
}

inline fun <reified T : Activity> FragmentActivity.startActivityForResult(requestCode: Int, bundle: Bundle) {
    startActivityForResult(Intent(this, T::class.java).apply { putExtras(bundle); addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP) }, requestCode)
}

/**
 * Unlike the other launchers, CLEAR_TOP is added only when isClear is true.
 */
inline fun <reified T : Activity> FragmentActivity.startActivityForResult(requestCode: Int, bundle: Bundle, isClear:Boolean) {
    startActivityForResult(Intent(this, T::class.java).apply {
        putExtras(bundle)
        if(isClear) addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }, requestCode)
}

/**
 * Scales by 10^decimals, rounds, then scales back: 3.14159.round(2) gives 314.159, then 314.0,
 * then 3.14. kotlin.math.round breaks ties to even, so 0.125.round(2) gives 0.12. Zero or negative
 * decimals leave the multiplier at 1 and round to a whole number.
 */
fun Double.round(decimals: Int): Double {
    var multiplier = 1.0
    repeat(decimals) { multiplier *= 10 }
    return round(this * multiplier) / multiplier
}

/**
 * The layout manager must be a LinearLayoutManager or a subclass, or the cast throws. After delay
 * ms, position is placed at the top edge with zero offset.
 */
fun RecyclerView.scrolltoListTop(delay: Long, position : Int = 0){
    postDelayed({
        (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
    },delay)
}

// 화면 터치 시 진입하는 동작
fun View.forceTouchEvent() {
    // Builds a synthetic ACTION_UP at the view's (0, 0), with an event time 100 ms after its down
    // time, and dispatches it straight to this view.
    dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis()+100, MotionEvent.ACTION_UP, 0f, 0f, 0))
}

// enum toEnum
private inline fun<reified T : Enum<T>> Int.toEnum() = enumValues<T>()[this]

/**
 * Focus is requested inside the posted block, so both focusing and the show request happen after
 * the delay.
 */
fun View.showKeyboard(delay: Long? = 0L) {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    postDelayed({
        requestFocus()
        imm.showSoftInput(this, 0)
    }, delay!!)
}

fun View.hideKeyboard(): Boolean {
    try {
        val inputMethodManager = context.getSystemService(
            Activity.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        // Returns whether the keyboard was hidden; a RuntimeException from the lookup or the call
        // yields false instead.
        return inputMethodManager.hideSoftInputFromWindow(this.windowToken, 0)
    } catch (ignored: RuntimeException) {

    }
    return false
}

fun String.toRequestBody(): RequestBody {
    // Wraps the string as a text/plain request body.
    return toRequestBody("text/plain".toMediaTypeOrNull())
}

/**
 * Treats the receiver as a file path and returns null when no file exists there. Otherwise it
 * returns a part under the form field "file", named after the file and always typed image/jpeg,
 * whatever the extension.
 */
fun String.toRequestPartFile(): MultipartBody.Part? {
    val file = File(this)

    return if(file.exists()){
        val requestFile   = file.asRequestBody("image/jpeg".toMediaTypeOrNull())
        val body      = MultipartBody.Part.createFormData("file", file.name, requestFile)

        body
    } else null
}

/**
 * Runs listener on the main thread after time ms; a null time counts as zero, and omitting the
 * argument uses AppConfig.TIME_START_PAGE_LOADING. Each call creates its own scope, and nothing
 * here keeps or cancels it.
 */
fun AsyncTimer(time: Long? = AppConfig.TIME_START_PAGE_LOADING, listener: () -> Unit) {
    CoroutineScope(Dispatchers.Main).launch {
        delay(time ?: 0)
        listener()
    }
}

/**
 * The listener is passed to ViewAction.makeOvershoot as its callback, along with duration, divide
 * and scale, so when it fires depends on that call.
 */
fun View.setClickAnimationListener(duration: Int, divide: Int, scale: Float, listener: (View) -> Unit) {
    setOnClickListener {
        ViewAction.makeOvershoot(it, duration, divide, scale) {
            listener(it)
        }
    }
}

/**
 * Fills in duration 200 and divide 2, keeping the caller's scale.
 */
fun View.setClickAnimationListener(scale: Float, listener: (View) -> Unit) {
    setClickAnimationListener(200, 2, scale) {
        listener(it)
    }
}

/**
 * Uses the defaults duration 200, divide 2 and scale 0.8.
 */
fun View.setClickAnimationListener(listener: (View) -> Unit) {
    setClickAnimationListener(200, 2, 0.8f) {
        listener(it)
    }
}

/**
 * Adapts a View.OnClickListener onto the lambda form with the same defaults.
 */
fun View.setClickAnimationListener(listener: View.OnClickListener) {
    setClickAnimationListener(200, 2, 0.8f) {
        listener.onClick(it)
    }
}

/**
 * Adapts a View.OnClickListener, keeping the caller's scale.
 */
fun View.setClickAnimationListener(scale: Float, listener: View.OnClickListener) {
    setClickAnimationListener(200, 2, scale) {
        listener.onClick(it)
    }
}

/*
 * Holds small animation helpers for views: a horizontal shake, a scale pulse with overshoot, a
 * background colour tween, and a press-style shrink. Most helpers return the view they were given.
 * The pulse and press helpers can also run a listener after duration / divide milliseconds, using
 * postDelayed. That timer runs on its own and is not tied to the end of the animation.
 */
package com.briderix.thekking.common.wrapper

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.OvershootInterpolator
import android.view.animation.TranslateAnimation
import kotlin.math.max

object ViewAction {

    @JvmOverloads
    fun makeShake(view: View, duration: Int = 30, offset: Int = 5) : View {
        view.startAnimation(TranslateAnimation(-offset.toFloat(), offset.toFloat(), 0f, 0f).apply {
            this.duration = duration.toLong()
            repeatMode = Animation.REVERSE
            repeatCount = 5
        })
        return view
    }

    /**
     * The Int scale becomes the peak factor; for example, 2 doubles the view's size mid-animation.
     */
    fun makeOvershoot(view: View, divice : Int, scale:Int, listener:(()->Unit)? = null) : View {
        return makeOvershoot(view,250,divice,scale.toFloat(),listener)
    }

    fun makeOvershoot(view: View, divice : Int, listener:(()->Unit)? = null) : View {
        return makeOvershoot(view,250,divice,0.7f,listener)
    }

    fun makeOvershoot(view: View,listener:(()->Unit)? = null) : View {
        return makeOvershoot(view,250,1,0.7f,listener)
    }

    /**
     * Scales 1 → scale → 1 on both axes. The animation length is clamped to at least 100 ms, but
     * the listener delay uses the raw duration. For example, duration 250 and divide 2 give a 250
     * ms animation with the listener at 125 ms. A divide of 0 or less counts as 1. Any exception
     * is swallowed and the view is still returned.
     */
    fun makeOvershoot(view: View,duration : Int,divide : Int, scale : Float, listener:(()->Unit)? = null) : View {
        try {
            ObjectAnimator.ofPropertyValuesHolder( view,
                PropertyValuesHolder.ofFloat( View.SCALE_X, 1f, scale, 1f),
                PropertyValuesHolder.ofFloat( View.SCALE_Y, 1f, scale, 1f)).apply{
                interpolator = ( OvershootInterpolator() )
                setDuration(max(100, duration).toLong())
                start()
            }

            // The listener fires after a fraction of the animation time
            listener?.run { view.postDelayed({ this() },( duration / max(1, divide) ).toLong()) }
        } catch (e : Exception) {
        }

        return view
    }

    /**
     * Animates the backgroundColor property through every colour in order. ArgbEvaluator blends
     * each colour channel separately instead of treating the colours as plain integers.
     */
    fun makeColorChanger(view : View, colors : IntArray, duration : Int) {
        ObjectAnimator.ofInt(view,"backgroundColor",*colors).apply{
            setDuration(duration.toLong())
            interpolator = ( AccelerateDecelerateInterpolator() )
            setEvaluator(ArgbEvaluator())
            start()
        }
    }

    /**
     * Shrinks the view to 95% and back over 250 ms, then runs the listener at 250 ms.
     */
    fun makeClickAnim(view: View,listener:()->Unit) : View {
        return makeClickAnim(view,250,1,0.95f,listener)
    }

    fun makeClickAnim(view: View,divide:Int,listener:()->Unit) : View {
        return makeClickAnim(view,250,divide,0.95f,listener)
    }

    /**
     * Uses the same timing rules as makeOvershoot, but with an accelerate-decelerate curve and no
     * exception handling. For example, duration 50 gives a 100 ms animation, with the listener
     * after 50 ms.
     */
    fun makeClickAnim(view: View,duration : Int,divide : Int, scale : Float, listener:(()->Unit)? = null) : View {
        val scaleX = PropertyValuesHolder.ofFloat(View.SCALE_X,1f,scale,1f)
        val scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y,1f,scale,1f)
        ObjectAnimator.ofPropertyValuesHolder(view,scaleX,scaleY).apply {
            interpolator = ( AccelerateDecelerateInterpolator() )
            setDuration(max(100, duration).toLong())
        } .start()
        
        listener?.run { view.postDelayed({ this() },( duration / max(1, divide) ).toLong()) }

        return view
    }
}

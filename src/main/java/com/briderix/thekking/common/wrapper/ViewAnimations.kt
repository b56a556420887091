/*
 * Builds short view animations and starts them at once: a scale pulse for clicks, a scale pulse
 * that overshoots, a background colour fade and a horizontal shake. Each scale overload passes
 * fixed defaults to one of two full methods, which scale X and Y from 1 to the target and back. A
 * listener, if given, is posted on the view after duration divided by speed, so it can run before
 * the animation ends.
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
import listener.CreatedListener

//기본적으로 쓰이는 애니메이션을 붙여 놓은 클래스이다.

object ViewAnimations {
    /**
     * With 250 ms and speed 1, the listener runs after 250 ms, the same time the 0.95 pulse takes.
     */
    fun makeClickAnim(view: View, listener: CreatedListener): View {
        return makeClickAnim(view, 250, 1, 0.95f, listener)
    }

    fun makeColorChanger(view: View, colors: IntArray, duration: Int) {
        // The view needs a backgroundColor setter; the animation passes through each colour given,
        // in order.
        val colorFade = ObjectAnimator.ofInt(view, "backgroundColor", *colors)
        colorFade.duration = duration.toLong()
        colorFade.interpolator = AccelerateDecelerateInterpolator()
        // Without ArgbEvaluator the colour ints would be blended as plain numbers instead of per
        // channel.
        colorFade.setEvaluator(ArgbEvaluator())
        colorFade.start()
    }

    // 세 번째 값은 scale 로 쓰인다
    fun makeOvershoot(view: View, speed: Int, scale: Int, listener: CreatedListener? = null): View {
        // The whole-number scale becomes the peak, so 2 grows the view to twice its size and back.
        return makeOvershoot(view, 250, speed, scale.toFloat(), listener)
    }

    fun makeClickAnim(view: View, speed: Int, listener: CreatedListener): View {
        return makeClickAnim(view, 250, speed, 0.95f, listener)
    }

    fun makeOvershoot(view: View, speed: Int, listener: CreatedListener? = null): View {
        return makeOvershoot(view, 250, speed, 0.7f, listener)
    }

    fun makeOvershoot(view: View, listener: CreatedListener? = null): View {
        return makeOvershoot(view, 250, 1, 0.7f, listener)
    }

    fun makeClickAnim(view: View, duration: Int, speed: Int, scale: Float, listener: CreatedListener? = null): View {
        val anim = PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, scale, 1f)
        val scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, scale, 1f)

        val ob = ObjectAnimator.ofPropertyValuesHolder(view, anim, scaleY)
        ob.interpolator = AccelerateDecelerateInterpolator()
        // The 100 ms floor applies only to the animation: with duration 50 and speed 1 it runs 100
        // ms, but the listener is posted after 50 ms.
        ob.duration = Math.max(100, duration).toLong()
        ob.start()

        if (listener != null) {
            // A speed below 1 counts as 1; duration 250 with speed 2 gives a 125 ms delay.
            view.postDelayed({ listener.invoke() }, (duration / Math.max(1, speed)).toLong())
        }
        return view
    }

    fun makeOvershoot(view: View, duration: Int, speed: Int, scale: Float, listener: CreatedListener? = null): View {
        try {
            val anim = PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, scale, 1f)
            val scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, scale, 1f)

            val ob = ObjectAnimator.ofPropertyValuesHolder(view, anim, scaleY)
            ob.interpolator = OvershootInterpolator()
            ob.duration = Math.max(100, duration).toLong()
            ob.start()

            if (listener != null) {
                view.postDelayed({ listener?.invoke() }, (duration / Math.max(1, speed)).toLong())
            }
        } catch (e: Exception) {
        }

        return view
    }

    /**
     * Gives Java callers overloads that fill in the default arguments.
     */
    @JvmOverloads
    fun makeShake(view: View, duration: Int = 30, distance: Int = 5): View {
        val trans = TranslateAnimation((-distance).toFloat(), distance.toFloat(), 0f, 0f)
        trans.duration = duration.toLong()
        trans.repeatMode = Animation.REVERSE
        // Five repeats with REVERSE make six 30 ms passes by default, about 180 ms in all.
        trans.repeatCount = 5
        view.startAnimation(trans)
        return view
    }


}

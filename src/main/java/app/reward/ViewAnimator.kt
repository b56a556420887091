/*
 * Provides one-shot view animations: scale pulses, background color fades and a horizontal shake.
 * The pulse methods start an animator and separately post the optional listener to the view, so
 * the callback time depends on duration and delayDivision, not on the animation finishing.
 */
package app.reward

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.OvershootInterpolator
import android.view.animation.TranslateAnimation

object ViewAnimator {




    fun makeClickAnim(view: View, duration:Int, delayDivision:Int, scale:Float, listener: (()->Unit)? = null):View{

        val animator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, scale, 1f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, scale, 1f))

        animator.interpolator = AccelerateDecelerateInterpolator()

        // Durations under 100 ms are raised to 100, but the listener delay below still uses the
        // raw duration.
        animator.duration = Math.max(100, duration).toLong()
        animator.start()

        // The delay is duration / delayDivision, with the divisor at least 1; e.g. 250 and 2 fire
        // the listener at 125 ms, midway through the pulse.
        listener?.apply { view.postDelayed({ this() }, (duration /Math.max(1,delayDivision)).toLong()) }
        return view
    }
    fun makeClickAnim(view: View, delayDivision:Int, listener: (()->Unit)): View {
        return makeClickAnim(view, 250,delayDivision,0.95f,listener)
    }
    fun makeClickAnim(view: View, listener: (()->Unit)): View {
        return makeClickAnim(view, 250,1,0.95f,listener)
    }

    fun makeColorChanger(view:View,colors:IntArray,duration: Int){
        val animator = ObjectAnimator.ofInt(view, "backgroundColor", *colors)
        animator.duration= duration.toLong()
        animator.interpolator = AccelerateDecelerateInterpolator()
        // ArgbEvaluator blends each color channel; without it the packed ints would be
        // interpolated as plain numbers.
        animator.setEvaluator(ArgbEvaluator())
        animator.start()
    }



    fun makeOvershoot(view: View, duration:Int, delayDivision:Int, scale:Float, listener: (()->Unit)? = null): View {

        // Any exception while building or starting the animation is swallowed, and the view is
        // still returned.
        try {
            val animator = ObjectAnimator.ofPropertyValuesHolder(view,
                    PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, scale, 1f),
                    PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, scale, 1f))
            animator.interpolator = OvershootInterpolator()
            animator.duration = Math.max(100, duration).toLong()
            animator.start()
            listener?.apply { view.postDelayed({ listener?.invoke() }, (duration /Math.max(1,delayDivision)).toLong()) }
        }catch (e:Exception){}

        return view
    }
    /**
     * The integer scale is converted to float, so only whole-number factors can be passed here.
     */
    fun makeOvershoot(view: View,delayDivision:Int, scale: Int,listener: (()->Unit)?=null): View {
        return makeOvershoot(view, 250,delayDivision,scale.toFloat(), listener)
    }
    fun makeOvershoot(view: View, delayDivision:Int, listener: (()->Unit)?=null): View {
        return makeOvershoot(view, 250,delayDivision,0.7f, listener)
    }
    fun makeOvershoot(view: View, listener: (()->Unit)?=null): View {
        return makeOvershoot(view, 250,1,0.7f, listener)
    }


    @JvmOverloads
    fun makeShake(view : View, duration:Int=30,amplitude:Int=5):View{
        val shake = TranslateAnimation(-amplitude.toFloat(), amplitude.toFloat(), 0f, 0f)
        shake.duration = duration.toLong()
        shake.repeatMode = Animation.REVERSE
        // Five repeats after the first pass give six alternating sweeps between -amplitude and
        // +amplitude pixels; with the 30 ms default that is about 180 ms.
        shake.repeatCount = 5
        view.startAnimation(shake)
        return view
    }
}

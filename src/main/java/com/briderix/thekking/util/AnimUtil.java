/*
 * Static helpers that set up android.view.animation objects: they load platform interpolators by
 * resource id, set duration and fill behaviour, and forward the framework's animation callbacks to
 * an AniListener. init and initSet prepare single animations and sets, and sequence chains a list
 * of animations on one View so that each one's end starts the next.
 */
package com.briderix.thekking.util;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

import java.util.ArrayList;

public class AnimUtil {

	// 모션설정
	public static class MOTION {
		/**
		 * Each constant is a platform interpolator resource id, meant to be passed as motionRes to
		 * loadMotion or setMotion.
		 */
		public static final int ACC	= android.R.anim.accelerate_interpolator;
		public static final int ANT	= android.R.anim.anticipate_interpolator;
		public static final int ANT_OVER	= android.R.anim.anticipate_overshoot_interpolator;
		public static final int BOUNCE	= android.R.anim.bounce_interpolator;
		public static final int DEC	= android.R.anim.decelerate_interpolator;
		public static final int ACC_DEC= android.R.anim.accelerate_decelerate_interpolator;
		public static final int OVER	= android.R.anim.overshoot_interpolator;
	}

	/**
	 * 인터폴레이터 생성
	 * @param context
	 * @param motionRes
	 * @return
	 */
	public static Interpolator loadMotion(Context context, int motionRes){
		return AnimationUtils.loadInterpolator(context, motionRes);
	}

	/**
	 * 인터폴레이터 모션
	 * @param context
	 * @param animation
	 * @param motionRes
	 */
	public static void setMotion(Context context, Animation animation, int motionRes){
		// A new interpolator is loaded on every call, and it replaces whatever interpolator the
		// animation had before.
		animation.setInterpolator(AnimationUtils.loadInterpolator(context, motionRes));
	}

	/**
	 * 애니메이션 기본설정
	 * @param animation
	 * @param duration
	 * @param fillAfter
	 * @param listner
	 * @return
	 */
	public static Animation init(Animation animation, int duration, boolean fillAfter, final AniListener listner){

		// fillAfter true keeps the view in the animation's final state after it ends; without it
		// the view snaps back.
		animation.setFillAfter(fillAfter);
		animation.setDuration(duration);

		// With a null listener the animation's existing AnimationListener is left untouched rather
		// than cleared.
		if(listner != null){
			animation.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {listner.start(animation);}
				@Override
				public void onAnimationRepeat(Animation animation) {listner.repeat(animation);}
				@Override
				public void onAnimationEnd(Animation animation) {listner.end(animation);}
			});
		}
		return animation;
	}


	/**
	 * 애니메이션 셋 생성
	 * @param listner
	 * @param sharedInterpolator
	 * @return
	 */
	public static AnimationSet initSet(final AniListener listner, boolean sharedInterpolator){
		// With sharedInterpolator true, the set's interpolator is applied to every child animation
		// added to it.
		AnimationSet aniSet = new AnimationSet(sharedInterpolator);
		
		if(listner != null){
			aniSet.setAnimationListener(new Animation.AnimationListener(){
				public void onAnimationStart(Animation animation) {listner.start(animation);}
				public void onAnimationRepeat(Animation animation) {listner.repeat(animation);}
				public void onAnimationEnd(Animation animation) {listner.end(animation);}
			});
		}
		return aniSet;
	}
	
	
	/**
	 * 애니메이션 연속
	 * @param v			대상 View
	 * @param animations	애니메이션 리스트
	 * @param listner	리스너
	 */
	public static void sequence(final View v, final ArrayList<Animation> animations, final AniListener listner){

		for(int i=0; i<animations.size(); i++){
			final int index=i;
			// This overwrites any listener already set on each animation, including one attached
			// through init.
			animations.get(i).setAnimationListener(new Animation.AnimationListener() {

				@Override
				public void onAnimationStart(Animation animation) {
					// Only the first animation reports start, so the caller sees one start for the
					// whole chain.
					if(index==0 && listner != null){
						listner.start(animation);
					}
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					// When a non-final animation ends, the next one starts on the same view; for
					// three animations, ending index 0 starts 1, and ending 1 starts 2.
					if((index+1) < animations.size()){
						v.startAnimation(animations.get(index+1));
					}
					else{
						// end fires once, after the last animation, and receives that last
						// Animation.
						if(listner != null)	listner.end(animation);
					}
				}

				@Override
				public void onAnimationRepeat(Animation animation) {}
			});
		}

		// Only the first animation is started here and the rest follow through the callbacks; an
		// empty list throws IndexOutOfBoundsException.
		v.startAnimation(animations.get(0));
	}


	/**
	 * Empty default methods let a subclass override only the callbacks it needs.
	 */
	abstract public static class AniListener{
		void repeat(Animation animation){}
		void start(Animation animation){}
		void end(Animation animation){}
		
	}

}

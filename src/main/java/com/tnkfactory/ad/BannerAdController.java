/*
 * Runs a rotating banner ad inside a host ViewGroup. It requests a list of banner items, shows
 * them one at a time with enter and exit animations, and requests a new list when the items run
 * out, after a failure, or after a long pause. The service callback stores the list and wakes the
 * loader thread, which counts down each item's interval at one step per second. While the screen
 * is on and the container is visible, the loader posts message codes to this controller's own
 * handler, and that handler builds and swaps the views. A separate roller thread periodically
 * rebuilds the current item's view while that item reports rolling, and resume, pause and destroy
 * start, stop or end both threads.
 */
package com.tnkfactory.ad;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tnkfactory.framework.vo.ValueObject;

/**
 * Also serves as the callback for its own handler: code 0 shows the next item, code 1 requests a
 * new list with the stored key and type, and code 2 rebuilds the view of the item now rolling.
 */
public class BannerAdController implements Handler.Callback {
    /**
     * loadAd sets this to 1 just before the service call, and the callback sets it to 2 or 0.
     * loadAd refuses a second request while it is 1, and resume schedules nothing while it is 1.
     */
    private int requestState = 0;                       // 광고 요청 상태 (0: 없음, 1: 요청 중, 2: 성공)

    /**
     * The constructor sets this to 1, so the first resume call only logs. The destroyed state 2 is
     * final: the callback, loadAd, resume and pause all check it and return early.
     */
    private int viewState = 0;                          // 플레이 상태 (0: pause, 1: resume, 2: destroy)
    private Context context = null;                     // 컨텍스트
    /**
     * Its child 0 must be the FrameLayout that wrapInFrame builds, because showNextAd and
     * switchRollingAd cast down that exact path to reach the current banner view.
     */
    private ViewGroup container = null;                 // 배너 아이템이 위치할 컨테이너
    
    private AdLoadCallback adCallback = null;           // 광고 요청 콜백
    private BannerAdListener adListener = null;         // 광고 시작, 클릭 콜백
    /**
     * Started in the constructor and kept until destroy; pause and loadAd only clear its pending
     * messages.
     */
    private LoaderThread loaderThread = null;           // 광고 요청 스레드
    /**
     * Not created in the constructor. showNextAd quits it for every new item and creates a new one
     * only when that item rolls, so null here means no rolling is active.
     */
    private RollerThread rollerThread = null;           // 롤링 스레드
    /**
     * Created without an explicit Looper, so it runs on the looper of the thread that constructs
     * the controller. All view building in showNextAd and switchRollingAd runs on that thread,
     * while the two worker threads only post codes to it.
     */
    private Handler handler = null;                     // 광고 로드 핸들러
    
    /**
     * Stored before any state check, so the automatic reloads for codes 0 and 1 reuse the last
     * requested key and type even when that call was refused.
     */
    private String adKey;                               // 요청된 광고 키
    private int adType = 26;                            // 요청된 광고 타입

    // 플래그
    private boolean loading = false;                    // 광고 요청 여부 플래그    
    /**
     * Prevents a second roller message chain. It is set when a roll is scheduled and cleared by
     * pause, by showNextAd, and when switchRollingAd stops rolling.
     */
    private boolean rolling = false;                    // 롤링 플래그

    // 로드된 배너 아이템(광고 리스트)
    private ValueObject adList = null;
    private Animation outAnimation = null;              // 새로 나오는 광고 애니메이션
    private Animation inAnimation = null;               // 사라지는 광고 애니메이션
    /**
     * Index of the next row nextAdItem hands out. It moves forward only when an item is built, and
     * loadAd resets it to 0.
     */
    private int rollIndex = 0;                          // 롤링 인덱스
    /**
     * Set from the shown item's interval. The loader takes one off per one-second message and the
     * roller keeps going only while it is above 2. For example, an interval of 3 puts the next
     * item on screen about 4 seconds after the current one.
     */
    private long rollCount = 0;                         // 다음 광고까지 남은 초
    /**
     * Set when a successful response arrives. The failure paths compare the time since then with
     * timeout to decide whether to clear a stale banner.
     */
    private long loadTime = 0;                          // 로드 시각
    /**
     * Zero means not paused. pause, or updateVisibility finding the screen off or the container
     * hidden, records the earliest time. resume and a visible check reset it, and a pause longer
     * than timeout triggers a full reload instead of resuming the countdown.
     */
    private long pauseTime = 0;                         // 일시정지 시각
    /**
     * Starts at 0 and becomes 1,800,000 ms (30 minutes) in loadAd and in a successful response,
     * unless the first item gives its own value in seconds.
     */
    private long timeout = 0;                           // 타임아웃
    
    // 요청 서비스 및 콜백    
    private AdConfig adService = null;                    // 서비스
    
    /**
     * Kept so that destroy can unregister a one-shot pre-draw listener that has not fired yet.
     */
    private ViewTreeObserver.OnPreDrawListener preDrawListener = null;    
    /**
     * Receives the banner request result on whatever thread the service calls it, and turns it
     * into either a first load or a retry.
     */
    private final ServiceCallback serviceCallback = new ServiceCallback() {
        @Override
        public void onReturn(Context c, Object data) {            
            // The payload is expected to be a ValueObject list; anything else throws a
            // ClassCastException before any state changes.
            ValueObject vo = (ValueObject) data;
            
            // 광고 플레이 상태(종료)
            if (viewState == 2) {
                return;
            }            
            
            adList = vo;
            
            // Only the first row decides success: if it cannot be built into an item, the whole
            // list is treated as empty.
            BannerAdItem adItem = getAdItem(0);
            
            if (adItem != null) {           	
                long curTime = System.currentTimeMillis();
                loadTime = curTime;
                // Default of 30 minutes. An item timeout in seconds overrides it, so 600 becomes
                // 600,000 ms.
                timeout = 1800000L;		            
                if (adItem.getTimeout() > 0) {
    	            // 타임아웃 ( TimeUnit : 초(s) )
                    timeout = adItem.getTimeout() * 1000L;
                }
                requestState = 2;
                if (container != null) {
                    try {
                        // A null parent or one that is not a ViewGroup also throws inside this
                        // try, and falls through to the pre-draw retry below.
                        ViewParent v = container.getParent();
                        if (!((ViewGroup) v).isShown()) {
                            throw new Exception("viewGroup parent is not shown");
                        }
                        if (loaderThread != null) {
                            // Code 0 on the loader starts the visibility check and countdown that
                            // ends in showNextAd.
                            loaderThread.requestLoad();
                        }
                    } catch (Exception e) {
                        if (container != null) {
                            // One-shot retry. The listener removes itself on its first call and
                            // clears the field only if it is still the registered one, so a newer
                            // listener saved by resume is not lost.
                            container.getViewTreeObserver().addOnPreDrawListener(
                                    preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
                                        @Override
                                        public boolean onPreDraw() {
                                            try {
                                                container.getViewTreeObserver().removeOnPreDrawListener(this);
                                                if (preDrawListener == this) {
                                                    preDrawListener = null;
                                                }
                                                if (loaderThread != null) {
                                                    loaderThread.requestLoad();
                                                }
                                            } catch (NullPointerException ex) {
                                                Logger.e(viewState == 2 ?
                                                        "BannerAdView : Banner has been destroyed." : "BannerAdView : Banner has been destroyed or something wrong.");
                                            }
                                            // Returning false cancels this one drawing pass; the
                                            // load request has already been queued.
                                            return false;
                                        }
                                    }
                            );
                        }
                    }
                }                
                if (adCallback != null) {
                	adCallback.onLoaded();
                }
                
            } else {
                // Failure path for an empty list or a first row that cannot be built.
                adList = null;
                requestState = 0;
                long curTime = System.currentTimeMillis();
                // Before any success, loadTime is still 0, so the difference is the whole current
                // epoch time and any banner present is cleared.
                if (curTime - loadTime >= timeout) {
                    // 화면에 광고가 있으면 지움
                    if (container != null && container.getChildCount() > 0) {
                        container.removeAllViews();
                        container.invalidate();
                    }
                }
                if (loaderThread != null) {
                	// Code 1 on the loader becomes loadAd on the main handler, so the list is
                	// requested again after 30 minutes.
                	loaderThread.requestRollDelayed(1800000L);
                }
                if (adCallback != null) {
                	adCallback.onFailed(-1);
                }                
            }            
        }

        @Override
        public void onError(Context c, Throwable ex) {
            // Some exceptions carry no message, so toString gives the log at least the exception
            // class.
            String msg = (ex.getMessage() == null ? ex.toString() : ex.getMessage());
            Logger.e(msg);

            if (viewState == 2) {
                return;
            }
            requestState = 0;

            // 일정 시간동안 광고를 보여주지 않으면 화면을 치움
            if (System.currentTimeMillis() - loadTime >= timeout) {
                if (container != null && container.getChildCount() > 0) {
                    container.removeAllViews();
                    container.invalidate();
                }
            }
            if (loaderThread != null) {
            	// Network or service errors retry sooner than empty results: 20 seconds instead of
            	// 30 minutes.
            	loaderThread.requestRollDelayed(20000L);            	
            }
            if (adCallback != null) {
            	adCallback.onFailed(-9);
            }            
        }
    };

    /**
     * Sets the resumed state and starts the loader thread at once, one step above normal priority.
     * No request is made until loadAd is called.
     */
    public BannerAdController(Context context, ViewGroup container) {
        this.context = context;
        this.container = container;
        requestState = 0;
        viewState = 1;
        adService = AdSdk.getInstance(context).getLoader();
        loaderThread = new LoaderThread();        
        handler = new Handler(this);
        loaderThread.setPriority(Thread.NORM_PRIORITY + 1);        
        loaderThread.start();
    }   
    
    /**
     * One banner cell. It carries its item, the time it was attached (used to ignore early clicks)
     * and a flag that blocks repeated clicks until the click action reports back.
     */
    public class BannerView extends RelativeLayout {
    	private BannerAdItem adItem = null;
        private long attachTime = 0;
        private boolean clicking = false;
        // 클릭 관련 처리 핸들러
        private Handler clickHandler = new Handler(new Handler.Callback() {
            @Override public boolean handleMessage(Message msg) {
                clicking = false;
                return true;
            }
        });

        /**
         * Unblocks clicks 500 ms after the click action completes, or at once if it fails.
         */
        private AdLayout.OnCompleteListener completeListener = new AdLayout.OnCompleteListener() {
        	@Override
            public void onComplete() {
                clickHandler.sendEmptyMessageDelayed(0, 500L);
            }
        	
        	@Override
        	public void onError() {
        		clickHandler.sendEmptyMessage(0);
        	}
        };

        public BannerView(Context context) {
            super(context);
        }
    	
        public BannerAdItem getAdItem() {
            return adItem;
        }

        public void setAdItem(BannerAdItem bannerAdItem) {
            this.adItem = bannerAdItem;
        }

        /**
         * Restarts on every attach, so the click delay counts from the latest time the view was
         * attached to a window.
         */
        @Override public void onAttachedToWindow() {
            super.onAttachedToWindow();
            this.attachTime = System.currentTimeMillis();
        }

        public long getAttachTime() {
            return attachTime;
        }

        public boolean isClicking() {
            return clicking;
        }

        public void setClicking(boolean clicking) {
            this.clicking = clicking;
        }

        public AdLayout.OnCompleteListener getCompleteListener() {
            return completeListener;
        }
    }
   
    /**
     * Only works from the paused state. It reloads the list if the pause outlasted timeout;
     * otherwise it restarts the countdown and possibly the roller once the container's parent is
     * shown.
     */
    public void resume() {
        if (viewState == 2) {
            Logger.e("BannerAdView : Banner has been destroyed.");
            return;
        }
        if (viewState == 1) {
            Logger.e("BannerAdView : Banner already resumed.");
            return;
        }
        viewState = 1;

        // While a request is in flight, or after an item was handed to the main thread since the
        // last pause, no extra messages are queued. pause clears loading so that this guard passes
        // afterwards.
        if (!loading && requestState != 1 && loaderThread != null) {
            // 부모가 화면에 나와 있는지 여부를 확인
            if (pauseTime > 0 && System.currentTimeMillis() - pauseTime >= timeout) {
                // pause 되었던 시간이 허용 되는 시간 이상이면 광고를 재 호출.
                loaderThread.requestRoll();
            } else {
                if (container != null) {
                    ViewParent v = container.getParent();
                    try {
                        if (!((ViewGroup) v).isShown()) {
                            throw new Exception("viewGroup parent is not shown");
                        }
                        // A short delay lets the layout settle before updateVisibility measures
                        // the container.
                        loaderThread.requestLoadDelayed(300L);

	                    // 롤링 스레드 시작
	                    if (rollerThread != null && adType == 26 && !rolling && rollCount > 3) {
                            rolling = true;
                            rollerThread.scheduleRoll(300L);
                        } else {
                            rolling = false;
                        }
                    } catch (Exception e) {
                        // 부모가 그려질 때 다시 시도
                        if (container != null) {
                            container.getViewTreeObserver().addOnPreDrawListener(
                                    preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
                                        @Override
                                        public boolean onPreDraw() {
	                                        try {
		                                        container.getViewTreeObserver().removeOnPreDrawListener(this);
		                                        if (preDrawListener == this) {
		                                            preDrawListener = null;
		                                        }
                                                loaderThread.requestLoadDelayed(300L);

			                                    // 롤링 스레드 시작
                                                if (rollerThread != null && adType == 26 && !rolling && rollCount > 3) {
                                                    rolling = true;
                                                    rollerThread.scheduleRoll(300L);
	                                            } else {
                                                    rolling = false;
		                                        }
	                                        } catch (NullPointerException ex) {
	                                            Logger.e(viewState == 2 ?
	                                                    "BannerAdView : Banner has been destroyed." : "BannerAdView : Banner has been destroyed or something wrong.");
                                           }
                                            return false;
                                        }
                                    }
                            );
                        }
                    }
                }
            }
            // Cleared on every resume that passes the guard, so a later visibility check does not
            // count this pause again.
            pauseTime = 0;
        }
    }
   
    /**
     * Stops all scheduled work but keeps both threads alive, so resume can post to them again.
     */
    public void pause() {
        if (viewState == 2) {
            Logger.e("BannerAdView : Banner has been destroyed.");
            return;
        }
        if (viewState == 0) {
            Logger.e("BannerAdView : Banner already paused.");
            return;
        }
        viewState = 0;
        // Keeps the earliest time, since updateVisibility may already have recorded the moment the
        // screen went off.
        if (pauseTime == 0) {
            pauseTime = System.currentTimeMillis();
        }

        // Clearing loading lets the next resume pass its guard.
        loading = false;
        rolling = false;
        
        // Removes only pending messages; a message already being handled finishes, and the
        // handlers check the paused state themselves.
        if (rollerThread != null) {
            rollerThread.cancel();
        }
        if (loaderThread != null) {
            loaderThread.cancelAll();
        }
        // 진행 중인 배너 뷰의 애니메이션 중지
        if (container != null && container.getChildAt(0) != null) {
            container.getChildAt(0).clearAnimation();
        }
    }
    
    /**
     * Sets the final state first, so callbacks and messages already in flight return early. It
     * then ends both threads, drops pending main messages and listeners, and detaches from the
     * container.
     */
    public void destroy() {
        viewState = 2;
        releaseLoader();
        releaseRoller();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (adCallback != null) {
        	adCallback = null;
        }
        if (container != null) {
            ViewTreeObserver vto = container.getViewTreeObserver();
            // A one-shot listener registered by the callback or by resume may not have fired yet;
            // removing it keeps the listener from running against a destroyed controller.
            if (vto != null && preDrawListener != null) {
                vto.removeOnPreDrawListener(preDrawListener);
                preDrawListener = null;
            }
            container.removeAllViews();
            container = null;
        }
    }

    public void setAdListener(final BannerAdListener listener) {
	    this.adListener = listener;
    }

    public void setAdCallback(final AdLoadCallback callback) {
        this.adCallback = callback;
    }

    /**
     * Starts a fresh request for key and type. It is refused while destroyed or while a request is
     * in flight. A request rejected by the interval check is retried as a reload 20 seconds later
     * and reported as -4.
     */
    public void loadAd(String key, int type) {
    	adKey = key;
    	adType = type;

        // 광고 플레이 상태(종료)
        if (viewState == 2) {
            Logger.e("BannerAdView : Banner has been destroyed.");
            return;
        }
        // 광고 요청 중
        if (requestState == 1) {
            Logger.e("BannerAdView : Ad already requested.");
            return;
        }

        // The interval check lives in AdHelper. A refusal does not change requestState, so the
        // delayed retry goes through the same checks.
        if (!AdHelper.isRequestAllowed(context.getApplicationContext(), adKey)) {
            Logger.e("BannerAdView loadAds() : interval check and canceled.");
            if (loaderThread != null) {
                loaderThread.requestRollDelayed(20000L);
            }
            if (adCallback != null) {
            	adCallback.onFailed(-4);
            }
            return;
        }

        // 요청 변수 초기화
        requestState = 1;
        adList = null;
        rollIndex = 0;
        rollCount = 0;
        timeout = 1800000L;
        
        // Drops pending rotation and countdown messages, because they refer to the list being
        // replaced.
        if (rollerThread != null) {
            rollerThread.cancel();
        }
        if (loaderThread != null) {
            loaderThread.cancelAll();
        }
	    // 타입 90이면 롤러를 먼저 release
	    if (adType == 90) {
            releaseRoller();
        }
        // 광고 요청
        adService.requestBannerAd(context, adType, adKey, serviceCallback);
    }
    
    /**
     * Counts raw rows, so true does not guarantee that any row builds into an item.
     */
    public boolean hasAds() {
    	return getAdCount() > 0;
    }
    
    public boolean isNotResumed() {
    	return viewState != 1;
    }
  
    private Handler getHandler() {
    	return handler;
    }

    /**
     * Items with appId 0 are skipped. The report is sent on a new thread, either by calling the
     * item's CPC URL when it has one or by sending an impression. onShow fires at once on the
     * calling thread, without waiting for that report.
     */
    public void showAd(final BannerAdItem adItem) {
        if (adItem == null || adItem.appId == 0) {
            return;
        }
        Thread t = new Thread() {
            @Override
            public void run() {
                if (!ViewUtils.isEmpty(adItem.cpcUrl)) {
                    adItem.invokeCpcUrl(context, adItem.cpcUrl);
                } else {
                    adItem.sendImpression(context);
                }
            }
        };
        t.start();
        if (adListener != null) {
        	adListener.onShow();
        }
    }

    /**
     * Decides whether the worker threads may go on. When the screen is off or the container is
     * fully hidden, it records the pause time, reschedules the caller (roller after 2 s, loader
     * after 1 s) and returns false. Synchronized because both worker threads call it.
     */
    private synchronized boolean updateVisibility(boolean hasRoller) {
        boolean retVal;
        boolean isScreenOn = false;  
        try {
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);	
            // API 21 and above use isInteractive; older versions use the deprecated isScreenOn.
            isScreenOn = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
	                ? pm.isInteractive() : pm.isScreenOn();
        } catch (Exception ignored) {}
        if (!isScreenOn) {
	        // 화면이 꺼져 있으면 Banner Roll/Load 시도 안함
            if (pauseTime == 0) {
            	pauseTime = System.currentTimeMillis();
            }	            
            if (hasRoller) {
				if (rollerThread != null) {
	                rollerThread.scheduleRoll(2000L);
				}
            } else {
            	if (loaderThread != null) {
	                loaderThread.requestLoadDelayed(1000L);
            	}
            }
            return false;
        }
        if (container != null) {
            try {
                Rect rect = new Rect();
	            // getLocalVisibleRect returns false when no part of the container is on screen.
	            if (container.getLocalVisibleRect(rect)) {
                    boolean isPaged = false;
	                if (pauseTime > 0) {
	                    // Hidden longer than timeout: the list is requested again and false stops
	                    // the current countdown step.
	                    if (System.currentTimeMillis() - pauseTime >= timeout) {
	                    	if (loaderThread != null) {
                                loaderThread.requestRoll();
                            }
                            isPaged = true;
	                    }
	                }
                    pauseTime = 0;
                    retVal = !isPaged;
	            } else {
	                if (pauseTime == 0) {
	                	pauseTime = System.currentTimeMillis();
	                }
		            if (hasRoller) {
						if (rollerThread != null) {
			                rollerThread.scheduleRoll(2000L);
						}
		            } else {
		            	if (loaderThread != null) {
			                loaderThread.requestLoadDelayed(1000L);
		            	}
		            }
                    retVal = false;
	            }
	            return retVal;
            } catch (NullPointerException e) {
                Logger.e(viewState == 2 ?
                        "BannerAdView : Banner has been destroyed." : "BannerAdView : Banner has been destroyed or something wrong.");
	        }
        }
        // A null container ends the chain, because nothing is rescheduled.
        return false;
    }

    /**
     * quitSafely (API 18 and above) lets messages that are already due run before the looper
     * stops; older versions drop them with quit.
     */
    private void releaseRoller() {
        if (rollerThread != null) {
            if (Build.VERSION.SDK_INT >= 18) {			    	
            	rollerThread.quitSafely();
            } else {
            	rollerThread.quit();
            }
            rollerThread = null;
        }
    }
    
    private void releaseLoader() {
        if (loaderThread != null) {
            if (Build.VERSION.SDK_INT >= 18) {			    	
            	loaderThread.quitSafely();
            } else {
            	loaderThread.quit();
            }
            loaderThread = null;
        }
    }
    
    /**
     * Background looper that turns load requests (code 0) and reload requests (code 1) into posts
     * to the controller's main handler, holding each item on screen for its interval.
     */
    public class LoaderThread extends HandlerThread implements Handler.Callback {
        private Handler handler = null;
        
        public LoaderThread() {
            super("BannerAdLoader");
        }

        /**
         * The handler is created on first use. HandlerThread.getLooper blocks until the thread's
         * looper exists, so this must follow start.
         */
        public void requestLoad() {
            if (handler == null) {
                handler = new Handler(getLooper(), this);
            } 
            handler.sendEmptyMessage(0);
        }
        
        public void requestLoadDelayed(long delay) {
            if (handler == null) {
                handler = new Handler(getLooper(), this);
            } 
            handler.sendEmptyMessageDelayed(0, delay);
        }
        
        public void requestRoll() {
            if (handler == null) {
                handler = new Handler(getLooper(), this);
            } 
            handler.sendEmptyMessage(1);
        }
        
        public void requestRollDelayed(long delay) {
            if (handler == null) {
                handler = new Handler(getLooper(), this);
            } 
            handler.sendEmptyMessageDelayed(1, delay);
        }
        
        /**
         * Removes queued load and reload messages; a later request creates nothing new, because
         * the handler is kept.
         */
        public void cancelAll() {
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
        }
        
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0: {
                	// While paused, a message is dropped and not rescheduled; resume or a new load
                	// starts the chain again.
                	if (viewState == 0) {
                		return true;
                	}
                    // When this returns false, updateVisibility has already scheduled the next
                    // check or a reload itself.
                    if (!updateVisibility(false)) {
                        return true;
                    }
                    // 로딩 간격 만큼 기다림
                    if (rollCount > 0) {
                        rollCount--;
                        requestLoadDelayed(1000L);
                        return true;
                    }
                    // 광고 로딩 시작
                    loading = true;
                    if (getHandler() != null) {
                    	getHandler().sendEmptyMessage(0);
                    }
                    return true;
                }
                // A reload request; the main handler turns it into loadAd with the stored key and
                // type.
                case 1: {
                	if (viewState == 0) {
                		return true;
                	}
                    if (getHandler() != null) {
                    	getHandler().sendEmptyMessage(1);
                    }
                    return true;
                }
            }
            return false;
        }
    }
    
    /**
     * Background looper that posts code 2 to the main handler every time a scheduled roll comes
     * due while the banner is visible.
     */
    public class RollerThread extends HandlerThread implements Handler.Callback {
        private Handler handler = null;
        
        public RollerThread() {
            super("BannerAdRoller");
        }
        
        public void cancel() {
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
        }
        
        /**
         * Every call adds one more delayed message, so callers use the rolling flag to keep a
         * single chain.
         */
        public void scheduleRoll(long delay) {
            if (handler == null) {
                handler = new Handler(getLooper(), this);
            }
            handler.sendEmptyMessageDelayed(2, delay);
        }
        
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 2: {
                    // While paused, a roll is dropped; resume may schedule it again if rollCount
                    // is still above 3.
                    if (viewState == 0) {
                        return true;
                    }
                    // A hidden banner or a screen that is off reschedules the roll 2 seconds later
                    // inside updateVisibility.
                    if (!updateVisibility(true)) {
                        return true;
                    }                    
                    if (getHandler() != null) {
                        getHandler().sendEmptyMessage(2);
                    }
                    return true;
                }
            }
            return false;
        }
    }

    private int getAdCount() {
        return adList == null ? 0 : adList.size();
    }
    
    /**
     * Builds a new BannerAdItem from the row on each call. Any exception, including an index past
     * the end, yields null.
     */
    private BannerAdItem getAdItem(int index) {
        if (adList == null || adList.size() == 0) {
            return null;
        } 
        try {
            ValueObject vo = adList.getRowAsVo(index);
            return new BannerAdItem(context, vo);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The index moves forward only on success, so a failed build returns null and showNextAd
     * requests a new list.
     */
    private BannerAdItem nextAdItem() {
        try {
            BannerAdItem adItem = getAdItem(rollIndex);
            if (adItem != null) {
                ++rollIndex;
            }
            return adItem;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The click action for one banner. Clicks are ignored during the item's click delay after
     * attach and while a previous click is pending; otherwise the click opens the item's target
     * and reports onClick. A view without an item reports onFailure(-9).
     */
    private View.OnClickListener createClickListener(final BannerView bannerView) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final BannerAdItem adItem = bannerView != null ? bannerView.getAdItem() : null;
                if (adItem != null) {
                    // Example: with a click delay of 1000 ms, a click 400 ms after attach is
                    // ignored.
                    if (System.currentTimeMillis() - bannerView.getAttachTime() < adItem.getClickDelay()) {
                        return;
                    }

                    // The flag is cleared by the view's completeListener when gotoMarket reports
                    // completion or an error.
                    if (bannerView.isClicking()) {
                        return;
                    }
                    bannerView.setClicking(true);
	
                    try {
			            adItem.gotoMarket(bannerView.getContext(), bannerView, bannerView.getCompleteListener());
	                } catch (Exception e) {
			            // If the call with the view throws, it is repeated without the view but
			            // with the same completion listener.
			            adItem.gotoMarket(bannerView.getContext(), null, bannerView.getCompleteListener());
                    }

                    if (adListener != null) {
                        adListener.onClick();
                    }
                } else {                    
                    if (adListener != null) {
                        adListener.onFailure(-9);
                    }
                }
            }
        };
    }

    /**
     * Builds the frame that showNextAd and switchRollingAd expect: FrameLayout, then a
     * RelativeLayout holding the banner view, plus an optional watermark row.
     */
    private FrameLayout wrapInFrame(BannerView cv) {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setLayoutParams(flp);
        RelativeLayout rl = new RelativeLayout(context);
        rl.setLayoutParams(lp);
        rl.addView(cv);
        frameLayout.addView(rl);
        // In one orientation branch the banner width is MATCH_PARENT (-1), so addWatermark falls
        // back to the container width.
        int width = cv.getLayoutParams().width;
        addWatermark(frameLayout, width); // add Tnk logo
        return frameLayout;
    }

    /**
     * Sizes a new banner view from the banner's base dimensions wd by ht, never taller than the
     * container. It is tagged with the marker id that the swap loops search for.
     */
    private BannerView createBannerView(BannerAdItem adItem, float wd, float ht) {
        final BannerView cv = new BannerView(context);
        cv.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT));
        // The swap loops in showNextAd and switchRollingAd remove children until they reach a view
        // with this id, so every banner view must carry it.
        cv.setId(1803082113);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();

        if (ViewUtils.getOrientation(context) == 1) {
            // Height scales with screen width at a 720-pixel baseline: 1080 px wide with wd 100
            // gives 150 px.
            int newHeight = (int) (dm.widthPixels * wd / 720.0F);
            if (container.getHeight() > newHeight) {
                cv.getLayoutParams().height = newHeight;
            } else {
                cv.getLayoutParams().height = container.getHeight();
            }
        } else {
            float height = ht;
            // ht is read as dp: at density 2.0, 50 dp gives 100 px, and width = 100 * 720 / 100 =
            // 720 px.
            int newHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height, dm);
            if (container.getHeight() > newHeight) {
                cv.getLayoutParams().height = newHeight;
            } else {
                cv.getLayoutParams().height = container.getHeight();
            }
            int newWidth = (int) (cv.getLayoutParams().height * 720.0F / wd);
            cv.getLayoutParams().width = newWidth;
        }

        cv.setAdItem(adItem);
        return cv;
    }

    /**
     * Chooses the base size by banner type, sizes the view, then adds the image, the two side
     * layers and the click handling, in that order.
     */
    private BannerView buildBannerLayout(final BannerAdItem adItem, BannerImageView aiv, Bitmap bitmap) {
        float wd;
        float ht;
        // Type 90 uses a 200 by 100 base; every other type uses 100 by 50.
        if (adItem.getBannerType() == 90) {
            wd = 200.0F;
            ht = 100.0F;
        } else {
            wd = 100.0F;
            ht = 50.0F;
        }
        BannerView bannerView = createBannerView(adItem, wd, ht);

        int newWidth;
        if (ViewUtils.getOrientation(context) == 1) {
            // 가로폭 결정
            newWidth = (int) (bannerView.getLayoutParams().height * 720.0F / wd);
            if (bitmap != null && !bitmap.isRecycled()) {
                // A usable bitmap overrides the baseline with its own aspect ratio in integer
                // math: height 150 and a 720 by 100 bitmap give 1080.
                newWidth = bannerView.getLayoutParams().height * bitmap.getWidth() / bitmap.getHeight();
            }
            aiv.getLayoutParams().width = newWidth;
        } else {
            newWidth = (int) (bannerView.getLayoutParams().height * 720.0F / wd);
            if (bitmap != null && !bitmap.isRecycled()) {
                newWidth = bannerView.getLayoutParams().height * bitmap.getWidth() / bitmap.getHeight();
            }
            bannerView.getLayoutParams().width = newWidth;
        }

        // The image must be child 0 here: switchRollingAd and showNextAd read the item from child
        // 0, and addTagLayers relies on the child count to get tags 2 and 3.
        bannerView.addView(aiv);
        
        addTagLayers(bannerView);
        addTextBadge(adItem, bannerView);

        return bannerView;
    }

    /**
     * With action text, the first click on the banner only reveals the badge, and later clicks on
     * the badge run the click action. Without it, the banner itself runs the click action.
     */
    private void addTextBadge(final BannerAdItem adItem, final BannerView bannerView) {
        // 액션 문구 배지 추가
        if (adItem.hasActionText()) {
            final TextView badge = new TextView(context);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            lp.addRule(RelativeLayout.CENTER_VERTICAL);
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            badge.setLayoutParams(lp);
            badge.setPadding(
                    (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7,
                            context.getResources().getDisplayMetrics())), 0,
                    (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7,
                            context.getResources().getDisplayMetrics())), 0);
            badge.setGravity(Gravity.CENTER);
            badge.setMaxEms(7);
            badge.setSingleLine(true);
            badge.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            badge.setTextColor(ViewUtils.createColorStateList(Color.parseColor("#FFFFFF"), Color.parseColor("#006B00")));
            badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            badge.setText(adItem.getActionText());

            GradientDrawable gd = new GradientDrawable();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                gd.setColor(ViewUtils.createColorStateList(Color.parseColor("#00BF00"), Color.parseColor("#008F00")));
            } else {
                gd.setColor(Color.parseColor("#00BF00"));
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                badge.setBackground(gd);
            } else {
                badge.setBackgroundDrawable(gd);
            }
            // Stays hidden until the first click on the banner view.
            badge.setVisibility(View.INVISIBLE);
            bannerView.addView(badge);

            bannerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (badge.getVisibility() != View.VISIBLE) {
                        Animation anim = AnimationFactory.createEnterAnimation(6);
                        anim.setAnimationListener(new Animation.AnimationListener() {
                            @Override public void onAnimationStart(Animation animation) {}

                            @Override public void onAnimationEnd(Animation animation) {
                                badge.clearAnimation();
                                // A single-line TextView with marquee ellipsizing scrolls only
                                // while it is selected, so this starts the scrolling once the
                                // enter animation ends.
                                badge.setSelected(true);
                            }

                            @Override public void onAnimationRepeat(Animation animation) {}
                        });
                        badge.setAnimation(anim);
                        badge.setVisibility(View.VISIBLE);
                        // The banner view's listener is removed after the reveal, so later taps on
                        // the banner body do nothing and only the badge responds.
                        bannerView.setOnClickListener(null);

                        // Clears pending rolls so that the revealed badge is not replaced by a
                        // rebuild.
                        if (rollerThread != null) {
                            rollerThread.cancel();
                        }
                    }
                }
            });
            badge.setOnClickListener(createClickListener(bannerView));
        } else {
            bannerView.setOnClickListener(createClickListener(bannerView));
        }
    }

    /**
     * Adds two full-size layers, one on each side of a sibling with a fixed id. Each layer is
     * tagged with the child count after it is added, which gives 2 and 3 when the image is the
     * only earlier child; the builders find the layers by these tags.
     */
    private void addTagLayers(BannerView bannerView) {
        RelativeLayout actionTag1 = new RelativeLayout(context);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        lp.addRule(RelativeLayout.LEFT_OF, 1703271923);
        actionTag1.setLayoutParams(lp);
        bannerView.addView(actionTag1);
        // Tags are boxed Integers, and findViewWithTag compares them with equals, so
        // findViewWithTag(2) matches.
        actionTag1.setTag(bannerView.getChildCount());

        RelativeLayout actionTag2 = new RelativeLayout(context);
        lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lp.addRule(RelativeLayout.RIGHT_OF, 1703271923);
        actionTag2.setLayoutParams(lp);
        bannerView.addView(actionTag2);
        actionTag2.setTag(bannerView.getChildCount());
    }

    /**
     * Does nothing when TnkStyle.AdBanner.showLogo is off. Otherwise it adds a right-aligned row
     * with the logo image, which opens a link on click.
     */
    private void addWatermark(FrameLayout frameLayout, int width) {
        if (!TnkStyle.AdBanner.showLogo) {
            return;
        }
        // add TNK logo
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Logo size comes from ViewUtils based on the screen's pixel size.
        int[] arr = ViewUtils.getWatermarkSize(dm.widthPixels, dm.heightPixels);
        int logoWidth = arr[0];
        int logoHeight = arr[1];
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(logoWidth, logoHeight);
        ImageView watermark = new ImageView(context);
        watermark.setLayoutParams(llp);
        watermark.setImageResource(R.drawable.com_tnk_logo_watermark);
        watermark.setBackgroundColor(Color.parseColor("#FFFFFF"));
        watermark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtils.openWatermarkLink(context);
            }
        });

        LinearLayout.LayoutParams llp1;
        if (width > 0) {
            llp1 = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT);
        } else {
            llp1 = new LinearLayout.LayoutParams(container.getWidth(), LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        LinearLayout relativeLayout = new LinearLayout(context);
        relativeLayout.setLayoutParams(llp1);
        relativeLayout.setGravity(Gravity.RIGHT);
        relativeLayout.addView(watermark);
        frameLayout.addView(relativeLayout);
    }

    /**
     * Shows the item at rollIndex. It builds a new frame when the container is empty, or swaps the
     * banner in place with exit and enter animations. It then starts that item's countdown and, if
     * needed, a roller. When no item is left, it requests a new list.
     */
    private void showNextAd() {
    	if (viewState == 0) {
    		// Paused: clears loading so the next resume can queue work again.
    		loading = false;
            return;        	
        }
        
        rolling = false;
        // Any roller from the previous item is ended; a new one is created below only if this item
        // rolls.
        releaseRoller();
        BannerAdItem adItem = nextAdItem();
	    if (adItem == null) {  // 광고가 없으면
		    loadAd(this.adKey, this.adType);
	    	return;
	    }
	    
	    long interval = 0;	    
		if (container == null) {
	        return;
	    }
 	           
		// The container is empty, so this is the first item of this controller or the first after
		// the views were cleared.
		if (container.getChildCount() < 1) {
			// 첫번째 광고 로드하는 경우 여기로...
		    interval = adItem.getInterval();
		    
	        int animType = adItem.getAnimationType();
	        // Type 1 means no animation; type 0 picks a type from 1 to 10 using the current
	        // millisecond count modulo 10.
	        if (animType != 1) {
				outAnimation = AnimationFactory.createEnterAnimation(
						animType == 0 ? (int) (System.currentTimeMillis() % 10L) + 1 : animType);
	        } else {
		        outAnimation = null;
	        }
			
	        // When the item already has a cached view, nothing is added, but the item is still
	        // reported as shown.
	        if (adItem.cachedView == null) {
                BannerImageView aiv = new BannerImageView(context, adItem);
	            // 출력용 비트맵 객체 얻기
                Bitmap bitmap = adItem.getBitmap();
				aiv.setImageBitmap(bitmap);
				final BannerView newView = buildBannerLayout(adItem, aiv, bitmap);
				final View sv2 = newView.findViewWithTag(2);
				if (sv2 != null) {
                    // The side layers get colors that ViewUtils takes from the bitmap, using each
                    // layer's tag.
                    sv2.setBackgroundColor(ViewUtils.getEdgeColor(bitmap, 2, 10));
				}
				final View sv3 = newView.findViewWithTag(3);
				if (sv3 != null) {
                    sv3.setBackgroundColor(ViewUtils.getEdgeColor(bitmap, 3, 10));
				}
                if (outAnimation != null) {
                    outAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(final Animation animation) {}

                        @Override
                        public void onAnimationEnd(final Animation animation) {
		                    newView.clearAnimation();
		                    outAnimation = null;
                        }

                        @Override
                        public void onAnimationRepeat(final Animation animation) {}
                    });

                    newView.setAnimation(outAnimation);
                }
				// The first item gets the full frame with the watermark; later swaps replace only
				// the banner view inside it.
				container.addView(wrapInFrame(newView));
            }
	        
            showAd(adItem);
	    } else {	    	
	    	// (광고가 갱신되는 경우 여기로...)	        
			final View preView = container.getChildAt(0);
			if (preView != null) {
				// Reaches the RelativeLayout inside the frame that wrapInFrame built.
				final RelativeLayout adViewContainer = (RelativeLayout) ((FrameLayout) preView).getChildAt(0);
				// 새 배너 아이템을 붙이기 전에 배너 뷰가 아닌 모든 콘텐트 뷰 삭제
				do {
					// Removes leading children that are not banner views, such as badges or
					// layers, until the child with the marker id is first.
					final View item = adViewContainer.getChildAt(0);
					if (item.getId() != 1803082113) {
						adViewContainer.removeViewAt(0);
					} else {
						break;
					}
				} while (true);

				// 현재 보이는 배너 뷰
				final BannerView bannerView = (BannerView) adViewContainer.getChildAt(0);
				final View view = bannerView.getChildAt(0);
				if (view != null && view instanceof BannerImageView) {
					final BannerAdItem preItem = ((BannerImageView) view).getAdItem();
					if (preItem != null) {
						// Frees the previous item's resources before its view is replaced.
						preItem.release();
					}
				}
			    
				interval = adItem.getInterval();
		        
	            int animType = adItem.getAnimationType();
	            if (animType != 1) {
	            	if (animType == 0) {
	            		animType = (int) (System.currentTimeMillis() % 10L) + 1;
	            	}
	                // 현재 보여지는 배너뷰에 사라지는 애니메이션 적용
	                inAnimation = AnimationFactory.createExitAnimation(animType);
	                inAnimation.setAnimationListener(new Animation.AnimationListener() {
	                    @Override
	                    public void onAnimationStart(final Animation animation) {}

	                    @Override
	                    public void onAnimationEnd(final Animation animation) {
	                        bannerView.removeAllViews();
	                        inAnimation = null;
	                    }

	                    @Override
	                    public void onAnimationRepeat(final Animation animation) {}
	                });
	                bannerView.setAnimation(inAnimation);

	                // 새 배너뷰 애니메이션은 사라지는 애니메이션보다 조금 짧게
	                outAnimation = AnimationFactory.createEnterAnimation(animType);
	                // The enter animation is 5 ms shorter, so it finishes before the exit
	                // animation empties the old view.
	                outAnimation.setDuration(inAnimation.getDuration() - 5);
	            } else {
			        inAnimation = null;
			        outAnimation = null;
		        }
	            if (adItem.cachedView == null) {
	                BannerImageView aiv = new BannerImageView(context, adItem);
	                // 출력용 비트맵 객체 얻기
	                Bitmap bitmap = adItem.getBitmap();
					aiv.setImageBitmap(bitmap);
					final BannerView newView = buildBannerLayout(adItem, aiv, bitmap);				
					final View sv2 = newView.findViewWithTag(2);
					if (sv2 != null) {
	                    sv2.setBackgroundColor(ViewUtils.getEdgeColor(bitmap, 2, 10));
					}
					final View sv3 = newView.findViewWithTag(3);
					if (sv3 != null) {
	                    sv3.setBackgroundColor(ViewUtils.getEdgeColor(bitmap, 3, 10));
					}
					
	                if (outAnimation != null) {
	                    outAnimation.setAnimationListener(new Animation.AnimationListener() {
	                        @Override
	                        public void onAnimationStart(final Animation animation) {}

	                        @Override
	                        public void onAnimationEnd(final Animation animation) {
	                            newView.clearAnimation();
					            outAnimation = null;
	                        }

	                        @Override
	                        public void onAnimationRepeat(final Animation animation) {}
	                    });

	                    // 새로운 광고뷰에 애니메이션 적용
	                    newView.setAnimation(outAnimation);
	                }
				    
	                // The old banner view is detached right away, and the new view takes its place
	                // in the same wrapper.
	                adViewContainer.removeView(bannerView);
	                adViewContainer.addView(newView);
	            }
	            showAd(adItem);
			}
	    }

	    // The loader's next message starts counting this item's interval down one second at a
	    // time.
	    rollCount = interval;
	    if (loaderThread != null) {
	        loaderThread.requestLoadDelayed(1000L);
	    }

	    // Only a rolling item starts a roller, first roll after 2 seconds; a new thread is needed
	    // because releaseRoller ran above.
	    if (!rolling && adItem.isRolling()) {
	        if (rollerThread == null) {
	            rollerThread = new RollerThread();
	            rollerThread.start();
	        }
	        rolling = true;
	        rollerThread.scheduleRoll(2000L);
	    }
    }
     
    /**
     * Rebuilds the current item's banner view with fixed animation type 3 while the item rolls and
     * more than 2 interval seconds remain, then schedules the next rebuild in 2 seconds.
     */
    private void switchRollingAd() {
    	if (viewState == 0) {
    		loading = false;
            return;        	
        }
    	// The countdown has reached 0, so rolling stops and the loader's next step shows the next
    	// item.
    	if (rollCount <= 0) {
    		rolling = false;
    		return;
    	}
    	if (container == null || container.getChildCount() < 1) {
    		return;
    	}

		// 현재 배너뷰
		final View preView = container.getChildAt(0);
		if (preView == null) {
			return;
		}

		final RelativeLayout adViewContainer = (RelativeLayout) ((FrameLayout) preView).getChildAt(0);
		// 새 배너 아이템을 붙이기 전에 배너 뷰가 아닌 모든 콘텐트 뷰 삭제
		do {
			final View item = adViewContainer.getChildAt(0);
			if (item.getId() != 1803082113) {
				adViewContainer.removeViewAt(0);
			} else {
				break;
			}
		} while (true);

		final RelativeLayout bannerView = (RelativeLayout) adViewContainer.getChildAt(0);
		// The same item is rebuilt, with its bitmap fetched again, instead of moving to the next
		// row.
		final BannerAdItem adItem = ((BannerImageView) bannerView.getChildAt(0)).getAdItem();
		if (adItem.isRolling() && adItem.cachedView == null) {
			BannerImageView aiv = new BannerImageView(context, adItem);
			// 출력용 비트맵 객체 얻기
			Bitmap bitmap = adItem.getBitmap();
			aiv.setImageBitmap(bitmap);
			final RelativeLayout newView = buildBannerLayout(adItem, aiv, bitmap);

			final View sv2 = newView.findViewWithTag(2);
			if (sv2 != null) {
				sv2.setBackgroundColor(ViewUtils.getEdgeColor(bitmap, 2, 10));
			}
			final View sv3 = newView.findViewWithTag(3);
			if (sv3 != null) {
				sv3.setBackgroundColor(ViewUtils.getEdgeColor(bitmap, 3, 10));
			}

			// Exit and enter both use type 3, with the enter 5 ms shorter, as in showNextAd.
			inAnimation = AnimationFactory.createExitAnimation(3);
			inAnimation.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(final Animation animation) {
				}

				@Override
				public void onAnimationEnd(final Animation animation) {
					bannerView.removeAllViews();
					inAnimation = null;
				}

				@Override
				public void onAnimationRepeat(final Animation animation) {
				}
			});
			bannerView.setAnimation(inAnimation);

			// 사라지는 애니메이션보다 조금 짧게
			outAnimation = AnimationFactory.createEnterAnimation(3);
			outAnimation.setDuration(inAnimation.getDuration() - 5);
			outAnimation.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					newView.clearAnimation();
					inAnimation = null;
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}
			});
			newView.setAnimation(outAnimation);
			adViewContainer.removeView(bannerView);
			adViewContainer.addView(newView);

			// Stops with about 2 seconds left, so no roll competes with the switch to the next
			// item.
			if (rollCount > 2 && rollerThread != null) {
				rolling = true;
				rollerThread.scheduleRoll(2000L);
			} else {
				rolling = false;
			}
		}
    }
       
    /**
     * Runs on the looper of the thread that built the controller. The codes come from the loader
     * (0 and 1) and the roller (2); unknown codes return false.
     */
    @Override
    public boolean handleMessage(Message msg) {
    	switch (msg.what) {
    		case 0: {
    			showNextAd();
                return true;
            }
    		case 1: {
    			loadAd(this.adKey, this.adType);
    			return true;
    		}
    		case 2: {
    			switchRollingAd();
    			return true;
    		}
    	}
    	return false; 
    }
}

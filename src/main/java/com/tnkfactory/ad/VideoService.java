/*
 * Loads and caches video ads by ad name and starts AdMediaActivity to play them. requestVideoAd
 * first reuses an ad in the in-memory AdCache, then a disk copy less than an hour old. Otherwise
 * it records a pending entry and posts a VideoAdSubmitTask on the handler after a per-name delay.
 * That task hands the pending entry to the single-thread executor as a VideoAdFetchTask. The fetch
 * task saves a server result to disk and memory and calls onLoad, and on failure retries repeat
 * entries every five minutes. playVideoAd takes a cached entry and passes its listener and this
 * service to AdMediaActivity through static setters before starting it.
 */
package com.tnkfactory.ad;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;

import com.tnkfactory.framework.vo.ValueObject;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class VideoService extends AdServiceBase {

    // parent handler
    private Handler handler = null;
    
    private ExecutorService executor = null;
    
    // default orientation
    private int orientation = Configuration.ORIENTATION_LANDSCAPE;
    
    public AdCache adCache = new AdCache();

    public VideoService(Context context, AdConfig loader, AdConfig2 config, int orientation) {
        super(context, loader, config);
        this.orientation = orientation;
        // new Handler() binds to the Looper of the constructing thread, so submit tasks run there.
        // The single-thread executor runs fetches one at a time.
        handler = new Handler();
        executor = Executors.newSingleThreadExecutor();
    }
    
    public void shutdown() {
        // Clears the cache and stops the executor from accepting new fetches; submit and fetch
        // tasks also check adCache.isShutdown before doing any work.
        adCache.clear();
        executor.shutdown();
    }
    
    public void requestVideoAd(Context context, String adName, VideoAdListener listener, boolean repeat) {
        // AdHelper supplies the delay per ad name; it matters only when a server fetch has to be
        // scheduled.
        long delay = AdHelper.getRetryDelay(context, adName);
        loadVideoAd(context, adName, listener, repeat, delay);
    }
    
    /**
     * @hide
     */
    public boolean playVideoAd(Activity activity, String adName) {
        CachedVideoAd entry = null;
        // Returns false without starting anything while a fetch for this name is pending or when
        // nothing is cached.
        if (adCache.getPending(adName) != null) {
            return false;
        }
        
        if (adCache.peekCached(adName) != null) {
        } else {
        	return false;
        }
        
        entry = (CachedVideoAd) adCache.getCached(adName);
        
        AdItem ad = entry.item;

        // The listener and the service go through static setters before startActivity, because the
        // intent carries only the item, the name and the repeat flag as "Y" or "N".
        AdHelper.markPlayed(activity, adName);
        serverStats.lastAppId = ad.getAppId();
        AdMediaActivity.setListener((VideoAdListener)entry.listener);
        AdMediaActivity.setVideoService(this);
        
        Intent intent = new Intent(activity, AdMediaActivity.class);
        intent.putExtra("extra_aditem", ad);
        intent.putExtra("extra_repeat", entry.repeat ? "Y": "N");
        intent.putExtra("extra_name", adName);
        activity.startActivity(intent);
        
        return true;
    }
    
    public boolean hasVideoAd(String adName) {
        return adCache.peekCached(adName) != null;
    }
    
    
    private void loadVideoAd(Context context, String adName, VideoAdListener listener, boolean repeat, long delay) {
        AdRequest2 entry = null;
        
        if (adCache.peekCached(adName) != null) {
            Logger.d("VideoAd : already has a video ad.");
            entry = (CachedVideoAd) adCache.getCached(adName);
        } else {
            try {
                byte[] data = AdHelper.loadCachedAd(context, adName);
                if (data != null) {
                    VideoAdItem item = new VideoAdItem(ViewUtils.deserialize(data));
                    // A disk copy counts only if it was cached within the last hour and
                    // PackageUtils.getPackageInfo finds its videoPath. E.g. one saved 30 minutes
                    // ago qualifies, while one saved 61 minutes ago leads to a server fetch. Read
                    // or parse errors are ignored and also fall through to the server.
                    if (item.cachedAt > (System.currentTimeMillis() - 3600*1000) && PackageUtils.getPackageInfo(context, item.videoPath) != null) {
                        Logger.d("VideoAd : got marshalled video ad. "+item.toString());
                        entry = new CachedVideoAd(adName);
                        ((CachedVideoAd)entry).item = item;
                        entry.listener = listener;
                        if (repeat) entry.repeat = repeat;
                    }
                }
            } catch (Exception e) { }
        }
        
        if (entry != null) {            
            // A new listener or a true repeat overrides what the reused entry had; a null listener
            // or false repeat keeps the old values.
            if (listener != null) entry.listener = listener;
            if (repeat) entry.repeat = repeat;
            adCache.putCached(entry);
            if (listener != null) listener.onLoad();
        } else {
            // While a fetch is pending, a repeat request joins it as an extra listener and a
            // one-shot request fails at once with -4.
            if (adCache.getPending(adName) != null) {
                Logger.d("VideoAd : previous ad-fetching not completed. "+repeat);
                if (repeat) {
                    adCache.addPendingListener(adName, listener);
                } else if (listener != null) {
                    listener.onFailure(-4);
                }
            } else {
                Logger.d("VideoAd : ad-fetching from server.");
                entry = new CachedVideoAd(adName);
                entry.listener = listener;
                if (repeat) entry.repeat = repeat;
                adCache.addPending(entry);
                // The entry is added as pending before the submit task is posted, because that
                // task finds it by name through takePending.
                handler.postDelayed(new VideoAdSubmitTask(context, adName), delay);
            }
        }
    }
    
    public class CachedVideoAd extends AdRequest2 {
        
        public VideoAdItem item = null;

        public CachedVideoAd(String key) {
            super(key);
        }

        /**
         * When run, the entry removes itself from the pending set and reports -3 to its listener.
         */
        @Override
        public void run() {
            adCache.removePending(this);
            if (listener != null) {
                listener.onFailure(-3);
            }
        }
    }

    public class VideoAdFetchTask implements Runnable {
        
        private Context context = null;
        private AdConfig adLoader = null;
        private CachedVideoAd entry = null;
        
        public VideoAdFetchTask(Context context, CachedVideoAd entry) {
            super();
            this.context = context;
            this.adLoader = AdSdk.getInstance(context).getLoader();
            this.entry = entry;
        }
        
        @Override
        public void run() {
            if (adCache.isShutdown()) {
                Logger.d("VideoAd : request manager has shutdown.. cancel request task.");
                return;
            }
            
            // -1 remains for an empty response or one without vdo_url, -9 replaces it on any
            // exception, and 0 marks success.
            int error = -1;
            
            try {
                ValueObject vo = adLoader.fetch(context, entry.getKey(), orientation);
                if (vo != null && vo.size() != 0 && vo.getString("vdo_url") != null) {
                    VideoAdItem item = new VideoAdItem(vo);
                    byte[] data = ViewUtils.serialize(item);
                    
                    // The serialized item is stored through AdHelper so a later loadVideoAd can
                    // rebuild it from disk within the hour.
                    AdHelper.saveCachedAd(context, entry.getKey(), data);
                    
                    entry.item = item;
                    long expireTime = item.expireTime;
                    AdHelper.saveLoadTime(context, entry.getKey(), expireTime);

                    adCache.putCached(entry);
                    if (entry.listener != null) {
                        // onLoad is called here on the executor thread, not on the handler's
                        // thread.
                        entry.listener.onLoad();
                    }
                    error = 0;
                }
            } catch (Exception e) {
                error = -9;
            }
            
            if (error < 0) {
                VideoService.this.serverStats.lastAppId = 0L;
                // Repeat entries go back to pending and retry after 5*60*1000 = 300000 ms through
                // a new submit task; one-shot entries report the error code instead.
                if (entry.repeat) {
                    adCache.addPending(entry);
                    // 5min delayed.
                    handler.postDelayed(new VideoAdSubmitTask(context, entry.getKey()), 5*60*1000);
                } else {
                    if (entry.listener != null) entry.listener.onFailure(error);
                }
            }
        }
        
    }
    
    /**
     * 
     * Video ad submitter.
     *
     */
    public class VideoAdSubmitTask implements Runnable {

        private Context context = null;
        private String adKey = null;
        
        public VideoAdSubmitTask(Context context, String adKey) {
            super();
            this.context = context;
            this.adKey = adKey;
        }

        @Override
        public void run() {
            if (adCache.isShutdown()) {
                Logger.d("VideoAd : request manager has shutdown.. cancel request submit.");
                return;
            }
            
            // If takePending returns null, e.g. no entry is pending under this key, nothing is
            // submitted.
            CachedVideoAd entry = (CachedVideoAd) adCache.takePending(adKey);
            if (entry != null) {
                executor.submit(new VideoAdFetchTask(this.context, entry));
            }
        }
        
    }
   
}

/*
 * Loads featured-ad images on a background thread and shows them in ImageViews, caching results by
 * product id. load() shows a cached bitmap at once, or records the view in pendingViews and posts
 * MSG_SCHEDULE. That message starts LoaderThread, which marks state-0 entries as loading, fetches
 * and stores their bitmaps, and posts MSG_DISPATCH back. There every pending view is retried, and
 * another round is scheduled while any remain. Both threads use entries and pendingViews, hence
 * the concurrent maps. pause() stops the thread and makes cacheBitmap drop fetched results until
 * resume().
 */
package com.tnkfactory.ad;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.widget.ImageView;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

public class FeaturedImageLoader implements Handler.Callback {
    private static final int MSG_SCHEDULE = 1;
    private static final int MSG_DISPATCH = 2;

    public static class CacheEntry {
        // 0: queued, 1: loading, 2: loaded
        public int state;
        /**
         * A soft reference lets the collector reclaim the bitmap; applyCachedImage then sees it
         * cleared and queues the product again.
         */
        public SoftReference<Bitmap> bitmapRef;

        private CacheEntry() {
        }
    }

    public class LoaderThread extends HandlerThread implements Handler.Callback {
        private Handler handler;

        private final ArrayList<FeaturedAd> tmpQueue;

        public LoaderThread() {
            super("TnkAdFeaturedImageLoader");
            tmpQueue = new ArrayList<FeaturedAd>();
        }

        @Override public boolean handleMessage(Message message) {
            // Runs on this thread; the follow-up MSG_DISPATCH goes to the outer handler, so the
            // views are touched on the thread that created the loader.
            processQueue();

            FeaturedImageLoader.getHandler(FeaturedImageLoader.this).sendEmptyMessage(MSG_DISPATCH);
            return true;
        }

        private void processQueue() {
            FeaturedImageLoader.collectDueItems(FeaturedImageLoader.this, tmpQueue);

            int size = tmpQueue.size();
            if (size == 0) {
                return;
            }

            FeaturedAd[] array = tmpQueue.toArray(new FeaturedAd[tmpQueue.size()]);
            for (int index = 0; index < size; index++) {
                FeaturedAd item = array[index];
                Bitmap bitmap = item.loadImage(FeaturedImageLoader.getContext(FeaturedImageLoader.this));
                FeaturedImageLoader.storeBitmap(FeaturedImageLoader.this, item.getProductId(), bitmap);
                tmpQueue.remove(item);
            }

            // Items still left in the list here get a loaded entry with no bitmap.
            size = tmpQueue.size();
            for (int index = 0; index < size; index++) {
                FeaturedAd item = tmpQueue.get(index);
                FeaturedImageLoader.storeBitmap(FeaturedImageLoader.this, item.getProductId(), null);
            }
        }

        public void requestLoad() {
            // getLooper() waits until the started thread has a looper, so the handler is bound to
            // this thread.
            if (handler == null) {
                handler = new Handler(this.getLooper(), this);
            }
            handler.sendEmptyMessage(0);
        }
    }

    private final ConcurrentHashMap<Long, CacheEntry> entries;
    private final Handler handler;
    /**
     * One pending ad per view: reusing a view for another ad replaces its entry, so only the
     * latest ad is loaded into it.
     */
    private final ConcurrentHashMap<ImageView, FeaturedAd> pendingViews;

    private boolean paused;
    private boolean scheduled;
    private Context context = null;
    private LoaderThread loaderThread;

    public FeaturedImageLoader(Context context) {
        this.entries = new ConcurrentHashMap<Long, CacheEntry>();
        this.pendingViews = new ConcurrentHashMap<ImageView, FeaturedAd>();
        // Bound to the constructing thread's looper, so the loader must be built on a thread that
        // has one, and dispatch runs there.
        this.handler = new Handler(this);

        this.context = context;
    }

    public static Handler getHandler(FeaturedImageLoader loader) {
        return loader.handler;
    }

    public static void storeBitmap(FeaturedImageLoader loader, long productId, Bitmap bitmap) {
        loader.cacheBitmap(productId, bitmap);
    }

    public static void collectDueItems(FeaturedImageLoader loader, ArrayList<FeaturedAd> collectedItems) {
        loader.collectPendingItems(collectedItems);
    }

    private void cacheBitmap(long productId, Bitmap bitmap) {
        // While paused the bitmap is discarded, and the entry stays at state 1 until
        // applyCachedImage resets it for another round.
        if (paused) {
            return;
        }

        // A null bitmap still makes a state-2 entry with no reference, which later shows an empty
        // image instead of retrying.
        CacheEntry entry = new CacheEntry();
        entry.state = 2;

        if (bitmap != null) {
            try {
                entry.bitmapRef = new SoftReference<Bitmap>(bitmap);
            } catch (OutOfMemoryError ex) {
            }
        }
        entries.put(productId, entry);
    }

    private void collectPendingItems(ArrayList<FeaturedAd> collectedItems) {
        collectedItems.clear();

        for (FeaturedAd item : pendingViews.values()) {
            long productId = item.getProductId();

            CacheEntry entry = entries.get(productId);
            // Only state-0 entries are taken and set to 1, so several views of one product cause a
            // single fetch per round.
            if (entry == null || entry.state != 0) {
                continue;
            }
            entry.state = 1;
            collectedItems.add(item);
        }
    }

    public static Context getContext(FeaturedImageLoader loader) {
        return loader.context;
    }

    private boolean applyCachedImage(ImageView imageView, long productId) {
        // Cases: with no entry, one is created and false is returned. State 2 with no reference
        // gives an empty image and true. State 2 with a live bitmap shows it and returns true. A
        // collected bitmap, or state 0 or 1, clears the image, resets the state to 0 and returns
        // false, so the next round fetches it.
        CacheEntry entry = entries.get(productId);
        if(entry == null) {
            entry = new CacheEntry();
            entries.put(productId, entry);
        } else if(entry.state == 2) {
            SoftReference<Bitmap> bitmapRef = entry.bitmapRef;
            if (bitmapRef == null) {
                imageView.setImageDrawable(null);
                return true;
            }

            Bitmap bitmap = bitmapRef.get();
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
                return true;
            }

            entry.bitmapRef = null;
        }

        imageView.setImageDrawable(null);
        entry.state = 0;
        return false;
    }

    private void scheduleDispatch() {
        // Collapses repeated requests into one MSG_SCHEDULE until handleMessage clears the flag.
        if (!scheduled) {
            scheduled = true;
            handler.sendEmptyMessage(MSG_SCHEDULE);
        }
    }

    private void dispatchPending() {
        Iterator<ImageView> iterator = pendingViews.keySet().iterator();
        while (iterator.hasNext()) {
            ImageView imageView = iterator.next();

            FeaturedAd item = pendingViews.get(imageView);
            if (applyCachedImage(imageView, item.getProductId())) {
                iterator.remove();
            }
        }

        if (!pendingViews.isEmpty()) {
            scheduleDispatch();
        }
    }

    public void pause() {
        paused = true;

        if (loaderThread != null) {
            loaderThread.quit();
            loaderThread = null;
        }
    }

    public void load(ImageView imageView, FeaturedAd item) {
        // A null item clears the view. Both that case and a cache hit remove any pending request
        // for the view, so an older ad cannot overwrite the image later.
        if (item == null) {
            imageView.setImageDrawable(null);
        } else if (!applyCachedImage(imageView, item.getProductId())) {
            pendingViews.put(imageView, item);
            if (!paused) {
                scheduleDispatch();
            }
            return;
        }

        pendingViews.remove(imageView);
    }

    public void resume() {
        paused = false;

        if (!pendingViews.isEmpty()) {
            scheduleDispatch();
        }
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case MSG_SCHEDULE:
                // Cleared first so that scheduleDispatch can post again from dispatchPending.
                scheduled = false;

                if (!paused) {
                    if (loaderThread == null) {
                        loaderThread = new LoaderThread();
                        loaderThread.start();
                    }
                    loaderThread.requestLoad();
                }
                return true;

            case MSG_DISPATCH:
                if (!paused) {
                    dispatchPending();
                }
                return true;
        }
        return false;
    }
}

package org.jetbrains.anko;

import android.os.Handler;
import android.os.Looper;

/**
 * Holder for a single shared Handler. Code reaches it through INSTANCE.
 */
public final class h_2 {
    public static final h_2 INSTANCE = new h_2();
    /**
     * Bound to the main looper when the class loads, so every Runnable posted through it runs on
     * the main thread.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Every caller gets the same Handler, so callbacks posted from different places share one
     * queue.
     */
    public final Handler getHandler() {
        return handler;
    }
}

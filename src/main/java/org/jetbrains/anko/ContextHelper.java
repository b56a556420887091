/*
 * Singleton exposing one Handler bound to the main Looper, created once when the class loads.
 */
package org.jetbrains.anko;

import android.os.Handler;
import android.os.Looper;

public final class ContextHelper {
    public static final ContextHelper INSTANCE = new ContextHelper();
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public final Handler getHandler() {
        return handler;
    }
}

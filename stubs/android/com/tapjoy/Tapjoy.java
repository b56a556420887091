// Stand-in for Tapjoy's Tapjoy (Tapjoy SDK, not served). No ad network here: connecting succeeds on a
// later turn of the main thread, as the real connection answers after its network call; setting the
// user id succeeds, and placements are TJPlacement stand-ins.
package com.tapjoy;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Hashtable;

public class Tapjoy {
    private Tapjoy() {
    }

    /** The activity that would host shown content; content here shows nothing. */
    public static void setActivity(Activity activity) {
    }

    public static void connect(Context context, String sdkKey, Hashtable<String, ?> flags, TJConnectListener listener) {
        new Handler(Looper.getMainLooper()).post(listener::onConnectSuccess);
    }

    public static void setUserID(String userId, TJSetUserIDListener listener) {
        listener.onSetUserIDSuccess();
    }

    public static TJPlacement getPlacement(String placementName, TJPlacementListener listener) {
        return new TJPlacement(placementName, listener);
    }
}

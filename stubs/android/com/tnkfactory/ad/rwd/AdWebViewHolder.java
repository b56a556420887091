// Stand-in for TNK's rwd.AdWebViewHolder (TNK rwd SDK, not served): the ad web view that is current
// per activity while it shows; none shows here, as there is no ad network.
package com.tnkfactory.ad.rwd;

import android.app.Activity;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

public final class AdWebViewHolder {
    private static final Map<Activity, View> CURRENT = new WeakHashMap<>();

    private AdWebViewHolder() {
    }

    public static View getCurrentView(Activity activity) {
        return CURRENT.get(activity);
    }

    public static void removeCurrentView(Activity activity) {
        CURRENT.remove(activity);
    }
}

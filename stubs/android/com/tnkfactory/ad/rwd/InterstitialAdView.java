// Stand-in for TNK's rwd.InterstitialAdView (TNK rwd SDK, not served): the interstitial ad that is
// current per activity while it shows; none shows here, as there is no ad network.
package com.tnkfactory.ad.rwd;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import java.util.Map;
import java.util.WeakHashMap;

public class InterstitialAdView extends FrameLayout {
    static final Map<Activity, InterstitialAdView> CURRENT = new WeakHashMap<>();

    public InterstitialAdView(Context context) {
        super(context);
    }

    public static InterstitialAdView getCurrentInterstitialAdView(Activity activity) {
        return CURRENT.get(activity);
    }

    public static void removeCurrentInterstitialAdView(Activity activity, boolean closed) {
        CURRENT.remove(activity);
    }
}

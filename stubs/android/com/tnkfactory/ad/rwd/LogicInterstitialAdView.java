// Stand-in for TNK's rwd.LogicInterstitialAdView (TNK rwd SDK, not served): an interstitial ad shown
// by a named logic.
package com.tnkfactory.ad.rwd;

import android.content.Context;

public class LogicInterstitialAdView extends InterstitialAdView {
    private final String logicName;

    public LogicInterstitialAdView(Context context, String logicName) {
        super(context);
        this.logicName = logicName;
    }

    public String getLogicName() {
        return logicName;
    }
}

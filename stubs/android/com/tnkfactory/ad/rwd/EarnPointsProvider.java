// Stand-in for TNK's rwd.EarnPointsProvider (TNK rwd SDK, not served): points earned from TNK ads,
// none here as there is no ad network.
package com.tnkfactory.ad.rwd;

import android.content.Context;

public final class EarnPointsProvider {
    private EarnPointsProvider() {
    }

    public static long getEarnPoints(Context context) {
        return 0L;
    }
}

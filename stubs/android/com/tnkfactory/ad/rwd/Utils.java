// Stand-in for TNK's rwd.Utils (TNK rwd SDK, not served): the help desk address, which the stand-in
// SDK does not have.
package com.tnkfactory.ad.rwd;

import android.content.Context;

public final class Utils {
    private Utils() {
    }

    public static String getHelpdeskUrl(Context context) {
        return null;
    }
}

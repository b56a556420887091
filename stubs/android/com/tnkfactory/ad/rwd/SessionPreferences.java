// Stand-in for TNK's rwd.SessionPreferences (TNK rwd SDK, not served): the SDK's stored settings; nothing
// here reads them back, so none is kept.
package com.tnkfactory.ad.rwd;

import android.app.Activity;

public final class SessionPreferences {
    private SessionPreferences() {
    }

    public static void setDisableAgreePrivacy(Activity activity, boolean disable) {
    }

    public static void setTutorial(Activity activity, Boolean show) {
    }
}

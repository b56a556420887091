// Stand-in for TNK's AdListView (TNK rwd SDK; the first commit's copy needs the whole absent SDK and
// stays out of the build): an ad list, empty here as there is no ad network. One is current per
// activity while it shows.
package com.tnkfactory.ad;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import java.util.Map;
import java.util.WeakHashMap;

public class AdListView extends FrameLayout {
    private static final Map<Activity, AdListView> CURRENT = new WeakHashMap<>();

    public AdListView(Context context) {
        super(context);
    }

    public static AdListView getCurrentView(Activity activity) {
        return CURRENT.get(activity);
    }

    public static void removeCurrentView(Activity activity) {
        CURRENT.remove(activity);
    }
}

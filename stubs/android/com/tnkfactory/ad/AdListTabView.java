// Stand-in for TNK's AdListTabView (TNK rwd SDK, not served): an ad list with tabs, empty here as
// there is no ad network.
package com.tnkfactory.ad;

import android.content.Context;
import android.widget.FrameLayout;

public class AdListTabView extends FrameLayout {
    public AdListTabView(Context context) {
        super(context);
    }
}

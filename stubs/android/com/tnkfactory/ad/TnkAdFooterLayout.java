// Stand-in for TNK's TnkAdFooterLayout (TNK rwd SDK, not served): a part of TnkAdWallLayout (first commit) with no
// settings of its own here, so it writes and reads nothing in a Parcel.
package com.tnkfactory.ad;

import android.os.Parcel;

public class TnkAdFooterLayout {
    public TnkAdFooterLayout() {
    }

    public TnkAdFooterLayout(Parcel src) {
    }

    public void writeToParcel(Parcel dest, int flags) {
    }
}

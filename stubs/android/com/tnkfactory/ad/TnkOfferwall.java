// Stand-in for TNK's TnkOfferwall (TNK rwd SDK, not served). There is no ad network, so the offerwall
// shows no offers: opening it records the user it was opened for in shownForUser.
package com.tnkfactory.ad;

import android.content.Context;

import com.tnkfactory.ad.rwd.TnkSdkController;

public class TnkOfferwall {
    /** The user name of the last offerwall opened; null until one is opened. */
    public static String shownForUser;

    private final Context context;

    public TnkOfferwall(Context context) {
        this.context = context;
    }

    public void setUserName(String userName) {
        TnkSdkController.setUserName(context, userName);
    }

    public void setCOPPA(boolean state) {
        TnkSdkController.setCOPPA(context, state);
    }

    public void startOfferwallActivity(Context context) {
        shownForUser = TnkSdkController.getUserName(context);
    }
}

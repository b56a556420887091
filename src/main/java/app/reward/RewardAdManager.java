/*
 * Owns one rewarded-video ad instance and starts ad requests for it. requestAds refuses to run
 * while mIsRunning is set, shows a loading dialog and installs a fresh RewardAdListener per
 * request so each load carries its own key and result message. The listener and
 * RewardRequestCallback read and write the package-private fields directly to track progress.
 */
package app.reward;

import android.content.Context;

import app.config.CustomerStore;
import app.ui.LoadingDialog;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;

public final class RewardAdManager {

    /**
     * Obtained from MobileAds for mContext and freed only by release.
     */
    final RewardedVideoAd mAd;

    /**
     * Receives the updated CustomerData when a reward is granted.
     */
    private CustomerStore app;
    private boolean mIsRunning;
    boolean mIsPlayCompleteAD;
    /**
     * Set by onRewarded and cleared on start, load, failure and after the reward response; it
     * decides whether closing the ad claims a reward.
     */
    boolean bAdCompleted;

    final Context mContext;

    public RewardAdManager(final Context context, CustomerStore app) {
        super();
        this.mContext = context;
        this.app = app;
        this.mAd = MobileAds.getRewardedVideoAdInstance(mContext);
        this.bAdCompleted = false;
    }

    public final CustomerStore getApp() {
        return this.app;
    }

    public final boolean getMIsRunning() {
        return this.mIsRunning;
    }

    /**
     * Destroys the ad for mContext; requestAds should not be called after this.
     */
    public final void release() {
        mAd.destroy(mContext);
    }

    public final void requestAds(final String key, final String resultMsg) {

        // Ignores the call while a request is in progress, so repeated taps do not stack loads or
        // listeners.
        if (mIsRunning) return;

        mIsRunning = true;
        LoadingDialog.show(mContext, 0);
        mAd.setRewardedVideoAdListener(new RewardAdListener(this, key, resultMsg));
        mAd.loadAd(key, new AdRequest.Builder().build());
    }


    public final void setApp(CustomerStore customerStore) {
        this.app = customerStore;
    }

    public final void setMIsRunning(final boolean mIsRunning) {
        this.mIsRunning = mIsRunning;
    }
}

/*
 * Receives rewarded-video callbacks for one request made through RewardAdManager and drives the
 * reward flow. Loading shows the ad; onRewarded marks it completed; closing the ad after
 * completion asks the server for the reward through requestReward, whose answer
 * RewardRequestCallback handles. The listener shares mIsRunning and bAdCompleted with the manager,
 * clearing mIsRunning in most callbacks so a new request can start.
 */
package app.reward;

import android.view.Gravity;

import app.network.ApiService;
import app.network.MainApiProvider;
import app.ui.LoadingDialog;
import app.ui.ToastUtils;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.briderix.thekking.R;
import com.briderix.thekking.network.model.CustomerData;
import com.briderix.thekking.network.model.SingleData;

import retrofit2.Call;

public final class RewardAdListener implements RewardedVideoAdListener {

    public final RewardAdManager manager;

    /**
     * Used both as the ad unit passed to loadAd and as the payload of the reward request.
     */
    public final String key;
    /**
     * Message shown by RewardRequestCallback once the server grants the reward.
     */
    public final String resultMsg;

    public RewardAdListener(final RewardAdManager manager, final String key, final String resultMsg) {
        this.manager = manager;
        this.key = key;
        this.resultMsg = resultMsg;
    }

    @Override
    public void onRewarded(final RewardItem rewardItem) {
        manager.setMIsRunning(false);
        manager.bAdCompleted = true;
    }

    @Override
    public void onRewardedVideoAdClosed() {
        manager.setMIsRunning(false);
        // The reward is only claimed when onRewarded fired before closing; closing early leaves
        // bAdCompleted false and nothing is sent.
        if (manager.bAdCompleted) {
            manager.mIsPlayCompleteAD = true;
            LoadingDialog.show(manager.mContext);

            ApiService apiService = MainApiProvider.INSTANCE.with(manager.mContext);
            if (apiService != null) {
                // If apiService or apiCall is null no callback runs to hide the loading dialog
                // shown just above.
                Call<CustomerData> apiCall = apiService.requestReward(new SingleData(key));
                if (apiCall != null)
                    apiCall.enqueue(new RewardRequestCallback(this, manager.mContext, true));
            }
        }
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(final int error) {
        manager.setMIsRunning(false);
        // Failure clears the completed flag so a later close cannot claim a reward, and hides the
        // dialog shown in requestAds before reporting the error code.
        manager.bAdCompleted = false;

        LoadingDialog.hide(manager.mContext);
        ToastUtils.show(manager.mContext, manager.mContext.getString(R.string.error_ad_load) + " code : " + error, Gravity.CENTER);
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
        manager.setMIsRunning(false);
    }

    @Override
    public void onRewardedVideoAdLoaded() {

        LoadingDialog.hide(manager.mContext);

        // Reset before showing so a completion left over from an earlier ad does not count for
        // this one.
        manager.bAdCompleted = false;

        if (manager.mAd.isLoaded()) manager.mAd.show();
        else
            ToastUtils.show(manager.mContext, manager.mContext.getString(R.string.error_ad_load), Gravity.CENTER);

        manager.setMIsRunning(false);
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoCompleted() {
        manager.setMIsRunning(false);
    }

    @Override
    public void onRewardedVideoStarted() {
        // A newly started video clears any earlier completion; only a later onRewarded sets it
        // again.
        manager.bAdCompleted = false;
    }
}

// Stand-in for TNK's rwd.TnkSdkController (TNK rwd SDK, not served), with the calls that TnkSession
// makes. There is no ad network or TNK server: no ad is ever ready or shown, no points are earned,
// and of the user settings only those read back are kept, in memory.
package com.tnkfactory.ad.rwd;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.tnkfactory.ad.AdListTabView;
import com.tnkfactory.ad.AdListType;
import com.tnkfactory.ad.AdListView;
import com.tnkfactory.ad.AgreePrivacyPopupListener;
import com.tnkfactory.ad.ServiceCallback;
import com.tnkfactory.ad.TnkAdListener;
import com.tnkfactory.ad.TnkCode;
import com.tnkfactory.ad.TnkLayout;

/**
 * The context and activity arguments are ignored: the user name and privacy flag sit in two static
 * fields shared by the whole process, so every TnkOfferwall sees the last name set. Every query
 * answers a fixed value (0, false or an empty array) and every callback-taking overload never
 * calls its listener, where the SDK reports point and ad state from the TNK server.
 */
public final class TnkSdkController {
    private static String userName;
    private static boolean agreePrivacy;

    private TnkSdkController() {
    }

    // start-up
    public static void initInstance(Context context, String id) {
    }

    public static void initInstance(Context context) {
    }

    public static void applicationStarted(Context context) {
    }

    // user settings
    public static void setUserName(Context context, String name) {
        userName = name;
    }

    public static String getUserName(Context context) {
        return userName;
    }

    public static void setCOPPA(Context context, boolean state) {
    }

    public static boolean getAgreePrivacy(Activity activity) {
        return agreePrivacy;
    }

    public static void setAgreePrivacy(Activity activity, boolean agree) {
        agreePrivacy = agree;
    }

    public static void setGdprConsent(Context context, boolean consent) {
    }

    public static void setUserGender(Context context, TnkCode code) {
    }

    public static void setUserAge(Context context, int userAge) {
    }

    public static void setUserCat(Context context, String category) {
    }

    public static void setUserCatExt(Context context, String category) {
    }

    public static void setDeviceIds(Context context, String deviceId, String platformId) {
    }

    public static void setPopupAnimationResourceId(Context context, int animationResId) {
    }

    public static void setAdWallStyle(Context context, int style, int styleOption) {
    }

    public static void setAdWallReload(Context context) {
    }

    public static int getReferrer(Context context) {
        return 0;
    }

    // interstitial ads: none is ready
    public static void showInterstitialAd(Activity activity, String placement, long duration, TnkAdListener listener) {
    }

    public static void prepareInterstitialAd(Activity activity, String placement, View anchorView, View showTrigger,
            TnkAdListener listener) {
    }

    public static boolean hasInterstitialAd(Context context) {
        return false;
    }

    public static boolean hasInterstitialAd(Context context, String placement) {
        return false;
    }

    // ad lists: empty
    public static void showAdList(Activity activity, String placement, AdListType listType, TnkLayout layout, long duration) {
    }

    public static void showAdListByType(Activity activity, String placement, TnkLayout layout, long duration,
            AdListType... types) {
    }

    public static void popupAdList(Activity activity, String placement, AdListType listType, TnkAdListener listener,
            TnkLayout layout) {
    }

    public static void removeCurrentAdListDetail(Activity activity) {
    }

    public static boolean isAdListDetailVisible(Activity activity) {
        return false;
    }

    public static AdListTabView createAdListTabView(Activity activity, String placementId, TnkLayout layout,
            AdListType... listType) {
        return new AdListTabView(activity);
    }

    public static AdListView createAdListView(Activity activity, TnkLayout layout, boolean sharedMode,
            TnkAdListener listener, AdListType listType, int limit) {
        return new AdListView(activity);
    }

    public static void showAgreePrivacyPopup(Activity activity, AgreePrivacyPopupListener listener) {
    }

    public static void showTutorialPopup(Activity activity) {
    }

    // actions and points: nothing earned, nothing to spend
    public static void actionCompleted(Context context, String key) {
    }

    public static void buyCompleted(Context context, String key) {
    }

    public static void prohibitConcurrentInvoke(Context context, String groupKey, String groupName) {
    }

    public static void deleteTestLog(Context context) {
    }

    public static long[] purchaseItem(Context context, int id, String count) {
        return new long[0];
    }

    public static void purchaseItem(Context context, int id, String count, boolean pay, ServiceCallback listener) {
    }

    public static int queryPoint(Context context) {
        return 0;
    }

    public static void queryPoint(Context context, boolean pay, ServiceCallback listener) {
    }

    public static int withdrawPoints(Context context, String key) {
        return 0;
    }

    public static void withdrawPoints(Context context, String key, boolean pay, ServiceCallback listener) {
    }

    public static int[] requestPayForInstalls(Context context) {
        return new int[0];
    }

    public static void requestPayForInstalls(Context context, boolean pay, ServiceCallback listener) {
    }

    public static void queryPublishState(Context context, boolean flag, ServiceCallback listener) {
    }

    public static void queryAdvertiseState(Context context, boolean flag, ServiceCallback listener) {
    }

    public static void queryAdvertiseCount(Context context, boolean flag, ServiceCallback listener) {
    }
}

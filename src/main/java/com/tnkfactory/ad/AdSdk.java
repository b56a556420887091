/*
 * Builds a process-wide singleton that gathers app and device facts into one AdConfig2 at
 * construction and hands that object to the services it creates. getInstance runs init once. init
 * reads manifest meta-data, the AdMediaActivity orientation, and telephony, screen, DRM and store
 * data, then builds the AdConfig loader from the filled config and records four tracker events.
 * getInventory and getVideoService each lazily create one InterstitialAdController or VideoService
 * that shares the loader and config. destroy and releaseVideoService tear the video service down,
 * so a later call builds a new one. setUserInfo writes straight into the shared config, so every
 * holder of that object sees the new values.
 */
package com.tnkfactory.ad;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.media.MediaDrm;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.Toast;

import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

/**
 * 
 * AdSdk holds the SDK configuration and the ad services.
 *
 */
public class AdSdk {
    
    // DRM scheme used to read the device unique id
    private static final UUID DRM_UUID = new UUID(-1301668207276963122L, -6645017420763422227L);
    
    /**
     * Null until the first getInstance call and again after destroy; isInitialized only tests this
     * field.
     */
    private static AdSdk instance = null;

    // configuration : set by values below
    private AdConfig2 config = new AdConfig2();

    // ad loader
    private AdConfig loader = null;
    
    // event tracker implementation
    private EventTracker tracker = new EventTracker();
    
    // distribute application id (inventory)
    private InterstitialAdController inventory = null;
    
    // video service
    private VideoService videoService = null;
    
    
    // default device orientation for video ad
    private int orientation = Configuration.ORIENTATION_LANDSCAPE;
    
    // adPlus mode 
    private boolean adPlus = false;
    
    /**
     * 
     * Creates a singleton of AdSdk.
     * 
     * @param c
     *  The context of application.
     * @return
     *  AdSdk singleton instance.
     */
    public static synchronized AdSdk getInstance(Context c) {
        // Because getInstance is synchronized, creation and the checks below run only when no
        // instance exists: once per process, or once after each destroy.
        if (instance == null) {
            instance = new AdSdk(c);
            
            // The outer catch swallows any exception from these checks, for example Toast.makeText
            // on a thread without a Looper, so the new instance is still returned.
            try {
                try {
                    // check that the framework classes were not stripped by ProGuard
                    instance.getClass().getClassLoader().loadClass("com.tnkfactory.framework.vo.ValueObject");
                } catch (ClassNotFoundException e) {
                    Logger.e("Using progard? Put '-keep class com.tnkfactory.**' in your proguard setting file !!");
                    Toast.makeText(c, "Using progard? Put '-keep class com.tnkfactory.**' in your proguard setting file !!", Toast.LENGTH_LONG).show();
                }
                
                // Compares a build constant against a fixed string and on mismatch only logs and
                // shows a toast; nothing in this class depends on the result.
                if(!AdConstants.EXPECTED_HASH.equals("ce6c1586b31ede6ae331704d35ff34b39ed511006a46c7845f43b975")) {
                    Logger.e("On Development System!!??");
                    Toast.makeText(c, "On Development System!!??", Toast.LENGTH_LONG).show();
                }

            } catch (Exception ee) {
            }

            
        }
        return instance;
    }
    
    /**
     * Returns a status whether sdk is initialized or not.
     * @return boolean value
     */
    public static boolean isInitialized() {
        // Does not create the instance; it stays true until destroy clears the singleton.
        return instance != null;
    }
    
    /**
     * Computed once at class load through ViewUtils.decode; KEY turns the same bytes into a String
     * with the platform default charset.
     */
    public final static byte[] KEY_BYTES = ViewUtils.decode("3339306d3f2d336a666c73");
    public final static String KEY = new String(KEY_BYTES);
    
    /**
     * Returns dflt when the key is absent, and also when meta is null or the value cannot be read,
     * since both throw into the catch, which only logs.
     */
    private boolean getBooleanMeta(Bundle meta, String key, boolean dflt) {
        try {
            if (meta.containsKey(key)) {
                return meta.getBoolean(key);
            }
        } catch (Exception e) {
            Logger.e("invalid meta-data, check '"+key+"' setting.");
        }
        return dflt;
    }


    /**
     * Private so instances come only from getInstance; all app and device data is gathered
     * synchronously on the calling thread.
     */
    private AdSdk(Context context) {
        init(context);
    }
    
    /**
     * destroy the sdk 
     */
    public static void destroy() {
        // Not synchronized: it first releases the video service so its cache and executor are shut
        // down, then drops the singleton, so the next getInstance runs init from scratch.
        if(instance != null) {
            instance.releaseVideoService();
            
        }
        instance = null;
        
    }
    
    private void init(Context context) {
        config.packageName = context.getPackageName();
        PackageManager pmgr = context.getPackageManager();
        try {
            PackageInfo pinfo = pmgr.getPackageInfo(config.packageName, 0);
            
            config.versionName = pinfo.versionName;
            config.installer = pmgr.getInstallerPackageName(config.packageName);
            
            // Everything up to metaLoaded shares one try, so a missing package, null meta-data or
            // missing tnkad_app_id skips the rest. In that case appId stays unset, metaLoaded
            // keeps its default, and tracking and adPlus stay false.
            Bundle meta = pmgr.getApplicationInfo(config.packageName, PackageManager.GET_META_DATA).metaData;
            
            // An override app id from AdHelper wins over the manifest value. Either way dashes are
            // removed and then whitespace is trimmed, e.g. " ab-cd-12 " becomes "abcd12".
            String o_appId = AdHelper.getOverrideAppId(context);
            if (o_appId == null) {
                config.appId = meta.getString("tnkad_app_id").replaceAll("-", "").trim();
            } else {
                // use the override app id
                config.appId = o_appId.replaceAll("-", "").trim();
            }
            
            config.tracking = getBooleanMeta(meta, "tnkad_tracking", false);
            config.metaLoaded = true;
            
            adPlus = getBooleanMeta(meta, "tnkad_adplus", false);
            
        } catch (Exception e) {
            Logger.e("initialization failed : no meta-data "+e.toString());
        }
        
        try{
            // Looks the activity up under the fixed com.tnkfactory.ad name in this app's manifest.
            // If it is not declared, the lookup throws, activityFound becomes false and
            // orientation keeps its landscape default.
            ActivityInfo actInfo = pmgr.getActivityInfo(new ComponentName(config.packageName, "com.tnkfactory.ad." + AdMediaActivity.class.getSimpleName()), 0);
            int so = actInfo.screenOrientation;            
            // Only these four portrait modes switch to portrait; any other mode, such as
            // unspecified or sensor, leaves landscape, which getVideoService later passes to
            // VideoService.
            if(so == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    || so == ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                    || so == ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
                    || so == ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT){
                orientation = Configuration.ORIENTATION_PORTRAIT;
            }
            config.activityFound = true;
        }catch(Exception e){
            Logger.e("no tnk AdMediaActivity2");
            config.activityFound = false;
        }
        
        config.model = Build.MODEL;
        config.osVersion = Build.VERSION.RELEASE;
        config.osSdkVersion = String.valueOf(Build.VERSION.SDK_INT);        
        String[] networkInfo = getNetworkInfo(context);
        // getNetworkInfo gives "" rather than null when no country is known, so this yields either
        // "" or an upper-cased code such as "kr" becoming "KR".
        config.countryCode = networkInfo[1].toUpperCase();
        config.language = Locale.getDefault().getLanguage();
        
        TimeZone tz = TimeZone.getDefault();
        // Whole hours only, because integer division truncates toward zero: +05:30 gives 19800000
        // / 3600000 = 5 and -03:30 gives -3. The offset includes any daylight time in effect now.
        config.timezoneOffset = (int) (tz.getOffset(System.currentTimeMillis()) / (3600 * 1000));

        Logger.d(config.language);
        // get default user-agent for applcation.
        config.userAgent = ViewUtils.getUserAgent(context);
        //device drm info
        String[] drmInfo = getDrmInfo();
        // Only one of the L1 and L3 fields is filled. Any other level, or the null pair from
        // getDrmInfo, leaves both untouched.
        if("L1".equals(drmInfo[1])){
            config.drmIdL1 = drmInfo[0];
        }else  if("L3".equals(drmInfo[1])){
            config.drmIdL3 = drmInfo[0];
        }
        
        config.simOperator = networkInfo[0];
        float[] screenInfo = getScreenInfo(context);
        config.screenWidthPx = (int)screenInfo[0];
        config.screenDensity = screenInfo[1];
        config.screenWidthDp = screenInfo[2];
        // screenScale uses the real density when it is below the width-based scale (widthPx / 320)
        // / 1.24. E.g. 1080 px at 2.625: 3.375 / 1.24 ≈ 2.72, density is lower, so the scale is
        // 2.625. For 720 px at 2.0: 2.25 / 1.24 ≈ 1.81, density is not lower, so the scale is
        // 2.25.
        if (config.screenDensity < (config.screenWidthPx / 320f) / 1.24d) {
        	config.screenScale = config.screenDensity;
        } else {
        	config.screenScale = (config.screenWidthPx / 320f);
        }
        
        // checkStores results map by index to tstore, ollehMarket and ozStore, in that order.
        boolean[] storeCheck = ViewUtils.checkStores(context);
        config.tstore = storeCheck[0];
        config.ollehMarket = storeCheck[1];
        config.ozStore = storeCheck[2];
        
        config.networkCountry = AdHelper.getNetworkCountry(context);
        
        config.deviceId = ViewUtils.getDeviceId(context);

        // init runs inside the constructor, before setUserInfo can be called on this instance, so
        // the key is derived from the userId that AdConfig2 starts with. setUserInfo does not
        // recompute it.
        config.trackingKey = ViewUtils.getTrackingKey(context, config.userId);
        
        config.connectionType = ViewUtils.getConnectionType(context);
        
        // A failing package-receiver check only logs, so packageReceiver keeps its default and
        // initialization continues.
        try {
            config.packageReceiver = ViewUtils.checkPackageReceiver(context);
        } catch (Exception e) {            
            Logger.e("check pacakge receiver error : " + e.toString());
        }
        
        logConfig();
        
        // Built only after every config field above is set, because the loader receives this
        // config and the metaLoaded flag when it is constructed.
        loader = new AdConfig(config, tracker, config.metaLoaded);
        
        // These four events are recorded on every initialization: on the first getInstance and
        // again after each destroy.
        tracker.track(AdConstants.getString(AdConstants.EVENT_CATEGORY), AdConstants.getString(AdConstants.EVENT_OPEN));
        tracker.track(AdConstants.getString(AdConstants.EVENT_CATEGORY), AdConstants.getString(AdConstants.EVENT_CLOSE)); 
        tracker.track(AdConstants.getString(AdConstants.EVENT_VIEW_CATEGORY), AdConstants.getString(AdConstants.EVENT_VIEW));
        tracker.track(AdConstants.getString(AdConstants.EVENT_VIEW_CATEGORY), AdConstants.getString(AdConstants.EVENT_CLICK));
        
        Logger.e("sdk version : 6.61" + AdConstants.SDK_VERSION);
    }
    
    //  0 : operator name, 1 validated country iso 
    private String[] getNetworkInfo(Context context) 
    {
        // Defaults are "-" for the operator and "" for the country, returned when the telephony
        // service is missing or throws. An empty SIM operator name falls back to the network
        // operator name.
        String simOpName = "-";
        String networkCountry = "";
        try {
            TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telManager != null) {
                String ciso = telManager.getNetworkCountryIso();
                if (ViewUtils.isEmpty(ciso) == false) {
                    networkCountry = ciso;
                }
                
                simOpName = telManager.getSimOperatorName();
                if (ViewUtils.isEmpty(simOpName)) {
                    simOpName = telManager.getNetworkOperatorName();
                }
                
                Logger.d("network country = " + networkCountry + ", "+simOpName);
            }
        } catch (Exception e) {
            Logger.e("initalization failed : no network operator " + e.toString());
        }
        
        return new String[]{simOpName, networkCountry};
    }
    
    //  0 : screen pixel size, 1 screen density : ldpi type size rate, 2 screen dp size
    private float[] getScreenInfo(Context context) 
    {
    	// default value replace
        int screenPixels = 0;
        // These fallbacks (0 px, density 1.0, 320 dp) are returned when the display metrics cannot
        // be read.
        float screenDensity = 1.0f;
        float screenDpWidth = 320f;
        try {
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(dm);
            // Uses the shorter side, so the value is the portrait width in either orientation.
            // E.g. 1080x2340 at density 2.625 gives 1080 px and about 411.4 dp.
            screenPixels = Math.min(dm.widthPixels, dm.heightPixels);
            screenDensity = dm.density;
            screenDpWidth = screenPixels / screenDensity;
            Logger.d("screen resolution : " + screenPixels + " : " + screenDensity);
        } catch (Exception e) {
            Logger.e("intialization failed : no screen resolution");
        }
        
        return new float[]{screenPixels, screenDensity, screenDpWidth};
    }
    
 // 0 : deviceUniqueId
    // 1 : securityLevel
    private String[] getDrmInfo()
    {
        // Both entries stay null below API 18, when the scheme is unsupported, or on any
        // Throwable. If only the securityLevel read fails, the id is kept with a null level, which
        // init then ignores.
        String did = null;String slv = null;
        try {
            
            // MediaDrm exists only from API 18, so older devices return the null pair before
            // touching the class.
            if(Build.VERSION.SDK_INT < 18)
                return new String[] {did, slv};
            
            MediaDrm drm = new MediaDrm(DRM_UUID);
            try {
                byte[] id = drm.getPropertyByteArray("deviceUniqueId");
                // NO_WRAP keeps the encoded id on a single line, and trim strips any surrounding
                // whitespace.
                did = Base64.encodeToString(id, Base64.NO_WRAP).trim();
                
                slv = drm.getPropertyString("securityLevel");
            } finally {
                // close exists only from API 28, so older versions free the session with release.
                // The finally block runs even when a property read throws.
                if(Build.VERSION.SDK_INT >= 28)
                    drm.close();
                else
                    drm.release();
            }
        } catch (Throwable e) {
            Logger.d("no wdvn..");
        }
        
        return new String[] {did, slv};
    }
    
    /**
     * Debug output of the collected values; it changes no state.
     */
    private void logConfig() {
        Logger.d("* application Id      : " + config.appId);
        Logger.d("* application Package : " + config.packageName);
        Logger.d("* application Version : " + config.versionName);
        Logger.d("* device Model        : " + config.model);
        Logger.d("* device OS Version   : " + config.osVersion);
        Logger.d("* device Sim Operator : " + config.simOperator);
        Logger.d("* device Country Code : " + config.countryCode);
        Logger.d("* device Language     : " + config.language);
        Logger.d("* screen Resolution   : " + config.screenWidthPx);
        Logger.d("* screen Scale        : " + config.screenDensity);
        Logger.d("* tstore        : " + config.tstore);
        Logger.d("* olleh market  : " + config.ollehMarket);
        Logger.d("* ozstore       : " + config.ozStore);
    }
    
    
    /**
     * 
     * Setting the user id and key.
     * 
     * @param userId
     *  User id.
     * @param userKey
     *  User key.
     */
    public void setUserInfo(String userId, String userKey) {
        // Writes into the config object the loader and services already hold, so their later reads
        // see these values. The trackingKey set during init stays as it was.
        config.userId = userId;
        config.userKey = userKey;
    }
    
    /**
     * 
     * Returns instance for the distribution application. 
     * @param context
     *  A Context of application.
     * @return
     *  Instance for distribution application.
     */
    public synchronized InterstitialAdController getInventory(Context context) {
        // Created once per AdSdk instance under the lock; only the first call's context reaches
        // the constructor, and later contexts are ignored.
        if (inventory == null) {
            inventory = new InterstitialAdController(context, loader, config);
        }
        return inventory;
    }
    
    /**
     * 
     * Returns instance for loading the ad from server.
     * @return
     *  Instance for loading ad.
     */
    public AdConfig getLoader() {
        // Returns the same AdConfig instance that the inventory controller and video service are
        // built with.
        return loader;
    }
    
    
    /**
     * 
     * Returns service instance for the video ad.
     * @param context
     *  A Context of application.
     * @return
     *  Service instance for the video ad.
     */
    public synchronized VideoService getVideoService(Context context){
        // Created once with the orientation resolved in init; later contexts are ignored until
        // releaseVideoService clears the field.
        if (videoService == null) {
            Logger.d("#### Create Video service");
            videoService = new VideoService(context, loader, config, orientation);
        }
        
        return videoService;
    }
    
    /**
     * 
     * Returns the event tracker instance.
     * @return
     *  EventTracker instance.
     */
    public EventTracker getTracker() {
        return tracker;
    }
    
    /**
     * 
     * Returns instance of VideoService. 
     * @return
     *  Instance of VideoService.
     */
    public VideoService peekVideoService(){
        // Unlike getVideoService, it never creates the service and is not synchronized. It returns
        // null before the first getVideoService call and after a release.
        return videoService;
    }
    
    /**
     * 
     * Release the VideoService instance. */
    public synchronized void releaseVideoService(){
        
        // Shuts the service down before dropping the reference, so its cache is cleared and its
        // executor stops accepting new tasks.
        if(null != videoService){
                videoService.shutdown();
                videoService = null;
        }
        
    }
    
    /**
     * 
     * Returns AdConfig2 instance.
     * @return
     *  AdConfig2 instance.
     */
    public AdConfig2 getConfig() {
        // Returns the live shared object, not a copy, so changes made through it reach the loader
        // and the services.
        return config;
    }    

}

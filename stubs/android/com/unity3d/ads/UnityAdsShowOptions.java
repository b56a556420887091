// Stand-in for Unity Ads' UnityAdsShowOptions (unity-ads, not served): no options are used.
package com.unity3d.ads;

public class UnityAdsShowOptions {
}

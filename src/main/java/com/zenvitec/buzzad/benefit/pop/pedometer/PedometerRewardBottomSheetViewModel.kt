/*
 * Loads one native ad for the reward unit ID taken from PedometerConfig. The result is published
 * through two LiveData fields: nativeAd on success, or nativeAdError on failure, which is also
 * logged. The bottom sheet observes both fields, and each loadAd call starts a fresh load on the
 * same loader.
 */
package com.zenvitec.buzzad.benefit.pop.pedometer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenvitec.buzzad.benefit.core.ad.AdError
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdLoader
import com.zenvitec.lib.BuzzLog
import javax.inject.Inject

class PedometerRewardBottomSheetViewModel @Inject constructor(pedometerConfig: PedometerConfig) : ViewModel() {
    val TAG = "RewardBottomSheetVM"

    val nativeAd = MutableLiveData<NativeAd>()
    val nativeAdError = MutableLiveData<AdError>()

    /**
     * Created once per view model, so every load uses the unit ID read at construction.
     */
    private val nativeAdLoader = NativeAdLoader(pedometerConfig.rewardUnitId)

    fun loadAd() {
        nativeAdLoader.loadAd(object : NativeAdLoader.OnAdLoadedListener {
            override fun onAdLoaded(ad: NativeAd) {
                nativeAd.value = ad
            }

            override fun onLoadError(error: AdError) {
                nativeAdError.value = error
                BuzzLog.e(TAG, "Fail to load pedometer bottom sheet ad: ${error.localizedMessage}")
            }
        })
    }
}

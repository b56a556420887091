/*
 * Holds the feed screen's state as LiveData, filled from remote config, the user context, the
 * total-reward stream and a bus event, all started in init. Base rewards take two steps:
 * requestBaseRewardIfAvailable fetches the feed reward, and a positive amount goes to
 * requestBaseReward. That method claims the reward, then publishes either a plain amount or a
 * bridge-point pair, depending on point activation. Subscriptions kept in disposables are released
 * in onCleared.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.viewmodel

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.buzzad.benefit.core.models.BaseReward
import com.zenvitec.buzzad.benefit.core.models.UserProfile
import com.zenvitec.buzzad.benefit.core.point.BuzzAdPointConfig
import com.zenvitec.buzzad.benefit.core.point.PointManager
import com.zenvitec.buzzad.benefit.core.reward.domain.BaseRewardUseCase
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig
import com.zenvitec.buzzad.benefit.presentation.feed.FeedRemoteConfigService
import com.zenvitec.buzzad.benefit.presentation.feed.SingleLiveEvent
import com.zenvitec.buzzad.benefit.presentation.feed.domain.TotalRewardUseCase
import com.zenvitec.buzzad.benefit.presentation.feed.domain.valueobject.FeedRemoteConfig
import com.zenvitec.buzzad.benefit.presentation.feed.fab.OptInAndShowPopSuccessEvent
import com.zenvitec.buzzad.benefit.presentation.feed.toolbar.menu.MenuType
import com.zenvitec.lib.BuzzLog
import com.zenvitec.lib.rxbus.RxBus
import disposable.CompositeDisposable
import rx.Single
import rxandroid.AndroidSchedulers
import rxkotlin.addTo
import schedulers.Schedulers

@SuppressLint("CheckResult")
class FeedViewModel(
    private val feedConfig: FeedConfig,
    private val feedRemoteConfigService: FeedRemoteConfigService,
    private val baseRewardUseCase: BaseRewardUseCase,
    private val userProfile: UserProfile?,
    private val pointManager: PointManager?,
    private val totalRewardUseCase: TotalRewardUseCase,
) : ViewModel() {
    /**
     * The mutable holder stays private and outside code sees only the read-only totalReward view,
     * so only this class can publish a total.
     */
    private val totalRewardLiveData = MutableLiveData<Int>()
    val totalReward: LiveData<Int>
        get() = totalRewardLiveData
    var tabNames: MutableLiveData<List<String>> = MutableLiveData()
    /**
     * Holds one filter-name list per tab index, and stays null until remote config supplies a
     * non-null tabs list.
     */
    var filterNames: MutableLiveData<List<List<String?>?>?> = MutableLiveData(null)
    var isTabVisible: MutableLiveData<Boolean> = MutableLiveData(false)

    val receivedBaseReward = MutableLiveData<Int>()

    /**
     * Pairs a claimed reward amount with the point config's minimum redeem amount, for example
     * amount 50 with minimum 1000, for the bridge-point path.
     */
    data class BridgePointBaseReward(
        val amount: Int,
        val minRedeemReward: Int,
    )

    val bridgePointReceivedBaseReward = MutableLiveData<BridgePointBaseReward>()

    /**
     * Set to true on every opt-in bus event; this class never resets it to false.
     */
    val optInAndShowPopSuccess = MutableLiveData<Boolean>()
    val isFeedFragmentDestroyed = SingleLiveEvent<Boolean>()
    val isProcessing = MutableLiveData<Boolean>()
    val isRouletteEnabled = MutableLiveData(false)
    val clickedMenu = SingleLiveEvent<MenuType>()

    val isNewUiEnabled = MutableLiveData<Boolean>()
    val pointUnit = MutableLiveData<String>()

    private val disposables = CompositeDisposable()

    /**
     * Only initRouletteEnabled writes its value synchronously here; the other loaders only
     * subscribe, and their LiveData is written whenever their sources emit.
     */
    init {
        initRouletteEnabled()
        loadFeedRemoteConfig()
        subscribeNewUiEnabled()
        subscribeOptInEvent()
        loadTotalReward()
        loadUserContext()
    }

    private fun subscribeNewUiEnabled() {
        // Values are switched to the main thread before writing; errors go to ignoreError, which
        // leaves isNewUiEnabled without a value.
        feedRemoteConfigService.isNewUiEnabled()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { enabled ->
                    isNewUiEnabled.value = enabled
                },
                { ignoreError(it) },
            )
    }

    /**
     * Kept in disposables so the request is released in onCleared; pointUnit takes the context's
     * point unit on the main thread.
     */
    private fun loadUserContext() {
        disposables.add(
            BuzzAdBenefitBase.getInstance().core.getUserContextUsecase
                .execute()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { userContext ->
                        pointUnit.value = userContext.pointInfo.unit
                    },
                    { logUserContextError(it) },
                ),
        )
    }

    private fun loadFeedRemoteConfig() {
        // All writes happen in doOnSuccess, so the success callback in subscribe has nothing left
        // to do and only failures are logged.
        feedRemoteConfigService.getFeedRemoteConfig()
            .doOnSuccess(
                { feedRemoteConfig ->
                    tabNames.value = feedRemoteConfig.tabNames
                    isTabVisible.value = feedRemoteConfig.isTabUiEnabled
                    // When tabs is null, filterNames keeps its previous value; with three tabs it
                    // becomes the filter names for indices 0, 1 and 2, in that order.
                    feedRemoteConfig.tabs?.let { tabs ->
                        filterNames.value = tabs.indices.map { index ->
                            feedRemoteConfig.getFilterNames(index)
                        }
                    }
                },
            )
            .subscribe(
                { ignoreFeedRemoteConfig(it) },
                { logFeedConfigError(it) },
            )
    }

    private fun initRouletteEnabled() {
        isRouletteEnabled.value = feedRemoteConfigService.isFeedRouletteEnabled()
    }

    private fun loadTotalReward() {
        val disposable = totalRewardUseCase
            .getTotalReward()
            .subscribe(
                { totalRewardLiveData.setValue(it) },
                { logTotalRewardError(it) },
            )
        disposables.add(disposable)
    }

    private fun subscribeOptInEvent() {
        // Only the arrival of an OptInAndShowPopSuccessEvent matters, not its contents; it is
        // received on the io scheduler and delivered on the main thread.
        val disposable =
            RxBus.register(OptInAndShowPopSuccessEvent::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { optInAndShowPopSuccess.value = true },
                    { logOptInEventError(it) },
                )
        disposable.addTo(disposables)
    }

    /**
     * Treats a missing point manager as inactive, so without one every claimed reward goes to
     * receivedBaseReward.
     */
    private val pointActivated: Single<Boolean>
        get() = pointManager?.isActivated() ?: Single.just(false)

    private fun requestBaseReward(baseReward: BaseReward) {
        // A null userProfile makes this a no-op; the profile's ids and the feed unit id identify
        // the claim.
        userProfile?.let {
            // andThen subscribes to pointActivated only after the claim completes, so a failed
            // claim never checks activation and is logged by logBaseRewardError.
            baseRewardUseCase
                .requestBaseReward(
                    it.userId,
                    it.adId,
                    it.userDeviceId,
                    feedConfig.unitId,
                    baseReward,
                )
                .andThen(pointActivated)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // True loads the point app config and publishes a BridgePointBaseReward;
                        // false publishes only the amount to receivedBaseReward.
                        if (it) {
                            // If pointManager or its appConfig is null here, nothing is published
                            // for this reward.
                            pointManager
                                ?.appConfig
                                ?.subscribe(
                                    { handleBridgePointConfig(baseReward, it) },
                                    { logBridgePointError(baseReward, it) },
                                )
                        } else {
                            receivedBaseReward.setValue(baseReward.amount)
                        }
                    },
                    { logBaseRewardError(baseReward, it) },
                )
        }
    }

    private fun handleBridgePointConfig(
        baseReward: BaseReward,
        config: BuzzAdPointConfig,
    ) {
        bridgePointReceivedBaseReward.setValue(
            BridgePointBaseReward(
                baseReward.amount,
                config.minRedeemAmount,
            ),
        )
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    fun onFeedFragmentDestroyed() {
        isFeedFragmentDestroyed.value = true
    }

    fun onMenuClicked(menuType: MenuType) {
        clickedMenu.value = menuType
    }

    /**
     * A null or empty userId or adId returns from the whole method, because let is inline and the
     * return is non-local.
     */
    fun requestBaseRewardIfAvailable() {
        userProfile?.let {
            val userId = it.userId
            if (userId.isNullOrEmpty()) {
                return
            }
            val adId = it.adId
            if (adId.isNullOrEmpty()) {
                return
            }

            baseRewardUseCase
                .fetchFeedBaseReward(userId, adId, it.userDeviceId, feedConfig.unitId)
                .subscribe(
                    {
                        // Only positive amounts are claimed: a fetched amount of 0 stops here,
                        // while 100 goes on to requestBaseReward.
                        if (it.amount > 0) {
                            requestBaseReward(it)
                        }
                    },
                    { logBaseRewardFetchError(it) },
                )
        }
    }

    companion object {
        private fun ignoreError(throwable: Throwable) {
            // Intentionally blank
        }

        private fun logUserContextError(throwable: Throwable) {
            BuzzLog.e(FeedViewModel::class.java.simpleName, "Failed to load UserContext", throwable)
        }

        private fun logFeedConfigError(throwable: Throwable) {
            BuzzLog.e(
                FeedViewModel::class.java.simpleName,
                "Failed to load FeedRemoteConfigRecord",
                throwable,
            )
        }

        private fun ignoreFeedRemoteConfig(feedRemoteConfig: FeedRemoteConfig) {
            // Intentionally blank
        }

        /**
         * Logs at debug level with an empty message, unlike the error-level logs for user context,
         * config and base reward failures.
         */
        private fun logTotalRewardError(error: Throwable) {
            BuzzLog.d(FeedViewModel::class.java.simpleName, "", error)
        }

        private fun logOptInEventError(throwable: Throwable) {
            BuzzLog.d(FeedViewModel::class.java.simpleName, throwable)
        }

        private fun logBaseRewardFetchError(error: Throwable) {
            BuzzLog.e(FeedViewModel::class.java.simpleName, "Failed to get base reward", error)
        }

        /**
         * Called when loading the point app config fails after a successful claim; its message
         * matches logBaseRewardError, so the log text alone does not tell the two apart.
         */
        private fun logBridgePointError(
            baseReward: BaseReward,
            error: Throwable,
        ) {
            BuzzLog.e(
                FeedViewModel::class.java.simpleName,
                "Failed to handle base reward: $baseReward",
                error,
            )
        }

        private fun logBaseRewardError(
            baseReward: BaseReward,
            throwable: Throwable,
        ) {
            BuzzLog.e(
                FeedViewModel::class.java.simpleName,
                "Failed to handle base reward: $baseReward",
                throwable,
            )
        }
    }
}

/*
 * Runs a background job that posts, clears or skips an ad push notification, but only once a user
 * session key is available. The Rx chain polls for a session key, then asks the repository what to
 * do. To post, it checks that the first feed ad is complete, picks the remote config entry for the
 * current hour, downloads that entry's icon and hands both to the updater. A shared
 * NotificationInfo carries the entry and bitmap from step to step, so the steps must run in this
 * order. Every ending (finished, empty, error or the 30-second timeout) reports success to
 * WorkManager.
 */
package com.zenvitec.buzzad.benefit.presentation.notification

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.app.NotificationManagerCompat
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.buzzad.benefit.core.ad.AdError
import com.zenvitec.buzzad.benefit.core.auth.AuthManager
import com.zenvitec.buzzad.benefit.core.io.PreferenceStore
import com.zenvitec.buzzad.benefit.core.models.PushRemoteConfig
import com.zenvitec.buzzad.benefit.core.models.PushRemoteConfigEntry
import com.zenvitec.buzzad.benefit.core.models.UserProfile
import com.zenvitec.buzzad.benefit.presentation.feed.FeedHandler
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import com.zenvitec.buzzad.benefit.presentation.notification.domain.NotificationInfo
import com.zenvitec.lib.BuzzLog
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * Dependencies come in through the primary constructor, so callers can supply their own; the
 * two-argument constructor builds them from the SDK singleton.
 */
internal class NotificationWorker(
    context: Context,
    workerParams: WorkerParameters,
    private val authManager: AuthManager,
    private val notificationUpdater: NotificationUpdater,
    private val pushRepository: PushRepository,
    private val pushConfig: PushConfig
) : RxWorker(context, workerParams) {
    private val context: Context = context
    private val tag: String = "NotificationWorker"
    private val picasso: Picasso = Picasso.get()
    /**
     * Picasso holds targets only weakly, so this field keeps the current target reachable until
     * its callback fires.
     */
    private var iconTarget: Target? = null

    /**
     * This is the shape WorkManager's default factory instantiates. Construction throws
     * IllegalStateException when no PushConfig is configured, so no chain is ever built in that
     * case.
     */
    constructor(context: Context, workerParams: WorkerParameters) : this(
        context,
        workerParams,
        BuzzAdBenefitBase.getInstance().core.authManager,
        DefaultNotificationUpdater(),
        PushRepository(
            PreferenceStore(context, BuzzAdBenefitBase.getInstance().core.appId),
            PushHourParser(context)
        ),
        BuzzAdBenefitBase.getInstance().config.pushConfig as PushConfig?
            ?: throw IllegalStateException("PushConfig is not set")
    )

    /**
     * Nothing runs until WorkManager subscribes; the whole flow reports back through the single
     * emitter.
     */
    override fun createWork(): Single<Result> {
        return Single.create { emitter ->
            runWorkFlow(emitter)
        }
    }

    private fun runWorkFlow(emitter: SingleEmitter<Result>) {
        val userProfile: UserProfile = authManager.userProfile

        val notificationInfo = NotificationInfo(userProfile)

        // If no session key shows up within the polling window, this flatMap never runs and the
        // stream just completes. needToNotify is checked first, so when both checks are true only
        // the notify path runs.
        val disposable = waitSessionKeyProcess().flatMap {
            when {
                // An invalid or failed preload becomes an error that skips every later step.
                pushRepository.needToNotify() -> checkIfFirstFeedAdIsValid().toObservable()
                pushRepository.needToClearNotification() -> {
                    BuzzLog.d(tag, "BuzzAdPush createWork clearNotification")
                    NotificationManagerCompat.from(context)
                        .cancel(pushConfig.notificationId)
                    // Clearing ends the chain with no emissions, which leads to the completion
                    // handler.
                    Observable.empty()
                }
                else -> Observable.empty()
            }
        }
            .flatMapSingle {
                requestPushRemoteConfig()
            }
            .flatMapSingle { pushRemoteConfigEntity ->
                notificationInfo.pushRemoteConfigEntry = pushRemoteConfigEntity
                fetchIconBitmap(notificationInfo)
            }
            .flatMapSingle {
                BuzzLog.d(
                    tag,
                    "BuzzAdPush createWork updateNotification"
                )
                showNotification(notificationInfo)
            }
            .timeout(30_000, TimeUnit.MILLISECONDS).subscribe(
            { result ->
                BuzzLog.d(
                    tag,
                    "BuzzAdPush createWork onSuccess result $result"
                )
                // The Boolean from showNotification is ignored; any emission counts as success.
                emitter.onSuccess(Result.success())
            },
            { throwable ->
                BuzzLog.d(
                    tag,
                    "${throwable.message}"
                )
                // Errors are swallowed, including a TimeoutException raised after 30 000 ms.
                // WorkManager therefore sees the work as succeeded and does not retry it.
                emitter.onSuccess(Result.success())
            }
        ) {
            BuzzLog.d(tag, "BuzzAdPush createWork onCompleted")
            // Reached when no key was found, after clearing, when nothing is due, or after the
            // single notify emission.
            emitter.onSuccess(Result.success())
        }
        // Cancelling the work disposes the whole chain, including the polling interval and the
        // pending timeout.
        emitter.setDisposable(disposable)
    }

    interface ImageLoadListener {
        fun onSuccess(bitmap: Bitmap?)
        fun onError()
    }

    /**
     * Polls every 100 ms for at most 20 ticks, about 2 s in total. For example, if a key appears
     * at 350 ms, the tick at 400 ms emits true. The tick at 500 ms then fails takeWhile, so at
     * most one true is ever emitted.
     */
    private fun waitSessionKeyProcess(): Observable<Boolean> {
        BuzzLog.d(tag, "BuzzAdPush waitSessionKeyProcess")
        // Shared between takeWhile and the inner observables. Ticks are handled one by one on the
        // main thread, so the flag is set before the next tick is checked.
        var sessionKeyFound = false
        return Observable.interval(100, 100, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .take(20)
            .takeWhile { !sessionKeyFound }
            .flatMap {
                // Ticks without a key emit nothing and complete at once, so only a successful
                // check sends anything downstream.
                Observable.create<Boolean> { emitter ->
                    val sessionKey = BuzzAdBenefitBase.getInstance().core.userProfile?.sessionKey
                    if (!sessionKey.isNullOrEmpty()) {
                        sessionKeyFound = true
                        BuzzLog.d(
                            tag,
                            "BuzzAdPush waitSessionKeyProcess $it session key found"
                        )
                        if (!emitter.isDisposed) {
                            emitter.onNext(sessionKeyFound)
                        }
                    }
                    if (!emitter.isDisposed) {
                        emitter.onComplete()
                    }
                }
            }
    }

    private fun checkIfFirstFeedAdIsValid(): Single<Boolean> {
        return Single.create { emitter -> preloadFeed(emitter) }
    }

    private fun preloadFeed(emitter: SingleEmitter<Boolean>) {
        BuzzLog.d(
            tag,
            "BuzzAdPush preload"
        )
        // A new handler is created on every run, so the ad being checked always comes from a fresh
        // preload.
        val feedHandler = FeedHandler(pushConfig.unitId)
        feedHandler.preload(object : FeedHandler.FeedPreloadListener {
            override fun onPreloaded() {
                if (isValidNativeAd(feedHandler.firstNativeAd)) {
                    emitter.onSuccess(true)
                } else {
                    emitter.tryOnError(IllegalStateException("BuzzAdPush onPreloaded Invalid NativeAd"))
                }
            }

            override fun onError(error: AdError?) {
                if (!emitter.isDisposed) {
                    emitter.tryOnError(IllegalStateException("BuzzAdPush preloadNativeAd onError"))
                }
            }
        })
    }

    /**
     * Returns true only when title, description, click URL and call-to-action are all non-empty
     * and the reward is positive. A null ad, or a null in any of these fields, gives false.
     */
    private fun isValidNativeAd(ad: NativeAd?): Boolean {
        return ad?.ad?.title?.isNotEmpty() == true &&
            ad.ad.description?.isNotEmpty() == true &&
            ad.ad.creative?.clickUrl?.isNotEmpty() == true &&
            ad.ad.callToAction?.isNotEmpty() == true &&
            ad.ad.reward > 0
    }

    private fun requestPushRemoteConfig(): Single<PushRemoteConfigEntry> {
        return Single.create { emitter -> requestNotification(emitter) }
    }

    private fun requestNotification(emitter: SingleEmitter<PushRemoteConfigEntry>) {
        val pushRemoteConfig = loadPushRemoteConfig()
        BuzzLog.d(tag, "BuzzAdPush requestNotification pushRemoteConfig = $pushRemoteConfig")
        if (pushRemoteConfig != null) {
            // The entry is chosen by local hour in the 0–23 range; for example, 14:30 looks up
            // hour 14.
            val c = Calendar.getInstance()
            val hourOfDay = c[Calendar.HOUR_OF_DAY]
            val pushRemoteConfigEntity = pushRemoteConfig.getPushRemoteConfigEntity(hourOfDay)
            if (pushRemoteConfigEntity != null) {
                emitter.onSuccess(pushRemoteConfigEntity)
            } else {
                emitter.tryOnError(IllegalStateException("BuzzAdPush pushRemoteConfigEntity is empty"))
            }
        } else {
            emitter.tryOnError(IllegalStateException("BuzzAdPush pushRemoteConfig is empty"))
        }
    }

    /**
     * May return null when the repository has no stored config, which requestNotification turns
     * into an error.
     */
    fun loadPushRemoteConfig(): PushRemoteConfig? {
        return pushRepository.pushRemoteConfig
    }

    private fun fetchIconBitmap(notificationInfo: NotificationInfo): Single<Boolean> {
        return Single.create { emitter ->
            loadIconBitmap(notificationInfo, emitter)
        }
    }

    private fun loadIconBitmap(
        notificationInfo: NotificationInfo,
        emitter: SingleEmitter<Boolean>
    ) {
        val pushRemoteConfigEntry = notificationInfo.pushRemoteConfigEntry
        if (pushRemoteConfigEntry != null) {
            // The entry's icon URL may be null; fetchBitmap then reports onError right away.
            fetchBitmap(pushRemoteConfigEntry.icon, object : ImageLoadListener {
                override fun onSuccess(bitmap: Bitmap?) {
                    notificationInfo.iconBitmap = bitmap
                    emitter.onSuccess(true)
                }

                override fun onError() {
                    // PushRemoteConfigEntry에 icon이 없을 수도 있다.
                    BuzzLog.d(tag, "PushRemoteConfigEntry does not have icon.")
                    // A missing or failed icon does not stop the flow; the notification is posted
                    // with a null iconBitmap.
                    emitter.onSuccess(true)
                }
            })
        } else {
            emitter.tryOnError(IllegalStateException("BuzzAdPush fail to load icon bitmap"))
        }
    }

    private fun fetchBitmap(url: String?, listener: ImageLoadListener) {
        if (url == null) {
            listener.onError()
            return
        }
        val target: Target = object : Target {
            override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                listener.onSuccess(bitmap)
            }

            override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
                BuzzLog.e(tag, "Failed to fetch bitmap.")
                listener.onError()
            }

            override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
            }
        }
        // Overwrites any earlier target, releasing the reference to it.
        iconTarget = target
        // Starts an asynchronous load; the result arrives later through one of the target
        // callbacks above.
        picasso.load(url).into(target)
    }

    private fun showNotification(notificationInfo: NotificationInfo): Single<Boolean> {
        return Single.create { emitter -> postNotificationFromInfo(notificationInfo, emitter) }
    }

    private fun postNotificationFromInfo(
        notificationInfo: NotificationInfo,
        emitter: SingleEmitter<Boolean>
    ) {
        val pushRemoteConfigEntry = notificationInfo.pushRemoteConfigEntry
        if (pushRemoteConfigEntry != null) {
            // Emits success only after posting returns. An exception thrown while posting is
            // turned into an error by Single.create.
            postNotification(pushRemoteConfigEntry, notificationInfo.iconBitmap)
            emitter.onSuccess(true)
        } else {
            emitter.tryOnError(IllegalStateException("BuzzAdPush ad is not valid"))
        }
    }

    private fun postNotification(entry: PushRemoteConfigEntry, bitmap: Bitmap?) {
        notificationUpdater.update(context, entry, bitmap, pushConfig)
        // Runs after the update, so if update throws, no timestamp is recorded.
        pushRepository.setLastNotifiedAt()
    }

    companion object
}

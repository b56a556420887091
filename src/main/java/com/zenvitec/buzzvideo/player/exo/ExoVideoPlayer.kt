/*
 * Drives one player instance for an ad-wrapped video and turns its callbacks into PlayerEvents on
 * playerEvents, the only channel through which callers learn about playback. init builds the
 * player and registers its listeners, loadVideoFromTag builds the media source and ads loader, and
 * play or prepareIfNotLoaded hands that source to the player. init must come before loading,
 * because init may call release, which clears the loaded source and tag. Each state change in
 * onPlayerStateChanged fans out to ready, progress-polling, finished and started handling, which
 * share the started, finished and last-published-progress fields that release resets.
 */
package com.zenvitec.buzzvideo.player.exo

import android.content.Context
import android.net.Uri
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import b9.j_2

import com.zenvitec.buzzvideo.model.PlayerError
import com.zenvitec.buzzvideo.player.VideoPlayer
import com.zenvitec.buzzvideo.redux.PlayerEvents
import com.zenvitec.lib.BuzzLog
import com.google.android.exoplayer2.a0_2
import com.google.android.exoplayer2.f0_2
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.source.h_2
import com.google.android.exoplayer2.source.m_2

import d9.k0_2

import java.io.File
import java.util.concurrent.TimeUnit

import si.d_2
import si.f_2

import t7.c_2

import uh.o_2

import vi.r_2

import wh.a_2

import xh.b_2

/**
 * When adsViewProvider is null, createMediaSource gives the ads layer a new empty FrameLayout and
 * no overlay views.
 */
class ExoVideoPlayer(
    private val context: Context,
    private val TAG: String = ExoVideoPlayer.TAG,
    private val adsViewProvider: AdViewProvider? = null,
) : VideoPlayer {

    /**
     * Supplies the container and overlay views passed to the ads layer each time a media source is
     * built.
     */
    interface AdViewProvider {
        fun getAdOverlayViews(): Array<View>
        fun getAdViewGroup(): ViewGroup
    }

    private var player: f0_2? = null
    private var adsLoader: c_2? = null
    private var surfaceView: SurfaceView? = null
    /**
     * started and finished hold the last value published for each flag, so StartedStateChanged and
     * FinishedStateChanged(false) are sent only when the value actually changes.
     */
    private var started: Boolean = false
    private var finished: Boolean = false
    private var mediaSource: h_2? = null
    private var currentTag: String? = null
    /**
     * The live progress subscription; null or disposed means none is running, which is what
     * updateProgressPolling checks before starting a new one.
     */
    private var progressDisposable: b_2? = null

    /**
     * -1 means nothing published since the last track change or release; publishProgress sets
     * both, and onTracksChanged reads them and then resets them.
     */
    private var lastPublishedProgressPosition: Long = -1
    private var lastPublishedProgressTotalDuration: Long = -1

    override val playerEvents: f_2<PlayerEvents> = d_2.P()

    /**
     * -1 when there is no player; otherwise the player's duration, passed through unchanged.
     */
    override val durationInMs: Long
        get() = player?.duration ?: -1

    override val playerView: View?
        get() = surfaceView

    /**
     * Starts a progress subscription on state 3 with playWhenReady and cancels it only on state 4.
     * A paused player (state 3, playWhenReady false) matches neither branch, so a running
     * subscription keeps going.
     */
    private fun updateProgressPolling(playWhenReady: Boolean, playbackState: Int) {
        val polling = playbackState == 3 && playWhenReady
        val stop = playbackState == 4
        // isDisposed != false is true both when there is no subscription and when it was disposed,
        // so repeated state-3 callbacks don't stack subscriptions.
        if (polling && progressDisposable?.isDisposed != false) {
            // Each emission passes j(hasPosition) and j(hasDuration), getProgress builds the
            // position and duration pair, and publishProgress or logError receives the outcome.
            progressDisposable = o_2.t(PROGRESS_TICK_INTERVAL_MS, TimeUnit.MILLISECONDS)
                .E(a_2.a())
                .v(a_2.a())
                .j(::hasPosition)
                .j(::hasDuration)
                .u(::getProgress)
                .f()
                .A(
                    ::publishProgress,
                    ::logError
                )
        } else if (stop) {
            progressDisposable?.dispose()
            progressDisposable = null
        }
    }

    /**
     * Treats c() as the position and d() as the duration, matching the order getProgress passes
     * them; a pair with either value null is dropped without touching the remembered values.
     */
    private fun publishProgress(positionAndDuration: vi.m_2<Long?, Long?>) {
        if (positionAndDuration.c() != null && positionAndDuration.d() != null) {
            playerEvents.a(
                PlayerEvents.ProgressChanged(
                    positionAndDuration.c()!!,
                    positionAndDuration.d()!!
                )
            )

            // remembered so that onTracksChanged can publish the final progress
            lastPublishedProgressPosition = positionAndDuration.c()!!
            lastPublishedProgressTotalDuration = positionAndDuration.d()!!
        }
    }

    /**
     * The tick value is ignored; both checks read the player directly and fail when there is no
     * player or the value is zero or negative, so nothing is published before there is a position
     * and a known duration.
     */
    private fun hasPosition(time: Long): Boolean {
        return (player?.currentPosition ?: -1) > 0
    }

    private fun hasDuration(time: Long): Boolean {
        return (player?.duration ?: -1) > 0
    }

    private fun getProgress(time: Long): vi.m_2<Long?, Long?> {
        return r_2.a(player?.currentPosition, player?.duration)
    }

    private fun logError(throwable: Throwable) {
        BuzzLog.e(TAG, throwable)
    }

    /**
     * The tag s only configures the ads loader built here; the content URI is a fixed asset path.
     * The previous ads loader gets the same m0(null) and i0() teardown that release performs, and
     * the new one receives whatever player exists now, so loading before init hands it null.
     */
    private fun createMediaSource(s: String): h_2 {
        val dataSourceFactoryBuilder = j_2.b_2(context).a()
        val userAgent = k0_2.X(context, context.packageName)
        val upstreamDataSourceFactory = com.google.android.exoplayer2.upstream.h_2(
            context,
            userAgent,
            dataSourceFactoryBuilder
        )

        adsLoader?.let {
            it.m0(null)
            adsLoader?.i0()
        }

        val newAdsLoader = c_2
            .c_3(context)
            .a(s)
            .apply {
                BuzzLog.d(TAG, "imaAdsLoader.build. player[$player]")
                m0(player)
            }

        adsLoader = newAdsLoader

        val uri =
            Uri.fromFile(File("//android_asset/buzz-exoplayer-videos/buzz-vast-fadeout.mp4"))
        val mediaSource =
            m_2.a_2(upstreamDataSourceFactory).b(uri)
        val dataSourceFactory =
            VideoCacheUtils.makeCacheDataSourceFactory(context)

        // Wraps the asset source with the shared cache data source factory from VideoCacheUtils
        // and the new ads loader; the anonymous provider falls back to a new FrameLayout and an
        // empty overlay array when adsViewProvider is null.
        return l8.f_2(
            mediaSource,
            dataSourceFactory,
            newAdsLoader,
            object : l8.b_2.a_2 {
                override fun getAdViewGroup(): ViewGroup {
                    return adsViewProvider?.getAdViewGroup() ?: FrameLayout(context)
                }

                override fun getAdOverlayViews(): Array<View> {
                    return adsViewProvider?.getAdOverlayViews() ?: emptyArray()
                }
            }
        )
    }

    /**
     * State 4 publishes FinishedStateChanged(true) every time, even when already finished; any
     * other state publishes false only on the first change away from finished. Example: states 4,
     * 4, 3, 3 publish true, true, false.
     */
    private fun updateFinishedState(playbackState: Int) {
        when (playbackState) {
            4 -> {
                finished = true
                playerEvents.a(PlayerEvents.FinishedStateChanged(true))
            }
            else -> {
                if (finished) {
                    finished = false
                    playerEvents.a(PlayerEvents.FinishedStateChanged(false))
                }
            }
        }
    }

    /**
     * In state 3 with playWhenReady, the first time publishes StartedStateChanged(true) and later
     * times publish Resumed; without playWhenReady, Paused goes out on every such callback. Only
     * state 1 clears started. Example: 3/true, 3/false, 3/true publishes Started(true), Paused,
     * Resumed.
     */
    private fun updateStartedState(playWhenReady: Boolean, playbackState: Int) {
        when (playbackState) {
            1 -> {
                if (started) {
                    started = false
                    playerEvents.a(PlayerEvents.StartedStateChanged(false))
                }
            }

            2 -> Unit
            3 -> {
                if (playWhenReady) {
                    if (!started) {
                        started = true
                        playerEvents.a(PlayerEvents.StartedStateChanged(true))
                    } else {
                        playerEvents.a(PlayerEvents.Resumed)
                    }
                } else {
                    playerEvents.a(PlayerEvents.Paused)
                }
            }
            4 -> Unit
        }
    }

    private fun dispatchPlayerReady(playbackState: Int) {
        if (playbackState == 3) {
            playerEvents.a(PlayerEvents.PlayerReady)
        }
    }

    /**
     * Publishes FinishedStateChanged(true) without waiting for the player to reach state 4; since
     * finished is now set, the next non-4 state publishes false.
     */
    override fun finish() {
        pause()
        updateFinishedState(4)
    }

    /**
     * Calling init again releases the existing player first, which also drops the loaded tag and
     * media source, so the video must be loaded again afterwards.
     */
    override fun init() {
        if (player != null) {
            release()
        }
        player = f0_2
            .b_2(context)
            .b(
                o7.d_2.a_2().b(
                    MIN_BUFFER_MS,
                    MAX_BUFFER_MS,
                    2500,
                    5000
                ).a()
            )
            .a()
            .apply {
                r(object : a0_2.b_2 {
                    override fun onIsPlayingChanged(isPlaying: Boolean) {
                        BuzzLog.d(TAG, "onIsPlayingChanged($isPlaying)")
                        playerEvents.a(PlayerEvents.Playing(isPlaying))
                    }

                    override fun onLoadingChanged(isLoading: Boolean) {
                        BuzzLog.d(TAG, "onLoadingChanged($isLoading)")
                        playerEvents.a(PlayerEvents.Loading(isLoading))
                    }

                    // Error types 0 to 4 map to PlayerError values; any other value publishes
                    // nothing.
                    override fun onPlayerError(error: o7.f_2) {
                        when (error.a) {
                            0 -> playerEvents.a(
                                PlayerEvents.Error(
                                    PlayerError.SOURCE,
                                    error
                                )
                            )
                            1 -> playerEvents.a(
                                PlayerEvents.Error(
                                    PlayerError.RENDERER,
                                    error
                                )
                            )
                            2 -> playerEvents.a(
                                PlayerEvents.Error(
                                    PlayerError.UNEXPECTED,
                                    error
                                )
                            )
                            3 -> playerEvents.a(
                                PlayerEvents.Error(
                                    PlayerError.REMOTE,
                                    error
                                )
                            )
                            4 -> playerEvents.a(
                                PlayerEvents.Error(
                                    PlayerError.OUT_OF_MEMORY,
                                    error
                                )
                            )
                        }
                    }

                    // The call order fixes the event order seen by subscribers: for state 3 with
                    // playWhenReady, PlayerReady is published before StartedStateChanged or
                    // Resumed.
                    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                        BuzzLog.d(
                            "$TAG[${hashCode()}][${player}]",
                            "onPlayerStateChanged(playWhenReady[$playWhenReady], playbackState[$playbackState])"
                        )
                        dispatchPlayerReady(playbackState)
                        updateProgressPolling(playWhenReady, playbackState)
                        updateFinishedState(playbackState)
                        updateStartedState(playWhenReady, playbackState)
                    }

                    override fun onTracksChanged(
                        trackGroups: TrackGroupArray,
                        trackSelections: com.google.android.exoplayer2.trackselection.d_2
                    ) {
                        BuzzLog.d(TAG, "onTracksChanged(trackGroup: $trackGroups)")
                        BuzzLog.d(TAG, "onTracksChanged(trackSelections: $trackSelections)")
                        BuzzLog.d(
                            TAG,
                            "onTracksChanged(lastPublishedProgressPosition: $lastPublishedProgressPosition)"
                        )
                        BuzzLog.d(
                            TAG,
                            "onTracksChanged(lastPublishedProgressTotalDuration: $lastPublishedProgressTotalDuration)"
                        )

                        // when the last published position was just short of the end, report the playback as complete
                        if (lastPublishedProgressPosition > 0 && lastPublishedProgressTotalDuration > 0
                            && lastPublishedProgressPosition < lastPublishedProgressTotalDuration
                            && lastPublishedProgressTotalDuration - lastPublishedProgressPosition < FINAL_PROGRESS_THRESHOLD_MS
                        ) {
                            // Example: last published 9700 of 10000 leaves 300, under
                            // FINAL_PROGRESS_THRESHOLD_MS of 500, so ProgressChanged(10000, 10000)
                            // is published; at 9400 the gap of 600 publishes nothing.
                            playerEvents.a(
                                PlayerEvents.ProgressChanged(
                                    lastPublishedProgressTotalDuration, // sets the current playback position as total duration, so that progress can be reported as 100%
                                    lastPublishedProgressTotalDuration
                                )
                            )
                        }

                        // Reset on every track change, whether or not final progress was
                        // published, so an old value can't trigger it for the next track.
                        lastPublishedProgressPosition = -1
                        lastPublishedProgressTotalDuration = -1
                    }
                })

                // A second listener, separate from the state listener, used only to publish
                // RenderedFirstFrame.
                q(object : e9.h_2 {
                    override fun onRenderedFirstFrame() {
                        BuzzLog.d(TAG, "onRenderedFirstFrame()")
                        playerEvents.a(PlayerEvents.RenderedFirstFrame)
                    }
                })
            }
    }

    /**
     * Replaces any previous source and ads loader; the source reaches the player only through
     * prepareIfNotLoaded or replay.
     */
    override fun loadVideoFromTag(tag: String) {
        mediaSource = createMediaSource(tag)
        currentTag = tag
    }

    override fun loadVideoFromUrl(url: String) {
        TODO("not implemented")
    }

    override fun pause() {
        player?.B(false)
    }

    /**
     * prepareIfNotLoaded runs first so that a freshly loaded source is handed over before B(true).
     */
    override fun play() {
        prepareIfNotLoaded()
        player?.B(true)
    }

    /**
     * Hands mediaSource to the player only when F() returns 1; with no player or no loaded source
     * nothing happens, and in other states the current source stays.
     */
    override fun prepareIfNotLoaded() {
        if (player?.F() == 1) {
            mediaSource?.let { player?.z0(it) }
        }
    }

    /**
     * Every step tolerates null, so calling release twice or before init only resets the fields
     * again.
     */
    override fun release() {
        progressDisposable?.dispose()
        progressDisposable = null
        player?.B0()
        player = null
        adsLoader?.m0(null)
        adsLoader?.i0()
        adsLoader = null
        surfaceView = null
        started = false
        finished = false
        mediaSource = null
        currentTag = null
        lastPublishedProgressPosition = -1
        lastPublishedProgressTotalDuration = -1
    }

    /**
     * Does nothing, and publishes no Replayed, unless both a player and a loaded tag exist. The
     * tag is loaded again, which rebuilds the ads loader and media source, and the new source goes
     * to z0 directly rather than through prepareIfNotLoaded.
     */
    override fun replay(callbackNeeded: Boolean) {
        if (player != null && currentTag != null) {
            player!!.I0(true)
            loadVideoFromTag(currentTag!!)
            player?.z0(mediaSource!!)
            player?.B(true)
            if (callbackNeeded) {
                playerEvents.a(PlayerEvents.Replayed)
            }
        }
    }

    override fun setVideoView(textureView: TextureView) {
        player?.S(textureView)
    }

    override fun setVolume(volume: Float) {
        player?.H0(volume)
    }

    override fun stop() {
        player?.I0(true)
    }

    companion object {
        const val TAG = "ExoVideoPlayer"
        const val MIN_BUFFER_MS = 5000
        const val MAX_BUFFER_MS = MIN_BUFFER_MS * 2
        /**
         * At 100 ms per tick, at most ten ProgressChanged events are published per second while
         * the subscription runs.
         */
        const val PROGRESS_TICK_INTERVAL_MS = 100L
        const val FINAL_PROGRESS_THRESHOLD_MS = 500L
    }
}

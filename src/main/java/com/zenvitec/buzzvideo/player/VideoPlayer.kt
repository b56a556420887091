package com.zenvitec.buzzvideo.player

import android.view.TextureView
import android.view.View

import com.zenvitec.buzzvideo.redux.PlayerEvents

import si.f_2

/**
 * Implementations report state changes through playerEvents rather than through return values.
 */
interface VideoPlayer {
    val playerEvents: f_2<PlayerEvents>
    val durationInMs: Long
    val playerView: View?

    fun init()

    /**
     * Creates the media source for [tag] and keeps the tag so that [replay] can load it again.
     */
    fun loadVideoFromTag(tag: String)

    fun loadVideoFromUrl(url: String)
    fun setVideoView(textureView: TextureView)
    fun play()

    /**
     * Restarts playback from the last loaded tag. When [callbackNeeded] is true,
     * a Replayed event is published afterwards.
     */
    fun replay(callbackNeeded: Boolean = true)

    fun setVolume(volume: Float)
    fun pause()
    fun stop()
    fun release()
    fun finish()
    /**
     * Loads the stored source only while nothing is loaded, so play() can call it every time.
     */
    fun prepareIfNotLoaded()
}

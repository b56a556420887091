/*
 * Builds cache-backed data source factories that all share one process-wide cache of up to 50 MiB
 * in a buzz-videos folder. makeCacheDataSourceFactory creates that cache lazily on its first call,
 * and getVideoCacheDir chooses the folder: an existing internal one first, then a writable
 * external cache folder, then the internal path.
 */
package com.zenvitec.buzzvideo.player.exo

import android.content.Context

import b9.j_2

import c9.e_2
import c9.t_2
import c9.u_2

import com.google.android.exoplayer2.upstream.h_2

import d9.k0_2

import java.io.File

internal object VideoCacheUtils {
    /**
     * Volatile so that the unlocked null check in makeCacheDataSourceFactory sees a cache assigned
     * by another thread.
     */
    @Volatile
    private var cache: u_2? = null

    /**
     * Returns cacheDir itself when impressionBuzzType is null, otherwise a child path that may not
     * exist yet.
     */
    private fun resolveCacheFile(context: Context, impressionBuzzType: String?): File? {
        return context?.cacheDir?.let {
            if (impressionBuzzType != null) {
                File(it, impressionBuzzType)
            } else {
                it
            }
        }
    }

    /**
     * Example with preferExternal true on first run: cacheDir/buzz-videos doesn't exist, so a
     * writable externalCacheDir yields externalCacheDir/buzz-videos; if the external folder is
     * missing or not writable, the internal path is returned anyway.
     */
    private fun resolveCacheFileOrExternal(context: Context, impressionBuzzType: String?, preferExternal: Boolean): File? {
        val cacheFile = resolveCacheFile(context, impressionBuzzType)
        if ((cacheFile != null) && cacheFile.exists()) {
            return cacheFile
        } else if (!preferExternal) {
            return cacheFile
        }
        context?.externalCacheDir?.let { externalCacheDir ->
            if (externalCacheDir.canWrite()) {
                return if (impressionBuzzType != null) {
                    File(externalCacheDir, impressionBuzzType)
                } else {
                    externalCacheDir
                }
            }
        }

        return cacheFile
    }

    private fun getVideoCacheDir(context: Context, preferExternal: Boolean): File {
        // The !! throws when no directory could be resolved; mkdir creates only this last level,
        // and its result is not checked.
        val videoDir = resolveCacheFileOrExternal(context, "buzz-videos", preferExternal)!!
        if (!videoDir.exists()) {
            videoDir.mkdir()
        }
        return videoDir
    }

    fun makeCacheDataSourceFactory(context: Context): e_2 {
        val appContext = context.applicationContext
        val dataSourceFactoryBuilder =
            j_2.b_2(appContext).a()
        val userAgent = k0_2.X(appContext, appContext.packageName)
        val upstreamDataSourceFactory =
            com.google.android.exoplayer2.upstream.h_2(
                appContext,
                userAgent,
                dataSourceFactoryBuilder
            )

        // Only the first call chooses the cache folder; later calls reuse that cache with a new
        // upstream factory each time.
        if (cache == null) {
            // double-checked locking so that only one cache instance is ever created
            synchronized(VideoCacheUtils::class.java) {
                if (cache == null) {
                    val evictor = t_2(52428800L) // 50 MiB
                    val cacheDir = getVideoCacheDir(appContext, true)
                    cache = u_2(cacheDir, evictor)
                }
            }
        }

        return e_2(cache, upstreamDataSourceFactory, 3)
    }
}

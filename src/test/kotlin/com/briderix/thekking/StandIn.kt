package com.briderix.thekking

import org.robolectric.Shadows.shadowOf
import android.os.Looper
import standin.server.StandInServer

/**
 * Test helper: one stand-in server for the run, with the settings that the program reads
 * (server address, wire key, file-server base) pointed at it before the program's first call.
 */
object StandIn {
    const val KEY = "standin-key-0016"

    val server: StandInServer by lazy {
        System.setProperty("thekking.publicKey", KEY)
        StandInServer.start(0).also {
            System.setProperty("thekking.apiServer", it.url())
            System.setProperty("thekking.fsUrl", it.url() + "fs/")
        }
    }

    /** Runs the main looper until [done] holds (network answers come back on it), at most 10 s. */
    fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/*
 * Checks on a possibly null player, where a null player counts as muted and not finished.
 */
package com.zenvitec.buzzvideo.player.exo

import com.google.android.exoplayer2.a0_2
import com.google.android.exoplayer2.f0_2

object VideoUtils {
    fun isMuted(player: a0_2?): Boolean {
        return if (player == null) {
            // A player that isn't an f0_2 yields null here, so it is reported as not muted.
            true
        } else (player as? f0_2)?.volume == 0F
    }

    fun isVideoFinished(player: a0_2?): Boolean {
        return player != null && player.F() == 4 && player.currentPosition >= player.duration
    }
}

/*
 * Holds fixed sizes, delays and drawable ids as companion values, and keeps the locally recorded
 * app version code and name in Prefs, where the stored code is later read back to decide whether
 * an update is flagged.
 */
package com.briderix.thekking.application

import android.content.Context
import com.briderix.thekking.util.Prefs

/**
 * Defines application-wide constants
 */
class AppConstants {

    companion object {
        const val TIME_LOADING_START_DELAY = 1000
        const val SIZE_FONT_DEFAULT = 14

        val SIZE_MIN_PW = 4
        val SIZE_MIN_NICK = 2
        val SIZE_START_LIST_LIMIT = 10
        val SIZE_DEFAULT_LIST_LIMIT = 30
        val TIME_START_PAGE_LOADING: Long = 200

        val SIZE_RANKING_TOTAL_TAB = 5

        const val SIZE_TITLE_BIG = 24

        val SIZE_MAX_PROFILE_IMAGE_WIDTH = 500
    }

    class Drawables {
        // drawable resource ids
        companion object {
            /**
             * DEFAULT and ERROR hold the same id, as do PROFILE and PROFILE_ERROR, so each pair
             * shows the same drawable.
             */
            val DEFAULT = 2131689474
            val PROFILE = 2131231210
            val PROFILE_ERROR = 2131231210
            val VOTE_BANNER = 2131231114
            val BANNER = 2131231094
            val BANNER_ERROR = 2131231064
            val EVENT_BANNER = 2131231086
            val ERROR = 2131689474
        }
    }

    class AppVersion {
        companion object {

            val LOCAL_APP_VER_CODE = "LOCAL_APP_VER_CODE"
            val LOCAL_APP_VER_NAME = "LOCAL_APP_VER_NAME"

            /**
             * Returns the stored version code, or 0 when set has never been called.
             */
            operator fun get(context: Context?): Int {
                return Prefs.getInt(LOCAL_APP_VER_CODE, 0)
            }

            operator fun set(context: Context?, opcode: Int, verName: String) {
                Prefs.write(LOCAL_APP_VER_CODE, opcode)
                Prefs.write(LOCAL_APP_VER_NAME, verName)
            }

            /**
             * True only when the stored code is above 114; before any set call the default 0 makes
             * this false.
             */
            fun hasUpdate(context: Context): Boolean {
                return get(context) > 114
            }
        }
    }
}

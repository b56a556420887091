/*
 * Holds app-wide constants: placeholder and error drawable IDs, size and timing limits, and a
 * stored app version read and written through SPUtil. Version keeps the version code and name
 * under two fixed SharedPreferences keys and compares the stored code against a fixed threshold.
 */
package com.briderix.thekking.application

import android.content.Context

import com.briderix.thekking.R
import com.briderix.thekking.util.SPUtil

class AppConfig  {
    class Version {
        companion object {
            /**
             * Returns 0 when set() has never stored a code.
             */
            fun get(context: Context?):Int { return SPUtil.getInt( LOCAL_APP_VER_CODE, 0) }
            /**
             * Writes code and name as a pair; get() and hasUpdate() read only the code.
             */
            fun set(context: Context?, ver_code: Int, ver_name: String) {
                SPUtil.write( LOCAL_APP_VER_CODE, ver_code)
                SPUtil.write( LOCAL_APP_VER_NAME, ver_name)
            }

            /*최신버전 으로 체크*/
            fun hasUpdate(context: Context):Boolean {
                // True only when the stored code is strictly greater than 117; with nothing
                // stored, the default 0 makes this false.
                return SPUtil.getInt( LOCAL_APP_VER_CODE, 0) > 117
            }

            val LOCAL_APP_VER_CODE = "LOCAL_APP_VER_CODE"
            val LOCAL_APP_VER_NAME = "LOCAL_APP_VER_NAME"
        }
    }

    /**
     * Image resource IDs used as defaults when an image is missing or fails to load.
     */
    class PLACEHOLDER {
        companion object {
            val DEFAULT = R.mipmap.ic_launcher_round
            val PROFILE = R.drawable.profile_default
            val PROFILE_ERROR = R.drawable.profile_default
            val VOTE_BANNER = R.drawable.img_vote_banner_default
            val BANNER = R.drawable.img_main_banner_default
            val BANNER_ERROR = R.drawable.img_banner_default
            val EVENT_BANNER = R.drawable.img_event_banner_default
            val ERROR = R.mipmap.ic_launcher_round
        }
    }

    companion object {
        /**
         * Limits and delays expressed as raw Ints/Longs; the unit for each is decided by the code
         * that reads it.
         */
        const val SIZE_FONT_DEFAULT = 14

        const val TIME_LOADING_START_DELAY = 1000

        val SIZE_MIN_PW = 4
        val SIZE_MIN_NICK = 2

        val SIZE_START_LIST_LIMIT = 10
        val SIZE_DEFAULT_LIST_LIMIT = 30

        val TIME_START_PAGE_LOADING: Long = 200

        val SIZE_RANKING_TOTAL_TAB = 5

        const val SIZE_TITLE_BIG = 24

        val SIZE_MAX_PROFILE_IMAGE_WIDTH = 500
    }
}

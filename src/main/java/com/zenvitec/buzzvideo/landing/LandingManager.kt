/*
 * Launches VideoLandingActivity; the Intent carries only an integer key, while the LandingData
 * stays in Injections.
 */
package com.zenvitec.buzzvideo.landing

import android.content.Context
import android.content.Intent
import com.zenvitec.buzzvideo.di.Injections

object LandingManager {
    const val EXTRA_LANDING_KEY = "EXTRA_LANDING_KEY"

    fun startLandingActivity(context: Context, landingKey: Int, landingData: LandingData) {
        // Registered before startActivity, so the entry exists before the activity starts.
        Injections.registerLandingData(landingKey, landingData)

        val intent = Intent(context, VideoLandingActivity::class.java)
        intent.putExtra(EXTRA_LANDING_KEY, landingKey)
        context.startActivity(intent)
    }
}

package com.briderix.thekking.application

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Tracks whether any activity of the app is started (visible), for code that acts differently
 * in the foreground. init registers it once on the Application; get returns that instance.
 */
class Foreground : Application.ActivityLifecycleCallbacks {

    private var started = 0

    val isForeground: Boolean
        get() = started > 0

    override fun onActivityStarted(activity: Activity) {
        started++
    }

    override fun onActivityStopped(activity: Activity) {
        if (started > 0) started--
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        private var instance: Foreground? = null

        fun init(application: Application): Foreground {
            return Foreground().also {
                instance = it
                application.registerActivityLifecycleCallbacks(it)
            }
        }

        fun get(application: Application): Foreground {
            return instance ?: init(application)
        }
    }
}

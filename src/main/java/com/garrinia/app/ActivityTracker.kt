/*
 * Tracks when the user last left an activity that is not annotated with Internal, timed on the
 * elapsed-realtime clock. When a resumed activity finds that time four or more hours old, it
 * relaunches the init screen. Pause records the time, save-instance-state writes it into the
 * bundle, and create reads it back, so a restored activity brings the value with it. Zero means
 * nothing has been recorded yet. That skips the resume check and makes shouldShowLaunchScreen true
 * whenever preferences ask for a parameter update.
 */
package com.garrinia.app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.SystemClock
import com.garrinia.core.utils.lifecycle.ActivityLifecycleCallbacks
import com.garrinia.manager.PreferencesManager
import com.garrinia.router.intentbuilder.InitIntentBuilder
import java.util.concurrent.TimeUnit

object ActivityTracker : ActivityLifecycleCallbacks {
    private const val ACTIVITY_LAST_LAUNCH_TAG = "ACTIVITY_LAST_LAUNCH_TAG"

    /**
     * Zero doubles as "no activity recorded yet"; the other methods read it through isFirstLaunch.
     */
    private var lastActiveTime = 0L

    fun registerCallbacks(application: Application) {
        application.registerActivityLifecycleCallbacks(this)
    }

    /**
     * Hours are truncated, so 14,399,999 ms since the last pause gives 3 and expiry needs a full
     * four hours; while the value is zero this counts hours since boot.
     */
    fun getHoursSinceLastActive(): Long = TimeUnit.MILLISECONDS.toHours(SystemClock.elapsedRealtime() - lastActiveTime)

    fun isFirstLaunch(): Boolean = lastActiveTime == 0L

    fun shouldShowLaunchScreen(): Boolean = PreferencesManager.shouldUpdateAppParameters() &&
        (isFirstLaunch() || isSessionExpired())

    // The session expires after four hours without an active activity
    fun isSessionExpired(): Boolean = getHoursSinceLastActive().let {
        it >= 4L
    }

    /**
     * Activities whose class carries the Internal annotation neither update nor check the tracked
     * time.
     */
    fun Activity.isExcludedActivity(): Boolean = this.javaClass.getAnnotation(Internal::class.java) != null

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            // maxOf keeps the newer of the in-memory and saved values, so restoring an older
            // bundle never moves the time backwards.
            lastActiveTime = maxOf(lastActiveTime, savedInstanceState.getLong(ACTIVITY_LAST_LAUNCH_TAG))
        }
    }

    override fun onActivityPaused(activity: Activity) {
        if (activity.isExcludedActivity()) return
        // Recorded on pause rather than on resume, so time spent inside a visible activity never
        // counts toward expiry.
        lastActiveTime = SystemClock.elapsedRealtime()
    }

    override fun onActivityResumed(activity: Activity) {
        if (activity.isExcludedActivity()) return
        if (isFirstLaunch()) return
        if (isSessionExpired()) {
            // Reset before starting the init intent so later resumes take the isFirstLaunch early
            // return instead of launching it again.
            lastActiveTime = 0L
            activity.startActivity(InitIntentBuilder.initIntent(activity.packageName))
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        if (activity.isExcludedActivity()) return
        outState.putLong(ACTIVITY_LAST_LAUNCH_TAG, lastActiveTime)
    }

    override fun onActivityDestroyed(activity: Activity) = Unit
}

package com.garrinia.analytics

import android.app.Activity
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustInstance
import com.garrinia.core.utils.lifecycle.ActivityLifecycleCallbacks

/**
 * An [ActivityLifecycleCallbacks] class that lets Adjust track the application background state.
 *
 * @param adjust Adjust SDK instance.
 */
class AdjustLifecycleCallbacks(private val adjust: AdjustInstance = Adjust.getDefaultInstance()) : ActivityLifecycleCallbacks {

    /**
     * Tells Adjust the app may be going to the background whenever any activity pauses.
     */
    override fun onActivityPaused(activity: Activity) {
        adjust.onPause()
    }

    /**
     * Tells Adjust the app is in the foreground again whenever any activity resumes.
     */
    override fun onActivityResumed(activity: Activity) {
        adjust.onResume()
    }

    override fun onActivityDestroyed(activity: Activity) = Unit

}

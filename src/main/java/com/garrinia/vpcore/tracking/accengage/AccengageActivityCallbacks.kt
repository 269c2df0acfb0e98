package com.garrinia.vpcore.tracking.accengage

import android.app.Activity
import com.garrinia.core.utils.lifecycle.ActivityLifecycleCallbacks

/**
 * Tells Accengage which activity is in the foreground, as the SDK needs for its sessions and
 * in-app messages.
 */
class AccengageActivityCallbacks : ActivityLifecycleCallbacks {

    override fun onActivityResumed(activity: Activity) {
        AccengageTracker.getSdk(activity).startActivity(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        AccengageTracker.getSdk(activity).stopActivity(activity)
    }

    override fun onActivityDestroyed(activity: Activity) = Unit
}

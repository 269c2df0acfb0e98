/*
 * Maps each WelcomeActivityName carried by a router link to the Activity class to launch, and
 * reports the full set of names this mapper handles. The router uses getNames to learn which names
 * belong here and getActivityClass to resolve a link.
 */
package com.dornero.features.userengagement.welcome.route

import android.app.Activity
import com.dornero.features.userengagement.welcome.ui.CrmOptInActivity
import com.dornero.features.userengagement.welcome.ui.EmailOptInActivity
import com.dornero.features.userengagement.welcome.ui.WelcomeActivity
import com.dornero.features.userengagement.welcome.ui.WelcomeVoucherActivity
import com.dornero.router.features.userengagement.welcome.WelcomeActivityName
import com.dornero.vpcore.route.link.activity.ActivityLink
import com.dornero.vpcore.route.link.activity.ActivityNameMapper

/**
 * This class is used to configure which enum value will map which Java class.
 */
object WelcomeActivityNameMapper : ActivityNameMapper<WelcomeActivityName> {

    /**
     * The when has no else branch, so a new enum value without a matching arm fails to compile
     * instead of falling through.
     */
    override fun getActivityClass(activityLink: ActivityLink<out WelcomeActivityName>): Class<out Activity> {
        return when (activityLink.activityName) {
            WelcomeActivityName.WelcomeActivity -> WelcomeActivity::class.java
            WelcomeActivityName.WelcomeVoucherActivity -> WelcomeVoucherActivity::class.java
            WelcomeActivityName.CrmOptInActivity -> CrmOptInActivity::class.java
            WelcomeActivityName.EmailOptInActivity -> EmailOptInActivity::class.java
        }
    }

    /**
     * Cached once, so getNames returns the same array on every call.
     */
    private val ACTIVITY_NAMES = WelcomeActivityName.values()

    override fun getNames(): Array<WelcomeActivityName> {
        return ACTIVITY_NAMES
    }
}

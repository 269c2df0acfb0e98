/*
 * Maps each login activity name to the activity class the router should start, and lists the names
 * it handles.
 */
package com.garrinia.features.userengagement.login.ui.route

import android.app.Activity
import com.dornero.router.features.userengagement.login.LoginActivityName
import com.dornero.vpcore.route.link.activity.ActivityLink
import com.dornero.vpcore.route.link.activity.ActivityNameMapper
import com.garrinia.features.userengagement.login.ui.LoginActivity
import com.garrinia.features.userengagement.login.ui.LoginRedirectionActivity

object LoginActivityNameMapper : ActivityNameMapper<LoginActivityName> {

    /**
     * values() allocates a new array on each call, so the array is built once here and getNames
     * returns the same instance every time.
     */
    private val names = LoginActivityName.values()

    override fun getActivityClass(
        activityLink: ActivityLink<out LoginActivityName>
    ): Class<out Activity> =
        when (activityLink.activityName) {
            // The when has no else branch, so adding a LoginActivityName constant will not compile
            // until a matching class is returned here.
            LoginActivityName.LoginActivity -> LoginActivity::class.java
            LoginActivityName.LoginRedirectionActivity -> LoginRedirectionActivity::class.java
        }

    override fun getNames(): Array<LoginActivityName> = names
}

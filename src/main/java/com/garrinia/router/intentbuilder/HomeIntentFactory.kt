/*
 * Creates a new HomeIntentBuilder on each call; homeIntent uses one to build the default clear-top
 * home Intent.
 */
package com.garrinia.router.intentbuilder

import android.app.Activity

import com.dornero.vpcore.route.Router

class HomeIntentFactory(private val router: Router) {

    fun homeIntentBuilder() = HomeIntentBuilder(router)

    fun homeIntent(activity: Activity) = homeIntentBuilder().buildDefaultIntent(activity)
}

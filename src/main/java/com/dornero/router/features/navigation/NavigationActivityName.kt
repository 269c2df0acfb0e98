package com.dornero.router.features.navigation

import com.dornero.vpcore.route.link.activity.ActivityName

/**
 * A single shared instance names this activity.
 */
object NavigationActivityName : ActivityName

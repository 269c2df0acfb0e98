package com.dornero.router.features.account

import com.dornero.vpcore.route.link.activity.ActivityName

/**
 * A single shared instance names this activity.
 */
object AccountActivityName : ActivityName

package com.dornero.router.vpcore.external

import com.dornero.vpcore.route.link.activity.ActivityName

/**
 * A single shared instance names this activity.
 */
object ExternalActivityName : ActivityName

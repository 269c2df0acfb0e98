package com.dornero.router.features.orderpipe.orderpipeview

import com.dornero.vpcore.route.link.activity.ActivityName

/**
 * A single shared instance names this activity.
 */
object OrderPipeActivityName : ActivityName

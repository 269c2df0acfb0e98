package com.dornero.router.features.purchase

import com.dornero.vpcore.route.link.activity.ActivityName

/**
 * A single shared instance names this activity.
 */
object PurchaseActivityName : ActivityName

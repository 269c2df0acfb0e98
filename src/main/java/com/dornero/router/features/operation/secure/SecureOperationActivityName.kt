package com.dornero.router.features.operation.secure

import com.dornero.vpcore.route.link.activity.ActivityName

/**
 * A single shared instance names this activity.
 */
object SecureOperationActivityName : ActivityName

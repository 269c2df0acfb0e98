package com.dornero.vpcore.route.external.route

import com.dornero.router.vpcore.external.ExternalActivityName
import com.dornero.vpcore.route.external.ExternalDeepLinkRouterActivity
import com.dornero.vpcore.route.link.activity.ActivityLink
import com.dornero.vpcore.route.link.activity.ActivityNameMapper

object ExternalActivityNameMapper : ActivityNameMapper {

    override val names: Array<ExternalActivityName> = arrayOf(ExternalActivityName)

    override fun getActivityClass(activityLink: ActivityLink<*>): Class<*> = ExternalDeepLinkRouterActivity::class.java
}

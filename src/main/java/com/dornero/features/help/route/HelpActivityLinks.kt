/*
 * Builds the help link by handing App.on one link function per flag type: default, contact and
 * deeplink. The result is whatever App.on returns for those three functions.
 */
package com.dornero.features.help.route

import com.dornero.vpcore.app.App
import com.dornero.vpcore.route.link.activity.ActivityLink
import com.dornero.vpcore.route.link.activity.ActivityName

class HelpActivityLinks(val app: App) {

    fun buildHelpLink(): ActivityLink<ActivityName> {
        return app.on(
            HelpDefaultLinkFunction.instance,
            HelpContactLinkFunction.instance,
            HelpDeeplinkLinkFunction.instance
        )
    }
}

/*
 * Link function for App.FlagTypeB apps that always yields the unified contact form link and
 * ignores its argument. HelpActivityLinks passes the shared companion instance to App.on as the
 * first function.
 */
package com.dornero.features.help.route

import com.dornero.router.features.help.HelpActivityName
import com.dornero.router.features.help.UnifiedContactFormLink
import com.dornero.vpcore.app.App
import com.dornero.vpcore.route.link.activity.ActivityLink

class HelpDefaultLinkFunction : (App.FlagTypeB) -> ActivityLink<HelpActivityName> {
    override fun invoke(flagB: App.FlagTypeB): ActivityLink<HelpActivityName> {
        return UnifiedContactFormLink()
    }

    companion object {
        val instance: HelpDefaultLinkFunction =
            HelpDefaultLinkFunction()
    }
}

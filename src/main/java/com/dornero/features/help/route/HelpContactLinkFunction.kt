/*
 * Link function for App.FlagTypeC apps. It ignores its argument and always returns the
 * help-and-contacts link with the "contact" argument, and HelpActivityLinks passes its shared
 * instance to App.on.
 */
package com.dornero.features.help.route

import com.dornero.router.features.help.HelpActivityName
import com.dornero.router.features.help.HelpAndContactsLink
import com.dornero.vpcore.app.App
import com.dornero.vpcore.route.link.activity.ActivityLink

class HelpContactLinkFunction : (App.FlagTypeC) -> ActivityLink<HelpActivityName> {
    override fun invoke(flagC: App.FlagTypeC): ActivityLink<HelpActivityName> {
        return HelpAndContactsLink("contact")
    }

    companion object {
        val instance: HelpContactLinkFunction =
            HelpContactLinkFunction()
    }
}

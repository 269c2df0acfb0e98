/*
 * Supplies the help selector link for the BelgiumFlavor branch of HelpActivityLinks.buildHelpLink,
 * as a stateless function object.
 */
package com.dornero.features.help.route

import com.dornero.router.features.help.HelpActivityName
import com.dornero.router.features.help.HelpSelectorLink
import com.dornero.router.features.help.HelpSelectorParameter
import com.dornero.vpcore.app.App
import com.dornero.vpcore.route.link.activity.ActivityLink

/**
 * Used for App.BelgiumFlavor; always opens the help selector with the DEEPLINK parameter.
 */
class HelpDeeplinkLinkFunction : (App.BelgiumFlavor) -> ActivityLink<HelpActivityName> {
    override fun invoke(flagD: App.BelgiumFlavor): ActivityLink<HelpActivityName> {
        return HelpSelectorLink(HelpSelectorParameter.DEEPLINK)
    }

    /**
     * One shared instance is enough because invoke reads no state and ignores its argument.
     */
    companion object {
        val instance: HelpDeeplinkLinkFunction =
            HelpDeeplinkLinkFunction()
    }
}

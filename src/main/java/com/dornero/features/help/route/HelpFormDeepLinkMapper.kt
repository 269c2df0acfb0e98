/*
 * Singleton deep link mapper for the "helpform" authority that opens the homes screen followed by
 * the unified contact form. It accepts only one fixed scheme instead of all app schemes.
 */
package com.dornero.features.help.route

import com.dornero.router.deeplink.DeepLinkScheme
import com.dornero.router.deeplink.mappers.authenticated.AuthenticatedUriDeepLinkMapper
import com.dornero.router.features.help.UnifiedContactFormLink
import com.dornero.router.features.homeui.homes.HomesActivityLink
import com.dornero.vpcore.route.link.activity.ActivityLink
import com.dornero.vpcore.route.link.activity.ActivityName
import com.dornero.vpcore.route.link.deeplink.Scheme
import com.dornero.vpcore.route.link.deeplink.UriDeepLink

class HelpFormDeepLinkMapper private constructor() : AuthenticatedUriDeepLinkMapper {

    /**
     * Getters matter here: the companion builds instance before formSchemes is assigned, so a
     * value stored while the constructor runs would be read too early.
     */
    override val schemes: Array<Scheme>
        get() = formSchemes

    override val authority: String
        get() = formPath

    override fun mapToActivityLinks(deepLink: UriDeepLink): Array<ActivityLink<ActivityName>> {
        return arrayOf(
            HomesActivityLink(),
            UnifiedContactFormLink()
        )
    }

    companion object {
        val instance: HelpFormDeepLinkMapper =
            HelpFormDeepLinkMapper()

        private val formSchemes: Array<Scheme> = arrayOf(
            DeepLinkScheme.Privalia
        )

        private val formPath = "helpform"
    }
}

/*
 * Maps a deep link with the "faq" authority, on any app scheme, to the homes screen followed by
 * the help-and-contacts screen opened with the "help" argument.
 */
package com.dornero.features.help.route

import com.dornero.router.deeplink.DeepLinkScheme
import com.dornero.router.deeplink.mappers.authenticated.AuthenticatedUriDeepLinkMapper
import com.dornero.router.features.help.HelpAndContactsLink
import com.dornero.router.features.homeui.homes.HomesActivityLink
import com.dornero.vpcore.route.link.activity.ActivityLink
import com.dornero.vpcore.route.link.activity.ActivityName
import com.dornero.vpcore.route.link.deeplink.Scheme
import com.dornero.vpcore.route.link.deeplink.UriDeepLink

class FaqDeepLinkMapper : AuthenticatedUriDeepLinkMapper {

    override val schemes: Array<Scheme> = DeepLinkScheme.getAppSchemes()

    override val authority: String = path

    /**
     * Every matching URI gets the same fixed pair; unlike ContactDeepLinkMapper, the target does
     * not depend on the App's flag type.
     */
    override fun mapToActivityLinks(deepLink: UriDeepLink): Array<ActivityLink<ActivityName>> {
        return arrayOf(
            HomesActivityLink(),
            HelpAndContactsLink("help")
        )
    }

    companion object {
        private val path = "faq"
    }
}

/*
 * Maps creation-operation deep links to the registration screens and, as side effects, stores
 * values taken from the link path. The first two path segments go into user settings as an
 * operation code and an id, which FacebookRegistrationTracker later reads. An optional third
 * segment can switch the app locale, in which case the init screen is appended to the returned
 * links.
 */
package com.garrinia.features.userengagement.registration.route

import com.dornero.router.deeplink.DeepLinkScheme
import com.dornero.router.features.initui.InitScreenLink
import com.dornero.router.features.userengagement.registration.StepFormActivityLink
import com.dornero.router.features.userengagement.welcome.WelcomeActivityLink
import com.dornero.vpcore.route.link.activity.ActivityLink
import com.dornero.vpcore.route.link.activity.ActivityName
import com.dornero.vpcore.route.link.deeplink.DeepLink
import com.dornero.vpcore.route.link.deeplink.DeepLinkMapper
import com.dornero.vpcore.route.link.deeplink.Scheme
import com.dornero.vpcore.route.link.deeplink.UriDeepLink
import com.garrinia.app.ApplicationComponentHolder
import com.garrinia.manager.UserSettings

object CreationOperationDeepLinkMapper : DeepLinkMapper<UriDeepLink> {
    override val authority: String = "creationoperation"

    override val schemes: Array<Scheme> = DeepLinkScheme.getAppSchemes()

    override fun matches(deepLink: DeepLink): Boolean {
        return super.matches(deepLink) && deepLink is UriDeepLink
    }

    override fun mapToActivityLinks(deepLink: UriDeepLink): Array<ActivityLink<ActivityName>> {
        val pathSegments = deepLink.parameter.pathSegments
        val localeManager = ApplicationComponentHolder.getComponent().locale

        // With fewer than two segments, user settings are left untouched. For a path of /abc/12,
        // code "abc" and id 12 are stored; for /abc/xx, the id is -1 because the segment is not
        // numeric.
        if (pathSegments.size >= 2) {
            val operationId = pathSegments.first()
            val countryId = pathSegments[1].toIntOrNull() ?: -1

            UserSettings.setOperationCode(operationId)
            UserSettings.setOperationId(countryId)
        }

        var result = arrayOf<ActivityLink<ActivityName>>(
            WelcomeActivityLink(),
            StepFormActivityLink()
        )

        // Without a third segment the locale is not touched and only the welcome screen and step
        // form are returned.
        if (pathSegments.size < 3) {
            return result
        }

        val savedLanguageId = localeManager.getCurrentCode()
        // A non-numeric third segment falls back to the saved code, so the comparison below sees
        // equal values and skips the locale change.
        val languageId = pathSegments[2].toIntOrNull() ?: savedLanguageId

        // A different language in the link switches the locale and restarts through the init screen
        if (languageId != savedLanguageId) {
            localeManager.applyLocale(localeManager.getLocaleAt(languageId))

            // The init screen is added last, after the welcome screen and step form.
            result += InitScreenLink
        }

        return result
    }
}

package com.garrinia.features.operation.secure.route

import com.dornero.router.deeplink.DeepLinkScheme
import com.dornero.router.features.homeui.homes.HomesActivityLink
import com.dornero.router.features.operation.secure.PreSecuredWebViewActivityLink
import com.dornero.router.features.operation.secure.PreSecuredWebViewActivityParameter
import com.dornero.router.deeplink.InvalidDeepLinkParameterException
import com.dornero.router.deeplink.mappers.authenticated.AuthenticatedUriDeepLinkMapper
import com.dornero.vpcore.route.link.activity.ActivityLink
import com.dornero.vpcore.route.link.activity.ActivityName
import com.dornero.vpcore.route.link.deeplink.UriDeepLink
import timber.log.Timber
import java.net.URLDecoder
import java.nio.charset.StandardCharsets

/**
 * Deep link mapper for secured webview in app
 */
object SecuredWebViewDeepLinkMapper : AuthenticatedUriDeepLinkMapper {

    private const val deepLinkName: String = "securedwebview"

    /**
     * The deep link is matched by this authority combined with one of the app schemes.
     */
    override val authority = deepLinkName

    override val schemes = DeepLinkScheme.appSchemes

    override fun mapToActivityLinks(deepLink: UriDeepLink): Array<ActivityLink<ActivityName>> {
        // Extracting the parameter value
        val parameter = getParameterFromDeepLink(deepLink)
        // Logging an error if no parameter is found
        return if (parameter == null) {
            // A link without a usable url is logged as invalid rather than thrown, and the user
            // still lands on the homes screen.
            Timber.e(InvalidDeepLinkParameterException(deepLink))
            // Sending to homes if no parameter given
            arrayOf(HomesActivityLink())
        } else {
            val parameterToPass = PreSecuredWebViewActivityParameter(parameter)
            // Homes is placed first so it sits underneath the secured web view in the back stack.
            arrayOf(HomesActivityLink(), PreSecuredWebViewActivityLink(parameterToPass))
        }
    }

    /**
     * Extracts the url from the first path segment of the deep link and percent-decodes the extracted value
     * (we expect the value to be percent-encoded).
     *
     * @param deepLink deep-link from which the parameter will be extracted
     * @return the decoded url, or `null` if no parameter is found in the deep link
     */
    private fun getParameterFromDeepLink(deepLink: UriDeepLink): String? {
        return deepLink.pathSegments.firstOrNull()?.takeUnless { it.isEmpty() }
            ?.let { try { URLDecoder.decode(it, StandardCharsets.UTF_8.name()) } catch (e: IllegalArgumentException) { null } }
    }
}

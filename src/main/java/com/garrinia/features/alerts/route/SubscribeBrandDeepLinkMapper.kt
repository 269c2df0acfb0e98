/*
 * Turns authenticated deep links whose authority is subscribebrand into a stack of activity links,
 * using the first path segment as the operation code. When a code is present, the homes screen
 * opens with the subscribe-brand screen on top. When the code is missing or empty, an error is
 * logged and only homes opens.
 */
package com.garrinia.features.alerts.route

import com.dornero.router.deeplink.DeepLinkScheme
import com.dornero.router.deeplink.InvalidDeepLinkParameterException
import com.dornero.router.deeplink.mappers.authenticated.AuthenticatedUriDeepLinkMapper
import com.dornero.vpcore.route.link.activity.ActivityLink
import com.dornero.vpcore.route.link.activity.ActivityName
import com.dornero.vpcore.route.link.deeplink.Scheme
import com.dornero.vpcore.route.link.deeplink.UriDeepLink
import com.dornero.router.features.homeui.homes.HomesActivityLink
import timber.log.Timber

object SubscribeBrandDeepLinkMapper : AuthenticatedUriDeepLinkMapper {

    override val schemes: Array<Scheme> = arrayOf(DeepLinkScheme.Dornero)
    /**
     * Also used as the authority, so it is the part of the link that selects this mapper.
     */
    private const val path = "subscribebrand"

    override val authority: String = path

    override fun mapToActivityLinks(deepLink: UriDeepLink): Array<ActivityLink<ActivityName>> {
        // For example, a link whose first segment is "x12" gives "x12"; a link with no path gives
        // null.
        val operationCode = deepLink.pathSegments.firstOrNull()
        return if (operationCode.isNullOrEmpty()) {
            Timber.e(InvalidDeepLinkParameterException(deepLink))
            arrayOf(HomesActivityLink())
        } else {
            // The order of the links puts homes beneath the subscribe-brand screen. The cast
            // widens the inferred element type to the declared return type.
            @Suppress("UNCHECKED_CAST")
            arrayOf(
                HomesActivityLink(),
                SubscribeBrandActivityLink(operationCode)
            ) as Array<ActivityLink<ActivityName>>
        }
    }
}

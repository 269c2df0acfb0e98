/*
 * Maps an app-scheme "specialcatalog" deep link onto the same operation path that
 * OperationDeepLinkMapper uses, never in view-all mode. It also passes along the complete incoming
 * URI. A link with no first path segment is logged as invalid and opens the homes screen with
 * default parameters.
 */
package com.garrinia.features.home.ui.router

import com.dornero.router.deeplink.DeepLinkScheme
import com.dornero.router.deeplink.InvalidDeepLinkParameterException
import com.dornero.router.deeplink.mappers.authenticated.AuthenticatedUriDeepLinkMapper
import com.dornero.router.features.homeui.homes.HomesActivityLink
import com.dornero.router.features.homeui.homes.HomesActivityParameter
import com.dornero.vpcore.route.link.activity.ActivityLink
import com.dornero.vpcore.route.link.activity.ActivityName
import com.dornero.vpcore.route.link.deeplink.Scheme
import com.dornero.vpcore.route.link.deeplink.UriDeepLink
import timber.log.Timber

internal object SpecialCatalogDeepLinkMapper : AuthenticatedUriDeepLinkMapper {
    override val authority: String
        get() = PATH

    override val schemes: Array<Scheme>
        get() = SCHEMES

    override fun mapToActivityLinks(deepLink: UriDeepLink): Array<ActivityLink<ActivityName>> {

        val operationId = deepLink.pathSegments.firstOrNull()

        val parameter: HomesActivityParameter
        if (operationId.isNullOrEmpty()) {
            Timber.e(InvalidDeepLinkParameterException(deepLink))
            parameter = HomesActivityParameter()
        } else {
            // uri = "appvpsales://specialcatalog/2954233"

            val url = deepLink.parameter.uri.toString()

            // The last segment is never checked, so "specialcatalog/2954233/all" still opens
            // without view-all, unlike the operation mapper.
            parameter = HomesActivityParameter(scheme = "appvpsales", homePath = "operation", salesOperationId = operationId, salesViewAll = false, salesDeepLink = url)
        }

        return arrayOf(HomesActivityLink(parameter))
    }

    private val SCHEMES = DeepLinkScheme.getAppSchemes()

    private const val PATH = "specialcatalog"
}

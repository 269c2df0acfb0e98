/*
 * Maps an app-scheme "operation" deep link to the homes screen opened on a sales operation,
 * optionally in view-all mode. The id comes from the first path segment and the view-all flag from
 * the last one. A link without an id is logged as invalid and falls back to a parameter with only
 * default values.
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

internal object OperationDeepLinkMapper : AuthenticatedUriDeepLinkMapper {
    override val authority: String
        get() = PATH

    override val schemes: Array<Scheme>
        get() = SCHEMES

    override fun mapToActivityLinks(deepLink: UriDeepLink): Array<ActivityLink<ActivityName>> {

        val operationId = deepLink.pathSegments.firstOrNull()

        // The last segment is compared case-insensitively, so "operation/2954233/ALL" also sets
        // view-all. With a single segment, first and last are the same segment, so "operation/all"
        // uses "all" as the id and also sets the flag.
        val allOperations = ALL.equals(deepLink.pathSegments.lastOrNull(), ignoreCase = true)

        val parameter: HomesActivityParameter
        // This check covers both a missing segment and an empty one.
        if (operationId.isNullOrEmpty()) {
            Timber.e(InvalidDeepLinkParameterException(deepLink))
            parameter = HomesActivityParameter()
        } else {
            // uri = "appvpsales://operation/2954233"
            // uri = "appvpsales://operation/2954233/all"
            parameter = HomesActivityParameter(scheme = "appvpsales", homePath = "operation", salesOperationId = operationId, salesViewAll = allOperations)
        }

        return arrayOf(HomesActivityLink(parameter))
    }

    private val SCHEMES = DeepLinkScheme.getAppSchemes()

    private const val ALL = "all"

    private const val PATH = "operation"
}

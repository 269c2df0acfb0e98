/*
 * Turns an authenticated "fp" deep link on the app schemes into one HomesActivityLink that opens
 * the sales operation home. Path segment 0 is the operation id, segment 1 the universe, sent as
 * the catalog id, and segment 2 the product id. The enter_operation_access_source query parameter
 * sets the tracking source.
 */
package com.garrinia.features.product.base.route

import com.dornero.router.deeplink.DeepLinkScheme
import com.dornero.router.deeplink.mappers.authenticated.AuthenticatedUriDeepLinkMapper
import com.dornero.router.features.homeui.homes.HomesActivityLink
import com.dornero.router.features.homeui.homes.HomesActivityParameter
import com.dornero.vpcore.route.link.activity.ActivityLink
import com.dornero.vpcore.route.link.activity.ActivityName
import com.dornero.vpcore.route.link.deeplink.UriDeepLink
import com.garrinia.tracking.mixpanel.PageSource

object FPDeepLinkMapper : AuthenticatedUriDeepLinkMapper {

    const val NAME = "fp"

    override val authority = NAME
    override val schemes = DeepLinkScheme.getAppSchemes()

    public override fun mapToActivityLinks(deepLink: UriDeepLink): Array<ActivityLink<ActivityName>> {
        val PATH_SEGMENTS = deepLink.parameter.pathSegments
        // first() throws NoSuchElementException when the path has no segments. The other ids use
        // getOrNull and become null when absent; for example, path 123/45 gives operation "123",
        // catalog "45" and product null.
        val operationId = PATH_SEGMENTS.first()
        val universeId = PATH_SEGMENTS.getOrNull(SEGMENT_INDEX_UNIVERSE_ID)
        val productId = PATH_SEGMENTS.getOrNull(SEGMENT_INDEX_PRODUCT_ID)
        // Falls back to the direct access page label when the link carries no source.
        val source = deepLink.parameter.queryParameters["enter_operation_access_source"] ?: PageSource.DirectAccessPage.label

        // Scheme and home path are fixed, so every "fp" link lands on the operation home, with the
        // ids passed through as strings.
        val parameter = HomesActivityParameter(
            scheme = "appvpsales",
            homePath = SALES_FROM_DEEPLINK,
            salesOperationId = operationId,
            salesCatalogId = universeId,
            salesProductId = productId,
            source = source
        )
        return arrayOf(
            HomesActivityLink(parameter = parameter)
        )
    }

    private const val SALES_FROM_DEEPLINK = "operation"

    private const val SEGMENT_INDEX_UNIVERSE_ID = 1
    private const val SEGMENT_INDEX_PRODUCT_ID = 2

}

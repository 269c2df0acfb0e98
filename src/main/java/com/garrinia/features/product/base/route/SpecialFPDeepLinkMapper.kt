/*
 * Turns an authenticated "specialfp" deep link on the app schemes into one HomesActivityLink for
 * the sales operation home, like the "fp" mapper but without a universe segment. Path segment 0 is
 * the operation id and segment 1 the product id, and no catalog id is passed. The source comes
 * from enter_operation_access_source, defaulting to the direct access page label.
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

object SpecialFPDeepLinkMapper : AuthenticatedUriDeepLinkMapper {

    const val NAME = "specialfp"

    override val authority = NAME
    override val schemes = DeepLinkScheme.getAppSchemes()

    public override fun mapToActivityLinks(deepLink: UriDeepLink): Array<ActivityLink<ActivityName>> {
        val PATH_SEGMENTS = deepLink.parameter.pathSegments
        // first() throws NoSuchElementException on an empty path. For example, path 123/789 gives
        // operation "123" and product "789", while path 123 alone gives a null product.
        val operationId = PATH_SEGMENTS.first()
        val productId = PATH_SEGMENTS.getOrNull(SEGMENT_INDEX_PRODUCT_ID)
        val source =
            deepLink.parameter.queryParameters["enter_operation_access_source"] ?: PageSource.DirectAccessPage.label

        val parameter = HomesActivityParameter(
            scheme = "appvpsales",
            homePath = SALES_FROM_DEEPLINK,
            salesOperationId = operationId,
            salesProductId = productId,
            source = source
        )
        return arrayOf(
            HomesActivityLink(parameter = parameter)
        )
    }

    private const val SALES_FROM_DEEPLINK = "operation"

    /**
     * Index 1 here rather than 2 as in the "fp" mapper, because this link has no universe segment
     * before the product.
     */
    private const val SEGMENT_INDEX_PRODUCT_ID = 1

}

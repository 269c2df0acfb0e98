/*
 * Handles sales deep links. For an operation target it loads the section banner for operationId,
 * maps it to an operation, and emits an event that pairs that operation with a flow type taken
 * from the query parameters. Any other target, or a missing or non-numeric operationId, completes
 * empty without calling the interactor.
 */
package com.garrinia.features.home.presentation.redirection

import com.dornero.router.deeplink.fromUriString
import com.dornero.router.features.flashsales.SalesFlowType
import com.dornero.vpcore.route.link.deeplink.UriDeepLink
import com.garrinia.features.home.domain.interactor.RetrieveSectionBannerInteractor
import com.garrinia.features.home.presentation.HomeEvent
import com.garrinia.features.home.presentation.OperationSalesFlowEvent
import com.garrinia.features.home.presentation.mapper.HomeBannerMapper
import com.garrinia.features.home.presentation.model.itemToOperation
import io.reactivex.Maybe

class SalesRedirectionDelegate(
    private val bannerInteractor: RetrieveSectionBannerInteractor,
    private val bannerMapper: HomeBannerMapper
) : RedirectionDelegate {

    override fun redirect(
        pathSegments: List<String>,
        queryParams: Map<String, String>
    ): Maybe<HomeEvent> {
        return routeOperation(pathSegments.firstOrNull(), queryParams)
    }

    private fun routeOperation(
        target: String?,
        queryParams: Map<String, String>
    ): Maybe<HomeEvent> {
        return when (target) {
            "operation" -> fetchOperation(queryParams)
            else -> Maybe.empty()
        }
    }

    private fun fetchOperation(queryParams: Map<String, String>): Maybe<HomeEvent> {
        val operationId = queryParams["operationId"]?.toLongOrNull() ?: return Maybe.empty()
        return bannerInteractor.retrieveSectionBanner(operationId)
            .map<HomeEvent> { sectionBanner ->
                val item = bannerMapper.mapBanner(sectionBanner, null)
                // The same operationDeepLink parameter feeds both the operation here and the
                // special event flow chosen below.
                val operation = item.itemToOperation(queryParams["operationDeepLink"])
                OperationSalesFlowEvent(
                    operation = operation,
                    salesFlowType = buildFlashSalesDestination(queryParams)
                )
            }
            .toMaybe()
    }

    private fun buildFlashSalesDestination(queryParams: Map<String, String>): SalesFlowType {
        val isViewAll = queryParams["viewAll"]?.toBoolean() ?: false
        val universeId = queryParams["universeId"]
        val productFamilyId = queryParams["productFamilyId"]
        val deepLink = queryParams["operationDeepLink"]
        // The first match wins: viewAll=true gives the default flow even when productFamilyId is
        // present, and productFamilyId outranks both the deep link and universeId. toBoolean
        // accepts only "true", ignoring case, so "1" or "yes" count as false.
        return when {
            isViewAll -> SalesFlowType.DefaultFlow
            productFamilyId != null -> SalesFlowType.ProductFlow(productFamilyId)
            deepLink != null -> SalesFlowType.SpecialEventFlow(deepLink.parseDeepLinkSegments())
            universeId != null -> SalesFlowType.CatalogFlow(universeId)
            else -> SalesFlowType.EmptyFlow
        }
    }

    private fun String.parseDeepLinkSegments(): List<String> {
        val uriDeepLink = UriDeepLink.fromUriString(this)
        // The first path segment is dropped, so segments [a, b, c] become [b, c].
        return uriDeepLink.pathSegments.drop(1)
    }
}

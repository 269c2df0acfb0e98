/*
 * Chooses and starts the screen that opens a sale operation. navigateToOperation branches on the
 * operation's banner flags. Manual banners open their deep link or, failing that, an external URL
 * in a web view. Other banners go either to the sales UI or to the older flow, which routes by
 * catalog or product id or through a pre-enter screen. The sales flow type and access-source value
 * are passed down to whichever screen is chosen, and routes that cannot be resolved are reported
 * to the crash reporter instead of thrown.
 */
package com.garrinia.business.operations

import android.app.Activity
import android.net.Uri
import com.dornero.router.deeplink.fromUri
import com.dornero.router.features.flashsales.SalesFlowType
import com.dornero.router.features.flashsales.SalesFlowType.CatalogFlow
import com.dornero.router.features.flashsales.SalesFlowType.DefaultFlow
import com.dornero.router.features.flashsales.SalesFlowType.ProductFlow
import com.dornero.router.features.flashsales.salesui.FlashSalesActivityLink
import com.dornero.router.features.flashsales.salesui.FlashSalesActivityParameter
import com.dornero.vpcore.route.Router
import com.dornero.vpcore.route.link.deeplink.UriDeepLink
import com.dornero.vpcore.route.link.deeplink.NoDeepLinkMapperException
import com.garrinia.business.operations.pre.enter.operation.PreEnterOperationsLink
import com.garrinia.business.operations.pre.enter.operation.PreEnterOperationsParameter
import com.garrinia.features.operation.webview.OperationWebViewActivityLink
import com.garrinia.features.operation.webview.OperationWebViewActivityParameter
import com.garrinia.features.product.base.route.FPDeepLinkRouterActivityLink
import com.garrinia.manager.abtesting.FlashSalesAbTestChecker
import com.garrinia.vpcore.tracking.CrashReporter
import com.garrinia.ws.model.Operation

class OperationNavigator(
    private val router: Router,
    private val operationDeepLinkMapper: FlashSalesRouteMapper,
    private val newFlashSalesEnabledProvider: FlashSalesAbTestChecker,
    private val errorTracking: CrashReporter,
) {

    fun navigateToOperation(
        activity: Activity,
        operation: Operation,
        salesFlowType: SalesFlowType,
        enterOperationAccessValue: String,
    ) {
        // Operations without a dynamic banner fall through every branch, so the call does nothing.
        if (operation.dynamicBanner) {
            if (operation.manualBanner) {
                // A deep link takes priority over an external URL when both are set.
                if (!operation.deepLink.isNullOrEmpty()) {
                    val uri = buildDeepLinkUri(
                        deepLink = operation.deepLink,
                        enterOperationAccessValue = enterOperationAccessValue
                    )

                    try {
                        router.route(activity, UriDeepLink.fromUri(uri))
                    } catch (exception: NoDeepLinkMapperException) {
                        errorTracking.logException(exception)
                    }
                } else if (!operation.externalDestinationURL.isNullOrEmpty()) {
                    val parameter = OperationWebViewActivityParameter(
                        operation.isEntertainmentSale,
                        operation.externalDestinationURL!!,
                        operation.categories,
                        operation.logo
                    )

                    activity.startActivity(router.createIntent(activity, OperationWebViewActivityLink(parameter)))
                } else {
                    errorTracking.logException(OperationRouteNotFoundException(operation))
                }
            } else {
                if (shouldUseNewCatalog(operation)) {
                    navigateToSalesUi(operation, activity, salesFlowType)
                } else {
                    navigateToSalesFlow(
                        activity = activity,
                        operation = operation,
                        salesFlowType = salesFlowType,
                        enterOperationAccessValue = enterOperationAccessValue
                    )
                }
            }
        }
    }

    /**
     * Either the global flag or the operation's own isNewCatalog enables the sales UI, but any
     * non-empty external URL disables it. For example, with the flag off, isNewCatalog true and a
     * null URL, the result is true.
     */
    private fun shouldUseNewCatalog(operation: Operation): Boolean {
        return (newFlashSalesEnabledProvider.isFlashSalesEnabled || operation.isNewCatalog) &&
                operation.externalDestinationURL.isNullOrEmpty()
    }

    /**
     * Adds enter_operation_access_source with the given value to the deep link, keeping its
     * existing path and query parameters; the builder encodes the value.
     */
    private fun buildDeepLinkUri(deepLink: String, enterOperationAccessValue: String): Uri =
        Uri.parse(deepLink).buildUpon()
            .appendQueryParameter(
                "enter_operation_access_source",
                enterOperationAccessValue
            )
            .build()

    private fun navigateToSalesFlow(
        activity: Activity,
        operation: Operation,
        salesFlowType: SalesFlowType,
        enterOperationAccessValue: String,
    ) {
        // Catalog and product flows carry an id, so they go through the id-based router. Any other
        // flow type goes to the pre-enter screen, where entry is allowed only for DefaultFlow.
        if (salesFlowType is CatalogFlow || salesFlowType is ProductFlow) {
            val parameter = operationDeepLinkMapper.toRoute(
                salesFlowType = salesFlowType,
                operationId = operation.id,
                source = enterOperationAccessValue
            )

            activity.startActivity(router.createIntent(activity, FPDeepLinkRouterActivityLink(parameter)))
        } else {
            val parameter = PreEnterOperationsParameter(
                operation = operation,
                enterOperationAllowed = salesFlowType is DefaultFlow,
                enterOperationAccessValue = enterOperationAccessValue
            )

            activity.startActivity(router.createIntent(activity, PreEnterOperationsLink(parameter)))
        }
    }

    private fun navigateToSalesUi(
        operation: Operation,
        activity: Activity,
        salesFlowType: SalesFlowType,
    ) {
        // The sales UI takes the operation id as a string.
        val parameter = FlashSalesActivityParameter(operation.id.toString(), salesFlowType)
        activity.startActivity(router.createIntent(activity, FlashSalesActivityLink(parameter)))
    }
}

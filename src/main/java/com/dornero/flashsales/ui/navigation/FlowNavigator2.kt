/*
 * Turns NavigationFlow values into screen changes through a FlowNavigator holder that supplies the
 * current activity and NavController. Call setNavHolder before navigating and release when that
 * holder goes away, because every method reads the holder at call time. In-app screens open
 * through NavController action ids with their parameters packed into a Bundle. Browser, deep-link,
 * web-view, premium and order-pipe screens start as activities through intents built by the
 * Router. When the holder, activity or controller is missing, most methods log at debug level and
 * do nothing.
 */
package com.dornero.flashsales.ui.navigation

import android.net.Uri
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.navigation.fragment.FragmentNavigatorExtras
import com.dornero.flashsales.core.NavigationFlow
import com.dornero.flashsales.ui.R
import com.dornero.router.deeplink.fromUri
import com.dornero.router.features.shared.webview.WebViewActivityLink
import com.dornero.router.features.shared.webview.WebViewParameter
import com.dornero.router.features.viewer.PhotoViewerItem
import com.dornero.router.features.viewer.ViewerFragmentParameter
import com.dornero.router.vpcore.external.ExternalActivityLink
import com.dornero.router.vpcore.external.ExternalParameter
import com.dornero.vpcore.route.Router
import com.dornero.vpcore.route.link.deeplink.NoDeepLinkMapperException
import com.dornero.vpcore.route.link.deeplink.UriDeepLink
import com.dornero.vpcore.route.toBundle
import com.garrinia.core.utils.kotlinx.android.content.res.isTablet
import com.garrinia.router.intentbuilder.OrderPipeIntentBuilder
import com.garrinia.router.intentbuilder.PremiumIntentBuilder
import timber.log.Timber

class FlowNavigator2(private val router: Router) {

    /**
     * Null until setNavHolder runs and again after release, so every navigation first goes through
     * a safe call on this field.
     */
    private var navHolder: FlowNavigator? = null

    /**
     * Internal, so only code in this module can attach the holder that supplies the activity and
     * NavController.
     */
    internal fun setNavHolder(navHolder: FlowNavigator) {
        this.navHolder = navHolder
    }

    /**
     * Needs only the activity, not the NavController, since both branches start or route
     * activities rather than changing the fragment graph.
     */
    fun navigateToDeepLink(insert: NavigationFlow.CatalogInsertRedirection) {
        navHolder
            ?.activity
            ?.let { activity ->

                val uri = Uri.parse(insert.url)

                // Web URLs open as an external link, anything else goes through the deep link router
                if (insert.url.startsWith("http://") || insert.url.startsWith("https://")) {
                    activity.startActivity(
                        router.createIntent(activity, ExternalActivityLink(ExternalParameter.BrowserParameter(uri)))
                    )
                } else {
                    // Only NoDeepLinkMapperException is caught, so a uri with no mapper is logged
                    // as an error and nothing opens. Any other exception from route still
                    // propagates.
                    try {
                        router.route(activity, UriDeepLink.fromUri(uri))
                    } catch (exception: NoDeepLinkMapperException) {
                        Timber.e(exception)
                    }
                }
            }
            ?: Timber.d("Cannot navigate from Insert, Activity == null")
    }

    /**
     * navigate returns Unit, so the elvis branch runs only when navHolder or navController is
     * null, never after a successful navigation.
     */
    fun navigateToCatalog(catalog: NavigationFlow.Catalog) {
        navHolder
            ?.navController
            ?.navigate(R.id.action_catalog, catalog.parameter.toBundle())
            ?: Timber.d("Cannot navigate to Catalog, NavController == null")
    }

    fun navigateToFilters(filters: NavigationFlow.CatalogFilters) {
        navHolder
            ?.navController
            ?.navigate(R.id.action_catalog_to_filters, filters.parameter.toBundle())
            ?: Timber.d("Cannot navigate to Filters, NavController == null")
    }

    fun navigateToSorting(sorting: NavigationFlow.CatalogSorting) {
        navHolder
            ?.navController
            ?.navigate(R.id.action_catalog_to_sorting, sorting.parameter.toBundle())
            ?: Timber.d("Cannot navigate to Sorting, NavController == null")
    }

    fun navigateToSalesClassic(salesClassic: NavigationFlow.SalesClassic) {
        navHolder
            ?.navController
            ?.navigate(R.id.action_sales_home, salesClassic.sales.toBundle())
            ?: Timber.d("Cannot navigate to Sales Classic flow, NavController == null")
    }

    fun navigateToCrossPrice() {
        navHolder
            ?.navController
            ?.navigate(R.id.action_product_to_cross_price_bottom_sheet)
            ?: Timber.d("Cannot navigate to Cross Price, NavController == null")
    }

    /**
     * deliveryInfo is nullable, so the delivery destination can receive a null arguments bundle
     * and must cope without arguments.
     */
    fun navigateToDelivery(delivery: NavigationFlow.DeliveryInformation) {
        navHolder
            ?.navController
            ?.navigate(
                R.id.action_product_to_delivery,
                delivery.deliveryInfo?.toBundle()
            ) ?: Timber.d("Cannot navigate to Delivery page, NavController == null")
    }

    fun navigateToEcoPart(ecoPart: NavigationFlow.EcoPart) {
        navHolder
            ?.navController
            ?.navigate(R.id.action_product_to_eco_part_fragment, ecoPart.tax.toBundle())
            ?: Timber.d("Cannot navigate to EcoPart, NavController == null")
    }

    /**
     * Several flows open screens their names do not suggest. Loading opens the cross-price bottom
     * sheet, Empty opens the premium landing, Failure starts the order pipe, and Refreshing goes
     * back.
     */
    fun navigate(navigationFlow: NavigationFlow) {
        when (navigationFlow) {
            is NavigationFlow.SalesClassic -> navigateToSalesClassic(navigationFlow)
            is NavigationFlow.MasterDetails -> navigateToMasterDetails(navigationFlow)
            is NavigationFlow.Catalog -> navigateToCatalog(navigationFlow)
            is NavigationFlow.Product -> navigateToProduct(navigationFlow)
            NavigationFlow.Loading -> navigateToCrossPrice()
            is NavigationFlow.Reinsurance -> navigateToReinsurance(navigationFlow)
            is NavigationFlow.DeliveryInformation -> navigateToDelivery(navigationFlow)
            is NavigationFlow.ProductSelection -> navigateToSelection(navigationFlow)
            is NavigationFlow.CatalogFilters -> navigateToFilters(navigationFlow)
            is NavigationFlow.CatalogSorting -> navigateToSorting(navigationFlow)
            is NavigationFlow.Viewer -> navigateToViewer(navigationFlow)
            is NavigationFlow.CatalogInsertRedirection -> navigateToDeepLink(navigationFlow)
            is NavigationFlow.MultiplePayment -> navigateToInstallments(navigationFlow)
            is NavigationFlow.EcoPart -> navigateToEcoPart(navigationFlow)
            is NavigationFlow.SizeGuide -> navigateToWebView(navigationFlow)
            is NavigationFlow.Empty -> navigateToPremiumLanding()
            is NavigationFlow.Failure -> navigateToOrderPipe()
            // Refreshing pops through the activity's back handling rather than through the
            // NavController, so the activity decides what going back means.
            NavigationFlow.Refreshing -> navHolder
                ?.activity
                ?.onBackPressed()
                ?: Timber.d("Cannot navigate back, Activity == null")
        }
    }

    fun navigateToMasterDetails(masterDetails: NavigationFlow.MasterDetails) {
        navHolder
            ?.navController
            ?.navigate(R.id.action_master_details, masterDetails.sales.toBundle())
            ?: Timber.d("Cannot navigate to Master Details flow, NavController == null")
    }

    /**
     * The builder is created even when no activity exists, but the intent is built and started
     * only once an activity is present.
     */
    fun navigateToOrderPipe() {
        OrderPipeIntentBuilder(router)
            .let { orderPipeIntentBuilder ->
                navHolder?.activity?.let { activity ->
                    activity.startActivity(orderPipeIntentBuilder.defaultOrderPipeIntent(activity))
                }
                    ?: Timber.d("Cannot navigate to OrderPipe, Activity == null")
            }
    }

    fun navigateToInstallments(installments: NavigationFlow.MultiplePayment) {
        navHolder
            ?.navController
            ?.navigate(
                R.id.action_product_to_payment_installments_bottom_sheet,
                installments.paymentInfo.toBundle()
            )
            ?: Timber.d("Cannot navigate to Installments, NavController == null")
    }

    /**
     * run makes the PremiumIntentBuilder the receiver, which is why premiumOtherIntent is called
     * without a qualifier.
     */
    fun navigateToPremiumLanding() {
        PremiumIntentBuilder(router).run {
            navHolder?.activity?.let { activity ->
                activity.startActivity(premiumOtherIntent(activity))
            }
                ?: Timber.d("Cannot navigate to Premium landing page, Activity == null")
        }
    }

    fun navigateToProduct(product: NavigationFlow.Product) {
        navHolder
            ?.navController
            ?.navigate(R.id.action_product, product.parameter.toBundle())
            ?: Timber.d("Cannot navigate to Product page, NavController == null")
    }

    /**
     * Unlike the other methods, this one throws a NullPointerException instead of logging when
     * navHolder, its activity or its resources are null. A missing NavController is still only
     * logged.
     */
    fun navigateToSelection(selection: NavigationFlow.ProductSelection) {
        val destinationId = navHolder?.run {
            activity?.resources?.let {
                // The screen type sets the target: on a tablet the selection opens as a dialog,
                // and on a phone as a full fragment.
                if (it.isTablet) {
                    R.id.action_product_to_selection_dialog
                } else {
                    R.id.action_product_to_selection_fragment
                }
            }
        } ?: throw NullPointerException("Destination id == null")

        navHolder
            ?.navController
            ?.navigate(destinationId, selection.productInfo.toBundle())
            ?: Timber.d("Cannot navigate to Selection page, NavController == null")
    }

    /**
     * The argument travels under the literal key "reinsuranceType", so the destination must read
     * that same key.
     */
    fun navigateToReinsurance(reinsurance: NavigationFlow.Reinsurance) {
        navHolder
            ?.navController
            ?.navigate(R.id.action_product_to_reinsurance, bundleOf("reinsuranceType" to reinsurance.reinsuranceType))
            ?: Timber.d("Cannot navigate to Reinsurance page, NavController == null")
    }

    /**
     * When no activity is available, this returns silently without the debug log the other methods
     * write.
     */
    fun navigateToWebView(sizeGuide: NavigationFlow.SizeGuide) {
        navHolder?.activity?.let { activity ->
            activity.startActivity(router.createIntent(activity, WebViewActivityLink(WebViewParameter.UrlWithBackStackParameter(sizeGuide.url))))
        }
    }

    fun navigateToViewer(viewer: NavigationFlow.Viewer) {
        // Shared-element extras exist only when a source image view is given. A view without a
        // transition name is paired with an empty string.
        val extras = viewer.sharedImageView?.let { sharedImageView ->
            FragmentNavigatorExtras(sharedImageView to ViewCompat.getTransitionName(sharedImageView).orEmpty())
        }
        // Each item's transitionName is also copied into its tag, so the viewer gets the same
        // value in both fields.
        val parameter = ViewerFragmentParameter(
            position = viewer.position,
            items = viewer.items.map { viewerItem ->
                PhotoViewerItem(
                    imageUrl = viewerItem.imageUrl,
                    transitionName = viewerItem.transitionName,
                    tag = viewerItem.transitionName
                )
            }
        )

        // The third argument passes null NavOptions, and extras is null when there is no shared
        // image view.
        navHolder
            ?.navController
            ?.navigate(
                R.id.action_product_to_viewer_fragment,
                parameter.toBundle(),
                null,
                extras
            )
            ?: Timber.d("Cannot navigate to Viewer, NavController == null")
    }

    /**
     * After release, calls that need the holder log and return, while navigateToSelection throws
     * until setNavHolder runs again.
     */
    fun release() {
        navHolder = null
    }
}

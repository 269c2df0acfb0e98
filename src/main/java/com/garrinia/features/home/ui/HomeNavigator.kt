/*
 * Turns home-screen actions into screen launches: each open method builds an Intent and starts it
 * on the activity given at construction. Intents come from the home intent builder factory, from a
 * router link or from a deep link URI. openOperation and openDeepLink use the activity passed as
 * an argument instead, which shadows the property. Nothing is stored between calls; the four
 * constructor values are the only shared state.
 */
package com.garrinia.features.home.ui

import android.app.Activity
import android.net.Uri
import com.dornero.router.deeplink.fromUri
import com.dornero.router.features.flashsales.SalesFlowType
import com.dornero.router.features.homeui.operationinfo.OperationInfoActivityLink
import com.dornero.router.features.homeui.operationinfo.OperationInfoActivityParameter
import com.dornero.router.features.homeui.operationinfo.OperationInfoParams
import com.dornero.vpcore.route.Router
import com.dornero.vpcore.route.link.deeplink.NoDeepLinkMapperException
import com.dornero.vpcore.route.link.deeplink.UriDeepLink
import com.garrinia.business.operations.OperationNavigator
import com.garrinia.business.operations.travel.WebViewLink
import com.garrinia.features.home.ui.singlehome.oneday.OneDayActivityLink
import com.garrinia.features.product.base.model.ProductDetailData
import com.garrinia.features.product.detail.ProductDetailFactory
import com.garrinia.router.intentbuilder.HomeIntentFactory
import com.garrinia.tracking.mixpanel.PageSource
import com.garrinia.ws.model.Operation
import com.garrinia.ws.model.ProductFamily
import timber.log.Timber

class HomeNavigator(
    val operationsHelper: OperationNavigator,
    val router: Router,
    val activity: Activity,
    val homeIntentBuilderFactory: HomeIntentFactory
) {
    /**
     * Open a Home
     * @param homeId id of the home to open
     */
    fun openHome(homeId: Int) {
        // The id is sent as a string, so homeId 42 becomes "42".
        val intent = homeIntentBuilderFactory.homeIntentBuilder()
            .homeWithId(homeId.toString())
            .buildIntent(activity)
        activity.startActivity(intent)
    }

    /**
     * Unlike openHome, this uses specialHomeWithId and also attaches the click source.
     */
    fun openHomeWithSource(homeId: Int, clickEventSource: String) {
        val intent = homeIntentBuilderFactory.homeIntentBuilder()
            .specialHomeWithId(homeId.toString())
            .setSource(clickEventSource)
            .buildIntent(activity)
        activity.startActivity(intent)
    }

    fun openOneDayHome() {
        // Same path as openOperationInfo, openProductDetail and openTravel: the router turns a
        // link object into an Intent for this activity.
        val createIntent = router.createIntent(activity, OneDayActivityLink.instance)
        activity.startActivity(createIntent)
    }

    fun openOperation(activity: Activity, operation: Operation, enterOperationAccess: PageSource) {
        // Delegates entirely to the operation navigator with an empty sales flow; of the page
        // source, only its label is passed on.
        operationsHelper.navigateToOperation(activity, operation, SalesFlowType.EmptyFlow, enterOperationAccess.label)
    }

    fun openOperationInfo(operationInfoParams: OperationInfoParams, enterOperationAccess: PageSource) {
        // The page source label travels with the info params inside one link parameter.
        val parameter = OperationInfoActivityParameter(enterOperationAccess.label, operationInfoParams)
        val createIntent = router.createIntent(activity,
            OperationInfoActivityLink(parameter))
        activity.startActivity(createIntent)
    }

    fun openSearch(searchTerm: String) {
        val intentBuilder = homeIntentBuilderFactory.homeIntentBuilder()
        activity.startActivity(intentBuilder.searchFor(searchTerm).buildIntent(activity))
    }

    fun openDeepLink(activity: Activity, deepLink: String, enterOperationAccess: PageSource) {
        // Appends the page source label and keeps any existing query, so a link that already has
        // ?a=1 gains &enter_operation_access_source= followed by the label.
        val uri = Uri.parse(deepLink).buildUpon()
            .appendQueryParameter(ENTER_OPERATION_ACCESS_QUERY_PARAMETER, enterOperationAccess.label)
            .build()
        try {
            // Only a missing deep-link mapper is caught and logged, so an unmapped link opens
            // nothing; any other exception from routing still propagates.
            router.route(activity, UriDeepLink.fromUri(uri))
        } catch (e: NoDeepLinkMapperException) {
            Timber.e(e)
        }
    }

    fun openProductDetail(productDetailData: ProductDetailData, productFamily: ProductFamily) {
        val productDetailLink = ProductDetailFactory.create(productDetailData, productFamily)
        val intent = router.createIntent(activity, productDetailLink)
        activity.startActivity(intent)
    }

    /**
     * The default home, on top of a cleared stack.
     */
    fun backToHomes() {
        activity.startActivity(homeIntentBuilderFactory.homeIntent(activity))
    }

    fun openTravel(url: String) {
        val link = WebViewLink(url)
        val intent = router.createIntent(activity, link)
        activity.startActivity(intent)
    }

    companion object {
        /**
         * Query key under which openDeepLink adds the page source label.
         */
        private const val ENTER_OPERATION_ACCESS_QUERY_PARAMETER = "enter_operation_access_source"
    }
}

/*
 * Reacts to the outcome of entering an operation by building a back stack of screens and launching
 * it behind the startup popin. Each onHandle callback adds the screen for the operation type to
 * one TaskStackBuilder, sometimes followed by a catalog and a product detail screen, then calls
 * startWithPopin. startWithPopin starts the stack and finishes the host activity two seconds
 * later. When a universe or product is targeted, a catalog request runs and CatalogNavigator adds
 * to the same builder.
 */
package com.garrinia.features.welcome.route

import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.TaskStackBuilder
import com.garrinia.business.operations.OperationPreferences
import com.garrinia.core.utils.kotlinx.rx.bindToLifecycle
import com.garrinia.features.catalog.ProductCatalogActivity
import com.garrinia.features.operation.KoorooMinisiteActivity
import com.garrinia.features.operation.prehome.OperationActivity
import com.garrinia.features.operation.webview.OperationWebViewActivityLink
import com.garrinia.features.operation.webview.OperationWebViewActivityParameter
import com.garrinia.features.product.toOperationModel
import com.garrinia.features.product.detail.ProductDetailActivity
import com.garrinia.features.product.detail.ProductDetailFactory
import com.garrinia.features.shared.WaitDialog
import com.garrinia.features.ue.popin.StartupPopinActivity
import com.garrinia.model.ArianeInfo
import com.garrinia.utils.toRequestable
import com.garrinia.ws.callbacks.operation.EnterOperationCallbacks
import com.garrinia.ws.model.Operation
import com.garrinia.ws.model.ProductFamily
import com.garrinia.ws.model.ProductFamilyOnePage
import com.garrinia.ws.model.ProductFamilyRosedeal
import com.garrinia.ws.model.Universe
import com.garrinia.ws.model.catalog.filters.CatalogFilter
import com.garrinia.ws.service.CatalogService

internal class EnterOperationNavigator(
    private val activity: AppCompatActivity,
    operation: Operation,
    operationPreferences: OperationPreferences,
    private val forceCatalog: Boolean,
    private val universeId: Int,
    private val productFamilyId: Int,
    saleAccessSource: String
) : EnterOperationCallbacks(
        activity,
        activity.toRequestable(),
        operation,
        operationPreferences,
        saleAccessSource
) {
    /**
     * Shared by every handler and by each CatalogNavigator created here; intents accumulate in the
     * order they are added.
     */
    private val taskStackBuilder = TaskStackBuilder.create(activity)

    override fun onHandleOpenOperation(operation: Operation, universe: Universe) {

        val intent = OperationActivity.createUniverseIntent(activity, operation, universe, false)
        taskStackBuilder.addNextIntent(intent)

        // A value of -1 means none was requested; with neither a universe nor a product requested,
        // the stack holds only the operation's universe screen.
        if (productFamilyId == -1 && universeId == -1) {
            startWithPopin(taskStackBuilder)
            return
        }

        // Worked cases: forceCatalog false and universeId 7 gives 7; universeId -1 with
        // universe.universeId 42 gives 42; forceCatalog true always uses the universe's own id.
        val id = if (forceCatalog || universeId == -1) universe.universeId else universeId

        WaitDialog.showDelayed(activity)

        // template 10 is a special event operation
        if (operation.operationTemplate == 10) {
            // All three requests report back through a CatalogNavigator built with the same id,
            // builder and productFamilyId.
            CatalogService.getProductsBySpecialEventUniverse(id, activity.toRequestable(), createCatalogCallbacks(operation, universe, id))
        } else if (forceCatalog) {
            // The remaining-products call uses the universe's own id, which here equals id because
            // forceCatalog is set.
            CatalogService.getRemainingProducts(universe.universeId, activity.toRequestable(), createCatalogCallbacks(operation, universe, id))
        } else {
            CatalogService.getProductsByUniverse(id, activity.toRequestable(), createCatalogCallbacks(operation, universe, id))
        }
    }

    override fun onHandleOpenMinisite(operation: Operation, productFamilies: List<ProductFamilyOnePage>) {
        val intents = taskStackBuilder.addNextIntent(
            KoorooMinisiteActivity.createIntent(activity, operation, productFamilies)
        )
        startWithPopin(intents)
    }

    override fun onHandleOpenOnePageOperation(operation: Operation, productFamilies: List<ProductFamilyOnePage>) {
        val intent = ProductDetailActivity.createOnePageIntent(activity, operation.toOperationModel(), productFamilies)
        val intents = taskStackBuilder.addNextIntent(intent)
        startWithPopin(intents)
    }

    override fun onHandleOpenOneDayOperation(operation: Operation, productFamilies: List<ProductFamily>) {
        val intent = ProductDetailActivity.createIntent(activity, operation.toOperationModel(), productFamilies)
        val intents = taskStackBuilder.addNextIntent(intent)
        startWithPopin(intents)
    }

    /**
     * Called directly and by the rosedeal and catalog handlers, so the detail screen may sit on
     * top of an operation or catalog screen already in the stack.
     */
    override fun onHandleOpenProduct(operation: Operation, productFamily: ProductFamily, arianeInfo: ArianeInfo?) {

        val detailLink = ProductDetailFactory.create(operation.toOperationModel(), productFamily)

        val linkIntent = router.createIntent(activity, detailLink)

        val intents = taskStackBuilder.addNextIntent(linkIntent)

        startWithPopin(intents)
    }

    override fun onHandleOpenCatalog(operation: Operation, productFamilies: List<ProductFamily>, universe: Universe, filters: List<CatalogFilter>) {
        val arianeInfo = ArianeInfo(universe, null)
        openCatalog(operation, productFamilies, arianeInfo)
    }

    override fun onHandleOpenWebviewOperation(operation: Operation) {
        val parameter = OperationWebViewActivityParameter(
            operation.isEntertainmentSale,
            operation.externalDestinationURL!!,
            operation.categories,
            operation.logo
        )

        val link = OperationWebViewActivityLink(parameter)

        val linkIntent = router.createIntent(activity, link)

        val intents = taskStackBuilder.addNextIntent(linkIntent)
        startWithPopin(intents)
    }

    override fun onHandleOpenRzdlOperation(operation: Operation, products: Array<ProductFamilyRosedeal>) {
        val intent = OperationActivity.createRosedealIntent(activity, operation, products)
        taskStackBuilder.addNextIntent(intent)

        // A requested product that is not in the rosedeal list leaves only the rosedeal screen in
        // the stack.
        val selectedProduct = if (productFamilyId != -1) {
            products.firstOrNull { it.id == productFamilyId }
        } else {
            null
        }

        if (selectedProduct == null) {
            startWithPopin(taskStackBuilder)
        } else {
            onHandleOpenProduct(operation, selectedProduct, null)
        }
    }

    /**
     * Uses the same selection as CatalogNavigator: the catalog screen is added, then a detail
     * screen only when productFamilyId is found among the products.
     */
    fun openCatalog(operation: Operation, products: List<ProductFamily>, arianeInfo: ArianeInfo) {
        val intent = ProductCatalogActivity.createIntent(activity, operation, arianeInfo)
        taskStackBuilder.addNextIntent(intent)

        val selectedProduct = if (productFamilyId != -1) {
            products.firstOrNull { it.id == productFamilyId }
        } else {
            null
        }

        if (selectedProduct == null) {
            startWithPopin(taskStackBuilder)
        } else {
            onHandleOpenProduct(operation, selectedProduct, null)
        }
    }

    fun startWithPopin(taskStackBuilder: TaskStackBuilder) {
        StartupPopinActivity
            .subscribeToStack(taskStackBuilder, activity, false)
            .bindToLifecycle((activity as AppCompatActivity).lifecycle)

        // The host activity is finished 2000 ms after the popin subscription is set up, through a
        // Handler on this thread's looper.
        Handler().postDelayed({ finishActivity(this) }, 2000)
    }

    /**
     * The navigator receives this builder itself, so the intents it adds come after the operation
     * screen already in the stack.
     */
    fun createCatalogCallbacks(operation: Operation, universe: Universe, universeId: Int): CatalogNavigator {
        return CatalogNavigator(
            activity as AppCompatActivity,
            router,
            operation,
            universeId,
            universe,
            forceCatalog,
            taskStackBuilder,
            productFamilyId
        )
    }

    companion object {
        /**
         * Finish the activity where the callback was called
         */
        @JvmStatic
        fun finishActivity(callback: EnterOperationNavigator) {
            callback.activity.finish()
        }
    }

    override fun onHandleWebAppRedirection(operation: Operation) {
        // Redirection is delegated to onHandleWebAppRedirectionImpl with the host activity.
        onHandleWebAppRedirectionImpl(activity, operation)
    }
}

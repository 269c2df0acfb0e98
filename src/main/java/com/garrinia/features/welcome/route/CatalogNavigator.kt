/*
 * Handles the result of a products-by-universe request started from EnterOperationNavigator,
 * adding to the task stack that navigator passed in. A wait dialog appears when stock is
 * requested. An empty catalog launches the stack as it is. Retrieved products add the catalog
 * screen and, when productFamilyId matches one of them, a product detail screen on top. Every path
 * ends in startWithPopin, which launches the stack behind the startup popin and finishes the
 * calling activity two seconds later.
 */
package com.garrinia.features.welcome.route

import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.TaskStackBuilder
import com.dornero.vpcore.route.Router
import com.garrinia.core.utils.kotlinx.rx.bindToLifecycle
import com.garrinia.features.catalog.ProductCatalogActivity
import com.garrinia.features.product.toOperationModel
import com.garrinia.features.product.detail.ProductDetailFactory
import com.garrinia.features.shared.WaitDialog
import com.garrinia.features.ue.popin.StartupPopinActivity
import com.garrinia.model.ArianeInfo
import com.garrinia.utils.toRequestable
import com.garrinia.ws.callbacks.catalog.GetProductsByUniverseCallbacks
import com.garrinia.ws.model.Operation
import com.garrinia.ws.model.ProductFamily
import com.garrinia.ws.model.Universe
import com.garrinia.ws.model.catalog.filters.CatalogFilter

internal class CatalogNavigator(
    private val activity: AppCompatActivity,
    private val router: Router,
    private val operation: Operation,
    universeId: Int,
    private val universe: Universe,
    forceCatalog: Boolean,
    private val taskStackBuilder: TaskStackBuilder,
    private val productFamilyId: Int
) : GetProductsByUniverseCallbacks(
    activity,
    activity.toRequestable(),
    operation.operationDetail,
    universeId,
    forceCatalog,
    true
) {
    override fun onCallGetStock() {
        WaitDialog.showDelayed(activity)
    }

    override fun onEmptyCatalog() {
        startWithPopin(taskStackBuilder)
    }

    override fun onProductsRetrieved(products: List<ProductFamily>, catalogFilters: List<CatalogFilter>) {
        val arianeInfo = ArianeInfo(universe, null)
        openCatalog(operation, products, arianeInfo)
    }

    fun openCatalog(operation: Operation, products: List<ProductFamily>, arianeInfo: ArianeInfo) {
        val intent = ProductCatalogActivity.createIntent(activity, operation, arianeInfo)
        taskStackBuilder.addNextIntent(intent)

        // -1 means no product was requested; an id that is not in the list also falls back to the
        // catalog alone.
        val selectedProduct = if (productFamilyId != -1) {
            products.firstOrNull { it.id == productFamilyId }
        } else {
            null
        }

        if (selectedProduct == null) {
            startWithPopin(taskStackBuilder)
        } else {
            openProduct(operation, selectedProduct)
        }
    }

    fun openProduct(operation: Operation, productFamily: ProductFamily) {

        val detailLink = ProductDetailFactory.create(operation.toOperationModel(), productFamily)

        val linkIntent = router.createIntent(activity, detailLink)

        // The stack now ends with the catalog, then the detail screen, after any screens that were
        // already added.
        val intents = taskStackBuilder.addNextIntent(linkIntent)

        startWithPopin(intents)
    }

    fun startWithPopin(taskStackBuilder: TaskStackBuilder) {
        StartupPopinActivity
            .subscribeToStack(taskStackBuilder, activity, false)
            .bindToLifecycle(activity.lifecycle)

        // The activity is finished 2000 ms later through a Handler on this thread's looper, not
        // immediately.
        Handler().postDelayed({ finishActivity(this) }, 2000)
    }

    companion object {
        /**
         * Finish the activity where the callback was called
         */
        @JvmStatic
        fun finishActivity(callback: CatalogNavigator) {
            callback.activity.finish()
        }
    }
}

/*
 * Routes an operation entry by loading operations and handing the results to an
 * OperationEntryRouter built from the activity parameter. onCreate injects dependencies first,
 * then reads the parameter, shows the wait dialog and starts two independent loads: the operations
 * list and the custom operations. Both loads subscribe on the io scheduler, deliver on the main
 * scheduler and are bound to the activity lifecycle. Their results go to the router's own
 * callbacks and to its getCustomOperationsCallbacks respectively.
 */
package com.garrinia.features.product.base.route

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dornero.vpcore.route.requireParameterFromActivity
import com.garrinia.app.initializers.member.MemberComponentHolder
import com.garrinia.business.operations.OperationPreferences
import com.garrinia.core.base.scheduler.SchedulersProvider
import com.garrinia.core.utils.kotlinx.android.app.setTransparentStatusBar
import com.garrinia.core.utils.kotlinx.rx.bindToLifecycle
import com.garrinia.datasource.OperationDataSource
import com.garrinia.features.base.BaseActivity
import com.garrinia.features.shared.WaitDialog
import com.garrinia.features.welcome.route.OperationEntryRouter
import com.garrinia.router.intentbuilder.HomeIntentFactory
import io.reactivex.Scheduler

class FPDeepLinkRouterActivity : BaseActivity() {

    /**
     * Lazy so schedulers is only read after injection. Touching either scheduler before initRouter
     * would throw UninitializedPropertyAccessException on the lateinit field.
     */
    private val subscribeScheduler: Scheduler by lazy { schedulers.rx.io() }

    private val observeScheduler: Scheduler by lazy { schedulers.rx.main() }

    /**
     * These lateinit fields are filled by inject in initRouter.
     */
    lateinit var schedulers: SchedulersProvider
    lateinit var operationsDataSource: OperationDataSource
    lateinit var operationPreferences: OperationPreferences
    lateinit var homeIntentBuilderFactory: HomeIntentFactory

    private fun loadOperations(activity: AppCompatActivity, operationsCallbacks: OperationEntryRouter) {
        // The two streams are not combined, so the router may receive the operations and the
        // custom operations in either order. An error in one does not stop the other.
        operationsDataSource.getOperations()
            .subscribeOn(subscribeScheduler)
            .observeOn(observeScheduler)
            .subscribe(
                { operationsCallbacks.onSuccess(it) },
                { operationsCallbacks.onError() }
            )
            .bindToLifecycle(activity.lifecycle)

        operationsDataSource.getCustomOperations()
            .subscribeOn(subscribeScheduler)
            .observeOn(observeScheduler)
            .subscribe(
                { operationsCallbacks.getCustomOperationsCallbacks.onSuccess(it) },
                { operationsCallbacks.getCustomOperationsCallbacks.onError() }
            )
            .bindToLifecycle(activity.lifecycle)
    }

    private fun initRouter() {
        // The component is built on the member component, which the holder returns or creates, and
        // then injects this activity's fields.
        FPDeepLinkRouterActivityComponentImpl.factory().create(
            MemberComponentHolder.getOrCreateMemberComponent()
        ).inject(this)
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    private fun routeOperation() {
        val parameter = requireParameterFromActivity<FPDeepLinkRouterActivityParameter>()
        val operationId = parameter.operationId
        val universeId = parameter.universeId
        val productId = parameter.productId

        // viewAll is always false from this entry point. The parameter's source is passed on as
        // the sale access source.
        val callbacks = OperationEntryRouter(
            activity = this,
            operationId = operationId,
            universeId = universeId,
            productId = productId,
            viewAll = false,
            operationPreferences = operationPreferences,
            saleAccessSource = parameter.source,
            homeIntentBuilderFactory = this.homeIntentBuilderFactory
        )

        WaitDialog.showDelayed(this)

        loadOperations(this, callbacks)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate and routeOperation, so the lateinit fields and
        // lazy schedulers are usable by the time routing starts.
        initRouter()

        super.onCreate(savedInstanceState)

        setTransparentStatusBar()

        routeOperation()
    }
}

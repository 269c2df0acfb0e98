/*
 * Routes the user into one operation, or away from it, once the inherited GetOperationsCallbacks
 * hands over the loaded operations. The entry matching operationId decides the path. If there is
 * no match, it opens home and finishes. If the operation is not current, it opens home and asks
 * for a participation reminder. If it is current, it shows a wait dialog and asks CatalogService
 * to enter it, with EnterOperationNavigator carrying the routing parameters. The activity is
 * finished directly in the first two paths but not in the third.
 */
package com.garrinia.features.welcome.route

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.garrinia.app.initializers.member.MemberComponentHolder
import com.garrinia.business.operations.OperationPreferences
import com.garrinia.core.utils.kotlinx.rx.bindToLifecycle
import com.garrinia.datasource.OperationAlertStore
import com.garrinia.features.alerts.AlertsRepository
import com.garrinia.features.shared.WaitDialog
import com.garrinia.manager.ToastUtils
import com.garrinia.router.intentbuilder.HomeIntentFactory
import com.garrinia.utils.createRequestable
import com.garrinia.ws.callbacks.operation.GetOperationsCallbacks
import com.garrinia.ws.model.Operation
import com.garrinia.ws.service.CatalogService
import timber.log.Timber

internal class OperationEntryRouter(
    private val activity: AppCompatActivity,
    private val operationPreferences: OperationPreferences,
    private val operationId: Int,
    private val viewAll: Boolean,
    private val saleAccessSource: String,
    private val universeId: Int,
    private val productId: Int,
    private val homeIntentBuilderFactory: HomeIntentFactory,
) : GetOperationsCallbacks(activity) {

    /**
     * Resolved once at construction from the member component, so building this router creates
     * that component if it does not exist yet.
     */
    private val alertsManager: AlertsRepository =
        MemberComponentHolder.getOrCreateMemberComponent().alertsRepository

    /**
     * Logs every routing parameter at debug level, one per line, so a wrong entry route can be
     * traced from the logs.
     */
    init {
        Timber.d(
            """
        |idOperation=$operationId,
        |isViewAll=$viewAll,
        |saleAccessSource=$saleAccessSource,
        |universeId=$universeId,
        |productId=$productId
    """.trimMargin()
        )
    }

    override fun onOperationsRetrieved(operations: List<Operation>) {
        // Only the first operation with a matching id is used, and an empty list yields null.
        val operation = operations.firstOrNull { it.id == operationId }
        when {
            operation == null -> {
                activity.startActivity(getHomeIntent())
                activity.finish()
            }
            // The home screen is started before the reminder request, and this activity stays open
            // until followAlert finishes it.
            !operation.isCurrent -> {
                activity.startActivity(getHomeIntent())
                followAlert(operation.id)
            }
            else -> {
                // The wait dialog comes up before the request starts. The navigator receives
                // viewAll as forceCatalog and productId as productFamilyId.
                WaitDialog.show(activity)
                CatalogService.enterOperation(
                    operationId,
                    activity.createRequestable(),
                    EnterOperationNavigator(
                        activity = activity,
                        operation = operation,
                        operationPreferences = operationPreferences,
                        forceCatalog = viewAll,
                        universeId = universeId,
                        productFamilyId = productId,
                        saleAccessSource = saleAccessSource
                    )
                )
            }
        }
    }


    private fun getHomeIntent(): Intent {
        return homeIntentBuilderFactory.homeIntent(activity)
    }

    private fun followAlert(id: Int) {
        // An operation already marked as alerted in OperationAlertStore sends no request: it only
        // shows the already-subscribed toast and finishes.
        if (!OperationAlertStore.isOperationAlerted(id)) {
            // ignoreElement keeps only success or failure. bindToLifecycle ties the subscription
            // to the activity lifecycle, so both callbacks depend on the subscription still being
            // alive.
            alertsManager.setParticipationReminder(id)
                .ignoreElement()
                .subscribe(
                    { finishAfterAlert(id) },
                    { onAlertError(it) }
                )
                .bindToLifecycle(activity.lifecycle)
        } else {
            ToastUtils.showAlreadySubscribedToast(activity)
            activity.finish()
        }
    }

    private fun onAlertError(error: Throwable) {
        Timber.e(error)
        activity.finish()
    }

    private fun finishAfterAlert(operationId: Int) {
        ToastUtils.showIncomingToast(activity, null)
        // Marks the operation locally, so a later visit takes the already-subscribed branch of
        // followAlert instead of sending the request again.
        OperationAlertStore.setOperationAlert(operationId, true)
        activity.finish()
    }
}

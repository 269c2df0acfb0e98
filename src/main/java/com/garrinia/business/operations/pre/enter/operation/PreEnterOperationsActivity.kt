/*
 * Runs the check made before a member enters an operation. onCreate reads the passed
 * PreEnterOperationsParameter and calls requestEnterOperation, which shows a wait dialog and asks
 * the data source to enter the operation on the IO scheduler. Back on the main thread, each
 * success is tracked, turned into an OperationAlert2 by mapEnterResult and dispatched by
 * handleEnterOutcome. The outcome is routing, a confirmation or error dialog, a reminder offer or
 * the cart cancel flow. Errors from the request, tracking, mapping and the later reminder or cart
 * calls all go to handleError.
 */
package com.garrinia.business.operations.pre.enter.operation

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import com.dornero.vpcore.route.Router
import com.dornero.vpcore.route.requireParameterFromActivity
import com.garrinia.app.initializers.member.MemberComponentHolder
import com.garrinia.business.operations.CancelCartFlow
import com.garrinia.business.operations.OperationAlert2
import com.garrinia.business.operations.OperationPreferences
import com.garrinia.business.operations.OperationRouter
import com.garrinia.core.utils.kotlinx.android.app.setTransparentStatusBar
import com.garrinia.datasource.OperationAlertStore
import com.garrinia.datasource.OperationDataSource
import com.garrinia.dialogs.AlertDialogs
import com.garrinia.features.alerts.AlertsRepository
import com.garrinia.features.alerts.SetParticipationReminderResponse
import com.garrinia.features.base.BaseActivity
import com.garrinia.features.shared.WaitDialog
import com.garrinia.locale.LocaleManager
import com.garrinia.manager.ToastUtils
import com.garrinia.tracking.mixpanel.EnterOperationEvent
import com.garrinia.utils.ResourceStrings
import com.garrinia.vpcore.tracking.CrashReporter
import com.garrinia.vpcore.tracking.TrackingUrlBuilder
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2
import com.garrinia.ws.SecureUrlProvider
import com.garrinia.ws.model.Operation
import com.garrinia.ws.result.operation.EnterOperationResult
import com.garrinia.ws.service.OperationService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

class PreEnterOperationsActivity : BaseActivity() {
    @Inject
    lateinit var operationsDataSource: OperationDataSource
    @Inject
    lateinit var operationTracker: TrackingUrlBuilder
    @Inject
    lateinit var localeManager: LocaleManager
    @Inject
    lateinit var alertsManager: AlertsRepository
    /**
     * Supplies the confirmation stream that checkCartAlerts filters before routing.
     */
    @Inject
    lateinit var enterOperationCartAlertHandler: CancelCartFlow
    @Inject
    lateinit var operationPreferences: OperationPreferences
    @Inject
    lateinit var errorTracking: CrashReporter
    @Inject
    lateinit var router: Router

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before requestEnterOperation below, which reads
        // operationsDataSource, operationPreferences, localeManager and router; a lateinit field
        // read before injection throws.
        MemberComponentHolder.getOrCreateMemberComponent().injectPreEnterOperationsActivity(this)
        super.onCreate(savedInstanceState)
        setTransparentStatusBar()
        // The cast throws ClassCastException if the activity was started with any other parameter
        // type.
        val parameter = requireParameterFromActivity() as PreEnterOperationsParameter

        requestEnterOperation(
            this,
            parameter.operation,
            parameter.enterOperationAllowed,
            parameter.enterOperationAccessValue
        )
    }

    fun requestEnterOperation(
        activity: BaseActivity,
        operation: Operation,
        enterOperationAllowed: Boolean,
        enterOperationAccessValue: String
    ) {
        WaitDialog.showDelayed(activity)
        // The network call runs on the IO scheduler, while tracking, mapping and the outcome run
        // on the main thread. The subscription is handed to the activity through addDisposable.
        activity.addDisposable(operationsDataSource.enterOperation(operation.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { buildTrackingEvent(operation, it, enterOperationAccessValue).track(activity) }
            .map { mapEnterResult(it, operation) }
            .subscribe({
                handleEnterOutcome(
                    it,
                    activity,
                    operation,
                    enterOperationAllowed
                )
            }, { e -> handleError(e) })
        )
    }

    fun buildTrackingEvent(
        operation: Operation,
        result: EnterOperationResult,
        enterOperationAccessValue: String
    ): MixpanelEvent2 {
        return EnterOperationEvent(
            EnterOperationEvent.Data(
                operation.operationCode,
                enterOperationAccessValue,
                operation.id,
                result.operationDetail?.saleSector,
                result.operationDetail?.saleSubSector,
                result.operationDetail?.businessUnit,
                result.operationDetail?.isPreopening ?: false
            )
        ).event
    }

    fun handleError(error: Throwable) {
        WaitDialog.hide()
        // Closing the generic dialog finishes the activity, so no error path leaves the user on
        // this screen.
        AlertDialogs.createUnknownErrorDialog(this) { dialog ->
            dialog.dismiss()
            finish()
        }
        errorTracking.logException(error)
    }

    fun handleEnterOutcome(
        alert: OperationAlert2,
        activity: BaseActivity,
        operation: Operation,
        enterOperationAllowed: Boolean
    ) {
        WaitDialog.hide()
        // A new OperationRouter is built on each outcome from the member component's services, so
        // handleEnterOutcome has no router state of its own to reuse.
        val secureUrlProvider: SecureUrlProvider =
            MemberComponentHolder.getOrCreateMemberComponent().secureUrlProvider
        val operationService: OperationService =
            MemberComponentHolder.getOrCreateMemberComponent().operationService
        val operationRouter = OperationRouter(
            activity,
            operationPreferences,
            enterOperationAllowed,
            secureUrlProvider,
            operationService,
            localeManager,
            router
        )
        when (alert) {
            is OperationAlert2.DisplayError -> showServiceError(activity, alert.message)
            is OperationAlert2.Dismiss -> operationRouter.route(operation)
            is OperationAlert2.Continue -> showReminderDialog(activity, operation)
            is OperationAlert2.DisplayMatureSaleAlert ->
                showEnterConfirmation(
                    alert.message,
                    activity,
                    operation,
                    operationRouter
                )
            is OperationAlert2.DisplayGeneralSaleAlert -> showServiceError(activity, alert.message)
            is OperationAlert2.Cancel -> checkCartAlerts(activity, operation, operationRouter)
        }
    }

    fun mapEnterResult(
        result: EnterOperationResult,
        operation: Operation
    ): OperationAlert2 {
        // The detail is copied onto the operation before any branch, so the router and later code
        // see it even when it is null.
        operation.operationDetail = result.operationDetail
        val operationDetail = result.operationDetail
        val resultCode = result.result
        // Result codes 2, 16 and 32 carry a message key under the same code in msgKeys
        return if (resultCode == EnterOperationResult.FAILED || operationDetail == null) {
            OperationAlert2.DisplayError(
                operationDetail?.msgKeys?.get(EnterOperationResult.FAILED) ?: ""
            )
        } else {
            when (resultCode) {
                EnterOperationResult.PMV_ERROR -> OperationAlert2.Cancel
                EnterOperationResult.NIGHT_SALE_NOT_OPENED -> OperationAlert2.Continue
                EnterOperationResult.ALERT_MATURE_SALE ->
                    OperationAlert2.DisplayMatureSaleAlert(operationDetail.msgKeys[EnterOperationResult.ALERT_MATURE_SALE]!!)
                EnterOperationResult.ALERT_SALE ->
                    OperationAlert2.DisplayGeneralSaleAlert(operationDetail.msgKeys[EnterOperationResult.ALERT_SALE]!!)
                else -> OperationAlert2.Dismiss
            }
        }
    }

    fun showEnterConfirmation(
        message: String,
        activity: Activity,
        operation: Operation,
        operationRouter: OperationRouter
    ) {
        // The positive button continues into the operation and the negative one closes the
        // activity.
        AlertDialogs.showMajorityAlert(
            activity,
            message,
            DialogInterface.OnClickListener { _, _ -> operationRouter.route(operation) },
            DialogInterface.OnClickListener { _, _ -> activity.finish() }
        )
    }

    fun showServiceError(context: Context, msgKey: String) {
        // The message key is not shown as text. ResourceStrings turns it into title and body
        // resource names, which are then looked up by name.
        if (!TextUtils.isEmpty(msgKey)) {
            Timber.d("Service failed : %s", msgKey)
            AlertDialogs.showMessageWithCancel(
                context,
                ResourceStrings.getStringByName(context, ResourceStrings.titleKeyFor(msgKey)),
                ResourceStrings.getStringByName(context, ResourceStrings.textKeyFor(msgKey))
            ) { dialog ->
                dialog.dismiss()
                finish()
            }
        } else {
            Timber.d("msgKey in webservice response is empty, can't display error message")
            AlertDialogs.createUnknownErrorDialog(context) { dialog ->
                dialog.dismiss()
                finish()
            }
        }
    }

    /**
     * Accepting the not-open alert requests a reminder, and refusing it closes the activity.
     */
    fun showReminderDialog(activity: BaseActivity, operation: Operation) {
        AlertDialogs.showNotOpenAlert(activity, operation, { _, _ ->
            setParticipationReminder(activity, operation)
        }, { _, _ -> activity.finish() })
    }

    fun setParticipationReminder(
        activity: BaseActivity,
        operation: Operation
    ) {
        activity.addDisposable(alertsManager.setParticipationReminder(operation.id).subscribe({ response: SetParticipationReminderResponse ->
            if (response.component1() == 1) {
                OperationAlertStore.setOperationAlert(operation.id, true)
                ToastUtils.showIncomingToast(activity, null)
                finish()
            }
            finish()
        }, { e -> handleError(e) })
        )
    }

    fun checkCartAlerts(
        activity: BaseActivity,
        operation: Operation,
        operationRouter: OperationRouter
    ) {
        WaitDialog.hide()
        activity.addDisposable(enterOperationCartAlertHandler.confirmCartCancel(activity)
            .filter { shouldContinue ->
                shouldContinue
            }.subscribe({
                operationRouter.route(operation)
            }, {
                handleError(it)
            })
        )
    }
}

/*
 * Subscribes the member to the brand whose operation code comes from the launch parameter, and
 * shows a wait dialog during the request. On success it hides the dialog, shows a toast and
 * finishes. On failure it logs the error, hides the dialog and passes the error to the handler,
 * which finishes the activity through either of its listeners.
 */
package com.garrinia.features.alerts

import android.os.Bundle
import com.dornero.vpcore.route.requireParameterFromActivity
import com.garrinia.app.initializers.member.MemberComponents
import com.garrinia.core.utils.kotlinx.android.app.setTransparentStatusBar
import com.garrinia.core.utils.kotlinx.rx.bindToLifecycle
import com.garrinia.features.alerts.route.SubscribeBrandDeepLinkActivityParameter
import com.garrinia.features.base.BaseActivity
import com.garrinia.features.launcher.LauncherErrorHandler
import com.garrinia.features.shared.WaitDialog
import com.garrinia.manager.ToastUtils
import javax.inject.Inject
import timber.log.Timber

class SubscribeBrandDeepLinkActivity : BaseActivity() {
    @Inject
    lateinit var alertsManager: AlertsRepository

    @Inject
    lateinit var generalErrorDialogHandler: LauncherErrorHandler

    fun injectDependencies() {
        DaggerSubscribeBrandDeepLinkActivityComponent.factory()
            .create(MemberComponents.getOrCreateMemberComponent())
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the fields are set before any base-class code
        // that runs inside that call.
        injectDependencies()
        super.onCreate(savedInstanceState)
        setTransparentStatusBar()
        subscribeToBrand()
    }

    fun subscribeToBrand() {
        val parameter: SubscribeBrandDeepLinkActivityParameter = requireParameterFromActivity()
        val operationCode = parameter.operationCode
        WaitDialog.showDelayed(this)
        alertsManager.subscribeBrand(operationCode)
            .subscribe({ onSubscribeSuccess(this) }, { throwable -> onSubscribeError(this, throwable) })
            .bindToLifecycle(lifecycle)
    }

    companion object {
        private fun onSubscribeSuccess(activity: SubscribeBrandDeepLinkActivity) {
            WaitDialog.hide()
            ToastUtils.showIncomingToast(activity, null)
            // onCreate sets no content view, so the activity closes right after a successful
            // subscription.
            activity.finish()
        }

        private fun onSubscribeError(activity: SubscribeBrandDeepLinkActivity, throwable: Throwable) {
            Timber.e(throwable)
            WaitDialog.hide()
            // Both listeners finish the activity, so it closes however the error dialog ends.
            activity.generalErrorDialogHandler
                .withCancelListener { activity.finish() }
                .withErrorListener { activity.finish() }
                .handleError(activity, throwable)
        }
    }
}

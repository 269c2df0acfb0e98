/*
 * Exchanges the url from this activity's route parameter for a secured url fetched from the
 * backend, opens SecuredWebViewActivity with it and then closes itself. The request runs on the io
 * scheduler and its result arrives on the main thread while a wait dialog is shown. The success
 * and failure paths both hide the dialog and end in finish().
 */
package com.garrinia.features.operation.secure

import android.os.Bundle
import com.dornero.router.features.operation.secure.PreSecuredWebViewActivityParameter
import com.dornero.vpcore.route.requireParameterFromActivity
import com.garrinia.app.initializers.member.MemberComponentHolder
import com.garrinia.core.utils.kotlinx.android.app.setTransparentStatusBar
import com.garrinia.core.utils.kotlinx.rx.bindToLifecycle
import com.garrinia.features.base.BaseActivity
import com.garrinia.features.launcher.LauncherErrorHandler
import com.garrinia.features.operation.secure.di.PreSecureWebViewComponentImpl
import com.garrinia.features.shared.WaitDialog
import com.garrinia.ws.result.SecuredUrlResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Activity fetching the secured url corresponding to the URL given and launching a new
 * [SecuredWebViewActivity] and then closing itself.
 */
class PreSecuredWebViewActivity : BaseActivity() {

    @Inject
    lateinit var securedUrlGetter: SecuredUrlGetter

    @Inject
    lateinit var generalErrorDialogHandler: LauncherErrorHandler

    /**
     * Read lazily from the route parameter on its first use in loadSecuredUrl, which runs only
     * after the activity is created.
     */
    private val securedUrl by lazy {
        requireParameterFromActivity<PreSecuredWebViewActivityParameter>().url
    }

    public fun injectDependencies() {
        PreSecureWebViewComponentImpl.factory()
            .create(MemberComponentHolder.getOrCreateMemberComponent())
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate and before loadSecuredUrl, which uses both injected
        // fields.
        injectDependencies()
        super.onCreate(savedInstanceState)
        setTransparentStatusBar()
        loadSecuredUrl()
    }

    private fun loadSecuredUrl() {
        WaitDialog.showDelayed(this)
        securedUrlGetter.fetchSecuredUrl(securedUrl)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { securedUrlResponse -> handleResponse(securedUrlResponse) },
                { throwable -> showError(throwable) }
            )
            .bindToLifecycle(lifecycle)
    }

    private fun showError(e: Throwable) {
        WaitDialog.hide()
        // Closing the error dialog and cancelling it both finish the activity, since there is
        // nothing else left to show.
        generalErrorDialogHandler.withErrorListener { finish() }
            .withCancelListener { finish() }
            .handleError(this, e)
    }

    private fun handleResponse(response: SecuredUrlResponse?) {
        WaitDialog.hide()
        // When the response or its data is null, no activity is started, but this activity still
        // finishes.
        response?.data?.let { data ->
            val intent = SecuredWebViewActivity.createIntent(this, data.securedUrl)
            startActivity(intent)
        }
        finish()
    }
}

/*
 * Shows a yes/no dialog for CRM opt-in, passes the choice to CrmOptInViewModel and reacts to the
 * ActionState it emits. onCreate injects dependencies, inflates the layout, sets the error
 * handler's callbacks, observes the view model state and binds the two buttons. Each button and
 * the back key also send a tracking event. Loading shows the progress bar and success closes the
 * screen. Errors go to the launcher error handler, whose error or cancel listener also closes the
 * screen.
 */
package com.dornero.features.userengagement.welcome.ui

import android.os.Bundle
import android.view.View
import com.dornero.features.userengagement.welcome.databinding.ActivityCrmOptinBinding
import com.dornero.features.userengagement.welcome.databinding.ButtonsYesNoBinding
import com.dornero.features.userengagement.welcome.domain.tracking.CrmOptinTracker
import com.dornero.features.userengagement.welcome.presentation.ActionState
import com.dornero.features.userengagement.welcome.presentation.CrmOptInViewModel
import com.dornero.features.userengagement.welcome.ui.di.WelcomeComponentImpl
import com.garrinia.app.initializers.member.MemberComponentHolder
import com.garrinia.core.base.viewmodel.ViewModelFactory
import com.garrinia.core.utils.kotlinx.android.arch.lifecycle.activityViewModel
import com.garrinia.core.utils.kotlinx.android.view.hide
import com.garrinia.core.utils.kotlinx.android.view.show
import com.garrinia.features.base.BaseActivity
import com.garrinia.features.launcher.LauncherErrorHandler
import javax.inject.Inject
import timber.log.Timber

/**
 * Displays a popin asking the user to opt in or out of CRM.
 */
class CrmOptInActivity : BaseActivity() {

    /**
     * Lazy so the view model is only built on first use, after injection in onCreate has set
     * viewModelFactory; reading it before injection would throw because the lateinit field is
     * still unset.
     */
    private val viewModel by lazy { activityViewModel(CrmOptInViewModel::class.java, viewModelFactory) }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<CrmOptInViewModel>

    @Inject
    lateinit var generalErrorDialogHandler: LauncherErrorHandler

    @Inject
    lateinit var eventTracker: CrmOptinTracker

    lateinit var binding: ActivityCrmOptinBinding

    lateinit var buttonsBinding: ButtonsYesNoBinding

    /**
     * Handler for the No button: it records an event, then asks the view model to opt out, and the
     * result comes back through the observed state rather than a return value.
     */
    private fun onOptOutClick(view: View) {
        eventTracker.trackOptoutCrmDialogOpened()
        viewModel.optOut()
    }

    private fun onOptInClick(view: View) {
        eventTracker.trackOptinCrmDialogOpened()
        viewModel.optIn()
    }

    private fun injectDependencies() {
        WelcomeComponentImpl.builder()
                .setMemberComponent(MemberComponentHolder.getOrCreateMemberComponent())
                .build()
                .injectCrmOptInActivity(this)
    }

    private fun renderState(state: ActionState<Unit>) {
        when (state) {
            is ActionState.Loading -> binding.progressBar.show()
            is ActionState.Success -> finish()
            is ActionState.Error -> {
                binding.progressBar.hide()
                generalErrorDialogHandler.handleError(this, state.error)
            }
        }
    }

    override fun onBackPressed() {
        eventTracker.trackCloseOptinCrmDialog()
        super.onBackPressed()
    }

    /**
     * Injection runs before super.onCreate, so every injected field is set before anything below
     * reads it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        injectDependencies()
        super.onCreate(savedInstanceState)
        binding = ActivityCrmOptinBinding.inflate(layoutInflater)
        // The yes/no buttons sit inside the same inflated root, so this second binding is bound to
        // binding.root rather than inflating another view.
        buttonsBinding = ButtonsYesNoBinding.bind(binding.root)
        setContentView(binding.root)

        // A failed opt-in always ends the screen: the error is logged and the activity finishes,
        // and cancelling the error dialog also finishes it.
        generalErrorDialogHandler.withErrorListener { throwable ->
            Timber.e(throwable)
            finish()
        }
        generalErrorDialogHandler.withCancelListener { finish() }

        // Observe state
        viewModel.state.observe(this) { state -> renderState(state) }

        buttonsBinding.buttonNo.setOnClickListener { view -> onOptOutClick(view) }
        buttonsBinding.buttonYes.setOnClickListener { view -> onOptInClick(view) }

        eventTracker.trackOptinCrmDialogViewed()
    }
}

/*
 * Runs a two-step email consent dialog. Step one offers daily emails or more options, and "more
 * options" switches the steps container to its second child, where the user picks a frequency from
 * a radio group and confirms. Both paths call EmailOptInViewModel.optIn with an OptInFrequency.
 * The observed ActionState shows progress, closes the screen on success, or hands the error to the
 * launcher error handler, whose listeners also close the screen. User actions and the displayed
 * steps each send tracking events.
 */
package com.dornero.features.userengagement.welcome.ui

import android.os.Bundle
import android.view.View
import com.dornero.kawaui.atom.radio.KawaUiRadioGroup2
import com.dornero.features.userengagement.welcome.data.model.OptInFrequency
import com.dornero.features.userengagement.welcome.databinding.ActivityEmailOptinBinding
import com.dornero.features.userengagement.welcome.databinding.ActivityInvitationOptinStep1Binding
import com.dornero.features.userengagement.welcome.databinding.ActivityInvitationOptinStep2Binding
import com.dornero.features.userengagement.welcome.domain.tracking.OptinCommunicationsTracker
import com.dornero.features.userengagement.welcome.presentation.ActionState
import com.dornero.features.userengagement.welcome.presentation.EmailOptInViewModel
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
 * Displays a popin asking the user's consent to receive email communications.
 */
class EmailOptInActivity : BaseActivity() {

    /**
     * Lazy so the view model is created only after injection has set viewModelFactory; touching it
     * earlier would throw on the unset lateinit field.
     */
    private val viewModel by lazy { activityViewModel(EmailOptInViewModel::class.java, viewModelFactory) }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<EmailOptInViewModel>

    @Inject
    lateinit var generalErrorDialogHandler: LauncherErrorHandler

    @Inject
    lateinit var eventTracker: OptinCommunicationsTracker

    lateinit var binding: ActivityEmailOptinBinding

    lateinit var step1Binding: ActivityInvitationOptinStep1Binding

    lateinit var step2Binding: ActivityInvitationOptinStep2Binding

    private fun onDailyOptInClick(view: View) {
        eventTracker.trackOptinDailyCommunications()
        viewModel.optIn(OptInFrequency.DAILY)
    }

    /**
     * Two events are sent, one for the tap and one for the second popin being shown;
     * displayedChild = 1 selects the second step in the steps container.
     */
    private fun onNotNowClick(view: View) {
        eventTracker.trackSeeOtherOptinOptions()
        eventTracker.trackOtherOptinOptionsPopinViewed()
        binding.steps.displayedChild = 1
    }

    private fun onStep2ConfirmClick(view: View) {
        // The checked radio button's tag must hold the exact name of an OptInFrequency constant,
        // because valueOf throws for any other string; for example, a tag of "DAILY" gives
        // OptInFrequency.DAILY.
        val optinFrequency = findViewById<View>(step2Binding.options.getCheckedRadioButtonId()).tag.toString()
                .let { tag ->
                    OptInFrequency.valueOf(tag)
                }

        eventTracker.trackFrequencySelected(optinFrequency)

        viewModel.optIn(optinFrequency)
    }

    private fun injectDependencies() {
        WelcomeComponentImpl.builder()
            .setMemberComponent(MemberComponentHolder.getOrCreateMemberComponent())
            .build()
            .injectEmailOptInActivity(this)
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
        eventTracker.trackCloseOptinCommunicationsDialog()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        injectDependencies()
        super.onCreate(savedInstanceState)
        binding = ActivityEmailOptinBinding.inflate(layoutInflater)
        // Both step layouts live under the same root, so each binding is bound to binding.root
        // instead of being inflated separately.
        step1Binding = ActivityInvitationOptinStep1Binding.bind(binding.root)
        step2Binding = ActivityInvitationOptinStep2Binding.bind(binding.root)
        setContentView(binding.root)

        generalErrorDialogHandler.withErrorListener { throwable ->
            Timber.e(throwable)
            finish()
        }
        generalErrorDialogHandler.withCancelListener { finish() }

        // Observe state
        viewModel.state.observe(this) { state -> renderState(state) }

        // Step 1
        step1Binding.buttonYes.setOnClickListener { view -> onDailyOptInClick(view) }
        step1Binding.buttonMoreOptions.setOnClickListener { view -> onNotNowClick(view) }

        // Step 2
        step2Binding.buttonAccept.setOnClickListener { view -> onStep2ConfirmClick(view) }
        // Any change in the checked option enables the accept button, and nothing here disables it
        // again.
        step2Binding.options.onCheckedChangeListener = KawaUiRadioGroup2.OnCheckedChangeListener { _, _ ->
            step2Binding.buttonAccept.isEnabled = true
        }

        // Only the first step's view event is sent on creation; the second step's event is sent
        // from onNotNowClick when that step is shown.
        eventTracker.trackDailyCommunicationsPopinViewed()
    }
}

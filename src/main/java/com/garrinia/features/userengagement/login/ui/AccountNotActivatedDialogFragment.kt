/*
 * Shows a dialog for an account that is not yet activated and offers two actions: resend the
 * activation mail to the route parameter's email, or validate a different address typed by the
 * user and ask the view model to switch the activation mail to it. Both actions go through
 * AccountActivationViewModel. The fragment observes the view model's results and maps them to a
 * loading overlay or a success or error banner. The typed-address field clears its error on every
 * edit and submits on the keyboard's done action.
 */
package com.garrinia.features.userengagement.login.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Patterns
import android.view.View
import android.view.ViewGroup
import com.dornero.kawaui.atom.notification.KawaUiNotification
import com.dornero.kawaui.atom.notification.NotificationType
import com.dornero.router.features.userengagement.login.AccountNotActivatedDialogParameter
import com.dornero.vpcore.route.requireParameterFromFragment
import com.garrinia.app.ApplicationComponentHolder
import com.garrinia.core.base.Event2
import com.garrinia.core.base.viewmodel.ViewModelFactory
import com.garrinia.core.utils.kotlinx.android.arch.lifecycle.fragmentViewModel
import com.garrinia.core.utils.kotlinx.android.view.addAfterTextChangedListener
import com.garrinia.core.utils.kotlinx.android.view.hide
import com.garrinia.core.utils.kotlinx.android.view.setOnDoneAction
import com.garrinia.core.utils.kotlinx.android.view.show
import com.garrinia.features.userengagement.login.R
import com.garrinia.features.userengagement.login.databinding.FragmentAccountNotActivatedBinding
import com.garrinia.features.userengagement.login.presentation.AccountActivationViewModel
import com.garrinia.features.userengagement.login.presentation.model.LoginEffect
import com.garrinia.features.userengagement.login.ui.di.DaggerAccountDialogComponent
import com.garrinia.ui.common.MaterialBindingDialogFragment
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2
import javax.inject.Inject

/**
 * SetTextI18n is suppressed because the original-mail label is built by joining the layout text
 * with the email.
 */
@SuppressLint("SetTextI18n")
internal class AccountNotActivatedDialogFragment : MaterialBindingDialogFragment<FragmentAccountNotActivatedBinding>() {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<AccountActivationViewModel>

    override fun createBinding() = FragmentAccountNotActivatedBinding::inflate

    private val viewModel: AccountActivationViewModel by lazy {
        fragmentViewModel(AccountActivationViewModel::class.java, viewModelFactory)
    }
    private val args: AccountNotActivatedDialogParameter by lazy {
        requireParameterFromFragment() as AccountNotActivatedDialogParameter
    }

    // Notification banner inserted at the top of the dialog content
    private val notification by lazy {
        KawaUiNotification(requireContext()).apply {
            binding.root.addView(
                this,
                0,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            )
        }
    }

    /**
     * A named function object used as the after-text-changed listener. It ignores the new text and
     * only clears the field's error, so an invalid-email message disappears as soon as the user
     * edits.
     */
    private class ClearErrorOnChange(
        private val binding: FragmentAccountNotActivatedBinding
    ) : (String) -> Unit {
        override fun invoke(_p1: String) {
            binding.anotherMailText.setError(null)
        }
    }

    private fun onSendEmailClick(@Suppress("UNUSED_PARAMETER") view: View) {
        sendActivationEmail()
    }

    private fun onActivateClick(@Suppress("UNUSED_PARAMETER") view: View) {
        requestActivation()
    }

    private fun onStateChanged(event: Event2<LoginEffect>) {
        // A null content is ignored; each non-null effect leads to one UI update.
        when (val effect = event.getContentIfNotHandled() ?: return) {
            is LoginEffect.ShowError -> showError(effect.error)
            LoginEffect.ShowLoading -> binding.loading.root.show()
            // HideLoading is read as success for both the resend and the change request, so both
            // show the same confirmation banner.
            LoginEffect.HideLoading -> showActivationSuccess()
        }
    }

    private fun showActivationSuccess() {
        binding.loading.root.hide()
        notification.enqueueResource(
            R.string.mobile_prelogin_inactiveaccount_alert_confirm_activation_text,
            NotificationType.SUCCESS
        )
    }

    private fun showError(@Suppress("UNUSED_PARAMETER") error: Throwable) {
        // Every failure gets the same generic banner, whatever the error.
        binding.loading.root.hide()
        notification.enqueueResource(
            R.string.mobile_global_errors_alert_unknown_error_text,
            NotificationType.ERROR
        )
    }

    private fun sendActivationEmail() {
        val newEmail = binding.anotherMailText.getText()
        // Blank input is rejected before the pattern check. Input failing Patterns.EMAIL_ADDRESS
        // shows the invalid-email error and sends no request.
        if (newEmail.isBlank() || !Patterns.EMAIL_ADDRESS.matcher(newEmail).matches()) {
            binding.anotherMailText.setTranslatableErrorRes(R.string.mobile_global_controls_alert_invalid_email_text)
        } else {
            // Passes the original address first and the typed address second.
            viewModel.changeActivationMail(args.email, newEmail)
        }
    }

    private fun requestActivation() {
        viewModel.sendActivationMail(args.email)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must come before super and before any read of viewModel, whose lazy initializer needs
        // viewModelFactory.
        DaggerAccountDialogComponent.builder()
            .applicationComponent(ApplicationComponentHolder.getComponent())
            .build()
            .injectAccountNotActivatedDialogFragment(this)

        super.onViewCreated(view, savedInstanceState)

        binding.originalMailText.text = "${binding.originalMailText.text} ${args.email}"

        // The keyboard done action goes through the same validation as the send-another button.
        binding.anotherMailText.getEditText().setOnDoneAction { sendActivationEmail() }
        binding.anotherMailText.getEditText().addAfterTextChangedListener(ClearErrorOnChange(binding))

        binding.sendAnotherButton.setOnClickListener(::onSendEmailClick)
        binding.sendButton.setOnClickListener(::onActivateClick)

        // Results of both requests arrive through this single observer.
        viewModel.getResults().observe(this, ::onStateChanged)

        // Recorded only on first creation, not on recreation from saved state.
        if (savedInstanceState == null) {
            MixpanelEvent2.EventBuilder.viewPage("Inactive account").track(context)
        }
    }
}

/*
 * Shows a dialog for a deactivated account and lets the user ask for a reactivation mail to the
 * email passed in the route parameter. The send button calls AccountActivationViewModel. The
 * fragment observes the view model's results and maps each LoginEffect to a loading overlay or a
 * success or error banner. The legal text gets two tappable spans that open the privacy policy and
 * the terms of sale through the injected Router. Dagger injection in onViewCreated must come
 * before anything reads viewModel or router.
 */
package com.garrinia.features.userengagement.login.ui

import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import com.dornero.kawaui.atom.notification.KawaUiNotification
import com.dornero.kawaui.atom.notification.NotificationType
import com.dornero.router.features.misc.LegalTermsActivityLink
import com.dornero.router.features.misc.LegalTermsActivityParameter
import com.dornero.router.features.misc.PrivacyPolicyPdfActivityLink
import com.dornero.router.features.userengagement.login.AccountDeactivatedDialogParameter
import com.dornero.vpcore.route.Router
import com.dornero.vpcore.route.requireParameterFromFragment
import com.garrinia.app.ApplicationComponentHolder
import com.garrinia.core.base.Event2
import com.garrinia.core.base.viewmodel.ViewModelFactory
import com.garrinia.core.utils.kotlinx.android.arch.lifecycle.fragmentViewModel
import com.garrinia.core.utils.kotlinx.android.content.getColorFromAttr
import com.garrinia.core.utils.kotlinx.android.text.clickable
import com.garrinia.core.utils.kotlinx.android.view.hide
import com.garrinia.core.utils.kotlinx.android.view.show
import com.garrinia.features.userengagement.login.R
import com.garrinia.features.userengagement.login.databinding.FragmentAccountDeactivatedBinding
import com.garrinia.features.userengagement.login.presentation.AccountActivationViewModel
import com.garrinia.features.userengagement.login.presentation.model.LoginEffect
import com.garrinia.features.userengagement.login.ui.di.DaggerAccountDialogComponent
import com.garrinia.ui.common.MaterialBindingDialogFragment
import com.garrinia.utils.ResourceStrings
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2
import javax.inject.Inject

internal class AccountDeactivatedDialogFragment : MaterialBindingDialogFragment<FragmentAccountDeactivatedBinding>() {
    /**
     * Filled by the Dagger component in onViewCreated; as a lateinit property, reading it before
     * that throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<AccountActivationViewModel>

    @Inject
    lateinit var router: Router

    override fun createBinding() = FragmentAccountDeactivatedBinding::inflate

    /**
     * Built on first access from the injected factory, so it must not be touched before
     * onViewCreated has run injection.
     */
    private val viewModel: AccountActivationViewModel by lazy {
        fragmentViewModel(AccountActivationViewModel::class.java, viewModelFactory)
    }
    /**
     * The as-cast fails with ClassCastException on first use if the route carried a different
     * parameter type.
     */
    private val args: AccountDeactivatedDialogParameter by lazy {
        requireParameterFromFragment() as AccountDeactivatedDialogParameter
    }

    // Notification banner inserted at the top of the dialog content
    private val notification by lazy {
        // Created lazily, so the banner view joins the layout only when the first success or error
        // message is queued; binding must exist by then.
        KawaUiNotification(requireContext()).apply {
            binding.root.addView(
                this,
                0,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            )
        }
    }

    private fun onReactivateClick(@Suppress("UNUSED_PARAMETER") view: View) {
        // Always reactivates the route parameter's email, since this dialog offers no field to
        // change it.
        viewModel.sendActivationMail(args.email)
    }

    private fun onStateChanged(event: Event2<LoginEffect>) {
        // A null content ends handling with no UI change; otherwise each effect maps to exactly
        // one UI update.
        when (val effect = event.getContentIfNotHandled() ?: return) {
            is LoginEffect.ShowError -> showError(effect.error)
            LoginEffect.ShowLoading -> binding.loading.root.show()
            // HideLoading counts as a successful send: it hides the overlay and queues the
            // confirmation banner.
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
        // The error itself is not inspected, so every failure shows the same generic unknown-error
        // banner.
        binding.loading.root.hide()
        notification.enqueueResource(
            R.string.mobile_global_errors_alert_unknown_error_text,
            NotificationType.ERROR
        )
    }

    private fun setupLinks() {
        val polConfLinkText = ResourceStrings.getStringById(
            R.string.mobile_prelogin_subsciption_accept_polconf_link_text,
            context
        )
        val cgvLinkText = ResourceStrings.getStringById(
            R.string.mobile_prelogin_subsciption_accept_cgv_link_text,
            context
        )
        binding.deactivatedAccountCguText.run {
            // The text already set from the layout is wrapped so that the two link strings can be
            // styled bold in the theme's colorPrimary, without underline, and made tappable.
            val spannableString = SpannableString(text)

            val clickableSpanColor = requireContext().getColorFromAttr(R.attr.colorPrimary)
            spannableString.clickable(polConfLinkText, useUnderline = false, isBold = true, color = clickableSpanColor, onClick = { openPrivacyPolicy() })
            spannableString.clickable(cgvLinkText, useUnderline = false, isBold = true, color = clickableSpanColor, onClick = { openTermsOfSale() })
            text = spannableString

            // Without LinkMovementMethod, taps on the clickable spans would not reach their
            // onClick handlers.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private fun openPrivacyPolicy() {
        val intent =
            router.createIntent(requireContext(), PrivacyPolicyPdfActivityLink)
        startActivity(intent)
    }

    private fun openTermsOfSale() {
        // Hands the literal string ARG_IS_TERMS_OF_SALE to the legal terms route as its parameter.
        val intent = router.createIntent(requireContext(), LegalTermsActivityLink(LegalTermsActivityParameter("ARG_IS_TERMS_OF_SALE")))
        startActivity(intent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs before super and before any lazy property or click handler can read
        // viewModelFactory or router.
        DaggerAccountDialogComponent.builder()
            .applicationComponent(ApplicationComponentHolder.getComponent())
            .build()
            .injectAccountDeactivatedDialogFragment(this)

        super.onViewCreated(view, savedInstanceState)

        setupLinks()

        // Appends a space and the account email to the label text from the layout.
        binding.deactivatedAccountEmailText.text = "${binding.deactivatedAccountEmailText.text} ${args.email}"
        binding.sendButton.setOnClickListener(::onReactivateClick)

        // The fragment, not its view, is the lifecycle owner, so delivery follows the fragment's
        // lifecycle.
        viewModel.getResults().observe(this, ::onStateChanged)

        // Tracks the page view only on first creation, not when the fragment is recreated from
        // saved state, for example after rotation.
        if (savedInstanceState == null) {
            MixpanelEvent2.EventBuilder.viewPage("Off account").track(context)
        }
    }
}

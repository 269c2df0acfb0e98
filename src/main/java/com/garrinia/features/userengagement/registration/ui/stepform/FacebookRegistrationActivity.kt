/*
 * Collects the extra consent options for a Facebook sign-up and drives a RegistrationViewModel2
 * through one-shot events it observes. The flow goes: the validate button calls
 * registerWithFacebook, a RegistrationResult event hands the response to the injected
 * RegistrationCoordinator, and its success callback tracks the member and calls loginWithFacebook,
 * whose later events lead to navigation, errors or a confirmation dialog. Dependencies are
 * injected at the top of onCreate, before any lateinit field or the view model is read. The
 * activity is its own dismiss listener and finishes when a dialog that forwards its dismissal is
 * closed.
 */
package com.garrinia.features.userengagement.registration.ui.stepform

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.fragment.app.DialogFragment
import com.dornero.router.features.misc.PrivacyPolicyPdfActivityLink
import com.dornero.router.features.userengagement.registration.FacebookRegistrationActivityParameter
import com.dornero.router.features.userengagement.registration.RegistrationConfirmationDialogLink
import com.dornero.vpcore.route.Router
import com.dornero.vpcore.route.getParameterFromActivity
import com.garrinia.app.ApplicationComponentHolder
import com.garrinia.core.base.viewmodel.ViewModelFactory
import com.garrinia.core.utils.kotlinx.android.content.getColor as getColorCompat
import com.garrinia.core.utils.kotlinx.android.view.hide
import com.garrinia.core.utils.kotlinx.android.view.setClickableLinks
import com.garrinia.dialogs.AlertDialogs
import com.garrinia.features.base.BaseActivity
import com.garrinia.features.launcher.LauncherErrorHandler
import com.garrinia.features.launcher.LauncherNavigator
import com.garrinia.features.shared.WaitDialog
import com.garrinia.features.userengagement.registration.R
import com.garrinia.features.userengagement.registration.databinding.ActivityFacebookRegistrationBinding
import com.garrinia.features.userengagement.registration.presentation.RegistrationEvent
import com.garrinia.features.userengagement.registration.presentation.RegistrationViewModel2
import com.garrinia.features.userengagement.registration.presentation.delegate.RegistrationCallback
import com.garrinia.features.userengagement.registration.presentation.delegate.RegistrationCoordinator
import com.garrinia.features.userengagement.registration.presentation.model.MemberModel
import com.garrinia.features.userengagement.registration.presentation.tracker.FacebookRegistrationTracker
import com.garrinia.features.userengagement.registration.ui.stepform.di.StepFormComponentImpl
import com.garrinia.manager.ToastUtils
import com.garrinia.router.intentbuilder.MiscIntentBuilder
import com.garrinia.utils.ResourceStrings
import javax.inject.Inject
import timber.log.Timber

class FacebookRegistrationActivity : BaseActivity(), DialogInterface.OnDismissListener {
    @Inject
    internal lateinit var viewModelFactory: ViewModelFactory<RegistrationViewModel2>

    /**
     * Completes registration from the view model's response and reports the outcome through a
     * RegistrationCallback.
     */
    @Inject
    internal lateinit var registrationResultDelegate: RegistrationCoordinator

    @Inject
    lateinit var generalErrorDialogHandler: LauncherErrorHandler

    @Inject
    lateinit var startupAppLauncher: LauncherNavigator

    @Inject
    lateinit var miscIntentBuilder: MiscIntentBuilder

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var eventTracker: FacebookRegistrationTracker

    /**
     * The factory is an injected lateinit field, so the view model must not be touched before
     * injection runs in onCreate.
     */
    private val viewModel: RegistrationViewModel2 by viewModels { viewModelFactory }

    /**
     * Resolved on first use, from the click handler, the registration callback or navigation; the
     * non-null assertion throws if the activity was started without this parameter.
     */
    private val registrationRouter by lazy {
        getParameterFromActivity<FacebookRegistrationActivityParameter>()!!
    }

    private lateinit var viewBinding: ActivityFacebookRegistrationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and before any injected field is read; reading one earlier
        // would throw UninitializedPropertyAccessException.
        StepFormComponentImpl.builder()
            .applicationComponent(ApplicationComponentHolder.getComponent())
            .build()
            .injectFacebookRegistration(this)

        super.onCreate(savedInstanceState)

        // Any result posted under this key recreates the activity so the whole screen is rebuilt;
        // the result bundle itself is ignored.
        supportFragmentManager.setFragmentResultListener("ON_COUNTRY_CHANGED", this) { _, _ ->
            ActivityCompat.recreate(this)
        }
        viewBinding = ActivityFacebookRegistrationBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        bindViews()

        // Each event is read through getContentIfNotHandled, so an event already consumed yields
        // null and is skipped by the last branch.
        viewModel.state.observe(this) { event ->
            when (val state = event.getContentIfNotHandled()) {
                is RegistrationEvent.ShowError -> showGeneralError(state.throwable)
                is RegistrationEvent.RegistrationResult -> startRegistration(state)
                RegistrationEvent.Loading -> launchStartupApp()
                RegistrationEvent.Idle -> WaitDialog.showDelayed(this@FacebookRegistrationActivity)
                is RegistrationEvent.ShowRegistrationConfirmation -> showInfoDialog(state)
                null -> return@observe
            }
        }
    }

    override fun onResumeExtra() {
        super.onResumeExtra()
        // Records the pop-in as shown each time BaseActivity invokes this hook.
        eventTracker.trackFacebookPopinShown()
    }

    private fun bindViews() {
        // In the second step the CRM opt-out controls are hidden, but the checkbox state is still
        // read and sent when the form is submitted.
        if (viewModel.isSecondStep) {
            viewBinding.optoutCrmCheckbox.hide()
            viewBinding.crmMessage.hide()
        }

        // The two localized link texts must appear inside cgvLabel's text; each is made clickable
        // and bound to its own handler below.
        val stringPolicyConf = ResourceStrings.getStringById(
            R.string.mobile_prelogin_subsciption_accept_polconf_link_text,
            viewBinding.root.context
        )
        val stringCgv = ResourceStrings.getStringById(
            R.string.mobile_prelogin_subsciption_accept_cgv_link_text,
            viewBinding.root.context
        )
        viewBinding.cgvLabel.setClickableLinks(
            highlightColor = getColorCompat(R.color.gray_dark),
            stringPolicyConf to this::showPrivacyPolicy,
            stringCgv to this::showTermsOfSale
        )

        // The sponsorship input is shown only while the switch is on.
        viewBinding.sponsorshipSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewBinding.sponsorshipInputLayout.visibility = if (isChecked) View.VISIBLE else View.GONE
        }

        viewBinding.validateButton.setOnClickListener {
            // Sends the Facebook user data from the route parameter, both consent checkboxes and
            // the sponsorship text; the outcome comes back as an event on state.
            viewModel.registerWithFacebook(
                registrationRouter.userData,
                viewBinding.optoutCrmCheckbox.isChecked,
                viewBinding.optinPartnerCheckbox.isChecked,
                viewBinding.sponsorshipText.text.toString()
            )
        }
    }

    private fun showPrivacyPolicy() {
        startActivity(router.createIntent(this, PrivacyPolicyPdfActivityLink))
    }

    private fun showTermsOfSale() {
        startActivity(miscIntentBuilder.termsOfSaleIntent(this))
    }

    private fun showGeneralError(throwable: Throwable) {
        // Hides the wait dialog before delegating, so the error UI is not shown behind it.
        WaitDialog.hide()
        generalErrorDialogHandler
            .withErrorListener {
                Timber.e(it)
                AlertDialogs.createUnknownErrorDialog(this, null)
            }
            .handleError(this, throwable)
    }

    /**
     * Used for coordinator failures; message may be null, in which case ToastUtils decides what to
     * show.
     */
    private fun showErrorMessage(message: String?) {
        WaitDialog.hide()
        ToastUtils.showErrorToast(this, message)
    }

    /**
     * The coordinator receives the sign-up method, member and server response from the event; on
     * success the member is tracked with the stepFormConnect flag, then logged in with the same
     * Facebook user data.
     */
    private fun startRegistration(state: RegistrationEvent.RegistrationResult) {
        registrationResultDelegate.register(
            this,
            state.signUpMethod,
            state.memberModel,
            state.registrationResponse,
            object : RegistrationCallback {
                override fun onError(throwable: Throwable) {
                    showErrorMessage(throwable.message)
                }

                override fun onSuccess(memberModel: MemberModel) {
                    eventTracker.trackMemberRegistered(memberModel, registrationRouter.stepFormConnect)
                    viewModel.loginWithFacebook(registrationRouter.userData, memberModel)
                }
            }
        )
    }

    private fun launchStartupApp() {
        // Continues the app launch, passing the deep link carried by the route parameter.
        startupAppLauncher.navigateAfterLaunch(this, registrationRouter.deepLink)
    }

    private fun showInfoDialog(state: RegistrationEvent.ShowRegistrationConfirmation) {
        (router.createFragment(
            RegistrationConfirmationDialogLink(
                firstName = state.firstName,
                email = state.email
            )
        ) as DialogFragment).show(supportFragmentManager, null)
    }

    override fun onDismiss(dialog: DialogInterface?) {
        // Closing a dialog that forwards its dismissal to the host, as
        // RegistrationConfirmationFragment does, ends this activity.
        finish()
    }
}

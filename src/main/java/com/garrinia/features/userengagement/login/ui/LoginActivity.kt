/*
 * Runs the login screen: it checks the email and password typed into the form, hands them to
 * CredentialsLoginViewModel, and turns each LoginState the view model emits into a UI reaction.
 * Three side flows feed into the same path: Facebook connection results, Smart Lock retrieve and
 * save requests, and a cross-login redirection whose successful return retries the login.
 * Injection must run before super.onCreate and before anything reads the view model, because the
 * lazily built view model uses the injected factory. Every successful path ends in
 * resolveLaunchIntent, which navigates onward and forwards a deep link when the activity was
 * opened with one.
 */
package com.garrinia.features.userengagement.login.ui

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.google.android.gms.auth.api.credentials.Credential
import com.dornero.kawaui.atom.dialog.KawaUiAlertDialog
import com.dornero.router.features.userengagement.FacebookUserData
import com.dornero.router.features.userengagement.login.ForgottenPasswordDialogLink
import com.dornero.router.features.userengagement.login.ForgottenPasswordDialogParameter
import com.dornero.router.features.userengagement.login.LoginParameter
import com.dornero.router.features.userengagement.login.LoginRedirectionActivityLink
import com.dornero.router.features.userengagement.login.LoginRedirectionActivityParameter
import com.dornero.router.features.userengagement.registration.FacebookRegistrationActivityLink
import com.dornero.router.features.userengagement.registration.FacebookRegistrationActivityParameter
import com.dornero.vpcore.route.Router
import com.dornero.vpcore.route.getParameterFromActivity
import com.garrinia.R
import com.garrinia.app.ApplicationComponentHolder
import com.garrinia.core.base.viewmodel.ViewModelFactory
import com.garrinia.core.utils.KeyboardUtils
import com.garrinia.core.utils.kotlinx.android.view.gone
import com.garrinia.core.utils.kotlinx.android.view.addAfterTextChangedListener
import com.garrinia.core.utils.kotlinx.android.view.setOnDoneAction
import com.garrinia.core.utils.kotlinx.android.view.show
import com.garrinia.features.base.BaseActivity
import com.garrinia.features.launcher.LauncherNavigator
import com.garrinia.features.shared.WaitDialog
import com.garrinia.features.userengagement.facebook.ConnectionResultListener
import com.garrinia.features.userengagement.facebook.ConnectionResult
import com.garrinia.features.userengagement.facebook.FacebookConnector
import com.garrinia.features.userengagement.login.databinding.ActivityLoginBinding
import com.garrinia.features.userengagement.login.domain.tracking.LoginPageTracker
import com.garrinia.features.userengagement.login.presentation.CredentialsLoginViewModel
import com.garrinia.features.userengagement.login.presentation.model.LoginData
import com.garrinia.features.userengagement.login.presentation.model.LoginState
import com.garrinia.features.userengagement.login.ui.di.DaggerLoginComponent
import com.garrinia.features.userengagement.smartlock.RetrieveCredentialRequest
import com.garrinia.features.userengagement.smartlock.SaveCredentialRequest
import com.garrinia.features.userengagement.smartlock.SmartLockResult
import android.util.Patterns
import com.garrinia.vpcore.validation.ValidationResultHandler
import java.util.ArrayList
import javax.inject.Inject

internal class LoginActivity : BaseActivity() {

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var startupAppLauncher: LauncherNavigator

    @Inject
    lateinit var validationResultHandler: ValidationResultHandler

    @Inject
    lateinit var facebookConnector: FacebookConnector

    @Inject
    lateinit var eventTracker: LoginPageTracker

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<CredentialsLoginViewModel>

    private lateinit var binding: ActivityLoginBinding

    /**
     * Built on first access with the injected factory, so it may only be touched after the Dagger
     * injection in onCreate.
     */
    private val viewModel: CredentialsLoginViewModel by viewModels { viewModelFactory }

    // Retries the login once the cross-login flow returned successfully
    private val crossLoginLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // The launcher is created during field initialisation, which the Activity Result API
            // requires to happen before the activity starts; a cancelled or failed redirection
            // leaves the form untouched.
            if (it.resultCode == RESULT_OK) {
                // Re-reads the current field text, so the local email and password checks run
                // again before the view model is called.
                attemptLogin()
            }
        }

    /**
     * Fetches stored credentials; its callback, registered in observeSmartLockResults, fills the
     * form and logs in.
     */
    private val smartLockManager = RetrieveCredentialRequest()

    /**
     * Saves credentials after a successful login; its callback continues to navigation.
     */
    private val smartLockHandler = SaveCredentialRequest()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to come before super.onCreate so the injected fields, including the view
        // model factory, exist before any lifecycle work uses them.
        DaggerLoginComponent.builder()
            .applicationComponent(ApplicationComponentHolder.getComponent())
            .build()
            .inject(this)
        super.onCreate(savedInstanceState)

        // Paired with disconnect in onDestroy; the result listener is only installed later, when
        // the Facebook button is clicked.
        facebookConnector.connect(this)

        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar()
        setupFacebookButton()
        bindListeners()
        // Smart Lock callbacks are registered before the state observer, so a Started state that
        // asks for credentials already has a callback waiting for the result.
        observeSmartLockResults()

        with(viewModel) {
            // Loading shows the wait dialog, and every other state except Started hides it again
            // inside its handler.
            getResults().observe(this@LoginActivity) { loginState ->
                when (loginState) {
                    is LoginState.Loading -> WaitDialog.show(this@LoginActivity)
                    is LoginState.Dismissed -> showInvalidCredentials()
                    is LoginState.LoginSuccess -> handleSmartLockRequest(loginState)
                    is LoginState.LoginError -> handleValidationError(loginState)
                    is LoginState.FacebookLoginError -> handleFacebookUserData(loginState)
                    is LoginState.Started -> renderFormState(loginState.data)
                }
            }
            // The route parameter falls back to NoParameter when the activity was started without
            // one.
            handleNavigation(getParameterFromActivity() ?: LoginParameter.NoParameter)
        }
        // Runs on every onCreate, so a recreated activity tracks the page again.
        eventTracker.trackLoginPageShown()
    }

    override fun onDestroy() {
        smartLockManager.unregister()
        smartLockHandler.unregister()
        facebookConnector.disconnect()
        super.onDestroy()
    }

    private fun handleSmartLockRequest(loginState: LoginState.LoginSuccess) {
        WaitDialog.hide()
        // The handler receives the success action plus a continuation; the continuation either
        // saves the current field values to Smart Lock, whose callback then calls
        // resolveLaunchIntent, or navigates directly.
        validationResultHandler.handleValidationAction(this, loginState.action) {
            if (loginState.shouldSaveCredentials) {
                smartLockHandler.save(this, email, password)
            } else {
                resolveLaunchIntent()
            }
        }
    }

    private fun setupToolbar() {
        val toolbar: Toolbar = binding.toolbar
        setSupportActionBar(toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(false)
        }
        // The up arrow only closes this activity and does no navigation of its own.
        toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    private fun bindListeners() {
        with(binding.containerLayout) {
            loginForgotPasswordBtn.setOnClickListener { showResetPasswordDialog() }
            loginCredentialsBtn.setOnClickListener { attemptLogin() }
            loginFacebookBtn.setOnClickListener { loginWithFacebook() }

            // The keyboard Done action on the password field submits the form the same way the
            // login button does.
            loginPasswordInput.getEditText().setOnDoneAction { attemptLogin() }

            // Clears the error on each edit, so errors set by attemptLogin or
            // showInvalidCredentials disappear as soon as the user types.
            loginEmailInput.getEditText().addAfterTextChangedListener { loginEmailInput.setError(null) }
            loginPasswordInput.getEditText().addAfterTextChangedListener { loginPasswordInput.setError(null) }
        }
    }

    private fun renderFormState(state: LoginData) = with(binding.containerLayout) {
        // Only ever hides the Facebook container; nothing here shows it again.
        if (!state.isFacebookAvailable) {
            loginFacebookContainer.gone()
        }
        if (state.isThirdPartyEmailAlreadyInUse) {
            showThirdPartyMailAlreadyUsed(state.email)
        }
        loginEmailInput.setText(state.email)
        // With a prefilled email the cursor moves straight to the password field.
        if (state.email.isNotEmpty()) {
            loginPasswordInput.requestFocus()
        }
        if (state.shouldGetSmartLockCredential) {
            requestSmartLock()
        }
    }

    private fun setupFacebookButton() = with(binding.containerLayout.loginFacebookBtn) {
        setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.com_facebook_button_icon, 0, 0, 0
        )
        backgroundTintList = ContextCompat.getColorStateList(
            context, R.color.com_facebook_button_background_color
        )
    }

    private fun observeSmartLockResults() {
        smartLockManager.registerForActivity(this) {
            // Any non-success retrieve result is ignored, and the form keeps whatever the user
            // typed.
            if (it is SmartLockResult.RetrieveResult.Success) {
                fillCredentials(it.credential)
            }
        }
        smartLockHandler.registerForActivity(this) {
            // The callback does not inspect the save result, so navigation continues whether or
            // not the save succeeded.
            resolveLaunchIntent()
        }
    }

    private fun attemptLogin() = with(binding.containerLayout) {
        KeyboardUtils.hideKeyboard(this@LoginActivity)
        // Both checks always run, so an empty email and an empty password both show their errors
        // at the same time, and no request is sent.
        val isEmailValid = Patterns.EMAIL_ADDRESS.matcher(email).matches()
        if (!isEmailValid) {
            loginEmailInput.setTranslatableErrorRes(
                R.string.mobile_prelogin_subsciption_error_email_wrong_format
            )
        }
        val isPasswordValid = password.isNotEmpty()
        if (!isPasswordValid) {
            loginPasswordInput.setTranslatableErrorRes(
                R.string.mobile_prelogin_subsciption_error_password_empty
            )
        }

        if (isEmailValid && isPasswordValid) {
            viewModel.login(email, password)
        }
    }

    private fun resolveLaunchIntent() {
        // A deep link is passed only when the launch parameter is a DeepLinkLoginParameter; any
        // other parameter passes null.
        startupAppLauncher.navigateAfterLaunch(
            this,
            (getParameterFromActivity<LoginParameter>() as? LoginParameter.DeepLinkLoginParameter)?.deepLink
        )
    }

    private fun loginWithFacebook() {
        // Each click replaces the listener. IncompleteData shows an alert and never reaches the
        // view model.
        facebookConnector.setListener(
            object : ConnectionResultListener {
                override fun onConnectionResult(fbConnectionResult: ConnectionResult) {
                    when (fbConnectionResult) {
                        is ConnectionResult.Success -> viewModel.loginWithFacebook(fbConnectionResult)
                        is ConnectionResult.IncompleteData -> KawaUiAlertDialog(this@LoginActivity)
                            .setTitleRes(R.string.mobile_global_errors_alert_unvailable_title)
                            .setMessageRes(R.string.mobile_prelogin_facebookconnect_no_mail_with_facebook_account)
                            .show()
                    }
                }
            }
        )
    }

    private fun requestSmartLock() {
        smartLockManager.retrieve(this)
    }

    private fun handleValidationError(errorEmailState: LoginState.LoginError) {
        WaitDialog.hide()
        // An error that calls for cross-login is routed to launchCrossLoginRedirection, which
        // retries the login once that flow returns RESULT_OK.
        validationResultHandler.handleError(
            this,
            errorEmailState.throwable,
            loginListener = ::launchCrossLoginRedirection
        )
    }

    private fun showFacebookRegistration(facebookUserData: FacebookUserData) {
        // Finishing first takes the login screen out of the back stack before the registration
        // screen opens.
        finish()
        startActivity(router.createIntent(this, FacebookRegistrationActivityLink(FacebookRegistrationActivityParameter(facebookUserData, false, null))))
    }

    private fun showInvalidCredentials() = with(binding.containerLayout) {
        WaitDialog.hide()
        // A single space puts the email field into its error state while the message itself
        // appears only under the password field.
        loginEmailInput.setError(" ")
        loginPasswordInput.setError(getString(
            R.string.mobile_prelogin_authentication_alert_invalid_authentication_text
        ))
    }

    private fun showResetPasswordDialog() {
        eventTracker.trackForgotPasswordClick()
        // The current email text is passed to the dialog, and the dialog's fragment name is used
        // as its fragment tag.
        val forgotPasswordLink = ForgottenPasswordDialogLink(ForgottenPasswordDialogParameter(email))
        (router.createFragment(forgotPasswordLink) as DialogFragment)
            .show(supportFragmentManager, forgotPasswordLink.fragmentName.name)
    }

    private fun handleFacebookUserData(facebookState: LoginState.FacebookLoginError) {
        WaitDialog.hide()
        validationResultHandler.handleFacebookError(
            this,
            facebookState.throwable,
            facebookState.fbConnectionResult,
            loginListener = ::launchCrossLoginRedirection,
            onFacebookAccountWithoutAssociation = { fbUserData ->
                viewModel.setNavigationTarget(fbUserData)
                showThirdPartyMailAlreadyUsed(fbUserData.email)
            },
            onFacebookAccountNotFound = ::showFacebookRegistration
        )
    }

    private fun showThirdPartyMailAlreadyUsed(email: String) =
        with(binding.containerLayout) {
            // Also hides the Facebook container, so the user is steered towards a password login
            // for that email.
            loginEmailInput.setText(email)
            loginFacebookContainer.gone()
            loginThirdPartyMailAlreadyUse.show()
        }

    private val email
        get() = binding.containerLayout.loginEmailInput.getEditText().text.toString()

    private val password
        get() = binding.containerLayout.loginPasswordInput.getEditText().text.toString()

    /**
     * Skips the local checks in attemptLogin, and passes true as a third argument that
     * attemptLogin never passes.
     */
    private fun fillCredentials(credential: Credential) = with(binding.containerLayout) {
        loginEmailInput.getEditText().setText(credential.id)
        loginPasswordInput.getEditText().setText(credential.password)
        // The password getter reads the field that was just filled, so it returns the credential's
        // password as it now stands in the form.
        viewModel.login(credential.id, password, true)
    }

    private fun launchCrossLoginRedirection(email: String, siteIds: ArrayList<Int>) {
        val crossLoginLink = LoginRedirectionActivityLink(LoginRedirectionActivityParameter(email, siteIds))
        // The result arrives in crossLoginLauncher, which only acts on RESULT_OK.
        crossLoginLauncher.launch(router.createIntent(this, crossLoginLink))
    }
}

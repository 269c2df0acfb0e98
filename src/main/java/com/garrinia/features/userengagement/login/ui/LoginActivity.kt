package com.garrinia.features.userengagement.login.ui

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.google.android.gms.auth.api.credentials.Credential
import com.dornero.kawaui.atom.dialog.MaterialAlertDialog
import com.dornero.router.features.userengagement.FacebookUserData
import com.dornero.router.features.userengagement.login.CrossLoginActivityLink
import com.dornero.router.features.userengagement.login.CrossLoginParameter
import com.dornero.router.features.userengagement.login.ForgotPasswordFragmentLink
import com.dornero.router.features.userengagement.login.ForgotPasswordParameter
import com.dornero.router.features.userengagement.login.LoginActivityLink
import com.dornero.router.features.userengagement.registration.RegistrationActivityLink
import com.dornero.vpcore.route.Router
import com.dornero.vpcore.route.handle
import com.garrinia.R
import com.garrinia.app.AppComponentProvider
import com.garrinia.core.base.viewmodel.ViewModelFactory
import com.garrinia.core.utils.hideKeyboard
import com.garrinia.core.utils.kotlinx.android.view.gone
import com.garrinia.core.utils.kotlinx.android.view.onDoneAction
import com.garrinia.core.utils.kotlinx.android.view.onTextChanged
import com.garrinia.core.utils.kotlinx.android.view.visible
import com.garrinia.features.base.BaseActivity
import com.garrinia.features.launcher.StartupAppLauncher
import com.garrinia.features.shared.ProgressDialogManager
import com.garrinia.features.userengagement.facebook.ConnectionResultListener
import com.garrinia.features.userengagement.facebook.FacebookConnectionResult
import com.garrinia.features.userengagement.facebook.FacebookConnector
import com.garrinia.features.userengagement.login.databinding.ActivityLoginBinding
import com.garrinia.features.userengagement.login.domain.tracking.LoginEventTracker
import com.garrinia.features.userengagement.login.presentation.LoginViewModel
import com.garrinia.features.userengagement.login.presentation.model.LoginFormState
import com.garrinia.features.userengagement.login.presentation.model.LoginState
import com.garrinia.features.userengagement.login.ui.di.DaggerLoginComponent
import com.garrinia.features.userengagement.smartlock.SmartLockCredentialsRetriever
import com.garrinia.features.userengagement.smartlock.SmartLockCredentialsSaver
import com.garrinia.features.userengagement.smartlock.SmartLockResult
import com.garrinia.utils.ValidationUtils
import com.garrinia.vpcore.validation.ValidationResultHandler
import java.util.ArrayList
import javax.inject.Inject

internal class LoginActivity : BaseActivity() {

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var startupAppLauncher: StartupAppLauncher

    @Inject
    lateinit var validationResultHandler: ValidationResultHandler

    @Inject
    lateinit var facebookConnector: FacebookConnector

    @Inject
    lateinit var eventTracker: LoginEventTracker

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<LoginViewModel>

    private lateinit var binding: ActivityLoginBinding

    private val viewModel: LoginViewModel by viewModels { viewModelFactory }

    // Retries the login once the cross-login flow returned successfully
    private val crossLoginLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Any result other than RESULT_OK, such as a cancel, leaves the user on the form with
            // no retry.
            if (it.resultCode == RESULT_OK) {
                attemptLogin()
            }
        }

    /**
     * Both SmartLock helpers are built with the activity, registered in onCreate and unregistered
     * in onDestroy. Their callbacks do not outlive the activity.
     */
    private val smartLockManager = SmartLockCredentialsRetriever()

    private val smartLockHandler = SmartLockCredentialsSaver()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so every @Inject field, including the factory the
        // viewModels delegate reads, is set before any base-class setup runs.
        DaggerLoginComponent.builder()
            .appComponent(AppComponentProvider.appComponent())
            .build()
            .inject(this)
        super.onCreate(savedInstanceState)

        facebookConnector.register(this)

        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar()
        setupFacebookButton()
        bindListeners()
        observeSmartLockResults()

        with(viewModel) {
            loginState.observe(this@LoginActivity) { loginState ->
                when (loginState) {
                    is LoginState.Loading -> ProgressDialogManager.show(this@LoginActivity)
                    is LoginState.LoggedIn -> handleSmartLockRequest(loginState)
                    is LoginState.ValidationError -> handleValidationError(loginState)
                    is LoginState.FacebookValidation -> handleFacebookUserData(loginState)
                    is LoginState.Form -> renderFormState(loginState.formState)
                    is LoginState.InvalidCredentials -> showInvalidCredentials()
                }
            }
            // Setup is called after the loginState observer is attached, so the first state it
            // emits is rendered.
            setup(intent.handle<LoginActivityLink>())
        }
        eventTracker.trackPageView()
    }

    /**
     * Listeners are unregistered before super.onDestroy, releasing the helpers' references to this
     * activity.
     */
    override fun onDestroy() {
        smartLockManager.unregister()
        smartLockHandler.unregister()
        facebookConnector.unregister()
        super.onDestroy()
    }

    /**
     * The progress dialog is closed before the result is handled, because every branch below
     * either navigates or shows UI.
     */
    private fun handleSmartLockRequest(loginState: LoginState.LoggedIn) {
        ProgressDialogManager.dismiss()
        validationResultHandler.handle(this, loginState.validationResult) {
            // Credentials are saved only when the state asks for it. Saving then triggers
            // navigation through the saver callback registered in observeSmartLockResults.
            if (loginState.saveCredentials) {
                smartLockHandler.save(this, email, password)
            } else {
                resolveLaunchIntent()
            }
        }
    }

    private fun setupToolbar() {
        val toolbar: Toolbar = binding.loginToolbar
        setSupportActionBar(toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(false)
        }
        toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    private fun bindListeners() {
        with(binding.loginForm) {
            loginForgotPassword.setOnClickListener { showResetPasswordDialog() }
            loginButton.setOnClickListener { attemptLogin() }
            loginFacebookButton.setOnClickListener { loginWithFacebook() }

            loginPassword.editText.onDoneAction { attemptLogin() }

            // Editing a field clears its error, including the blank-space marker set by
            // showInvalidCredentials.
            loginEmail.editText.onTextChanged { loginEmail.error = null }
            loginPassword.editText.onTextChanged { loginPassword.error = null }
        }
    }

    private fun renderFormState(state: LoginFormState) = with(binding.loginForm) {
        // The Facebook container is only ever hidden here and never made visible again, so a later
        // Form state cannot bring it back.
        if (!state.isFacebookLoginEnabled) {
            loginFacebookContainer.gone()
        }
        if (state.isThirdPartyMailAlreadyUsed) {
            showThirdPartyMailAlreadyUsed(state.email)
        }
        loginEmail.setText(state.email)
        // When an email is prefilled, focus moves to the password field, the only field still left
        // to fill.
        if (state.email.isNotEmpty()) {
            loginPassword.requestFocus()
        }
        // A SmartLock lookup starts each time a Form state with this flag is rendered. A
        // successful result fills the fields and logs in immediately.
        if (state.isSmartLockEnabled) {
            requestSmartLock()
        }
    }

    private fun setupFacebookButton() = with(binding.loginForm.loginFacebookButton) {
        setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.com_facebook_button_icon, 0, 0, 0
        )
        backgroundTintList = ContextCompat.getColorStateList(
            context, R.color.com_facebook_button_background_color
        )
    }

    private fun observeSmartLockResults() {
        smartLockManager.registerForActivity(this) {
            if (it is SmartLockResult.CredentialsRetrieval.Success) {
                fillCredentials(it.credential)
            }
        }
        // Once saving completes, navigation continues whatever the save result was, so a refused
        // or failed save does not block the user.
        smartLockHandler.registerForActivity(this) {
            resolveLaunchIntent()
        }
    }

    private fun attemptLogin() = with(binding.loginForm) {
        hideKeyboard()
        // Both fields are checked before login is attempted, so both errors can show at once. The
        // view model is called only when the two checks pass.
        val isEmailValid = ValidationUtils.EMAIL_PATTERN.matcher(email).matches()
        if (!isEmailValid) {
            loginEmail.setTranslatableErrorRes(
                R.string.mobile_prelogin_subsciption_error_email_wrong_format
            )
        }
        // Any non-empty password passes here. All other password rules are left to the server
        // response.
        val isPasswordValid = password.isNotEmpty()
        if (!isPasswordValid) {
            loginPassword.setTranslatableErrorRes(
                R.string.mobile_prelogin_subsciption_error_password_empty
            )
        }

        if (isEmailValid && isPasswordValid) {
            viewModel.login(email, password)
        }
    }

    private fun resolveLaunchIntent() {
        // The link is read from the intent again at this point, so the redirect target is decided
        // only after login succeeds.
        when (val loginLink = intent.handle<LoginActivityLink>()) {
            is LoginActivityLink.IntentRedirection -> {
                // The login screen is finished before the target starts, so back navigation from
                // the target does not return here.
                finish()
                startActivity(loginLink.intent)
            }
            else -> startupAppLauncher.launch(
                this,
                (loginLink as? LoginActivityLink.DeepLinkRedirection)?.deepLink
            )
        }
    }

    private fun loginWithFacebook() {
        facebookConnector.connect(
            object : ConnectionResultListener {
                override fun onConnectionResult(fbConnectionResult: FacebookConnectionResult) {
                    when (fbConnectionResult) {
                        is FacebookConnectionResult.Success -> viewModel.onFacebookConnected(fbConnectionResult)
                        is FacebookConnectionResult.Failure -> MaterialAlertDialog(this@LoginActivity)
                            .setTitle(R.string.mobile_global_errors_alert_unvailable_title)
                            .setMessage(R.string.mobile_prelogin_facebookconnect_no_mail_with_facebook_account)
                            .show()
                    }
                }
            }
        )
    }

    private fun requestSmartLock() {
        smartLockManager.retrieve(this)
    }

    private fun handleValidationError(errorEmailState: LoginState.ValidationError) {
        ProgressDialogManager.dismiss()
        validationResultHandler.handleError(
            this,
            errorEmailState.validationResult,
            onCrossLogin = ::launchCrossLoginRedirection
        )
    }

    private fun showFacebookRegistration(facebookUserData: FacebookUserData) {
        // This screen is finished before registration starts, so back navigation from registration
        // does not return to login.
        finish()
        startActivity(router.getIntent(this, RegistrationActivityLink(facebookUserData)))
    }

    private fun showInvalidCredentials() = with(binding.loginForm) {
        ProgressDialogManager.dismiss()
        // A single space puts the email field into its error state without a message. The
        // explanatory text appears only under the password field.
        loginEmail.error = " "
        loginPassword.error = getString(
            R.string.mobile_prelogin_authentication_alert_invalid_authentication_text
        )
    }

    private fun showResetPasswordDialog() {
        eventTracker.trackForgotPasswordClick()
        // The email is taken from the field when the user taps, so the dialog may receive an empty
        // string.
        val forgotPasswordLink = ForgotPasswordFragmentLink(ForgotPasswordParameter(email))
        (router.getFragment(forgotPasswordLink) as DialogFragment)
            .show(supportFragmentManager, forgotPasswordLink.fragmentName.name)
    }

    private fun handleFacebookUserData(facebookState: LoginState.FacebookValidation) {
        ProgressDialogManager.dismiss()
        validationResultHandler.handleFacebookValidation(
            this,
            facebookState.validationResult,
            facebookState.facebookUserData,
            onCrossLogin = ::launchCrossLoginRedirection,
            onMailAlreadyUsed = { fbUserData ->
                viewModel.setFacebookUserData(fbUserData)
                showThirdPartyMailAlreadyUsed(fbUserData.email)
            },
            onNewUser = ::showFacebookRegistration
        )
    }

    private fun showThirdPartyMailAlreadyUsed(email: String) =
        with(binding.loginForm) {
            loginEmail.setText(email)
            // For a third-party email that is already in use, the Facebook option is hidden and
            // the matching notice is shown instead.
            loginFacebookContainer.gone()
            loginThirdPartyMailAlreadyUse.visible()
        }

    private val email
        get() = binding.loginForm.loginEmail.editText.text.toString()

    private val password
        get() = binding.loginForm.loginPassword.editText.text.toString()

    private fun fillCredentials(credential: Credential) = with(binding.loginForm) {
        loginEmail.editText.setText(credential.id)
        loginPassword.editText.setText(credential.password)
        // The password is read back from the field just filled on the line above, so it matches
        // the stored credential's text. The extra true flag goes with logins that start from
        // SmartLock.
        viewModel.login(credential.id, password, true)
    }

    private fun launchCrossLoginRedirection(email: String, siteIds: ArrayList<Int>) {
        val crossLoginLink = CrossLoginActivityLink(CrossLoginParameter(email, siteIds))
        // The cross-login result comes back through crossLoginLauncher, which retries the login
        // with the current field values.
        crossLoginLauncher.launch(router.getIntent(this, crossLoginLink))
    }
}

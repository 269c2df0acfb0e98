/*
 * Drives the credentials login screen. A navigation parameter becomes either an immediate
 * automatic login or an initial LoginState.Started form. E-mail and Facebook logins run as Rx
 * chains that publish Loading, success and error states through one LiveData. A credential login
 * validates with the default strategy. When a Facebook user has been stored as navigation target,
 * it then associates that account before reporting success. Facebook logins validate with the
 * third-party strategy and never ask to save credentials.
 */
package com.garrinia.features.userengagement.login.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dornero.router.features.userengagement.FacebookUserData
import com.dornero.router.features.userengagement.login.LoginParameter
import com.garrinia.core.base.scheduler.SchedulersProvider
import com.garrinia.core.base.viewmodel.SchedulersViewModel
import com.garrinia.core.utils.kotlinx.rx.addTo
import com.garrinia.datasource.MemberStore
import com.garrinia.datasource.PreferenceFlags
import com.garrinia.features.userengagement.facebook.ConnectionResult
import com.garrinia.features.userengagement.login.presentation.model.LoginData
import com.garrinia.features.userengagement.login.presentation.model.LoginState
import com.garrinia.features.userengagement.login.ui.PlayServicesChecker
import com.garrinia.features.userengagement.login.ui.di.AssociationUseCaseProvider
import com.garrinia.features.welcome.validation.WelcomeValidator
import com.garrinia.locale.LocaleManager
import com.garrinia.vpcore.validation.DefaultValidationStrategy
import com.garrinia.vpcore.validation.ThirdPartyValidationStrategy
import com.garrinia.vpcore.validation.ValidationStrategy
import com.garrinia.vpcore.validation.model.UserLoginInformation
import com.garrinia.vpcore.validation.model.ValidationAction
import com.garrinia.vpcore.validation.model.error.ValidationException
import io.reactivex.Completable

class CredentialsLoginViewModel(
    private val userCredentialsValidator: WelcomeValidator,
    private val defaultValidationStrategy: DefaultValidationStrategy,
    private val facebookValidationStrategy: ThirdPartyValidationStrategy,
    private val localeManager: LocaleManager,
    private val googlePlayServicesAvailable: PlayServicesChecker,
    schedulers: SchedulersProvider,
) : SchedulersViewModel(schedulers) {

    /**
     * Resolved from the global provider on first use, which only happens when
     * buildNavigationCompletable runs with a non-null target.
     */
    private val loginUseCase by lazy { AssociationUseCaseProvider.INSTANCE.get() }

    /**
     * Facebook user to associate after the next successful credential login; null skips that step.
     * It is not cleared after use, so each later credential login repeats the association.
     */
    private var navigationTarget: FacebookUserData? = null

    private val results = MutableLiveData<LoginState>()
    fun getResults(): LiveData<LoginState> = results

    fun setNavigationTarget(target: FacebookUserData?) {
        navigationTarget = target
    }

    /**
     * With a target, this defers to associateThirdParty with the stored id, token and the literal
     * 1. Without one, it returns an already-complete Completable, so login can always chain it.
     */
    private fun buildNavigationCompletable(): Completable = navigationTarget?.let {
        loginUseCase.associateThirdParty(it.userId, it.token, 1)
    } ?: Completable.complete()

    /**
     * Result codes 3 and 2 (unknown e-mail, wrong password) are treated as recoverable: the error
     * path dismisses the login with the form's own error instead of an error dialog.
     */
    private fun isRecoverableError(t: Throwable) =
        t is ValidationException &&
                (t.resultCode == 3 ||
                        t.resultCode == 2)


    /**
     * SFALoginParameter skips the form and logs in at once as automatic: SmartLock method, no save
     * prompt. Any other parameter publishes Started with defaults from the stored member e-mail,
     * the Facebook-connect flag and Play Services availability.
     */
    fun handleNavigation(param: LoginParameter) {
        when(param) {
            is LoginParameter.SFALoginParameter -> {
                login(
                    email = param.email,
                    password = param.password,
                    autoLogin = true
                )
            }
            else -> {
                val email = MemberStore.getMemberEmail()
                val isThirdPartyAllowed = PreferenceFlags.isFacebookConnectActive()
                val shouldGetSmartLockCredentialState = googlePlayServicesAvailable.isAvailable()
                val startData = LoginData(
                    email,
                    isThirdPartyAllowed,
                    shouldGetSmartLockCredential = shouldGetSmartLockCredentialState
                )

                // A Facebook parameter stores its user as target, pre-fills its e-mail and marks
                // it already in use. An e-mail parameter only pre-fills the address. Both turn off
                // the SmartLock credential fetch.
                when(param) {
                    // Coming from Facebook
                    is LoginParameter.FacebookLoginParameter -> {
                        navigationTarget = param.fbUserData
                        startData.apply {
                            this.email = param.fbUserData.email
                            this.isThirdPartyEmailAlreadyInUse = true
                            this.shouldGetSmartLockCredential = false
                        }
                    }
                    is LoginParameter.EmailLoginParameter -> {
                        startData.apply {
                            this.email = param.email
                            this.shouldGetSmartLockCredential = false
                        }
                    }
                    else -> {}
                }

                results.value = LoginState.Started(startData)
            }
        }
    }

    private fun validateCredential(
        strategy: ValidationStrategy,
        information: UserLoginInformation
    ): io.reactivex.Single<ValidationAction> = userCredentialsValidator.validate(strategy, information)

    /**
     * password may be null. autoLogin selects the SmartLock sign-in method instead of Classic and
     * suppresses the save-credentials prompt.
     */
    fun login(email: String, password: String?, autoLogin: Boolean = false) {
        val information = UserLoginInformation.Builder()
            .email(email)
            .siteId(localeManager.getCurrentCode())
            .password(password)
            .signInMethod(if (autoLogin) SMART_LOCK else CLASSIC_LOGIN)
            .build()

        // The association runs only after validation succeeds, and toSingleDefault re-emits the
        // validation result. An association failure therefore reaches the error branch even with
        // valid credentials. doOnSubscribe sits below subscribeOn, so Loading is set on the
        // calling thread, which must be the main thread because it uses setValue.
        val disposable = validateCredential(defaultValidationStrategy, information)
            .flatMap {buildNavigationCompletable().toSingleDefault(it)}
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .doOnSubscribe { results.value = LoginState.Loading }
            .subscribe(
                {
                    // Shows SmartLock prompt if the login was not automatic
                    // and Google Play Services are available
                    results.value = LoginState.LoginSuccess(
                        it, shouldSaveCredentials = !autoLogin && googlePlayServicesAvailable.isAvailable()
                    )
                },
                {
                    // Example: a ValidationException with resultCode 2 gives Dismissed, while
                    // resultCode 5 or any other exception type gives LoginError.
                    results.value = when {
                        isRecoverableError(it) -> LoginState.Dismissed
                        else -> LoginState.LoginError(it)
                    }
                }
            )
        // Cancel subscription when destroying
        disposable.addTo(disposables)
    }


    /**
     * Builds the login information from the connection result without a password and ignores
     * navigationTarget. Failures are reported together with the connection result.
     */
    fun loginWithFacebook(fbConnectionResult: ConnectionResult.Success) {
        val information = UserLoginInformation.Builder()
            .siteId(localeManager.getCurrentCode())
            .email(fbConnectionResult.email)
            .token(fbConnectionResult.token)
            .userId(fbConnectionResult.userId)
            .signInMethod(FACEBOOK_LOGIN)
            .build()

        val disposable = validateCredential(facebookValidationStrategy, information)
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .doOnSubscribe { results.value = LoginState.Loading }
            .subscribe(
                {
                    // Do not launch SmartLock after third-party login
                    results.value = LoginState.LoginSuccess(it, shouldSaveCredentials = false)
                },
                { results.value = LoginState.FacebookLoginError(it, fbConnectionResult) }
            )
        // Cancel subscription when destroying
        disposable.addTo(disposables)
    }
    companion object {
        private const val SMART_LOCK = "Smartlock"
        private const val CLASSIC_LOGIN = "Classic"
        private const val FACEBOOK_LOGIN = "Facebook"
    }
}

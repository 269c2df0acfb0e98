/*
 * Runs the app startup sequence and publishes its outcome as InitState through the state LiveData.
 * The initialize method chains these steps in order: fetching and saving general parameters,
 * configuring trackers, initializing AB tests, and starting the theme download. It then combines
 * two login-status sources to choose a silent classic login, a silent Facebook login with the
 * current access token, or navigation to the welcome or login screen. Any result other than
 * InitSuccess clears the session before it is posted. An error that reaches the subscriber is
 * reported and posted as InitError.
 */
package com.garrinia.features.init.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.facebook.AccessToken
import com.garrinia.app.config.LoginCallback
import com.garrinia.authentication.AuthStatus
import com.garrinia.authentication.LoginStatusManager
import com.garrinia.core.base.scheduler.SchedulersProvider
import com.garrinia.core.base.viewmodel.SchedulersViewModel
import com.garrinia.datasource.EasyFormDataSource
import com.garrinia.datasource.MemberStore
import com.garrinia.features.init.tracking.TrackersConfigurator
import com.garrinia.features.launcher.GeneralParametersRepository
import com.garrinia.features.launcher.LauncherDataSaver
import com.garrinia.features.launcher.model.response.GeneralParametersResponse
import com.garrinia.features.userengagement.facebook.ConnectionData
import com.garrinia.features.welcome.validation.WelcomeValidator
import com.garrinia.locale.LocaleManager
import com.garrinia.manager.PreferencesManager
import com.garrinia.model.Member
import com.garrinia.vpcore.tracking.CrashReporter
import com.garrinia.vpcore.validation.DefaultValidationStrategy
import com.garrinia.vpcore.validation.ThirdPartyValidationStrategy
import com.garrinia.vpcore.validation.model.UserLoginInformation
import com.garrinia.vpcore.validation.model.ValidationAction
import com.garrinia.vpcore.validation.model.error.ValidationException

import io.reactivex.CompletableSource
import io.reactivex.Completable
import io.reactivex.Single

class InitViewModel(
    private val dataSource: EasyFormDataSource,
    private val themeDownloader: ThemesDownloader,
    private val abTestsInitializer: AbTestsInitializer,
    private val generalParametersFetcher: GeneralParametersRepository,
    private val generalParametersPersister: LauncherDataSaver,
    private val userCredentialsValidator: WelcomeValidator,
    private val defaultValidationStrategy: DefaultValidationStrategy,
    private val trackersConfigurator: TrackersConfigurator,
    private val loginCallback: LoginCallback?,
    private val localeManager: LocaleManager,
    private val facebookValidationStrategy: ThirdPartyValidationStrategy,
    private val memberLoginStatusProvider: LoginStatusManager,
    private val errorTracking: CrashReporter,
    schedulers: SchedulersProvider,
) : SchedulersViewModel(schedulers) {

    /**
     * Both writers call setValue, which needs the main thread; initialize switches to
     * mainScheduler before either of them runs.
     */
    private val stateLiveData = MutableLiveData<InitState>()
    val state: LiveData<InitState> = stateLiveData

    fun downloadThemes() {
        themeDownloader.downloadThemes()
    }

    /**
     * A logged-in user goes through the stored classic member. Otherwise a current Facebook access
     * token triggers a silent Facebook login, and without a token the welcome screen is chosen
     * directly. A failed Facebook login logs the user out and falls back to the welcome screen.
     * navigateToWelcome() is called while this chain is built, so the partner id is read at that
     * moment and not when the fallback runs.
     */
    fun chooseLoginFlow(isLoggedIn: Boolean): Single<out InitState> =
        if (isLoggedIn) {
            autoLoginClassic()
        } else {
            val accessToken = AccessToken.getCurrentAccessToken()
            accessToken?.let {
                facebookLogin(it)
                    .doOnError(::onLoginError)
                    .onErrorResumeNext(navigateToWelcome())
            } ?: navigateToWelcome()
        }

    protected fun onLoginError(throwable: Throwable) = logoutAndClearSessions()

    /**
     * Runs in doOnSuccess before postResult, so the session is already cleared by the time a
     * navigation state reaches observers.
     */
    protected fun handleNonSuccessResult(result: InitState) {
        if (result !is InitState.InitSuccess) {
            logoutAndClearSessions()
        }
    }

    /**
     * The user counts as logged in if either source says so; for example, callback false and
     * member store true gives true.
     */
    private fun combineBooleans(x: Boolean, y: Boolean): Boolean = x || y

    protected fun validateWithFacebook(userLoginInformation: UserLoginInformation): Single<ValidationAction> =
        userCredentialsValidator.validate(facebookValidationStrategy, userLoginInformation)

    /**
     * The site id comes from the current locale code, and the token and user id come from the
     * Facebook connection. The user is always marked as an existing customer.
     */
    private fun buildFacebookLoginInfo(connectionData: ConnectionData): UserLoginInformation =
        UserLoginInformation.Builder()
            .siteId(localeManager.getCurrentCode())
            .email(connectionData.fbUserData.email)
            .token(connectionData.token)
            .userId(connectionData.fbUserData.id)
            .isNewCustomer(false)
            .signInMethod("Facebook")
            .build()

    protected fun saveGeneralParameters(generalParamResponse: GeneralParametersResponse): CompletableSource =
        generalParametersPersister.saveResponse(generalParamResponse)

    /**
     * Every error is reported, but only a ValidationException logs the user out. Other errors,
     * such as a failed parameter fetch, leave the session unchanged before InitError is posted,
     * and loginCallback is not notified on this path.
     */
    protected fun handleInitError(throwable: Throwable) {
        errorTracking.logException(throwable)
        if (throwable is ValidationException) {
            logoutAndClearSessions()
        }

        stateLiveData.setValue(InitState.InitError(throwable))
    }

    private fun postResult(result: InitState) {
        // The logged-out callback runs for every posted result except InitSuccess.
        if (result !is InitState.InitSuccess) {
            loginCallback?.onLoggedOut()
        }

        stateLiveData.setValue(result)
    }

    /**
     * Parameter fetch and save run on the io scheduler. Trackers, AB tests and the theme download
     * continue on the main scheduler. The login-status check and the chosen login flow run on io,
     * and the result handlers run on main. Each step starts only after the previous one completes,
     * so themes download only after AB tests are initialized. The subscription is kept in the
     * inherited disposables.
     */
    fun initialize() {
        disposables.add(
            updateGeneralParameters()
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .andThen(trackersConfigurator.configureTrackers())
                .andThen(abTestsInitializer.initializeAbTests())
                .doOnComplete { downloadThemes() }
                .observeOn(ioScheduler)
                .andThen(combinedLoginStatus())
                .flatMap { chooseLoginFlow(it) }
                .observeOn(mainScheduler)
                .doOnSuccess(::handleNonSuccessResult)
                .subscribe(::postResult, ::handleInitError)
        )
    }

    /**
     * Gets the authentication status of the user coming from two different sources
     *
     * @return Observable emitting the login status
     */
    private fun combinedLoginStatus(): Single<Boolean> =
        Single.zip(
            loginCallback?.requestLogin(localeManager.getCurrentCode()) ?: Single.just(false),
            MemberStore.isLoggedInObservable(),
            ::combineBooleans
        )

    /**
     * Loads the easy form configuration, then emits the navigation to the welcome screen
     *
     * @return Observable emitting the welcome screen navigation
     */
    private fun navigateToWelcome(): Single<InitState.NavigateToWelcomeScreen> {
        // The easy form config for this partner must load before the welcome state is emitted, and
        // a fetch failure fails the Single.
        val partnerId = PreferencesManager.getPartnerId()
        return dataSource.fetchConfig(partnerId)
            .andThen(Single.just(InitState.NavigateToWelcomeScreen))
    }

    /**
     * Triggers process of connecting user to Facebook
     *
     * @param token - token from successful Facebook login
     * @return Observable emitting the validation action for the connection
     */
    private fun loginWithFacebook(token: AccessToken): Single<ValidationAction> =
        FacebookConnectionSource.connectionData(token)
            .subscribeOn(ioScheduler)
            .observeOn(ioScheduler)
            .map { buildFacebookLoginInfo(it) }
            .flatMap { validateWithFacebook(it) }

    /**
     * Emits the navigation to the login screen
     *
     * @return Observable emitting the login screen navigation
     */
    private fun navigateToLogIn(): Single<InitState> = Single.just(InitState.NavigateToLogInScreen)

    /**
     * Tries to quietly log in the stored classic member, navigating to the login screen if there is none
     *
     * @return Observable emitting InitScreen authentication status
     */
    private fun autoLoginClassic(): Single<InitState> =
        MemberStore.getMember()
            ?.let { classicLogin(it).map { action -> mapClassicResult(action) } }
            ?: navigateToLogIn()

    private fun mapClassicResult(action: ValidationAction): InitState = InitState.InitSuccess(action)

    /**
     * Triggered when user is logged in with facebook and only then the login validation is started.
     *
     * @param accessToken    - token from successful Facebook login
     * @return Observable emitting InitState with success state returned by Facebook.
     */
    private fun facebookLogin(accessToken: AccessToken): Single<InitState> =
        loginWithFacebook(accessToken)
            .map { action -> mapFacebookResult(action) }

    private fun mapFacebookResult(action: ValidationAction): InitState = InitState.InitSuccess(action)

    /**
     * Logs out member and clears member specific data and resets other session info
     */
    private fun logoutAndClearSessions() {
        // Also logs out of the Facebook SDK, so a later run finds no current access token and
        // skips the Facebook path.
        com.facebook.login.LoginManager.getInstance().logOut()
        MemberStore.clearToken()
        memberLoginStatusProvider.updateLoginStatus(AuthStatus.LoggedOut)
    }

    /**
     * The fetched response is saved before this Completable completes. A fetch or save error stops
     * initialize and reaches handleInitError.
     */
    private fun updateGeneralParameters(): Completable =
        generalParametersFetcher.fetchGeneralParameters()
            .flatMapCompletable { response -> saveGeneralParameters(response) }

    /**
     * Rebuilds login information from the stored member, with the partner id taken from
     * preferences, and validates it with the default strategy. The member is marked as an existing
     * customer.
     */
    private fun classicLogin(member: Member): Single<ValidationAction> {
        val userLoginInformation: UserLoginInformation =
            UserLoginInformation.Builder()
                .token(member.token)
                .email(member.email)
                .partnerId(PreferencesManager.getPartnerId())
                .siteId(member.siteId)
                .password(member.password)
                .isNewCustomer(false)
                .signInMethod("Classic")
                .build()
        return userCredentialsValidator.validate(defaultValidationStrategy, userLoginInformation)
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
    }
}

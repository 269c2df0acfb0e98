/*
 * Validates a member's login through a supplied ValidationStrategy and turns the result into a
 * ValidationAction after running the post-login setup. A successful validation first cancels all
 * notifications. Both result types then go through the same sequence: fetch and save general
 * parameters on io, persist the member and login status, start the A/B test service on a fresh
 * login, track the login, refresh the delivery pass and schedule a cart refresh. Whether a member
 * was already logged in is read before the member is saved, and that flag drives the A/B reset,
 * tracking and the autoLogin event field. An error anywhere in the sequence errors the returned
 * Single, so no action is emitted.
 */
package com.garrinia.features.welcome.validation

import android.content.Context
import com.garrinia.analytics.base.eventbus.AnalyticsEventBus
import com.garrinia.analytics.base.eventbus.events.LoginEvent
import com.garrinia.authentication.AuthStatus
import com.garrinia.authentication.LoginStatusManager
import com.garrinia.authentication.MemberValidationResult
import com.garrinia.datasource.MemberStore
import com.garrinia.datasource.OperationAlertStore
import com.garrinia.datasource.OperationDataHelper
import com.garrinia.features.cart.service.CartRefreshScheduler
import com.garrinia.features.launcher.GeneralParametersRepository
import com.garrinia.features.launcher.LauncherDataSaver
import com.garrinia.features.launcher.model.response.GeneralParametersResponse
import com.garrinia.features.notifications.NotificationHelper
import com.garrinia.features.welcome.AbTestService
import com.garrinia.manager.PreferencesManager
import com.garrinia.manager.UserSettings
import com.garrinia.model.Member as DatabaseMember
import com.garrinia.tracking.TrackingModelMapper
import com.garrinia.vpcore.tracking.TrackingFacade
import com.garrinia.vpcore.tracking.mixpanel.MixPanelManager
import com.garrinia.vpcore.validation.ValidationStrategy
import com.garrinia.vpcore.validation.model.Member
import com.garrinia.vpcore.validation.model.UserLoginInformation
import com.garrinia.vpcore.validation.model.ValidationAction
import com.garrinia.vpcore.validation.model.ValidationResult
import com.garrinia.vpcore.validation.toMember
import com.garrinia.ws.callbacks.ServiceCallback
import com.garrinia.ws.result.BrandAlertResult
import com.garrinia.ws.volley.Requestable
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class WelcomeValidator(
    private val context: Context,
    private val generalParametersFetcher: GeneralParametersRepository,
    private val generalParametersPersister: LauncherDataSaver,
    private val deliveryPassInfoInfoManager: DeliveryPassInfoManager,
    private val memberLoginStatusProvider: LoginStatusManager,
) {
    /**
     * Notifications are dismissed as soon as validation succeeds, before any of the post-login
     * steps run, so they are cleared even if a later step fails.
     */
    fun validate(
        strategy: ValidationStrategy,
        userInfo: UserLoginInformation
    ): Single<ValidationAction> =
        strategy.validate(userInfo)
            .doOnSuccess { dismissNotifications(it) }
            .flatMap { toValidationAction(it, userInfo) }

    private fun dismissNotifications(result: ValidationResult) {
        // Every successful validation clears all app notifications through NotificationHelper,
        // whatever the result type.
        context.dismissNotifications()
    }

    private fun Context.dismissNotifications() {
        NotificationHelper.cancelAll(this)
    }

    /**
     * Both branches run the same handleResult and differ only in the action emitted. The action is
     * emitted only after the whole Completable chain finishes.
     */
    private fun toValidationAction(
        result: ValidationResult,
        userInfo: UserLoginInformation
    ): Single<ValidationAction> = when (result) {
        is ValidationResult.Success -> handleResult(result, userInfo)
            .andThen(Single.just(ValidationAction.SUCCESS))

        is ValidationResult.ProposeUpdate -> handleResult(result, userInfo)
            .andThen(Single.just(ValidationAction.PROPOSE_UPDATE))
    }

    private fun handleResult(
        result: ValidationResult,
        userInfo: UserLoginInformation
    ): Completable = MemberStore.isLoggedIn().let { wasLoggedIn ->
        updateGeneralParameters(result.member.siteId)
            .andThen(completeLogin(wasLoggedIn, result.member, userInfo))
    }

    private fun updateGeneralParameters(siteId: Int): Completable {
        // General parameters are fetched and saved on io before completeLogin starts, so a failed
        // fetch stops the login steps entirely.
        return generalParametersFetcher.fetchGeneralParameters(siteId)
            .flatMapCompletable { persistGeneralParameters(it) }
            .subscribeOn(Schedulers.io())
    }

    private fun persistGeneralParameters(result: GeneralParametersResponse): Completable {
        return generalParametersPersister.saveResponse(result)
    }

    private fun completeLogin(
        alreadyLoggedIn: Boolean,
        member: Member,
        userInfo: UserLoginInformation
    ): Completable = loginUser(member, userInfo)
        .andThen(resetAbTestIfNeeded(alreadyLoggedIn))
        .andThen(trackLoginCompletable(alreadyLoggedIn, member, userInfo))
        .andThen(deliveryPassInfoInfoManager.refreshDeliveryPass(member.siteId))
        .andThen(refreshCart())


    private fun loginUser(coreMember: Member, information: UserLoginInformation): Completable {
        // The database model is mapped right away, with isNewCustomer, but persisting is deferred
        // inside fromCallable until the chain subscribes.
        val databaseModel = coreMember.toMember(information.isNewCustomer)
        return Completable.fromCallable { persistMemberData(databaseModel, coreMember) }
    }

    /**
     * Performs operations needed to persists the user's state when the user is logged in.
     */
    private fun persistMemberData(databaseModel: DatabaseMember, member: Member) {
        MemberStore.saveMember(databaseModel)
        // The member row is saved before the login status is updated, followed by the scenario and
        // the welcome popin and voucher flags from the validation response.
        memberLoginStatusProvider.updateLoginStatus(AuthStatus.LoggedIn(member.toDomainMember()))
        PreferencesManager.setValidateScenario(member.scenario)
        UserSettings.run {
            setShowCrmOptinPopin(member.showPopinNewCrmOptin)
            setShowEmailOptinPopin(member.showPopinEmailOptin)
            setShowWelcomeVoucher(member.showCouponVoucher)
            setWelcomeVoucherTextKey(member.popinKeys?.welcomeText)
            setWelcomeVoucherLegalKey(member.popinKeys?.welcomeLegal)
        }

        // The brand alert request is started here but not awaited by the Completable. A successful
        // response replaces the subscribed alerts in OperationAlertStore, and a failure does not
        // affect the login chain.
        context.applicationContext.loadBrandAlerts()
    }

    private fun Context.loadBrandAlerts() {
        OperationDataHelper.fetchOperationsWithBrandAlert(
            object : Requestable {
                override fun getRequestContext(): Context = this@loadBrandAlerts
                override fun getRequestTag(): String = "BRAND_ALERT"
            },
            object : ServiceCallback<BrandAlertResult>(this) {
                override fun onRequestSuccess(response: BrandAlertResult) {
                    OperationAlertStore.setSubscribedAlerts(response.datas)
                }

                override fun dismissWaitDialog(): Boolean = false

                override fun showErrorDialog(): Boolean = false
            }
        )
    }

    private fun Member.toDomainMember() =
        MemberValidationResult(email, memberId.toString(), token, siteId)

    private fun refreshCart(): Completable {
        // This only schedules the cart refresh job, and the Completable completes once scheduling
        // returns, not when the refresh ends.
        return Completable.fromCallable { CartRefreshScheduler.scheduleJobRefresh(context) }
    }

    private fun resetAbTestIfNeeded(alreadyLoggedIn: Boolean): Completable =
        Completable.fromCallable {
            // The A/B test service starts only for a fresh login, so an automatic re-login keeps
            // the current test state.
            if (!alreadyLoggedIn) {
                this.context.resetAbTestOnLogin()
            }
        }

    private fun Context.resetAbTestOnLogin() = AbTestService.start(this)

    private fun trackLoginCompletable(
        wasAlreadyLoggedIn: Boolean,
        member: Member,
        userLoginInformation: UserLoginInformation
    ) = Completable.fromCallable {
        trackLogin(context, member, userLoginInformation, wasAlreadyLoggedIn)
    }

    /**
     * Performs all the tracking logic related to user logging-in/validation.
     */
    private fun trackLogin(
        context: Context,
        member: Member,
        userInfo: UserLoginInformation,
        wasAlreadyLoggedIn: Boolean,
    ) {
        // The member is mapped with isNewCustomer and then converted into the tracking model.
        // deliveryPassActive is then set from the member's own subscription flag.
        val databaseMember = member.toMember(userInfo.isNewCustomer).run {
            TrackingModelMapper.toMemberTracking(this)
        }
        databaseMember.deliveryPassActive =
            member.isDeliverySubscriptionMember
        TrackingFacade.trackProfileUpdate(
            context, databaseMember, wasAlreadyLoggedIn,
            "Facebook" == userInfo.signInMethod
        )
        // autoLogin reuses the already-logged-in flag, and a null sign-in method is sent as an
        // empty string. The Mixpanel opt-in state is read at publish time.
        AnalyticsEventBus.publish(
            LoginEvent(
                crmSegment = member.segmentId,
                nbCompletedPurchase = member.orderNumber,
                segmentIdDailyUE = member.segmentIdDaily,
                autoLogin = wasAlreadyLoggedIn,
                method = userInfo.signInMethod.orEmpty(),
                isMixpanelEnabled = MixPanelManager.getInstance(context).isOptedIn()
            )
        )
    }
}

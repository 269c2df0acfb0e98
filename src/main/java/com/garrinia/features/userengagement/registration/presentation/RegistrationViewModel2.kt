/*
 * Runs Facebook login and registration and publishes each outcome as a one-shot `Event2` wrapping
 * a `RegistrationEvent` through `state`. Members not declared here, such as `currentStep`,
 * `isSubscribed`, `validateFields`, `addDisposable` and the schedulers, come from the supertypes
 * and the delegate. Each call starts work on `ioScheduler` and observes the result on
 * `mainScheduler`. It registers the subscription with `addDisposable`, and success or failure
 * turns into a posted event.
 */
package com.garrinia.features.userengagement.registration.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dornero.router.features.userengagement.FacebookUserData
import com.garrinia.core.base.Event2
import com.garrinia.core.base.scheduler.SchedulersProvider
import com.garrinia.core.base.viewmodel.SchedulersViewModel
import com.garrinia.features.userengagement.registration.domain.model.registration.RegistrationParam
import com.garrinia.features.userengagement.registration.domain.model.registration.RegistrationResponse
import com.garrinia.features.userengagement.registration.domain.stepform.interactor.RegistrationInteractor
import com.garrinia.features.userengagement.registration.presentation.delegate.FraudnetPayloadProvider
import com.garrinia.features.userengagement.registration.presentation.delegate.RegistrationViewModelDelegate
import com.garrinia.features.userengagement.registration.presentation.model.MemberModel
import com.garrinia.vpcore.validation.model.ValidationAction
import io.reactivex.disposables.Disposable
import timber.log.Timber

internal class RegistrationViewModel2(
        private val registrationInteractor: RegistrationInteractor,
        private val fraudnetDelegate: FraudnetPayloadProvider,
        private val registrationViewModelDelegate: RegistrationViewModelDelegate,
        schedulers: SchedulersProvider
) : SchedulersViewModel(schedulers), RegistrationViewModelDelegate by registrationViewModelDelegate {

    /**
     * Kept private so only this class emits; the screen sees the read-only `state`.
     */
    private val mutableState = MutableLiveData<Event2<RegistrationEvent>>()
    val state: LiveData<Event2<RegistrationEvent>> = mutableState

    /**
     * Sends fraud data before either branch. An already subscribed member goes straight to
     * confirmation. Otherwise the Facebook email, user id and token are validated first.
     */
    fun loginWithFacebook(facebookUserData: FacebookUserData, memberModel: MemberModel) {
        sendFraudnetData(memberModel)
        if (isSubscribed) {
            postState(RegistrationEvent.ShowRegistrationConfirmation(memberModel.firstName, memberModel.email))
        } else {
            addDisposable(validateFields(facebookUserData.email, facebookUserData.userId, facebookUserData.token)
                    .subscribeOn(ioScheduler)
                    .observeOn(mainScheduler)
                    .subscribe(
                            ::onFacebookValidationSuccess,
                            ::onFacebookValidationError))
        }
    }

    /**
     * Posts only `Loading`, whatever action the validation returns.
     */
    private fun onFacebookValidationSuccess(it: ValidationAction) {
        postState(RegistrationEvent.Loading)
    }

    private fun onFacebookValidationError(it: Throwable) {
        postState(RegistrationEvent.ShowError(it))
    }

    /**
     * A new `Event2` per call; `postValue` lets this run from any thread, but several posts before
     * the main thread runs may collapse into the last one.
     */
    private fun postState(event: RegistrationEvent) {
        mutableState.postValue(Event2(event))
    }

    @Suppress("LongParameterList")
    fun registerWithFacebook(facebookUserData: FacebookUserData, emailAdsShouldBeSent: Boolean, smsAdsShouldBeSent: Boolean, cookie: String?) {
        // A Facebook sign-up has no password. A null gender becomes civility -1.
        val registrationParam = RegistrationParam(
                signUpMethod = "Facebook",
                siteId = currentStep,
                partnerId = siteId,
                operationCode = subscriptionSource,
                firstName = facebookUserData.firstName,
                lastName = facebookUserData.lastName,
                email = facebookUserData.email,
                birthdayDate = facebookUserData.birthDay,
                civility = facebookUserData.gender ?: -1,
                thirdPartyId = facebookUserData.userId,
                crmOptIn = emailAdsShouldBeSent,
                partnerOptIn = smsAdsShouldBeSent,
                password = null)
        // `doOnSubscribe` posts `Idle` as the request starts. The `map` turns the response into a
        // `RegistrationResult` before it reaches the main thread.
        addDisposable(registrationInteractor.register(registrationParam)
                .map { toRegistrationResult(registrationParam, it) }
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .doOnSubscribe(::onRegistrationStarted)
                .subscribe(
                        { onRegistrationSucceeded(it) },
                        ::onRegistrationFailed)
        )
    }

    private fun onRegistrationStarted(it: Disposable) {
        postState(RegistrationEvent.Idle)
    }

    private fun onRegistrationSucceeded(result: RegistrationEvent.RegistrationResult) {
        postState(result)
    }

    private fun onRegistrationFailed(it: Throwable) {
        postState(RegistrationEvent.ShowError(it))
    }

    /**
     * Fire-and-forget: a failure is only logged through Timber and never reaches `state`.
     */
    private fun sendFraudnetData(memberModel: MemberModel) {
        addDisposable(fraudnetDelegate.getFraudnetCompletable(memberModel).subscribeOn(ioScheduler)
                .subscribe(::noOp, { Timber.e(it) }))
    }

    private fun noOp() {
        // Do Nothing
    }

    /**
     * True only when the delegate's `currentStep` equals 2.
     */
    val isSecondStep: Boolean get() = currentStep == 2

    companion object {

        /**
         * Rebuilds the member from the submitted parameters plus the code in the response data.
         */
        fun toRegistrationResult(registrationParam: RegistrationParam, response: RegistrationResponse): RegistrationEvent.RegistrationResult =
                RegistrationEvent.RegistrationResult(registrationParam.signUpMethod, MemberModel.fromRegistrationParam(registrationParam, response.data.code), response)
    }


}

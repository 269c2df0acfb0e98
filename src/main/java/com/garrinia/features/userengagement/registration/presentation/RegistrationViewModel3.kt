/*
 * Runs a multi-step registration form: it loads the step form, exposes the current StepFormState
 * through LiveData and posts navigation targets as events, moving between steps until the last
 * step submits the registration. Each asynchronous flow is an Rx chain that runs on the IO
 * scheduler. That flow may be form retrieval, member redirection, registration or Facebook
 * validation. It maps its result to a StepFormState, a NavigationTarget or both, and turns
 * failures into error states with onErrorReturn. It then hands the result on the main scheduler to
 * a handle method, which posts it. Step navigation reads stateLiveData.value, so it does nothing
 * until retrieveStepForm or onStateRestored has posted a state. While a posted state is loading,
 * moving forward and moving back past the first step are both ignored.
 */
package com.garrinia.features.userengagement.registration.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.garrinia.core.base.Event2
import com.garrinia.core.base.scheduler.SchedulersProvider
import com.garrinia.core.base.viewmodel.SchedulersViewModel
import com.garrinia.datasource.EasyFormDataSource
import com.garrinia.features.userengagement.facebook.ConnectionResult
import com.garrinia.features.userengagement.registration.domain.model.registration.RegistrationParam
import com.garrinia.features.userengagement.registration.domain.model.registration.RegistrationResponse
import com.garrinia.features.userengagement.registration.domain.model.stepform.StepForm
import com.garrinia.features.userengagement.registration.domain.stepform.interactor.RegistrationInteractor
import com.garrinia.features.userengagement.registration.domain.stepform.interactor.RetrieveStepFormInteractor
import com.garrinia.features.userengagement.registration.presentation.delegate.FraudnetPayloadProvider
import com.garrinia.features.userengagement.registration.presentation.delegate.RegistrationViewModelDelegate
import com.garrinia.features.userengagement.registration.presentation.mapper.RegistrationMemberMapper
import com.garrinia.features.userengagement.registration.presentation.mapper.RegistrationStepFormMapper
import com.garrinia.features.userengagement.registration.presentation.model.MemberModel
import com.garrinia.features.userengagement.registration.presentation.model.OptInType
import com.garrinia.features.userengagement.registration.presentation.model.RegistrationFieldModel
import com.garrinia.features.userengagement.registration.presentation.model.StepFormModel
import com.garrinia.features.userengagement.registration.presentation.model.ValidationResult2
import com.garrinia.features.userengagement.registration.presentation.tracker.StepFormTracker
import com.garrinia.vpcore.tracking.CrashReporter
import com.garrinia.vpcore.validation.model.ValidationAction
import com.garrinia.vpcore.validation.model.error.FacebookException
import com.garrinia.vpcore.validation.model.error.FacebookExceptionType
import io.reactivex.Single

/**
 * Members of RegistrationViewModelDelegate are forwarded to registrationViewModelDelegate, and
 * isSubscribed is also read from it explicitly.
 */
internal class RegistrationViewModel3(
    private val registrationViewModelDelegate: RegistrationViewModelDelegate,
    private val retrieveStepFormInteractor: RetrieveStepFormInteractor,
    private val stepFormModelMapper: RegistrationStepFormMapper,
    private val registrationInteractor: RegistrationInteractor,
    private val memberModelMapper: RegistrationMemberMapper,
    private val easyFormDataSource: EasyFormDataSource,
    private val fraudnetDelegate: FraudnetPayloadProvider,
    private val stepFormTracker: StepFormTracker,
    private val errorTracking: CrashReporter,
    schedulers: SchedulersProvider
) : SchedulersViewModel(schedulers), RegistrationViewModelDelegate by registrationViewModelDelegate {

    /**
     * Null before the first load and after clearState, which makes goToNextStep, goToPreviousStep
     * and trackFieldError return early.
     */
    private val stateLiveData: MutableLiveData<StepFormState> = MutableLiveData()
    /**
     * Every post wraps the target in a new Event2, so posting the same target twice still emits
     * two values.
     */
    private val resultLiveData: MutableLiveData<Event2<NavigationTarget>> = MutableLiveData()
    private fun onFraudnetSent() {
        // do nothing
    }

    /**
     * Emits a loading state built from the current state first, then the mapped form. A failure is
     * logged and becomes an error state instead of ending the stream, so the final error consumer
     * only sees what escapes later, such as a throw inside handleRetrieveStepFormResult.
     */
    fun retrieveStepForm() {
        addDisposable(
            retrieveStepFormInteractor.getStepForm()
                .map(::mapStepFormToState)
                .doOnError(errorTracking::logException)
                .onErrorReturn(::mapRetrieveStepFormError)
                .toObservable()
                .startWith(StepFormState.withLoading(stateLiveData.value))
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(this::handleRetrieveStepFormResult, errorTracking::logException)
        )
    }

    /**
     * The completion is ignored by onFraudnetSent and errors are only logged; there is no
     * observeOn because nothing here touches LiveData.
     */
    fun sendFraudnetData(member: MemberModel) {
        addDisposable(
            fraudnetDelegate.getFraudnetCompletable(member)
                .subscribeOn(ioScheduler)
                .subscribe(::onFraudnetSent, errorTracking::logException)
        )
    }

    /**
     * LiveData.setValue must run on the main thread; the Rx chains switch to mainScheduler before
     * their handlers reach here.
     */
    fun postEvent(navigationTarget: NavigationTarget) {
        resultLiveData.value = Event2(navigationTarget)
    }

    fun postState(stepFormState: StepFormState) {
        stateLiveData.value = stepFormState
    }

    /**
     * Reports the page's stepName, or an empty string when there is no model or page, then posts a
     * fresh state from createFor. Index must lie within pages, since List.get throws otherwise.
     * For example, when goToNextStep is at index 1, it calls this with 2.
     */
    fun moveToStep(index: Int = 0, state: StepFormState, requestInputFieldId: String? = null) {
        state.run {
            stepFormTracker.trackFieldError(
                stepCount,
                index,
                stepFormModel?.pages?.get(index)?.stepName.orEmpty()
            )

            StepFormState.createFor(index, stepFormModel, requestInputFieldId)
                .also(::postState)
        }
    }

    /**
     * Sends a report only when a state exists and both analytic values on the error are non-null;
     * otherwise the error goes unreported.
     */
    fun trackFieldError(error: ValidationResult2.Invalid) {
        val state: StepFormState = stateLiveData.value ?: return
        val analyticErrorType = error.analyticErrorType
        val analyticFieldName = error.analyticFieldName
        if (analyticErrorType != null && analyticFieldName != null) {
            stepFormTracker.trackFormSubmit(
                state.stepCount,
                state.currentStepIndex,
                state.currentStepTitle,
                analyticErrorType,
                analyticFieldName
            )
        }
    }

    /**
     * When already subscribed, it skips validation and returns a confirmation target right away.
     * Otherwise it validates the email and password, maps success to ValidationSuccess, and maps
     * failure to an error state plus a ValidationError target.
     */
    fun getMemberRedirectionTarget(member: MemberModel): Single<StepFormStateTargetWrapper> {
        return if (!registrationViewModelDelegate.isSubscribed) {
            validateEmail(member.email, member.password)
                .map { toMemberValidationResult(member, it) }
                .doOnError(errorTracking::logException)
                .onErrorReturn(::mapMemberRedirectionError)
        } else {
            Single.just(
                StepFormStateTargetWrapper(
                    navigationTarget = NavigationTarget.RegistrationConfirmationTarget(
                        firstName = member.firstName,
                        email = member.email
                    )
                )
            )
        }
    }

    fun getStateLiveData(): LiveData<StepFormState> = stateLiveData

    fun getResultLiveData(): LiveData<Event2<NavigationTarget>> = resultLiveData

    /**
     * Flattens the fields of all pages and takes each value from the first field of its type. A
     * missing field yields null, or false for the opt-ins.
     */
    fun buildRegistrationParam(
        stepFormModel: StepFormModel
    ): RegistrationParam {
        val fields: List<RegistrationFieldModel> = stepFormModel.pages
            .flatMap { it.fields }

        // True only if a partner opt-in checkbox exists and is checked; when the box is absent the
        // result is false.
        val partnerOptInBox = fields.filterIsInstance<RegistrationFieldModel.CheckboxFieldModel>()
            .firstOrNull { it.checkboxType == OptInType.OPT_IN_PARTNER }
            .let { it != null && it.isCheck }

        // Same rule for the CRM opt-in: an absent or unchecked box gives false.
        val crmOptInBox = fields.filterIsInstance<RegistrationFieldModel.CheckboxFieldModel>()
            .firstOrNull { it.checkboxType == OptInType.OPT_IN_CRM }
            .let { it != null && it.isCheck }

        // -1 when no civility button is checked
        val civilityResultCode = fields.filterIsInstance<RegistrationFieldModel.CollectionFieldModel>().firstOrNull()
            ?.buttonCollectionContentList
            ?.firstOrNull { it.isChecked }
            ?.fieldValue
            ?: -1

        // The literal signUpMethod is later copied into the RegistrationResult target by
        // mapRegistrationSuccess.
        return RegistrationParam(
            signUpMethod = "Classic",
            siteId = currentStep,
            partnerId = siteId,
            operationCode = subscriptionSource,
            civility = civilityResultCode,
            firstName = fields.filterIsInstance<RegistrationFieldModel.FirstNameTextFieldModel>()
                .firstOrNull()
                ?.value,
            lastName = fields.filterIsInstance<RegistrationFieldModel.LastNameTextFieldModel>()
                .firstOrNull()
                ?.value,
            birthdayDate = fields.filterIsInstance<RegistrationFieldModel.DateFieldModel>()
                .firstOrNull()
                ?.selectedDate,
            email = fields.filterIsInstance<RegistrationFieldModel.EmailTextFieldModel>()
                .firstOrNull()
                ?.value,
            password = fields.filterIsInstance<RegistrationFieldModel.PasswordFieldModel>()
                .firstOrNull()
                ?.value,
            crmOptIn = crmOptInBox,
            partnerOptIn = partnerOptInBox,
            sponsorshipCode = fields.filterIsInstance<RegistrationFieldModel.SponsorshipFieldModel>()
                .firstOrNull()
                ?.value
        )
    }

    /**
     * The field-change tracking call runs even while loading, before the loading guard. On the
     * last step this submits instead of advancing; for example, index 1 of 3 moves to index 2.
     */
    fun goToNextStep(requestInputFieldId: String?) {
        val state: StepFormState = stateLiveData.value ?: return
        stepFormTracker.trackFieldChange(state.stepCount, state.currentStepIndex, state.currentStepTitle)
        if (state.isLoading) return
        if (state.isLastStep) {
            registerUser(state)
        } else {
            moveToStep(state.currentStepIndex + 1, state, requestInputFieldId)
        }
    }

    /**
     * On the first step, Skip is posted even while loading; on other steps, back is ignored during
     * loading.
     */
    fun goToPreviousStep() {
        val state: StepFormState = stateLiveData.value ?: return
        if (state.isFirstStep) {
            postEvent(NavigationTarget.Skip)
        } else {
            if (state.isLoading) return
            moveToStep(state.currentStepIndex - 1, state, state.previousStepTitle)
        }
    }

    /**
     * A saved state is reposted as it is; without one, the form is fetched again from the start.
     */
    fun onStateRestored(currentTaskState: StepFormState?) {
        if (currentTaskState != null) {
            postState(currentTaskState)
        } else {
            retrieveStepForm()
        }
    }

    /**
     * After this, the navigation methods become no-ops until a new state is posted.
     */
    fun clearState() {
        stateLiveData.value = null
    }

    /**
     * True as soon as any one of the three parameters equals 0.
     */
    private fun isEasyFormDataEmpty(): Boolean {
        return easyFormDataSource.firstNameParam2 == 0 ||
            easyFormDataSource.lastNameParam2 == 0 ||
            easyFormDataSource.birthdateParam2 == 0
    }

    /**
     * The state is cleared before Cancel is posted, so observers handling Cancel already see a
     * null state.
     */
    fun resetToInitialState() {
        clearState()
        postEvent(NavigationTarget.Cancel)
    }

    /**
     * The fraudnet send runs as its own subscription, independent of the redirection result. The
     * step count falls back to 0 when no state exists.
     */
    fun onMemberSelected(member: MemberModel) {
        sendFraudnetData(member)
        stepFormTracker.trackMember(memberModelMapper.toMember(member))
        stepFormTracker.trackStepView(member, stateLiveData.value?.stepCount ?: 0, false, false)

        addDisposable(
            getMemberRedirectionTarget(member)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(this::handleMemberRedirectionResult, errorTracking::logException)
        )
    }

    /**
     * The !! throws before any request if the state has no stepFormModel. A loading state is
     * emitted first. Success keeps the submitted state with isLoading false and adds
     * RegistrationResult; failure gives an error state plus ValidationError.
     */
    private fun registerUser(currentState: StepFormState) {
        val stepFormModel = currentState.stepFormModel!!
        val registrationParam = buildRegistrationParam(
            stepFormModel = stepFormModel
        )

        addDisposable(
            registrationInteractor.register(registrationParam)
                .map { mapRegistrationSuccess(currentState, registrationParam, it) }
                .doOnError(errorTracking::logException)
                .onErrorReturn { mapRegistrationError(currentState, it) }
                .toObservable()
                .startWith(StepFormStateTargetWrapper(state = StepFormState.withLoading(stateLiveData.value)))
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(
                    ::handleRegistrationResult,
                    errorTracking::logException
                )

        )
    }

    /**
     * Unlike the other chains, this one has no doOnError, so failures are mapped by
     * mapFacebookLoginError without going to logException.
     */
    fun onFacebookConnectionResult(fbConnectionResult: ConnectionResult.Success) {
        addDisposable(
            validateFields(
                fbConnectionResult.email,
                fbConnectionResult.userId,
                fbConnectionResult.token
            )
                .map(::mapFacebookValidation)
                .onErrorReturn { mapFacebookLoginError(fbConnectionResult, it) }
                .toObservable()
                .startWith(StepFormStateTargetWrapper(state = StepFormState.withLoading(stateLiveData.value)))
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(this::handleFacebookLoginResult, errorTracking::logException)
        )
    }

    /**
     * A success wrapper has no state, so only its event is posted. Error states are posted except
     * for VP_ACCOUNT_NO_EXIST_NO_ASSOCIATION_FB, where only the FacebookValidationError event goes
     * out and the last posted state stays in place.
     */
    private fun handleFacebookLoginResult(stateTargetWrapper: StepFormStateTargetWrapper) {
        val (state, navigationTarget) = stateTargetWrapper
        if (state != null) {
            val throwable: Throwable? = state.throwable
            if (throwable is FacebookException) {
                when (throwable.facebookExceptionType) {
                    // The state is not posted for this case
                    FacebookExceptionType.VP_ACCOUNT_NO_EXIST_NO_ASSOCIATION_FB -> { }
                    else -> postState(state)
                }
            } else {
                postState(state)
            }
        }
        if (navigationTarget != null) postEvent(navigationTarget)
    }

    /**
     * A state carrying a model is reported to trackOptIn and reopened at step 0 through
     * moveToStep, which rebuilds it with createFor. A state without a model is posted as it is.
     */
    private fun handleRetrieveStepFormResult(state: StepFormState) {
        if (state.stepFormModel != null) {
            stepFormTracker.trackOptIn(state.stepCount, state.hasFieldErrors)
            moveToStep(0, state)
        } else {
            postState(state)
        }
    }

    /**
     * State and target are both optional; the state is posted before the event, so observers of
     * the event see the updated state.
     */
    private fun handleMemberRedirectionResult(stateTargetWrapper: StepFormStateTargetWrapper) {
        val (state, target) = stateTargetWrapper

        if (state != null) { postState(state) }
        if (target != null) { postEvent(target) }
    }

    /**
     * Same order as the member redirection handler: state first, then the navigation event.
     */
    private fun handleRegistrationResult(stateTargetWrapper: StepFormStateTargetWrapper) {

        stateTargetWrapper.run {
            if (state != null) {
                postState(state)
            }

            if (navigationTarget != null) {
                postEvent(navigationTarget)
            }
        }
    }

    /**
     * The first state holds only the mapped model; moveToStep later sets the step index.
     */
    private fun mapStepFormToState(stepForm: StepForm): StepFormState {
        return StepFormState.createFor(stepFormModel = stepFormModelMapper.toStepForm(stepForm))
    }

    /**
     * Builds the error on the last posted state, so form data already shown is kept.
     */
    private fun mapRetrieveStepFormError(error: Throwable): StepFormState {
        return StepFormState.withError(stateLiveData.value, error)
    }

    /**
     * Keeps the state from before submission and only clears isLoading. The member is built from
     * the submitted parameters plus the code in the response data.
     */
    private fun mapRegistrationSuccess(
        currentState: StepFormState,
        registrationParam: RegistrationParam,
        registrationResult: RegistrationResponse
    ): StepFormStateTargetWrapper {
        return StepFormStateTargetWrapper(
            state = currentState.copy(isLoading = false),
            navigationTarget = NavigationTarget.RegistrationResult(
                signUpMethod = registrationParam.signUpMethod,
                memberModel = MemberModel.fromRegistrationParam(registrationParam, registrationResult.data.code),
                registrationResponse = registrationResult
            )
        )
    }

    /**
     * Builds the error on the state that was submitted rather than on the loading state shown
     * during the request.
     */
    private fun mapRegistrationError(currentState: StepFormState, error: Throwable): StepFormStateTargetWrapper {
        return StepFormStateTargetWrapper(
            state = StepFormState.withError(currentState, error),
            navigationTarget = NavigationTarget.ValidationError(error)
        )
    }

    /**
     * No state is included, so the Facebook handler posts only the success event.
     */
    private fun mapFacebookValidation(validationAction: ValidationAction): StepFormStateTargetWrapper {
        return StepFormStateTargetWrapper(
            navigationTarget = NavigationTarget.FacebookValidationSuccess(validationAction)
        )
    }

    /**
     * The connection result travels with the error so the target can reuse the Facebook
     * credentials.
     */
    private fun mapFacebookLoginError(fbConnectionResult: ConnectionResult.Success, error: Throwable): StepFormStateTargetWrapper {
        return StepFormStateTargetWrapper(
            state = StepFormState.withError(stateLiveData.value, error),
            navigationTarget = NavigationTarget.FacebookValidationError(error, fbConnectionResult)
        )
    }

    /**
     * No state is included, so the loading state posted earlier is not replaced here.
     */
    private fun toMemberValidationResult(member: MemberModel, validationAction: ValidationAction): StepFormStateTargetWrapper {
        return StepFormStateTargetWrapper(
            navigationTarget = NavigationTarget.ValidationSuccess(member, validationAction)
        )
    }

    /**
     * Builds the error on the last posted state, or on null if none was posted.
     */
    private fun mapMemberRedirectionError(error: Throwable): StepFormStateTargetWrapper {
        return StepFormStateTargetWrapper(
            state = StepFormState.withError(stateLiveData.value, error),
            navigationTarget = NavigationTarget.ValidationError(error)
        )
    }
}

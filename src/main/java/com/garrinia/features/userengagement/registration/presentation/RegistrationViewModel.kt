package com.garrinia.features.userengagement.registration.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.garrinia.core.base.scheduler.SchedulersProvider
import com.garrinia.core.base.viewmodel.SchedulersViewModel
import com.garrinia.features.countrylist.presentation.model.Redirection
import com.garrinia.features.userengagement.registration.presentation.model.PageModel
import com.garrinia.features.userengagement.registration.presentation.model.RegistrationFieldModel
import com.garrinia.features.userengagement.registration.presentation.model.Validable
import com.garrinia.features.userengagement.registration.presentation.model.Valuable
import com.garrinia.features.userengagement.registration.presentation.model.ValidationResult2
import com.garrinia.vpcore.tracking.CrashReporter
import io.reactivex.Observable
import io.reactivex.Single

class RegistrationViewModel(
    private val validator: RegistrationValidator,
    private val errorTracking: CrashReporter,
    schedulers: SchedulersProvider
) : SchedulersViewModel(schedulers) {

    private val pageStateLiveData = MutableLiveData<StepFormPageState>()
    private val formValidLiveData = MutableLiveData<Boolean>(false)
    private val submitResultLiveData = MutableLiveData<StepFormPageValidationState>()

    val pageState: LiveData<StepFormPageState>
        get() = pageStateLiveData
    val formValid: LiveData<Boolean>
        get() = formValidLiveData
    val submitResult: LiveData<StepFormPageValidationState>
        get() = submitResultLiveData

    /**
     * Displays given page in the screen.
     */
    fun showPage(pageModel: PageModel) {
        // Button fields are split off from the rest. Only the remaining fields count toward form
        // validity.
        val withoutSpecialFields = pageModel.fields.withoutSpecialFields().toList()
        val specialFields = pageModel.fields.onlySpecialFields().toList()
        pageStateLiveData.postValue(
            StepFormPageState.factory.create(withoutSpecialFields, specialFields)
        )
        // Validity is worked out from the non-button fields of the page just posted, not from
        // pageStateLiveData, because postValue may not have applied yet.
        updateFormValidity(withoutSpecialFields)
    }

    /**
     * Adds a redirect field to the current page.
     * [Redirection] contains the destination of the redirection.
     */
    fun redirect(redirection: Redirection) {
        // value should normally be initialized before hand, so we return if it is not.
        val state = pageStateLiveData.value ?: return
        // Any earlier redirect field is dropped before a new one is added, so the page holds at
        // most one. Special fields are cleared in the posted state.
        val fields =
            state.fields
                // filter to remove any existing [RegistrationFieldModel.RedirectFieldModel]
                .filter { it is RegistrationFieldModel.RedirectFieldModel != true }
                .plus(RegistrationFieldModel.RedirectFieldModel(redirection))

        // post new value containing the redirection
        pageStateLiveData.postValue(StepFormPageState(fields = fields, buttons = emptyList()))
    }

    /**
     * Updates form validity.
     */
    fun updateFormValidity(fields: List<RegistrationFieldModel>) {
        // Empty required fields make the form invalid. This is a quick check that does not call
        // validator.validate.
        val areFieldsValid = fields.areFieldsValid()
        // setValue is used here, so this must be called on the main thread, unlike the postValue
        // calls elsewhere.
        formValidLiveData.value = areFieldsValid
    }

    /**
     * Starts validation of the fields, and responds by posting the result to given [submitResult].
     */
    fun submit() {
        // This blocks a second submit while one is still uploading. A missing previous result
        // counts as not uploading.
        val isUploadingOrEmpty = submitResult.value?.isLoading == true
        val fields = pageStateLiveData.value?.fields

        // Only if there are fields available check if they are valid.
        if (!isUploadingOrEmpty && fields != null && fields.areFieldsValid()) {
            // Loading is posted before the work starts, so the isUploading check above rejects
            // repeated taps.
            submitResultLiveData.postValue(StepFormPageValidationState.factory.loading())
            // Errors are logged and then turned into an empty result, so observers always get a
            // state and the loading indicator ends.
            val disposable = validateFields2(fields)
                .map { validationResults -> buildSubmitResult(fields, validationResults) }
                .doOnError(errorTracking::logException)
                .onErrorReturn(this::errorResult)
                .observeOn(mainScheduler)
                .subscribeOn(ioScheduler)
                .subscribe(submitResultLiveData::setValue, errorTracking::logException)
            // The subscription is registered so it is disposed along with the view model.
            addDisposable(disposable)
        }
    }

    /**
     * Validates every field.
     */
    fun validateFields2(
        fields: List<RegistrationFieldModel>
    ): Single<Map<RegistrationFieldModel, ValidationResult2>> =
        Observable.fromIterable(fields)
            .concatMap(this::validateField)
            .toList()
            .map { it.toMap() }

    /**
     * Each field's result is paired with the field itself. concatMap keeps them in field order and
     * runs the validations one after another.
     */
    private fun validateField(
        field: RegistrationFieldModel
    ): Observable<Pair<RegistrationFieldModel, ValidationResult2>> =
        validator.validate(field)
            .map { it.pairFieldWithResult(field) }
            .toObservable()

    /**
     * Pairs this result with its field, so the results can be gathered into a map keyed by field.
     */
    private fun ValidationResult2.pairFieldWithResult(field: RegistrationFieldModel):
    Pair<RegistrationFieldModel, ValidationResult2> = Pair(field, this)

    /**
     * Build a result for observers, which contains if the submission was successful or not.
     */
    private fun buildSubmitResult(
        fields: List<RegistrationFieldModel>,
        validationResults: Map<RegistrationFieldModel, ValidationResult2>
    ) = StepFormPageValidationState.factory.create(
        isValid = validationResults.values.all { it.isValid },
        pageResult = fields.findFirstValue(),
        validationResult = validationResults
    )

    /**
     * Build an empty notification result.
     */
    private fun errorResult(throwable: Throwable) =
        StepFormPageValidationState.factory.empty()

    /**
     * Filter special fields.
     */
    private fun List<RegistrationFieldModel>.onlySpecialFields(): List<RegistrationFieldModel.ButtonFieldModel> =
        filterIsInstance<RegistrationFieldModel.ButtonFieldModel>()

    /**
     * Filter out special fields
     */
    private fun List<RegistrationFieldModel>.withoutSpecialFields(): List<RegistrationFieldModel> =
        filter { it !is RegistrationFieldModel.ButtonFieldModel }

    /**
     * Some fields may contain text values and producing their values
     * is easy via [Valuable] interface so we find first that element and return its [Valuable.value].
     */
    private fun List<RegistrationFieldModel>.findFirstValue(): String? = this
        .filterIsInstance<Valuable>()
        .firstOrNull()
        ?.value

    /**
     * Checks if all fields are valid.
     */
    private fun List<RegistrationFieldModel>.areFieldsValid(): Boolean =
        this.none { it is Validable && it.shouldValidate() && validator.isEmptyField(it) }
}

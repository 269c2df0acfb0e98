/*
 * Validates registration form fields and returns each verdict as a Single of ValidationResult2.
 * validate first uses isEmptyField and the field's shouldValidate flag to decide whether to skip a
 * field, then dispatches on the field type. Name and password fields run only their regex list.
 * Email adds a server check through ValidateEmailInteractor once its regexes pass, and sponsorship
 * runs a length check before SponsorshipValidationInteractor. No state is kept between calls, so
 * fields can be validated in any order and concurrently.
 */
package com.garrinia.features.userengagement.registration.presentation

import com.garrinia.features.userengagement.registration.R
import com.garrinia.features.userengagement.registration.domain.model.validation.EmailValidationParam
import com.garrinia.features.userengagement.registration.domain.model.validation.EmailValidationResult
import com.garrinia.features.userengagement.registration.domain.stepform.interactor.ValidateEmailInteractor
import com.garrinia.features.userengagement.registration.presentation.model.RegexErrorModel
import com.garrinia.features.userengagement.registration.presentation.model.RegistrationFieldModel
import com.garrinia.features.userengagement.registration.presentation.model.RegistrationFieldModel.CheckboxFieldModel
import com.garrinia.features.userengagement.registration.presentation.model.RegistrationFieldModel.CollectionFieldModel
import com.garrinia.features.userengagement.registration.presentation.model.RegistrationFieldModel.DateFieldModel
import com.garrinia.features.userengagement.registration.presentation.model.RegistrationFieldModel.EmailTextFieldModel
import com.garrinia.features.userengagement.registration.presentation.model.RegistrationFieldModel.FirstNameTextFieldModel
import com.garrinia.features.userengagement.registration.presentation.model.RegistrationFieldModel.LastNameTextFieldModel
import com.garrinia.features.userengagement.registration.presentation.model.RegistrationFieldModel.PasswordFieldModel
import com.garrinia.features.userengagement.registration.presentation.model.RegistrationFieldModel.SponsorshipFieldModel
import com.garrinia.features.userengagement.registration.presentation.model.ValidationResult2
import com.garrinia.features.userengagement.registration.presentation.model.Valuable
import com.garrinia.features.userengagement.registration.presentation.model.Validable
import com.garrinia.features.userengagement.sponsorship.domain.SponsorshipValidationInteractor
import com.garrinia.locale.LocaleManager
import io.reactivex.Single
import java.util.regex.Pattern

/**
 * Holds only its three collaborators; the locale code from localeManager is read afresh for every
 * server email check.
 */
class RegistrationValidator(
    private val validateEmailInteractor: ValidateEmailInteractor,
    private val localeManager: LocaleManager,
    private val validateSponsorshipInteractor: SponsorshipValidationInteractor
) {

    /**
     * Branches are tested top-down, so a field that fits more than one type is judged by the
     * first. A sponsorship field is empty when its box is unchecked or its code is blank, a
     * collection when no button is checked, and a date when none is selected. Whitespace-only text
     * counts as blank, and kinds with no branch are never empty.
     */
    fun isEmptyField(field: RegistrationFieldModel): Boolean = when (field) {
        is SponsorshipFieldModel -> !field.isCheck || field.value.isBlank()
        is CheckboxFieldModel -> !field.isCheck
        is CollectionFieldModel -> field.buttonCollectionContentList.all { !it.isChecked }
        is DateFieldModel -> field.selectedDate == null
        is Valuable -> field.value.isBlank()
        else -> false
    }

    /**
     * Skips validation (reports Valid) only when the field is Validable, optional
     * and empty. A non-Validable field is always checked by its own validator, even when blank.
     */
    fun validate(field: RegistrationFieldModel): Single<ValidationResult2> = Single
        .fromCallable { field is Validable && field.shouldValidate().not() && isEmptyField(field) }
        .flatMap { isFieldEmpty ->
            if (isFieldEmpty) {
                // Reached when the deferred emptiness check returned true; fromCallable runs that
                // check at subscription time, not when validate is called, and no regex or server
                // call is made on this path.
                Single.just(ValidationResult2.Valid)
            } else {
                // Checkbox, collection and date fields have no branch here and are reported Valid
                // once they get past the emptiness check.
                when (field) {
                    is EmailTextFieldModel -> validateEmailField(field)
                    is FirstNameTextFieldModel -> validateFirstNameField(field)
                    is LastNameTextFieldModel -> validateLastNameField(field)
                    is PasswordFieldModel -> validatePasswordField(field)
                    is SponsorshipFieldModel -> validateSponsorshipCode(field)
                    else -> Single.just(ValidationResult2.Valid)
                }
            }
        }

    /**
     * Produces Invalid carrying only a string resource id, without the analytic error type and
     * field name that the regex path fills in.
     */
    private fun toValidationResult(isValid: Boolean, errorRes: Int): ValidationResult2 =
        if (isValid) ValidationResult2.Valid else ValidationResult2.Invalid(errorRes)

    /**
     * Runs the regex list first and calls the server only when it passes, so a malformed address
     * costs no network request. Any server response code other than SUCCESS yields the
     * already-exists message, whatever the actual code was.
     */
    private fun validateEmailField(field: EmailTextFieldModel): Single<ValidationResult2> = validateRegexField(
        value = field.value,
        regexList = field.regexList,
        fieldName = field.analyticFieldName
    )
        .flatMap { validation ->
            if (validation.isValid) validateEmailInteractor.validateEmail(
                EmailValidationParam(
                    localeManager.getCurrentCode(),
                    field.value
                )
            )
                .map { response ->
                    toValidationResult(
                        response.responseCode == EmailValidationResult.SUCCESS,
                        R.string.mobile_prelogin_subsciption_error_email_already_exist
                    )
                }
            else Single.just(validation)
        }

    /**
     * The name and password checks are purely local; they differ only in which field's regexList
     * and analyticFieldName they pass on.
     */
    private fun validateFirstNameField(field: FirstNameTextFieldModel): Single<ValidationResult2> = validateRegexField(
        value = field.value,
        regexList = field.regexList,
        fieldName = field.analyticFieldName
    )

    private fun validateLastNameField(field: LastNameTextFieldModel): Single<ValidationResult2> = validateRegexField(
        value = field.value,
        regexList = field.regexList,
        fieldName = field.analyticFieldName
    )

    private fun validatePasswordField(field: PasswordFieldModel): Single<ValidationResult2> = validateRegexField(
        value = field.value,
        regexList = field.regexList,
        fieldName = field.analyticFieldName
    )

    // The first regex that does not match decides the error
    private fun validateRegexField(
        value: String,
        regexList: List<RegexErrorModel>,
        fieldName: String
    ): Single<ValidationResult2> = Single
        .fromCallable {
            // Regexes are tried in list order and compiled on every call. matches() requires the
            // whole value to fit, so with a rule of [A-Za-z]+ the value Ann1 fails and that rule's
            // error is reported. An empty list yields Valid.
            regexList
                .firstOrNull { !Pattern.compile(it.regex).matcher(value).matches() }
                ?.let {
                    // Carries the failing rule's error text and analytic type together with the
                    // field name, so analytics can tell which field and which rule failed.
                    ValidationResult2.Invalid(
                        errorMsg = it.error.errorText,
                        analyticErrorType = it.error.analyticErrorType,
                        analyticFieldName = fieldName
                    )
                }
                ?: ValidationResult2.Valid
        }

    /**
     * An unchecked sponsorship box is Valid with no check at all. When checked, the trimmed length
     * is tested locally and only an 8-character result reaches the server. A space on each side of
     * ABCD1234 trims to 8 and proceeds, while ABC fails at once with the same message a server
     * rejection uses.
     */
    private fun validateSponsorshipCode(field: SponsorshipFieldModel): Single<ValidationResult2> =
        if (field.isCheck) Single
            // A sponsorship code must be exactly 8 characters long
            .just(field.value.trim().length == 8)
            .map {
                if (it) ValidationResult2.Valid
                else ValidationResult2.Invalid(R.string.mobile_prelogin_multistepform_mgm_error)
            }
            .flatMap {
                // Only the length test trims; the interactor receives field.value exactly as
                // entered.
                if (it.isValid) validateSponsorshipInteractor.validateSponsorshipCode(field.value)
                    .map { response ->
                        toValidationResult(response.isValid, R.string.mobile_prelogin_multistepform_mgm_error)
                    }
                else Single.just(it)
            }
        else Single.just(ValidationResult2.Valid)
}

/*
 * Builds every field entity used by the step form pages, each with its priority, texts and
 * validation rules. Priorities for first name, last name, gender and birthdate come from
 * EasyFormDataSource codes through priorityForCode. Country, email and password are fixed as
 * MANDATORY, and display-only fields are OPTIONAL. The validation error lists are built once at
 * construction from RegistrationInfo and shared by every field instance created later.
 * PageEntityFactory calls these methods and reads each field's priority to decide which pages
 * exist.
 */
package com.garrinia.features.userengagement.registration.database.stepform.factory

import androidx.annotation.StringRes
import com.garrinia.datasource.EasyFormDataSource
import com.garrinia.features.userengagement.registration.R
import com.garrinia.features.userengagement.registration.data.stepform.entity.ButtonCollectionContentEntity
import com.garrinia.features.userengagement.registration.data.stepform.entity.ButtonTypeEntity
import com.garrinia.features.userengagement.registration.data.stepform.entity.CheckboxTypeEntity
import com.garrinia.features.userengagement.registration.data.stepform.entity.DateErrorEntity
import com.garrinia.features.userengagement.registration.data.stepform.entity.FieldEntity
import com.garrinia.features.userengagement.registration.data.stepform.entity.FieldPriorityEntity
import com.garrinia.features.userengagement.registration.data.stepform.entity.FieldValidationType
import com.garrinia.features.userengagement.registration.data.stepform.entity.PasswordRegexType
import com.garrinia.features.userengagement.registration.data.stepform.entity.RegexErrorEntity
import com.garrinia.features.userengagement.registration.data.stepform.entity.StepFormErrorEntity
import com.garrinia.features.userengagement.registration.data.stepform.entity.StepFormFieldType
import com.garrinia.model.RegistrationInfo

/**
 * registrationInfo is a plain constructor parameter, not a property. It is read only while the
 * error lists below are initialised.
 */
class StepFormFieldFactory(
    val easyFormDataSource: EasyFormDataSource,
    registrationInfo: RegistrationInfo
    ) {

    /**
     * Two rules guard the first name: a length pattern from lengthRegex with the configured
     * maximum, and the forbidden-characters pattern. Both report the same message and differ only
     * in their validation type label. For a maximum of 30, the first pattern is ^.{1,30}$.
     */
    val firstNameErrors: List<RegexErrorEntity> = listOf(
        RegexErrorEntity(
            lengthRegex(registrationInfo.firstNameMaxLength),
            StepFormErrorEntity(
                R.string.mobile_prelogin_multistepform_name_error_firstname,
                FieldValidationType.MAX_VALUE.label
            )
        ),
        RegexErrorEntity(
            registrationInfo.nameForbiddenCharactersRegex,
            StepFormErrorEntity(
                R.string.mobile_prelogin_multistepform_name_error_firstname,
                FieldValidationType.REGEX.label
            )
        )
    )

    /**
     * Same two rules as for the first name, but built from the last name maximum length and the
     * surname message. The forbidden-characters pattern is shared with the first name.
     */
    val lastNameErrors: List<RegexErrorEntity> = listOf(
        RegexErrorEntity(
            lengthRegex(registrationInfo.lastNameMaxLength),
            StepFormErrorEntity(
                R.string.mobile_prelogin_multistepform_name_error_surname,
                FieldValidationType.MAX_VALUE.label
            )
        ),
        RegexErrorEntity(
            registrationInfo.nameForbiddenCharactersRegex,
            StepFormErrorEntity(
                R.string.mobile_prelogin_multistepform_name_error_surname,
                FieldValidationType.REGEX.label
            )
        )
    )

    /**
     * Email has a single format rule, built from the pattern given by RegistrationInfo.
     */
    val emailErrors: List<RegexErrorEntity> = listOf(
        RegexErrorEntity(
            registrationInfo.emailRegex,
            StepFormErrorEntity(
                R.string.mobile_prelogin_subsciption_error_email_wrong_format,
                FieldValidationType.FORMAT.label
            )
        )
    )

    /**
     * Four independent password rules, each with its own message: minimum length, mixed case,
     * symbol and number. The list is built once and passed to every PasswordField.
     */
    val passwordErrors: List<RegexErrorEntity> = listOf(
        RegexErrorEntity(
            PasswordRegexType.MAX_EIGHT_CHAR_REGEX.pattern,
            StepFormErrorEntity(
                R.string.mobile_prelogin_multistepform_password_pedago_minimum,
                FieldValidationType.MIN_VALUE.label
            )
        ),
        RegexErrorEntity(
            PasswordRegexType.LOWER_AND_UPPER_CASE_REGEX.pattern,
            StepFormErrorEntity(
                R.string.mobile_prelogin_multistepform_password_pedago_upper_lower,
                FieldValidationType.REGEX.label
            )
        ),
        RegexErrorEntity(
            PasswordRegexType.SYMBOL_REGEX.pattern,
            StepFormErrorEntity(
                R.string.mobile_prelogin_multistepform_password_pedago_symbol,
                FieldValidationType.REGEX.label
            )
        ),
        RegexErrorEntity(
            PasswordRegexType.NUMBER_REGEX.pattern,
            StepFormErrorEntity(
                R.string.mobile_prelogin_multistepform_password_pedago_number,
                FieldValidationType.REGEX.label
            )
        )
    )

    /**
     * The numbers 18 and 110 are paired with the under-age and over-age errors. They match the
     * startingYearPast and startingYearFuture strings in birthdateField, so change both places
     * together.
     */
    val birthdateErrors: List<DateErrorEntity> = listOf(
        DateErrorEntity(
            18,
            StepFormErrorEntity(
                R.string.mobile_prelogin_multistepform_birthdate_error_underage,
                FieldValidationType.UNDER_AGE.label
            )
        ),
        DateErrorEntity(
            110,
            StepFormErrorEntity(
                R.string.mobile_prelogin_multistepform_birthdate_error_overage,
                FieldValidationType.OVER_AGE.label
            )
        )
    )

    // Matches any text between 1 and [length] characters
    fun lengthRegex(length: Int) = "^.{1,$length}$"

    /**
     * Country always gets MANDATORY priority, so countryPage is never dropped.
     */
    fun countryField(): FieldEntity.CountryField {
        return FieldEntity.CountryField(FieldPriorityEntity.MANDATORY)
    }

    fun titleField(@StringRes title: Int): FieldEntity.TitleField {
        return FieldEntity.TitleField(priority = FieldPriorityEntity.OPTIONAL,title = title)
    }

    fun subtitleField(@StringRes subtitle: Int): FieldEntity.SubtitleField {
        return FieldEntity.SubtitleField(priority = FieldPriorityEntity.OPTIONAL,subtitle = subtitle)
    }

    fun emailField(): FieldEntity.EmailField {
        return FieldEntity.EmailField(
            priority = FieldPriorityEntity.MANDATORY,
            hint = R.string.mobile_prelogin_multistepform_email_placeholder,
            validationErrors = emailErrors,
            name = StepFormFieldType.EMAIL.label
        )
    }

    fun firstNameField(): FieldEntity.FirstNameField {
        return FieldEntity.FirstNameField(
            priority = priorityForCode(easyFormDataSource.firstNameParam2),
            hint = R.string.mobile_prelogin_multistepform_name_placeholder_firstname,
            regexErrors = firstNameErrors,
            name = StepFormFieldType.FIRST_NAME.label
        )
    }

    fun lastNameField(): FieldEntity.LastNameField {
        return FieldEntity.LastNameField(
            priority = priorityForCode(easyFormDataSource.lastNameParam2),
            hint = R.string.mobile_prelogin_multistepform_name_placeholder_surname,
            regexErrors = lastNameErrors,
            name = StepFormFieldType.LAST_NAME.label
        )
    }

    /**
     * The gender priority comes from civilityParam2. List positions and field values differ:
     * position 2 holds the entry with fieldValue 0, and fieldValue 2 sits at position 0. Check
     * which one defaultValueIndex is matched against before reordering the entries.
     */
    fun genderField(): FieldEntity.ButtonCollectionField {
        return FieldEntity.ButtonCollectionField(
            priority = priorityForCode(easyFormDataSource.civilityParam2),
            defaultValueIndex = 2,
            content = listOf(
                ButtonCollectionContentEntity(
                    title = R.string.mobile_prelogin_multistepform_name_woman,
                    fieldValue = 2
                ),
                ButtonCollectionContentEntity(
                    title = R.string.mobile_prelogin_multistepform_name_man,
                    fieldValue = 1
                ),
                ButtonCollectionContentEntity(
                    title = R.string.mobile_prelogin_multistepform_name_other,
                    fieldValue = 0
                )
            )
        )
    }

    fun passwordField(): FieldEntity.PasswordField {
        return FieldEntity.PasswordField(
            priority = FieldPriorityEntity.MANDATORY,
            hint = R.string.mobile_prelogin_multistepform_password_placeholder,
            regexErrors = passwordErrors,
            name = StepFormFieldType.PASSWORD.label
        )
    }

    /**
     * Birthdate priority comes from birthdateParam2. The same value also decides whether
     * birthdayPage exists and which text cgvField uses.
     */
    fun birthdateField(): FieldEntity.DateField {
        return FieldEntity.DateField(
            priority = priorityForCode(easyFormDataSource.birthdateParam2),
            label = R.string.mobile_prelogin_multistepform_birthdate_placeholder,
            hint = R.string.mobile_prelogin_multistepform_birthdate_tip,
            dateErrors = birthdateErrors,
            startingYearPast = "18",
            startingYearFuture = "110"
        )
    }

    fun legalTextField(@StringRes text: Int): FieldEntity.TextField {
        return FieldEntity.TextField(priority = FieldPriorityEntity.OPTIONAL, text = text)
    }

    /**
     * The wording follows the birthdate priority. For example, birthdateParam2 = 0 gives DISABLE,
     * so the birthday step is removed and the without-birthdate text is chosen. Codes 1 and 2 pick
     * the regular text.
     */
    fun cgvField(): FieldEntity.TextField {
        return FieldEntity.TextField(
            priority = FieldPriorityEntity.OPTIONAL,
            text = if (priorityForCode(easyFormDataSource.birthdateParam2) == FieldPriorityEntity.DISABLE) {
                R.string.mobile_prelogin_subsciption_cgvnooptinwitoutbirthdate
            } else {
                R.string.mobile_prelogin_subsciption_cgvnooptin
            }
        )
    }

    /**
     * Both branches build the same field. The when is an exhaustive expression over the enum, so
     * adding a ButtonTypeEntity value will not compile until a branch is added here.
     */
    fun buttonField(type: ButtonTypeEntity, @StringRes text: Int): FieldEntity.ButtonField {
        return when (type) {
            ButtonTypeEntity.CONTINUE -> FieldEntity.ButtonField(
                priority = FieldPriorityEntity.OPTIONAL,
                text = text,
                type = type
            )
            ButtonTypeEntity.LOGIN_FACEBOOK -> FieldEntity.ButtonField(
                priority = FieldPriorityEntity.OPTIONAL,
                text = text,
                type = type
            )
        }
    }

    /**
     * priority defaults to OPTIONAL. The termsPage callers rely on this default and pass only the
     * type and the text.
     */
    fun checkboxField(
        priority: FieldPriorityEntity = FieldPriorityEntity.OPTIONAL,
        checkboxTypeEntity: CheckboxTypeEntity,
        @StringRes text: Int
    ): FieldEntity.CheckboxField {
        return FieldEntity.CheckboxField(
            priority = priority,
            type = checkboxTypeEntity,
            text = text
        )
    }

    fun mgmSwitchField(): FieldEntity.SwitchField {
        return FieldEntity.SwitchField(
            priority = FieldPriorityEntity.OPTIONAL,
            text = R.string.mobile_prelogin_multistepform_mgm_switch
        )
    }

    /**
     * Maps a data source code to a priority: 0 is DISABLE, 1 is OPTIONAL, 2 is MANDATORY. Any
     * other value, for example -1 or 5, also becomes DISABLE, which makes hasNoDisabledFields drop
     * the page holding that field.
     */
    fun priorityForCode(code: Int): FieldPriorityEntity {
        return when (code) {
            0 -> FieldPriorityEntity.DISABLE
            1 -> FieldPriorityEntity.OPTIONAL
            2 -> FieldPriorityEntity.MANDATORY
            else -> FieldPriorityEntity.DISABLE
        }
    }

}

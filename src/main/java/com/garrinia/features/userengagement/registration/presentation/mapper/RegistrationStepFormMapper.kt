/*
 * Converts a domain StepForm into the presentation StepFormModel by walking it from the top down.
 * Each page becomes a PageModel. Each field is matched by subtype to its field model, and nested
 * regex errors, date errors, button types, opt-ins and collection items go through small helper
 * functions. FieldRequirement is reduced to booleans, and every list is mapped in place, so page,
 * field and error order is kept. The mapper has no state, so one instance can serve any number of
 * forms.
 */
package com.garrinia.features.userengagement.registration.presentation.mapper

import com.garrinia.features.userengagement.registration.domain.model.stepform.ButtonCollectionContent
import com.garrinia.features.userengagement.registration.domain.model.stepform.DateError
import com.garrinia.features.userengagement.registration.domain.model.stepform.FieldRequirement
import com.garrinia.features.userengagement.registration.domain.model.stepform.FormField
import com.garrinia.features.userengagement.registration.domain.model.stepform.Page
import com.garrinia.features.userengagement.registration.domain.model.stepform.RegexError
import com.garrinia.features.userengagement.registration.domain.model.stepform.StepForm
import com.garrinia.features.userengagement.registration.domain.model.stepform.StepFormButton
import com.garrinia.features.userengagement.registration.domain.model.stepform.StepFormError
import com.garrinia.features.userengagement.registration.domain.model.stepform.OptInType as StepFormOptIn
import com.garrinia.features.userengagement.registration.presentation.model.ButtonCollectionContentModel
import com.garrinia.features.userengagement.registration.presentation.model.DateErrorModel
import com.garrinia.features.userengagement.registration.presentation.model.OptInType
import com.garrinia.features.userengagement.registration.presentation.model.PageModel
import com.garrinia.features.userengagement.registration.presentation.model.RegexErrorModel
import com.garrinia.features.userengagement.registration.presentation.model.RegistrationButton
import com.garrinia.features.userengagement.registration.presentation.model.RegistrationFieldModel
import com.garrinia.features.userengagement.registration.presentation.model.StepFormErrorModel
import com.garrinia.features.userengagement.registration.presentation.model.StepFormModel

class RegistrationStepFormMapper {

    /**
     * Public entry point; the whole tree is converted eagerly in one call.
     */
    fun toStepForm(stepFormEntity: StepForm): StepFormModel = mapStepForm(stepFormEntity)

    fun mapStepForm(stepForm: StepForm) = StepFormModel(
            pages = stepForm.pages.map(::mapSection)
    )

    /**
     * The step name passes through unchanged, and fields keep their order within the page.
     */
    fun mapSection(page: Page) = PageModel(stepName = page.stepName,
            fields = page.fields.map(::mapField))

    /**
     * The when is used as an expression with no else branch, so it must cover every FormField
     * subtype; adding a subtype stops compilation here until a branch is added. isMandatory is
     * true only for MANDATORY, so any other requirement value gives false. Text fields turn their
     * hint into the model title, while DateField uses its label as the title and its hint as
     * bubbleHint. CountryField keeps only its requirement, and Title, Subtitle and Label keep only
     * their text.
     */
    fun mapField(formField: FormField): RegistrationFieldModel = when (formField) {
        is FormField.TitleField -> RegistrationFieldModel.TitleFieldModel(title = formField.title)
        is FormField.SubtitleField -> RegistrationFieldModel.SubtitleFieldModel(subtitleTemplate = formField.subtitle)
        is FormField.LabelField -> RegistrationFieldModel.LabelFieldModel(title = formField.text)
        is FormField.CountryField -> RegistrationFieldModel.CountryListFieldModel(isMandatory = formField.priority == FieldRequirement.MANDATORY)
        is FormField.EmailTextField -> RegistrationFieldModel.EmailTextFieldModel(
                isMandatory = formField.priority == FieldRequirement.MANDATORY,
                title = formField.hint,
                regexList = formField.regexList.map(::mapChoice),
                analyticFieldName = formField.analyticFieldName)
        is FormField.FirstNameTextField -> RegistrationFieldModel.FirstNameTextFieldModel(
                isMandatory = formField.priority == FieldRequirement.MANDATORY,
                title = formField.hint,
                regexList = formField.regexList.map(::mapChoice),
                analyticFieldName = formField.analyticFieldName)
        is FormField.LastNameTextField -> RegistrationFieldModel.LastNameTextFieldModel(
                isMandatory = formField.priority == FieldRequirement.MANDATORY,
                title = formField.hint,
                regexList = formField.regexList.map(::mapChoice),
                analyticFieldName = formField.analyticFieldName)
        is FormField.PasswordField -> RegistrationFieldModel.PasswordFieldModel(
                isMandatory = formField.priority == FieldRequirement.MANDATORY,
                title = formField.hint,
                regexList = formField.regexList.map(::mapChoice),
                analyticFieldName = formField.analyticFieldName)
        is FormField.ButtonField -> RegistrationFieldModel.ButtonFieldModel(buttonType = mapActionType(formField.buttonType),
                title = formField.text,
                isEnabled = formField.priority != FieldRequirement.DISABLE)
        is FormField.CheckboxField -> RegistrationFieldModel.CheckboxFieldModel(
                isMandatory = formField.priority == FieldRequirement.MANDATORY,
                checkboxType = mapOptInType(formField.checkboxType),
                title = formField.text,
                isCheck = formField.checked)
        is FormField.DateField -> RegistrationFieldModel.DateFieldModel(
                isMandatory = formField.priority == FieldRequirement.MANDATORY,
                title = formField.label,
                bubbleHint = formField.hint,
                dateErrorList = formField.dateErrorList.map(::mapOption),
                minimumAge = formField.minimumAge,
                maximumAge = formField.maximumAge)
        // The default index points at a position in the list; its value is the preselected one.
        is FormField.ButtonCollectionField -> RegistrationFieldModel.CollectionFieldModel(
                isMandatory = formField.priority == FieldRequirement.MANDATORY,
                buttonCollectionContentList = formField.buttonCollectionContentList.map {
                    // The default item is looked up again for each item. For values [10, 20, 30]
                    // and defaultValueIndex 1, selectedValue is 20 and only the second item is
                    // checked. An index out of range, including a negative one, gives null, so
                    // every item is unchecked. If two items share the value 20, both are checked.
                    mapOptInItem(it, formField.buttonCollectionContentList.getOrNull(formField.defaultValueIndex)?.fieldValue)
                })
        is FormField.SponsorshipField -> RegistrationFieldModel.SponsorshipFieldModel(
                isMandatory = formField.priority == FieldRequirement.MANDATORY,
                title = formField.text)
    }

    /**
     * The regex string is copied as is; only its error is converted, through mapLabel.
     */
    fun mapChoice(regexError: RegexError) = RegexErrorModel(
            regex = regexError.regex,
            error = mapLabel(regexError.error)
    )

    /**
     * The age limit is copied unchanged, and the error goes through the shared mapLabel
     * conversion.
     */
    fun mapOption(dateError: DateError) = DateErrorModel(limitAge = dateError.limitAge,
            error = mapLabel(dateError.error))

    /**
     * Shared by regex and date errors, so a change here affects the messages of both.
     */
    fun mapLabel(stepFormError: StepFormError) = StepFormErrorModel(errorText = stepFormError.errorText,
            analyticErrorType = stepFormError.analyticErrorType)

    /**
     * An exhaustive when over the enum with no else branch, so a new StepFormButton constant fails
     * compilation here until it is mapped.
     */
    fun mapActionType(stepFormButton: StepFormButton) = when (stepFormButton) {
        StepFormButton.CONTINUE -> RegistrationButton.CONTINUE
        StepFormButton.LOGIN_FACEBOOK -> RegistrationButton.LOGIN_FACEBOOK
    }

    /**
     * Builds one collection entry, marking it checked when its fieldValue equals selectedValue; a
     * null selectedValue leaves the entry unchecked.
     */
    fun mapOptInItem(buttonCollectionContent: ButtonCollectionContent,
                     selectedValue: Int?): ButtonCollectionContentModel {

        val isChecked = selectedValue != null && selectedValue == buttonCollectionContent.fieldValue

        return ButtonCollectionContentModel(title = buttonCollectionContent.title,
                fieldValue = buttonCollectionContent.fieldValue,
                isChecked = isChecked)
    }

    /**
     * Maps each domain opt-in to the presentation constant with the same name. The domain enum is
     * imported as StepFormOptIn so that the two OptInType enums can be told apart.
     */
    fun mapOptInType(optInType: StepFormOptIn) = when (optInType) {
        StepFormOptIn.OPT_IN_CRM -> OptInType.OPT_IN_CRM
        StepFormOptIn.OPT_IN_PARTNER -> OptInType.OPT_IN_PARTNER
    }
}

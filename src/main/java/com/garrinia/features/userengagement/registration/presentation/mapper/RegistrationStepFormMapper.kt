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
import com.garrinia.features.userengagement.registration.domain.model.stepform.StepFormOptIn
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

    fun toStepForm(stepFormEntity: StepForm): StepFormModel = mapStepForm(stepFormEntity)

    fun mapStepForm(stepForm: StepForm) = StepFormModel(
            pages = stepForm.pages.map(::mapSection)
    )

    /**
     * The page's stepName becomes the title, and its fields are mapped in their original order.
     */
    fun mapSection(page: Page) = PageModel(title = page.stepName,
            fields = page.fields.map(::mapField))

    /**
     * Exhaustive when over FormField, so adding a subtype fails to compile until it is mapped
     * here.
     */
    fun mapField(formField: FormField) = when (formField) {
        is FormField.TitleField -> RegistrationFieldModel.TitleFieldModel(titleRes = formField.titleRes)
        is FormField.SubtitleField -> RegistrationFieldModel.SubtitleFieldModel(subtitleRes = formField.subtitleRes)
        is FormField.LabelField -> RegistrationFieldModel.LabelFieldModel(labelRes = formField.labelRes)
        is FormField.EmailTextField -> RegistrationFieldModel.EmailTextFieldModel(
                isMandatory = formField.fieldRequirement == FieldRequirement.MANDATORY,
                position = formField.position,
                regexes = formField.regexes.map(::mapChoice),
                hintStringRes = formField.hintStringRes)
        is FormField.FirstNameTextField -> RegistrationFieldModel.FirstNameTextFieldModel(
                isMandatory = formField.fieldRequirement == FieldRequirement.MANDATORY,
                position = formField.position,
                regexes = formField.regexes.map(::mapChoice),
                hintStringRes = formField.hintStringRes)
        is FormField.LastNameTextField -> RegistrationFieldModel.LastNameTextFieldModel(
                isMandatory = formField.fieldRequirement == FieldRequirement.MANDATORY,
                position = formField.position,
                regexes = formField.regexes.map(::mapChoice),
                hintStringRes = formField.hintStringRes)
        is FormField.PasswordField -> RegistrationFieldModel.PasswordFieldModel(
                isMandatory = formField.fieldRequirement == FieldRequirement.MANDATORY,
                position = formField.position,
                regexes = formField.regexes.map(::mapChoice),
                hintStringRes = formField.hintStringRes)
        is FormField.ButtonField -> RegistrationFieldModel.ButtonFieldModel(isTransparent = formField.buttonType != StepFormButton.CONTINUE,
                position = formField.position,
                buttonLabel = mapActionType(formField.buttonType))
        is FormField.CheckboxField -> RegistrationFieldModel.CheckboxFieldModel(
                isMandatory = formField.fieldRequirement == FieldRequirement.MANDATORY,
                checkboxType = mapOptInType(formField.checkboxType),
                position = formField.position,
                isChecked = formField.isChecked)
        is FormField.LinkField -> RegistrationFieldModel.LinkFieldModel(
                isVisible = formField.fieldRequirement == FieldRequirement.MANDATORY)
        is FormField.DateField -> RegistrationFieldModel.DateFieldModel(
                isMandatory = formField.fieldRequirement == FieldRequirement.MANDATORY,
                position = formField.position,
                limitAge = formField.limitAge,
                optionMaps = formField.dateErrors.map(::mapOption),
                minimumAge = formField.minimumAge,
                maximumAge = formField.maximumAge)
        is FormField.CollectionField -> RegistrationFieldModel.CollectionFieldModel(
                isMandatory = formField.fieldRequirement == FieldRequirement.MANDATORY,
                optionMaps = formField.buttonCollectionContents.map { mapOptInItem(it, formField.selectedValue) })
        is FormField.SponsorshipField -> RegistrationFieldModel.SponsorshipFieldModel(
                isMandatory = formField.fieldRequirement == FieldRequirement.MANDATORY,
                position = formField.position)
    }

    /**
     * Keeps the regex as given and converts only its error label.
     */
    fun mapChoice(regexError: RegexError) = RegexErrorModel(
            regex = regexError.regex,
            error = mapLabel(regexError.error)
    )

    /**
     * Carries the date error's age limit next to its converted error label.
     */
    fun mapOption(dateError: DateError) = DateErrorModel(limitAge = dateError.limitAge,
            dateError = mapLabel(dateError.error))

    fun mapLabel(stepFormError: StepFormError) = StepFormErrorModel(errorText = stepFormError.errorText,
            analyticErrorType = stepFormError.analyticErrorType)

    /**
     * One-to-one mapping from domain button to presentation button; being exhaustive, it fails to
     * compile when a new button type is added.
     */
    fun mapActionType(stepFormButton: StepFormButton) = when (stepFormButton) {
        StepFormButton.CONTINUE -> RegistrationButton.CONTINUE
        StepFormButton.LOGIN_FACEBOOK -> RegistrationButton.LOGIN_FACEBOOK
    }

    fun mapOptInItem(buttonCollectionContent: ButtonCollectionContent,
                     selectedValue: Int?): ButtonCollectionContentModel {

        // With a null selection nothing is checked; otherwise an item is checked only when its
        // fieldValue equals the selection, e.g. selection 2 checks the item whose value is 2.
        val isChecked = selectedValue != null && selectedValue == buttonCollectionContent.fieldValue

        return ButtonCollectionContentModel(title = buttonCollectionContent.title,
                fieldValue = buttonCollectionContent.fieldValue,
                isChecked = isChecked)
    }

    /**
     * One-to-one mapping of opt-in types; exhaustive like mapActionType.
     */
    fun mapOptInType(optInType: StepFormOptIn) = when (optInType) {
        StepFormOptIn.OPT_IN_CRM -> OptInType.OPT_IN_CRM
        StepFormOptIn.OPT_IN_PARTNER -> OptInType.OPT_IN_PARTNER
    }
}

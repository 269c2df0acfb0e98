package com.garrinia.features.userengagement.registration.data.stepform.mapper

import com.garrinia.features.userengagement.registration.data.stepform.entity.ButtonCollectionContentEntity
import com.garrinia.features.userengagement.registration.data.stepform.entity.ButtonTypeEntity
import com.garrinia.features.userengagement.registration.data.stepform.entity.CheckboxTypeEntity
import com.garrinia.features.userengagement.registration.data.stepform.entity.DateErrorEntity
import com.garrinia.features.userengagement.registration.data.stepform.entity.FieldEntity
import com.garrinia.features.userengagement.registration.data.stepform.entity.FieldPriorityEntity
import com.garrinia.features.userengagement.registration.data.stepform.entity.PageEntity
import com.garrinia.features.userengagement.registration.data.stepform.entity.RegexErrorEntity
import com.garrinia.features.userengagement.registration.data.stepform.entity.StepFormEntity
import com.garrinia.features.userengagement.registration.data.stepform.entity.StepFormErrorEntity
import com.garrinia.features.userengagement.registration.domain.model.stepform.ButtonCollectionContent
import com.garrinia.features.userengagement.registration.domain.model.stepform.DateError
import com.garrinia.features.userengagement.registration.domain.model.stepform.FieldRequirement
import com.garrinia.features.userengagement.registration.domain.model.stepform.FormField
import com.garrinia.features.userengagement.registration.domain.model.stepform.Page
import com.garrinia.features.userengagement.registration.domain.model.stepform.OptInType
import com.garrinia.features.userengagement.registration.domain.model.stepform.RegexError
import com.garrinia.features.userengagement.registration.domain.model.stepform.StepForm
import com.garrinia.features.userengagement.registration.domain.model.stepform.StepFormButton
import com.garrinia.features.userengagement.registration.domain.model.stepform.StepFormError

class StepFormMapper() {

    fun mapButtonCollectionContent(entity: ButtonCollectionContentEntity) =
        ButtonCollectionContent(title = entity.title, fieldValue = entity.fieldValue)

    /**
     * Exhaustive when with no else branch, so adding a ButtonTypeEntity value fails compilation
     * here until it is mapped.
     */
    fun mapButtonType(entity: ButtonTypeEntity) = when (entity) {
        ButtonTypeEntity.CONTINUE -> StepFormButton.CONTINUE
        ButtonTypeEntity.LOGIN_FACEBOOK -> StepFormButton.LOGIN_FACEBOOK
    }

    /**
     * Exhaustive over CheckboxTypeEntity. A new checkbox type must get an OptInType before this
     * compiles.
     */
    fun mapCheckboxType(entity: CheckboxTypeEntity) = when (entity) {
        CheckboxTypeEntity.OPT_IN_PARTNER -> OptInType.OPT_IN_PARTNER
        CheckboxTypeEntity.OPT_IN_CRM -> OptInType.OPT_IN_CRM
    }

    /**
     * The limit age is copied unchanged, and the nested error goes through the same conversion as
     * regex errors.
     */
    fun mapDateError(entity: DateErrorEntity) = DateError(
        limitAge = entity.limitAge,
        error = mapStepFormError(entity.error)
    )

    /**
     * Every FieldEntity subtype needs its own branch because there is no else. The domain type is
     * not always the same-named one: HiddenField becomes LinkField, HiddenIntField becomes
     * LabelField, LabelField becomes SpacerField, NumberField becomes HeaderField, and TitleField
     * becomes HintField.
     */
    fun mapField(entity: FieldEntity): FormField = when (entity) {
        is FieldEntity.ButtonCollectionField -> {
            FormField.ButtonCollectionField(
                FieldRequirement = mapFieldPriority(entity.priority),
                position = entity.position,
                buttonsContent = entity.buttonCollectionContents.map { mapButtonCollectionContent(it) }
            )
        }
        is FieldEntity.ButtonField -> {
            FormField.ButtonField(
                FieldRequirement = mapFieldPriority(entity.priority),
                type = mapButtonType(entity.buttonType),
                position = entity.position
            )
        }
        is FieldEntity.CheckboxField -> {
            FormField.CheckboxField(
                FieldRequirement = mapFieldPriority(entity.priority),
                type = mapCheckboxType(entity.checkboxType),
                position = entity.position,
                defaultChecked = entity.checked
            )
        }
        is FieldEntity.HiddenField -> {
            // Only the priority is carried over, so any other data on the hidden field is dropped.
            FormField.LinkField(
                FieldRequirement = mapFieldPriority(entity.priority)
            )
        }
        is FieldEntity.HiddenIntField -> {
            FormField.LabelField(
                FieldRequirement = mapFieldPriority(entity.priority),
                position = entity.position
            )
        }
        is FieldEntity.DateField -> {
            // Each date error is mapped in list order. The minimum, maximum and limit ages pass
            // through without range checks.
            FormField.DateField(
                FieldRequirement = mapFieldPriority(entity.priority),
                position = entity.position,
                errors = entity.dateErrors.map { mapDateError(it) },
                minimumAge = entity.minimumAge,
                maximumAge = entity.maximumAge,
                limitAge = entity.limitAge,
            )
        }
        is FieldEntity.LabelField -> {
            FormField.SpacerField(
                FieldRequirement = mapFieldPriority(entity.priority),
                position = entity.position
            )
        }
        is FieldEntity.NumberField -> {
            // The entity's position is passed as the header's value, not as a position.
            FormField.HeaderField(
                FieldRequirement = mapFieldPriority(entity.priority),
                value = entity.position
            )
        }
        is FieldEntity.RegexEmailField -> {
            // The entity's errorName is passed as the max-length error.
            FormField.RegexErrorField(
                FieldRequirement = mapFieldPriority(entity.priority),
                maxLength = entity.maxLength,
                regexList = entity.regexList.map { mapRegexError(it) },
                maxLengthError = entity.errorName
            )
        }
        is FieldEntity.RegexPasswordField -> {
            // Here errorName fills minLengthError. The other regex fields use errorName for
            // maxLengthError or charSetError.
            FormField.PatternField(
                FieldRequirement = mapFieldPriority(entity.priority),
                maxLength = entity.maxLength,
                regexList = entity.regexList.map { mapRegexError(it) },
                minLengthError = entity.errorName
            )
        }
        is FieldEntity.RegexTextField -> {
            FormField.RegexField(
                FieldRequirement = mapFieldPriority(entity.priority),
                maxLength = entity.maxLength,
                regexList = entity.regexList.map { mapRegexError(it) },
                maxLengthError = entity.errorName
            )
        }
        is FieldEntity.RegexNameField -> {
            // Here errorName becomes the charset error, while the length limit is still taken from
            // maxLength.
            FormField.ValidatedField(
                FieldRequirement = mapFieldPriority(entity.priority),
                maxLength = entity.maxLength,
                regexList = entity.regexList.map { mapRegexError(it) },
                charSetError = entity.errorName
            )
        }
        is FieldEntity.TitleField -> {
            FormField.HintField(
                FieldRequirement = mapFieldPriority(entity.priority),
                position = entity.position
            )
        }
    }

    /**
     * Exhaustive over FieldPriorityEntity, so a new priority must be added to FieldRequirement
     * too.
     */
    fun mapFieldPriority(entity: FieldPriorityEntity) = when (entity) {
        FieldPriorityEntity.DISABLE -> FieldRequirement.DISABLE
        FieldPriorityEntity.MANDATORY -> FieldRequirement.MANDATORY
        FieldPriorityEntity.OPTIONAL -> FieldRequirement.OPTIONAL
    }

    /**
     * The order of fields is kept, so positions and rendering follow the list as received.
     */
    fun mapPage(entity: PageEntity) = Page(
        stepName = entity.stepName,
        fields = entity.fields.map { mapField(it) }
    )

    fun mapRegexError(entity: RegexErrorEntity) = RegexError(
        regex = entity.regex,
        error = mapStepFormError(entity.error)
    )

    /**
     * Pages keep their order, and an empty page list gives a form with no steps.
     */
    fun mapStepForm(entity: StepFormEntity) = StepForm(
        pages = entity.pages.map { mapPage(it) }
    )

    /**
     * Delegates to mapStepForm, so both entry points always give the same result.
     */
    fun mapStepFormEntity(stepFormEntity: StepFormEntity) = mapStepForm(stepFormEntity)

    /**
     * errorText is an Int that goes into errorMessage, and analyticErrorType becomes errorCode.
     */
    fun mapStepFormError(entity: StepFormErrorEntity) = StepFormError(
        errorMessage = entity.errorText,
        errorCode = entity.analyticErrorType
    )
}

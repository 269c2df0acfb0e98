/*
 * Converts the step-form data entities into domain models, with one function for each entity type.
 * Calls start at mapStepForm and go down a tree: each page maps its fields through mapField.
 * mapField picks a branch by field subtype and calls the smaller mappers for priority, button
 * type, checkbox type, button content, regex errors and date errors. Both regex and date errors
 * end in mapStepFormError. No state is held, and every list keeps its input order and length.
 */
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

/**
 * With no constructor parameters and no fields, any instance gives the same results, so one can be
 * shared freely.
 */
class StepFormMapper() {

    /**
     * Both values are copied unchanged, with no checks for blank or duplicate titles.
     */
    fun mapButtonCollectionContent(entity: ButtonCollectionContentEntity) =
        ButtonCollectionContent(entity.title, entity.fieldValue)

    /**
     * As an expression-bodied when with no else, a new ButtonTypeEntity constant stops compilation
     * until a branch is added here, and the same holds for the two enum mappers below.
     */
    fun mapButtonType(entity: ButtonTypeEntity) = when (entity) {
        ButtonTypeEntity.CONTINUE -> StepFormButton.CONTINUE
        ButtonTypeEntity.LOGIN_FACEBOOK -> StepFormButton.LOGIN_FACEBOOK
    }

    /**
     * A checkbox entity type becomes an OptInType, so OPT_IN_CRM maps to OptInType.OPT_IN_CRM.
     */
    fun mapCheckboxType(entity: CheckboxTypeEntity) = when (entity) {
        CheckboxTypeEntity.OPT_IN_PARTNER -> OptInType.OPT_IN_PARTNER
        CheckboxTypeEntity.OPT_IN_CRM -> OptInType.OPT_IN_CRM
    }

    /**
     * limitAge is copied as is, and the nested error goes through mapStepFormError, the same path
     * regex errors take.
     */
    fun mapDateError(entity: DateErrorEntity) = DateError(
        limitAge = entity.limitAge,
        error = mapStepFormError(entity.error)
    )

    /**
     * Every FieldEntity subtype needs its own branch because there is no else.
     */
    fun mapField(entity: FieldEntity): FormField = when (entity) {
        is FieldEntity.CountryField -> FormField.CountryField(mapFieldPriority(entity.priority))
        is FieldEntity.TitleField -> FormField.TitleField(mapFieldPriority(entity.priority), entity.title)
        is FieldEntity.SubtitleField -> FormField.SubtitleField(mapFieldPriority(entity.priority), entity.subtitle)
        is FieldEntity.TextField -> FormField.LabelField(mapFieldPriority(entity.priority), entity.text)
        is FieldEntity.EmailField -> FormField.EmailTextField(
            mapFieldPriority(entity.priority), entity.hint, entity.validationErrors.map { mapRegexError(it) }, entity.name
        )
        is FieldEntity.FirstNameField -> FormField.FirstNameTextField(
            mapFieldPriority(entity.priority), entity.hint, entity.regexErrors.map { mapRegexError(it) }, entity.name
        )
        is FieldEntity.LastNameField -> FormField.LastNameTextField(
            mapFieldPriority(entity.priority), entity.hint, entity.regexErrors.map { mapRegexError(it) }, entity.name
        )
        is FieldEntity.PasswordField -> FormField.PasswordField(
            mapFieldPriority(entity.priority), entity.hint, entity.regexErrors.map { mapRegexError(it) }, entity.name
        )
        is FieldEntity.ButtonField -> FormField.ButtonField(mapFieldPriority(entity.priority), mapButtonType(entity.type), entity.text)
        is FieldEntity.CheckboxField -> FormField.CheckboxField(
            mapFieldPriority(entity.priority), mapCheckboxType(entity.type), entity.text, entity.checked
        )
        is FieldEntity.SwitchField -> FormField.SponsorshipField(mapFieldPriority(entity.priority), entity.text)
        is FieldEntity.ButtonCollectionField -> FormField.ButtonCollectionField(
            mapFieldPriority(entity.priority), entity.defaultValueIndex, entity.content.map { mapButtonCollectionContent(it) }
        )
        // Each date error is mapped in list order. The age bounds pass through without range checks.
        is FieldEntity.DateField -> FormField.DateField(
            mapFieldPriority(entity.priority), entity.label, entity.hint, entity.dateErrors.map { mapDateError(it) },
            entity.startingYearPast, entity.startingYearFuture
        )
    }

    /**
     * The names change here: the entity's priority becomes the domain's FieldRequirement, with the
     * three constants matched one to one.
     */
    fun mapFieldPriority(entity: FieldPriorityEntity) = when (entity) {
        FieldPriorityEntity.DISABLE -> FieldRequirement.DISABLE
        FieldPriorityEntity.MANDATORY -> FieldRequirement.MANDATORY
        FieldPriorityEntity.OPTIONAL -> FieldRequirement.OPTIONAL
    }

    /**
     * Fields are mapped one by one in list order, and an empty field list gives a Page with no
     * fields.
     */
    fun mapPage(entity: PageEntity) = Page(
        stepName = entity.stepName,
        fields = entity.fields.map { mapField(it) }
    )

    /**
     * The regex value is passed through as is and is neither compiled nor checked here, so a
     * malformed pattern reaches the domain model unchanged.
     */
    fun mapRegexError(entity: RegexErrorEntity) = RegexError(
        regex = entity.regex,
        error = mapStepFormError(entity.error)
    )

    /**
     * This builds the whole domain tree at once. For example, two pages of three fields each give
     * six mapField calls, and any error-list mapping inside them runs during this call.
     */
    fun mapStepForm(entity: StepFormEntity) = StepForm(
        pages = entity.pages.map { mapPage(it) }
    )

    /**
     * This only delegates to mapStepForm, so both entry points return equal results for the same
     * entity.
     */
    fun mapStepFormEntity(stepFormEntity: StepFormEntity) = mapStepForm(stepFormEntity)

    /**
     * Both values are copied unchanged, and errorText stays the same Int.
     */
    fun mapStepFormError(entity: StepFormErrorEntity) = StepFormError(
        errorText = entity.errorText,
        analyticErrorType = entity.analyticErrorType
    )
}

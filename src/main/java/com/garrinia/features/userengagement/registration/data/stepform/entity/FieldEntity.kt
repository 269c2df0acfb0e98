/*
 * Describes each kind of field a step-form page can hold as a closed set of subclasses, so a when
 * over a field can cover all cases without an else. Each kind carries a priority plus its own
 * data: string resource ids for visible text, lists of regex or date errors for checks, and flags
 * or choices for controls. The subclasses are plain classes rather than data classes, so two
 * fields built from equal values are still unequal under equals.
 */
package com.garrinia.features.userengagement.registration.data.stepform.entity

import androidx.annotation.Keep
import androidx.annotation.StringRes

@Keep
sealed class FieldEntity {
    /**
     * Every subclass must supply its own priority, because the base class gives none.
     */
    abstract val priority: FieldPriorityEntity

    class CountryField(
        override val priority: FieldPriorityEntity
    ) : FieldEntity()

    class TitleField(
        override val priority: FieldPriorityEntity,
        @StringRes val title: Int
    ) : FieldEntity()

    class SubtitleField(
        override val priority: FieldPriorityEntity,
        @StringRes val subtitle: Int
    ) : FieldEntity()

    class TextField(
        override val priority: FieldPriorityEntity,
        @StringRes val text: Int
    ) : FieldEntity()

    /**
     * Unlike the other text inputs, the email field calls its error list validationErrors, though
     * it holds the same regex-error entries.
     */
    class EmailField(
        override val priority: FieldPriorityEntity,
        @StringRes val hint: Int,
        val validationErrors: List<RegexErrorEntity>,
        val name: String
    ) : FieldEntity()

    class FirstNameField(
        override val priority: FieldPriorityEntity,
        @StringRes val hint: Int,
        val regexErrors: List<RegexErrorEntity>,
        val name: String
    ) : FieldEntity()

    class LastNameField(
        override val priority: FieldPriorityEntity,
        @StringRes val hint: Int,
        val regexErrors: List<RegexErrorEntity>,
        val name: String
    ) : FieldEntity()

    class PasswordField(
        override val priority: FieldPriorityEntity,
        @StringRes val hint: Int,
        val regexErrors: List<RegexErrorEntity>,
        val name: String
    ) : FieldEntity()

    class ButtonField(
        override val priority: FieldPriorityEntity,
        @StringRes val text: Int,
        val type: ButtonTypeEntity
    ) : FieldEntity()

    /**
     * A checkbox starts unchecked unless a value is passed.
     */
    class CheckboxField(
        override val priority: FieldPriorityEntity,
        val type: CheckboxTypeEntity,
        @StringRes val text: Int,
        val checked: Boolean = false
    ) : FieldEntity()

    class SwitchField(
        override val priority: FieldPriorityEntity,
        @StringRes val text: Int
    ) : FieldEntity()

    /**
     * The age bounds of the picker are kept as strings beside the per-limit errors.
     */
    class DateField(
        override val priority: FieldPriorityEntity,
        @StringRes val label: Int,
        @StringRes val hint: Int,
        val dateErrors: List<DateErrorEntity>,
        val startingYearPast: String,
        val startingYearFuture: String
    ) : FieldEntity()

    class ButtonCollectionField(
        override val priority: FieldPriorityEntity,
        val defaultValueIndex: Int,
        val content: List<ButtonCollectionContentEntity>
    ) : FieldEntity()
}

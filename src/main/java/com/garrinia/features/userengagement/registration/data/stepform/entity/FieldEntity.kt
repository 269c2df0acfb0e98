package com.garrinia.features.userengagement.registration.data.stepform.entity

import androidx.annotation.Keep

/**
 * Marked with Keep so the class names survive shrinking; every field variant must supply a
 * priority.
 */
@Keep
sealed class FieldEntity {
    abstract val priority: FieldPriorityEntity

    class TitleField(
        override val priority: FieldPriorityEntity,
        val fieldId: Int
    ) : FieldEntity()

    class NumberField(
        override val priority: FieldPriorityEntity,
        val fieldId: Int
    ) : FieldEntity()

    class HiddenIntField(
        override val priority: FieldPriorityEntity,
        val fieldValue: Int
    ) : FieldEntity()

    class RegexTextField(
        override val priority: FieldPriorityEntity,
        val maxLength: Int,
        val regexList: List<RegexErrorEntity>,
        val analyticFieldName: String
    ) : FieldEntity()

    class RegexEmailField(
        override val priority: FieldPriorityEntity,
        val maxLength: Int,
        val regexList: List<RegexErrorEntity>,
        val analyticFieldName: String
    ) : FieldEntity()

    class RegexPasswordField(
        override val priority: FieldPriorityEntity,
        val maxLength: Int,
        val regexList: List<RegexErrorEntity>,
        val analyticFieldName: String
    ) : FieldEntity()

    class RegexNameField(
        override val priority: FieldPriorityEntity,
        val maxLength: Int,
        val regexList: List<RegexErrorEntity>,
        val analyticFieldName: String
    ) : FieldEntity()

    class ButtonField(
        override val priority: FieldPriorityEntity,
        val buttonType: ButtonTypeEntity,
        val fieldId: Int
    ) : FieldEntity()

    /**
     * When the data leaves it out, a checkbox starts unchecked.
     */
    class CheckboxField(
        override val priority: FieldPriorityEntity,
        val checkboxType: CheckboxTypeEntity,
        val fieldId: Int,
        val checked: Boolean = false
    ) : FieldEntity()

    class HiddenField(
        override val priority: FieldPriorityEntity
    ) : FieldEntity()

    /**
     * The single limitAge sits beside per-limit errors in dateErrorList, while minimumAge and
     * maximumAge are kept as strings.
     */
    class DateField(
        override val priority: FieldPriorityEntity,
        val fieldId: Int,
        val limitAge: Int,
        val dateErrorList: List<DateErrorEntity>,
        val minimumAge: String,
        val maximumAge: String
    ) : FieldEntity()

    /**
     * The buttons are kept in the order the list holds them.
     */
    class ButtonCollectionField(
        override val priority: FieldPriorityEntity,
        val fieldId: Int,
        val buttonCollectionContentList: List<ButtonCollectionContentEntity>
    ) : FieldEntity()

    class LabelField(
        override val priority: FieldPriorityEntity,
        val fieldId: Int
    ) : FieldEntity()
}

package com.garrinia.features.userengagement.registration.domain.model.stepform

/**
 * Sealed class representing a FormField in the form
 * Contains all the information needed to display the field correctly in the UI
 *
 */
sealed class FormField {

    /**
     * Every field variant must supply a FieldRequirement; it is the only property shared by all
     * subclasses of this sealed hierarchy.
     */
    abstract val priority: FieldRequirement

    /**
     * Represents a buttonField
     *
     */
    class ButtonField(
            override val priority: FieldRequirement,
            val buttonType: StepFormButton,
            val position: Int
    ) : FormField()

    /**
     * Represents a checkBoxField
     *
     */
    class CheckboxField(
            override val priority: FieldRequirement,
            val checkboxType: OptInType,
            val position: Int,
            val checked: Boolean
    ) : FormField()

    /**
     * Represents a buttonCollectionField
     *
     */
    class ButtonCollectionField(
            override val priority: FieldRequirement,
            val position: Int,
            val buttonCollectionContentList: List<ButtonCollectionContent>
    ) : FormField()

    /**
     * Reprensents a LinkField
     *
     */
    class LinkField(
            override val priority: FieldRequirement
    ) : FormField()

    /**
     * Represents a DateField
     *
     */
    class DateField(
            override val priority: FieldRequirement,
            val position: Int,
            val limitAge: Int?,
            val dateErrorList: List<DateError>,
            val minimumAge: String,
            val maximumAge: String
    ) : FormField()

    /**
     * Represents a RegexField
     *
     */
    class RegexField(
            override val priority: FieldRequirement,
            val position: Int,
            val regexList: List<RegexError>,
            val analyticFieldName: String
    ) : FormField()

    /**
     * Represents a RegexErrorField
     *
     */
    class RegexErrorField(
            override val priority: FieldRequirement,
            val position: Int,
            val regexList: List<RegexError>,
            val analyticFieldName: String
    ) : FormField()

    /**
     * Represents a HeaderField
     *
     */
    class HeaderField(
            override val priority: FieldRequirement,
            val position: Int
    ) : FormField()

    /**
     * Represents a PatternField
     *
     */
    class PatternField(
            override val priority: FieldRequirement,
            val position: Int,
            val regexList: List<RegexError>,
            val analyticFieldName: String
    ) : FormField()

    /**
     * Represents a ValidatedField
     *
     */
    class ValidatedField(
            override val priority: FieldRequirement,
            val position: Int,
            val regexList: List<RegexError>,
            val analyticFieldName: String
    ) : FormField()

    /**
     * Represents a SpacerField
     *
     */
    class SpacerField(
            override val priority: FieldRequirement,
            val position: Int
    ) : FormField()

    /**
     * Represents an HintField
     *
     */
    class HintField(
            override val priority: FieldRequirement,
            val position: Int
    ) : FormField()

    /**
     * Represents a LabelField
     *
     */
    class LabelField(
            override val priority: FieldRequirement,
            val position: Int
    ) : FormField()
}

/*
 * Models every kind of entry a step form can hold as a closed set of subclasses, so a when
 * expression over FormField must cover each one, and adding a subclass forces those branches to
 * change. Texts such as titles, hints and labels are held as Int values. The email, first name,
 * last name and password fields share one shape: a hint, a RegexError list and an analytics field
 * name. DateField holds DateError entries, each pairing a limit age with a StepFormError, and
 * keeps its minimum and maximum ages as strings. No subclass is a data class, so == between fields
 * compares identity.
 */
package com.garrinia.features.userengagement.registration.domain.model.stepform

/**
 * Sealed class representing a FormField in the form
 * Contains all the information needed to display the field correctly in the UI
 *
 */
sealed class FormField {

    /**
     * Abstract, so each subclass must supply it through its constructor. It is the only property
     * every subclass shares, so code holding a plain FormField can read it without checking which
     * subclass it has.
     */
    abstract val priority: FieldRequirement

    /**
     * Represents a countryField
     *
     */
    class CountryField(
            override val priority: FieldRequirement
    ) : FormField()

    /**
     * Represents a TitleField
     *
     */
    class TitleField(
            override val priority: FieldRequirement,
            val title: Int
    ) : FormField()

    /**
     * Represents a SubtitleField
     *
     */
    class SubtitleField(
            override val priority: FieldRequirement,
            val subtitle: Int
    ) : FormField()

    /**
     * Represents a LabelField
     *
     */
    class LabelField(
            override val priority: FieldRequirement,
            val text: Int
    ) : FormField()

    /**
     * Represents an EmailTextField
     *
     */
    class EmailTextField(
            override val priority: FieldRequirement,
            val hint: Int,
            val regexList: List<RegexError>,
            val analyticFieldName: String
    ) : FormField()

    /**
     * Represents a FirstNameTextField
     *
     */
    class FirstNameTextField(
            override val priority: FieldRequirement,
            val hint: Int,
            val regexList: List<RegexError>,
            val analyticFieldName: String
    ) : FormField()

    /**
     * Represents a LastNameTextField
     *
     */
    class LastNameTextField(
            override val priority: FieldRequirement,
            val hint: Int,
            val regexList: List<RegexError>,
            val analyticFieldName: String
    ) : FormField()

    /**
     * Represents a PasswordField
     *
     */
    class PasswordField(
            override val priority: FieldRequirement,
            val hint: Int,
            val regexList: List<RegexError>,
            val analyticFieldName: String
    ) : FormField()

    /**
     * Represents a buttonField
     *
     */
    class ButtonField(
            override val priority: FieldRequirement,
            val buttonType: StepFormButton,
            val text: Int
    ) : FormField()

    /**
     * Represents a checkBoxField
     *
     */
    class CheckboxField(
            override val priority: FieldRequirement,
            val checkboxType: OptInType,
            val text: Int,
            val checked: Boolean
    ) : FormField()

    /**
     * Represents a SponsorshipField
     *
     */
    class SponsorshipField(
            override val priority: FieldRequirement,
            val text: Int
    ) : FormField()

    /**
     * Represents a buttonCollectionField
     *
     */
    class ButtonCollectionField(
            override val priority: FieldRequirement,
            val defaultValueIndex: Int,
            val buttonCollectionContentList: List<ButtonCollectionContent>
    ) : FormField()

    /**
     * Represents a DateField
     *
     */
    class DateField(
            override val priority: FieldRequirement,
            val label: Int,
            val hint: Int,
            val dateErrorList: List<DateError>,
            val minimumAge: String,
            val maximumAge: String
    ) : FormField()
}

/*
 * Models each kind of row in a registration form as a subtype of one sealed class, so a screen can
 * hold a mixed list of them and branch on the concrete type. Every subtype implements Parcelable
 * by hand: writeToParcel writes its properties in a fixed order, and the companion CREATOR reads
 * them back in exactly that order, so the two must always be changed together. Booleans travel as
 * 1 or 0 ints, enums as their names, and nested lists as a count followed by each element's own
 * parcel data. Input subtypes also implement Validable, some also Valuable, and keep the user's
 * entry in mutable properties.
 */
package com.garrinia.features.userengagement.registration.presentation.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import com.garrinia.features.countrylist.presentation.model.Redirection
import java.util.Date

/**
 * Being sealed, the set of subtypes is fixed at compile time, so an exhaustive when expression
 * over this type fails to compile until a newly added subtype is handled.
 */
sealed class RegistrationFieldModel : Parcelable {

    /**
     * The parcel for this type holds a single int, the string resource id.
     */
    data class TitleFieldModel(@StringRes val title: Int) : RegistrationFieldModel() {

        /**
         * Named CREATOR so that Kotlin emits a static CREATOR field on the class, which is the
         * field Android's Parcelable machinery looks up when it restores an instance.
         */
        companion object CREATOR : Parcelable.Creator<TitleFieldModel> {
            override fun createFromParcel(parcel: Parcel): TitleFieldModel {
                return TitleFieldModel(parcel.readInt())
            }

            /**
             * Only allocates an array of nulls of the requested size; no element is read here.
             */
            override fun newArray(size: Int): Array<TitleFieldModel?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Zero means the flattened data contains no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(title)
        }
    }

    /**
     * previousPageResult defaults to null when the caller gives none.
     */
    data class SubtitleFieldModel(@StringRes val subtitleTemplate: Int, val previousPageResult: String? = null) : RegistrationFieldModel() {

        companion object CREATOR : Parcelable.Creator<SubtitleFieldModel> {
            override fun createFromParcel(parcel: Parcel): SubtitleFieldModel {
                // readString returns null when null was written, so an absent previousPageResult
                // comes back as null rather than failing.
                return SubtitleFieldModel(parcel.readInt(), parcel.readString())
            }

            override fun newArray(size: Int): Array<SubtitleFieldModel?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(subtitleTemplate)
            out.writeString(previousPageResult)
        }
    }

    /**
     * Same one-int parcel layout as TitleFieldModel; only the class decides which CREATOR restores
     * it.
     */
    data class LabelFieldModel(@StringRes val title: Int) : RegistrationFieldModel() {

        companion object CREATOR : Parcelable.Creator<LabelFieldModel> {
            override fun createFromParcel(parcel: Parcel): LabelFieldModel {
                return LabelFieldModel(parcel.readInt())
            }

            override fun newArray(size: Int): Array<LabelFieldModel?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(title)
        }
    }

    data class ButtonFieldModel(val buttonType: RegistrationButton, @StringRes val title: Int, val isEnabled: Boolean) : RegistrationFieldModel() {

        companion object CREATOR : Parcelable.Creator<ButtonFieldModel> {
            override fun createFromParcel(parcel: Parcel): ButtonFieldModel {
                // The enum is restored by name with valueOf, which throws IllegalArgumentException
                // if the name matches no RegistrationButton constant, and the !! throws if a null
                // string is read; the two ints that follow must stay in title, then enabled order.
                return ButtonFieldModel(RegistrationButton.valueOf(parcel.readString()!!), parcel.readInt(), parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<ButtonFieldModel?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(buttonType.name)
            out.writeInt(title)
            // Stored as 1 or 0 because the reader treats any non-zero int as true.
            out.writeInt(if (isEnabled) 1 else 0)
        }

    }

    /**
     * value is a var so the form can update the entry in place; since it is a constructor property
     * of a data class, equals, hashCode and copy all use its current value, so the instance's hash
     * changes as the entry changes.
     */
    data class EmailTextFieldModel(override val isMandatory: Boolean, override var value: String = "",
                                   @StringRes val title: Int, val regexList: List<RegexErrorModel>, val analyticFieldName: String) : RegistrationFieldModel(), Validable, Valuable {

        companion object CREATOR : Parcelable.Creator<EmailTextFieldModel> {
            override fun createFromParcel(parcel: Parcel): EmailTextFieldModel {
                // Reads mirror writeToParcel: mandatory flag, value, title resource, list count,
                // that many RegexErrorModel entries, then analyticFieldName. For example, two
                // rules are stored as the int 2 followed by both entries, and List(2) calls
                // createFromParcel twice in sequence before the name is read.
                return EmailTextFieldModel(parcel.readInt() != 0,
                        parcel.readString()!!,
                        parcel.readInt(),
                        List(parcel.readInt()) { RegexErrorModel.createFromParcel(parcel) },
                        parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<EmailTextFieldModel?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(if (isMandatory) 1 else 0)
            // value is non-null with an empty default, so the readString()!! on the reading side
            // does not meet null for parcels written here.
            out.writeString(value)
            out.writeInt(title)
            // The count must come before the entries so the reader knows how many RegexErrorModel
            // records to consume before it reaches analyticFieldName.
            out.writeInt(regexList.size)
            regexList.forEach {
                it.writeToParcel(out, flags)
            }
            out.writeString(analyticFieldName)
        }
    }

    /**
     * Same properties and same parcel layout as EmailTextFieldModel; only the concrete type
     * differs.
     */
    data class FirstNameTextFieldModel(override val isMandatory: Boolean, override var value: String = "", @StringRes val title: Int,
                                       val regexList: List<RegexErrorModel>, val analyticFieldName: String) : RegistrationFieldModel(), Validable, Valuable {

        companion object CREATOR : Parcelable.Creator<FirstNameTextFieldModel> {
            override fun createFromParcel(parcel: Parcel): FirstNameTextFieldModel {
                return FirstNameTextFieldModel(parcel.readInt() != 0,
                        parcel.readString()!!,
                        parcel.readInt(),
                        List(parcel.readInt()) { RegexErrorModel.createFromParcel(parcel) },
                        parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<FirstNameTextFieldModel?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(if (isMandatory) 1 else 0)
            out.writeString(value)
            out.writeInt(title)
            out.writeInt(regexList.size)
            regexList.forEach {
                it.writeToParcel(out, flags)
            }
            out.writeString(analyticFieldName)
        }
    }

    /**
     * Same properties and parcel layout as the other text field models.
     */
    data class LastNameTextFieldModel(override val isMandatory: Boolean, override var value: String = "",
                                      @StringRes val title: Int, val regexList: List<RegexErrorModel>, val analyticFieldName: String) : RegistrationFieldModel(), Validable, Valuable {

        companion object CREATOR : Parcelable.Creator<LastNameTextFieldModel> {
            override fun createFromParcel(parcel: Parcel): LastNameTextFieldModel {
                return LastNameTextFieldModel(parcel.readInt() != 0,
                        parcel.readString()!!,
                        parcel.readInt(),
                        List(parcel.readInt()) { RegexErrorModel.createFromParcel(parcel) },
                        parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<LastNameTextFieldModel?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(if (isMandatory) 1 else 0)
            out.writeString(value)
            out.writeInt(title)
            out.writeInt(regexList.size)
            regexList.forEach {
                it.writeToParcel(out, flags)
            }
            out.writeString(analyticFieldName)
        }
    }

    /**
     * Same layout as the other text field models, so the entered value is written into the parcel
     * like theirs.
     */
    data class PasswordFieldModel(override val isMandatory: Boolean, override var value: String = "", @StringRes val title: Int,
                                  val regexList: List<RegexErrorModel>, val analyticFieldName: String) : RegistrationFieldModel(), Validable, Valuable {

        companion object CREATOR : Parcelable.Creator<PasswordFieldModel> {
            override fun createFromParcel(parcel: Parcel): PasswordFieldModel {
                return PasswordFieldModel(parcel.readInt() != 0,
                        parcel.readString()!!,
                        parcel.readInt(),
                        List(parcel.readInt()) { RegexErrorModel.createFromParcel(parcel) },
                        parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<PasswordFieldModel?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(if (isMandatory) 1 else 0)
            out.writeString(value)
            out.writeInt(title)
            out.writeInt(regexList.size)
            regexList.forEach {
                it.writeToParcel(out, flags)
            }
            out.writeString(analyticFieldName)
        }
    }

    /**
     * Implements Validable but not Valuable: its state is the isCheck flag rather than a string
     * value.
     */
    data class CheckboxFieldModel(override val isMandatory: Boolean, val checkboxType: OptInType, @StringRes val title: Int, var isCheck: Boolean) : RegistrationFieldModel(), Validable {
        companion object CREATOR : Parcelable.Creator<CheckboxFieldModel> {
            override fun createFromParcel(parcel: Parcel): CheckboxFieldModel {
                // checkboxType is restored with OptInType.valueOf, so a name with no matching
                // constant throws IllegalArgumentException.
                return CheckboxFieldModel(parcel.readInt() != 0,
                        OptInType.valueOf(parcel.readString()!!),
                        parcel.readInt(),
                        parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<CheckboxFieldModel?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(if (isMandatory) 1 else 0)
            out.writeString(checkboxType.name)
            out.writeInt(title)
            out.writeInt(if (isCheck) 1 else 0)
        }
    }

    /**
     * The parcel holds only the mandatory flag; this model keeps no chosen value of its own.
     */
    data class CountryListFieldModel(override val isMandatory: Boolean) : RegistrationFieldModel(), Validable {
        companion object CREATOR : Parcelable.Creator<CountryListFieldModel> {
            override fun createFromParcel(parcel: Parcel): CountryListFieldModel {
                return CountryListFieldModel(parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<CountryListFieldModel?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(if (isMandatory) 1 else 0)
        }
    }

    /**
     * minimumAge and maximumAge are kept as strings and parceled unchanged, and selectedDate stays
     * null until a date is set.
     */
    data class DateFieldModel(override val isMandatory: Boolean, @StringRes val title: Int, @StringRes val bubbleHint: Int?,
                              val dateErrorList: List<DateErrorModel>, val minimumAge: String, val maximumAge: String, var selectedDate: Date? = null) : RegistrationFieldModel(), Validable {

        companion object CREATOR : Parcelable.Creator<DateFieldModel> {
            override fun createFromParcel(parcel: Parcel): DateFieldModel {
                return DateFieldModel(parcel.readInt() != 0,
                        parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        List(parcel.readInt()) { DateErrorModel.createFromParcel(parcel) },
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readSerializable() as Date?)
            }

            override fun newArray(size: Int): Array<DateFieldModel?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(if (isMandatory) 1 else 0)
            out.writeInt(title)
            // A 0/1 flag tells the reader whether a bubble hint follows
            bubbleHint.let {
                if (it == null) out.writeInt(0)
                else {
                    out.writeInt(1)
                    out.writeInt(it)
                }
            }
            out.writeInt(dateErrorList.size)
            dateErrorList.forEach {
                it.writeToParcel(out, flags)
            }
            out.writeString(minimumAge)
            out.writeString(maximumAge)
            // Written last, so it must also be read last.
            out.writeSerializable(selectedDate)
        }
    }

    /**
     * value is the entry used by validation, and the list holds ButtonCollectionContentModel
     * entries, each parceled by its own writeToParcel.
     */
    data class CollectionFieldModel(override val isMandatory: Boolean, override var value: String = "",
                                    val buttonCollectionContentList: List<ButtonCollectionContentModel>) : RegistrationFieldModel(), Validable, Valuable {

        companion object CREATOR : Parcelable.Creator<CollectionFieldModel> {
            override fun createFromParcel(parcel: Parcel): CollectionFieldModel {
                return CollectionFieldModel(parcel.readInt() != 0,
                        parcel.readString()!!,
                        List(parcel.readInt()) { ButtonCollectionContentModel.createFromParcel(parcel) })
            }

            override fun newArray(size: Int): Array<CollectionFieldModel?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(if (isMandatory) 1 else 0)
            out.writeString(value)
            out.writeInt(buttonCollectionContentList.size)
            buttonCollectionContentList.forEach {
                it.writeToParcel(out, flags)
            }
        }
    }

    /**
     * Carries both a string value and an isCheck flag, defaulting to empty and false, and both are
     * parceled so they survive restoration.
     */
    data class SponsorshipFieldModel(override val isMandatory: Boolean, override var value: String = "", val title: Int, var isCheck: Boolean = false) : RegistrationFieldModel(), Validable, Valuable {

        companion object CREATOR : Parcelable.Creator<SponsorshipFieldModel> {
            override fun createFromParcel(parcel: Parcel): SponsorshipFieldModel {
                // Order is mandatory flag, value, title, then the check flag as 1 or 0, matching
                // writeToParcel.
                return SponsorshipFieldModel(parcel.readInt() != 0,
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<SponsorshipFieldModel?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(if (isMandatory) 1 else 0)
            out.writeString(value)
            out.writeInt(title)
            out.writeInt(if (isCheck) 1 else 0)
        }
    }

    /**
     * Its whole content is one Redirection, parceled by that class's own Parcelable code.
     */
    data class RedirectFieldModel(val redirection: Redirection) : RegistrationFieldModel() {
        companion object CREATOR : Parcelable.Creator<RedirectFieldModel> {
            override fun createFromParcel(parcel: Parcel): RedirectFieldModel {
                // readParcelable uses this class's class loader to resolve the stored class, and
                // the !! throws if the parcel held null.
                return RedirectFieldModel(parcel.readParcelable(RedirectFieldModel::class.java.classLoader)!!)
            }

            override fun newArray(size: Int): Array<RedirectFieldModel?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // writeParcelable records the object's class name before its data, and readParcelable
            // uses that name to find the creator.
            out.writeParcelable(redirection, flags)
        }
    }
}

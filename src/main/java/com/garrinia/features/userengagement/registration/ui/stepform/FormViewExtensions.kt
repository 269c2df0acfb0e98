/*
 * Small helpers for the registration step form: binding button and input widgets to field models,
 * turning text edits into a stream of updated field models, and replacing one field in an
 * immutable list. The text stream mutates the field it was given in place, so the same instance is
 * emitted on every change.
 */
package com.garrinia.features.userengagement.registration.ui.stepform

import android.widget.EditText
import androidx.core.content.ContextCompat
import com.dornero.kawaui.atom.button.KawaUiButton
import com.dornero.kawaui.atom.textinput.KawaUiTextInput
import com.garrinia.core.utils.kotlinx.android.view.onTextChange
import com.garrinia.features.userengagement.registration.R
import com.garrinia.features.userengagement.registration.presentation.model.RegistrationFieldModel
import com.garrinia.features.userengagement.registration.presentation.model.Valuable
import com.garrinia.features.userengagement.registration.presentation.model.ValidationResult2
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import java.util.Calendar

fun KawaUiButton.bindButtonState(model: RegistrationFieldModel.ButtonFieldModel) {
    // The button's title and enabled state both come from the model, so each call fully refreshes
    // it.
    setTranslatableRes(model.title)
    isEnabled = model.isEnabled
}

fun KawaUiTextInput.bindValidationResult(validationResult: ValidationResult2) {
    // Only an Invalid result shows an error, taken from its message resource; every other result
    // clears any error.
    when (validationResult) {
        is ValidationResult2.Invalid -> setTranslatableErrorRes(validationResult.errorMsg)
        else -> clearError()
    }
}

internal fun Disposable.consumeDisposable() {
    // Intentionally empty.
}

@Suppress("UNCHECKED_CAST")
fun <T> applyValueTextChange(editText: EditText, fieldValuable: T): Flowable<T> where T : RegistrationFieldModel, T : Valuable {
    // Each text change emits the same field instance with its value set to the new text; nothing
    // is emitted until the text source emits, and LATEST keeps only the newest text under
    // backpressure.
    return Flowable.combineLatest(
        Flowable.just(fieldValuable),
        editText.onTextChange().toFlowable(BackpressureStrategy.LATEST),
        BiFunction { field: T, text: String ->
            applyTextToField(field, text) as T
        }
    )
}

/**
 * Throws ClassCastException for a field that does not implement Valuable; the field is mutated,
 * not copied, so every holder of it sees the new value.
 */
fun applyTextToField(field: RegistrationFieldModel, text: String): RegistrationFieldModel {
    (field as Valuable).value = text
    return field
}

/**
 * Returns the current time moved back by whole years; for example 18 gives today's month and day
 * eighteen years earlier, and Calendar moves 29 February to 28 February when the target year is
 * not a leap year.
 */
internal fun getCalendarYearsAgo(yearsAgo: Int) = Calendar.getInstance().apply {
    add(Calendar.YEAR, -yearsAgo)
}

internal fun List<RegistrationFieldModel>.replaceFieldAt(
    position: Int,
    modifiedField: RegistrationFieldModel
): List<RegistrationFieldModel> {
    // Builds a new list of the same size; for example position 1 on [a, b, c] gives [a, x, c], and
    // a position outside the range returns an unchanged copy.
    return mapIndexed { index, currentValue ->
        if (index == position) {
            modifiedField
        } else {
            currentValue
        }
    }
}

fun KawaUiButton.setupFacebookButton() {
    // Places the Facebook icon at the start of the button and tints its background with the
    // Facebook button color state list.
    setCompoundDrawablesWithIntrinsicBounds(R.drawable.com_facebook_button_icon, 0, 0, 0)
    backgroundTintList = ContextCompat.getColorStateList(context, R.color.com_facebook_button_background_color)
}

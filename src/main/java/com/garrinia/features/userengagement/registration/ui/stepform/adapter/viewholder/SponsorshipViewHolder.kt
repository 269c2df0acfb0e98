/*
 * Binds a sponsorship row made of a switch and a text input that is visible only while the switch
 * is on. `bind` casts the model to `SponsorshipFieldModel` and restores the label, the text, the
 * cursor position and the checked state. It then ties text changes through `applyValueTextChange`
 * to `fieldChangeListener`, clearing the input error on each change. Toggling the switch writes
 * `isCheck` back into the same model object. Turning it on shows the input and subscribes, turning
 * it off hides and empties it, and either way the model is reported. `showValidation` pushes a
 * result onto the input, and `FACTORY` inflates the row layout.
 */
package com.garrinia.features.userengagement.registration.ui.stepform.adapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dornero.kawaui.atom.switchButton.KawaUiSwitch
import com.dornero.kawaui.atom.textinput.KawaUiTextInput
import com.garrinia.core.utils.kotlinx.android.view.hide
import com.garrinia.core.utils.kotlinx.android.view.show
import com.garrinia.features.userengagement.registration.R
import com.garrinia.features.userengagement.registration.presentation.model.RegistrationFieldModel
import com.garrinia.features.userengagement.registration.presentation.model.ValidationResult2
import com.garrinia.features.userengagement.registration.ui.stepform.adapter.FieldBindable
import com.garrinia.features.userengagement.registration.ui.stepform.adapter.FieldListener
import com.garrinia.features.userengagement.registration.ui.stepform.applyValueTextChange
import com.garrinia.features.userengagement.registration.ui.stepform.bindValidationResult
import com.garrinia.features.userengagement.registration.ui.stepform.consumeDisposable

import timber.log.Timber

internal class SponsorshipViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView), FieldBindable {

    /**
     * Pushes a validation result onto the input; it works before or after `bind`, since
     * `textInput` resolves itself lazily from `itemView`.
     */
    override fun showValidation(validationResult: ValidationResult2) {
        textInput.bindValidationResult(validationResult)
    }

    /**
     * Looked up on first access and then cached for this holder's lifetime, so `bind` and
     * `showValidation` share one view instance.
     */
    private val textInput by lazy { itemView.findViewById<KawaUiTextInput>(R.id.sponsorship_text_input) }

    override fun bind(fieldModel: RegistrationFieldModel, fieldListener: FieldListener, fieldChangeListener: (RegistrationFieldModel) -> Unit) {
        // The cast throws `ClassCastException` if the view with this id is not a `KawaUiSwitch`.
        val sponsorshipSwitch = itemView.findViewById<View>(R.id.sponsorship_switch) as KawaUiSwitch
        // `requireNotNull` throws `IllegalArgumentException` when the input exposes no edit text,
        // so every later step can use it as non-null.
        val editText = requireNotNull(textInput.getEditText())
        // Precondition: only a `SponsorshipFieldModel` may reach this holder; any other subtype
        // fails here with `ClassCastException`.
        val sponsorshipField = fieldModel as RegistrationFieldModel.SponsorshipFieldModel
        sponsorshipSwitch.setTranslatableRes(sponsorshipField.title)
        editText.setText(sponsorshipField.value)
        // Puts the cursor after the restored text; for example, a value of "AB12" gives selection
        // index 4.
        editText.setSelection(sponsorshipField.value.length)
        // The previous row's listener is dropped first, so restoring the state does not report it.
        sponsorshipSwitch.setOnCheckedChangeListener(null)
        sponsorshipSwitch.setChecked(sponsorshipField.isCheck)
        if (sponsorshipField.isCheck) {
            textInput.show()
            // A row bound already checked gets its text subscription here, since the switch
            // listener below only subscribes when the switch is turned on.
            applyValueTextChange(editText, sponsorshipField)
                .subscribe({ updatedModel ->
                    textInput.clearError()
                    fieldChangeListener.invoke(updatedModel)
                }, Timber::e)
                .consumeDisposable()
        }
        // The lambda mutates the captured model directly, so the new checked state is still
        // present when the row is rebound from the same model.
        sponsorshipSwitch.setOnCheckedChangeListener { _, isChecked ->
            sponsorshipField.isCheck = isChecked
            if (isChecked) {
                with(textInput) {
                    show()
                    // A fresh subscription is made on each switch-on, built from the editText and
                    // model captured by this bind call.
                    applyValueTextChange(editText, sponsorshipField)
                        .subscribe({ updatedModel ->
                            textInput.clearError()
                            fieldChangeListener.invoke(updatedModel)
                        }, Timber::e)
                        .consumeDisposable()
                }
            } else {
                textInput.hide()
                // Turning the switch off also wipes the visible text; the safe call skips this
                // step when the editable is null.
                editText.text?.clear()
            }

            // Runs for both on and off and only after `isCheck` has been updated, so the listener
            // always receives the new state.
            fieldChangeListener.invoke(sponsorshipField)
        }
    }

    internal companion object FACTORY {

        val layoutId: Int = R.layout.item_view_sponsorship

        /**
         * Inflates with `attachToRoot` false, because the parent RecyclerView attaches the row
         * itself.
         */
        fun create(parent: ViewGroup): SponsorshipViewHolder {
            return SponsorshipViewHolder(
                LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
            )
        }
    }
}

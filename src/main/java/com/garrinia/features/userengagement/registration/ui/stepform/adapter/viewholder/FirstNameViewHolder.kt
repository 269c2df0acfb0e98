/*
 * Binds a first-name text field of the step form. It shows the model's title as the hint and its
 * value as the text, then subscribes to edits through applyValueTextChange so each change reaches
 * the adapter's field-change callback. Before a change is forwarded, the input's error is cleared,
 * so a message set by showValidation lasts only until the next edit. bind expects the root view to
 * be a KawaUiTextInput and the model to be a FirstNameTextFieldModel; either cast throws
 * ClassCastException otherwise.
 */
package com.garrinia.features.userengagement.registration.ui.stepform.adapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.dornero.kawaui.atom.textinput.KawaUiTextInput
import com.garrinia.features.userengagement.registration.R
import com.garrinia.features.userengagement.registration.presentation.model.RegistrationFieldModel
import com.garrinia.features.userengagement.registration.presentation.model.RegistrationFieldModel.FirstNameTextFieldModel
import com.garrinia.features.userengagement.registration.presentation.model.ValidationResult2
import com.garrinia.features.userengagement.registration.ui.stepform.adapter.FieldBindable
import com.garrinia.features.userengagement.registration.ui.stepform.adapter.FieldListener
import com.garrinia.features.userengagement.registration.ui.stepform.applyValueTextChange
import com.garrinia.features.userengagement.registration.ui.stepform.bindValidationResult
import com.garrinia.features.userengagement.registration.ui.stepform.consumeDisposable
import timber.log.Timber

class FirstNameViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), FieldBindable {

    override fun bind(fieldModel: RegistrationFieldModel, fieldListener: FieldListener, fieldChangeListener: (field: RegistrationFieldModel) -> Unit) {
        val v = itemView as KawaUiTextInput
        // checkNotNull throws IllegalStateException if the input has no inner EditText.
        val editText = checkNotNull(v.getEditText())
        val field1 = fieldModel as FirstNameTextFieldModel
        v.setTranslatableHintRes(field1.title)
        editText.setText(field1.value)
        // Places the cursor after the restored text, e.g. a four-character value puts it at index
        // 4; the index is valid only because the text just set has exactly that length.
        editText.setSelection(field1.value.length)
        // Stream errors are logged with Timber and never reach the callback.
        applyValueTextChange(editText, fieldModel)
            .subscribe(
                { notifyFieldChanged(v, fieldChangeListener, it) },
                { Timber.e(it) })
            .consumeDisposable()
    }

     override fun showValidation(validationResult: ValidationResult2) {
        (itemView as KawaUiTextInput).bindValidationResult(validationResult)
     }

    companion object {
        @LayoutRes
        val layoutId = R.layout.item_view_first_name

        fun create(parent: ViewGroup) = FirstNameViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))

        /**
         * The error is cleared before the callback runs, so a validation the callback shows
         * synchronously on this input is not wiped afterwards.
         */
        private fun notifyFieldChanged(v: KawaUiTextInput, l: (field: RegistrationFieldModel) -> Unit, field: FirstNameTextFieldModel) {
            v.clearError()
            l(field)
        }
    }
}

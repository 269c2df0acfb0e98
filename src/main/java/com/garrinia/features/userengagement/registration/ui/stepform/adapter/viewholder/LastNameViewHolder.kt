/*
 * Binds a last-name text field. The hint comes from the model's title, and the text comes from its
 * value with the cursor at the end. Every edit emitted by applyValueTextChange first clears the
 * input's error and then reaches the field-change callback. showValidation puts a
 * ValidationResult2 on the same input, so an error stays until the user next types. The holder
 * needs a KawaUiTextInput root with an inner EditText and a LastNameTextFieldModel; a wrong root
 * or model type fails with ClassCastException.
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
import com.garrinia.features.userengagement.registration.presentation.model.RegistrationFieldModel.LastNameTextFieldModel
import com.garrinia.features.userengagement.registration.presentation.model.ValidationResult2
import com.garrinia.features.userengagement.registration.ui.stepform.adapter.FieldBindable
import com.garrinia.features.userengagement.registration.ui.stepform.adapter.FieldListener
import com.garrinia.features.userengagement.registration.ui.stepform.applyValueTextChange
import com.garrinia.features.userengagement.registration.ui.stepform.bindValidationResult
import com.garrinia.features.userengagement.registration.ui.stepform.consumeDisposable
import timber.log.Timber

class LastNameViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), FieldBindable {

    override fun bind(fieldModel: RegistrationFieldModel, fieldListener: FieldListener, fieldChangeListener: (field: RegistrationFieldModel) -> Unit) {
        val v = itemView as KawaUiTextInput
        val editText = checkNotNull(v.getEditText())
        val field1 = fieldModel as LastNameTextFieldModel
        v.setTranslatableHintRes(field1.title)
        editText.setText(field1.value)
        // The cursor goes to the end, so a value of length 6 puts it at index 6; an index beyond
        // the text actually stored would throw IndexOutOfBoundsException.
        editText.setSelection(field1.value.length)
        applyValueTextChange(editText, fieldModel)
            .subscribe(
                { notifyFieldChanged(v, fieldChangeListener, it) },
                { Timber.e(it) }
            )
            .consumeDisposable()
    }

    override fun showValidation(validationResult: ValidationResult2) {
        (itemView as KawaUiTextInput).bindValidationResult(validationResult)
    }

    companion object {
        @LayoutRes
        val layoutId = R.layout.item_view_last_name

        fun create(parent: ViewGroup) = LastNameViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))

        /**
         * Clears the error before calling the callback, so anything the callback shows right away
         * on this input survives.
         */
        private fun notifyFieldChanged(v: KawaUiTextInput, l: (field: RegistrationFieldModel) -> Unit, field: LastNameTextFieldModel) {
            v.clearError()
            l(field)
        }
    }
}

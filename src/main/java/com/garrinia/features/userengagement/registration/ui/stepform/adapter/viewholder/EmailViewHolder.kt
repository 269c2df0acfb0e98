/*
 * Binds an email field to a text input from ItemViewEmailBinding, with an underlined go-to-login
 * link. bind loads the model's value into the edit text and subscribes to its text changes. Each
 * change clears the shown error, hides the link and reports the field. showValidation reveals the
 * link only when validation reports that the email already exists, and clicking the link passes
 * the current text to fieldListener.onFirstNameChanged.
 */
package com.garrinia.features.userengagement.registration.ui.stepform.adapter.viewholder

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.garrinia.core.utils.kotlinx.android.view.hide
import com.garrinia.features.userengagement.registration.R
import com.garrinia.features.userengagement.registration.databinding.ItemViewEmailBinding
import com.garrinia.features.userengagement.registration.presentation.model.RegistrationFieldModel
import com.garrinia.features.userengagement.registration.presentation.model.ValidationResult2
import com.garrinia.features.userengagement.registration.ui.stepform.adapter.FieldBindable
import com.garrinia.features.userengagement.registration.ui.stepform.adapter.FieldListener
import com.garrinia.features.userengagement.registration.ui.stepform.bindValidationResult
import com.garrinia.features.userengagement.registration.ui.stepform.consumeDisposable
import com.garrinia.features.userengagement.registration.ui.stepform.applyValueTextChange
import timber.log.Timber

internal class EmailViewHolder(
    private val binding: ItemViewEmailBinding
) :
    RecyclerView.ViewHolder(binding.root),
    FieldBindable {

    /**
     * Done once per holder, since the paint flag stays on the view across binds.
     */
    init {
        with(binding.goToLogin) {
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }
    }

    override fun showValidation(validationResult: ValidationResult2) {
        with(binding.root) {
            bindValidationResult(validationResult)
            // Any other result, including a different Invalid message, hides the link.
            binding.goToLogin.isVisible = isEmailAlreadyRegistered(validationResult)
        }
    }

    override fun bind(
        fieldModel: RegistrationFieldModel,
        fieldListener: FieldListener,
        fieldChangeListener: (RegistrationFieldModel) -> Unit
    ) {
        with(binding.root) {
            // A layout without an edit text fails here with IllegalStateException instead of
            // binding nothing.
            val editText = getEditText() ?: error("Required value was null.")
            val emailTextField = fieldModel as RegistrationFieldModel.EmailTextFieldModel
            setTranslatableHintRes(emailTextField.title)
            editText.setText(emailTextField.value)
            // Puts the cursor after the restored text, for example at position 9 for a
            // nine-character value.
            editText.setSelection(emailTextField.value.length)
            applyValueTextChange(editText, emailTextField)
                .subscribe(
                    {
                        clearError()
                        binding.goToLogin.hide()
                        fieldChangeListener(it)
                    },
                    { Timber.e(it) }
                )
                .consumeDisposable()
            binding.goToLogin.setOnClickListener {
                fieldListener.onFirstNameChanged(editText.text.toString())
            }
        }
    }

    /**
     * True only for an Invalid result carrying exactly the already-registered error resource.
     */
    private fun isEmailAlreadyRegistered(validationResult: ValidationResult2) =
        validationResult is ValidationResult2.Invalid &&
            validationResult.errorMsg == R.string.mobile_prelogin_subsciption_error_email_already_exist

    companion object {
        val layoutId = R.layout.item_view_email

        fun create(parent: ViewGroup) =
            EmailViewHolder(ItemViewEmailBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}

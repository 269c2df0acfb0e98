/*
 * Binds the password field. On the KawaUiTextInput it sets the hint, a guidance title looked up by
 * resource name, and one regex rule per model entry, each paired with its error text. It then
 * restores the value and forwards every edit from applyValueTextChange to the field-change
 * callback. Unlike the name fields, edits go straight to the callback without clearing an error
 * first.
 */
package com.garrinia.features.userengagement.registration.ui.stepform.adapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.dornero.kawaui.atom.textinput.KawaUiTextInput
import com.dornero.kawaui.atom.textinput.regex.model.RegexModel
import com.garrinia.features.userengagement.registration.R
import com.garrinia.features.userengagement.registration.presentation.model.RegistrationFieldModel
import com.garrinia.features.userengagement.registration.presentation.model.RegistrationFieldModel.PasswordFieldModel
import com.garrinia.features.userengagement.registration.ui.stepform.adapter.FieldBindable
import com.garrinia.features.userengagement.registration.ui.stepform.adapter.FieldListener
import com.garrinia.features.userengagement.registration.ui.stepform.applyValueTextChange
import com.garrinia.features.userengagement.registration.ui.stepform.consumeDisposable
import com.garrinia.utils.ResourceStrings
import timber.log.Timber

class PasswordViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), FieldBindable {

    override fun bind(fieldModel: RegistrationFieldModel, fieldListener: FieldListener, fieldChangeListener: (field: RegistrationFieldModel) -> Unit) {
        val v = itemView as KawaUiTextInput
        // requireNotNull throws IllegalArgumentException when the input has no inner EditText.
        val editText = requireNotNull(v.getEditText())
        val field1 = fieldModel as PasswordFieldModel
        // Keeps the order and count of regexList: two rules map to two RegexModel entries, and an
        // empty list gives an empty model list.
        val regexes = field1
            .regexList
            .map { RegexModel(it.error.errorText, it.regex) }

        v.setTranslatableHintRes(field1.title)
        v.setRegexTitle(ResourceStrings.getStringByName(itemView.context, TITLE_PWD_PEDAGO))
        v.setRegexModels(regexes)
        editText.setText(field1.value)

        applyValueTextChange(editText, fieldModel)
            .subscribe(
                { notifyFieldChanged(fieldChangeListener, it) },
                { Timber.e(it) }
            )
            .consumeDisposable()
    }

    companion object {
        /**
         * A resource name, not an id, resolved at bind time through getStringByName.
         */
        const val TITLE_PWD_PEDAGO = "mobile_prelogin_multistepform_password_pedago_title"

        @LayoutRes
        val layoutId = R.layout.item_view_password

        fun create(parent: ViewGroup) = PasswordViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))

        /**
         * Only forwards the field; no view state is touched.
         */
        private fun notifyFieldChanged(l: (field: RegistrationFieldModel) -> Unit, field: PasswordFieldModel) {
            l(field)
        }
    }
}

/*
 * Binds a checkbox registration field to a KawaUiCheckbox row. bind casts the generic model to
 * CheckboxFieldModel, shows its title and mirrors isCheck into the view. User toggles are written
 * back into the model before the field is reported through fieldChangeListener, and the text style
 * depends on which title resource the field carries.
 */
package com.garrinia.features.userengagement.registration.ui.stepform.adapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dornero.kawaui.atom.checkbox.KawaUiCheckbox
import com.dornero.kawaui.atom.textview.TextViewType
import com.garrinia.core.utils.kotlinx.android.content.getColor
import com.garrinia.features.userengagement.registration.R
import com.garrinia.features.userengagement.registration.presentation.model.RegistrationFieldModel
import com.garrinia.features.userengagement.registration.ui.stepform.adapter.FieldBindable
import com.garrinia.features.userengagement.registration.ui.stepform.adapter.FieldListener

internal class CheckboxViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView),
    FieldBindable {

    /**
     * Resolved once per holder and reapplied on every bind.
     */
    private val textColor = itemView.context.getColor(R.color.gray_dark)

    override fun bind(
        fieldModel: RegistrationFieldModel,
        fieldListener: FieldListener,
        fieldChangeListener: (RegistrationFieldModel) -> Unit
    ) {
        with(itemView as KawaUiCheckbox) {
            val field = fieldModel as RegistrationFieldModel.CheckboxFieldModel
            setTranslatableRes(field.title)
            // The listener is attached before setChecked. When a recycled view holds a different
            // state, the echo from setChecked arrives with isChecked equal to field.isCheck, and
            // the guard keeps it from being reported as a user change.
            setOnCheckedChangeListener { _, isChecked ->
                if (field.isCheck != isChecked) {
                    field.isCheck = isChecked
                    fieldChangeListener(field)
                }
            }
            setChecked(field.isCheck)
            setViewType(textViewTypeFor(field.title))
            setTextColor(textColor)
        }
    }

    /**
     * Only the CRM opt-in title gets the SMALL style; every other title uses LABEL.
     */
    private fun textViewTypeFor(title: Int) =
        if (title == R.string.mobile_prelogin_multistepform_acceptation_optin_crm) {
            TextViewType.SMALL
        } else {
            TextViewType.LABEL
        }

    companion object {
        val layoutId = R.layout.item_view_checkbox

        fun create(parent: ViewGroup): CheckboxViewHolder {
            return CheckboxViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))
        }
    }
}

/*
 * Binds a title row by setting a `TitleFieldModel`'s translatable resource on the root
 * `KawaUiTextView`, leaving both listeners unused. `FACTORY` inflates the title layout.
 */
package com.garrinia.features.userengagement.registration.ui.stepform.adapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dornero.kawaui.atom.textview.KawaUiTextView
import com.garrinia.features.userengagement.registration.R
import com.garrinia.features.userengagement.registration.presentation.model.RegistrationFieldModel
import com.garrinia.features.userengagement.registration.ui.stepform.adapter.FieldBindable
import com.garrinia.features.userengagement.registration.ui.stepform.adapter.FieldListener

internal class TitleViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView), FieldBindable {

    override fun bind(fieldModel: RegistrationFieldModel, fieldListener: FieldListener, fieldChangeListener: (RegistrationFieldModel) -> Unit) {
        // Throws `ClassCastException` if the inflated layout's root is not a `KawaUiTextView`.
        val kawaUiTitle = itemView as KawaUiTextView
        // Precondition: the model must be a `TitleFieldModel`; any other subtype fails this cast.
        kawaUiTitle.setTranslatableRes((fieldModel as RegistrationFieldModel.TitleFieldModel).title)
    }

    internal companion object FACTORY {

        val layoutId: Int = R.layout.item_view_title

        /**
         * Inflates with `attachToRoot` false, so RecyclerView adds the row itself.
         */
        fun create(parent: ViewGroup): TitleViewHolder {
            return TitleViewHolder(
                LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
            )
        }
    }
}

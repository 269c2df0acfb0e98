/*
 * Binds a subtitle row whose root view is a `KawaUiTextView`. The text comes from a template that
 * `ResourceStrings` resolves by id, and when the model carries a previous page result that value
 * is formatted into it. `FACTORY` inflates the subtitle layout.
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

import com.garrinia.utils.ResourceStrings

internal class SubtitleViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView), FieldBindable {

    override fun bind(fieldModel: RegistrationFieldModel, fieldListener: FieldListener, fieldChangeListener: (RegistrationFieldModel) -> Unit) {
        // This acts as a smart cast, so `itemView` is treated as `KawaUiTextView` for the rest of
        // the method; it throws if the layout root is another type.
        itemView as KawaUiTextView
        val subtitleField = fieldModel as RegistrationFieldModel.SubtitleFieldModel
        var subtitle = ResourceStrings.getStringById(subtitleField.subtitleTemplate, itemView.context)
        // Without a previous result, the template is shown exactly as resolved, including any
        // placeholders.
        if (subtitleField.previousPageResult != null) {
            // Uses `String.format`; for example, the template "Step %s" with 42 gives "Step 42",
            // and a template with mismatched specifiers throws at this point.
            subtitle = subtitle.format(subtitleField.previousPageResult)
        }
        itemView.text = subtitle
    }

    internal companion object FACTORY {

        val layoutId: Int = R.layout.item_view_subtitle

        /**
         * Inflates without attaching to the parent, which leaves attachment to RecyclerView.
         */
        fun create(parent: ViewGroup): SubtitleViewHolder {
            return SubtitleViewHolder(
                LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
            )
        }
    }
}

/*
 * Renders a collection field as a ChipGroup with one chip per ButtonCollectionContentModel. Each
 * bind rebuilds the chips, gives each chip its list index as id and checks the first entry flagged
 * isChecked. A chip's listener keeps that flag in step, and when the chip becomes checked it
 * stores the chip's translated title as the field value and reports the field.
 */
package com.garrinia.features.userengagement.registration.ui.stepform.adapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.garrinia.features.userengagement.registration.R
import com.garrinia.features.userengagement.registration.presentation.model.ButtonCollectionContentModel
import com.garrinia.features.userengagement.registration.presentation.model.RegistrationFieldModel
import com.garrinia.features.userengagement.registration.ui.stepform.adapter.FieldBindable
import com.garrinia.features.userengagement.registration.ui.stepform.adapter.FieldListener
import com.garrinia.utils.ResourceStrings

internal class CollectionViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView),
    FieldBindable {

    override fun bind(
        fieldModel: RegistrationFieldModel,
        fieldListener: FieldListener,
        fieldChangeListener: (RegistrationFieldModel) -> Unit
    ) {
        with(itemView as ChipGroup) {
            val field = fieldModel as RegistrationFieldModel.CollectionFieldModel
            // Holders are recycled, so chips from an earlier bind must be removed first; otherwise
            // the group would accumulate chips across fields.
            removeAllViews()
            field.buttonCollectionContentList.forEachIndexed { index, value ->
                val chip = createChip(field, value, fieldChangeListener)
                // Ids equal list positions so the index found below can be passed straight to
                // check. With items [A, B*, C], the B chip has id 1 and check(1) selects it.
                chip.id = index
                addView(chip)
            }
            // indexOfFirst yields -1 when no entry is flagged; -1 is View.NO_ID, which
            // ChipGroup.check treats as clearing the selection.
            val indexCheckedChild = field.buttonCollectionContentList.indexOfFirst { it.isChecked }
            check(indexCheckedChild)
        }
    }

    private fun createChip(
        field: RegistrationFieldModel.CollectionFieldModel,
        value: ButtonCollectionContentModel,
        fieldChangeListener: (RegistrationFieldModel) -> Unit
    ) =
        Chip(itemView.context).apply {
            text = ResourceStrings.getStringById(value.title, context)
            layoutParams = chipLayoutParams
            setOnCheckedChangeListener { _, isChecked ->
                value.isChecked = isChecked
                if (isChecked) {
                    field.value = ResourceStrings.getStringById(value.title, context)
                    fieldChangeListener(field)
                }
            }
        }

    /**
     * Created on first use and shared by every chip this holder builds.
     */
    private val chipLayoutParams by lazy {
        LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
    }

    companion object {
        val layoutId = R.layout.item_view_collection

        fun create(parent: ViewGroup): CollectionViewHolder {
            return CollectionViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))
        }
    }
}

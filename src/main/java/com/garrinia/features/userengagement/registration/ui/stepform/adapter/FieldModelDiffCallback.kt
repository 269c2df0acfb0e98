/*
 * Tells ListAdapter how field models match: items are the same when they are the same subclass,
 * and unchanged when they are equal. For example, an edited email field counts as the same item
 * with changed contents, so it is rebound in place.
 */
package com.garrinia.features.userengagement.registration.ui.stepform.adapter

import androidx.recyclerview.widget.DiffUtil
import com.garrinia.features.userengagement.registration.presentation.model.RegistrationFieldModel

internal class FieldModelDiffCallback :
    DiffUtil.ItemCallback<RegistrationFieldModel>() {
    override fun areItemsTheSame(
        oldItem: RegistrationFieldModel,
        newItem: RegistrationFieldModel
    ): Boolean {
        return oldItem::class == newItem::class
    }

    override fun areContentsTheSame(
        oldItem: RegistrationFieldModel,
        newItem: RegistrationFieldModel
    ): Boolean {
        return oldItem == newItem
    }
}

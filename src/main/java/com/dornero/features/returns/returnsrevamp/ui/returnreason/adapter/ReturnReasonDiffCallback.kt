/*
 * Tells ListAdapter which old and new entries count as the same item, and whether a matched item
 * must be redrawn. A header matches only an equal header of the same subtype. A reason is
 * identified by its description together with its checked flag, then compared on value and
 * hasSeparator.
 */
package com.dornero.features.returns.returnsrevamp.ui.returnreason.adapter

import androidx.recyclerview.widget.DiffUtil
import com.dornero.features.returns.returnsrevamp.presentation.common.model.RevampReturnReasonTypeFront
import com.dornero.features.returns.returnsrevamp.presentation.common.model.RevampReturnReasonTypeFront.ReasonTypeFrontEmpty
import com.dornero.features.returns.returnsrevamp.presentation.common.model.RevampReturnReasonTypeFront.ReasonTypeFrontPlaceholder
import com.dornero.features.returns.returnsrevamp.presentation.common.model.RevampReturnReasonTypeFront.RevampReturnReasonTypeFrontPresentation

class ReturnReasonDiffCallback : DiffUtil.ItemCallback<RevampReturnReasonTypeFront>() {

    override fun areItemsTheSame(oldItem: RevampReturnReasonTypeFront, newItem: RevampReturnReasonTypeFront): Boolean =
        when (oldItem) {
            is ReasonTypeFrontEmpty -> oldItem == newItem as? ReasonTypeFrontEmpty
            is RevampReturnReasonTypeFrontPresentation -> {
                // Because checked is part of the identity, toggling a reason counts as a removal
                // plus an insertion, not a change. For example, "Too small" unchecked against "Too
                // small" checked returns false.
                newItem is RevampReturnReasonTypeFrontPresentation && oldItem.description == newItem.description && oldItem.checked == newItem.checked
            }
            is ReasonTypeFrontPlaceholder -> oldItem == newItem as? ReasonTypeFrontPlaceholder
        }

    override fun areContentsTheSame(oldItem: RevampReturnReasonTypeFront, newItem: RevampReturnReasonTypeFront): Boolean =
        when (oldItem) {
            is ReasonTypeFrontEmpty -> oldItem == newItem as? ReasonTypeFrontEmpty
            is RevampReturnReasonTypeFrontPresentation -> {
                // Items already matched on label and check are redrawn when the code differs
                // or when hasSeparator differs.
                oldItem.value == (newItem as? RevampReturnReasonTypeFrontPresentation)?.value &&
                    oldItem.hasSeparator == (newItem as? RevampReturnReasonTypeFrontPresentation)?.hasSeparator
            }
            is ReasonTypeFrontPlaceholder -> oldItem == newItem as? ReasonTypeFrontPlaceholder
        }
}

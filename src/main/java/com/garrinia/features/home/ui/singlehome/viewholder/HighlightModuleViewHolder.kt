/*
 * Binds a highlight module state to the root view, then sets the root's margin to the default
 * module item padding, read from resources on every bind.
 */
package com.garrinia.features.home.ui.singlehome.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.garrinia.core.utils.kotlinx.android.view.setMargin
import com.garrinia.features.home.ui.R
import com.garrinia.features.home.ui.databinding.HighlightModuleBinding

class HighlightModuleViewHolder(val binding: HighlightModuleBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(state: HighlightModuleUiView.HighlightModuleState) {
        binding.root.bindState(state)
        val padding = itemView.context.resources.getDimensionPixelSize(R.dimen.module_item_default_padding)
        binding.root.setMargin(padding)
    }
}
